package com.google.android.gms.internal.ads

import android.graphics.Paint

/** Paint helpers of the icon code; colours come as ARGB longs. */
object b_2 {
    @JvmStatic
    fun h(paint: Paint?, argb: Long) {
        paint!!.color = argb.toInt()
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
