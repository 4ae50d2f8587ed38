/*
 * Background of type 0 that keeps one color source, either a preset gradient or a solid color. It
 * changes that source in place when the kind matches and replaces it otherwise. mColor must be
 * assigned before any method reads it.
 */
package app.blur

import ui.shape.ColorSource
import app.palette.GradientPalette
import ui.gradient.GradientShapeBase
import ui.gradient.ShapeGradient
import ui.gradient.SolidColorShape

/**
 * Gradients, Solid color | 渐变界面，纯色界面
 * */
class ColorBkg : BkgStyle() {

  lateinit var mColor: ColorSource

  fun getColor() = mColor

  ///////////////////////////////////////////////////////////////////////////////////////////
  override val type = 0


  override fun release() {}

  ///////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * @return false if the gradient already has [styleId], else true
   */
  fun updateColor(viewW: Float, viewH: Float, styleId: Int): Boolean {
    // Shape type 2 is treated as a ShapeGradient; any other kind is replaced by a new gradient
    // built for the view size, which counts as a change.
    if (mColor.shapeType == 2) {
      val gradient = mColor as ShapeGradient

      if (gradient.styleId != styleId) {
        gradient.styleId = styleId
        gradient.stops = GradientPalette.getPresetStops(styleId).stops

        // adjust degree state | 调整角度状态
        val angleState = gradient.angleState
        val ah = angleState.value as GradientShapeBase.AngleHolder
        // A rotated gradient is reset to 0 degrees and its endpoints are refitted to the view, so
        // the new preset starts unrotated.
        if (ah.degrees != 0) {
          (angleState.value as GradientShapeBase.AngleHolder).degrees = 0
          gradient.fillEndpoints(gradient.getEndpoints(), viewW, viewH)
        }

        // build gradient
        gradient.buildGradient()
      } else {
        return false
      }//if (gradient.styleId != styleId)
    } else {
      mColor = ShapeGradient(styleId, viewW, viewH)
    }//if (mColor.kind == 2)

    return true
  }//updateColor

  fun setSolidColor(color: Int) {
    // Type 0 is a SolidColorShape, recolored in place.
    if (mColor.shapeType == 0) {
      (this.mColor as SolidColorShape).color = color
    } else {
      this.mColor = SolidColorShape(color)
    }
  }


}
