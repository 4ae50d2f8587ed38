package app.shapes3

import android.graphics.Path

/**
 * Each call of a returns a new, empty Path.
 */
object PathProvider : w9.i_2(0), v9.a_2<Any> {
    override fun a(): Any {
        return Path()
    }
}
