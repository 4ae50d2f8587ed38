package com.google.android.gms.internal.ads

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.blur.ColorBkg
import app.crop2.IntSize
import ui.gradient.GradientShapeBase
import ui.gradient.SolidColorShape
import androidx.lifecycle.g0_2

/** Paint helpers of the icon code; colours come as ARGB longs. */
object b_2 {
    /** The six-cell free-line layouts by index; index 1 and unknown ones give two rows of three. */
    @JvmStatic
    fun q(index: Int): lp = when (index) {
        2 -> g0_2.rowsLayout(2, 2, 2)
        3 -> g0_2.rowsLayout(1, 2, 3)
        else -> g0_2.rowsLayout(3, 3)
    }

    /** The item layout of a single image: one item in the middle of the bounds, at full scale, unrotated. */
    @JvmStatic
    fun o(size: IntSize, scale: Float, density: Float): ArrayList<app.sticker.StickerItem> =
        arrayListOf(app.sticker.StickerItem(size, scale, density, android.graphics.PointF(0.5f, 0.5f), 1.0f, 0))

    @JvmStatic
    fun h(paint: Paint?, argb: Long) {
        paint!!.color = argb.toInt()
    }

    /** Draws a colour background (solid colour or gradient) inside the path, or over the whole canvas. */
    @JvmStatic
    fun e(canvas: Canvas, bkg: ColorBkg, paint: Paint, path: Path?, size: IntSize?) {
        when (val c = bkg.getColor()) {
            is SolidColorShape -> { paint.shader = null; paint.color = c.color }
            is GradientShapeBase -> paint.shader = c.gradient
        }
        if (path != null) canvas.drawPath(path, paint) else canvas.drawPaint(paint)
        paint.shader = null
    }

    @JvmStatic
    fun l(paint: Paint?, radius: Float, dx: Float, dy: Float, argb: Long) {
        paint!!.setShadowLayer(radius, dx, dy, argb.toInt())
    }
}

fun Paint.h(argb: Long) = b_2.h(this, argb)

object PaintUtils {
    fun setColor(paint: Paint?, argb: Long) = b_2.h(paint, argb)
}
