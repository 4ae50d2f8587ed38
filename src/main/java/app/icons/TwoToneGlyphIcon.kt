/*
 * Draws a glyph twice: first in fillColor shifted one pixel right and down, then in strokeColor at
 * its normal place, which leaves a dark edge. buildPaths builds three paths in units of half the
 * size and stores two offsets. drawPaths uses those offsets to put the outer path in the top half
 * and the inner and base paths in the bottom half. Both offsets start at zero, so drawContent
 * depends on buildPaths having run first.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path

class TwoToneGlyphIcon : BaseIconDrawable() {
    val outerPath = Path()
    val innerPath = Path()
    val baseOutline = Path()
    /**
     * Vertical shift for the lower half of the glyph, set to half of size.
     */
    var scale2 = 0.0f
    /**
     * Horizontal shift that centers the glyph. For size 100 it is 25, and x values between 0.07r
     * and 0.969r land between 28.5 and 73.45, inside the 25 to 75 range set in computeBounds.
     */
    var offsetX9 = 0.0f
    /**
     * Packed ARGB ints: -0x1000000 is opaque black and -0x1 is opaque white, so the shifted pass
     * is black and the top pass is white.
     */
    var fillColor = -0x1000000
    var strokeColor = -0x1

    override fun initPaints() {}

    override fun buildPaths() {
        val s = size
        // Every coordinate is a fraction of r = size / 2. For size 100 the first point (0.34r,
        // 0.073r) is (17, 3.65) before the offsets are applied.
        val r = s * 0.5f
        scale2 = r
        offsetX9 = s * 0.25f
        outerPath.reset()
        outerPath.moveTo(r * 0.34f, r * 0.073f)
        outerPath.quadTo(r * 0.276f, r * 0.16f, r * 0.4f, r * 0.16f)
        outerPath.cubicTo(r * 0.578f, r * 0.153f, r * 0.634f, r * (-0.018f), r * 0.766f, r * 0.163f)
        outerPath.cubicTo(r * 0.667f, r * 0.122f, r * 0.499f, r * 0.232f, r * 0.323f, r * 0.201f)
        outerPath.quadTo(r * 0.218f, r * 0.18f, r * 0.34f, r * 0.073f)
        outerPath.close()
        // Each moveTo after close() starts a separate subpath, so outerPath holds five separate
        // pieces that one drawPath call fills.
        outerPath.moveTo(r * 0.308f, r * 0.457f)
        outerPath.quadTo(r * 0.189f, r * 0.409f, r * 0.298f, r * 0.283f)
        outerPath.quadTo(r * 0.252f, r * 0.428f, r * 0.405f, r * 0.335f)
        outerPath.cubicTo(r * 0.333f, r * 0.414f, r * 0.389f, r * 0.479f, r * 0.308f, r * 0.457f)
        outerPath.close()
        outerPath.moveTo(r * 0.673f, r * 0.261f)
        outerPath.cubicTo(r * 0.744f, r * 0.267f, r * 0.892f, r * 0.338f, r * 0.592f, r * 0.462f)
        outerPath.cubicTo(r * 0.678f, r * 0.407f, r * 0.705f, r * 0.329f, r * 0.669f, r * 0.263f)
        outerPath.close()
        outerPath.moveTo(r * 0.07f, r * 0.508f)
        outerPath.quadTo(r * 0.204f, r * 0.556f, r * 0.768f, r * 0.475f)
        outerPath.quadTo(r * 0.864f, r * 0.439f, r * 0.95f, r * 0.544f)
        outerPath.cubicTo(r * 0.77f, r * 0.518f, r * 0.398f, r * 0.565f, r * 0.2f, r * 0.595f)
        outerPath.quadTo(r * 0.139f, r * 0.59f, r * 0.074f, r * 0.512f)
        outerPath.close()
        outerPath.moveTo(r * 0.438f, r * 0.23f)
        outerPath.quadTo(r * 0.556f, r * 0.231f, r * 0.547f, r * 0.42f)
        outerPath.lineTo(r * 0.542f, r * 0.774f)
        outerPath.quadTo(r * 0.554f, r * 0.854f, r * 0.468f, r * 0.932f)
        outerPath.cubicTo(r * 0.469f, r * 0.888f, r * 0.495f, r * 0.829f, r * 0.467f, r * 0.713f)
        outerPath.cubicTo(r * 0.467f, r * 0.468f, r * 0.497f, r * 0.308f, r * 0.43f, r * 0.23f)
        outerPath.close()
        innerPath.reset()
        innerPath.moveTo(r * 0.245f, r * 0.282f)
        innerPath.quadTo(r * 0.27f, r * 0.356f, r * 0.207f, r * 0.44f)
        innerPath.quadTo(r * 0.268f, r * 0.598f, r * 0.311f, r * 0.43f)
        innerPath.quadTo(r * 0.53f, r * 0.309f, r * 0.708f, r * 0.31f)
        innerPath.quadTo(r * 0.68f, r * 0.45f, r * 0.614f, r * 0.503f)
        innerPath.quadTo(r * 0.731f, r * 0.463f, r * 0.803f, r * 0.365f)
        innerPath.quadTo(r * 0.786f, r * 0.299f, r * 0.731f, r * 0.273f)
        innerPath.quadTo(r * 0.553f, r * 0.269f, r * 0.299f, r * 0.372f)
        innerPath.quadTo(r * 0.292f, r * 0.325f, r * 0.244f, r * 0.282f)
        innerPath.close()
        innerPath.moveTo(r * 0.375f, r * 0.123f)
        innerPath.quadTo(r * 0.485f, r * 0.089f, r * 0.558f, r * 0.146f)
        innerPath.quadTo(r * 0.632f, r * 0.212f, r * 0.519f, r * 0.218f)
        innerPath.lineTo(r * 0.444f, r * 0.273f)
        innerPath.quadTo(r * 0.505f, r * 0.155f, r * 0.377f, r * 0.124f)
        innerPath.close()
        innerPath.moveTo(r * 0.425f, r * 0.438f)
        innerPath.quadTo(r * 0.416f, r * 0.552f, r * 0.328f, r * 0.71f)
        innerPath.cubicTo(r * 0.263f, r * 0.841f, r * 0.643f, r * 0.846f, r * 0.7f, r * 0.891f)
        innerPath.cubicTo(r * 0.735f, r * 0.93f, r * 0.933f, r * 0.941f, r * 0.774f, r * 0.849f)
        innerPath.quadTo(r * 0.686f, r * 0.82f, r * 0.435f, r * 0.779f)
        innerPath.cubicTo(r * 0.318f, r * 0.744f, r * 0.429f, r * 0.653f, r * 0.442f, r * 0.537f)
        innerPath.quadTo(r * 0.459f, r * 0.472f, r * 0.428f, r * 0.437f)
        innerPath.close()
        innerPath.moveTo(r * 0.555f, r * 0.532f)
        innerPath.quadTo(r * 0.479f, r * 0.807f, r * 0.265f, r * 0.886f)
        innerPath.cubicTo(r * 0.475f, r * 0.895f, r * 0.689f, r * 0.604f, r * 0.554f, r * 0.531f)
        innerPath.close()
        // baseOutline gets the same offsets as innerPath, so its start at 0.615r is drawn at about
        // 0.81 of size.
        baseOutline.reset()
        baseOutline.moveTo(r * 0.09f, r * 0.615f)
        baseOutline.quadTo(r * 0.18f, r * 0.615f, r * 0.749f, r * 0.54f)
        baseOutline.cubicTo(r * 0.851f, r * 0.511f, r * 0.969f, r * 0.613f, r * 0.853f, r * 0.622f)
        baseOutline.cubicTo(r * 0.709f, r * 0.577f, r * 0.518f, r * 0.576f, r * 0.268f, r * 0.654f)
        baseOutline.quadTo(r * 0.188f, r * 0.692f, r * 0.09f, r * 0.615f)
        baseOutline.close()
    }

    override fun drawContent(canvas: Canvas) {
        // First pass is offset by one pixel, then the glyph is drawn again on top
        canvas.save()
        canvas.translate(1.0f, 1.0f)
        // The color is set before each pass because both passes share fillPaint.
        fillPaint.color = fillColor
        drawPaths(canvas)
        // Restoring here undoes the one-pixel shift and the translations made by drawPaths, so the
        // second pass starts from the original origin.
        canvas.restore()
        fillPaint.color = strokeColor
        drawPaths(canvas)
    }

    /**
     * The translations add up. outerPath gets only offsetX9, while innerPath and baseOutline get
     * both offsetX9 and scale2. This method does not save or restore, so its shifts stay on the
     * canvas after it returns.
     */
    fun drawPaths(canvas: Canvas) {
        canvas.translate(offsetX9, 0.0f)
        canvas.drawPath(outerPath, fillPaint)
        // For size 100 this moves the later paths down 50, so an inner point at 0.941r (47.05) is
        // drawn at y = 97.05.
        canvas.translate(0.0f, scale2)
        canvas.drawPath(innerPath, fillPaint)
        canvas.drawPath(baseOutline, fillPaint)
    }

    override fun computeBounds() {
        getScratchRect().set(size * 0.25f, 0.0f, size * 0.75f, size)
    }

    override fun getPaintStyles(): IntArray = intArrayOf(1)
}
