/*
 * Draws a filled tag shape, a wedge, a child figure, a shadowed copy of that figure and a curved
 * bottom piece, all with the one fillPaint. buildPaths sizes the figure and builds four paths from
 * size. drawContent works in three phases and sets the color and shadow on fillPaint at the start
 * of each, since every phase changes them.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.fragment.app.p0_2
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc
import util.MathUtils

class StackedPathIcon2 : BaseIconDrawable() {

    val figure = FaceIcon()
    val outerPath = Path()
    val innerPath = Path()
    val bottomPath = Path()
    val shadowPath = Path()

    var offsetX11 = 0f
    var offsetY11 = 0f
    var secondOffsetY = 0f

    override fun getPaintStyles(): IntArray {
        return intArrayOf(1)
    }

    override fun initPaints() {
    }

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(fillPaint!!, 0xFFF2C600L)
        PaintUtils.setShadowLayer(fillPaint!!, 1.0f, 1.0f, 1.0f, 0xFF000000L)
        canvas.drawPath(outerPath, fillPaint!!)
        PathCurves.drawPathAndSave(fillPaint, canvas, innerPath, fillPaint)
        canvas.translate(offsetX11, offsetY11)
        figure.draw(canvas)
        // No save in this method comes before this restore. It pairs with the canvas state left by
        // the drawPathAndSave call above, and the restore in the next phase works the same way.
        canvas.restore()

        fillPaint!!.color = 0x55000000
        // Clears the shadow so the shadow pass casts none of its own.
        PaintUtils.setShadowLayer(fillPaint!!, 0f, 0f, 0f, 0L)
        PathCurves.drawPathAndSave(fillPaint, canvas, shadowPath, fillPaint)
        canvas.translate(0f, secondOffsetY)
        figure.draw(canvas)
        canvas.restore()

        PaintUtils.setColor(fillPaint!!, 0xFFF2C600L)
        PaintUtils.setShadowLayer(fillPaint!!, 1.0f, 1.0f, 1.0f, 0xFF000000L)
        canvas.drawPath(bottomPath, fillPaint!!)
    }

    override fun buildPaths() {
        val figureSize = MathUtils.round(size * 0.7f)
        figure.setBounds(0, 0, figureSize, figureSize)
        // Size 100 gives a 70 figure, drawn at (20, 10) the first time and (0, 20) the second. The
        // leaf path is 70 wide and shifted by (10, 20).
        secondOffsetY = size * 0.2f
        offsetX11 = secondOffsetY
        offsetY11 = size * 0.1f
        shadowPath.reset()
        ShapePaths.makeLeafPath(shadowPath, figureSize.toFloat())
        shadowPath.offset(size * 0.1f, size * 0.2f)
        outerPath.reset()
        ShapePaths.makeTagPath(outerPath, size)
        innerPath.reset()
        ShapePaths.makeWedgePath(innerPath, size)
        bottomPath.reset()
        val startX = 0.10f * size
        val startY = 0.76f * size
        bottomPath.moveTo(startX, startY)
        bottomPath.lineTo(startX, 0.71f * size)
        val c1x = 0.026f * size
        val e1x = uc.a(size, 0.775f, bottomPath,
            uc.a(size, 0.785f, bottomPath, uc.a(size, 0.828f, bottomPath, c1x, size, 0.166f), size, 0.11f), size, 0.35f)
        p0_2.i(size, 0.57f, bottomPath, uc.a(size, 0.59f, bottomPath, e1x, size, 0.37f), 0.575f * size, e1x)
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0.05f * size, size, 0.9f * size)
    }
}
