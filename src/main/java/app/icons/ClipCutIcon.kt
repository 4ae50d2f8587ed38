/*
 * Draws a black silhouette that is symmetric left to right, with two curved lobes cut out of it
 * and then outlined. buildPaths lays out both paths and the stroke width as fractions of size, so
 * it has to run before drawContent and again after any size change. It resets both paths first, so
 * a rebuild never adds to the old contours. drawContent fills the silhouette with the fill paint
 * and outlines the lobes with the stroke paint; initPaints sets both colours once.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils

class ClipCutIcon : BaseIconDrawable() {
    val fillPath = Path()
    val clipPath = Path()

    override fun drawContent(canvas: Canvas) {
        // Fill everything outside the clip path, then outline the clip path itself.
        canvas.save()
        canvas.clipOutPath(clipPath)
        canvas.drawPath(fillPath, fillPaint)
        // Restoring before the stroke matters: if the clip were still active, the inner half of
        // the outline, which lies inside the lobes, would be cut away.
        canvas.restore()
        canvas.drawPath(clipPath, strokePaint)
    }

    override fun buildPaths() {
        // Each point pairs with a mirror point at x = 1 - fraction (0.52 with 0.48, 0.76 with
        // 0.24), so the shape is symmetric about the vertical centre; the final lineTo meets that
        // centre at (0.5, 0.47) before the path closes.
        fillPath.reset()
        fillPath.moveTo(size * 0.52f, size * 0.515f)
        fillPath.quadTo(size * 0.62f, size * 0.415f, size * 0.76f, size * 0.38f)
        fillPath.quadTo(size * 0.925f, size * 0.345f, size * 0.965f, size * 0.225f)
        fillPath.quadTo(size * 0.995f, size * 0.36f, size * 0.88f, size * 0.55f)
        fillPath.quadTo(size * 0.965f, size * 0.485f, size * 0.905f, size * 0.575f)
        fillPath.quadTo(size * 0.96f, size * 0.58f, size * 0.883f, size * 0.735f)
        fillPath.quadTo(size * 0.835f, size * 0.851f, size * 0.84f, size * 0.661f)
        fillPath.quadTo(size * 0.84f, size * 0.6f, size * 0.81f, size * 0.65f)
        fillPath.quadTo(size * 0.79f, size * 0.69f, size * 0.585f, size * 0.675f)
        fillPath.quadTo(size * 0.545f, size * 0.67f, size * 0.522f, size * 0.625f)
        fillPath.quadTo(size * 0.5f, size * 0.583f, size * 0.478f, size * 0.625f)
        fillPath.quadTo(size * 0.455f, size * 0.67f, size * 0.415f, size * 0.675f)
        fillPath.quadTo(size * 0.21f, size * 0.69f, size * 0.19f, size * 0.65f)
        fillPath.quadTo(size * 0.16f, size * 0.6f, size * 0.16f, size * 0.661f)
        fillPath.quadTo(size * 0.165f, size * 0.851f, size * 0.117f, size * 0.735f)
        fillPath.quadTo(size * 0.04f, size * 0.58f, size * 0.095f, size * 0.575f)
        fillPath.quadTo(size * 0.035f, size * 0.485f, size * 0.12f, size * 0.55f)
        fillPath.quadTo(size * 0.005f, size * 0.36f, size * 0.035f, size * 0.225f)
        fillPath.quadTo(size * 0.075f, size * 0.345f, size * 0.24f, size * 0.38f)
        fillPath.quadTo(size * 0.38f, size * 0.415f, size * 0.48f, size * 0.515f)
        fillPath.lineTo(size * 0.5f, size * 0.47f)
        fillPath.close()
        
        clipPath.reset()
        // Each lobe is a single quadratic curve closed by a straight chord, and the second lobe
        // mirrors the first about x = 0.5.
        clipPath.moveTo(size * 0.565f, size * 0.60f)
        clipPath.quadTo(size * 0.775f, size * 0.69f, size * 0.835f, size * 0.45f)
        clipPath.close()
        clipPath.moveTo(size * 0.435f, size * 0.60f)
        clipPath.quadTo(size * 0.225f, size * 0.69f, size * 0.165f, size * 0.45f)
        clipPath.close()
        // The stroke width tracks size, for example 1 px at size 100.
        strokePaint.strokeWidth = size * 0.01f
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint, 0xFF000000)
        PaintUtils.setColor(strokePaint, 0xFF000000)
    }

    override fun computeBounds() {
        // At size 100 this gives the rectangle (0, 20, 100, 80).
        scratchRect.set(0f, size * 0.2f, size.toFloat(), size * 0.8f)
    }
}
