/*
 * Holds static geometry helpers. fitToAspect reshapes a crop rectangle to an aspect ratio within
 * limits taken from maxBounds. clampOffset limits a drag offset so the rectangle's edges stay
 * inside the bounds. The other functions build layout shapes from unit coordinates: addCornerPoint
 * and addEdgePoint append points and return them, the add*Segment helpers append GridLines, and
 * createLayoutShape, createSplitShape and createBasicShape combine these into finished layouts.
 * Each builder returns a fresh object, and no state is kept between calls.
 */
package app.signals

import android.graphics.RectF
import app.crop2.SizeF
import app.guide.ControlPoint
import app.guide.FreeLineShape
import app.guide.GridLine
import com.google.android.gms.internal.ads.lp
import java.util.ArrayList
import androidx.lifecycle.e0_2
import app.collage.EdgeRatio
import app.collage.FreeBoundGridItem
import app.icons2.ShapeBuilder
import app.misc.ShapeKeyHelper as GridPointFactory
import com.google.android.gms.internal.ads.i1_2
import layouts.ShapeLayout
import points.ShapePoint

/**
 * The app's own helpers of AdSignalHelper (crop fitting and the free-line layout steps), moved
 * here as they were from AdSignalHelper.kt, which holds the rest of that decompiled class and
 * stays out of the build.
 */
class AdSignalHelper {

