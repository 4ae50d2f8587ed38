/*
 * Draws an L-shaped corner as a resizable shape. updatePath builds the two-segment path from
 * outerSize around the origin. isInsideBody tests a touch against the same two segments at the
 * current drawing scale. Icon draws the matching picture into an icon of side size. Because
 * isFillable returns false, BaseShape.draw always strokes this shape.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import app.crop2.IntSize
import app.geometry2.ShapeFactory.isPointNearSegment
import app.icons2.BaseIconDrawable

/**
 * The corner shape (shape id 15, filter id 16): a line down the left side of the box and along
 * its bottom, as its icon draws it; stroked only.
 */
class CornerShape(containerSize: IntSize, width: Float, height: Float, centerPt: PointF) :
    ResizableShape(containerSize, width, height, centerPt) {
    /**
     * The path is built once at creation, so mainPath is non-null before the first draw;
     * BaseShape's drawing returns early while it is null.
     */
    init {
        updatePath()
    }

    override fun updatePath() {
        val w = 0.5f * outerSize.width
        val h = 0.5f * outerSize.height
        // The existing Path is reset and reused instead of being replaced on each rebuild.
        mainPath = (mainPath ?: Path()).apply {
            reset()
            moveTo(-w, -h)
            lineTo(-w, h)
            lineTo(w, h)
        }
    }

    override fun isInsideBody(point: PointF, touchRadius: Float): Boolean {
        val p = toLocal(point)
        val s = getZoom() * getScale()
        // The half-sizes are multiplied by zoom times scale to match what draw renders; for
        // example, width 100 at zoom 2 and scale 1.5 gives w 150.
        val w = outerSize.width * 0.5f * s
        val h = outerSize.height * 0.5f * s
        return isPointNearSegment(-w, -h, -w, h, p.x, p.y, touchRadius) ||
            isPointNearSegment(-w, h, w, h, p.x, p.y, touchRadius)
    }

    override fun isFillable(): Boolean = false

    /** One corner: a line down the left side and along the bottom, stroked in the given colour. */
    class Icon(color: Int) : BaseIconDrawable(color) {
        val path by lazy { Path() }

        override fun updatePath() {
            path.reset()
            path.moveTo(size * 0.2f, size * 0.2f)
            path.lineTo(size * 0.2f, size * 0.8f)
            path.lineTo(size * 0.8f, size * 0.8f)
            // The stroke follows the icon size, so size 100 gives a width of 6.
            strokePaint!!.strokeWidth = size * 0.06f
        }

        override fun drawIcon(canvas: Canvas) {
            canvas.drawPath(path, strokePaint!!)
        }

        override fun getPaintTypes(): IntArray = intArrayOf(2)
    }
}
