/*
 * Draws a closed curved body with four small ovals fanned above it, all with one fill colour and
 * one stroke. buildPaths traces the body, builds a single oval and sets the stroke width.
 * drawContent redraws that oval under four rotations about the centre, fill before stroke each
 * time.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import androidx.recyclerview.widget.o_2
import app.math.CurveMath
import app.paint.PathCurves
import app.paint.PaintUtils

class RotatingSwirlIcon : BaseIconDrawable() {
    private val mainPath = Path()
    private val ringPath = Path()

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 4294100480L)
    }

    override fun buildPaths() {
        mainPath.reset()
        val s = size
        val startX = s * 0.4f
        val startY = s * 0.47f
        // The body starts at (0.4, 0.47) of size. The last quadTo ends back at height 0.47, and
        // o_2.d is then passed mainPath with midX and the start point.
        mainPath.moveTo(startX, startY)
        val s75 = s * 0.75f
        val s83 = s * 0.83f
        mainPath.quadTo(0.15f * s, s75, 0.23f * s, s83)
        val s91 = s * 0.91f
        val s85 = s * 0.85f
        mainPath.quadTo(0.31f * s, s91, 0.39f * s, s85)
        val midX = s * 0.5f
        // Nested arguments run innermost first, so both CurveMath calls run before this quadTo,
        // and their result becomes the segment's end x.
        mainPath.quadTo(
            s85,
            s75,
            CurveMath.quadStep(
                s, 0.77f, mainPath,
                CurveMath.quadStep(s, 0.61f, mainPath, midX, s * 0.79f, s85, s, 0.69f),
                s91, s83, s, 0.6f
            ),
            startY
        )
        o_2.d(s, 0.38f, mainPath, midX, startX, startY)

        ringPath.reset()
        // At size 100 the oval spans x 41..59 and y 8..35, a tall ring above the middle of the
        // square.
        ringPath.addOval(RectF(size * 0.41f, size * 0.08f, size * 0.59f, size * 0.35f), Path.Direction.CCW)

        // Stroke width is 0.02 of size and serves both the body outline and the rings.
        strokePaint!!.strokeWidth = size * 0.02f
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(mainPath, fillPaint!!)
        PathCurves.drawAndSave(strokePaint, canvas, mainPath, strokePaint)

        // Four copies of the ring, fanned out around the centre
        canvas.rotate(10f, centerX, centerY)
        // The ±10° copies shift 0.09 of size sideways, and the ±22° copies shift 0.28 across and
        // 0.08 down, each in its rotated frame. Each pair thus uses opposite angles and opposite
        // sideways shifts.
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
