/*
 * Draws a bag-like icon as a body path chosen by variant with a stroked outline polygon over it,
 * all scaled from size. buildPaths fills both paths and the three size-based floats, and
 * drawContent only reads them, so it must run after buildPaths. The body is painted twice: first a
 * translucent copy shifted by offset, then an unshifted fill on top. The outline is stroked last,
 * slightly raised.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc

class BagIcon(private val variant: Int) : BaseIconDrawable() {

    private val mainPath = Path()
    private val detailPath = Path()
    private var innerOffsetY = 0f
    private var strokeWidth = 0f
    private var offset = 0f

    override fun computeBounds() {
        // For size 100 the rectangle is (5, 5, 98, 95), so it is not centered horizontally.
        scratchRect.set(size * 0.05f, size * 0.05f, size * 0.98f, size * 0.95f)
    }

    override fun buildPaths() {
        val radius = size
        detailPath.reset()
        val shapeSize = radius * 0.56f
        detailPath.moveTo(shapeSize * 0.1f, shapeSize * 0.55f)
        detailPath.lineTo(shapeSize * 0.3f, shapeSize * 0.55f)
        detailPath.lineTo(uc.a(shapeSize, 0.78f, detailPath, uc.a(shapeSize, 0.57f, detailPath, shapeSize * 0.32f, shapeSize, 0.48f), shapeSize, 0.46f), shapeSize * 0.9f)
        detailPath.lineTo(shapeSize * 0.55f, shapeSize * 0.9f)
        detailPath.lineTo(shapeSize * 0.6f, shapeSize * 0.8f)
        detailPath.lineTo(shapeSize * 0.58f, shapeSize * 0.63f)
        detailPath.lineTo(shapeSize * 0.8f, shapeSize * 0.63f)
        detailPath.lineTo(shapeSize * 0.9f, shapeSize * 0.53f)
        detailPath.lineTo(shapeSize * 0.85f, shapeSize * 0.2f)
        detailPath.lineTo(shapeSize * 0.75f, shapeSize * 0.1f)
        detailPath.lineTo(shapeSize * 0.4f, shapeSize * 0.1f)
        detailPath.lineTo(shapeSize * 0.3f, shapeSize * 0.2f)
        detailPath.lineTo(shapeSize * 0.1f, shapeSize * 0.2f)
        detailPath.close()
        // The outline's points span 0.1 to 0.9 of shapeSize, and shapeSize is 0.56 of size. With
        // this shift, size 100 gives x from 27.6 to 72.4.
        detailPath.offset(radius * 0.22f, radius * 0.22f)

        mainPath.reset()
        // Any variant other than 0 or 1 leaves mainPath empty after the reset, so only the detail
        // outline is drawn.
        when (variant) {
            0 -> ShapePaths.makeDotsPath(mainPath, radius)
            1 -> ShapePaths.makeBarsPath(mainPath, radius)
        }

        // The value is negative, so the outline is drawn 7% of size higher than the body.
        innerOffsetY = -0.07f * radius
        strokeWidth = 0.03f * radius
        offset = 0.05f * radius
    }

    override fun initPaints() = Unit

    override fun drawContent(canvas: Canvas) {
        // Translucent pass drawn at an offset before the white fill
        fillPaint!!.setColor(1431655765)
        canvas.save()
        canvas.translate(offset, offset)
        PathCurves.drawPathAndRestore(fillPaint, canvas, mainPath, fillPaint)
        PaintUtils.setColor(fillPaint!!, 4294967295L)
        canvas.drawPath(mainPath, fillPaint!!)
        PaintUtils.setColor(strokePaint!!, 4282803614L)
        strokePaint!!.setStrokeWidth(strokeWidth)
        canvas.save()
        canvas.translate(0f, innerOffsetY)
        PathCurves.drawPathAndRestore(strokePaint, canvas, detailPath, strokePaint)
    }
}
