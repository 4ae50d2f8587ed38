/*
 * Draws a circle marker whose look depends on the constructor's type. Type 1 sets only the stroke
 * colour and draws a single circle. Type 0 also draws an inner filled circle of the same colour.
 * updatePath sets the radii, which drawIcon reads.
 */
package app.icons2

import android.graphics.Canvas
import app.paint.PaintUtils

class DotIcon(type: Int) : TypedIcon(type) {
	private var fillRadius = 0f
	private var strokeRadius = 0f

	init {
		if (this.type == 1) {
			PaintUtils.setColor(strokePaint!!, 0xFF777777)
		} else {
			PaintUtils.setColor(strokePaint!!, 0xFF64AA45)
			PaintUtils.setColor(fillPaint!!, 0xFF64AA45)
		}
	}

	override fun drawIcon(canvas: Canvas) {
		// The outer circle uses fillRadius (0.2·size) with strokePaint. The inner circle uses
		// strokeRadius (0.12·size) with fillPaint.
		canvas.drawCircle(centerX, centerY, fillRadius, strokePaint!!)
		if (type == 0) {
			canvas.drawCircle(centerX, centerY, strokeRadius, fillPaint!!)
		}
	}

	override fun updatePath() {
		fillRadius = 0.2f * size
		strokeRadius = 0.12f * size
		strokePaint!!.strokeWidth = 0.04f * size
	}
}
