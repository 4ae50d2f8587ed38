/*
 * Supplies layout data by numeric code. createCurveTemplate and createShapeTemplate build fresh
 * point, line and quad lists for each call and pass them to lp and i1_2. Codes they do not list go
 * to createDefaultCurve and createDefaultShape. Curve layouts register their points on border,
 * horizontal and vertical lines in one shared edge list, whose order follows call order, while
 * shape layouts wire quads directly from vertex objects. One set of animation codes maps to the
 * resources that setFlipperAnimations applies, and addPoint with its kind wrappers and addCell
 * append to lists that the caller owns.
 */
package androidx.lifecycle

import android.view.animation.AnimationUtils
import android.widget.ViewFlipper

import androidx.fragment.app.p0_2

import borders.BorderLines
import com.google.android.gms.internal.ads.lp
import com.google.android.gms.internal.ads.uc
import com.fenleza.square.R
import curve.CurvePoint
import curve.CurveQuad
import curveutil.CurveBuilder
import edges.TopBorderLines
import collage.freepoint.FreePointCell
import collage.freepoint.FreePointGridPoint

import java.util.ArrayList
import com.google.android.gms.internal.ads.i1_2
import grid.GridQuad
import grid.GridVertex
import gridutil.GridPoints

/**
 * The app's own helpers of e0_2 (layout points, cells and curve templates, flipper animations),
 * moved here as they were from e0_2.kt, which holds the rest of that decompiled class and stays
 * out of the build. Declarations carry the names callers use.
 */
object e0_2 {

    /**
     * The colour index is read before the cell is appended, so it equals the cell's own position:
     * the first cell takes palette[0], the second palette[1], and so on. Adding more cells than
     * the palette has entries fails on this lookup.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun addCell(bezierPs: ArrayList<*>, ps: Array<FreePointGridPoint>) {
        (bezierPs as ArrayList<Any>).add(FreePointCell(ps).also { it.borderColor = FreePointCell.palette[bezierPs.size] })
    }

    /**
     * Maps an animation code to an "in" resource: 100 leftward, 200 rightward, 300 downward, 400
     * upward, 500 and 501 the two zward variants. Any other code, 0 included, gives the no-effect
     * animation and never throws. The codes must stay in step with getOutAnimation so a pair of
     * codes yields matching in and out movements.
     */
    @JvmStatic
    fun getInAnimation(kind: Int): Int {
        // R.anim values are resource ids, so the result goes to AnimationUtils.loadAnimation and
        // is not an animation itself.
        return when (kind) {
            100 -> R.anim.common__animation_leftward_in
            200 -> R.anim.common__animation_rightward_in
            300 -> R.anim.common__animation_downward_in
            400 -> R.anim.common__animation_upward_in
            500 -> R.anim.common__animation_zward_in
            // 500 and 501 are separate codes, not a range, so 502 falls through to the no-effect
            // animation.
            501 -> R.anim.common__animation_zward_in50
            else -> R.anim.common__animation_no_effect
        }
    }

    /**
     * The mirror of getInAnimation with the same codes and the same no-effect fallback. A code
     * added to one table and not the other gives a mismatched in/out pair.
     */
    @JvmStatic
    fun getOutAnimation(kind: Int): Int {
        // Looked up separately from the in side: setFlipperAnimations(f, 100, 200) gives leftward
        // in and rightward out.
        return when (kind) {
            100 -> R.anim.common__animation_leftward_out
            200 -> R.anim.common__animation_rightward_out
            300 -> R.anim.common__animation_downward_out
            400 -> R.anim.common__animation_upward_out
            500 -> R.anim.common__animation_zward_out
            501 -> R.anim.common__animation_zward_out50
            else -> R.anim.common__animation_no_effect
        }
    }

    /**
     * The four kind wrappers differ only in the kind number passed on. Each returns the point it
     * just appended.
     */
    @JvmStatic
    fun addKind4Point(
        points: ArrayList<FreePointGridPoint>, x: Float, y: Float
    ) = addPoint(points, 4, x, y)

    /**
     * Example: addKind1Point(list, 0.5f, 0.25f) appends FreePointGridPoint(1, 0.5f, 0.25f) and
     * returns that same object.
     */
    @JvmStatic
    fun addKind1Point(
        points: ArrayList<FreePointGridPoint>, x: Float, y: Float
    ) = addPoint(points, 1, x, y)

    /**
     * The wrappers only cover kinds 1 to 4. Any other kind needs a direct call to addPoint.
     */
    @JvmStatic
    fun addKind2Point(
        points: ArrayList<FreePointGridPoint>, x: Float, y: Float
    ) = addPoint(points, 2, x, y)

    /**
     * Appends a new point and returns it. ArrayList always appends at the end, so the last element
     * is the point just created. Duplicates are not checked: calling twice with the same values
     * adds two separate points. The returned object is the one held in the list, so changes made
     * to it are seen through the list.
     */
    @JvmStatic
    fun addPoint(
        points: ArrayList<FreePointGridPoint>, kind: Int, xRatio: Float, yRatio: Float
    ): FreePointGridPoint {
        // addPoint checks neither the kind nor the ratios, so values outside 0 to 1 reach the
        // constructor as given.
        points.add(FreePointGridPoint(kind, xRatio, yRatio))
        // After the add, size - 1 is the new index: on a list that held three points, the new one
        // sits at index 3.
        return points[points.size - 1]
    }

    @JvmStatic
    fun addKind3Point(
        points: ArrayList<FreePointGridPoint>, x: Float, y: Float
    ) = addPoint(points, 3, x, y)

