/*
 * Draws a rounded-square badge with one of twelve glyphs inside, picked by variant. The
 * constructor fixes the badge colour, or adds drop shadows when not filled. buildPaths builds the
 * frame and a centred glyph from size. drawContent strokes the frame, fills it only when filled,
 * then fills the glyph. fillPaint is shared between the frame and glyph fills, so its colour is
 * set again before each use.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.paint.PaintUtils
import app.dialog.ShapePaths

class BadgeIcon2(
    private val variant: Int,
    private val filled: Boolean
) : BaseIconDrawable() {
    private val outerPath = Path()
    private val innerPath = Path()
    /**
     * This is the default badge colour. It is kept when filled is true and variant is outside
     * 0..11.
     */
    private var fillColor = 0xFFCC0000

    init {
        // Unfilled badges get a one-pixel offset shadow on both paints in place of a coloured
        // body.
        if (!filled) {
            strokePaint.setShadowLayer(1.0f, 1.0f, 1.0f, 0xFF000000.toInt())
            fillPaint.setShadowLayer(1.0f, 1.0f, 1.0f, 0xFF000000.toInt())
        } else {
            // The same colour maps to more than one variant: 3 and 8 share one, and 2 and 9 share
            // another.
            fillColor = when (variant) {
                0 -> 0xFFAA0000
                1 -> 0xFFF9B021
                2 -> 0xFFF2C600
                3 -> 0xFF398A25
                4 -> 0xFF314E8A
                5 -> 0xFF862897
                6 -> 0xFFA34187
                7 -> 0xFF785229
                8 -> 0xFF398A25
                9 -> 0xFFF2C600
                10 -> 0xFF609CCC
                11 -> 0xFFCC0000
                else -> fillColor
            }
        }
    }

    override fun buildPaths() {
        val leafPath = outerPath
        leafPath.reset()
        val b = size
        // The frame is inset 5% on each side, with corner radii of 10% of size.
        leafPath.addRoundRect(
            RectF(b * 0.05f, b * 0.05f, b * 0.95f, b * 0.95f),
            size * 0.1f,
            size * 0.1f,
            Path.Direction.CCW
        )
        strokePaint.setStrokeWidth(size * 0.04f)

        // The glyph is built at 84% of size and centred by half the leftover margin. For example,
        // size 100 gives an 84 px glyph and padding of 8 px on each side.
        val iconSize = size * 0.84f
        val paddingValue = (size - iconSize) * 0.5f
        val symbolPath = innerPath
        symbolPath.reset()
        // A variant outside 0..11 leaves innerPath empty, so only the frame is drawn.
        when (variant) {
            0 -> ShapePaths.GlyphPaths.makeLoopPath(symbolPath, iconSize)
            1 -> ShapePaths.GlyphPaths.makeCrestPath(symbolPath, iconSize)
            2 -> ShapePaths.GlyphPaths.makeFrameGlyphPath(symbolPath, iconSize)
            3 -> ShapePaths.GlyphPaths.makeSwoopPath(symbolPath, iconSize)
            4 -> ShapePaths.GlyphPaths.makeSpiralPath(symbolPath, iconSize)
            5 -> ShapePaths.GlyphPaths.makeTorchPath(symbolPath, iconSize)
            6 -> ShapePaths.GlyphPaths.makeClipPath(symbolPath, iconSize)
            7 -> ShapePaths.GlyphPaths.makeBladePath(symbolPath, iconSize)
            8 -> ShapePaths.GlyphPaths.makeSealPath(symbolPath, iconSize)
            9 -> ShapePaths.GlyphPaths.makeCurlPath(symbolPath, iconSize)
            10 -> ShapePaths.GlyphPaths.makeWeavePath(symbolPath, iconSize)
            11 -> ShapePaths.GlyphPaths.makeKnotPath(symbolPath, iconSize)
        }
        symbolPath.offset(paddingValue, paddingValue)
    }

    override fun computeBounds() {
        val drawRect = scratchRect
        val b = size
        drawRect.set(0.0f, 0.0f, b, b)
    }

    override fun drawContent(canvas: Canvas) {
        if (filled) {
            PaintUtils.setColor(fillPaint, fillColor)
            canvas.drawPath(outerPath, fillPaint)
        }
        canvas.drawPath(outerPath, strokePaint)
        // Because fillPaint keeps this colour after the draw, a filled badge must set fillColor
        // again before filling the frame on the next draw.
        PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
        canvas.drawPath(innerPath, fillPaint)
    }

    override fun initPaints() {
    }
}
