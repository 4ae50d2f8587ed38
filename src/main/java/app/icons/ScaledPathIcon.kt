/*
 * Draws an arc slice with a frown inside. When orientation is nonzero, the drawing is mirrored
 * left to right about the centre. buildPaths computes both paths and stores two stroke widths.
 * drawContent reapplies color and width to the shared strokePaint before each stroke, switching
 * between the outer and inner values.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.draw.DrawUtils
import app.paint.PaintUtils

/**
 * An icon showing an arc slice with a frown inside, mirrored horizontally
 * unless the orientation is 0.
 */
class ScaledPathIcon(orientation: Int) : BaseIconDrawable() {
    private val outerPath = Path()
    private val innerPath = Path()
    /**
     * Any orientation except 0 gives −1, which flips x about centerX.
     */
    private val mirrorScale = if (orientation == 0) 1f else -1f
    private var outerStrokeWidth = 0f
    private var innerStrokeWidth = 0f

    override fun buildPaths() {
        val size = size
        outerPath.reset()
        ShapePaths.makeArcSlicePath(outerPath, size)

        val innerSize = 0.7f * size
        innerPath.reset()
        ShapePaths.makeFrownPath(innerPath, innerSize)
        val dx = 0.5f * (size - innerSize)

        // Center the frown, shifted up by 5% of the size.
        val dy = dx - 0.05f * size
        // At size 100: innerSize is 70, dx is 15 and dy is 15 − 5 = 10.
        innerPath.offset(dx, dy)
        // The inner stroke scales with the frown: 2.8 at size 100, against 4 for the outer stroke.
        innerStrokeWidth = 0.04f * innerSize
        outerStrokeWidth = 0.04f * size
    }

    override fun initPaints() {}

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(strokePaint, 0xFFAABBCC)
        strokePaint.strokeWidth = outerStrokeWidth
        canvas.save()
        canvas.scale(mirrorScale, 1f, centerX, centerY)
        canvas.drawPath(outerPath, fillPaint)
        DrawUtils.drawShadowedPath(strokePaint, canvas, outerPath, strokePaint)
        PaintUtils.setColor(strokePaint, 0xFF000000)
        strokePaint.strokeWidth = innerStrokeWidth
        canvas.drawPath(innerPath, strokePaint)
    }

    override fun computeBounds() {
        val size = size
        scratchRect.set(0.05f*size, 0.07f*size, 0.95f*size, 0.95f*size)
    }
}
