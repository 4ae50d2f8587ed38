/*
 * Strokes two paths with strokePaint. The first is a closed outline with a stepped top edge. The
 * second is an open three-sided line above it that joins that outline. All points scale with size,
 * and updatePath sets the stroke width to 0.05 of size.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

class ListIcon3(type: Int) : BaseIconDrawable(type) {
    private val topPath = lazy { Path() }
    private val topPath2: Path
        get() {
            return topPath.value
        }
    private val bottomPath = lazy { Path() }
    private val bottomPath2: Path
        get() {
            return bottomPath.value
        }

    override fun getPaintTypes(): IntArray {
        return intArrayOf(2)
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(bottomPath2, strokePaint!!)
        canvas.drawPath(topPath2, strokePaint!!)
    }

    override fun updatePath() {
        topPath2.reset()
        topPath2.moveTo(size * 0.09f, size * 0.3f)
        topPath2.lineTo(size * 0.38f, size * 0.3f)
        topPath2.lineTo(size * 0.45f, size * 0.38f)
        topPath2.lineTo(size * 0.91f, size * 0.38f)
        topPath2.lineTo(size * 0.87f, size * 0.8f)
        topPath2.lineTo(size * 0.13f, size * 0.8f)
        topPath2.close()

        bottomPath2.reset()
        // This path is left open. It starts on the outline's top edge at y 0.3, rises to 0.22,
        // then drops to (0.85, 0.38), which lies on the outline's upper right edge, so the two
        // paths meet.
        bottomPath2.moveTo(size * 0.15f, size * 0.3f)
        bottomPath2.lineTo(size * 0.15f, size * 0.22f)
        bottomPath2.lineTo(size * 0.85f, size * 0.22f)
        bottomPath2.lineTo(size * 0.85f, size * 0.38f)
        strokePaint!!.strokeWidth = size * 0.05f
    }

    override fun onInit() {
        // Round joins soften every corner of the closed outline.
        strokePaint!!.strokeJoin = Paint.Join.ROUND
    }
}
