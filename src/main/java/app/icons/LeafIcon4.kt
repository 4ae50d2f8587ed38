/*
 * Draws a closed curved body, filled and outlined, with four small ovals fanned above it.
 * buildPaths traces the body from quadratic segments and helper calls that receive outerPath,
 * builds one oval, and sets the stroke width. drawContent reuses that single oval under four
 * rotations about the centre, each time with fill then stroke.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.math.CurveMath
import app.paint.PathCurves
import app.paint.PaintUtils

class LeafIcon4 : BaseIconDrawable() {
    private val outerPath = Path()
    private val ringPath = Path()

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 4286075433L)
    }

    override fun buildPaths() {
        outerPath.reset()
        val s = size
        val midX = s * 0.5f
        val topY = s * 0.4f
        // The outline starts at (0.5, 0.4) of size, and the final quadTo returns to that same
        // point before close.
        outerPath.moveTo(midX, topY)
        val s55 = s * 0.55f
        outerPath.quadTo(s * 0.41f, topY, 0.34f * s, s55)
        val s60 = s * 0.6f
        val s70 = s * 0.7f
        outerPath.quadTo(0.32f * s, s60, 0.22f * s, s70)
        val s78 = s * 0.78f
        val s88 = s * 0.88f
        outerPath.quadTo(0.15f * s, s78, 0.25f * s, s88)
        val s95 = s * 0.95f
        val s87 = 0.87f * s
        outerPath.quadTo(0.33f * s, s95, 0.42f * s, s87)
        // Kotlin evaluates arguments left to right, innermost first, so the inner quadStep runs
        // before the outer one and both run before this quadTo. Any segments they add to outerPath
        // come first, and the returned value becomes this segment's control x.
        outerPath.quadTo(
            CurveMath.quadStep(
                s, 0.75f, outerPath,
                CurveMath.quadStep(s, 0.58f, outerPath, midX, s * 0.79f, s87, s, 0.67f),
                s95, s88, s, 0.85f
            ),
            s78,
            s78,
            s70
        )
        outerPath.quadTo(
            CurveMath.quadStep(s, 0.66f, outerPath, s * 0.68f, s60, s55, s, 0.59f),
            topY,
            midX,
            topY
        )
        outerPath.close()

        ringPath.reset()
        // At size 100 the oval spans x 41..59 and y 8..35, a tall ring centred above the middle of
        // the square.
        ringPath.addOval(RectF(size * 0.41f, size * 0.08f, size * 0.59f, size * 0.35f), Path.Direction.CCW)

        // Stroke width follows size, 2 pixels at size 100, so outlines keep their proportion when
        // the icon is rescaled.
        strokePaint!!.strokeWidth = size * 0.02f
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(outerPath, fillPaint!!)
        PathCurves.drawAndSave(strokePaint, canvas, outerPath, strokePaint)

        // Four copies of the ring, fanned out around the centre
        canvas.rotate(10f, centerX, centerY)
        // Each copy is rotated about the icon centre and then shifted in the rotated frame. The
        // ±10° pair moves by ±0.09 of size, and the ±22° pair by ±0.28 across and 0.08 down, so
        // each pair uses opposite angles and opposite sideways shifts.
        canvas.translate(size * 0.09f, 0f)
        canvas.drawPath(ringPath, fillPaint!!)
        canvas.drawPath(ringPath, strokePaint!!)
        canvas.restore()

        canvas.save()
        canvas.rotate(22f, centerX, centerY)
        canvas.translate(size * 0.28f, size * 0.08f)
        canvas.drawPath(ringPath, fillPaint!!)
        canvas.drawPath(ringPath, strokePaint!!)
        canvas.restore()

        canvas.save()
        canvas.rotate(-10f, centerX, centerY)
        canvas.translate(-size * 0.09f, 0f)
        canvas.drawPath(ringPath, fillPaint!!)
        canvas.drawPath(ringPath, strokePaint!!)
        canvas.restore()

        canvas.save()
        canvas.rotate(-22f, centerX, centerY)
        canvas.translate(-size * 0.28f, size * 0.08f)
        canvas.drawPath(ringPath, fillPaint!!)
        PathCurves.drawAndRestore(strokePaint, canvas, ringPath, strokePaint)
    }

    override fun updateContentBounds() {
        val bounds = getContentBounds()
        bounds.set(0f, 0f, size, size)
    }
}
