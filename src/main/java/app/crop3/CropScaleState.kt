/*
 * Turns a crop rectangle into a zoom progress from 0 to maxProgress (100) for an image. A fit size
 * comes from CropSizes.sizeFor, given half of imageSize.minSide() and the crop's width-to-height
 * ratio. One axis is chosen, and progress measures how far the crop's length on that axis sits
 * between the image length and the fit length.
 */
package app.crop3

import android.graphics.Rect
import app.crop2.IntSize
import app.crop3.CropView2.CropSizes
import app.util.MathUtils

class CropScaleState(
		imgSize: IntSize,
		imgSrc: Rect
) {
	val imageSize: IntSize = IntSize(imgSize)
	val maxProgress = 100
	val fitSize: IntSize
	val fitMode: Int
	var progress: Int
	val step: Float

	init {
		val rect = Rect(imgSrc)
		val initRatio: Float = rect.width() * 1.0f / rect.height()
		val size = imageSize.minSide() / 2
		fitSize = CropSizes.sizeFor(size, initRatio)
		val widthRatio = imageSize.width * 1.0f / fitSize.width
		val heightRatio = imageSize.height * 1.0f / fitSize.height
		// The axis with the smaller image-to-fit ratio is stepped. For example, with an image
		// height of 1000 and a fit height of 200, step is 8. A crop height of 600 is 400/8 = 50
		// steps over the fit, so progress is 50. A crop equal to the fit gives 100, and one
		// spanning the image gives 0.
		if (widthRatio > heightRatio) {
			// steps along the height
			fitMode = 1
			step = (imageSize.height - fitSize.height) * 1.0f / maxProgress
			progress =
					maxProgress - MathUtils.round((rect.height() - fitSize.height) / step)
		} else {
			// steps along the width
			fitMode = 0
			step = (imageSize.width - fitSize.width) * 1.0f / maxProgress
			progress =
					maxProgress - MathUtils.round((rect.width() - fitSize.width) / step)
		}
	}
}
