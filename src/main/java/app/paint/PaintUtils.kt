/*
 * Sets a Paint's colour and shadow from ARGB longs, keeping the low 32 bits through toInt; paint
 * must not be null, since !! throws on null.
 */
package app.paint

import android.graphics.Paint

/** Paint helpers of the icon code; colours come as ARGB longs. */
object PaintUtils {
    @JvmStatic
    fun setColor(paint: Paint?, argb: Long) {
        // toInt keeps the low 32 bits, so 0xFF000000L becomes the same int as the colour constant
        // 0xFF000000.
        paint!!.color = argb.toInt()
    }

    @JvmStatic
    fun setShadowLayer(paint: Paint?, radius: Float, dx: Float, dy: Float, argb: Long) {
        paint!!.setShadowLayer(radius, dx, dy, argb.toInt())
    }
}
