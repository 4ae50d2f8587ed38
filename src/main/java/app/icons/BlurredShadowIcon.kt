/*
 * Draws one closed outline three times, each copy at half size around the drawable's centre and
 * moved to its own offset, with an optional blurred halo behind each copy. buildPaths traces the
 * outline and derives the stroke width, the three offsets and, when shadowed, the blur filter, all
 * from size. drawContent only reads these fields, so it draws nothing useful until buildPaths has
 * run for the current size. The blur filter is shared: it stays on strokePaint once set, while
 * drawContent attaches it to fillPaint only for the blurred pass of each copy.
 */
package app.icons

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import geometry.CurveMath
import app.paint.PathCurves

class BlurredShadowIcon(private val shadowed: Boolean) : BaseIconDrawable() {
    private val path = Path()
    /**
     * Created only when shadowed is true; otherwise it stays null, and the unshadowed branch never
     * reads it.
     */
    private var blurFilter: BlurMaskFilter? = null
    /**
     * Offsets of the three copies, set in buildPaths as fractions of size: size 100 gives (-20,
     * -20), (0, 20) and (25, -10). The second copy has no x field because it only moves
     * vertically.
     */
    private var firstOffsetX = 0f
    private var firstOffsetY = 0f
    private var secondOffsetY = 0f
    private var thirdOffsetX = 0f
    private var thirdOffsetY = 0f

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        // Translating before scaling applies the full offset while the copy itself is halved about
        // (centerX, centerY), so at size 100 this copy is centred 20 left of and 20 above the
        // centre.
        canvas.translate(firstOffsetX, firstOffsetY)
        canvas.scale(0.5f, 0.5f, centerX, centerY)
        if (shadowed) {
            // The passes run as blurred fill, blurred stroke, then sharp fill on top. The last
            // pass covers the inner half of the stroke, so only its soft outer edge shows around a
            // crisp shape. The mask filter must be cleared before that pass, and also because
            // fillPaint is reused by the next copy and the next frame.
            PaintUtils.setColor(fillPaint!!, 4294100480L)
            fillPaint!!.maskFilter = blurFilter
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
            fillPaint!!.maskFilter = null
            PaintUtils.setColor(fillPaint!!, 4294967295L)
            canvas.drawPath(path, fillPaint!!)
        } else {
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }
        canvas.restore()
        canvas.save()
        canvas.translate(0f, secondOffsetY)
        canvas.scale(0.5f, 0.5f, centerX, centerY)
        if (shadowed) {
            PaintUtils.setColor(fillPaint!!, 4294100480L)
            fillPaint!!.maskFilter = blurFilter
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
            fillPaint!!.maskFilter = null
            PaintUtils.setColor(fillPaint!!, 4294967295L)
            canvas.drawPath(path, fillPaint!!)
        } else {
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }
        canvas.restore()
        canvas.save()
        canvas.translate(thirdOffsetX, thirdOffsetY)
        canvas.scale(0.5f, 0.5f, centerX, centerY)
        if (shadowed) {
            PaintUtils.setColor(fillPaint!!, 4294100480L)
            fillPaint!!.maskFilter = blurFilter
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
            fillPaint!!.maskFilter = null
            PaintUtils.setColor(fillPaint!!, 4294967295L)
            canvas.drawPath(path, fillPaint!!)
        } else {
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }
        canvas.restore()
    }

    override fun buildPaths() {
        path.reset()
        path.moveTo(size * 0.5f, size * 0.1f)
        var nextX = CurveMath.curveStep(size, 0.15f, path, size * 0.43f, size * 0.43f, size * 0.5f, size, 0.48f)
        // Each curve helper appends to path and returns a coordinate for the next step. Kotlin
        // evaluates the nested arguments inside out, so the inner curveTo segment is added before
        // the outer one. The outer call's return value becomes the quadTo control y, and the
        // quadTo ends at the moveTo point.
        path.quadTo(size * 0.57f, PathCurves.curveTo(size, 0.45f, path, PathCurves.curveTo(size, 0.88f, path, nextX, size * 0.57f, size * 0.5f, size, 0.6f), size * 0.53f, size * 0.85f, size, 0.42f), size * 0.5f, size * 0.1f)
        path.close()

        // This width is in unscaled coordinates, and the 0.5 canvas scale halves it on screen: 4
        // at size 100 shows as 2.
        strokePaint!!.strokeWidth = size * 0.04f
        firstOffsetX = -size * 0.2f
        firstOffsetY = -size * 0.2f
        secondOffsetY = size * 0.2f
        thirdOffsetX = size * 0.25f
        thirdOffsetY = -size * 0.1f

        if (shadowed) {
            // The blur radius scales with size (10 at size 100). It is put on strokePaint
            // permanently here, so every stroke pass in drawContent is blurred when shadowed.
            blurFilter = BlurMaskFilter(size * 0.1f, BlurMaskFilter.Blur.NORMAL)
            strokePaint!!.maskFilter = blurFilter
        }
    }

    override fun computeBounds() {
        scratchRect.set(size * 0.1f, size * 0.08f, size * 0.95f, size * 0.92f)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 4294829886L)
        PaintUtils.setColor(strokePaint!!, 4294822206L)
    }
}
