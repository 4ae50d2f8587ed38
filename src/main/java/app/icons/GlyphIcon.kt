/*
 * Draws one of twelve glyph paths, chosen by shapeType and filled with a shadowed fillPaint.
 * buildPaths asks ShapePaths for a glyph sized 0.9 × size and then shifts it to the centre.
 * computeBounds reports a rectangle that depends on the glyph type.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths

/**
 * Icon drawn from one of several predefined glyph paths.
 */
class GlyphIcon(
    /** Glyph variant (0–11) */
    private val shapeType: Int
) : BaseIconDrawable() {

    private val glyphPath = Path()

    override fun getPaintStyles(): IntArray = intArrayOf(1)
    override fun initPaints() {
        fillPaint.setShadowLayer(1f, 1f, 1f, 0xFF000000.toInt())
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(glyphPath, fillPaint)
    }

    override fun buildPaths() {
        val s = size * 0.9f
        val half = (size - s) * 0.5f
        glyphPath.reset()
        // A shapeType outside 0–11 matches no branch, which leaves glyphPath empty after the
        // reset, so nothing is drawn.
        when (shapeType) {
            0 -> ShapePaths.GlyphPaths.makeLoopPath(glyphPath, s)
            1 -> ShapePaths.GlyphPaths.makeCrestPath(glyphPath, s)
            2 -> ShapePaths.GlyphPaths.makeFrameGlyphPath(glyphPath, s)
            3 -> ShapePaths.GlyphPaths.makeSwoopPath(glyphPath, s)
            4 -> ShapePaths.GlyphPaths.makeSpiralPath(glyphPath, s)
            5 -> ShapePaths.GlyphPaths.makeTorchPath(glyphPath, s)
            6 -> ShapePaths.GlyphPaths.makeClipPath(glyphPath, s)
            7 -> ShapePaths.GlyphPaths.makeBladePath(glyphPath, s)
            8 -> ShapePaths.GlyphPaths.makeSealPath(glyphPath, s)
            9 -> ShapePaths.GlyphPaths.makeCurlPath(glyphPath, s)
            10 -> ShapePaths.GlyphPaths.makeWeavePath(glyphPath, s)
            11 -> ShapePaths.GlyphPaths.makeKnotPath(glyphPath, s)
        }
        // Shifting by half the leftover margin centres the glyph: size 100 gives s = 90 and an
        // offset of 5 on both axes.
        glyphPath.offset(half, half)
    }

    override fun computeBounds() {
        // For size 100, types 0, 1, 3, 6 and 8 give (10, 15, 90, 85), and type 10 gives the
        // flatter (10, 25, 90, 75). Any other shapeType leaves scratchRect as it was.
        when (shapeType) {
            0, 1, 3, 6, 8 -> scratchRect.set(size * 0.1f, size * 0.15f, size * 0.9f, size * 0.85f)
            2, 4, 5, 7, 9, 11 -> scratchRect.set(size * 0.15f, size * 0.15f, size * 0.85f, size * 0.85f)
            10 -> scratchRect.set(size * 0.1f, size * 0.25f, size * 0.9f, size * 0.75f)
        }
    }
}
