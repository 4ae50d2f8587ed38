/*
 * Strokes three horizontal lines at 20%, 50% and 80% of the height, each with its own pattern
 * scaled to the stroke width. updatePath fills segments and dashEffects in the same order, and
 * drawIcon pairs them by index on the shared stroke paint.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.PathEffect

class DashedLinesIndicator : BaseIconDrawable(-1) {
    /**
     * Keeps one line as the x1, y1, x2, y2 array that Canvas.drawLines reads as a single segment.
     */
    private class LineSegment constructor(x1: Float, y1: Float, x2: Float, y2: Float) {
        val coordinates = floatArrayOf(x1, y1, x2, y2)
    }

    private val segments by lazy { ArrayList<LineSegment>() }
    private val dashEffects by lazy { ArrayList<PathEffect>() }

    override fun getPaintTypes(): IntArray {
        return intArrayOf(2)
    }

    override fun drawIcon(canvas: Canvas) {
        var i = 0
        val iLen = segments.size
        while (i < iLen) {
            // dashEffects needs at least as many entries as segments; updatePath rebuilds both
            // lists to three.
            strokePaint!!.pathEffect = dashEffects[i]
            canvas.drawLines(segments[i].coordinates, strokePaint!!)
            i++
        }
    }

    override fun updatePath() {
        segments.clear()
        segments.add(LineSegment(size * 0.1f, size * 0.2f, size * 0.9f, size * 0.2f))
        segments.add(LineSegment(size * 0.1f, size * 0.5f, size * 0.9f, size * 0.5f))
        segments.add(LineSegment(size * 0.1f, size * 0.8f, size * 0.9f, size * 0.8f))

        val strokeWidth = size * 0.05f
        strokePaint!!.strokeWidth = strokeWidth

        // One effect per line: solid, short gaps, equal dashes and gaps
        dashEffects.clear()
        dashEffects.add(PathEffect())
        // At size 100 the stroke is 5, so this pattern draws 15 on and 5 off, and the next draws
        // 15 on and 15 off.
        dashEffects.add(
            DashPathEffect(
                floatArrayOf(
                    3 * strokeWidth,
                    1 * strokeWidth
                ), 0f
            )
        )
        dashEffects.add(
            DashPathEffect(
                floatArrayOf(
                    3 * strokeWidth,
                    3 * strokeWidth
                ), 0f
            )
        )
    }
}
