/*
 * Draws a filled dot ringed by a thin circle at the icon centre, with an arrow above pointing up
 * and an arrow below pointing down. updatePath rebuilds the arrow path and the radii and widths
 * from size. drawIcon switches the shared stroke paint's width between the ring and the arrows.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color

class DotRingIcon : BaseIconDrawable(Color.WHITE) {

    private val pathHolder by lazy(ScalePathFactory)

    private val path get() = pathHolder

    private var dotRadius = 0f

    private var ringRadius = 0f

    private var strokeWidth = 0f

    private var pathStrokeWidth = 0f

    override fun drawIcon(canvas: Canvas) {
        canvas.drawCircle(centerX, centerY, dotRadius, fillPaint!!)

        strokePaint!!.strokeWidth = strokeWidth
        canvas.drawCircle(centerX, centerY, ringRadius, strokePaint!!)

        strokePaint!!.strokeWidth = pathStrokeWidth
        canvas.drawPath(path, strokePaint!!)
    }

    override fun updatePath() {
        path.reset()

        path.moveTo(size * 0.4f, size * 0.27f)
        path.lineTo(size * 0.5f, size * 0.15f)
        path.lineTo(size * 0.6f, size * 0.27f)
        path.moveTo(size * 0.5f, size * 0.15f)
        path.lineTo(size * 0.5f, size * 0.33f)

        // This mirrors the upper arrow: the tip is at 0.85 times size and the shaft runs from 0.67
        // down to the tip.
        path.moveTo(size * 0.4f, size * 0.73f)
        path.lineTo(size * 0.5f, size * 0.85f)
        path.lineTo(size * 0.6f, size * 0.73f)
        path.moveTo(size * 0.5f, size * 0.67f)
        path.lineTo(size * 0.5f, size * 0.85f)

        dotRadius = size * 0.07f
        ringRadius = size * 0.12f
        strokeWidth = size * 0.02f
        pathStrokeWidth = size * 0.04f
    }

}
