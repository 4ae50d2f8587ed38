/*
 * Builds three fixed layouts of the unit square. buildGridPattern places ten vertices, runs the
 * four outer edges and three inner lines through the vertices lying on them, and tiles the square
 * with four quads, then hands the shape, vertex and line lists to lp. getGradientShapePattern
 * builds three grid items from six EdgeRatio values and passes them to i1_2 with the number 8.
 * getEdgeShapePattern places eight patch points and three cells for ShapeBuilder.build. Each call
 * starts from new lists and keeps nothing between calls.
 */
package app.audio

import app.freeline.FreeLinePoint
import app.guide.FreeLineShape
import app.guide.GridLine
import app.signals.AdSignalHelper
import com.google.android.gms.internal.ads.lp
import java.util.ArrayList
import androidx.lifecycle.e0_2
import app.collage.EdgeRatio
import app.collage.FreeBoundGridItem
import app.icons2.ShapeBuilder
import app.mesh.PatchMesh
import app.misc.ShapeKeyHelper
import app.patch.PatchPoint
import com.google.android.gms.internal.ads.i1_2

/**
 * The app's own layout pattern of AdsCompat, moved here as it was from AdsCompat.kt, which holds
 * the rest of that decompiled class and stays out of the build.
 */
open class AdsCompat {
	companion object {
		@JvmStatic
		fun buildGridPattern(): lp {
			// Vertices go into vertexSet in this order, and each returned point is held in a
			// local, so the lines and quads below name the very same objects; x and y are
			// fractions of the unit square.
			val vertexSet: ArrayList<FreeLinePoint> = ArrayList()
			/** enqueue all vertex */
			val v1: FreeLinePoint = AdSignalHelper.addVertex(vertexSet, 0f, 0f);
			val v2: FreeLinePoint = AdSignalHelper.addVertex(vertexSet, 1f, 0f);
			val v3: FreeLinePoint = AdSignalHelper.addVertex(vertexSet, 0f, 1f);
			val v4: FreeLinePoint = AdSignalHelper.addVertex(vertexSet, 1f, 1f);
			// v5 lies on the bottom edge, v6 and v7 on the left edge, v8 on the right edge, and v9
			// and v10 inside the square on the column x 0.33.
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
			// Each edge line gets, in order between its two ends, the vertices that lie on it; the
			// top edge has none, so it gets an empty list.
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
			// This line stops at v10 (0.33, 0.75) instead of reaching the right edge, which is why
			// the right edge carries only v8.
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
			// These quads and the one above list their corners in the same turning direction as
			// v1, v2, v4, v3 around the square; their areas 0.5 + 0.0825 + 0.0825 + 0.335 add up
			// to 1.
			shapeSet.add(FreeLineShape(v6, v9, v10, v7))
			shapeSet.add(FreeLineShape(v7, v10, v5, v3))
			shapeSet.add(FreeLineShape(v9, v8, v4, v5))
			/** return pattern */
			return lp(shapeSet, vertexSet, controlLineList)
		}

		/** Shapes */

		fun getGradientShapePattern(): i1_2 {
			val adSignalSet: ArrayList<EdgeRatio> = ArrayList()
			val adSignalLibrary: ArrayList<FreeBoundGridItem> = ArrayList()
			// The first four ratios use code 0 and have −1 in one or both values; the last two use
			// codes 1 and 2 with values of 0.5 or 0.75.
			val adSignal1: EdgeRatio = ShapeKeyHelper.addRatio(adSignalSet, 0, 0f, -1f);
			val adSignal2: EdgeRatio = ShapeKeyHelper.addRatio(adSignalSet, 0, -1f, 0f);
			val adSignal3: EdgeRatio = ShapeKeyHelper.addRatio(adSignalSet, 0, 1f, -1f);
			val adSignal4: EdgeRatio = ShapeKeyHelper.addRatio(adSignalSet, 0, -1f, 1f);
			val adSignal5: EdgeRatio = ShapeKeyHelper.addRatio(adSignalSet, 1, 0.50f, 0.50f);
			val adSignal6: EdgeRatio = ShapeKeyHelper.addRatio(adSignalSet, 2, 0.50f, 0.75f);
			var adSignal7: FreeBoundGridItem

			// Three grid items are built from the six ratios, and each ratio is shared by the
			// items that touch it.
			adSignal7 = FreeBoundGridItem(adSignal1, adSignal2, adSignal3, adSignal5)
			// Across the three items adSignal5 is used by all three, adSignal2 only by the first,
			// and every other ratio by exactly two.
			adSignalLibrary.add(adSignal7)
			adSignal7 = FreeBoundGridItem(adSignal1, adSignal5, adSignal6, adSignal4)
			adSignalLibrary.add(adSignal7)
			adSignal7 = FreeBoundGridItem(adSignal6, adSignal5, adSignal3, adSignal4)
			adSignalLibrary.add(adSignal7)

			return i1_2(adSignalLibrary, 8, adSignalSet)
		}


		fun getEdgeShapePattern(): PatchMesh {
			val growRatioSet: ArrayList<PatchPoint> = ArrayList()
			val edgeSet: ArrayList<Any> = ArrayList()
			// The v names do not follow creation order: points are added as v1, v5, v2, v6, v3,
			// v7, v4, v8, and growRatioSet keeps that order.
			val v1: PatchPoint = e0_2.addPoint(growRatioSet, 1, 0f, 0f);
			val v5: PatchPoint = e0_2.addPoint(growRatioSet, 1, 1f, 0f);
			val v2: PatchPoint = e0_2.addPoint(growRatioSet, 1, 0f, 1f);
			val v6: PatchPoint = e0_2.addPoint(growRatioSet, 1, 1f, 1f);
			val v3: PatchPoint = e0_2.addPoint(growRatioSet, 2, 0.50f, 1f);
			val v7: PatchPoint = e0_2.addPoint(growRatioSet, 4, 0.50f, 0.50f);
			val v4: PatchPoint = e0_2.addPoint(growRatioSet, 3, 0f, 0.50f);
			val v8: PatchPoint = e0_2.addPoint(growRatioSet, 3, 1f, 0.50f);
			// The first polygon covers the top half and the second covers the lower-left quarter.
			e0_2.addCell(edgeSet, arrayOf(v1, v5, v8, v7, v4));
			e0_2.addCell(edgeSet, arrayOf(v4, v7, v3, v2));

			// The lower-right quarter is passed as its own array, and edgeSet is passed twice.
			return ShapeBuilder.build(edgeSet, arrayOf(v7, v8, v6, v3), edgeSet, 8, growRatioSet)
		}
	}
}
