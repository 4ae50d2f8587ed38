/*
 * Draws a left-pointing arrow as two stroked paths, a chevron and a horizontal shaft. updatePath
 * rebuilds both from size, and onDrawIcon draws them in turn with the one shared strokePaint,
 * switching its width before each draw.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

class ArrowIcon2(locationFlags: Int) : BaseIconDrawable(locationFlags) {

    private val arrowPath by
        lazy {
            Path()
        }

    private val linePath by
        lazy {
            Path()
        }

    private var arrowStrokeWidth: Float = 0f
    private var lineStrokeWidth: Float = 0f

    override fun getPaintTypes(): IntArray =
        intArrayOf(2)

    /**
     * Both paths share strokePaint, so the width must be set right before each drawPath. At size
     * 100 the chevron is drawn 5 wide and the shaft 5.2.
     */
    override fun onDrawIcon(canvas: Canvas) {
        strokePaint!!.strokeWidth = arrowStrokeWidth
        canvas.drawPath(arrowPath, strokePaint!!)

        strokePaint!!.strokeWidth = lineStrokeWidth
        canvas.drawPath(linePath, strokePaint!!)
    }

    override fun updatePath() {
        arrowPath.reset()
        arrowPath.moveTo(size * 0.487f, size * 0.32f)
        arrowPath.lineTo(size * 0.307f, size * 0.5f)
        arrowPath.lineTo(size * 0.487f, size * 0.68f)

        linePath.reset()
        linePath.moveTo(size * 0.327f, size * 0.5f)
        linePath.lineTo(size * 0.693f, size * 0.5f)

        arrowStrokeWidth = size * 0.05f
        lineStrokeWidth = size * 0.052f
    }

    override fun onInit() {
        strokePaint!!.strokeJoin = Paint.Join.MITER
        strokePaint!!.strokeCap = Paint.Cap.SQUARE
    }

}
