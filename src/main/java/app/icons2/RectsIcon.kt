/*
 * Draws a stroked square outline with a filled plus sign inside, made of two crossing bars. All
 * three rectangles are created lazily and resized in updatePath.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color

class RectsIcon : BaseIconDrawable(Color.WHITE) {

    private val outlineRect = lazy(RectFFactory2)
    private val horizontalRect = lazy(RectFactory)
    private val verticalRect = lazy(RectFCreator)

    override fun drawIcon(canvas: Canvas) {
        canvas.drawRect(horizontalRect.value, fillPaint)
        canvas.drawRect(verticalRect.value, fillPaint)
        canvas.drawRect(outlineRect.value, strokePaint)
    }

    override fun updatePath() {
        strokePaint.strokeWidth = size * 0.05f

        outlineRect.value.set(size * 0.15f, size * 0.15f, size * 0.85f, size * 0.85f)
        // Each bar is 0.09 of the size thick and 0.48 long, for example 48 by 9 at size 100,
        // centred on the middle.
        horizontalRect.value.set(size * 0.26f, size * 0.455f, size * 0.74f, size * 0.545f)
        verticalRect.value.set(size * 0.455f, size * 0.26f, size * 0.545f, size * 0.74f)
    }

}
