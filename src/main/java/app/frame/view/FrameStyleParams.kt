/*
 * Bundles a scale info, a color background and a rectangular frame shape, exposing the latter two
 * as BkgStyle and PathShape, with fixed offset and vignette constants.
 */
package app.frame.view

import app.blur.BkgStyle
import app.blur.ColorBkg
import app.crop2.ScaleInfo
import app.shape3.PathShape
import app.shape3.RectPathShape

class FrameStyleParams(
	val shapeStyle: ScaleInfo,
	bkgStyle: ColorBkg,
	frameStyle: RectPathShape
) {
	val bkgStyle: BkgStyle = bkgStyle
	val frameStyle: PathShape = frameStyle
	val offsetX: Float = 0f
	val vignetteRatio = 0.12f
	val vignetteDecay = 0.15f
	val vignetteAlpha = 25
	val vignetteStyle = 0
}
