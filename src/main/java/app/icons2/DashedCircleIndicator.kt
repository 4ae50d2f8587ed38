/*
 * Strokes a circle of radius 0.4 × size around the center, using a dash pattern picked by dashType
 * through DashPathFactory. dashType is only read in updatePath, so a new value shows after the
 * next path update.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.DashPathFactory

class DashedCircleIndicator(type: Int) : BaseIconDrawable(type) {
    var dashType = 0

    private val circlePath by lazy { Path() }

    override fun getPaintTypes(): IntArray {
        return intArrayOf(2)
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(circlePath, strokePaint!!)
    }

    override fun updatePath() {
        val strokeWidth = size * 0.035f
        strokePaint!!.strokeWidth = strokeWidth
        strokePaint!!.pathEffect = DashPathFactory.createDashEffect(dashType, strokeWidth)
        circlePath.reset()
        circlePath.addCircle(centerX, centerY, size * 0.4f, Path.Direction.CW)
    }
}
