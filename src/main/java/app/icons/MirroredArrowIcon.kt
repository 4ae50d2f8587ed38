/*
 * Draws a filled and outlined blob plus a shape with a wavy top edge and three stroked spikes,
 * optionally mirrored left to right. The constructor's direction fixes the horizontal scale once.
 * drawContent applies that scale about (centerX, centerY) before every draw. buildPaths supplies
 * the paths and the stroke width that drawContent reads.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PathCurves
import app.paint.PaintUtils

class MirroredArrowIcon(direction: Int) : BaseIconDrawable() {
    val outlinePath = Path()
    val detailPath = Path()
    /**
     * Only direction == 1 keeps the drawing as built; any other value, such as 0 or 2, gives −1
     * and reflects x about centerX.
     */
    val mirrorScale = if (direction == 1) 1.0f else -1.0f

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        canvas.scale(mirrorScale, 1f, centerX, centerY)

        // Fill first, then stroke, so the stroke is drawn over the edge of the fill.
        canvas.drawPath(outlinePath, fillPaint!!)
        canvas.drawPath(outlinePath, strokePaint!!)

        canvas.drawPath(detailPath, fillPaint!!)
        val dashPaint = strokePaint
        PathCurves.drawAndRestore(dashPaint, canvas, detailPath, strokePaint)
    }

    override fun buildPaths() {
        outlinePath.reset()
        outlinePath.moveTo(size * 0.78f, size * 0.307f)
        outlinePath.quadTo(size * 0.807f, size * 0.5f, size * 0.849f, size * 0.545f)
        outlinePath.quadTo(size * 0.918f, size * 0.63f, size * 0.727f, size * 0.775f)
        outlinePath.quadTo(size * 0.671f, size * 0.815f, size * 0.598f, size * 0.765f)
        outlinePath.quadTo(size * 0.528f, size * 0.732f, size * 0.459f, size * 0.756f)
        outlinePath.quadTo(size * 0.365f, size * 0.784f, size * 0.446f, size * 0.644f)
        // close() adds a straight edge from the last point (0.446, 0.644) back to the start (0.78,
        // 0.307).
        outlinePath.close()

        detailPath.reset()
        detailPath.moveTo(size * 0.125f, size * 0.31f)
        detailPath.quadTo(size * 0.169f, size * 0.253f, size * 0.214f, size * 0.261f)
        detailPath.quadTo(size * 0.258f, size * 0.276f, size * 0.295f, size * 0.25f)
        detailPath.quadTo(size * 0.329f, size * 0.216f, size * 0.376f, size * 0.233f)
        detailPath.quadTo(size * 0.42f, size * 0.252f, size * 0.456f, size * 0.227f)
        detailPath.quadTo(size * 0.502f, size * 0.186f, size * 0.542f, size * 0.205f)
        detailPath.quadTo(size * 0.588f, size * 0.229f, size * 0.633f, size * 0.202f)
        detailPath.quadTo(size * 0.687f, size * 0.171f, size * 0.763f, size * 0.213f)
        detailPath.quadTo(size * 0.81f, size * 0.239f, size * 0.75f, size * 0.62f)
        detailPath.quadTo(size * 0.735f, size * 0.67f, size * 0.67f, size * 0.67f)
        detailPath.quadTo(size * 0.6f, size * 0.67f, size * 0.6f, size * 0.62f)
        // Goes up to (0.605, 0.41) and straight back down the same segment, so this spike encloses
        // no area and shows only through the stroke. The same pattern repeats near x 0.445 and
        // 0.27.
        detailPath.lineTo(size * 0.605f, size * 0.41f)
        detailPath.lineTo(size * 0.6f, size * 0.62f)
        detailPath.quadTo(size * 0.6f, size * 0.67f, size * 0.515f, size * 0.67f)
        detailPath.quadTo(size * 0.43f, size * 0.67f, size * 0.44f, size * 0.605f)
        detailPath.lineTo(size * 0.445f, size * 0.405f)
        detailPath.lineTo(size * 0.44f, size * 0.605f)
        detailPath.quadTo(size * 0.44f, size * 0.67f, size * 0.353f, size * 0.67f)
        detailPath.quadTo(size * 0.305f, size * 0.67f, size * 0.285f, size * 0.59f)
        detailPath.lineTo(size * 0.27f, size * 0.41f)
        detailPath.lineTo(size * 0.285f, size * 0.59f)
        detailPath.quadTo(size * 0.29f, size * 0.655f, size * 0.22f, size * 0.66f)
        detailPath.quadTo(size * 0.165f, size * 0.665f, size * 0.14f, size * 0.59f)
        detailPath.quadTo(size * 0.09f, size * 0.345f, size * 0.125f, size * 0.31f)
        detailPath.close()

        // The stroke width follows size, e.g. 4 px at size 100, and is centred on each edge, so
        // half of it lies outside the paths.
        strokePaint!!.strokeWidth = size * 0.04f
    }

    override fun computeBounds() {
        scratchRect.set(size * 0.05f, size * 0.2f, size * 0.95f, size * 0.8f)
    }

    /**
     * Only the stroke colour is set here; fillPaint's colour is not set anywhere in this class.
     */
    override fun initPaints() {
        PaintUtils.setColor(strokePaint!!, 4282803614L)
    }
}