    companion object {
        @JvmStatic
        fun fitToAspect(
            currentBounds: RectF,
            aspectRatio: Float,
            maxBounds: RectF,
        ): RectF {
            // A 0×0 rect gives NaN here. Then neither branch runs and an unchanged copy is
            // returned. Equal ratios also return the copy unchanged.
            val currentAspectRatio = currentBounds.width() / currentBounds.height()
            val width = currentBounds.width()
            val height = currentBounds.height()
            // fitRect starts as a copy, so currentBounds is never modified; in the wide case that
            // fits, left and right are never reassigned and the width stays as it was.
            val fitRect = RectF(currentBounds)
            if (currentAspectRatio > aspectRatio) {
                // currentRect too wide
                val fitHeight = width / aspectRatio
                // For example, a 200×100 rect with aspectRatio 1 needs fitHeight 200. If maxBounds
                // is 150 tall, the width shrinks to 150 instead.
                if (fitHeight > maxBounds.height()) {
                    // doesn't fit vertically
                    val fitWidth = maxBounds.height() * aspectRatio
                    // Only the vertical span comes from maxBounds here. The horizontal position is
                    // centred on the current rect and not limited to maxBounds.
                    val finalLeft = currentBounds.centerX() - 0.5f * fitWidth
                    // Continuing the example, for a rect spanning x 0 to 200 and maxBounds 0 to
                    // 150 tall: fitWidth is 150, left 25, right 175, top 0 and bottom 150.
                    fitRect.set(finalLeft, maxBounds.top, fitWidth + finalLeft, maxBounds.bottom)
                } else {
                    // fits: center vertically, then keep inside maxBounds
                    var finalTop = currentBounds.centerY() - 0.5f * fitHeight
                    // For example, a 200×50 rect at top 0 with aspectRatio 2 needs height 100.
                    // Centred, its top would be -25, which is lifted to 0, and bottom 100 stays
                    // inside a maxBounds 120 tall.
                    fitRect.top = finalTop
                    // The top is clamped first and the bottom second, so if both limits apply, the
                    // rect ends up flush with maxBounds.bottom.
                    if (finalTop < maxBounds.top) {
                        finalTop = maxBounds.top
                    }
                    fitRect.top = finalTop
                    // The test is not strictly less, so a bottom landing exactly on
                    // maxBounds.bottom also takes this branch and gets the same value.
                    if (!(finalTop + fitHeight < maxBounds.bottom)) {
                        finalTop = maxBounds.bottom - fitHeight
                    }
                    fitRect.top = finalTop
                    fitRect.bottom = finalTop + fitHeight
                }
            } else if (currentAspectRatio < aspectRatio) {
                // currentRect too tall
                val fitWidth = height * aspectRatio
                // This mirrors the wide case: the horizontal span comes from maxBounds, and the
                // vertical position is centred on the current rect.
                if (fitWidth > maxBounds.width()) {
                    // doesn't fit horizontally
                    val fitHeight = maxBounds.width() / aspectRatio
                    val finalTop = currentBounds.centerY() - 0.5f * fitHeight
                    // For example, a 100×200 rect centred at y 100 with aspectRatio 1 and
                    // maxBounds 120 wide needs fitWidth 200, which is more than 120, so it becomes
                    // 120×120 across maxBounds with top 40.
                    fitRect.set(maxBounds.left, finalTop, maxBounds.right, fitHeight + finalTop)
                } else {
                    // fits: center horizontally, then keep inside maxBounds
                    var finalLeft = currentBounds.centerX() - 0.5f * fitWidth
                    fitRect.left = finalLeft
                    if (finalLeft < maxBounds.left) {
                        finalLeft = maxBounds.left
                    }
                    fitRect.left = finalLeft
                    // As in the wide case, the left edge is clamped first, so when both limits
                    // apply the right one decides.
                    if (!(finalLeft + fitWidth < maxBounds.right)) {
                        finalLeft = maxBounds.right - fitWidth
                    }
                    fitRect.left = finalLeft
                    fitRect.right = finalLeft + fitWidth
                }
            }
            return fitRect
        }
        @JvmStatic
        fun clampOffset(offset: SizeF, rect: RectF, maxBounds: RectF): SizeF {
            // offset is used as a drag delta in x and y, not as a size: each value is added to the
            // rect's edges.
            var x = offset.width
            var y = offset.height
            // Each limit applies only to the edge moving toward it. For example, with left 10,
            // bound 0 and x -25, x becomes -10.
            if (x < 0.0f) {
                val f = x + rect.left
                x = (if (f < maxBounds.left) maxBounds.left else f) - rect.left
            }
            // An x already changed above can be positive here if the rect started outside
            // maxBounds. In that case the right edge is checked as well.
            if (x > 0.0f) {
                val f2 = x + rect.right
                // For example, with rect.right 90, maxBounds.right 100 and x 25, f2 is 115, which
                // clamps to 100, so x becomes 10.
                x = (if (f2 > maxBounds.right) maxBounds.right else f2) - rect.right
            }
            // The vertical limits work the same way on top and bottom, independent of the x
            // result.
            if (y < 0.0f) {
                val f3 = y + rect.top
                y = (if (f3 < maxBounds.top) maxBounds.top else f3) - rect.top
            }
            if (y > 0.0f) {
                val f4 = y + rect.bottom
                y = (if (f4 > maxBounds.bottom) maxBounds.bottom else f4) - rect.bottom
            }
            // A new SizeF is returned; offset itself is not changed.
            return SizeF(x, y)
        }
        /**
         * The points lie in the unit square. They form three quads: the top half, then the
         * bottom-left and bottom-right quarters.
         */
        @JvmStatic
        fun createLayoutShape(): lp {
            // cornerPoints keeps the creation order, so p1 to p8 are also its entries 0 to 7.
            val cornerPoints = ArrayList<ControlPoint>()
            val p1 = addCornerPoint(cornerPoints, 0f, 0f)
            val p2 = addCornerPoint(cornerPoints, 1f, 0f)
            val p3 = addCornerPoint(cornerPoints, 0f, 1f)
            val p4 = addCornerPoint(cornerPoints, 1f, 1f)
            // p5 to p8 are midpoints: bottom middle, left middle, right middle and the centre.
            val p5 = addCornerPoint(cornerPoints, 0.5f, 1f)
            val p6 = addCornerPoint(cornerPoints, 0f, 0.5f)
            val p7 = addCornerPoint(cornerPoints, 1f, 0.5f)
            val p8 = addCornerPoint(cornerPoints, 0.5f, 0.5f)
            val boundaries = ArrayList<GridLine>()
            var boundaryList = ArrayList<ControlPoint>()
            // The top edge has no interior points, so its list stays empty.
            addLineSegment(boundaries, p1, p2, boundaryList)
            // A new list is made for each line, so no two GridLines receive the same list
            // instance.
            boundaryList = ArrayList<ControlPoint>()
            // p5 lies on the bottom edge p3 to p4, so it is that line's inner point; p6 and p7 are
            // likewise inner points of the left and right edges.
            boundaryList.add(p5)
            addLineSegment(boundaries, p3, p4, boundaryList)
            boundaryList = ArrayList<ControlPoint>()
            boundaryList.add(p6)
            addLineSegment(boundaries, p1, p3, boundaryList)
            boundaryList = ArrayList<ControlPoint>()
            boundaryList.add(p7)
            addLineSegment(boundaries, p2, p4, boundaryList)
            boundaryList = ArrayList<ControlPoint>()
            boundaryList.add(p8)
            // This GridLine joins the two side midpoints through p8. The line from p8 to p5 then
            // splits the bottom half.
            addCurveSegment(boundaries, p6, p7, boundaryList)
            // The helpers differ only in the last GridLine argument: 0 for line, 1 for curve, 2
            // for arc.
            addArcSegment(boundaries, p8, p5, ArrayList<ControlPoint>())
            // Each FreeLineShape lists its corners in order around the quad. For example, the top
            // half runs p1, p2, p7, p6: top-left, top-right, right middle, left middle.
            val quadrilaterals = ArrayList<FreeLineShape>()
            quadrilaterals.add(
                FreeLineShape(p1, p2, p7, p6),
            )
            quadrilaterals.add(
                FreeLineShape(p6, p8, p5, p3),
            )
            quadrilaterals.add(
                FreeLineShape(p8, p7, p4, p5),
            )
            return lp(quadrilaterals, cornerPoints, boundaries)
        }
        @JvmStatic
        fun addQuad(
            quadrilaterals: MutableList<in FreeLineShape>,
            p1: ControlPoint,
            p2: ControlPoint,
            p3: ControlPoint,
            p4: ControlPoint,
        ) {
            // Appends one FreeLineShape with its corners in the order given, the same step
            // createLayoutShape writes inline.
            quadrilaterals.add(
                FreeLineShape(p1, p2, p3, p4),
            )
        }
        @JvmStatic
        fun addLineSegment(
            boundaries: MutableList<in GridLine>,
            p1: ControlPoint,
            p2: ControlPoint,
            boundary: List<ControlPoint>,
        ) {
            // boundary must really be an ArrayList, because this cast throws ClassCastException
            // for any other List.
            boundaries.add(
                GridLine(p1, p2, boundary as ArrayList<ControlPoint>, 0),
            )
        }
        @JvmStatic
        fun addCurveSegment(
            boundaries: MutableList<in GridLine>,
            p1: ControlPoint,
            p2: ControlPoint,
            boundary: List<ControlPoint>,
        ) {
            boundaries.add(
                GridLine(p1, p2, boundary as ArrayList<ControlPoint>, 1),
            )
        }
        @JvmStatic
        fun addArcSegment(
            boundaries: MutableList<in GridLine>,
            p1: ControlPoint,
            p2: ControlPoint,
            boundary: List<ControlPoint>,
        ) {
            boundaries.add(
                GridLine(p1, p2, boundary as ArrayList<ControlPoint>, 2),
            )
        }
        @JvmStatic
        fun addCornerPoint(
            cornerPoints: MutableList<in ControlPoint>,
            left: Float,
            top: Float,
        ): ControlPoint {
            cornerPoints.add(
                ControlPoint(left, top, true),
            )
            // This is the point just added, so callers get the exact instance stored in
            // cornerPoints. Every point made here, midpoints included, gets true.
            return cornerPoints[cornerPoints.size - 1] as ControlPoint
        }
        /**
         * The list here is typed ArrayList<ControlPoint>, so unlike addCornerPoint the returned
         * entry needs no cast.
         */
        @JvmStatic
        fun addEdgePoint(
            edgePoints: ArrayList<ControlPoint>,
            left: Float,
            top: Float,
        ): ControlPoint {
            edgePoints.add(
                ControlPoint(left, top, false),
            )
            // Same as addCornerPoint, except the point is created with false.
            return edgePoints[edgePoints.size - 1]
        }

        // The same steps under the names the layout tables also call them by.
        @JvmStatic fun addVertex(points: ArrayList<ControlPoint>, x: Float, y: Float) = addCornerPoint(points, x, y)
        @JvmStatic fun addSecondaryPoint(points: ArrayList<ControlPoint>, x: Float, y: Float) = addEdgePoint(points, x, y)
        @JvmStatic fun addEdgeLine(lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, inner: ArrayList<ControlPoint>) = addLineSegment(lines, p1, p2, inner)
        /**
         * Despite their names, addHorizontalLine makes a GridLine tagged 1 and addVerticalLine one
         * tagged 2, because they forward to the curve and arc helpers.
         */
        @JvmStatic fun addHorizontalLine(lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, inner: ArrayList<ControlPoint>) = addCurveSegment(lines, p1, p2, inner)
        @JvmStatic fun addVerticalLine(lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, inner: ArrayList<ControlPoint>) = addArcSegment(lines, p1, p2, inner)

        @JvmStatic
        fun createSplitShape(): ShapeLayout {
            val cornerPoints = ArrayList<ShapePoint>()
            val shapes = ArrayList<Any>()
            // The second argument is 1 for the four corners and 3 for the side midpoints p5 and
            // p6.
            val p1 = e0_2.addPoint(cornerPoints, 1, 0f, 0f)
            val p2 = e0_2.addPoint(cornerPoints, 1, 1f, 0f)
            val p3 = e0_2.addPoint(cornerPoints, 1, 0f, 1f)
            val p4 = e0_2.addPoint(cornerPoints, 1, 1f, 1f)
            val p5 = e0_2.addPoint(cornerPoints, 3, 0f, 0.5f)
            val p6 = e0_2.addPoint(cornerPoints, 3, 1f, 0.5f)
            // This is the top half: p1 and p2, then p6 and p5 along the middle line.
            e0_2.addCell(shapes, arrayOf(p1, p2, p6, p5))
            // The same shapes list is passed twice, and the second quad is the bottom half from
            // p5, p6, p4, p3.
            return ShapeBuilder.build(
                shapes,
                arrayOf(p5, p6, p4, p3),
                shapes,
                8,
                cornerPoints,
            )
        }
        @JvmStatic
        fun createBasicShape(): i1_2 {
            val cornerPoints = ArrayList<EdgeRatio>()
            val boundaries = ArrayList<FreeBoundGridItem>()
            // Unlike the other builders, these coordinates include -1 values. The second argument
            // is 0 for the first four points and 1 for p5.
            val p1 = GridPointFactory.addPoint(cornerPoints, 0, 0f, -1f)
            val p2 = GridPointFactory.addPoint(cornerPoints, 0, -1f, 0f)
            val p3 = GridPointFactory.addPoint(cornerPoints, 0, 1f, -1f)
            val p4 = GridPointFactory.addPoint(cornerPoints, 0, -1f, 1f)
            val p5 = GridPointFactory.addPoint(cornerPoints, 1, 0.5f, 0.5f)
            // The two items share p1, p3 and p5.
            boundaries.add(
                FreeBoundGridItem(p1, p2, p3, p5),
            )
            boundaries.add(
                FreeBoundGridItem(p1, p5, p3, p4),
            )
            return i1_2(boundaries, 8, cornerPoints)
        }
    }
}
