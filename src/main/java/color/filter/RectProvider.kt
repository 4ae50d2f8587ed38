package color.filter

import android.graphics.Rect

/**
 * Each call of a returns a new Rect, so holders never share one instance.
 */
object RectProvider : w9.i_2(0), v9.a_2<Any> {
    override fun a(): Any {
        return Rect()
    }
}
