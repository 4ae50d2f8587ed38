/*
 * Holds stateless helpers shared by icon and editor code; e borrows the caller's Paint, changing
 * its shader and colour for one draw and clearing the shader before returning.
 */
package com.google.android.gms.internal.ads

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.blur.ColorBkg
import app.crop2.IntSize
import ui.gradient.GradientShapeBase
import ui.gradient.SolidColorShape
import androidx.lifecycle.g0_2

/** Layout and background helpers of the icon and editor code. */
object b_2 {
    /** The six-cell free-line layouts by index; index 1 and unknown ones give two rows of three. */
    @JvmStatic
    fun q(index: Int): lp = when (index) {
        // Each number is one row's cell count: 2, 2, 2 is three rows of two, six cells like the
        // default 3, 3.
        2 -> g0_2.rowsLayout(2, 2, 2)
        3 -> g0_2.rowsLayout(1, 2, 3)
        else -> g0_2.rowsLayout(3, 3)
    }

    /** The item layout of a single image: one item in the middle of the bounds, at full scale, unrotated. */
    @JvmStatic
    fun o(size: IntSize, scale: Float, density: Float): ArrayList<app.sticker.StickerItem> =
        arrayListOf(app.sticker.StickerItem(size, scale, density, android.graphics.PointF(0.5f, 0.5f), 1.0f, 0))

    /** Draws a colour background (solid colour or gradient) inside the path, or over the whole canvas. */
    @JvmStatic
    fun e(canvas: Canvas, bkg: ColorBkg, paint: Paint, path: Path?, size: IntSize?) {
        // A colour that is neither kind matches no branch and draws with whatever colour and
        // shader the paint already had.
        when (val c = bkg.getColor()) {
            is SolidColorShape -> { paint.shader = null; paint.color = c.color }
            is GradientShapeBase -> paint.shader = c.gradient
        }
        if (path != null) canvas.drawPath(path, paint) else canvas.drawPaint(paint)
        // Cleared so a gradient set above does not carry into the caller's later draws with this
        // paint.
        paint.shader = null
    }
}

