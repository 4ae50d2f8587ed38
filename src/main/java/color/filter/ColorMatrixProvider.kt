package color.filter

import android.graphics.ColorMatrix

/**
 * Each call of a returns a new ColorMatrix, so holders never share one instance.
 */
object ColorMatrixProvider : w9.i_2(0), v9.a_2<Any> {
    override fun a(): Any {
        return ColorMatrix()
    }
}
