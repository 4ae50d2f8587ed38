/*
 * Fills one ShapePaths glyph in the given colour. updatePath rebuilds the path at the icon's
 * current size, resetting it first because glyph functions add contours instead of replacing them.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

/**
 * Missing art: one plain solid shape (a ShapePaths glyph, built at the icon's size) filled in the
 * colour passed.
 */
open class PlaceholderIcon(color: Int, private val glyph: (Path, Float) -> Unit) : BaseIconDrawable(color) {
    private val path = Path()

    override fun updatePath() {
        path.reset()
        glyph(path, size)
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
    }
}
