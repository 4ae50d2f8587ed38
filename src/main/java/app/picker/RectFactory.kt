/*
 * Function object returning a new empty Rect per call; index is only stored.
 */
package app.picker

import android.graphics.Rect

class RectFactory(
    val index: Int
) : () -> Rect {

    companion object {
        val ZERO = RectFactory(0)
        val ONE  = RectFactory(1)
    }

    override fun invoke(): Rect {
        return Rect()
    }
}