    /**
     * Builds the curve template for a layout code. Each case covers the unit square with eighteen
     * points (four corners plus fourteen split points), a list of edges and eight quads. Code 0
     * and any unknown code return createDefaultCurve, so out-of-range codes never throw.
     */
    @JvmStatic
    fun createCurveTemplate(kind: Int): lp {
        // Every branch builds its own new lists, so two calls never share points or edges, even
        // for the same code.
        return when (kind) {
            // Listed apart from else, although both give the same curve.
            0 -> createDefaultCurve()
            1 -> {
                // p1 to p4 are always the corners (0,0), (1,0), (0,1) and (1,1). Every layout
                // builds its border lines from these four, so their order and values must not
                // change.
                val points = ArrayList<CurvePoint>()
                val p1 = CurveBuilder.addPoint(points, 0.0f, 0.0f)
                val p2 = CurveBuilder.addPoint(points, 1.0f, 0.0f)
                val p3 = CurveBuilder.addPoint(points, 0.0f, 1.0f)
                val p4 = CurveBuilder.addPoint(points, 1.0f, 1.0f)
                // Points on the border carry one coordinate of 0 or 1. Interior points carry the
                // split ratios that the inner lines meet.
                val p5 = CurveBuilder.addPoint(points, 0.33f, 0.0f)
                // p5 and p6 split the top border into thirds at 0.33 and 0.67. p7 at (0.4,1) is
                // the only point on the bottom border.
                val p6 = CurveBuilder.addPoint(points, 0.67f, 0.0f)
                val p7 = CurveBuilder.addPoint(points, 0.4f, 1.0f)
                // p8 to p10 lie on the left border at y 0.25, 0.5 and 0.75, cutting it into
                // quarters. p11 and p12 lie on the right border at 0.25 and 0.625.
                val p8 = CurveBuilder.addPoint(points, 0.0f, 0.25f)
                val p9 = CurveBuilder.addPoint(points, 0.0f, 0.5f)
                val p10 = CurveBuilder.addPoint(points, 0.0f, 0.75f)
                val p11 = CurveBuilder.addPoint(points, 1.0f, 0.25f)
                val p12 = CurveBuilder.addPoint(points, 1.0f, 0.625f)
                val p13 = CurveBuilder.addPoint(points, 0.33f, 0.25f)
                // p14 (0.4,0.25) is both a crossing on the y=0.25 line and the first end point of
                // the x=0.4 vertical.
                val p14 = CurveBuilder.addPoint(points, 0.4f, 0.25f)
                val p15 = CurveBuilder.addPoint(points, 0.67f, 0.25f)
                val p16 = CurveBuilder.addPoint(points, 0.4f, 0.5f)
                val p17 = CurveBuilder.addPoint(points, 0.4f, 0.625f)
                val p18 = CurveBuilder.addPoint(points, 0.4f, 0.75f)
                // The edge list is untyped because the border, horizontal and vertical helpers
                // each add their own line objects to the same list.
                val edges = ArrayList<Any?>()
                // A border line gets, between its end points, every split point lying on it, in
                // increasing order from the first end point to the second. Here (0.33,0) and
                // (0.67,0) sit on the top edge. A split point left out of this list would leave
                // the quads that use it unattached to the border.
                CurveBuilder.addBorderLine(edges, p1, p2, arrayListOf(p5, p6))
                // The bottom border carries only (0.4,1), where the x=0.4 vertical ends.
                CurveBuilder.addBorderLine(edges, p3, p4, arrayListOf(p7))
                CurveBuilder.addBorderLine(edges, p1, p3, arrayListOf(p8, p9, p10))
                // (1,0.25) and (1,0.625) are the right ends of the y=0.25 line and the y=0.625
                // line.
                CurveBuilder.addBorderLine(edges, p2, p4, arrayListOf(p11, p12))
                // The inner line through y=0.25 runs from the left border to the right. It lists
                // the three points where the vertical lines and the quad corners meet it, ordered
                // by x: 0.33, 0.4, 0.67.
                CurveBuilder.addHorizontalLine(edges, p8, p11, arrayListOf(p13, p14, p15))
                // Lines with an empty list have no intermediate points; they run straight from one
                // end point to the other.
                CurveBuilder.addHorizontalLine(edges, p9, p16, ArrayList<CurvePoint>())
                // Runs from (0,0.75) to (0.4,0.75) and ends on the x=0.4 vertical, which lists p18
                // among its crossings.
                CurveBuilder.addHorizontalLine(edges, p10, p18, ArrayList<CurvePoint>())
                // Runs from (0.4,0.625) to (1,0.625), starting on the vertical and splitting the
                // right block into two parts 0.375 tall.
                CurveBuilder.addHorizontalLine(edges, p17, p12, ArrayList<CurvePoint>())
                // Short verticals drop from the top splits to the y=0.25 line: (0.33,0) to
                // (0.33,0.25), then (0.67,0) to (0.67,0.25).
                CurveBuilder.addVerticalLine(edges, p5, p13, ArrayList<CurvePoint>())
                CurveBuilder.addVerticalLine(edges, p6, p15, ArrayList<CurvePoint>())
                // The vertical line at x=0.4 crosses three horizontals, so it carries three
                // points, ordered by y: 0.5, 0.625, 0.75.
                CurveBuilder.addVerticalLine(edges, p14, p7, arrayListOf(p16, p17, p18))
                // Each quad lists its corners as (minX,minY), (maxX,minY), (maxX,maxY),
                // (minX,maxY). For example (p1,p5,p13,p8) is (0,0), (0.33,0), (0.33,0.25),
                // (0,0.25). The eight quads of a layout tile the square exactly. Here 0.25 (top
                // row) + 3 × 0.1 (left column) + 2 × 0.225 (right block) = 1.0.
                val quads = ArrayList<CurveQuad>()
                quads.add(CurveQuad(p1, p5, p13, p8))
                quads.add(CurveQuad(p5, p6, p15, p13))
                quads.add(CurveQuad(p6, p2, p11, p15))
                // (p8,p14,p16,p9) is (0,0.25), (0.4,0.25), (0.4,0.5), (0,0.5), the first of three
                // left cells, each 0.25 tall.
                quads.add(CurveQuad(p8, p14, p16, p9))
                quads.add(CurveQuad(p9, p16, p18, p10))
                quads.add(CurveQuad(p10, p18, p7, p3))
                // (p14,p11,p12,p17) has (0.4,0.25) to (1,0.25) on top and (1,0.625) to (0.4,0.625)
                // below: the upper half of the right block.
                quads.add(CurveQuad(p14, p11, p12, p17))
                quads.add(CurveQuad(p17, p12, p4, p7))
                // Every case ends with quads, points and edges in this argument order.
                lp(quads, points, edges)
            }
            // Eighteen points as always, with corner order p1 to p4 unchanged. This layout splits
            // rows at 0.28 and 0.72.
            2 -> {
                val points = ArrayList<CurvePoint>()
                val p1 = CurveBuilder.addPoint(points, 0.0f, 0.0f)
                val p2 = CurveBuilder.addPoint(points, 1.0f, 0.0f)
                val p3 = CurveBuilder.addPoint(points, 0.0f, 1.0f)
                val p4 = CurveBuilder.addPoint(points, 1.0f, 1.0f)
                val p5 = CurveBuilder.addPoint(points, 0.33f, 0.0f)
                val p6 = CurveBuilder.addPoint(points, 0.67f, 0.0f)
                // The bottom border is split at the same x values as the top, 0.33 and 0.67.
                val p7 = CurveBuilder.addPoint(points, 0.33f, 1.0f)
                val p8 = CurveBuilder.addPoint(points, 0.67f, 1.0f)
                val p9 = CurveBuilder.addPoint(points, 0.0f, 0.28f)
                val p10 = CurveBuilder.addPoint(points, 0.0f, 0.72f)
                val p11 = CurveBuilder.addPoint(points, 1.0f, 0.28f)
                val p12 = CurveBuilder.addPoint(points, 1.0f, 0.72f)
                // p13 to p15 lie on the y=0.28 line and p16 to p18 on the y=0.72 line, each set at
                // x 0.33, 0.5 and 0.67.
                val p13 = CurveBuilder.addPoint(points, 0.33f, 0.28f)
                val p14 = CurveBuilder.addPoint(points, 0.5f, 0.28f)
                val p15 = CurveBuilder.addPoint(points, 0.67f, 0.28f)
                val p16 = CurveBuilder.addPoint(points, 0.33f, 0.72f)
                val p17 = CurveBuilder.addPoint(points, 0.5f, 0.72f)
                val p18 = CurveBuilder.addPoint(points, 0.67f, 0.72f)
                val edges = ArrayList<Any?>()
                // Nested calls run innermost first. addTop adds its edges before addBottomAndLeft
                // runs, and both happen before the outer p2–p4 border line is added. Reordering
                // these calls changes the order of the edge list.
                CurveBuilder.addBorderLine(edges, p2, p4,
                    BorderLines.addBottomAndLeft(edges, p3, p4, TopBorderLines.addTop(p5, p6, edges, p1, p2, p7, p8), p9, p10, edges, p1, p3, p11,
                        p12))
                // Both horizontals run border to border, each carrying three crossing points at x
                // 0.33, 0.5 and 0.67.
                CurveBuilder.addHorizontalLine(edges, p9, p11, arrayListOf(p13, p14, p15))
                CurveBuilder.addHorizontalLine(edges, p10, p12, arrayListOf(p16, p17, p18))
                // The two top verticals run from the top splits down to y=0.28, at x 0.33 and
                // 0.67.
                CurveBuilder.addVerticalLine(edges, p5, p13, ArrayList<CurvePoint>())
                CurveBuilder.addVerticalLine(edges, p6, p15, ArrayList<CurvePoint>())
                // Runs from (0.5,0.28) to (0.5,0.72). It is the middle row's only divider, so that
                // row holds two cells 0.5 wide.
                CurveBuilder.addVerticalLine(edges, p14, p17, ArrayList<CurvePoint>())
                // These last two verticals drop from y=0.72 to the bottom border at x 0.33 and
                // 0.67.
                CurveBuilder.addVerticalLine(edges, p16, p7, ArrayList<CurvePoint>())
                CurveBuilder.addVerticalLine(edges, p18, p8, ArrayList<CurvePoint>())
                val quads = ArrayList<CurveQuad>()
                // Area check: top row 0.28, middle row 2 × 0.5 × 0.44 = 0.44, bottom row 0.28,
                // total 1.0.
                quads.add(CurveQuad(p1, p5, p13, p9))
                quads.add(CurveQuad(p5, p6, p15, p13))
                quads.add(CurveQuad(p6, p2, p11, p15))
                // (p9,p14,p17,p10) is (0,0.28), (0.5,0.28), (0.5,0.72), (0,0.72): the left half of
                // the middle row.
                quads.add(CurveQuad(p9, p14, p17, p10))
                quads.add(CurveQuad(p14, p11, p12, p17))
                quads.add(CurveQuad(p10, p16, p7, p3))
                // The bottom row matches the top row: three cells 0.33, 0.34 and 0.33 wide.
                quads.add(CurveQuad(p16, p18, p8, p7))
                quads.add(CurveQuad(p18, p12, p4, p8))
                lp(quads, points, edges)
            }
            // Same edge ordering rule as the other cases. The helper result becomes the split list
            // of the bottom border p3–p4.
            3 -> {
                val points = ArrayList<CurvePoint>()
                val p1 = CurveBuilder.addPoint(points, 0.0f, 0.0f)
                val p2 = CurveBuilder.addPoint(points, 1.0f, 0.0f)
                val p3 = CurveBuilder.addPoint(points, 0.0f, 1.0f)
                val p4 = CurveBuilder.addPoint(points, 1.0f, 1.0f)
                // The top border has one split at 0.5, the bottom border two at 0.32 and 0.64.
                val p5 = CurveBuilder.addPoint(points, 0.5f, 0.0f)
                val p6 = CurveBuilder.addPoint(points, 0.32f, 1.0f)
                val p7 = CurveBuilder.addPoint(points, 0.64f, 1.0f)
                // p8 and p9 lie on the left border at 0.31 and 0.7. p10 to p12 lie on the right
                // border at 0.31, 0.54 and 0.77, three steps of 0.23.
                val p8 = CurveBuilder.addPoint(points, 0.0f, 0.31f)
                val p9 = CurveBuilder.addPoint(points, 0.0f, 0.7f)
                val p10 = CurveBuilder.addPoint(points, 1.0f, 0.31f)
                val p11 = CurveBuilder.addPoint(points, 1.0f, 0.54f)
                val p12 = CurveBuilder.addPoint(points, 1.0f, 0.77f)
                val p13 = CurveBuilder.addPoint(points, 0.32f, 0.7f)
                val p14 = CurveBuilder.addPoint(points, 0.5f, 0.31f)
                val p15 = CurveBuilder.addPoint(points, 0.64f, 0.31f)
                val p16 = CurveBuilder.addPoint(points, 0.64f, 0.54f)
                val p17 = CurveBuilder.addPoint(points, 0.64f, 0.7f)
                val p18 = CurveBuilder.addPoint(points, 0.64f, 0.77f)
                val edges = ArrayList<Any?>()
                // The helper runs first and adds its own edges, and its return value is used as
                // the intermediate list of the p3–p4 border.
                CurveBuilder.addBorderLine(edges, p3, p4, p0_2.g(p5, edges, p1, p2, p6, p7))
                // Traced through p0_2.g: the call above adds the line (0,0)-(1,0) carrying (0.5,0)
                // and returns [(0.32,1), (0.64,1)], which become the bottom border's list.
                CurveBuilder.addBorderLine(edges, p1, p3, arrayListOf(p8, p9))
                CurveBuilder.addBorderLine(edges, p2, p4, arrayListOf(p10, p11, p12))
                // Runs the full width from (0,0.31) to (1,0.31) and is crossed at 0.5 and 0.64.
                CurveBuilder.addHorizontalLine(edges, p8, p10, arrayListOf(p14, p15))
                // Runs from (0,0.7) to (0.64,0.7), with (0.32,0.7) where the x=0.32 vertical
                // begins.
                CurveBuilder.addHorizontalLine(edges, p9, p17, arrayListOf(p13))
                // To the right of the x=0.64 vertical, two short lines at y 0.54 and 0.77 reach
                // the right border.
                CurveBuilder.addHorizontalLine(edges, p16, p11, ArrayList<CurvePoint>())
                CurveBuilder.addHorizontalLine(edges, p18, p12, ArrayList<CurvePoint>())
                CurveBuilder.addVerticalLine(edges, p5, p14, ArrayList<CurvePoint>())
                CurveBuilder.addVerticalLine(edges, p13, p6, ArrayList<CurvePoint>())
                // The vertical at x=0.64 carries three crossing points, ordered by y: 0.54, 0.7,
                // 0.77.
                CurveBuilder.addVerticalLine(edges, p15, p7, arrayListOf(p16, p17, p18))
                val quads = ArrayList<CurveQuad>()
                quads.add(CurveQuad(p1, p5, p14, p8))
                quads.add(CurveQuad(p5, p2, p10, p14))
                // (p8,p15,p17,p9) spans (0,0.31) to (0.64,0.7): 0.64 × 0.39 = 0.2496.
                quads.add(CurveQuad(p8, p15, p17, p9))
                quads.add(CurveQuad(p9, p13, p6, p3))
                quads.add(CurveQuad(p13, p17, p7, p6))
                // Area check: top row 0.31, middle-left 0.2496, bottom-left 2 × 0.32 × 0.3 =
                // 0.192, right column 0.36 × 0.69 = 0.2484. Total 1.0.
                quads.add(CurveQuad(p15, p10, p11, p16))
                quads.add(CurveQuad(p16, p11, p12, p18))
                quads.add(CurveQuad(p18, p12, p4, p7))
                lp(quads, points, edges)
            }
            // Rows split at 0.25, 0.33 and 0.72. The columns differ above and below the 0.72 line.
            4 -> {
                val points = ArrayList<CurvePoint>()
                val p1 = CurveBuilder.addPoint(points, 0.0f, 0.0f)
                val p2 = CurveBuilder.addPoint(points, 1.0f, 0.0f)
                val p3 = CurveBuilder.addPoint(points, 0.0f, 1.0f)
                val p4 = CurveBuilder.addPoint(points, 1.0f, 1.0f)
                // The top splits sit at 0.33 and 0.72 and the bottom splits at 0.42 and 0.71, so
                // the lower row's dividers do not line up with the upper ones.
                val p5 = CurveBuilder.addPoint(points, 0.33f, 0.0f)
                val p6 = CurveBuilder.addPoint(points, 0.72f, 0.0f)
                val p7 = CurveBuilder.addPoint(points, 0.42f, 1.0f)
                val p8 = CurveBuilder.addPoint(points, 0.71f, 1.0f)
                val p9 = CurveBuilder.addPoint(points, 0.0f, 0.25f)
                val p10 = CurveBuilder.addPoint(points, 0.0f, 0.72f)
                val p11 = CurveBuilder.addPoint(points, 1.0f, 0.33f)
                val p12 = CurveBuilder.addPoint(points, 1.0f, 0.72f)
                // p13 to p15 are the crossings on the full-width y=0.72 line, in order of x.
                val p13 = CurveBuilder.addPoint(points, 0.33f, 0.72f)
                val p14 = CurveBuilder.addPoint(points, 0.42f, 0.72f)
                val p15 = CurveBuilder.addPoint(points, 0.71f, 0.72f)
                val p16 = CurveBuilder.addPoint(points, 0.72f, 0.33f)
                // p17 (0.33,0.25) and p18 (0.33,0.33) sit 0.08 apart on x=0.33. The left cell ends
                // at 0.25, while the band to its right begins at 0.33.
                val p17 = CurveBuilder.addPoint(points, 0.33f, 0.25f)
                val p18 = CurveBuilder.addPoint(points, 0.33f, 0.33f)
                val edges = ArrayList<Any?>()
                CurveBuilder.addBorderLine(edges, p2, p4,
                    BorderLines.addBottomAndLeft(edges, p3, p4, TopBorderLines.addTop(p5, p6, edges, p1, p2, p7, p8), p9, p10, edges, p1, p3, p11,
                        p12))
                // Runs from (0,0.25) to (0.33,0.25) and splits only the left column.
                CurveBuilder.addHorizontalLine(edges, p9, p17, ArrayList<CurvePoint>())
                // Runs from (0.33,0.33) to (1,0.33) and is crossed at 0.72 by the vertical from
                // the top.
                CurveBuilder.addHorizontalLine(edges, p18, p11, arrayListOf(p16))
                CurveBuilder.addHorizontalLine(edges, p10, p12, arrayListOf(p13, p14, p15))
                // The vertical at x=0.33 stops at y=0.72 and lists 0.25 and 0.33 between its end
                // points.
                CurveBuilder.addVerticalLine(edges, p5, p13, arrayListOf(p17, p18))
                // First (0.72,0) to (0.72,0.33), then the two bottom dividers drop from y=0.72 at
                // x 0.42 and 0.71.
                CurveBuilder.addVerticalLine(edges, p6, p16, ArrayList<CurvePoint>())
                CurveBuilder.addVerticalLine(edges, p14, p7, ArrayList<CurvePoint>())
                CurveBuilder.addVerticalLine(edges, p15, p8, ArrayList<CurvePoint>())
                val quads = ArrayList<CurveQuad>()
                quads.add(CurveQuad(p1, p5, p17, p9))
                quads.add(CurveQuad(p9, p17, p13, p10))
                // (p5,p6,p16,p18) is (0.33,0), (0.72,0), (0.72,0.33), (0.33,0.33).
                quads.add(CurveQuad(p5, p6, p16, p18))
                quads.add(CurveQuad(p6, p2, p11, p16))
                // (p18,p11,p12,p13) spans (0.33,0.33) to (1,0.72): 0.67 × 0.39 = 0.2613.
                quads.add(CurveQuad(p18, p11, p12, p13))
                quads.add(CurveQuad(p10, p14, p7, p3))
                quads.add(CurveQuad(p14, p15, p8, p7))
                // Area check: left column 0.0825 + 0.1551, top cells 0.1287 + 0.0924, right block
                // 0.2613, bottom row 0.28. Total 1.0.
                quads.add(CurveQuad(p15, p12, p4, p8))
                lp(quads, points, edges)
            }
            // From here on the top border is added directly, and addBottomAndLeft gets an explicit
            // single-point list for the bottom.
            5 -> {
                val points = ArrayList<CurvePoint>()
                val p1 = CurveBuilder.addPoint(points, 0.0f, 0.0f)
                val p2 = CurveBuilder.addPoint(points, 1.0f, 0.0f)
                val p3 = CurveBuilder.addPoint(points, 0.0f, 1.0f)
                val p4 = CurveBuilder.addPoint(points, 1.0f, 1.0f)
                // The top splits sit at 0.3 and 0.7, with the single bottom split at 0.7, directly
                // under the top one.
                val p5 = CurveBuilder.addPoint(points, 0.3f, 0.0f)
                val p6 = CurveBuilder.addPoint(points, 0.7f, 0.0f)
                val p7 = CurveBuilder.addPoint(points, 0.7f, 1.0f)
                val p8 = CurveBuilder.addPoint(points, 0.0f, 0.3f)
                val p9 = CurveBuilder.addPoint(points, 0.0f, 0.6f)
                // p10 and p11 lie on the right border at y 0.26 and 0.7. p8 and p9 lie on the left
                // border at 0.3 and 0.6.
                val p10 = CurveBuilder.addPoint(points, 1.0f, 0.26f)
                val p11 = CurveBuilder.addPoint(points, 1.0f, 0.7f)
                val p12 = CurveBuilder.addPoint(points, 0.3f, 0.3f)
                val p13 = CurveBuilder.addPoint(points, 0.4f, 0.3f)
                val p14 = CurveBuilder.addPoint(points, 0.4f, 0.6f)
                val p15 = CurveBuilder.addPoint(points, 0.7f, 0.26f)
                val p16 = CurveBuilder.addPoint(points, 0.7f, 0.3f)
                val p17 = CurveBuilder.addPoint(points, 0.7f, 0.6f)
                val p18 = CurveBuilder.addPoint(points, 0.7f, 0.7f)
                val edges = ArrayList<Any?>()
                CurveBuilder.addBorderLine(edges, p1, p2, arrayListOf(p5, p6))
                CurveBuilder.addBorderLine(edges, p2, p4, BorderLines.addBottomAndLeft(edges, p3, p4, arrayListOf(p7), p8, p9, edges, p1, p3, p10, p11))
                // Runs from (0.7,0.26) to (1,0.26) and splits only the right column.
                CurveBuilder.addHorizontalLine(edges, p15, p10, ArrayList<CurvePoint>())
                // Runs from (0,0.3) to (0.7,0.3) and is crossed at 0.3 and 0.4.
                CurveBuilder.addHorizontalLine(edges, p8, p16, arrayListOf(p12, p13))
                // Runs from (0,0.6) to (0.7,0.6) and is crossed at 0.4, where the short middle
                // vertical ends.
                CurveBuilder.addHorizontalLine(edges, p9, p17, arrayListOf(p14))
                CurveBuilder.addHorizontalLine(edges, p18, p11, ArrayList<CurvePoint>())
                CurveBuilder.addVerticalLine(edges, p5, p12, ArrayList<CurvePoint>())
                // Runs from (0.4,0.3) to (0.4,0.6), dividing the middle band into cells 0.4 and
                // 0.3 wide.
                CurveBuilder.addVerticalLine(edges, p13, p14, ArrayList<CurvePoint>())
                // The vertical at x=0.7 runs from top to bottom and carries four crossings,
                // ordered by y: 0.26, 0.3, 0.6, 0.7.
                CurveBuilder.addVerticalLine(edges, p6, p7, arrayListOf(p15, p16, p17, p18))
                val quads = ArrayList<CurveQuad>()
                quads.add(CurveQuad(p1, p5, p12, p8))
                quads.add(CurveQuad(p5, p6, p16, p12))
                quads.add(CurveQuad(p8, p13, p14, p9))
                // (p13,p16,p17,p14) is (0.4,0.3), (0.7,0.3), (0.7,0.6), (0.4,0.6).
                quads.add(CurveQuad(p13, p16, p17, p14))
                quads.add(CurveQuad(p9, p17, p7, p3))
                // This and the next two quads fill the column from x 0.7 to 1 in rows 0.26, 0.44
                // and 0.3 tall.
                quads.add(CurveQuad(p6, p2, p10, p15))
                quads.add(CurveQuad(p15, p10, p11, p18))
                quads.add(CurveQuad(p18, p11, p4, p7))
                lp(quads, points, edges)
            }
            // This case fills the quads through CurveBuilder.addQuad rather than constructing
            // CurveQuad directly. Corner order is still (minX,minY) first and clockwise.
            6 -> {
                val points = ArrayList<CurvePoint>()
                val p1 = CurveBuilder.addPoint(points, 0.0f, 0.0f)
                val p2 = CurveBuilder.addPoint(points, 1.0f, 0.0f)
                val p3 = CurveBuilder.addPoint(points, 0.0f, 1.0f)
                val p4 = CurveBuilder.addPoint(points, 1.0f, 1.0f)
                // A half turn, (x, y) to (1 - x, 1 - y), maps this layout onto itself: p5 (0.6,0)
                // goes to p6 (0.4,1), p7 to p10, p8 to p9, p11 to p16, p12 to p15, p13 to p14 and
                // p17 to p18.
                val p5 = CurveBuilder.addPoint(points, 0.6f, 0.0f)
                val p6 = CurveBuilder.addPoint(points, 0.4f, 1.0f)
                val p7 = CurveBuilder.addPoint(points, 0.0f, 0.25f)
                val p8 = CurveBuilder.addPoint(points, 0.0f, 0.5f)
                val p9 = CurveBuilder.addPoint(points, 1.0f, 0.5f)
                val p10 = CurveBuilder.addPoint(points, 1.0f, 0.75f)
                val p11 = CurveBuilder.addPoint(points, 0.3f, 0.25f)
                val p12 = CurveBuilder.addPoint(points, 0.3f, 0.5f)
                val p13 = CurveBuilder.addPoint(points, 0.4f, 0.5f)
                val p14 = CurveBuilder.addPoint(points, 0.6f, 0.5f)
                val p15 = CurveBuilder.addPoint(points, 0.7f, 0.5f)
                val p16 = CurveBuilder.addPoint(points, 0.7f, 0.75f)
                val p17 = CurveBuilder.addPoint(points, 0.6f, 0.25f)
                val p18 = CurveBuilder.addPoint(points, 0.4f, 0.75f)
                val edges = ArrayList<Any?>()
                // uc.c receives the edge list twice plus both corner pairs. Its result becomes the
                // split list of the left border.
                CurveBuilder.addBorderLine(edges, p1, p3, uc.c(p5, edges, p1, p2, p6, edges, p3, p4, p7, p8))
                // (1,0.5) and (1,0.75) are the half-turn images of the left-border points p8 and
                // p7.
                CurveBuilder.addBorderLine(edges, p2, p4, arrayListOf(p9, p10))
                // Runs from (0,0.25) to (0.6,0.25) and is crossed at 0.3.
                CurveBuilder.addHorizontalLine(edges, p7, p17, arrayListOf(p11))
                // The mid line at y=0.5 spans the whole width with four crossings, ordered by x:
                // 0.3, 0.4, 0.6, 0.7.
                CurveBuilder.addHorizontalLine(edges, p8, p9, arrayListOf(p12, p13, p14, p15))
                // Runs from (0.4,0.75) to (1,0.75) and is crossed at 0.7: the half-turn image of
                // the y=0.25 line.
                CurveBuilder.addHorizontalLine(edges, p18, p10, arrayListOf(p16))
                CurveBuilder.addVerticalLine(edges, p11, p12, ArrayList<CurvePoint>())
                // Follows x=0.6 from the top split to the mid line, through (0.6,0.25). The next
                // call is its half-turn image at x=0.4.
                CurveBuilder.addVerticalLine(edges, p5, p14, arrayListOf(p17))
                CurveBuilder.addVerticalLine(edges, p13, p6, arrayListOf(p18))
                CurveBuilder.addVerticalLine(edges, p15, p16, ArrayList<CurvePoint>())
                val quads = ArrayList<CurveQuad>()
                // addQuad takes the list first, then four corners in the usual order: here (0,0),
                // (0.6,0), (0.6,0.25), (0,0.25).
                CurveBuilder.addQuad(quads, p1, p5, p17, p7)
                CurveBuilder.addQuad(quads, p7, p11, p12, p8)
                CurveBuilder.addQuad(quads, p11, p17, p14, p12)
                CurveBuilder.addQuad(quads, p5, p2, p9, p14)
                CurveBuilder.addQuad(quads, p8, p13, p6, p3)
                CurveBuilder.addQuad(quads, p13, p15, p16, p18)
                CurveBuilder.addQuad(quads, p15, p9, p10, p16)
                // Area check: 0.15 + 0.075 + 0.075 + 0.2 + 0.2 + 0.075 + 0.075 + 0.15 = 1.0. The
                // two halves match under the half turn.
                CurveBuilder.addQuad(quads, p18, p10, p4, p6)
                lp(quads, points, edges)
            }
            // Rows split at 0.33, 0.4, 0.63 and 0.7, with offset columns so that no line runs
            // border to border.
            7 -> {
                val points = ArrayList<CurvePoint>()
                val p1 = CurveBuilder.addPoint(points, 0.0f, 0.0f)
                val p2 = CurveBuilder.addPoint(points, 1.0f, 0.0f)
                val p3 = CurveBuilder.addPoint(points, 0.0f, 1.0f)
                val p4 = CurveBuilder.addPoint(points, 1.0f, 1.0f)
                // The top border has one split at 0.33, the bottom border two at 0.4 and 0.7.
                val p5 = CurveBuilder.addPoint(points, 0.33f, 0.0f)
                val p6 = CurveBuilder.addPoint(points, 0.4f, 1.0f)
                val p7 = CurveBuilder.addPoint(points, 0.7f, 1.0f)
                val p8 = CurveBuilder.addPoint(points, 0.0f, 0.4f)
                val p9 = CurveBuilder.addPoint(points, 0.0f, 0.7f)
                val p10 = CurveBuilder.addPoint(points, 1.0f, 0.33f)
                val p11 = CurveBuilder.addPoint(points, 1.0f, 0.63f)
                // p12 and p13 lie on the y=0.7 line. p15 and p16 lie on x=0.33 at y 0.33 and 0.4,
                // where two short horizontals meet it.
                val p12 = CurveBuilder.addPoint(points, 0.33f, 0.7f)
                val p13 = CurveBuilder.addPoint(points, 0.4f, 0.7f)
                val p14 = CurveBuilder.addPoint(points, 0.7f, 0.33f)
                val p15 = CurveBuilder.addPoint(points, 0.33f, 0.33f)
                val p16 = CurveBuilder.addPoint(points, 0.33f, 0.4f)
                val p17 = CurveBuilder.addPoint(points, 0.7f, 0.63f)
                val p18 = CurveBuilder.addPoint(points, 0.7f, 0.7f)
                val edges = ArrayList<Any?>()
                // p0_2.g adds the top-border edges and returns the bottom split list.
                // addBottomAndLeft then runs, and the right border is added last.
                CurveBuilder.addBorderLine(edges, p2, p4,
                    BorderLines.addBottomAndLeft(edges, p3, p4, p0_2.g(p5, edges, p1, p2, p6, p7), p8, p9, edges, p1, p3, p10, p11))
                // Runs from (0,0.4) to (0.33,0.4) and splits the left column.
                CurveBuilder.addHorizontalLine(edges, p8, p16, ArrayList<CurvePoint>())
                // Runs from (0.33,0.33) to (1,0.33) and is crossed at 0.7.
                CurveBuilder.addHorizontalLine(edges, p15, p10, arrayListOf(p14))
                // Runs from (0.7,0.63) to (1,0.63) and splits the right column below y=0.33.
                CurveBuilder.addHorizontalLine(edges, p17, p11, ArrayList<CurvePoint>())
                // Runs from (0,0.7) to (0.7,0.7) and is crossed at 0.33 and 0.4.
                CurveBuilder.addHorizontalLine(edges, p9, p18, arrayListOf(p12, p13))
                CurveBuilder.addVerticalLine(edges, p5, p12, arrayListOf(p15, p16))
                CurveBuilder.addVerticalLine(edges, p13, p6, ArrayList<CurvePoint>())
                CurveBuilder.addVerticalLine(edges, p14, p7, arrayListOf(p17, p18))
                val quads = ArrayList<CurveQuad>()
                CurveBuilder.addQuad(quads, p1, p5, p16, p8)
                CurveBuilder.addQuad(quads, p8, p16, p12, p9)
                CurveBuilder.addQuad(quads, p5, p2, p10, p15)
                // (p15,p14,p18,p12) is the centre cell from (0.33,0.33) to (0.7,0.7), 0.37 on each
                // side.
                CurveBuilder.addQuad(quads, p15, p14, p18, p12)
                CurveBuilder.addQuad(quads, p14, p10, p11, p17)
                CurveBuilder.addQuad(quads, p9, p13, p6, p3)
                CurveBuilder.addQuad(quads, p13, p18, p7, p6)
                CurveBuilder.addQuad(quads, p17, p11, p4, p7)
                // Area check: 0.132 + 0.099 + 0.2211 + 0.1369 + 0.09 + 0.12 + 0.09 + 0.111 = 1.0.
                lp(quads, points, edges)
            }
            // A regular arrangement: both horizontals run border to border, and the five verticals
            // are short segments between them.
            8 -> {
                val points = ArrayList<CurvePoint>()
                val p1 = CurveBuilder.addPoint(points, 0.0f, 0.0f)
                val p2 = CurveBuilder.addPoint(points, 1.0f, 0.0f)
                val p3 = CurveBuilder.addPoint(points, 0.0f, 1.0f)
                val p4 = CurveBuilder.addPoint(points, 1.0f, 1.0f)
                val p5 = CurveBuilder.addPoint(points, 0.33f, 0.0f)
                val p6 = CurveBuilder.addPoint(points, 0.7f, 0.0f)
                val p7 = CurveBuilder.addPoint(points, 0.7f, 1.0f)
                val p8 = CurveBuilder.addPoint(points, 0.0f, 0.3f)
                val p9 = CurveBuilder.addPoint(points, 0.0f, 0.6f)
                val p10 = CurveBuilder.addPoint(points, 1.0f, 0.3f)
                val p11 = CurveBuilder.addPoint(points, 1.0f, 0.6f)
                // p12 to p15 lie on y=0.3 at x 0.26, 0.33, 0.63 and 0.7. p16 to p18 lie on y=0.6
                // at 0.26, 0.63 and 0.7.
                val p12 = CurveBuilder.addPoint(points, 0.26f, 0.3f)
                val p13 = CurveBuilder.addPoint(points, 0.33f, 0.3f)
                val p14 = CurveBuilder.addPoint(points, 0.63f, 0.3f)
                val p15 = CurveBuilder.addPoint(points, 0.7f, 0.3f)
                val p16 = CurveBuilder.addPoint(points, 0.26f, 0.6f)
                val p17 = CurveBuilder.addPoint(points, 0.63f, 0.6f)
                val p18 = CurveBuilder.addPoint(points, 0.7f, 0.6f)
                val edges = ArrayList<Any?>()
                CurveBuilder.addBorderLine(edges, p1, p2, arrayListOf(p5, p6))
                CurveBuilder.addBorderLine(edges, p2, p4, BorderLines.addBottomAndLeft(edges, p3, p4, arrayListOf(p7), p8, p9, edges, p1, p3, p10, p11))
                // The y=0.3 line carries four crossings because verticals from above (x 0.33, 0.7)
                // and from below (x 0.26, 0.63) both meet it.
                CurveBuilder.addHorizontalLine(edges, p8, p10, arrayListOf(p12, p13, p14, p15))
                CurveBuilder.addHorizontalLine(edges, p9, p11, arrayListOf(p16, p17, p18))
                // The top verticals drop from (0.33,0) and (0.7,0) to y=0.3.
                CurveBuilder.addVerticalLine(edges, p5, p13, ArrayList<CurvePoint>())
                CurveBuilder.addVerticalLine(edges, p6, p15, ArrayList<CurvePoint>())
                // The middle verticals at x 0.26 and 0.63 join the two horizontals.
                CurveBuilder.addVerticalLine(edges, p12, p16, ArrayList<CurvePoint>())
                CurveBuilder.addVerticalLine(edges, p14, p17, ArrayList<CurvePoint>())
                // Runs from (0.7,0.6) to (0.7,1) and is the only divider in the bottom row.
                CurveBuilder.addVerticalLine(edges, p18, p7, ArrayList<CurvePoint>())
                val quads = ArrayList<CurveQuad>()
                CurveBuilder.addQuad(quads, p1, p5, p13, p8)
                CurveBuilder.addQuad(quads, p5, p6, p15, p13)
                CurveBuilder.addQuad(quads, p6, p2, p10, p15)
                // Row heights are 0.3, 0.3 and 0.4. Widths are 0.33, 0.37, 0.3 on top, 0.26, 0.37,
                // 0.37 in the middle, and 0.7, 0.3 at the bottom, so the area sums to 0.3 + 0.3 +
                // 0.4 = 1.0.
                CurveBuilder.addQuad(quads, p8, p12, p16, p9)
                CurveBuilder.addQuad(quads, p12, p14, p17, p16)
                CurveBuilder.addQuad(quads, p14, p10, p11, p17)
                CurveBuilder.addQuad(quads, p9, p18, p7, p3)
                CurveBuilder.addQuad(quads, p18, p11, p4, p7)
                lp(quads, points, edges)
            }
            // Rows split at 0.25, 0.56 and 0.78, with the point at (0.35,0.25) shared by a
            // horizontal and a vertical.
            9 -> {
                val points = ArrayList<CurvePoint>()
                val p1 = CurveBuilder.addPoint(points, 0.0f, 0.0f)
                val p2 = CurveBuilder.addPoint(points, 1.0f, 0.0f)
                val p3 = CurveBuilder.addPoint(points, 0.0f, 1.0f)
                val p4 = CurveBuilder.addPoint(points, 1.0f, 1.0f)
                // The top splits sit at 0.35 and 0.7, with a single bottom split at 0.3.
                val p5 = CurveBuilder.addPoint(points, 0.35f, 0.0f)
                val p6 = CurveBuilder.addPoint(points, 0.7f, 0.0f)
                val p7 = CurveBuilder.addPoint(points, 0.3f, 1.0f)
                val p8 = CurveBuilder.addPoint(points, 0.0f, 0.56f)
                val p9 = CurveBuilder.addPoint(points, 0.0f, 0.78f)
                val p10 = CurveBuilder.addPoint(points, 1.0f, 0.25f)
                val p11 = CurveBuilder.addPoint(points, 1.0f, 0.56f)
                val p12 = CurveBuilder.addPoint(points, 0.63f, 0.25f)
                val p13 = CurveBuilder.addPoint(points, 0.7f, 0.25f)
                val p14 = CurveBuilder.addPoint(points, 0.3f, 0.56f)
                val p15 = CurveBuilder.addPoint(points, 0.35f, 0.56f)
                val p16 = CurveBuilder.addPoint(points, 0.63f, 0.56f)
                val p17 = CurveBuilder.addPoint(points, 0.35f, 0.25f)
                val p18 = CurveBuilder.addPoint(points, 0.3f, 0.78f)
                val edges = ArrayList<Any?>()
                CurveBuilder.addBorderLine(edges, p1, p2, arrayListOf(p5, p6))
                CurveBuilder.addBorderLine(edges, p2, p4, BorderLines.addBottomAndLeft(edges, p3, p4, arrayListOf(p7), p8, p9, edges, p1, p3, p10, p11))
                // Runs from (0.35,0.25) to (1,0.25) and is crossed at 0.63 and 0.7.
                CurveBuilder.addHorizontalLine(edges, p17, p10, arrayListOf(p12, p13))
                // Runs the full width at y=0.56 and is crossed at 0.3, 0.35 and 0.63.
                CurveBuilder.addHorizontalLine(edges, p8, p11, arrayListOf(p14, p15, p16))
                // Runs from (0,0.78) to (0.3,0.78) and splits only the lower-left column.
                CurveBuilder.addHorizontalLine(edges, p9, p18, ArrayList<CurvePoint>())
                // The vertical at x=0.35 ends at y=0.56 and passes through (0.35,0.25), where the
                // upper horizontal starts.
                CurveBuilder.addVerticalLine(edges, p5, p15, arrayListOf(p17))
                // First (0.7,0) to (0.7,0.25), then (0.63,0.25) to (0.63,0.56) between the two
                // upper horizontals.
                CurveBuilder.addVerticalLine(edges, p6, p13, ArrayList<CurvePoint>())
                CurveBuilder.addVerticalLine(edges, p12, p16, ArrayList<CurvePoint>())
                CurveBuilder.addVerticalLine(edges, p14, p7, arrayListOf(p18))
                val quads = ArrayList<CurveQuad>()
                // (p1,p5,p15,p8) is the tall left cell from (0,0) to (0.35,0.56), spanning both
                // upper bands.
                CurveBuilder.addQuad(quads, p1, p5, p15, p8)
                CurveBuilder.addQuad(quads, p5, p6, p13, p17)
                CurveBuilder.addQuad(quads, p6, p2, p10, p13)
                CurveBuilder.addQuad(quads, p17, p12, p16, p15)
                CurveBuilder.addQuad(quads, p12, p10, p11, p16)
                CurveBuilder.addQuad(quads, p8, p14, p18, p9)
                CurveBuilder.addQuad(quads, p9, p18, p7, p3)
                // (p14,p11,p4,p7) spans (0.3,0.56) to (1,1): 0.7 × 0.44 = 0.308, the largest cell
                // here.
                CurveBuilder.addQuad(quads, p14, p11, p4, p7)
                // Area check: 0.196 + 0.0875 + 0.075 + 0.0868 + 0.1147 + 0.066 + 0.066 + 0.308 =
                // 1.0.
                lp(quads, points, edges)
            }
            // Same uc.c pattern as case 6, which supplies the left-border split list.
            10 -> {
                val points = ArrayList<CurvePoint>()
                val p1 = CurveBuilder.addPoint(points, 0.0f, 0.0f)
                val p2 = CurveBuilder.addPoint(points, 1.0f, 0.0f)
                val p3 = CurveBuilder.addPoint(points, 0.0f, 1.0f)
                val p4 = CurveBuilder.addPoint(points, 1.0f, 1.0f)
                // The top split sits at 0.33 and the bottom split at 0.67. p7 and p8 lie on the
                // left border at 0.25 and 0.65, and p9 to p11 on the right border at 0.34, 0.56
                // and 0.78.
                val p5 = CurveBuilder.addPoint(points, 0.33f, 0.0f)
                val p6 = CurveBuilder.addPoint(points, 0.67f, 1.0f)
                val p7 = CurveBuilder.addPoint(points, 0.0f, 0.25f)
                val p8 = CurveBuilder.addPoint(points, 0.0f, 0.65f)
                val p9 = CurveBuilder.addPoint(points, 1.0f, 0.34f)
                val p10 = CurveBuilder.addPoint(points, 1.0f, 0.56f)
                val p11 = CurveBuilder.addPoint(points, 1.0f, 0.78f)
                val p12 = CurveBuilder.addPoint(points, 0.33f, 0.65f)
                val p13 = CurveBuilder.addPoint(points, 0.67f, 0.34f)
                val p14 = CurveBuilder.addPoint(points, 0.33f, 0.25f)
                val p15 = CurveBuilder.addPoint(points, 0.33f, 0.34f)
                val p16 = CurveBuilder.addPoint(points, 0.67f, 0.56f)
                val p17 = CurveBuilder.addPoint(points, 0.67f, 0.65f)
                val p18 = CurveBuilder.addPoint(points, 0.67f, 0.78f)
                val edges = ArrayList<Any?>()
                CurveBuilder.addBorderLine(edges, p1, p3, uc.c(p5, edges, p1, p2, p6, edges, p3, p4, p7, p8))
                CurveBuilder.addBorderLine(edges, p2, p4, arrayListOf(p9, p10, p11))
                // Runs from (0,0.25) to (0.33,0.25) and splits the upper-left column.
                CurveBuilder.addHorizontalLine(edges, p7, p14, ArrayList<CurvePoint>())
                // Runs from (0.33,0.34) to (1,0.34) and is crossed at 0.67.
                CurveBuilder.addHorizontalLine(edges, p15, p9, arrayListOf(p13))
                // Runs from (0,0.65) to (0.67,0.65) and is crossed at 0.33.
                CurveBuilder.addHorizontalLine(edges, p8, p17, arrayListOf(p12))
                CurveBuilder.addHorizontalLine(edges, p16, p10, ArrayList<CurvePoint>())
                CurveBuilder.addHorizontalLine(edges, p18, p11, ArrayList<CurvePoint>())
                // Follows x=0.33 from the top split down to y=0.65, through 0.25 and 0.34.
                CurveBuilder.addVerticalLine(edges, p5, p12, arrayListOf(p14, p15))
                // The vertical at x=0.67 runs from y=0.34 to the bottom border and carries three
                // crossings: 0.56, 0.65, 0.78.
                CurveBuilder.addVerticalLine(edges, p13, p6, arrayListOf(p16, p17, p18))
                val quads = ArrayList<CurveQuad>()
                CurveBuilder.addQuad(quads, p1, p5, p14, p7)
                CurveBuilder.addQuad(quads, p7, p14, p12, p8)
                CurveBuilder.addQuad(quads, p5, p2, p9, p15)
                // (p15,p13,p17,p12) is the centre cell from (0.33,0.34) to (0.67,0.65).
                CurveBuilder.addQuad(quads, p15, p13, p17, p12)
                CurveBuilder.addQuad(quads, p8, p17, p6, p3)
                CurveBuilder.addQuad(quads, p13, p9, p10, p16)
                CurveBuilder.addQuad(quads, p16, p10, p11, p18)
                CurveBuilder.addQuad(quads, p18, p11, p4, p6)
                // Area check: 0.0825 + 0.132 + 0.2278 + 0.1054 + 0.2345 + 3 × 0.0726 = 1.0.
                lp(quads, points, edges)
            }
            // All four borders are added one by one with explicit lists, with no helper nesting.
            11 -> {
                val points = ArrayList<CurvePoint>()
                val p1 = CurveBuilder.addPoint(points, 0.0f, 0.0f)
                val p2 = CurveBuilder.addPoint(points, 1.0f, 0.0f)
                val p3 = CurveBuilder.addPoint(points, 0.0f, 1.0f)
                val p4 = CurveBuilder.addPoint(points, 1.0f, 1.0f)
                // Every point is code 10's mirrored by x to 1 - x. The top split moves to 0.67 and
                // the bottom split to 0.33, and the 0.25/0.65 and 0.34/0.56/0.78 border sets swap
                // sides.
                val p5 = CurveBuilder.addPoint(points, 0.67f, 0.0f)
                val p6 = CurveBuilder.addPoint(points, 0.33f, 1.0f)
                val p7 = CurveBuilder.addPoint(points, 0.0f, 0.34f)
                val p8 = CurveBuilder.addPoint(points, 0.0f, 0.56f)
                val p9 = CurveBuilder.addPoint(points, 0.0f, 0.78f)
                val p10 = CurveBuilder.addPoint(points, 1.0f, 0.25f)
                val p11 = CurveBuilder.addPoint(points, 1.0f, 0.65f)
                val p12 = CurveBuilder.addPoint(points, 0.33f, 0.34f)
                val p13 = CurveBuilder.addPoint(points, 0.67f, 0.65f)
                val p14 = CurveBuilder.addPoint(points, 0.67f, 0.25f)
                val p15 = CurveBuilder.addPoint(points, 0.67f, 0.34f)
                val p16 = CurveBuilder.addPoint(points, 0.33f, 0.56f)
                val p17 = CurveBuilder.addPoint(points, 0.33f, 0.65f)
                val p18 = CurveBuilder.addPoint(points, 0.33f, 0.78f)
                val edges = ArrayList<Any?>()
                CurveBuilder.addBorderLine(edges, p1, p2, arrayListOf(p5))
                CurveBuilder.addBorderLine(edges, p3, p4, arrayListOf(p6))
                CurveBuilder.addBorderLine(edges, p1, p3, arrayListOf(p7, p8, p9))
                CurveBuilder.addBorderLine(edges, p2, p4, arrayListOf(p10, p11))
                // Runs from (0,0.34) to (0.67,0.34) and is crossed at 0.33: the mirror of code
                // 10's line from (0.33,0.34).
                CurveBuilder.addHorizontalLine(edges, p7, p15, arrayListOf(p12))
                CurveBuilder.addHorizontalLine(edges, p8, p16, ArrayList<CurvePoint>())
                CurveBuilder.addHorizontalLine(edges, p9, p18, ArrayList<CurvePoint>())
                // Runs from (0.67,0.25) to (1,0.25) and splits the upper-right column.
                CurveBuilder.addHorizontalLine(edges, p14, p10, ArrayList<CurvePoint>())
                CurveBuilder.addHorizontalLine(edges, p17, p11, arrayListOf(p13))
                // Follows x=0.67 from the top border down to y=0.65, through 0.25 and 0.34.
                CurveBuilder.addVerticalLine(edges, p5, p13, arrayListOf(p14, p15))
                // The vertical at x=0.33 runs from y=0.34 to the bottom border, crossing at 0.56,
                // 0.65 and 0.78.
                CurveBuilder.addVerticalLine(edges, p12, p6, arrayListOf(p16, p17, p18))
                val quads = ArrayList<CurveQuad>()
                CurveBuilder.addQuad(quads, p1, p5, p15, p7)
                CurveBuilder.addQuad(quads, p7, p12, p16, p8)
                CurveBuilder.addQuad(quads, p8, p16, p18, p9)
                CurveBuilder.addQuad(quads, p9, p18, p6, p3)
                // (p12,p15,p13,p17) is the centre cell from (0.33,0.34) to (0.67,0.65), the same
                // rectangle as in code 10.
                CurveBuilder.addQuad(quads, p12, p15, p13, p17)
                CurveBuilder.addQuad(quads, p5, p2, p10, p14)
                CurveBuilder.addQuad(quads, p14, p10, p11, p13)
                CurveBuilder.addQuad(quads, p17, p11, p4, p6)
                lp(quads, points, edges)
            }
            // A single vertical at x=0.35 runs top to bottom and collects four crossings.
            12 -> {
                val points = ArrayList<CurvePoint>()
                val p1 = CurveBuilder.addPoint(points, 0.0f, 0.0f)
                val p2 = CurveBuilder.addPoint(points, 1.0f, 0.0f)
                val p3 = CurveBuilder.addPoint(points, 0.0f, 1.0f)
                val p4 = CurveBuilder.addPoint(points, 1.0f, 1.0f)
                // p5 and p6 put x=0.35 on both the top and bottom borders, and the bottom border
                // also carries 0.73.
                val p5 = CurveBuilder.addPoint(points, 0.35f, 0.0f)
                val p6 = CurveBuilder.addPoint(points, 0.35f, 1.0f)
                val p7 = CurveBuilder.addPoint(points, 0.73f, 1.0f)
                val p8 = CurveBuilder.addPoint(points, 0.0f, 0.33f)
                val p9 = CurveBuilder.addPoint(points, 0.0f, 0.67f)
                // p10 and p11 lie on the right border at 0.4 and 0.7, and p8 and p9 on the left at
                // 0.33 and 0.67, so the left and right rows do not line up.
                val p10 = CurveBuilder.addPoint(points, 1.0f, 0.4f)
                val p11 = CurveBuilder.addPoint(points, 1.0f, 0.7f)
                val p12 = CurveBuilder.addPoint(points, 0.35f, 0.33f)
                val p13 = CurveBuilder.addPoint(points, 0.35f, 0.4f)
                val p14 = CurveBuilder.addPoint(points, 0.35f, 0.67f)
                val p15 = CurveBuilder.addPoint(points, 0.35f, 0.7f)
                val p16 = CurveBuilder.addPoint(points, 0.65f, 0.4f)
                val p17 = CurveBuilder.addPoint(points, 0.65f, 0.7f)
                val p18 = CurveBuilder.addPoint(points, 0.73f, 0.7f)
                val edges = ArrayList<Any?>()
                CurveBuilder.addBorderLine(edges, p2, p4,
                    BorderLines.addBottomAndLeft(edges, p3, p4, p0_2.g(p5, edges, p1, p2, p6, p7), p8, p9, edges, p1, p3, p10, p11))
                // Two short lines run from the left border to x=0.35, at y 0.33 and 0.67.
                CurveBuilder.addHorizontalLine(edges, p8, p12, ArrayList<CurvePoint>())
                CurveBuilder.addHorizontalLine(edges, p9, p14, ArrayList<CurvePoint>())
                // Runs from (0.35,0.4) to (1,0.4) and is crossed at 0.65.
                CurveBuilder.addHorizontalLine(edges, p13, p10, arrayListOf(p16))
                // Runs from (0.35,0.7) to (1,0.7) and is crossed at 0.65 and 0.73.
                CurveBuilder.addHorizontalLine(edges, p15, p11, arrayListOf(p17, p18))
                // The crossings are ordered by y: 0.33, 0.4, 0.67, 0.7. All four horizontals that
                // end on or start from x=0.35 must be listed here.
                CurveBuilder.addVerticalLine(edges, p5, p6, arrayListOf(p12, p13, p14, p15))
                // (0.65,0.4) to (0.65,0.7) splits the right middle band, and the next line,
                // (0.73,0.7) to (0.73,1), splits the bottom right.
                CurveBuilder.addVerticalLine(edges, p16, p17, ArrayList<CurvePoint>())
                CurveBuilder.addVerticalLine(edges, p18, p7, ArrayList<CurvePoint>())
                val quads = ArrayList<CurveQuad>()
                CurveBuilder.addQuad(quads, p1, p5, p12, p8)
                CurveBuilder.addQuad(quads, p8, p12, p14, p9)
                CurveBuilder.addQuad(quads, p9, p14, p6, p3)
                CurveBuilder.addQuad(quads, p5, p2, p10, p13)
                // (p13,p16,p17,p15) is the cell from (0.35,0.4) to (0.65,0.7).
                CurveBuilder.addQuad(quads, p13, p16, p17, p15)
                CurveBuilder.addQuad(quads, p16, p10, p11, p17)
                CurveBuilder.addQuad(quads, p15, p18, p7, p6)
                CurveBuilder.addQuad(quads, p18, p11, p4, p7)
                // Area check: the left column is 0.35 × 1 = 0.35. The right side is 0.26 + 0.09 +
                // 0.105 + 0.114 + 0.081 = 0.65. Total 1.0.
                lp(quads, points, edges)
            }
            // Rows split at 0.28, 0.42 and 0.7. The line at 0.28 exists only between the two inner
            // verticals.
            13 -> {
                val points = ArrayList<CurvePoint>()
                val p1 = CurveBuilder.addPoint(points, 0.0f, 0.0f)
                val p2 = CurveBuilder.addPoint(points, 1.0f, 0.0f)
                val p3 = CurveBuilder.addPoint(points, 0.0f, 1.0f)
                val p4 = CurveBuilder.addPoint(points, 1.0f, 1.0f)
                // The layout is symmetric about x=0.5: top splits at 0.33 and 0.67, bottom split
                // at 0.5, and points on both side borders at y 0.42 and 0.7.
                val p5 = CurveBuilder.addPoint(points, 0.33f, 0.0f)
                val p6 = CurveBuilder.addPoint(points, 0.67f, 0.0f)
                val p7 = CurveBuilder.addPoint(points, 0.5f, 1.0f)
                val p8 = CurveBuilder.addPoint(points, 0.0f, 0.42f)
                val p9 = CurveBuilder.addPoint(points, 0.0f, 0.7f)
                val p10 = CurveBuilder.addPoint(points, 1.0f, 0.42f)
                val p11 = CurveBuilder.addPoint(points, 1.0f, 0.7f)
                val p12 = CurveBuilder.addPoint(points, 0.33f, 0.28f)
                val p13 = CurveBuilder.addPoint(points, 0.33f, 0.42f)
                val p14 = CurveBuilder.addPoint(points, 0.67f, 0.28f)
                val p15 = CurveBuilder.addPoint(points, 0.67f, 0.42f)
                val p16 = CurveBuilder.addPoint(points, 0.33f, 0.7f)
                val p17 = CurveBuilder.addPoint(points, 0.5f, 0.7f)
                val p18 = CurveBuilder.addPoint(points, 0.67f, 0.7f)
                val edges = ArrayList<Any?>()
                CurveBuilder.addBorderLine(edges, p1, p2, arrayListOf(p5, p6))
                CurveBuilder.addBorderLine(edges, p2, p4, BorderLines.addBottomAndLeft(edges, p3, p4, arrayListOf(p7), p8, p9, edges, p1, p3, p10, p11))
                // This line, (0,0.42) to (0.33,0.42), and the one two calls on, (0.67,0.42) to
                // (1,0.42), split the side columns.
                CurveBuilder.addHorizontalLine(edges, p8, p13, ArrayList<CurvePoint>())
                CurveBuilder.addHorizontalLine(edges, p12, p14, ArrayList<CurvePoint>())
                CurveBuilder.addHorizontalLine(edges, p15, p10, ArrayList<CurvePoint>())
                // Runs the full width at y=0.7 and is crossed at 0.33, 0.5 and 0.67.
                CurveBuilder.addHorizontalLine(edges, p9, p11, arrayListOf(p16, p17, p18))
                // The vertical at x=0.33 stops at the y=0.7 line and lists 0.28 and 0.42 on the
                // way.
                CurveBuilder.addVerticalLine(edges, p5, p16, arrayListOf(p12, p13))
                // Follows x=0.67 from the top to y=0.7, through 0.28 and 0.42: the mirror of the
                // x=0.33 line.
                CurveBuilder.addVerticalLine(edges, p6, p18, arrayListOf(p14, p15))
                // Runs from (0.5,0.7) to (0.5,1) and splits the bottom row into halves.
                CurveBuilder.addVerticalLine(edges, p17, p7, ArrayList<CurvePoint>())
                val quads = ArrayList<CurveQuad>()
                CurveBuilder.addQuad(quads, p1, p5, p13, p8)
                CurveBuilder.addQuad(quads, p8, p13, p16, p9)
                // (p5,p6,p14,p12) is the top-centre cell from (0.33,0) to (0.67,0.28). The cell
                // below it runs from 0.28 to 0.7 with no split at 0.42.
                CurveBuilder.addQuad(quads, p5, p6, p14, p12)
                CurveBuilder.addQuad(quads, p12, p14, p18, p16)
                CurveBuilder.addQuad(quads, p6, p2, p10, p15)
                CurveBuilder.addQuad(quads, p15, p10, p11, p18)
                CurveBuilder.addQuad(quads, p9, p17, p7, p3)
                CurveBuilder.addQuad(quads, p17, p11, p4, p7)
                // Area check: side columns 2 × (0.1386 + 0.0924) = 0.462, centre 0.0952 + 0.1428 =
                // 0.238, bottom row 0.3. Total 1.0.
                lp(quads, points, edges)
            }
            // The horizontal at y=0.3 spans the full width. The rows below split at 0.58 and 0.72
            // between the verticals.
            14 -> {
                val points = ArrayList<CurvePoint>()
                val p1 = CurveBuilder.addPoint(points, 0.0f, 0.0f)
                val p2 = CurveBuilder.addPoint(points, 1.0f, 0.0f)
                val p3 = CurveBuilder.addPoint(points, 0.0f, 1.0f)
                val p4 = CurveBuilder.addPoint(points, 1.0f, 1.0f)
                // The top border has one split at 0.5, the bottom border two at 0.33 and 0.67.
                val p5 = CurveBuilder.addPoint(points, 0.5f, 0.0f)
                val p6 = CurveBuilder.addPoint(points, 0.33f, 1.0f)
                val p7 = CurveBuilder.addPoint(points, 0.67f, 1.0f)
                val p8 = CurveBuilder.addPoint(points, 0.0f, 0.3f)
                val p9 = CurveBuilder.addPoint(points, 0.0f, 0.72f)
                val p10 = CurveBuilder.addPoint(points, 1.0f, 0.3f)
                val p11 = CurveBuilder.addPoint(points, 1.0f, 0.72f)
                // p12 to p15 sit on the verticals at x 0.33 and 0.67, at y 0.58 and 0.72.
                val p12 = CurveBuilder.addPoint(points, 0.33f, 0.58f)
                val p13 = CurveBuilder.addPoint(points, 0.33f, 0.72f)
                val p14 = CurveBuilder.addPoint(points, 0.67f, 0.58f)
                val p15 = CurveBuilder.addPoint(points, 0.67f, 0.72f)
                val p16 = CurveBuilder.addPoint(points, 0.33f, 0.3f)
                val p17 = CurveBuilder.addPoint(points, 0.5f, 0.3f)
                val p18 = CurveBuilder.addPoint(points, 0.67f, 0.3f)
                val edges = ArrayList<Any?>()
                CurveBuilder.addBorderLine(edges, p2, p4,
                    BorderLines.addBottomAndLeft(edges, p3, p4, p0_2.g(p5, edges, p1, p2, p6, p7), p8, p9, edges, p1, p3, p10, p11))
                // Three crossings on the y=0.3 line, ordered by x: 0.33, 0.5, 0.67.
                CurveBuilder.addHorizontalLine(edges, p8, p10, arrayListOf(p16, p17, p18))
                // Runs from (0,0.72) to (0.33,0.72) and splits the left column.
                CurveBuilder.addHorizontalLine(edges, p9, p13, ArrayList<CurvePoint>())
                // Runs from (0.33,0.58) to (0.67,0.58) and splits only the centre column.
                CurveBuilder.addHorizontalLine(edges, p12, p14, ArrayList<CurvePoint>())
                CurveBuilder.addHorizontalLine(edges, p15, p11, ArrayList<CurvePoint>())
                // Runs from (0.5,0) to (0.5,0.3) and halves the top band.
                CurveBuilder.addVerticalLine(edges, p5, p17, ArrayList<CurvePoint>())
                // Follows x=0.33 from y=0.3 to the bottom, through 0.58 and 0.72. The next call
                // does the same at x=0.67.
                CurveBuilder.addVerticalLine(edges, p16, p6, arrayListOf(p12, p13))
                CurveBuilder.addVerticalLine(edges, p18, p7, arrayListOf(p14, p15))
                val quads = ArrayList<CurveQuad>()
                CurveBuilder.addQuad(quads, p1, p5, p17, p8)
                CurveBuilder.addQuad(quads, p5, p2, p10, p17)
                CurveBuilder.addQuad(quads, p8, p16, p13, p9)
                CurveBuilder.addQuad(quads, p9, p13, p6, p3)
                // (p16,p18,p14,p12) is the cell from (0.33,0.3) to (0.67,0.58).
                CurveBuilder.addQuad(quads, p16, p18, p14, p12)
                CurveBuilder.addQuad(quads, p12, p14, p7, p6)
                CurveBuilder.addQuad(quads, p18, p10, p11, p15)
                CurveBuilder.addQuad(quads, p15, p11, p4, p7)
                // Area check: top band 0.3, left column 0.1386 + 0.0924, centre 0.0952 + 0.1428,
                // right column 0.1386 + 0.0924. Total 1.0.
                lp(quads, points, edges)
            }
            // One full-height vertical at x=0.33 splits the square. The left column has four rows
            // and the right column three.
            15 -> {
                val points = ArrayList<CurvePoint>()
                val p1 = CurveBuilder.addPoint(points, 0.0f, 0.0f)
                val p2 = CurveBuilder.addPoint(points, 1.0f, 0.0f)
                val p3 = CurveBuilder.addPoint(points, 0.0f, 1.0f)
                val p4 = CurveBuilder.addPoint(points, 1.0f, 1.0f)
                // p5 and p6 put the full-height vertical at x=0.33 on both the top and bottom
                // borders.
                val p5 = CurveBuilder.addPoint(points, 0.33f, 0.0f)
                val p6 = CurveBuilder.addPoint(points, 0.33f, 1.0f)
                // p7 to p9 lie on the left border at 0.25, 0.5 and 0.75, giving four rows 0.25
                // tall on the left. p10 and p11 lie on the right border at 0.33 and 0.67.
                val p7 = CurveBuilder.addPoint(points, 0.0f, 0.25f)
                val p8 = CurveBuilder.addPoint(points, 0.0f, 0.5f)
                val p9 = CurveBuilder.addPoint(points, 0.0f, 0.75f)
                val p10 = CurveBuilder.addPoint(points, 1.0f, 0.33f)
                val p11 = CurveBuilder.addPoint(points, 1.0f, 0.67f)
                val p12 = CurveBuilder.addPoint(points, 0.33f, 0.25f)
                val p13 = CurveBuilder.addPoint(points, 0.33f, 0.33f)
                val p14 = CurveBuilder.addPoint(points, 0.33f, 0.5f)
                val p15 = CurveBuilder.addPoint(points, 0.33f, 0.67f)
                val p16 = CurveBuilder.addPoint(points, 0.33f, 0.75f)
                val p17 = CurveBuilder.addPoint(points, 0.67f, 0.33f)
                val p18 = CurveBuilder.addPoint(points, 0.67f, 0.67f)
                val edges = ArrayList<Any?>()
                CurveBuilder.addBorderLine(edges, p1, p2, arrayListOf(p5))
                CurveBuilder.addBorderLine(edges, p3, p4, arrayListOf(p6))
                CurveBuilder.addBorderLine(edges, p1, p3, arrayListOf(p7, p8, p9))
                CurveBuilder.addBorderLine(edges, p2, p4, arrayListOf(p10, p11))
                // Three short lines run from the left border to x=0.33, at y 0.25, 0.5 and 0.75.
                CurveBuilder.addHorizontalLine(edges, p7, p12, ArrayList<CurvePoint>())
                CurveBuilder.addHorizontalLine(edges, p8, p14, ArrayList<CurvePoint>())
                CurveBuilder.addHorizontalLine(edges, p9, p16, ArrayList<CurvePoint>())
                // This line and the next, from (0.33,0.33) and (0.33,0.67) to the right border,
                // are each crossed at 0.67.
                CurveBuilder.addHorizontalLine(edges, p13, p10, arrayListOf(p17))
                CurveBuilder.addHorizontalLine(edges, p15, p11, arrayListOf(p18))
                // Five crossings on the x=0.33 line, ordered by y: 0.25, 0.33, 0.5, 0.67, 0.75.
                // This is the most any line carries in these templates.
                CurveBuilder.addVerticalLine(edges, p5, p6, arrayListOf(p12, p13, p14, p15, p16))
                // Runs from (0.67,0.33) to (0.67,0.67) and splits the right middle band.
                CurveBuilder.addVerticalLine(edges, p17, p18, ArrayList<CurvePoint>())
                val quads = ArrayList<CurveQuad>()
                // Area check: left column 4 × 0.33 × 0.25 = 0.33, right column 0.67 × 0.33 + 0.34
                // × (0.34 + 0.33) + 0.67 × 0.33 ≈ 0.67, total ≈ 1.0.
                CurveBuilder.addQuad(quads, p1, p5, p12, p7)
                CurveBuilder.addQuad(quads, p7, p12, p14, p8)
                CurveBuilder.addQuad(quads, p8, p14, p16, p9)
                CurveBuilder.addQuad(quads, p9, p16, p6, p3)
                CurveBuilder.addQuad(quads, p5, p2, p10, p13)
                // (p13,p17,p18,p15) is the cell from (0.33,0.33) to (0.67,0.67).
                CurveBuilder.addQuad(quads, p13, p17, p18, p15)
                CurveBuilder.addQuad(quads, p17, p10, p11, p18)
                CurveBuilder.addQuad(quads, p15, p11, p4, p6)
                lp(quads, points, edges)
            }
            else -> createDefaultCurve()
        }
    }

