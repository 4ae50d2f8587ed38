/*
 * Function object returning a new empty RectF per call; index is only stored.
 */
package app.picker

import android.graphics.RectF

class RectFFactory(
    val index: Int
) : () -> RectF {

    companion object {
        val ZERO = RectFFactory(0)
        val ONE  = RectFFactory(1)
    }

    override fun invoke(): RectF {
        return RectF()
    }
}
