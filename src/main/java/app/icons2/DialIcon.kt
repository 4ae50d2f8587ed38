/*
 * Draws a filled dot inside a ring near the lower right, plus an arrow whose tip points at them.
 * updatePath sets the centre, radii, widths and arrow path from size. drawIcon draws the circles,
 * then shifts and rotates the canvas to place the arrow, which is built with its tip at the
 * origin.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import app.paint.PathCurves

class DialIcon : BaseIconDrawable(Color.WHITE) {

    private val pathHolder by lazy(PathCreator)

    private val centerHolder by lazy(PointFFactory)

    private val offset by lazy(PointFSupplier)

    private var outerRadius = 0f

    private var innerRadius = 0f

    private var strokeWidth = 0f

    private var handStrokeWidth = 0f

    fun getCenter() = centerHolder

    fun getPath() = pathHolder

    override fun drawIcon(canvas: Canvas) {
        strokePaint!!.strokeWidth = strokeWidth
        canvas.drawCircle(getCenter().x, getCenter().y, outerRadius, fillPaint!!)
        canvas.drawCircle(getCenter().x, getCenter().y, innerRadius, strokePaint!!)

        canvas.save()
        canvas.translate(offset.x, offset.y)
        // Turning 135 degrees swings the shaft, built along +y, up and to the left of the tip at
        // (0.47, 0.47) times size, so the tip faces the circles at (0.68, 0.68).
        canvas.rotate(135f)

        strokePaint!!.strokeWidth = handStrokeWidth
        PathCurves.drawPath(strokePaint, canvas, getPath(), strokePaint!!)
    }

    override fun updatePath() {
        getCenter().set(0.68f * size, 0.68f * size)
        outerRadius = size * 0.1f
        innerRadius = size * 0.16f
        strokeWidth = size * 0.03f

        offset.set(0.47f * size, 0.47f * size)

        getPath().reset()

        getPath().moveTo(0.17f * size, size * 0.2f)
        getPath().lineTo(0f, 0f)
        getPath().lineTo(-0.17f * size, size * 0.2f)

        getPath().moveTo(0f, 0f)
        getPath().lineTo(0f, size * 0.4f)

        handStrokeWidth = size * 0.05f
    }

}
