/*
 * Draws a filled shape above a stroked horizontal line. updatePath rebuilds both from size, and
 * drawIcon draws them.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path

class PolygonIcon : BaseIconDrawable(
    Color.WHITE
) {

    private val pathLazy = lazy {
        Path()
    }

    /**
     * This holds no segment until updatePath runs. drawLines reads four floats for each segment.
     */
    private var lines = FloatArray(0)

    override fun updatePath() {
        strokePaint!!.strokeWidth = size * 0.05f

        // The outline goes around a rectangle from 0.15 to 0.85 across and 0.15 to 0.75 down.
        // Along the bottom edge it detours up around an arrow shape, with its apex at (0.50, 0.30)
        // and its shaft at 0.40–0.60, so that arrow stays unfilled.
        pathLazy.value.reset()
        pathLazy.value.moveTo(size * 0.15f, size * 0.15f)
        pathLazy.value.lineTo(size * 0.85f, size * 0.15f)
        pathLazy.value.lineTo(size * 0.85f, size * 0.75f)
        pathLazy.value.lineTo(size * 0.60f, size * 0.75f)
        pathLazy.value.lineTo(size * 0.60f, size * 0.55f)
        pathLazy.value.lineTo(size * 0.75f, size * 0.55f)
        pathLazy.value.lineTo(size * 0.50f, size * 0.30f)
        pathLazy.value.lineTo(size * 0.25f, size * 0.55f)
        pathLazy.value.lineTo(size * 0.40f, size * 0.55f)
        pathLazy.value.lineTo(size * 0.40f, size * 0.75f)
        pathLazy.value.lineTo(size * 0.15f, size * 0.75f)
        pathLazy.value.close()

        lines = floatArrayOf(
            size * 0.15f,
            size * 0.85f,
            size * 0.85f,
            size * 0.85f
        )
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)

        canvas.drawLines(
            lines, strokePaint!!
        )
    }

    private val path: Path get() = pathLazy.value

}
