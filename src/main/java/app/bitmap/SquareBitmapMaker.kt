/*
 * Builds a square RGB_565 bitmap whose side is a tenth of the given width, rounded, and passes a
 * canvas drawing on it to g0_2.d.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.lifecycle.g0_2
import app.util.MathUtils

object SquareBitmapMaker {
  private val BK_PAINT by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply {style = Paint.Style.FILL}}
  private val FR_PAINT by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply {style = Paint.Style.STROKE}}

  const val ZERO = 0

  @JvmStatic
  fun createSquareBitmap(w_api:Int):Bitmap {
    // For example, a width of 1080 gives 108.0 before rounding, so the bitmap is 108 by 108
    // pixels.
    val length = MathUtils.roundToInt(w_api*0.1f)
    return Bitmap.createBitmap(length, length, Bitmap.Config.RGB_565).also {
      g0_2.d(Canvas(it), 4294967295L)
    }
  }
}
