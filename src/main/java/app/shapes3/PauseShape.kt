/*
 * Defines a TriangleShape variant that rebuilds its paths during construction and then paints both
 * stroke and fill black with a stroke size of 40. It allows dragging, reports itself as not a
 * curve type, and limits its draw modes to the single value 2. A nested drawer builds two
 * rectangle paths proportional to the icon size, fills one and strokes the other.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import app.icons2.BaseIconDrawable
import app.crop2.IntSize

class PauseShape(
    size: IntSize,
    scale: Float,
    rotation: Float,
    initialCornerRadius: PointF,
) : TriangleShape(size, scale, rotation, initialCornerRadius) {

    /**
     * Runs after the TriangleShape constructor, so the colours and stroke size set here replace
     * whatever the parent assigned.
     */
    init {
        rebuildPaths()
        val black = Color.BLACK
        strokeColor = black
        fillColor = black
        strokeSize = 40
    }

    public override fun supportsDrag(): Boolean {
        return true
    }

    public override fun isCurveType(): Boolean {
        return false
    }

    public override fun initDrawModes() {
        // Clearing first leaves 2 as the only entry, even if the parent filled the list earlier.
        drawModes.clear()
        drawModes.add(2)
    }

    class PauseIconDrawer : BaseIconDrawable(Color.WHITE) {
        /**
         * Both paths are created lazily, on the first access to value, which happens in
         * updatePath.
         */
        val leftBarPath = lazy(PathFactoryThree::invoke)
        val rightBarPath = lazy(LinePathFactory::invoke)

        override fun updatePath() {
            // With size 100 the shared edge is at x 50 and the rectangles span y 30 to 70.
            val x = size * 0.50f
            val top = size * 0.30f

            val righ = size * 0.93f
            val bottom = size * 0.70f

            leftBarPath.value.reset()
            leftBarPath.value.addRect(
                x, top,
                righ, bottom,
                Path.Direction.CW
            )

            // Reset before adding so that repeated updates do not pile rectangles onto the same
            // path.
            rightBarPath.value.reset()
            // Covers x 7 to 50 for size 100; the rectangle added next continues it to x 93.
            rightBarPath.value.addRect(
                size * 0.07f, top,
                x, bottom,
                Path.Direction.CW
            )
            rightBarPath.value.addRect(
                x, top,
                righ, bottom,
                Path.Direction.CW
            )

            // Scales the stroke with the icon, giving 2 for size 100.
            strokePaint!!.strokeWidth = 0.02f * size
        }

        override fun drawIcon(canvas: Canvas) {
            canvas.drawPath(leftBarPath.value, fillPaint!!)
            canvas.drawPath(rightBarPath.value, strokePaint!!)
        }

    }

}
