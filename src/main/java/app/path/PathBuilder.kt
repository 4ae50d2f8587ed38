/*
 * Builds a path in a destination rect from relative points, using a radius of 5% of
 * ShapeUtils.minSide(dst).
 */
package app.path

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.lifecycle.g0_2
import app.audio.ShapeUtils

object PathBuilder {
	/**
	 * Builds the polygon path of the relative points scaled into dst.
	 */
	fun buildPolygonPath(path: Path, ptRList: ArrayList<PointF>, dst: RectF) {
		val w = dst.width()
		val h = dst.height()
		val radius = ShapeUtils.minSide(dst) * .05f

		val ptList = ArrayList<PointF>()
		for (pt in ptRList) {
			ptList.add(PointF(pt.x * w, pt.y * h))
		}

		g0_2.i(path, ptList, radius, true)

		// Points were scaled from the origin, so the offset moves them into place. For example,
		// (0.5, 0.5) in a 200×100 rect at (10, 20) ends at (110, 70).
		path.offset(dst.left, dst.top)
	}
}
