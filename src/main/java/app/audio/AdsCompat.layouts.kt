package app.audio

import app.freeline.FreeLinePoint
import app.guide.FreeLineShape
import app.guide.GridLine
import app.signals.AdSignalHelper
import com.google.android.gms.internal.ads.lp
import java.util.ArrayList

/**
 * The app's own layout pattern of AdsCompat, moved here as it was from AdsCompat.kt, which holds
 * the rest of that decompiled class and stays out of the build.
 */
open class AdsCompat {
	companion object {
		@JvmStatic
		fun buildGridPattern(): lp {
			val vertexSet: ArrayList<FreeLinePoint> = ArrayList()
			/** enqueue all vertex */
			val v1: FreeLinePoint = AdSignalHelper.addVertex(vertexSet, 0f, 0f);
			val v2: FreeLinePoint = AdSignalHelper.addVertex(vertexSet, 1f, 0f);
			val v3: FreeLinePoint = AdSignalHelper.addVertex(vertexSet, 0f, 1f);
			val v4: FreeLinePoint = AdSignalHelper.addVertex(vertexSet, 1f, 1f);
			val v5: FreeLinePoint = AdSignalHelper.addVertex(vertexSet, 0.33f, 1f);
			val v6: FreeLinePoint = AdSignalHelper.addVertex(vertexSet, 0f, 0.50f);
			val v7: FreeLinePoint = AdSignalHelper.addVertex(vertexSet, 0f, 0.75f);
			val v8: FreeLinePoint = AdSignalHelper.addVertex(vertexSet, 1f, 0.50f);
			val v9: FreeLinePoint = AdSignalHelper.addVertex(vertexSet, 0.33f, 0.50f);
			val v10: FreeLinePoint = AdSignalHelper.addVertex(vertexSet, 0.33f, 0.75f);
			/** control lines */
			val controlLineList: ArrayList<Any> = ArrayList()
			/** create horizontal control lines */
			AdSignalHelper.addEdgeLine(controlLineList, v1, v2, ArrayList<FreeLinePoint>()) // top
			val bottomPoints = ArrayList<FreeLinePoint>()
			bottomPoints.add(v5)
			AdSignalHelper.addEdgeLine(controlLineList, v3, v4, bottomPoints) // bottom
			/** create vertical control lines */
			val leftPoints = ArrayList<FreeLinePoint>()
			leftPoints.add(v6)
			leftPoints.add(v7)
			AdSignalHelper.addEdgeLine(controlLineList, v1, v3, leftPoints) // left
			val rightPoints = ArrayList<FreeLinePoint>()
			rightPoints.add(v8)
			AdSignalHelper.addEdgeLine(controlLineList, v2, v4, rightPoints) // right
			/** create medium lines */
			val centerPoints = ArrayList<FreeLinePoint>()
			centerPoints.add(v9)
			// The center line runs from (0, 0.5) to (1, 0.5) through v9 at x 0.33.
			AdSignalHelper.addHorizontalLine(controlLineList, v6, v8, centerPoints) // center-horizontal
			AdSignalHelper.addHorizontalLine(controlLineList, v7, v10, ArrayList<FreeLinePoint>()) // lower-left horizontal
			/** create vertical split line */
			val splitPoints = ArrayList<FreeLinePoint>()
			splitPoints.add(v10)
			// The split runs down from v9 to v5 on the bottom edge and passes through v10 at y
			// 0.75.
			AdSignalHelper.addVerticalLine(controlLineList, v9, v5, splitPoints)
			/** create polygon set */
			val shapeSet: ArrayList<FreeLineShape> = ArrayList()
			// These four quads tile the unit square: the top half, two left bands between x 0 and
			// 0.33 split at y 0.75, and the lower part right of x 0.33.
			shapeSet.add(FreeLineShape(v1, v2, v8, v6))
			shapeSet.add(FreeLineShape(v6, v9, v10, v7))
			shapeSet.add(FreeLineShape(v7, v10, v5, v3))
			shapeSet.add(FreeLineShape(v9, v8, v4, v5))
			/** return pattern */
			return lp(shapeSet, vertexSet, controlLineList)
		}
	}
}
