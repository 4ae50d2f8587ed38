/*
 * Provides a box shape and an icon preview whose outlines both come from
 * ShapePaths.makeCloudBlobPath, called with a width and a top-left position. The shape uses a 1 to
 * 0.85 box with round stroke joins and passes a top-left at minus half its width and height. The
 * preview writes the same kind of outline into its own lazily created Path and paints it filled,
 * then stroked.
 */
package app.shape2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import app.crop2.IntSize as ShapeHost
import app.dialog.ShapePaths
import app.icons2.BaseIconDrawable
import app.shapes3.BoxShape

class DropShape(host: ShapeHost, viewWidth: Float, viewHeight: Float, center: PointF) :
    BoxShape(host, viewWidth, viewHeight, center) {

    init {
        buildPath()
        paint.strokeJoin = Paint.Join.ROUND
    }

    override fun updateSizes() {
        val size = baseSize * 0.2f
        // With baseSize 500 the box is 100 by 85.
        shapeSize.width = size
        shapeSize.height = size * 0.85f
    }


    override fun initDrawModes() {
        drawModes.clear()
        drawModes.add(0)
        drawModes.add(2)
    }

    override fun buildPath() {
        path.reset()


        // halfWidth receives the full box width. The top-left is offset by half the box, e.g.
        // (-50, -42.5) for 100 by 85.
        val halfWidth = shapeSize.width
        val left = -shapeSize.width * 0.5f
        val top = -shapeSize.height * 0.5f

        ShapePaths.makeCloudBlobPath(path, halfWidth, left, top)
    }

    fun getScale(): Float {
        return 0.2f
    }



    override fun resetOrder() {
        order.clear()
        order.add(1)
        order.add(2)
        order.add(0)
    }

    class DropPreview : BaseIconDrawable(-1) {
        val pathHolder = lazy(CloudPathFactory)

        override fun updatePath() {
            pathHolder.value.reset()

            val size = this.size.toFloat()
            // With size 100, w is 80, h is 68, left is 10 and top is 16, keeping the shape's 0.85
            // height ratio.
            val w = size * 0.8f  // Leave padding
            val h = w * 0.85f

            val left = (size - w) * 0.5f

            val top = (size - h) * 0.5f

            ShapePaths.makeCloudBlobPath(pathHolder.value, w, left, top)

            strokePaint!!.strokeWidth = size * 0.02f
        }


        override fun drawIcon(c: Canvas) {
            fillPaint!!.alpha = 160
            c.drawPath(pathHolder.value, fillPaint!!)
            c.drawPath(pathHolder.value, strokePaint!!)
        }
    }
}
