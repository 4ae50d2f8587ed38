/*
 * Three white icons, each drawing one glyph path from ShapePaths; applyColor recolours both the
 * fill and the stroke paint and returns the same drawable, so a factory can chain the call.
 */
package app.styleicons

import android.graphics.Color
import android.graphics.Path
import app.dialog.ShapePaths
import app.icons2.BaseIconDrawable
import app.icons2.PlaceholderIcon

// The three style icons of IconFactory. Their art is missing: plain placeholder shapes.

open class StyleGlyphIcon(glyph: (Path, Float) -> Unit) : PlaceholderIcon(Color.WHITE, glyph) {
    /** Paints the icon in the colour given; returns it for the factory. */
    fun applyColor(color: Int): BaseIconDrawable = apply {
        // Either paint may be null, and a null paint is skipped.
        fillPaint?.color = color
        strokePaint?.color = color
    }
}

class IconStyle0 : StyleGlyphIcon(ShapePaths::makeSquarePath)
class IconStyle1 : StyleGlyphIcon(ShapePaths::makeDotGlyphPath)
class IconStyle2 : StyleGlyphIcon(ShapePaths::makeTrianglePath)
