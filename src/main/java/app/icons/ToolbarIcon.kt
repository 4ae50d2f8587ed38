/*
 * Draws a gold star-burst with a stroked outline, then three child drawables over it: badge near
 * the top, and two handles with rotations -15 and 15 at the bottom. buildPaths sets each child's
 * bounds at the origin and stores its offset. drawContent places each child by translating the
 * canvas.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.util.MathUtils
import app.paint.PaintUtils

internal class ToolbarIcon : BaseIconDrawable() {
    private val outlinePath = Path()

    private val badge = TintedShapeDrawable(0xFFFF0000)
    private val leftHandle = MirroredIconDrawable(1).apply { rotation = -15 }
    private val rightHandle = MirroredIconDrawable(0).apply { rotation = 15 }

    private var badgeX = 0f
    private var badgeY = 0f

    private var leftX = 0f
    private var leftY = 0f

    private var rightX = 0f
    private var rightY = 0f

    override fun initPaints() {
        PaintUtils.setColor(fillPaint, 0xFFF2C600L)
    }

    override fun buildPaths() {
        outlinePath.reset()
        ShapePaths.makeStarBurstPath(outlinePath, size)
        strokePaint.strokeWidth = size * 0.025f

        // расположение бейджа и рукоятей
        val badgeSize = MathUtils.roundToInt(size * 0.76f)
        badge.setBounds(0, 0, badgeSize, badgeSize)
        // Centring uses the rounded width, so size 100 gives badgeSize 76 and badgeX 12.
        badgeX = (size - badgeSize) * 0.5f
        badgeY = 0.11f * size
        val handleSize = MathUtils.roundToInt(size * 0.38f)
        leftHandle.setBounds(0, 0, handleSize, handleSize)
        rightHandle.setBounds(0, 0, handleSize, handleSize)
        leftX = 0.00f * size
        leftY = 0.57f * size
        // Since 0.62 + 0.38 = 1, the right handle ends at the icon's right edge, while the left
        // handle starts at 0.
        rightX = 0.62f * size
        rightY = 0.57f * size
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(outlinePath, fillPaint)
        PathCurves.drawPathAndSave(strokePaint, canvas, outlinePath, strokePaint)
        // красная плашка
        canvas.translate(badgeX, badgeY)
        badge.draw(canvas)
        canvas.restore()
        // левая ручка
        canvas.save()
        canvas.translate(leftX, leftY)
        leftHandle.draw(canvas)
        canvas.restore()
        // правая ручка
        canvas.save()
        canvas.translate(rightX, rightY)
        rightHandle.draw(canvas)
        canvas.restore()
    }
}
