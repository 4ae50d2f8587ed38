/*
 * Creates the empty RectF behind DualRectPreview's lazy lower band.
 */
package app.preview

import android.graphics.RectF

internal object LowerRectFactory : Function0<RectF> {
    override fun invoke(): RectF = RectF()
}
