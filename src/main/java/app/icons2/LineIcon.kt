/*
 * Strokes five horizontal lines whose layout is chosen by lineType. updatePath sets the stroke
 * width and rebuilds linePoints for the current size, and drawIcon only draws those points, so a
 * change to lineType shows only after updatePath runs again.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color

class LineIcon(var lineType: Int) : BaseIconDrawable(Color.WHITE) {
    /**
     * Starts empty, so drawing before updatePath draws nothing; an unknown lineType keeps whatever
     * points were built last.
     */
    private var linePoints = FloatArray(0)

    override fun getPaintTypes(): IntArray = intArrayOf(2)

    override fun drawIcon(canvas: Canvas) {
        canvas.drawLines(linePoints, strokePaint!!)
    }

    override fun updatePath() {
        // 6% of size, e.g. 3 px when size is 50.
        strokePaint!!.strokeWidth = size * 0.06f
        when (lineType) {
            // drawLines reads each group of four floats as one segment; in every type the lines at
            // y 0.2 and 0.8 span x 0.15 to 0.85, and here all three inner lines start at x 0.15.
            0 -> {
                linePoints = floatArrayOf(
                    size * 0.15f, size * 0.2f,
                    size * 0.85f, size * 0.2f,
                    size * 0.15f, size * 0.8f,
                    size * 0.85f, size * 0.8f,
                    size * 0.15f, size * 0.5f,
                    size * 0.85f, size * 0.5f,
                    size * 0.15f, size * 0.35f,
                    size * 0.61f, size * 0.35f,
                    size * 0.15f, size * 0.65f,
                    size * 0.61f, size * 0.65f
                )
            }
            // Inner lines centred on x 0.5: the middle one spans 0.2 to 0.8, the other two 0.27 to
            // 0.73.
            1 -> {
                linePoints = floatArrayOf(
                    size * 0.15f, size * 0.2f,
                    size * 0.85f, size * 0.2f,
                    size * 0.15f, size * 0.8f,
                    size * 0.85f, size * 0.8f,
                    size * 0.2f, size * 0.5f,
                    size * 0.8f, size * 0.5f,
                    size * 0.27f, size * 0.35f,
                    size * 0.73f, size * 0.35f,
                    size * 0.27f, size * 0.65f,
                    size * 0.73f, size * 0.65f
                )
            }
            // Inner lines all end at x 0.85.
            2 -> {
                linePoints = floatArrayOf(
                    size * 0.15f, size * 0.2f,
                    size * 0.85f, size * 0.2f,
                    size * 0.15f, size * 0.8f,
                    size * 0.85f, size * 0.8f,
                    size * 0.25f, size * 0.5f,
                    size * 0.85f, size * 0.5f,
                    size * 0.39f, size * 0.35f,
                    size * 0.85f, size * 0.35f,
                    size * 0.39f, size * 0.65f,
                    size * 0.85f, size * 0.65f
                )
            }
            else -> {}
        }
    }
}
