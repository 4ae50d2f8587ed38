package app.crop2

import android.graphics.PointF
import android.graphics.RectF

/**
 * Holds the bounds, draw point and base coordinates of a measured string.
 */
class StringBoundsInfo {
	val bounds: RectF
	val drawPoint: PointF
	var baseY: Float
	var baseX: Float
	
	constructor() {
		bounds = RectF()
		drawPoint = PointF()
		baseX = 0f
		baseY = 0f
	}
	
	/**
	 * Copies bounds and drawPoint, so later changes to the arguments do not reach this object.
	 * Note that _baseY comes before _baseX.
	 */
	constructor(_bounds: RectF, _drawPoint: PointF, _baseY: Float, _baseX: Float) {
		bounds = RectF(_bounds)
		drawPoint = PointF(_drawPoint.x, _drawPoint.y)
		baseY = _baseY
		baseX = _baseX
	}
	
	constructor(src: StringBoundsInfo) {
		bounds = RectF(src.bounds)
		drawPoint = PointF(src.drawPoint.x, src.drawPoint.y)
		baseY = src.baseY
		baseX = src.baseX
	}
	
	fun offset(dx: Float, dy: Float) {
		bounds.offset(dx, dy)
		drawPoint.offset(dx, dy)
		baseX += dx
		// Both bases are x positions (TextSticker stores where the trimmed text starts and ends).
		baseY += dx
	}
}
