/*
 * Holds an editable clip polygon: relative points, copies of them scaled by the shape size, a
 * dashed stroke paint, and a lazily created Path with its bounds. The constructor copies the given
 * points or seeds three defaults, scales them, and builds the path once. After scaledPoints or
 * closed change, updatePath must be called again, or path and bounds stay stale.
 */
package app.crop3

import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.SizeF
import app.dialog.DashPathFactory
import app.paint.PaintUtils
import kotlin.math.sqrt

class PolygonShape(pts: ArrayList<PointF>?, initialSize: SizeF, val scale: Float) {
	val points = arrayListOf<PointF>()
	val scaledPoints = arrayListOf<PointF>()

	/**
	 * Only updatePath writes the bounds; they hold the min and max of the scaled points from its
	 * last run.
	 */
	val bounds: Lazy<RectF> = lazy(RectFFactory)
	var closed = false
	val paint: Paint
	var lastIndex = 0
	var anchorIndex: Int = 0
	var selectedIndex: Int = 0
	val size: SizeF
	val pathCache: Lazy<Path> = lazy(ShapePathFactory)
	// The names the free clip screen uses: relative and pixel points, the selected point, its seek-bar x and y steps.
	@set:JvmName("setIsClosed") var isClosed by this::closed
	val mPtRList get() = points
	val mPtList get() = scaledPoints
	val mSize get() = size
	var mSelectedPtIndex by this::lastIndex
	var currentAnchorIndex by this::anchorIndex
	var currentSelectedIndex by this::selectedIndex

	init {
		size = SizeF(initialSize)
		paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
			style = Paint.Style.STROKE
			strokeJoin = Paint.Join.BEVEL
			PaintUtils.setColor(this, 0xaa00ff00)
			// Stroke width is 0.5% of the geometric mean of width and height. For example, a
			// 400×900 shape gives sqrt(360000) = 600, so the width is 3; the dash effect uses the
			// same width.
			val sw = sqrt((size.width * size.height).toDouble()).toFloat() * 0.005F
			strokeWidth = sw
			pathEffect = DashPathFactory.createDashEffect(2, sw)
		}
		// With no points, three default relative points form a small triangle near the top-left.
		// Given points are copied, so later edits to the caller's list do not move this shape.
		if (pts == null) {
			points.add(PointF(0.1F, 0.1F))
			points.add(PointF(0.3F, 0.1F))
			points.add(PointF(0.3F, 0.3F))
		} else {
			for (pt in pts) {
				points.add(PointF(pt.x, pt.y))
			}
		}
		// The last point starts as mSelectedPtIndex; an empty input list makes it -1.
		lastIndex = points.size - 1
		for (pt in points) {
			// Scaled points are the relative points times width and height, e.g. (0.3, 0.1) on
			// 400×900 gives (120, 90).
			scaledPoints.add(PointF(pt.x * size.width, pt.y * size.height))
		}
		updatePath()
	}

	val path: Path
		get() = pathCache.value

	/**
	 * Draws scaledPoints in list order, closing the path only when closed is set. With no points
	 * the path is left empty and bounds keep their previous value.
	 */
	fun updatePath() {
		path.reset()
		val count = scaledPoints.size
		if (count > 0) {
			val p = scaledPoints[0]
			var l = p.x
			var r = l
			var t = p.y
			var b = t
			path.moveTo(p.x, p.y)
			for (i in 1 until count) {
				val pt = scaledPoints[i]
				path.lineTo(pt.x, pt.y)
				// Each axis keeps a running minimum and maximum; the negated comparisons also take
				// the new value on ties.
				if (!(l < pt.x)) l = pt.x
				if (!(r > pt.x)) r = pt.x
				if (!(t < pt.y)) t = pt.y
				if (!(b > pt.y)) b = pt.y
			}
			if (closed) {
				path.close()
			}
			bounds.value.set(l, t, r, b)
		}
	}

	object RectFFactory : () -> RectF {
		override fun invoke() = RectF()
	}

	object ShapePathFactory : () -> Path {
		override fun invoke() = Path()
	}
}
