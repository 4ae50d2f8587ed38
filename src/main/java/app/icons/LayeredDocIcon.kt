/*
 * Paints three closed shapes with one shared fill paint, changing its colour and shadow between
 * draws: an outer base shape with a shadow, an inner curved sliver and two small slivers.
 * buildPaths must run first to fill the paths. drawContent sets every colour itself, which is why
 * initPaints is empty.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.dialog.ShapePaths

class LayeredDocIcon : BaseIconDrawable() {
    val outerPath = Path()
    val innerPath = Path()
    val accentPath = Path()

    override fun getPaintStyles(): IntArray = intArrayOf(1)

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(fillPaint!!, 4289331200L)
        PaintUtils.setShadowLayer(fillPaint!!, 1f, 1f, 1f, 4278190080L)
        canvas.drawPath(outerPath, fillPaint!!)

        // Passes zero radius, offsets and colour to PaintUtils.setShadowLayer before the next two
        // draws. fillPaint is a single shared object, so any shadow and colour it holds carry into
        // every later draw.
        PaintUtils.setShadowLayer(fillPaint!!, 0f, 0f, 0f, 0L)
        PaintUtils.setColor(fillPaint!!, 4285988864L)
        canvas.drawPath(innerPath, fillPaint!!)

        // Set directly as an ARGB int rather than through PaintUtils. This colour stays on
        // fillPaint until the next drawContent call sets a new one at the top.
        fillPaint!!.color = 2013265919
        canvas.drawPath(accentPath, fillPaint!!)
    }

    override fun buildPaths() {
        outerPath.reset()
        ShapePaths.addBaseShape(outerPath, size)

        innerPath.reset()
        innerPath.moveTo(size * 0.135f, size * 0.41f)
        innerPath.quadTo(size * 0.112f, size * 0.567f, size * 0.228f, size * 0.636f)
        innerPath.quadTo(size * 0.354f, size * 0.7f, size * 0.409f, size * 0.797f)
        innerPath.quadTo(size * 0.364f, size * 0.657f, size * 0.237f, size * 0.592f)
        innerPath.quadTo(size * 0.145f, size * 0.535f, size * 0.135f, size * 0.41f)
        innerPath.close()

        accentPath.reset()
        // Two closed slivers share accentPath, so one drawPath call paints both; each close()
        // draws a straight edge back to its own moveTo point.
        accentPath.moveTo(size * 0.688f, size * 0.162f)
        accentPath.quadTo(size * 0.82f, size * 0.179f, size * 0.882f, size * 0.351f)
        accentPath.quadTo(size * 0.792f, size * 0.202f, size * 0.624f, size * 0.198f)
        accentPath.close()

        accentPath.moveTo(size * 0.311f, size * 0.165f)
        accentPath.quadTo(size * 0.38f, size * 0.161f, size * 0.441f, size * 0.266f)
        accentPath.quadTo(size * 0.38f, size * 0.189f, size * 0.252f, size * 0.195f)
        accentPath.close()
    }

    override fun computeBounds() {
        scratchRect.set(0.0f, 0.0f, size, size)
    }

    override fun initPaints() {
    }
}
