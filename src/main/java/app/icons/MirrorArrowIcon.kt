/*
 * Draws a closed outline and a detail shape, filling each and then stroking it, with an optional
 * left-right flip. buildPaths rebuilds both paths and a stroke width of 4% of size, so size 100
 * gives 4 pixels. drawContent applies the flip around the center before any drawing.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import drawing.CanvasOps
import geometry.CurveMath
import app.dialog.ShapePaths

class MirrorArrowIcon(mirrorDirection: Int) : BaseIconDrawable() {
    val mainPath = Path()
    val detailPath = Path()
    // Horizontal scale factor: 1 draws as is, -1 mirrors around the center
    val mirrorDirection = if (mirrorDirection == 1) 1 else -1

    override fun initPaints() {
        PaintUtils.setColor(strokePaint, 0xFF46659EL)
    }

    override fun buildPaths() {
        mainPath.reset()
        mainPath.moveTo(size * 0.33f, size * 0.48f)
        mainPath.lineTo(size * 0.38f, size * 0.43f)
        mainPath.quadTo(size * 0.43f, size * 0.37f, size * 0.39f, size * 0.22f)
        mainPath.quadTo(size * 0.38f, size * 0.17f, size * 0.43f, size * 0.1f)
        // edgeX is used in the nested call and also as the x of the final endpoint. The outline
        // therefore ends at edgeX, at height 0.48 of size, before close() joins it back to the
        // start.
        val edgeX = CurveMath.quadToAndScale(size, 0.55f, mainPath, size * 0.48f, size * 0.05f, size * 0.1f, size, 0.6f)
        mainPath.quadTo(
            CurveMath.quadToAndScale(size, 0.56f, mainPath,
                CurveMath.quadToAndScale(size, 0.615f, mainPath, edgeX, size * 0.135f, size * 0.22f, size, 0.625f),
                size * 0.29f, size * 0.38f, size, 0.53f),
            size * 0.43f,
            edgeX,
            size * 0.48f
        )
        mainPath.close()
        detailPath.reset()
        ShapePaths.addDetailPath(detailPath, size)
        strokePaint.strokeWidth = size * 0.04f
    }

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        // A factor of -1 flips x around the vertical line through centerX. Any constructor
        // argument other than 1, such as 0 or 2, selects this flip.
        canvas.scale(mirrorDirection.toFloat(), 1.0f, centerX, centerY)
        canvas.drawPath(mainPath, fillPaint)
        canvas.drawPath(mainPath, strokePaint)
        canvas.drawPath(detailPath, fillPaint)
        CanvasOps.drawPathAndRestore(strokePaint, canvas, detailPath, strokePaint)
    }

    override fun computeBounds() {
        getScratchRect().set(size * 0.25f, 0.0f, size * 0.75f, size)
    }
}
