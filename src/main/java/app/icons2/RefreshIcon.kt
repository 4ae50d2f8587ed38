/*
 * Builds one closed path shaped as a curved band ending in an arrowhead. drawIcon fills the path,
 * then strokes the same path in white to outline it.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.paint.PaintUtils

class RefreshIcon : BaseIconDrawable(0xFFFFFFFF.toInt()) {
	private val pathHolder : Path by lazy {
		Path()
	}

	val path : Path
		get() = pathHolder

	override fun onInit() {
		PaintUtils.setColor(strokePaint!!, 0xFFFFFFFF)
		PaintUtils.setColor(fillPaint!!, 0xAAAA0000)
	}

	override fun drawIcon(canvas: Canvas) {
		canvas.drawPath(path, fillPaint!!)
		canvas.drawPath(path, strokePaint!!)
	}

	override fun updatePath() {
		path.reset()
		path.moveTo(0.5f * size, 0.66f * size)
		// The inner arc starts at 90°, the bottom point (0.5, 0.66), which matches the moveTo
		// point, so no joining segment is added. It sweeps 270° and ends at (0.66, 0.5).
		path.arcTo(RectF(0.34f * size, 0.34f * size, 0.66f * size, 0.66f * size), 90f, 270f)
		path.lineTo(0.56f * size, 0.5f * size)
		path.lineTo(0.73f * size, 0.65f * size)
		path.lineTo(0.9f * size, 0.5f * size)
		path.lineTo(0.8f * size, 0.5f * size)
		// The outer arc starts at 0°, which is (0.8, 0.5), the previous point. It sweeps −260° and
		// ends near (0.45, 0.80), and close() then joins it back to the inner start.
		path.arcTo(RectF(0.2f * size, 0.2f * size, 0.8f * size, 0.8f * size), 0f, -260f)
		path.close()
		strokePaint!!.strokeWidth = 0.03f * size
	}
}
