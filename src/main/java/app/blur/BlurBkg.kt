package app.blur

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import app.dialog.ImageBlur
import kotlin.math.roundToInt

/**
 * Background made of a blurred image | 模糊图像背景
 *
 * | 名称 | 作用 |
 * | --- | --- |
 * | source | 存储运算用原始图像 |
 * | blurred | 模糊过了的图像 |
 *
 * */
class BlurBkg(

    /**
     * Original bitmap as source | 运算用原始图像
     * */
    val source: Bitmap,

    outSizeRadio: Float
): BkgStyle() {

  /**
   * Centered part of the source with the output ratio | 与输出比例一致的居中裁剪区域
   * */
  val cropRect = Rect()
  /**
   * Blurred copy of [source] | [source]的模糊图像
   * */
  val blurred = run {
    // Blurred once at construction. A null result from blurBitmap throws here.
    ImageBlur.blurBitmap(1f, 50, source)!!
  }
  val maxValue = 50
  var progress = 0
  /**
   * 0 at start, since progress starts at 0. AlphaSeekListener keeps it in step with progress.
   */
  var alpha = (progress * 255 / maxValue.toFloat()).roundToInt()
  val tint : Tint

  ///////////////////////   methods   ///////////////////////

  override val type = 3

  /**
   * Recycles both bitmaps, so this background cannot be drawn after release.
   */
  override fun release() {
    blurred.recycle()
    source.recycle()
  }

  ///////////////////////   classes   ///////////////////////

  interface BlurBkgContainer {
    fun getSelectedBlurImgBkg(): BlurBkg?
  }

  class Tint {
    /**
     * from -120(black) to 120(white), 0 means do nothing
     * */
    var strength = 0
      private set

    var argb = -1
      private set

    init {
      changeStrength(0)
    }

    fun changeStrength(strength: Int) {
      // Clamps to -120..120. For example, 200 becomes 120 and -300 becomes -120.
      val intValue = when {
        -120 >= strength -> -120
        120 <= strength -> 120
        else -> strength
      }

      this.strength = intValue

      // Positive strength overlays white at that alpha, and negative overlays black. 0 gives a
      // fully transparent colour.
      argb = if (intValue >= 0) {
        Color.argb(intValue, 255, 255, 255)
      } else {
        Color.argb(-intValue, 0, 0, 0)
      }
    }
  }

  /**
   * outSizeRadio: width / height
   * */
  init {
    val maxSizeRect = Rect()

    // crop the source to the output ratio, keeping it centered
    // 按输出比例裁剪原始图像，保持居中
    source.run {
      val bitmapW = width
      val bitmapH = height

      // crop rect
      var cropL = 0
      var cropT = 0
      var cropW = bitmapW
      var cropH = bitmapH
      val cropBitmapRadio = cropW * 1f / cropH
      // Example: a 400x300 source with ratio 1.0 gives cropW 300 and cropL 50. A 300x400 source
      // gives cropH 300 and cropT 50.
      if (cropBitmapRadio  > outSizeRadio ) { // cut left and right side
        cropW = (outSizeRadio  * cropH).toInt()
        cropL = (bitmapW - cropW) / 2
      } else { // cut top and bottom side
        cropH = (cropW / outSizeRadio ).toInt()
        cropT = (bitmapH - cropH) / 2
      }
      maxSizeRect.set(cropL, cropT, cropL + cropW, cropT + cropH)

      cropRect.set(maxSizeRect)
    }

    tint = Tint()
  }
}