    /**
     * The curve returned for code 0 and for every unknown code. It keeps the same eighteen-point,
     * eight-quad structure as the numbered layouts.
     */
    @JvmStatic
    fun createDefaultCurve(): lp {
        val points = ArrayList<CurvePoint>()
        val p1 = CurveBuilder.addPoint(points, 0.0f, 0.0f)
        val p2 = CurveBuilder.addPoint(points, 1.0f, 0.0f)
        val p3 = CurveBuilder.addPoint(points, 0.0f, 1.0f)
        val p4 = CurveBuilder.addPoint(points, 1.0f, 1.0f)
        // The top split sits at 0.6 and the bottom splits at 0.33 and 0.67. p8 and p9 lie on the
        // left border at 0.375 and 0.75, and p10 to p12 on the right border at 0.25, 0.5 and 0.75.
        val p5 = CurveBuilder.addPoint(points, 0.6f, 0.0f)
        val p6 = CurveBuilder.addPoint(points, 0.33f, 1.0f)
        val p7 = CurveBuilder.addPoint(points, 0.67f, 1.0f)
        val p8 = CurveBuilder.addPoint(points, 0.0f, 0.375f)
        val p9 = CurveBuilder.addPoint(points, 0.0f, 0.75f)
        val p10 = CurveBuilder.addPoint(points, 1.0f, 0.25f)
        val p11 = CurveBuilder.addPoint(points, 1.0f, 0.5f)
        val p12 = CurveBuilder.addPoint(points, 1.0f, 0.75f)
        val p13 = CurveBuilder.addPoint(points, 0.6f, 0.25f)
        val p14 = CurveBuilder.addPoint(points, 0.6f, 0.375f)
        val p15 = CurveBuilder.addPoint(points, 0.6f, 0.5f)
        val p16 = CurveBuilder.addPoint(points, 0.33f, 0.75f)
        val p17 = CurveBuilder.addPoint(points, 0.6f, 0.75f)
        val p18 = CurveBuilder.addPoint(points, 0.67f, 0.75f)
        val edges = ArrayList<Any?>()
        // p0_2.g adds the line (0,0)-(1,0) carrying (0.6,0) and returns [(0.33,1), (0.67,1)],
        // which this call uses as the bottom border's list. The top line therefore enters edges
        // before the bottom one.
        CurveBuilder.addBorderLine(edges, p3, p4, p0_2.g(p5, edges, p1, p2, p6, p7))
        CurveBuilder.addBorderLine(edges, p1, p3, arrayListOf(p8, p9))
        CurveBuilder.addBorderLine(edges, p2, p4, arrayListOf(p10, p11, p12))
        // Runs from (0,0.375) to (0.6,0.375) and splits the left block.
        CurveBuilder.addHorizontalLine(edges, p8, p14, ArrayList<CurvePoint>())
        // Runs the full width at y=0.75 and is crossed at 0.33, 0.6 and 0.67. p17 on this line is
        // also where the x=0.6 vertical ends.
        CurveBuilder.addHorizontalLine(edges, p9, p12, arrayListOf(p16, p17, p18))
        // This line and the next run from x=0.6 to the right border at y 0.25 and 0.5.
        CurveBuilder.addHorizontalLine(edges, p13, p10, ArrayList<CurvePoint>())
        CurveBuilder.addHorizontalLine(edges, p15, p11, ArrayList<CurvePoint>())
        // The vertical at x=0.6 runs from the top split to y=0.75 and carries three crossings:
        // 0.25, 0.375, 0.5.
        CurveBuilder.addVerticalLine(edges, p5, p17, arrayListOf(p13, p14, p15))
        // This line and the next, at x 0.33 and 0.67, split the bottom strip into widths 0.33,
        // 0.34 and 0.33.
        CurveBuilder.addVerticalLine(edges, p16, p6, ArrayList<CurvePoint>())
        CurveBuilder.addVerticalLine(edges, p18, p7, ArrayList<CurvePoint>())
        val quads = ArrayList<CurveQuad>()
        // Area check: left block 0.6 × 0.375 + 0.6 × 0.375 = 0.45, right column 0.4 × 0.75 = 0.3,
        // bottom strip 0.25, total 1.0.
        quads.add(CurveQuad(p1, p5, p14, p8))
        quads.add(CurveQuad(p8, p14, p17, p9))
        quads.add(CurveQuad(p5, p2, p10, p13))
        quads.add(CurveQuad(p13, p10, p11, p15))
        quads.add(CurveQuad(p15, p11, p12, p17))
        quads.add(CurveQuad(p9, p16, p6, p3))
        quads.add(CurveQuad(p16, p18, p7, p6))
        quads.add(CurveQuad(p18, p12, p4, p7))
        return lp(quads, points, edges)
    }

