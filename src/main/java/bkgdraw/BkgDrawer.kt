/*
 * Fills with the given paint, inside the frame path when there is one and otherwise across the
 * canvas's whole clip.
 */
package bkgdraw

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.blur.GradientBkg

/** Draws a gradient background with the paint given, inside the frame path when there is one. */
object BkgDrawer {
    fun drawGradient(canvas: Canvas, bkg: GradientBkg, paint: Paint, path: Path?, minSide: Int) {
        if (path != null) canvas.drawPath(path, paint) else canvas.drawPaint(paint)
    }
}
