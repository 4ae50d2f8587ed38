/*
 * Layers a base badge shape and a smaller mark: an offset translucent copy of the base, the base
 * itself, then the mark lifted upward. buildPaths prepares both paths and the offsets from size.
 * drawContent recolours the one fillPaint before each layer, so the order of its steps decides
 * what covers what.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils

class ShadowedShapeIcon(private val variant: Int) : BaseIconDrawable() {
    private val mainPath = Path()
    private val shadowPath = Path()
    private var shadowOffsetX = 0f
    private var shadowOffsetY = 0f

    override fun getPaintStyles(): IntArray = intArrayOf(1)

    override fun initPaints() = Unit

    override fun buildPaths() {
        mainPath.reset()
        // The mark is built at 0.56 of size and shifted 0.22 of size, which centres it in
        // 0.22..0.78 of size if it fills its own square.
        ShapePaths.addBadgeMark(mainPath, size * 0.56f)
        mainPath.offset(size * 0.22f, size * 0.22f)

        shadowPath.reset()
        // Variants other than 0 or 1 leave shadowPath empty after the reset, so only the mark
        // appears.
        when (variant) {
            0 -> ShapePaths.addBadgeBase(shadowPath, size)
            1 -> ShapePaths.addAltBadgeBase(shadowPath, size)
        }
        shadowOffsetX = size * 0.05f
        // Negative to lift the mark; at size 100 it rises 4 pixels.
        shadowOffsetY = size * -0.04f
    }

    override fun drawContent(canvas: Canvas) {
        // Translucent shadow, then the white base, then the mark lifted upwards
        fillPaint!!.color = 1431655765
        canvas.save()
        canvas.translate(shadowOffsetX, shadowOffsetX)
        PathCurves.drawAndRestore(fillPaint, canvas, shadowPath, fillPaint)

        PaintUtils.setColor(fillPaint!!, 4294967295L)
        canvas.drawPath(shadowPath, fillPaint!!)

        PaintUtils.setColor(fillPaint!!, 4289331200L)
        canvas.save()
        canvas.translate(0f, shadowOffsetY)
        PathCurves.drawAndRestore(fillPaint, canvas, mainPath, fillPaint)
    }

    override fun updateContentBounds() {
        val bounds = getContentBounds()
        bounds.set(size * 0.05f, 0.05f * size, 0.98f * size, size * 0.95f)
    }
}
