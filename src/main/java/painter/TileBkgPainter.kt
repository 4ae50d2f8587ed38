/*
 * Fills the frame path with the paint when a path is given; otherwise the paint covers the
 * canvas's whole current clip.
 */
package painter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.blur.PatternBkg
import app.crop2.IntSize

/** Draws a tile (pattern) background with the paint given, inside the frame path when there is one. */
object TileBkgPainter {
    fun drawTileBkg(canvas: Canvas, bkg: PatternBkg, paint: Paint, path: Path?, size: IntSize?) {
        if (path != null) canvas.drawPath(path, paint) else canvas.drawPaint(paint)
    }
}
