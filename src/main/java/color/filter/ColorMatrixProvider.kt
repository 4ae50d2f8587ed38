/*
 * Supplies a new identity ColorMatrix on each call, for lazy initialization.
 */
package color.filter

import android.graphics.ColorMatrix

object ColorMatrixProvider : () -> ColorMatrix {
    override fun invoke(): ColorMatrix {
        return ColorMatrix()
    }
}
