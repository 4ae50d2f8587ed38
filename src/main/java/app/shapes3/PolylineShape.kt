/*
 * Sets up a RectShape as an opaque black, stroke-only curve shape, plus an icon showing a
 * rectangle with a line running from its corner. The overrides turn off fill and dragging and
 * limit drawing to mode 2. init rebuilds the path before it applies the stroke size.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import app.crop2.IntSize
import app.icons2.BaseIconDrawable

class PolylineShape(
    size: IntSize,
    width: Float,
    height: Float,
    center: PointF
) : RectShape(size, width, height, center) {

    init {
        rebuildPath()
        fillStyle.color = 0xFF000000.toInt()
        strokeStyle.color = fillStyle.color
        setStrokeSize(40)
    }

    override fun initDrawModes() {
        drawModes.clear()
        drawModes.add(2)
    }

    override fun canDrawFill(): Boolean {
        return false
    }

    override fun isCurveType(): Boolean {
        return true
    }

    override fun supportsDrag(): Boolean {
        return false
    }

    class RectPairIcon : BaseIconDrawable(Color.WHITE) {
        private val outlinePath by lazy(PathSupplier)
        val fillPath by lazy(PathFactory::create)

        override fun drawIcon(canvas: Canvas) {
            canvas.drawPath(
                outlinePath,
                fillPaint!!
            )
            canvas.drawPath(
                fillPath,
                strokePaint!!
            )
        }

        /**
         * Both paths get the same rectangle, from 0.07 and 0.3 to 0.5 and 0.7 of size. fillPath
         * also gets a line from the lower-right corner to 0.93 × size. For size 100 that is a
         * rectangle spanning 7..50 by 30..70, a line from (50,70) to (93,70), and a stroke width
         * of 2.
         */
        override fun updatePath() {
            val size = size
            val w = size * 0.5f
            val h = size * 0.7f
            outlinePath.reset()
            outlinePath.addRect(
                size * 0.07f,
                size * 0.3f,
                w,
                h,
                Path.Direction.CW
            )

            fillPath.reset()
            fillPath.addRect(
                size * 0.07f,
                size * 0.3f,
                w,
                h,
                Path.Direction.CW
            )
            fillPath.moveTo(
                w,
                h
            )
            fillPath.lineTo(
                size * 0.93f,
                h
            )

            strokePaint!!.strokeWidth = size * 0.02f
        }
    }
}
