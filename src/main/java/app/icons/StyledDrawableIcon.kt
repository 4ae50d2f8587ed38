/*
 * Extends StyledShape by drawing a ShadowedGlyph over the parent's shape. After the parent builds
 * its paths, the glyph's bounds are sized to the icon. The constructor picks the glyph color and
 * scale from the mode that PaintMode.getMode returns for the style.
 */
package app.icons

import android.graphics.Canvas
import app.util.MathUtils
import solver.rows.PaintMode

/**
 * A styled shape with a glyph drawn over it; the glyph's scale depends on the style.
 */
class StyledDrawableIcon(style: Int) : StyledShape(style) {
    private val shapeDrawable = ShadowedGlyph()

    init {
        // Modes 0, 1 to 2, and 3 give scales 0.55, 0.5 and 0.45. Any other mode leaves the glyph's
        // own defaults.
        when (PaintMode.getMode(style)) {
            0 -> {
                shapeDrawable.foregroundColor = 0xFFFFD000.toInt()
                shapeDrawable.scale = 0.55f
            }
            1, 2 -> {
                shapeDrawable.foregroundColor = 0xFFFFD000.toInt()
                shapeDrawable.scale = 0.5f
            }
            3 -> {
                shapeDrawable.foregroundColor = 0xFFFFD000.toInt()
                shapeDrawable.scale = 0.45f
            }
        }
    }

    override fun buildPaths() {
        super.buildPaths()
        val size = MathUtils.toPixels(size)
        // setBounds takes integers, so the converted size is used rather than the float size.
        shapeDrawable.setBounds(0, 0, size, size)
    }

    override fun drawContent(canvas: Canvas) {
        // The parent shape is drawn first, so the glyph lands on top.
        super.drawContent(canvas)
        shapeDrawable.draw(canvas)
    }
}
