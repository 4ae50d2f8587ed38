package app.guide

import android.graphics.Point
import android.graphics.PointF
import app.util.MathUtils

/**
 * Control point of grid lines. It only moves while it belongs to a single parent line,
 * and then stays on that line.
 *
 * A line's kind is its move type: 1 moves vertically, 2 moves horizontally, any other value is fixed.
 */
class ControlPoint(
		x: Float,
		y: Float,
		val isMovable: Boolean,
) {
	// PointF
	val anchor = PointF(x, y)

	// Lines
	val parentLines = ArrayList<GridLine>() // point-to-line relationship
	var selectedLine: GridLine? = null
	val grids = ArrayList<FreeLineShape>()// grid-to-point relationship

	fun addGrid(grid: FreeLineShape) {
		if (grids.contains(grid)) return
		grids.add(grid)
	}

	/**
	 * anchor holds relative coordinates scaled by the shape size and rounded, e.g. (0.25, 0.5) in
	 * 200×100 gives (50, 50).
	 */
	fun scaledPoint(shapeW: Int, shapeH: Int): Point {
		return Point(MathUtils.round(anchor.x * shapeW), MathUtils.round(anchor.y * shapeH))
	}

	fun moveAlongLines(dx: Float, dy: Float) {
		// a selected line is required
		selectedLine!!
		// Only a point with exactly one parent line moves; a point where several lines meet stays
		// put.
		if (parentLines.isEmpty() || parentLines.size != 1) return // won't move if it has nail-like constraint
		val parentLine = parentLines[0]
		if (parentLine.slope === null) {
			anchor.y += dy
			return
		}
		if (parentLine.slope == 0f) {
			anchor.x += dx
			return
		}
		// Parent line as y = k_a·x + b_a through its start point.
		val k_a: Float = parentLine.slope!!
		val b_a: Float = parentLine.start.anchor.y - k_a * parentLine.start.anchor.x
		val x: Float
		if (selectedLine!!.slope === null) {
			x = anchor.x + dx
		} else {
			val k_s: Float = selectedLine!!.slope!!
			var b_s = 0f
			// Kind 1 shifts the selected line up or down by dy, kind 2 sideways by dx; the new b_s
			// is taken through the shifted anchor.
			when (selectedLine!!.kind) {
				1 -> {
					val y_s :Float = anchor.y + dy
					val x_s: Float = anchor.x
					b_s = y_s - k_s * x_s
				}
				2 -> {
					val x_s: Float = anchor.x + dx
					val y_s: Float = anchor.y
					b_s = y_s - k_s * x_s
				}
			}
			// Intersection of the two lines, e.g. k_a=1, b_a=0, k_s=-1, b_s=2 gives x=1.
			x = (b_s - b_a) / (k_a - k_s)
		}
		val y: Float = k_a * x + b_a
		anchor.x = x
		anchor.y = y
	}

	fun moveToTouchPoint(x: Float, y: Float) {
		// a selected line is required
		selectedLine!!
		if (parentLines.isEmpty() || parentLines.size != 1) return // won't move if it has nail-like constraint
		val parentLine = parentLines[0]
		val k_a: Float? = parentLine.slope
		when (selectedLine!!.kind) {
			1 -> {
				if (k_a === null) {
					anchor.y = y
				} else {
					anchor.y = y
					anchor.x = (y - parentLine.start.anchor.y) / k_a + parentLine.start.anchor.x
				}
			}
			2 -> {
				// Kind 2 needs a parent line with a slope; a vertical parent throws here.
				val slope: Float = k_a!!
				anchor.x = x
				anchor.y = slope * (x - parentLine.start.anchor.x) + parentLine.start.anchor.y
			}
		}
	}

	/**
	 * Any kind other than 1 or 2 never matches.
	 */
	fun isSameCoordinate(other: ControlPoint, inLineKind: Int): Boolean {
		return when (inLineKind) {
			1 -> anchor.x == other.anchor.x
			2 -> anchor.y == other.anchor.y
			else -> false
		}
	}
}
