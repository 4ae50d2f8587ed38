package app.crop2

import android.graphics.PointF
import android.graphics.RectF

/**
 * Holds the bounds, draw point, and start and end x of a measured string.
 */
class StringBoundsInfo {
	val bounds: RectF
	val drawPoint: PointF
	var startX: Float
	var endX: Float
	
	constructor() {
		bounds = RectF()
		drawPoint = PointF()
		endX = 0f
		startX = 0f
	}
	
	/**
	 * Copies bounds and drawPoint, so later changes to the arguments do not reach this object.
	 */
	constructor(_bounds: RectF, _drawPoint: PointF, _startX: Float, _endX: Float) {
		bounds = RectF(_bounds)
		drawPoint = PointF(_drawPoint.x, _drawPoint.y)
		startX = _startX
		endX = _endX
	}
	
	constructor(src: StringBoundsInfo) {
		bounds = RectF(src.bounds)
		drawPoint = PointF(src.drawPoint.x, src.drawPoint.y)
		startX = src.startX
		endX = src.endX
	}
	
	fun offset(dx: Float, dy: Float) {
		bounds.offset(dx, dy)
		drawPoint.offset(dx, dy)
		endX += dx
		startX += dx
	}
}
