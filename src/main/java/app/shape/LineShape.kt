/*
 * Draws a horizontal line shape as two segments on the local x axis, one growing in from each end
 * by startSize and endSize, which leaves any middle gap open. updatePath builds the segments in
 * object units, while isInsideBody scales the same endpoints by zoom and scale to test touches.
 * LineIcon draws a letter between two such strokes.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Typeface
import app.crop2.IntSize
import app.geometry2.ShapeFactory.isPointNearSegment
import app.icons2.BaseIconDrawable

class LineShape(
    containerSize: IntSize,
    width: Float,
    height: Float,
    centerPt: PointF,
) : ResizableShape(
    containerSize,
    width,
    height,
    centerPt,
) {
    init {
        updatePath()
    }

    /**
     * Update paths based on shared properties
     * Geometric paths are in object coordinate
     */
    override fun updatePath() {
        val outerDim = 0.5f * outerSize.width
        val xl = -1 * outerDim
        val xr = 1 * outerDim

        mainPath = mainPath ?: Path()
        mainPath!!.apply {
            reset()
            moveTo(xl, 0f )
            // With outer width 200, startSize 60 and endSize 60, the segments run from -100 to -40
            // and from 40 to 100.
            lineTo(xl + startSize, 0f)
            moveTo(xr - endSize, 0f)
            lineTo(xr, 0f)
        }
    }

    override fun isInsideBody(point: PointF, touchRadius: Float): Boolean {
        val localPt = toLocal(point)
        val zoomScale: Float = getZoom() * getScale()

        val w = outerSize.width * 0.5f
        val ww = -w
        // Endpoints are multiplied by zoomScale so they share localPt's scale; touchRadius is the
        // tolerance passed to the segment test.
        if (isPointNearSegment(ww * zoomScale, 0f, (ww + startSize) * zoomScale, 0f, localPt.x, localPt.y, touchRadius)) return true

        return isPointNearSegment((w - endSize) * zoomScale, 0f, w * zoomScale, 0f, localPt.x, localPt.y, touchRadius)
    }

    /**
     * Reports no fillable area for this open shape.
     */
    override fun isFillable(): Boolean = false

    class LineIcon(type: Int) : BaseIconDrawable(type) {
        var baseline = 0f

        val pathLazy: Lazy<Path> = lazy { Path() }
        val iconPath: Path
            get() = pathLazy.value

        override fun drawIcon(canvas: Canvas) {
            canvas.drawText("A", this.centerX, baseline, fillPaint!!)
            val path = iconPath
            canvas.drawPath(path, strokePaint!!)
        }

        override fun updatePath() {
            val fontWidth = this.size * 0.6f
            fillPaint!!.textSize = fontWidth
            // Text size is 60% of the icon, and the baseline sits 0.35 text sizes below center to
            // roughly center the glyph: size 100 gives a baseline of centerY + 21.
            baseline = this.centerY + (fontWidth * 0.35f)

            val textPath = iconPath
            textPath.reset()
            textPath.run {
                moveTo(0.05f * this@LineIcon.size, 0.5f * this@LineIcon.size)
                lineTo(0.3f * this@LineIcon.size, 0.5f * this@LineIcon.size)
                moveTo(0.7f * this@LineIcon.size, 0.5f * this@LineIcon.size)
                lineTo(0.95f * this@LineIcon.size, 0.5f * this@LineIcon.size)
            }

            strokePaint!!.strokeWidth = 0.03f * this.size
        }

        override fun onInit() {
            // Center alignment makes drawText's x the glyph's center, so centerX places the glyph
            // mid-icon.
            fillPaint!!.textAlign = Paint.Align.CENTER
            fillPaint!!.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD))
        }
    }

}
