/*
 * Draws an icon from two paths that updatePath rebuilds from size. The first path, three closed
 * contours, is filled. The second, an open polyline, is stroked with a width set to 5% of size.
 * Both paths are created once by lazy caches and reset on every update, so they are empty until
 * the first update.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import app.shapes3.PathFactory3

class PathPairDrawable: BaseIconDrawable(-1) {
	// ## cached
	private val firstPathCache = lazy(PathProvider5)
	private val secondPathCache = lazy(PathFactory3)

	private val firstPath: Path get() = firstPathCache.value
	private val secondPath: Path get() = secondPathCache.value

	override fun drawIcon(canvas: Canvas) {
		canvas.drawPath(firstPath, fillPaint!!)
		canvas.drawPath(secondPath, strokePaint!!)
	}

	override fun updatePath() {
		val size = size

		// first
		firstPath.reset()
		firstPath.moveTo(size * 0.22f, size * 0.15f)
		// Each addSegment call draws a line to (x, size × k): k is the y factor, and x is already
		// scaled. The top edge steps y between 0.15 and 0.228 of size as x advances, and the left
		// edge steps x between 0.22 and 0.298 as y climbs back up.
		firstPath.addSegment(size, 0.15f,  size * 0.337f, this).addSegment(size, 0.228f, size * 0.414f, this).addSegment(size, 0.228f, size * 0.492f, this).
		addSegment(size, 0.15f, size * 0.570f, this).addSegment(size, 0.15f, size * 0.648f, this).addSegment(size, 0.228f, size * 0.726f, this).addSegment(size, 0.228f, size * 0.803f, this).
		addSegment(size, 0.15f, size * 0.881f, this).addSegment(size, 0.15f, size * 0.920f, this).addSegment(size, 0.306f, size * 0.920f, this).addSegment(size, 0.306f, size * 0.376f, this).
		addSegment(size, 0.85f, size * 0.376f, this).addSegment(size, 0.85f, size * 0.220f, this).addSegment(size, 0.811f, size * 0.220f, this).addSegment(size, 0.733f, size * 0.298f, this).addSegment(size, 0.656f, size * 0.298f, this).
		addSegment(size, 0.578f, size * 0.220f, this).addSegment(size, 0.500f, size * 0.220f, this).addSegment(size, 0.422f, size * 0.298f, this).addSegment(size, 0.344f, size * 0.298f, this).
		lineTo(size * 0.22f, size * 0.267f)
		firstPath.close()
		// With size 100, this contour is (62,64), (48,56), (62,48), (58,56), pointing left. The
		// next one mirrors it between x 8 and 22, pointing right.
		firstPath.moveTo(size * 0.62f, size * 0.64f)
		firstPath.addSegment(size, 0.56f, size * 0.48f, this).addSegment(size, 0.48f, size * 0.62f, this).
		lineTo(size * 0.58f, size * 0.56f)
		firstPath.close()
		firstPath.moveTo(size * 0.08f, size * 0.64f)
		firstPath.addSegment(size, 0.56f, size * 0.22f, this).addSegment(size, 0.48f, size * 0.08f, this).
		lineTo(size * 0.12f, size * 0.56f)
		firstPath.close()

		// second
		secondPath.reset()
		secondPath.moveTo(size * 0.92f, size * 0.383f)
		secondPath.lineTo(size * 0.453f, size * 0.383f)
		secondPath.lineTo(size * 0.453f, size * 0.850f)
		strokePaint!!.strokeWidth = size * 0.05f
	}
}

/** One step of the outline: lineTo(x, s * k), returning the path for the next step. */
private fun Path.addSegment(s: Float, k: Float, x: Float, owner: BaseIconDrawable): Path = apply { lineTo(x, s * k) }
