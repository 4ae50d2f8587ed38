/*
 * Draws two circles linked by an arched stroke, with a short slanted stroke leaving each outer
 * side; the strokes go first, then the circles are filled and outlined over them.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils

class WheelIcon : BaseIconDrawable() {

    private val circlePath = Path()
    private val armPath = Path()

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(armPath, strokePaint!!)
        canvas.drawPath(circlePath, fillPaint!!)
        canvas.drawPath(circlePath, strokePaint!!)
    }

    override fun buildPaths() {
        strokePaint!!.strokeWidth = size * 0.04f

        armPath.reset()
        armPath.moveTo(size * 0.42f, centerY)
        armPath.quadTo(centerX, size * 0.4f, size * 0.58f, centerY)
        armPath.moveTo(size * 0.9f, centerY)
        armPath.lineTo(size * 0.95f, size * 0.4f)
        armPath.moveTo(size * 0.1f, centerY)
        armPath.lineTo(size * 0.05f, size * 0.4f)

        circlePath.reset()
        // Centres at 0.26 and 0.74 of size with radius 0.16 put the circle edges at 0.10, 0.42,
        // 0.58 and 0.90, exactly where the arm segments start on centerY.
        circlePath.addCircle(size * 0.26f, centerY, size * 0.16f, Path.Direction.CCW)
        circlePath.addCircle(size * 0.74f, centerY, size * 0.16f, Path.Direction.CCW)
    }

    override fun computeBounds() {
        scratchRect.set(0f, size * 0.3f, size, size * 0.7f)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 0xFFFFFFFF)
        PaintUtils.setColor(strokePaint!!, 0xFF000000)
    }
}
