/*
 * Draws a filled left half disc inside a stroked circle, surrounded by eight wedge teeth set at
 * 45° steps. updatePath sizes every part from size and sets the stroke width. onInit rounds the
 * stroke caps and joins.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

class SpinnerIcon : BaseIconDrawable(-1) {

    private val circlePath: Path by lazy { Path() }
    private val ringPath: Path by lazy { Path() }
    private val arcPath: Path by lazy { Path() }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(ringPath, fillPaint!!)
        canvas.drawPath(circlePath, strokePaint!!)
        // The rotations accumulate, and 8 × 45° = 360°, so the canvas ends in its starting
        // orientation; the first tooth is drawn at 45°.
        for (i in 0 until 8) {
            canvas.rotate(45f, centerX, centerY)
            canvas.drawPath(arcPath, fillPaint!!)
        }
    }

    override fun updatePath() {
        val r = 0.24f * size
        circlePath.reset()
        circlePath.addCircle(centerX, centerY, r, Path.Direction.CW)
        ringPath.reset()
        ringPath.addArc(
            RectF(centerX - r, centerY - r, centerX + r, centerY + r),
            90f,
            180f,
        )
        ringPath.close()
        val r2 = 0.3f * size
        arcPath.reset()
        arcPath.moveTo(0.5f * size, 0.08f * size)
        // The arc spans from 285° back to 255° across the top, and arcTo joins it to the point at
        // 0.08 of size, which forms a tooth.
        arcPath.arcTo(
            RectF(
                centerX - r2,
                centerY - r2,
                centerX + r2,
                centerY + r2,
            ),
            285f,
            -30f,
        )
        arcPath.close()
        strokePaint!!.strokeWidth = 0.024f * size
    }

    override fun onInit() {
        strokePaint!!.strokeCap = Paint.Cap.ROUND
        strokePaint!!.strokeJoin = Paint.Join.ROUND
    }
}
