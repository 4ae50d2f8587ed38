package color.filter

import android.graphics.RectF

/**
 * Each call of a returns a new RectF, so holders never share one instance.
 */
object RectFProvider : w9.i_2(0), v9.a_2<Any> {
    override fun a(): Any {
        return RectF()
    }
}
