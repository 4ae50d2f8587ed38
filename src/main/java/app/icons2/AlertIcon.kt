/*
 * Draws a single stroked path built from fractions of the icon size: a closed eight-point outline
 * plus a separate triangular contour inside it. Both contours are rebuilt in updatePath and
 * painted with round joins and caps.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

class AlertIcon : BaseIconDrawable(Color.WHITE) {

    private val pathRef = lazy(PathFactory)

    override fun getPaintTypes() = intArrayOf(2)

    override fun onInit() {
        with(strokePaint) {
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
    }

    fun getPath() = pathRef.value

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(getPath(), strokePaint)
    }

    override fun updatePath() {
        // Reset clears the previous geometry so repeated size changes do not stack contours. With
        // size 100 the outline spans x 20..80 and y 16.5..84, and the stroke is 4 px.
        getPath().reset()

        getPath().moveTo(size * 0.2f, size * 0.84f)
        getPath().lineTo(size * 0.43f, size * 0.165f)
        getPath().lineTo(size * 0.57f, size * 0.165f)
        getPath().lineTo(size * 0.8f, size * 0.84f)
        getPath().lineTo(size * 0.665f, size * 0.84f)
        getPath().lineTo(size * 0.62f, size * 0.695f)
        getPath().lineTo(size * 0.38f, size * 0.695f)
        getPath().lineTo(size * 0.335f, size * 0.84f)
        getPath().close()
        getPath().moveTo(size * 0.5f, size * 0.315f)
        getPath().lineTo(size * 0.585f, size * 0.587f)
        getPath().lineTo(size * 0.415f, size * 0.587f)
        getPath().close()

        strokePaint.strokeWidth = size * 0.04f
    }

}
