/*
 * Draws a slanted bar outline over a filled shape whose coordinates are all fractions of the
 * inherited size, so the drawing scales with the bounds. updatePath rebuilds two persistent paths.
 * bodyPath is filled first, then accentPath is stroked on top of it.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class CartIcon : BaseIconDrawable(0xFFFFFFFF.toInt()) {
	private val accentPaths : Path by lazy {
		Path()
	}
	private val bodyPaths : Path by lazy {
		Path()
	}

	val accentPath : Path
		get() = accentPaths

	val bodyPath : Path
		get() = bodyPaths

	override fun drawIcon(canvas: Canvas) {
		canvas.drawPath(bodyPath, fillPaint!!)
		canvas.drawPath(accentPath, strokePaint!!)
	}

	/**
	 * Each path is reset first because the lazy Path objects persist between calls, and new
	 * segments would otherwise pile up on old ones. Both quadrilaterals start at (0.1, 0.84), but
	 * the accent runs further, to (0.69, 0.37), so its outline extends past the filled body bar.
	 */
	override fun updatePath() {
		strokePaint!!.strokeWidth = 0.03f * size
		accentPath.reset()
		accentPath.moveTo(0.1f * size, 0.84f * size)
		accentPath.lineTo(0.16f * size, 0.9f * size)
		accentPath.lineTo(0.69f * size, 0.37f * size)
		accentPath.lineTo(0.63f * size, 0.31f * size)
		accentPath.close()

		bodyPath.reset()
		bodyPath.moveTo(0.1f * size, 0.84f * size)
		bodyPath.lineTo(0.16f * size, 0.9f * size)
		bodyPath.lineTo(0.56f * size, 0.5f * size)
		bodyPath.lineTo(0.5f * size, 0.44f * size)
		bodyPath.close()

		// Every quadTo below uses the shape's centre as its control point, so each edge bows
		// inward. For example, centre (0.7, 0.2) gives a four-pointed star with tips 0.1·size
		// away.
		bodyPath.moveTo(0.70f * size, 0.1f * size)
		bodyPath.quadTo(0.7f * size, 0.2f * size, 0.6f * size, 0.2f * size)
		bodyPath.quadTo(0.7f * size, 0.2f * size, 0.7f * size, 0.3f * size)
		bodyPath.quadTo(0.7f * size, 0.2f * size, 0.8f * size, 0.2f * size)
		bodyPath.quadTo(0.7f * size, 0.2f * size, 0.7f * size, 0.1f * size)
		bodyPath.close()

		bodyPath.moveTo(0.25f * size, 0.2f * size)
		bodyPath.quadTo(0.245f * size, 0.345f * size, 0.1f * size, 0.35f * size)
		bodyPath.quadTo(0.245f * size, 0.355f * size, 0.25f * size, 0.5f * size)
		bodyPath.quadTo(0.255f * size, 0.355f * size, 0.4f * size, 0.35f * size)
		bodyPath.quadTo(0.255f * size, 0.345f * size, 0.25f * size, 0.2f * size)
		bodyPath.close()

		bodyPath.moveTo(0.80f * size, 0.45f * size)
		bodyPath.quadTo(0.8f * size, 0.55f * size, 0.7f * size, 0.55f * size)
		bodyPath.quadTo(0.8f * size, 0.55f * size, 0.8f * size, 0.65f * size)
		bodyPath.quadTo(0.8f * size, 0.55f * size, 0.9f * size, 0.55f * size)
		bodyPath.quadTo(0.8f * size, 0.55f * size, 0.8f * size, 0.45f * size)
		bodyPath.close()

		bodyPath.addCircle(0.45f * size, 0.22f * size, 0.02f * size, Path.Direction.CCW)
		bodyPath.addCircle(0.82f * size, 0.35f * size, 0.02f * size, Path.Direction.CCW)
	}
}