    /**
     * Sets the flipper's in and out animations from two codes.
     */
    @JvmStatic
    fun setFlipperAnimations(flipper: ViewFlipper, animationInKind: Int, animationOutKind: Int) {
        // Returns early only when both codes are 0, leaving any animations already on the flipper
        // untouched. If just one code is 0, that side is still assigned the no-effect animation,
        // which replaces whatever was there.
        if (animationInKind == 0 && animationOutKind == 0) {
            return
        }
        flipper.context.also {
            // Both animations are loaded with the flipper's own context, so the resources resolve
            // against that view's theme and configuration.
            flipper.inAnimation = AnimationUtils.loadAnimation(it, getInAnimation(animationInKind))
            // Each side is looked up on its own, so (100, 200) gives leftward in and rightward
            // out.
            flipper.outAnimation = AnimationUtils.loadAnimation(it, getOutAnimation(animationOutKind))
        }
    }

    /**
     * Builds the grid template for a layout code. Codes 1 to 13 each have their own vertex set and
     * nine quads. Code 0 and any unknown code, negative ones included, fall back to
     * createDefaultShape, so this never throws for an out-of-range code.
     */
    @JvmStatic
    fun createShapeTemplate(kind: Int): i1_2 {
        // As with the curve templates, every branch builds new lists, so two calls never share
        // vertices or quads.
        return when (kind) {
            // Code 0 is spelled out even though the else branch yields the same default, so 0
            // stays a valid, explicit code.
            0 -> createDefaultShape()
            1 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                // Every layout starts with the same four kind-0 vertices at (0,-1), (-1,0), (1,-1)
                // and (-1,1). Later quads reuse them as shared anchors, so their values must stay
                // identical across cases.
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                // v4 and v5 share x 0.15, one above the other at y 0.25 and 0.5.
                val v4 = GridPoints.addVertex(points, 1, 0.15f, 0.25f)
                val v5 = GridPoints.addVertex(points, 1, 0.15f, 0.5f)
                // One computed value serves as the x of both v6 and v7, which keeps the two kind-1
                // vertices on the same vertical line. Changing the arguments moves both together.
                val x = p0_2.d(1f, 0.3f, 0.5f, 0.3f)
                // x = (1 - 0.3) × 0.5 + 0.3 = 0.65, halfway from v8's x of 0.3 to 1, so v6 is
                // (0.65, 0.4) and v7 is (0.65, 0.7).
                val v6 = GridPoints.addVertex(points, 1, x, 0.4f)
                val v7 = GridPoints.addVertex(points, 1, x, 0.7f)
                val v8 = GridPoints.addVertex(points, 2, 0.3f, 0.5f)
                val v9 = GridPoints.addVertex(points, 2, 0.65f, 0.2f)
                // v11 comes next from p0_2.h with x 0.6 and y = (1 - 0.7) × 0.5 + 0.7 = 0.85,
                // halfway from v7's y of 0.7 to 1.
                val v10 = GridPoints.addVertex(points, 2, 0.7f, 0.55f)
                // The helper is handed the vertex list and kind 2. Its result is used as v11 in
                // the quads below, just like the vertices added directly.
                val v11 = p0_2.h(1f, 0.7f, 0.5f, 0.7f, points, 2, 0.6f)
                // Each quad names vertex objects, not indices, so quads stay correct if vertex
                // creation is reordered. The list order still changes the order in which vertices
                // appear in the template.
                quads.add(GridQuad(v0, v1, v8, v4))
                // With the quad above, the first three quads share v0 and v8 as first and third
                // corners, while the other pair steps from (v1, v4) to (v4, v5) to (v5, v3).
                quads.add(GridQuad(v0, v4, v8, v5))
                quads.add(GridQuad(v0, v5, v8, v3))
                quads.add(GridQuad(v8, v1, v9, v6))
                quads.add(GridQuad(v9, v1, v2, v6))
                // (v8,v6,v10,v7) is the only quad here with none of v0 to v3 as a corner.
                quads.add(GridQuad(v8, v6, v10, v7))
                quads.add(GridQuad(v10, v6, v2, v7))
                quads.add(GridQuad(v8, v7, v11, v3))
                quads.add(GridQuad(v11, v7, v2, v3))
                // Every layout passes the constant 8 here. It does not come from the quad list,
                // which always holds nine entries in these cases.
                i1_2(quads, 8, points)
            }
            // The top and middle kind-1 rows come from literals. v7 comes from a helper that is
            // given the points list, kind 1 and 0.64.
            2 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                // The kind-1 vertices move inward as they go down: x 0.5, 0.365 and 0.15 at y
                // 0.28, 0.56 and 0.78.
                val v4 = GridPoints.addVertex(points, 1, 0.5f, 0.28f)
                val v5 = GridPoints.addVertex(points, 1, 0.365f, 0.56f)
                val v6 = GridPoints.addVertex(points, 1, 0.15f, 0.78f)
                // The helper's first four arguments repeat 0.73 in both y-like positions, the same
                // pattern used by the other helper calls in this method.
                val v7 = uc.d(1f, 0.73f, 0.5f, 0.73f, points, 1, 0.64f)
                // v8's y of 0.14 is half of v4's 0.28.
                val v8 = GridPoints.addVertex(points, 2, 0.5f, 0.14f)
                // 0.42000002f is used exactly as written, so an exact comparison on v9 must use
                // the same float.
                val v9 = GridPoints.addVertex(points, 2, 0.38f, 0.42000002f)
                // v10 and v11 both come from the same helper with kind 2. Only their ratio
                // arguments differ (0.56/0.3 and 0.28/0.73).
                val v10 = p0_2.h(1f, 0.56f, 0.5f, 0.56f, points, 2, 0.3f)
                // v10 gets y = (1 - 0.56) × 0.5 + 0.56 = 0.78 at x 0.3, and this call gives v11 y
                // = (1 - 0.28) × 0.5 + 0.28 = 0.64 at x 0.73. Each b argument is a kind-1 vertex's
                // y: 0.56 is v5's and 0.28 is v4's.
                val v11 = p0_2.h(1f, 0.28f, 0.5f, 0.28f, points, 2, 0.73f)
                quads.add(GridQuad(v0, v1, v8, v4))
                quads.add(GridQuad(v8, v1, v2, v4))
                quads.add(GridQuad(v0, v4, v9, v5))
                quads.add(GridQuad(v9, v4, v11, v5))
                quads.add(GridQuad(v0, v5, v10, v6))
                quads.add(GridQuad(v0, v6, v10, v3))
                quads.add(GridQuad(v10, v5, v11, v3))
                quads.add(GridQuad(v11, v4, v2, v7))
                quads.add(GridQuad(v11, v7, v2, v3))
                i1_2(quads, 8, points)
            }
            // This layout mixes both helpers. v5 and v6 come from uc.d with kind 1, and v11 from
            // p0_2.h with kind 2.
            3 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                // v4's x of 0.135 is half of v8's 0.27, and the two share y 0.36.
                val v4 = GridPoints.addVertex(points, 1, 0.135f, 0.36f)
                val v5 = uc.d(1f, 0.27f, 0.5f, 0.27f, points, 1, 0.28f)
                val v6 = uc.d(1f, 0.7f, 0.5f, 0.7f, points, 1, 0.5f)
                // v7's y of 0.72 is the b argument of v11's helper, which places v11 at (0.5, (1 -
                // 0.72) × 0.5 + 0.72 = 0.86).
                val v7 = GridPoints.addVertex(points, 1, 0.5f, 0.72f)
                val v8 = GridPoints.addVertex(points, 2, 0.27f, 0.36f)
                val v9 = GridPoints.addVertex(points, 2, 0.56f, 0.14f)
                val v10 = GridPoints.addVertex(points, 2, 0.7f, 0.5f)
                val v11 = p0_2.h(1f, 0.72f, 0.5f, 0.72f, points, 2, 0.5f)
                quads.add(GridQuad(v0, v1, v8, v4))
                // (v0,v4,v8,v7) joins v4 directly to v7, bypassing v5 and v6.
                quads.add(GridQuad(v0, v4, v8, v7))
                quads.add(GridQuad(v8, v1, v9, v5))
                quads.add(GridQuad(v9, v1, v2, v5))
                quads.add(GridQuad(v8, v5, v10, v7))
                quads.add(GridQuad(v10, v5, v2, v6))
                quads.add(GridQuad(v10, v6, v2, v7))
                quads.add(GridQuad(v0, v7, v11, v3))
                quads.add(GridQuad(v11, v7, v2, v3))
                i1_2(quads, 8, points)
            }
            // The only layout with just eight vertices. v4 and v5 split at 0.33 and 0.67 on one
            // axis, v6 and v7 at 0.33 and 0.67 on the other, and the nine quads are built from
            // those alone.
            4 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                val v4 = GridPoints.addVertex(points, 1, 0.5f, 0.33f)
                val v5 = GridPoints.addVertex(points, 1, 0.5f, 0.67f)
                val v6 = GridPoints.addVertex(points, 2, 0.33f, 0.5f)
                val v7 = GridPoints.addVertex(points, 2, 0.67f, 0.5f)
                // Nine quads from eight vertices: each of v4 and v5 serves as a fan centre for
                // three quads together with v1, v2 and v3.
                quads.add(GridQuad(v0, v1, v6, v4))
                quads.add(GridQuad(v6, v1, v7, v4))
                quads.add(GridQuad(v7, v1, v2, v4))
                // The quads form rows of three. Each row keeps its second and fourth corners,
                // first (v1, v4), then (v4, v5), then (v5, v3), while the first and third corners
                // step through v0, v6, v7, v2.
                quads.add(GridQuad(v0, v4, v6, v5))
                quads.add(GridQuad(v6, v4, v7, v5))
                quads.add(GridQuad(v7, v4, v2, v5))
                quads.add(GridQuad(v0, v5, v6, v3))
                quads.add(GridQuad(v6, v5, v7, v3))
                quads.add(GridQuad(v7, v5, v2, v3))
                i1_2(quads, 8, points)
            }
            // The computed y is shared by v10 and v11, so both bottom kind-2 vertices stay level
            // however the arguments change.
            5 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                val v4 = GridPoints.addVertex(points, 1, 0.5f, 0.33f)
                val v5 = GridPoints.addVertex(points, 1, 0.5f, 0.67f)
                // v6 and v7 sit at y 0.165, half of v4's 0.33. v8 and v9 sit at 0.5, midway
                // between v4's 0.33 and v5's 0.67.
                val v6 = GridPoints.addVertex(points, 2, 0.46f, 0.165f)
                val v7 = GridPoints.addVertex(points, 2, 0.73f, 0.165f)
                val v8 = GridPoints.addVertex(points, 2, 0.27f, 0.5f)
                val v9 = GridPoints.addVertex(points, 2, 0.73f, 0.5f)
                val y = p0_2.d(1f, 0.67f, 0.5f, 0.67f)
                // y = (1 - 0.67) × 0.5 + 0.67 = 0.835, halfway from v5's y to 1, so v10 is (0.27,
                // 0.835) and v11 is (0.54, 0.835).
                val v10 = GridPoints.addVertex(points, 2, 0.27f, y)
                val v11 = GridPoints.addVertex(points, 2, 0.54f, y)
                quads.add(GridQuad(v0, v1, v6, v4))
                quads.add(GridQuad(v6, v1, v7, v4))
                quads.add(GridQuad(v7, v1, v2, v4))
                // Uses the same row pattern as code 4, with a different kind-2 pair in each row:
                // v6 and v7, then v8 and v9, then v10 and v11.
                quads.add(GridQuad(v0, v4, v8, v5))
                quads.add(GridQuad(v8, v4, v9, v5))
                quads.add(GridQuad(v9, v4, v2, v5))
                quads.add(GridQuad(v0, v5, v10, v3))
                quads.add(GridQuad(v10, v5, v11, v3))
                quads.add(GridQuad(v11, v5, v2, v3))
                i1_2(quads, 8, points)
            }
            // All twelve vertices are literals here. No helper output feeds this layout.
            6 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                // The kind-1 vertices stand in three columns at x 0.165, 0.5 and 0.83500004, two
                // per column.
                val v4 = GridPoints.addVertex(points, 1, 0.165f, 0.46f)
                val v5 = GridPoints.addVertex(points, 1, 0.165f, 0.73f)
                val v6 = GridPoints.addVertex(points, 1, 0.5f, 0.27f)
                val v7 = GridPoints.addVertex(points, 1, 0.5f, 0.73f)
                val v8 = GridPoints.addVertex(points, 1, 0.83500004f, 0.27f)
                val v9 = GridPoints.addVertex(points, 1, 0.83500004f, 0.54f)
                // v10 and v11 sit at x 0.33 and 0.67 on y 0.5.
                val v10 = GridPoints.addVertex(points, 2, 0.33f, 0.5f)
                val v11 = GridPoints.addVertex(points, 2, 0.67f, 0.5f)
                // The quads run in columns rather than rows. Each column keeps its first and third
                // corners, (v0, v10), then (v10, v11), then (v11, v2), while the second and fourth
                // step from v1 through that column's kind-1 pair to v3.
                quads.add(GridQuad(v0, v1, v10, v4))
                quads.add(GridQuad(v0, v4, v10, v5))
                quads.add(GridQuad(v0, v5, v10, v3))
                quads.add(GridQuad(v10, v1, v11, v6))
                quads.add(GridQuad(v10, v6, v11, v7))
                quads.add(GridQuad(v10, v7, v11, v3))
                quads.add(GridQuad(v11, v1, v2, v8))
                quads.add(GridQuad(v11, v8, v2, v9))
                quads.add(GridQuad(v11, v9, v2, v3))
                i1_2(quads, 8, points)
            }
            // v10 and v11 share one computed y, the same pattern as layouts 5, 11 and 12.
            7 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                // v4 and v6 share y 0.25 at x 0.15 and 0.85, and v8 and v9 share y 0.28.
                val v4 = GridPoints.addVertex(points, 1, 0.15f, 0.25f)
                val v5 = GridPoints.addVertex(points, 1, 0.5f, 0.56f)
                val v6 = GridPoints.addVertex(points, 1, 0.85f, 0.25f)
                val v7 = GridPoints.addVertex(points, 1, 0.83500004f, 0.78f)
                val v8 = GridPoints.addVertex(points, 2, 0.3f, 0.28f)
                val v9 = GridPoints.addVertex(points, 2, 0.7f, 0.28f)
                val y = p0_2.d(1f, 0.56f, 0.5f, 0.56f)
                // y = (1 - 0.56) × 0.5 + 0.56, about 0.78, the same as v7's literal y, so v10
                // (0.37) and v11 (0.67) sit level with v7.
                val v10 = GridPoints.addVertex(points, 2, 0.37f, y)
                val v11 = GridPoints.addVertex(points, 2, 0.67f, y)
                quads.add(GridQuad(v0, v1, v8, v4))
                quads.add(GridQuad(v0, v4, v8, v5))
                quads.add(GridQuad(v8, v1, v9, v5))
                quads.add(GridQuad(v9, v1, v2, v6))
                // v5 is a corner of six of the nine quads here.
                quads.add(GridQuad(v9, v6, v2, v5))
                quads.add(GridQuad(v0, v5, v10, v3))
                quads.add(GridQuad(v10, v5, v11, v3))
                quads.add(GridQuad(v11, v5, v2, v7))
                quads.add(GridQuad(v11, v7, v2, v3))
                i1_2(quads, 8, points)
            }
            // Most vertices are literals. Only v11 comes from a helper.
            8 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                // v4 and v5 pair at x 0.165 (y 0.22 and 0.44), v8 and v9 pair at x 0.83500004 (y
                // 0.56 and 0.78), and v6 and v7 stand alone between them.
                val v4 = GridPoints.addVertex(points, 1, 0.165f, 0.22f)
                val v5 = GridPoints.addVertex(points, 1, 0.165f, 0.44f)
                val v6 = GridPoints.addVertex(points, 1, 0.335f, 0.66f)
                val v7 = GridPoints.addVertex(points, 1, 0.66499996f, 0.34f)
                val v8 = GridPoints.addVertex(points, 1, 0.83500004f, 0.56f)
                val v9 = GridPoints.addVertex(points, 1, 0.83500004f, 0.78f)
                val v10 = GridPoints.addVertex(points, 2, 0.33f, 0.33f)
                // v11 gets y = (1 - 0.34) × 0.5 + 0.34 = 0.67 at x 0.67. The b argument, 0.34, is
                // v7's y.
                val v11 = p0_2.h(1f, 0.34f, 0.5f, 0.34f, points, 2, 0.67f)
                quads.add(GridQuad(v0, v1, v10, v4))
                quads.add(GridQuad(v0, v4, v10, v5))
                quads.add(GridQuad(v0, v5, v10, v6))
                quads.add(GridQuad(v10, v1, v2, v7))
                // (v10,v7,v11,v6) is the only quad that joins v10 and v11.
                quads.add(GridQuad(v10, v7, v11, v6))
                quads.add(GridQuad(v0, v6, v11, v3))
                quads.add(GridQuad(v11, v7, v2, v8))
                quads.add(GridQuad(v11, v8, v2, v9))
                quads.add(GridQuad(v11, v9, v2, v3))
                i1_2(quads, 8, points)
            }
            // As in layout 8, only v11 comes from a helper. Here v10 and v11 appear to swap sides
            // (0.67 literal, 0.33 passed to the helper).
            9 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                // Every vertex here is code 8's mirrored by x to 1 - x. For example, code 8's
                // (0.665, 0.34) becomes v4 (0.335, 0.34), and its v10 (0.33, 0.33) becomes this
                // v10 (0.67, 0.33).
                val v4 = GridPoints.addVertex(points, 1, 0.335f, 0.34f)
                val v5 = GridPoints.addVertex(points, 1, 0.165f, 0.56f)
                val v6 = GridPoints.addVertex(points, 1, 0.165f, 0.78f)
                val v7 = GridPoints.addVertex(points, 1, 0.83500004f, 0.22f)
                val v8 = GridPoints.addVertex(points, 1, 0.83500004f, 0.44f)
                val v9 = GridPoints.addVertex(points, 1, 0.66499996f, 0.66f)
                val v10 = GridPoints.addVertex(points, 2, 0.67f, 0.33f)
                // v11 lands at (0.33, 0.67), with the same computed y as in code 8.
                val v11 = p0_2.h(1f, 0.34f, 0.5f, 0.34f, points, 2, 0.33f)
                quads.add(GridQuad(v0, v1, v10, v4))
                quads.add(GridQuad(v0, v4, v11, v5))
                quads.add(GridQuad(v0, v5, v11, v6))
                quads.add(GridQuad(v0, v6, v11, v3))
                // (v11,v4,v10,v9) is the only quad that joins v10 and v11, the mirror of code 8's
                // (v10,v7,v11,v6).
                quads.add(GridQuad(v11, v4, v10, v9))
                quads.add(GridQuad(v10, v1, v2, v7))
                quads.add(GridQuad(v10, v7, v2, v8))
                quads.add(GridQuad(v10, v8, v2, v9))
                quads.add(GridQuad(v11, v9, v2, v3))
                i1_2(quads, 8, points)
            }
            // v10 sits at 0.45000002 rather than a round value. Tests that compare this vertex
            // exactly have to use the float as written.
            10 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                // Kind-1 vertices pair up by x: v4 and v5 at 0.27, v6 and v7 at 0.77.
                val v4 = GridPoints.addVertex(points, 1, 0.27f, 0.3f)
                val v5 = GridPoints.addVertex(points, 1, 0.27f, 0.6f)
                val v6 = GridPoints.addVertex(points, 1, 0.77f, 0.4f)
                val v7 = GridPoints.addVertex(points, 1, 0.77f, 0.7f)
                // v8's y of 0.15 is half of v4's 0.3, and v10's 0.45000002 lies midway between
                // v4's 0.3 and v5's 0.6.
                val v8 = GridPoints.addVertex(points, 2, 0.27f, 0.15f)
                val v9 = GridPoints.addVertex(points, 2, 0.54f, 0.5f)
                val v10 = GridPoints.addVertex(points, 2, 0.27f, 0.45000002f)
                // v11 gets y = (1 - 0.7) × 0.5 + 0.7 = 0.85 at x 0.77, directly below v6 and v7.
                val v11 = p0_2.h(1f, 0.7f, 0.5f, 0.7f, points, 2, 0.77f)
                quads.add(GridQuad(v0, v1, v8, v4))
                quads.add(GridQuad(v8, v1, v9, v4))
                quads.add(GridQuad(v0, v4, v10, v5))
                quads.add(GridQuad(v10, v4, v9, v5))
                // v9 is a corner of six quads, while every other kind-2 vertex here is a corner of
                // two.
                quads.add(GridQuad(v0, v5, v9, v3))
                quads.add(GridQuad(v9, v1, v2, v6))
                quads.add(GridQuad(v9, v6, v2, v7))
                quads.add(GridQuad(v9, v7, v11, v3))
                quads.add(GridQuad(v11, v7, v2, v3))
                i1_2(quads, 8, points)
            }
            // v6 comes from one helper with kind 1, and v10/v11 share a y computed by the other.
            11 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                // v4 (0.5, 0.54) supplies the b argument of the p0_2.d call below and is a corner
                // of six quads.
                val v4 = GridPoints.addVertex(points, 1, 0.5f, 0.54f)
                val v5 = GridPoints.addVertex(points, 1, 0.55f, 0.27f)
                val v6 = uc.d(1f, 0.7f, 0.5f, 0.7f, points, 1, 0.27f)
                val v7 = GridPoints.addVertex(points, 1, 0.15f, 0.77f)
                // v8 and v9 share y 0.27 with v5.
                val v8 = GridPoints.addVertex(points, 2, 0.4f, 0.27f)
                val v9 = GridPoints.addVertex(points, 2, 0.7f, 0.27f)
                val y = p0_2.d(1f, 0.54f, 0.5f, 0.54f)
                // y = (1 - 0.54) × 0.5 + 0.54 = 0.77, about the same as v7's literal 0.77, giving
                // v10 (0.3, 0.77) and v11 (0.6, 0.77).
                val v10 = GridPoints.addVertex(points, 2, 0.3f, y)
                val v11 = GridPoints.addVertex(points, 2, 0.6f, y)
                quads.add(GridQuad(v0, v1, v8, v4))
                quads.add(GridQuad(v8, v1, v9, v5))
                quads.add(GridQuad(v8, v5, v9, v4))
                quads.add(GridQuad(v9, v1, v2, v6))
                quads.add(GridQuad(v9, v6, v2, v4))
                quads.add(GridQuad(v0, v4, v10, v7))
                quads.add(GridQuad(v0, v7, v10, v3))
                quads.add(GridQuad(v10, v4, v11, v3))
                quads.add(GridQuad(v11, v4, v2, v3))
                i1_2(quads, 8, points)
            }
            // The computed y is shared by three kind-2 vertices, at x 0.25, 0.5 and 0.75, so the
            // whole bottom row moves as one.
            12 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                // v4 and v5 stand on x 0.5 at y 0.38 and 0.72.
                val v4 = GridPoints.addVertex(points, 1, 0.5f, 0.38f)
                val v5 = GridPoints.addVertex(points, 1, 0.5f, 0.72f)
                // v6's y of 0.19 is half of v4's 0.38, and v7 and v8 at 0.55 sit midway between v4
                // and v5.
                val v6 = GridPoints.addVertex(points, 2, 0.5f, 0.19f)
                val v7 = GridPoints.addVertex(points, 2, 0.33f, 0.55f)
                val v8 = GridPoints.addVertex(points, 2, 0.67f, 0.55f)
                val y = p0_2.d(1f, 0.72f, 0.5f, 0.72f)
                // y = (1 - 0.72) × 0.5 + 0.72 = 0.86, so the bottom row is v9 (0.25, 0.86), v10
                // (0.5, 0.86) and v11 (0.75, 0.86).
                val v9 = GridPoints.addVertex(points, 2, 0.25f, y)
                val v10 = GridPoints.addVertex(points, 2, 0.5f, y)
                val v11 = GridPoints.addVertex(points, 2, 0.75f, y)
                quads.add(GridQuad(v0, v1, v6, v4))
                quads.add(GridQuad(v6, v1, v2, v4))
                // The quads form rows of two, three and four. The pairs (v1, v4), (v4, v5) and
                // (v5, v3) serve as second and fourth corners, while the first and third corners
                // step from v0 through that row's kind-2 vertices to v2.
                quads.add(GridQuad(v0, v4, v7, v5))
                quads.add(GridQuad(v7, v4, v8, v5))
                quads.add(GridQuad(v8, v4, v2, v5))
                quads.add(GridQuad(v0, v5, v9, v3))
                quads.add(GridQuad(v9, v5, v10, v3))
                quads.add(GridQuad(v10, v5, v11, v3))
                quads.add(GridQuad(v11, v5, v2, v3))
                i1_2(quads, 8, points)
            }
            // v8 comes from uc.d with kind 1. v10 and v11 share the y computed from 0.31.
            13 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                // v4, v6 and v7 stand on x 0.5 at y 0.31, 0.54 and 0.77. v8's helper call is given
                // 0.65, which is v5's y.
                val v4 = GridPoints.addVertex(points, 1, 0.5f, 0.31f)
                val v5 = GridPoints.addVertex(points, 1, 0.165f, 0.65f)
                val v6 = GridPoints.addVertex(points, 1, 0.5f, 0.54f)
                val v7 = GridPoints.addVertex(points, 1, 0.5f, 0.77f)
                val v8 = uc.d(1f, 0.67f, 0.5f, 0.67f, points, 1, 0.65f)
                // v9's y of 0.155 is half of v4's 0.31.
                val v9 = GridPoints.addVertex(points, 2, 0.5f, 0.155f)
                val y = p0_2.d(1f, 0.31f, 0.5f, 0.31f)
                // y = (1 - 0.31) × 0.5 + 0.31 = 0.655, so v10 is (0.33, 0.655) and v11 is (0.67,
                // 0.655).
                val v10 = GridPoints.addVertex(points, 2, 0.33f, y)
                val v11 = GridPoints.addVertex(points, 2, 0.67f, y)
                quads.add(GridQuad(v0, v1, v9, v4))
                quads.add(GridQuad(v9, v1, v2, v4))
                quads.add(GridQuad(v0, v4, v10, v5))
                quads.add(GridQuad(v0, v5, v10, v3))
                // This quad and the next two share v10 and v11 as first and third corners,
                // stepping through (v4, v6), (v6, v7) and (v7, v3): the column pattern of code 6.
                quads.add(GridQuad(v10, v4, v11, v6))
                quads.add(GridQuad(v10, v6, v11, v7))
                quads.add(GridQuad(v10, v7, v11, v3))
                quads.add(GridQuad(v11, v4, v2, v8))
                quads.add(GridQuad(v11, v8, v2, v3))
                i1_2(quads, 8, points)
            }
            else -> createDefaultShape()
        }
    }

    /**
     * The shape returned for code 0 and for every unknown code, so createShapeTemplate never
     * yields null. It uses the same four kind-0 anchors and nine quads as the numbered layouts.
     */
    @JvmStatic
    fun createDefaultShape(): i1_2 {
        val points = ArrayList<GridVertex>()
        val quads = ArrayList<GridQuad>()
        val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
        val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
        val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
        val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
        // v4 and v6 stand on x 0.5 at y 0.25 and 0.75.
        val v4 = GridPoints.addVertex(points, 1, 0.5f, 0.25f)
        // v5 comes from uc.d with kind 1 and 0.5. It sits between v4 and v6 in the quad fan on the
        // v2 side.
        val v5 = uc.d(1f, 0.67f, 0.5f, 0.67f, points, 1, 0.5f)
        val v6 = GridPoints.addVertex(points, 1, 0.5f, 0.75f)
        // v7 and v8 sit at y 0.125, half of v4's 0.25, and v9 sits at (0.67, 0.5).
        val v7 = GridPoints.addVertex(points, 2, 0.33f, 0.125f)
        val v8 = GridPoints.addVertex(points, 2, 0.67f, 0.125f)
        val v9 = GridPoints.addVertex(points, 2, 0.67f, 0.5f)
        // The computed y is shared by v10 and v11, so the bottom kind-2 pair stays level.
        val y = p0_2.d(1f, 0.75f, 0.5f, 0.75f)
        // y = (1 - 0.75) × 0.5 + 0.75 = 0.875, halfway from v6's y to 1, so v10 is (0.33, 0.875)
        // and v11 is (0.67, 0.875).
        val v10 = GridPoints.addVertex(points, 2, 0.33f, y)
        val v11 = GridPoints.addVertex(points, 2, 0.67f, y)
        // The top row uses (v1, v4) as second and fourth corners, with v7 and v8 stepping from v0
        // to v2. The bottom row uses (v6, v3) with v10 and v11 in the same way.
        quads.add(GridQuad(v0, v1, v7, v4))
        quads.add(GridQuad(v7, v1, v8, v4))
        quads.add(GridQuad(v8, v1, v2, v4))
        quads.add(GridQuad(v0, v4, v9, v6))
        quads.add(GridQuad(v9, v4, v2, v5))
        quads.add(GridQuad(v9, v5, v2, v6))
        quads.add(GridQuad(v0, v6, v10, v3))
        quads.add(GridQuad(v10, v6, v11, v3))
        quads.add(GridQuad(v11, v6, v2, v3))
        return i1_2(quads, 8, points)
    }
}
