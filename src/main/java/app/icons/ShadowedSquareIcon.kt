/*
 * Draws a rounded square border with a many-part filled shape centred inside it, plus either a
 * shadow or an extra fill chosen by hasShadow. The constructor flag is read twice: in init, to put
 * a shadow layer on both paints, and in drawContent, to decide whether the border interior is also
 * filled. buildPaths lays the inner shape out at 88% of size and then centres it. drawContent
 * relies on buildPaths having run.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.paint.PaintUtils

class ShadowedSquareIcon(val hasShadow: Boolean) : BaseIconDrawable() {
    val outline = Path()
    val detailPath = Path()

    init {
        // When hasShadow is false, both paints get a shadow of radius 1 offset by (1, 1); when it
        // is true, no shadow is set here. This runs after the base constructor, so both paints
        // must already exist or !! throws.
        if (!hasShadow) {
            strokePaint!!.setShadowLayer(1.0f, 1.0f, 1.0f, -16777216)
            fillPaint!!.setShadowLayer(1.0f, 1.0f, 1.0f, -16777216)
        }
    }

    override fun drawContent(canvas: Canvas) {
        // Only with hasShadow is the border interior filled before its stroke. In either case the
        // outline fill is drawn last, so it sits on top.
        if (hasShadow) {
            PaintUtils.setColor(fillPaint!!, 4286982295L)
            canvas.drawPath(detailPath, fillPaint!!)
        }
        canvas.drawPath(detailPath, strokePaint!!)

        PaintUtils.setColor(fillPaint!!, 4294967295L) // white fill
        canvas.drawPath(outline, fillPaint!!)
    }

    override fun buildPaths() {
        // The inner shape is laid out in a box of 0.88·size and centred afterwards, leaving a 6%
        // margin on each side.
        val iconSize = size * 0.88f

        // Main outline path (complex shape)
        outline.reset()
        outline.moveTo(iconSize * 0.19f, iconSize * 0.842f)
        outline.lineTo(iconSize * 0.81f, iconSize * 0.842f)
        outline.lineTo(iconSize * 0.84f, iconSize * 0.878f)
        outline.lineTo(iconSize * 0.16f, iconSize * 0.878f)
        outline.close()

        // A flat-bottomed block from y 0.694 to 0.824 whose top edge is a wave of three quads.
        outline.moveTo(iconSize * 0.77f, iconSize * 0.824f)
        outline.lineTo(iconSize * 0.77f, iconSize * 0.694f)
        outline.quadTo(iconSize * 0.605f, iconSize * 0.576f, iconSize * 0.55f, iconSize * 0.645f)
        outline.quadTo(iconSize * 0.506f, iconSize * 0.689f, iconSize * 0.419f, iconSize * 0.631f)
        outline.quadTo(iconSize * 0.282f, iconSize * 0.531f, iconSize * 0.23f, iconSize * 0.647f)
        outline.lineTo(iconSize * 0.23f, iconSize * 0.824f)
        outline.close()

        outline.moveTo(iconSize * 0.739f, iconSize * 0.428f)
        outline.quadTo(iconSize * 0.788f, iconSize * 0.428f, iconSize * 0.788f, iconSize * 0.478f)
        outline.lineTo(iconSize * 0.788f, iconSize * 0.621f)
        outline.quadTo(iconSize * 0.788f, iconSize * 0.676f, iconSize * 0.747f, iconSize * 0.653f)
        outline.quadTo(iconSize * 0.598f, iconSize * 0.55f, iconSize * 0.538f, iconSize * 0.622f)
        outline.quadTo(iconSize * 0.499f, iconSize * 0.664f, iconSize * 0.406f, iconSize * 0.594f)
        outline.quadTo(iconSize * 0.306f, iconSize * 0.527f, iconSize * 0.258f, iconSize * 0.576f)
        outline.quadTo(iconSize * 0.216f, iconSize * 0.617f, iconSize * 0.214f, iconSize * 0.576f)
        outline.lineTo(iconSize * 0.212f, iconSize * 0.478f)
        outline.quadTo(iconSize * 0.212f, iconSize * 0.428f, iconSize * 0.262f, iconSize * 0.428f)
        outline.close()

        // Three identical bars, 0.027 wide, repeated every 0.18 along x (0.307, 0.487, 0.667). The
        // three curved shapes below use the same spacing.
        outline.moveTo(iconSize * 0.307f, iconSize * 0.275f)
        outline.lineTo(iconSize * 0.307f, iconSize * 0.41f)
        outline.lineTo(iconSize * 0.334f, iconSize * 0.41f)
        outline.lineTo(iconSize * 0.334f, iconSize * 0.275f)
        outline.close()

        outline.moveTo(iconSize * 0.487f, iconSize * 0.275f)
        outline.lineTo(iconSize * 0.487f, iconSize * 0.41f)
        outline.lineTo(iconSize * 0.514f, iconSize * 0.41f)
        outline.lineTo(iconSize * 0.514f, iconSize * 0.275f)
        outline.close()

        outline.moveTo(iconSize * 0.667f, iconSize * 0.275f)
        outline.lineTo(iconSize * 0.667f, iconSize * 0.41f)
        outline.lineTo(iconSize * 0.694f, iconSize * 0.41f)
        outline.lineTo(iconSize * 0.694f, iconSize * 0.275f)
        outline.close()

        outline.moveTo(iconSize * 0.311f, iconSize * 0.095f)
        outline.quadTo(iconSize * 0.361f, iconSize * 0.127f, iconSize * 0.361f, iconSize * 0.185f)
        outline.quadTo(iconSize * 0.361f, iconSize * 0.239f, iconSize * 0.320f, iconSize * 0.248f)
        outline.quadTo(iconSize * 0.284f, iconSize * 0.244f, iconSize * 0.280f, iconSize * 0.217f)
        outline.quadTo(iconSize * 0.275f, iconSize * 0.189f, iconSize * 0.293f, iconSize * 0.167f)
        outline.quadTo(iconSize * 0.320f, iconSize * 0.136f, iconSize * 0.311f, iconSize * 0.095f)
        outline.close()

        outline.moveTo(iconSize * 0.491f, iconSize * 0.095f)
        outline.quadTo(iconSize * 0.541f, iconSize * 0.127f, iconSize * 0.541f, iconSize * 0.185f)
        outline.quadTo(iconSize * 0.541f, iconSize * 0.239f, iconSize * 0.500f, iconSize * 0.248f)
        outline.quadTo(iconSize * 0.464f, iconSize * 0.244f, iconSize * 0.460f, iconSize * 0.217f)
        outline.quadTo(iconSize * 0.455f, iconSize * 0.189f, iconSize * 0.473f, iconSize * 0.167f)
        outline.quadTo(iconSize * 0.500f, iconSize * 0.136f, iconSize * 0.491f, iconSize * 0.095f)
        outline.close()

        outline.moveTo(iconSize * 0.671f, iconSize * 0.095f)
        outline.quadTo(iconSize * 0.721f, iconSize * 0.127f, iconSize * 0.721f, iconSize * 0.185f)
        outline.quadTo(iconSize * 0.721f, iconSize * 0.239f, iconSize * 0.680f, iconSize * 0.248f)
        outline.quadTo(iconSize * 0.644f, iconSize * 0.244f, iconSize * 0.639f, iconSize * 0.217f)
        outline.quadTo(iconSize * 0.635f, iconSize * 0.189f, iconSize * 0.653f, iconSize * 0.167f)
        outline.quadTo(iconSize * 0.680f, iconSize * 0.136f, iconSize * 0.671f, iconSize * 0.095f)
        outline.close()

        // One value serves both axes. With size 100, iconSize is 88 and the offset is 6, so the
        // first point (16.72, 74.10) moves to (22.72, 80.10).
        val xOffset = (size - iconSize) * 0.5f
        outline.offset(xOffset, xOffset)

        // Detail path (border rectangle)
        detailPath.reset()
        // Built from size, not iconSize, and never offset. With size 100 it spans 5..95 with
        // corner radius 10, and the 4 px stroke covers 3..7 at each edge, inside the 0..size
        // bounds.
        detailPath.addRoundRect(RectF(size * 0.05f, size * 0.05f, size * 0.95f, size * 0.95f), size * 0.1f, size * 0.1f, Path.Direction.CCW)
        strokePaint!!.strokeWidth = size * 0.04f
    }

    override fun computeBounds() {
        scratchRect.set(0.0f, 0.0f, size, size)
    }

    override fun initPaints() {
    }
}
