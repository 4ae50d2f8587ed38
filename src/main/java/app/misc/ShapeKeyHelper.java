/*
 * Turns touches and template numbers into layout geometry in unit-square coordinates.
 * getRectHandleHit and isPointInTriangle are hit-tests: the first checks a touch against a
 * rectangle's four edge midpoints and then its body, and the second checks a point against a
 * triangle. addPoint and addRatio append an EdgeRatio to a caller's list and return it.
 * createShape picks a template by group i and number i2, and builds groups 1 to 4 inline in a
 * fixed order: points first, then edge and divider segments that refer to those points, then
 * four-point cells, all packed as cells, points, lines. Other groups and unknown numbers go to
 * other builders, createHalfShape among them, and none of these methods reads or writes a field,
 * so calls need no order.
 */
package app.misc;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.g0_2;

import com.google.android.gms.internal.ads.lp;
import com.google.android.gms.internal.ads.uc;

import app.internal.EdgeLists;
import app.math.MathUtils;
import app.geometry2.ShapeFactory;
import app.collage.EdgeRatio;
import app.guide.ControlPoint;
import app.guide.FreeLineShape;
import app.signals.AdSignalHelper;
import app.audio.AdsCompat;
import app.paint.PathCurves;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * The app's own helpers of ShapeKeyHelper (layout templates by cell count, edge ratios and touch
 * hit-tests), moved here as they were. ShapeKeyHelper.ads.java holds the rest of that decompiled
 * class and stays out of the build.
 */
public class ShapeKeyHelper {

    // Returns the edge handle (200..203) within the squared radius f3 of the touch, 204 inside the region, else 0.
    public static int getRectHandleHit(RectF rectF, float f, float f2, float f3) {
        // The Kotlin check throws before any arithmetic when rectF is null, so a null region never
        // quietly returns 0.
        Intrinsics.checkNotNullParameter(rectF, "region");
        // Top handle, code 201: the squared distance from the touch to the top edge's midpoint is
        // compared with f3, so f3 must already be a squared radius. Example: rect 0,0,100,100 with
        // f3 = 400 (radius 20) and a touch at 50,12 gives 0 + 144 < 400 and returns 201.
        float dx = f - rectF.centerX();
        float dy = f2 - rectF.top;
        // The test is strict, so a touch whose squared distance equals f3 exactly misses this
        // handle.
        if ((dy * dy) + (dx * dx) < f3) {
            return 201;
        }
        // Bottom handle, code 203, checked only after the top one misses; on a rect short enough
        // for both circles to overlap, a touch inside both is reported as 201, never 203.
        float dx2 = f - rectF.centerX();
        float dy2 = f2 - rectF.bottom;
        if ((dy2 * dy2) + (dx2 * dx2) < f3) {
            return 203;
        }
        // Left handle, code 200, at the left edge's vertical midpoint. With the rect above and f3
        // = 400, a touch at 5,50 is 4525 in squared distance from both the top and bottom
        // midpoints, so it fails those tests and hits here with 25 < 400.
        float dx3 = f - rectF.left;
        float dy3 = f2 - rectF.centerY();
        if ((dy3 * dy3) + (dx3 * dx3) < f3) {
            return 200;
        }
        // Right handle, code 202, tested last; the order top, bottom, left, right decides which
        // code wins where the circles overlap near a small rect.
        float dx4 = f - rectF.right;
        float dy4 = f2 - rectF.centerY();
        if ((dy4 * dy4) + (dx4 * dx4) < f3) {
            return 202;
        }
        // The body counts only when no handle is in range. RectF.contains treats left and top as
        // inside but right and bottom as outside, and is false for an empty rect, so with f3 = 0
        // no handle can hit and a touch at 100,50 on the rect above returns 0 because x equals
        // right.
        return rectF.contains(f, f2) ? 204 : 0;
    }

    // The point lies inside when the three sub-triangle areas add up to the triangle's area.
    public static boolean isPointInTriangle(PointF pointF, PointF pointF2, PointF pointF3, PointF pointF4) {
        // Twice the triangle's area comes from the cross product of the edge vectors a to b and a
        // to c, with pointF2 as a; the absolute value makes the winding order of the three
        // vertices irrelevant.
        float abX = pointF3.x - pointF2.x;
        float abY = pointF3.y - pointF2.y;
        float acX = pointF4.x - pointF2.x;
        // area is zero when the three vertices lie on one line; the division at the end then
        // yields NaN or infinity, both compare false with 1e-4, so a degenerate triangle contains
        // no point.
        float area = Math.abs((pointF4.y - pointF2.y) * abX - abY * acX) * 0.5f;
        // Vectors from the tested point to each vertex; the cross product of each pair gives twice
        // the area of the sub-triangle that the point forms with that pair of vertices.
        float paX = pointF2.x - pointF.x;
        float paY = pointF2.y - pointF.y;
        float pbX = pointF3.x - pointF.x;
        float pbY = pointF3.y - pointF.y;
        float pcX = pointF4.x - pointF.x;
        float pcY = pointF4.y - pointF.y;
        // Inside or on an edge, the three sub-areas add up to area; outside, they exceed it.
        // Dividing the difference by area makes the 1e-4 tolerance relative to the triangle's
        // size. Example: vertices 0,0 10,0 0,10 (area 50) and point 2,2 give 10 + 10 + 30 = 50, so
        // true; point 20,20 gives 100 + 100 + 150 = 350, a relative excess of 6, so false.
        return Math.abs(Math.abs(pbY * paX - pbX * paY) * 0.5f + Math.abs(paX * pcY - paY * pcX) * 0.5f
                + Math.abs(pbX * pcY - pbY * pcX) * 0.5f - area) / area <= 1.0E-4f;
    }

    /**
     * Appends a new EdgeRatio built from f, f2 and then i, which is not this method's parameter
     * order, and returns the element now at the end of the list, so the caller holds the same
     * instance the list holds.
     */
    public static EdgeRatio addPoint(ArrayList arrayList, int i, float f, float f2) {
        // The raw list accepts any element; the cast on return only ever touches the element
        // appended on this line.
        arrayList.add(new EdgeRatio(f, f2, i));
        Object obj = arrayList.get(arrayList.size() - 1);
        // The Kotlin check throws if the last element is null; right after the add it is the new
        // EdgeRatio, so the check passes.
        Intrinsics.checkNotNullExpressionValue(obj, "bounds[bounds.size - 1]");
        return (EdgeRatio) obj;
    }

    // Builds the layout template with index i2 from group i.
    public static lp createShape(int i, int i2) {
        // Groups 1 to 4 are built inline, and each inline template in group n adds exactly n cells
        // through addQuad, so there i equals the cell count. Group 0 and any i outside 0 to 9
        // return a result built with null for all three lists.
        switch (i) {
            case 0:
                // Group 0 ignores i2 and returns the same three-null result as the outer default.
                return new lp(null, null, null);
            case 1:
                // Group 1 templates hold one cell that spans the unit square one way and is inset
                // the other; any i2 outside 1 to 4, including 0 or a negative, falls through to
                // the default.
                switch (i2) {
                    case 1: {
                        // Each inline template first creates its points through the points list,
                        // with p1 to p4 at the corners 0,0 1,0 0,1 1,1, so that later segment and
                        // cell calls can refer to them; every coordinate is a fraction from 0 to
                        // 1.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        // p5 and p6 sit on the left edge at y 0.15 and 0.85, and p7 and p8 sit at
                        // the same heights on the right edge, so the cell is a full-width band 0.7
                        // tall.
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.15f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.85f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.15f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.85f);
                        ArrayList lines = new ArrayList<>();
                        // Java evaluates the EdgeLists call before addLineSegment runs, so
                        // anything it adds to lines lands ahead of the right edge p2 to p4, and
                        // its return value becomes that edge's inner list. The helper receives the
                        // corners p1 and p3 along with both side pairs, p5 and p6 and p7 and p8.
                        AdSignalHelper.addLineSegment(lines, p2, p4, EdgeLists.addEdgeAndPair(p5, p6, lines, p1, p3, p7, p8));
                        // The band's short sides lie on the frame edges, yet they are added again
                        // as their own segments p5 to p6 and p7 to p8, separate from the full
                        // edges.
                        AdSignalHelper.addLineSegment(lines, p5, p6, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p7, p8, new ArrayList<>());
                        // The band's borders run from a left-edge point to a right-edge point and
                        // go to addCurveSegment; in this method, dividers running across go to
                        // addCurveSegment and dividers running down go to addArcSegment.
                        AdSignalHelper.addCurveSegment(lines, p5, p7, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p6, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        // The cell's corners go in as top-left, top-right, bottom-right,
                        // bottom-left: 0,0.15 then 1,0.15, 1,0.85, 0,0.85; the other templates
                        // here list cell corners in the same turn.
                        AdSignalHelper.addQuad(cells, p5, p7, p8, p6);
                        // The three lists go in as cells, points, lines, the same order
                        // createHalfShape uses.
                        return new lp(cells, points, lines);
                    }
                    // The vertical twin of case 1: p5 to p8 sit on the top and bottom edges at x
                    // 0.15 and 0.85, so the cell is a full-height column 0.7 wide.
                    case 2: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.15f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.85f, 0.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.15f, 1.0f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.85f, 1.0f);
                        ArrayList lines = new ArrayList<>();
                        // Same evaluation order as case 1, but the helper gets the top corners p1
                        // and p2 with the top and bottom pairs, and its result becomes the inner
                        // list of the bottom edge p3 to p4.
                        AdSignalHelper.addLineSegment(lines, p3, p4, EdgeLists.addEdgeAndPair(p5, p6, lines, p1, p2, p7, p8));
                        AdSignalHelper.addLineSegment(lines, p5, p6, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p7, p8, new ArrayList<>());
                        // The column borders run top to bottom, so they go to addArcSegment, each
                        // from the top edge straight down to the same x on the bottom edge.
                        AdSignalHelper.addArcSegment(lines, p5, p7, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p6, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p5, p6, p8, p7);
                        return new lp(cells, points, lines);
                    }
                    // A slanted band: the left side spans y 0.25 to 0.95 and the right side 0.05
                    // to 0.75, so both sides stay 0.7 long while the right end sits 0.2 higher, at
                    // smaller y.
                    case 3: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.25f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.95f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.05f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.75f);
                        ArrayList lines = new ArrayList<>();
                        // As in case 1, the EdgeLists call runs first and gets the left-edge
                        // points at 0.25 and 0.95 and the right-edge points at 0.05 and 0.75.
                        AdSignalHelper.addLineSegment(lines, p2, p4, EdgeLists.addEdgeAndPair(p5, p6, lines, p1, p3, p7, p8));
                        AdSignalHelper.addLineSegment(lines, p5, p6, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p7, p8, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p5, p7, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p6, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p5, p7, p8, p6);
                        return new lp(cells, points, lines);
                    }
                    // The column version of case 3: the top side spans x 0.25 to 0.95 and the
                    // bottom side 0.05 to 0.75, a 0.7-wide column whose foot sits 0.2 further
                    // left.
                    case 4: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.25f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.95f, 0.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.05f, 1.0f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.75f, 1.0f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p3, p4, EdgeLists.addEdgeAndPair(p5, p6, lines, p1, p2, p7, p8));
                        AdSignalHelper.addLineSegment(lines, p5, p6, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p7, p8, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p5, p7, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p6, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p5, p6, p8, p7);
                        return new lp(cells, points, lines);
                    }
                    default:
                        // Unknown group 1 numbers go to g0_2.n(), which takes no argument, so i2
                        // is not passed on.
                        return g0_2.n();
                }
            case 2:
                // Group 2 templates split the square into two cells; any i2 outside 1 to 5 falls
                // back to createHalfShape.
                switch (i2) {
                    case 1: {
                        // Two side-by-side halves: the vertical divider p5 to p6 at x 0.5 ends on
                        // the top and bottom edges, which is why p5 and p6 are given to those
                        // edges as inner points.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.5f, 1.0f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p3, p4, inner2);
                        AdSignalHelper.addLineSegment(lines, p1, p3, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p2, p4, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p5, p6, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        // Left cell, then right cell; they share the divider's ends p5 and p6.
                        AdSignalHelper.addQuad(cells, p1, p5, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    case 2: {
                        // Two staggered cells with gaps: the left one covers x 0 to 0.5 below y
                        // 0.25, and the right one covers x 0.5 to 1 above y 0.75. The outlines use
                        // addSecondaryPoint points, several at the same spot as an addCornerPoint
                        // point: p11 and p5 at 0.5,0, p14 and p6 at 0.5,1, p8 and p3 at 0,1, p9
                        // and p2 at 1,0.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.5f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addSecondaryPoint(points, 0.0f, 0.25f);
                        ControlPoint p8 = AdSignalHelper.addSecondaryPoint(points, 0.0f, 1.0f);
                        ControlPoint p9 = AdSignalHelper.addSecondaryPoint(points, 1.0f, 0.0f);
                        ControlPoint p10 = AdSignalHelper.addSecondaryPoint(points, 1.0f, 0.75f);
                        ControlPoint p11 = AdSignalHelper.addSecondaryPoint(points, 0.5f, 0.0f);
                        ControlPoint p12 = AdSignalHelper.addSecondaryPoint(points, 0.5f, 0.25f);
                        ControlPoint p13 = AdSignalHelper.addSecondaryPoint(points, 0.5f, 0.75f);
                        ControlPoint p14 = AdSignalHelper.addSecondaryPoint(points, 0.5f, 1.0f);
                        ArrayList lines = new ArrayList<>();
                        // The uc call runs first, and its result becomes the inner list of the
                        // left edge p1 to p3; it receives lines twice, the top and bottom corner
                        // pairs, p5, p6, p7 and p8.
                        AdSignalHelper.addLineSegment(lines, p1, p3, uc.c(p5, lines, p1, p2, p6, lines, p3, p4, p7, p8));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p9);
                        inner1.add(p10);
                        // The right edge holds p9 at its top end and p10 at y 0.75, the right ends
                        // of the right cell's two horizontal borders.
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p11);
                        inner2.add(p12);
                        inner2.add(p13);
                        inner2.add(p14);
                        // The middle divider at x 0.5 carries four inner points in top-to-bottom
                        // order, y 0, 0.25, 0.75 and 1, where the cells' horizontal borders meet
                        // it.
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner2);
                        // Four short horizontal borders, two per cell: 0,0.25 to 0.5,0.25 and 0,1
                        // to 0.5,1 for the left cell, then 0.5,0 to 1,0 and 0.5,0.75 to 1,0.75 for
                        // the right cell.
                        AdSignalHelper.addCurveSegment(lines, p7, p12, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p8, p14, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p11, p9, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p13, p10, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        // Both cells are outlined only by addSecondaryPoint points: left 0,0.25
                        // 0.5,0.25 0.5,1 0,1, and right 0.5,0 1,0 1,0.75 0.5,0.75.
                        AdSignalHelper.addQuad(cells, p7, p12, p14, p8);
                        AdSignalHelper.addQuad(cells, p11, p9, p10, p13);
                        return new lp(cells, points, lines);
                    }
                    case 3: {
                        // Case 2 turned a quarter: a horizontal divider at y 0.5, one cell above
                        // it over x 0.25 to 1, and one below it over x 0 to 0.75.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addSecondaryPoint(points, 0.25f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addSecondaryPoint(points, 1.0f, 0.0f);
                        ControlPoint p7 = AdSignalHelper.addSecondaryPoint(points, 0.0f, 1.0f);
                        ControlPoint p8 = AdSignalHelper.addSecondaryPoint(points, 0.75f, 1.0f);
                        // p9 and p10 are addCornerPoint points on the side edges at y 0.5, and p11
                        // and p14 are addSecondaryPoint points at the same spots; the cells and
                        // the short borders use the secondary copies.
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.5f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.5f);
                        ControlPoint p11 = AdSignalHelper.addSecondaryPoint(points, 0.0f, 0.5f);
                        ControlPoint p12 = AdSignalHelper.addSecondaryPoint(points, 0.25f, 0.5f);
                        ControlPoint p13 = AdSignalHelper.addSecondaryPoint(points, 0.75f, 0.5f);
                        ControlPoint p14 = AdSignalHelper.addSecondaryPoint(points, 1.0f, 0.5f);
                        ArrayList lines = new ArrayList<>();
                        // The EdgeLists call runs before the bottom edge is added and receives the
                        // top pair p5, p6 and the bottom pair p7, p8, all addSecondaryPoint points
                        // here; its result is the bottom edge's inner list.
                        AdSignalHelper.addLineSegment(lines, p3, p4, EdgeLists.addEdgeAndPair(p5, p6, lines, p1, p2, p7, p8));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p9);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p10);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p11);
                        inner3.add(p12);
                        inner3.add(p13);
                        inner3.add(p14);
                        // The divider p9 to p10 carries p11, p12, p13, p14 in left-to-right order,
                        // at x 0, 0.25, 0.75 and 1.
                        AdSignalHelper.addCurveSegment(lines, p9, p10, inner3);
                        // Four short vertical borders: x 0.25 and 1 above the divider for the top
                        // cell, then x 0 and 0.75 below it for the bottom cell.
                        AdSignalHelper.addArcSegment(lines, p5, p12, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p6, p14, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p11, p7, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p13, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p5, p6, p14, p12);
                        AdSignalHelper.addQuad(cells, p11, p13, p8, p7);
                        return new lp(cells, points, lines);
                    }
                    case 4: {
                        // Top and bottom cells split by a divider from 0,0.4 on the left edge to
                        // 1,0.6 on the right, so the top cell is 0.4 tall at the left and 0.6 tall
                        // at the right.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.4f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.6f);
                        ArrayList lines = new ArrayList<>();
                        // The top and bottom edges get empty inner lists because the divider
                        // touches only the side edges.
                        AdSignalHelper.addLineSegment(lines, p1, p2, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p3, p4, new ArrayList<>());
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner2);
                        // The tilted divider has no inner points, since no other divider meets it.
                        AdSignalHelper.addCurveSegment(lines, p5, p6, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p2, p6, p5);
                        AdSignalHelper.addQuad(cells, p5, p6, p4, p3);
                        return new lp(cells, points, lines);
                    }
                    case 5: {
                        // Left and right cells split by a divider from 0.6,0 on the top edge to
                        // 0.4,1 on the bottom edge; its ends are passed as inner points of those
                        // two edges.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.6f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.4f, 1.0f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p3, p4, inner2);
                        AdSignalHelper.addLineSegment(lines, p1, p3, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p2, p4, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p5, p6, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    default:
                        // Unknown group 2 numbers fall back to createHalfShape: two cells split at
                        // y 0.5, the even version of case 4.
                        return createHalfShape();
                }
            case 3:
                // Group 3 templates hold three cells; any i2 outside 1 to 7 goes to
                // AdSignalHelper.createLayoutShape(), which gets no argument.
                switch (i2) {
                    case 1: {
                        // Two cells above y 0.5, split at x 0.5, over one full-width cell below.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.5f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.5f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.5f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        AdSignalHelper.addLineSegment(lines, p3, p4, new ArrayList<>());
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p7);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p8);
                        // The horizontal divider carries p8, the centre 0.5,0.5, where the short
                        // vertical from p5 ends, so the two top cells and the bottom cell meet
                        // there.
                        AdSignalHelper.addCurveSegment(lines, p6, p7, inner4);
                        AdSignalHelper.addArcSegment(lines, p5, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p8, p6);
                        AdSignalHelper.addQuad(cells, p5, p2, p7, p8);
                        // The bottom cell runs from the side points p6 and p7 down to the bottom
                        // corners across the full width.
                        AdSignalHelper.addQuad(cells, p6, p7, p4, p3);
                        return new lp(cells, points, lines);
                    }
                    case 2: {
                        // The left half is split at y 0.5 into two cells; the right half stays one
                        // cell.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.5f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.5f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.5f);
                        ArrayList lines = new ArrayList<>();
                        // The PathCurves call runs before the left edge is added, and its return
                        // becomes that edge's inner list; it receives lines twice, the top and
                        // bottom corner pairs, p5, p6 and p7.
                        AdSignalHelper.addLineSegment(lines, p1, p3, PathCurves.collectCurvePoints(p5, lines, p1, p2, p6, lines, p3, p4, p7));
                        AdSignalHelper.addLineSegment(lines, p2, p4, new ArrayList<>());
                        // The short horizontal runs from the left edge to the centre, and p8 is
                        // also the inner point of the vertical divider p5 to p6, so the two join
                        // there.
                        AdSignalHelper.addCurveSegment(lines, p7, p8, new ArrayList<>());
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p8);
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner1);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p8, p7);
                        AdSignalHelper.addQuad(cells, p7, p8, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    case 3: {
                        // Mirror of case 2: the left half is one cell and the right half is split
                        // at y 0.5 by a short horizontal from the centre p8 to p7 on the right
                        // edge.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.5f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.5f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.5f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p3, p4, inner2);
                        AdSignalHelper.addLineSegment(lines, p1, p3, new ArrayList<>());
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p7);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        AdSignalHelper.addCurveSegment(lines, p8, p7, new ArrayList<>());
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p8);
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner4);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p7, p8);
                        AdSignalHelper.addQuad(cells, p8, p7, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    case 4: {
                        // Three full-width bands split at y 0.33 and 0.66; each side edge carries
                        // both split heights as inner points, top to bottom.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.33f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.66f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.33f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.66f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p2, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p3, p4, new ArrayList<>());
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        inner1.add(p6);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p7);
                        inner2.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner2);
                        AdSignalHelper.addCurveSegment(lines, p5, p7, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p6, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p2, p7, p5);
                        AdSignalHelper.addQuad(cells, p5, p7, p8, p6);
                        AdSignalHelper.addQuad(cells, p6, p8, p4, p3);
                        return new lp(cells, points, lines);
                    }
                    case 5: {
                        // Three full-height columns split at x 0.33 and 0.66; the EdgeLists call
                        // runs first, and its result is the bottom edge's inner list, as in group
                        // 1 case 2.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.66f, 0.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.33f, 1.0f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.66f, 1.0f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p3, p4, EdgeLists.addEdgeAndPair(p5, p6, lines, p1, p2, p7, p8));
                        AdSignalHelper.addLineSegment(lines, p1, p3, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p2, p4, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p5, p7, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p6, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p7, p3);
                        AdSignalHelper.addQuad(cells, p5, p6, p8, p7);
                        AdSignalHelper.addQuad(cells, p6, p2, p4, p8);
                        return new lp(cells, points, lines);
                    }
                    case 6: {
                        // Case 1 with tilted lines: the cross divider runs from 0,0.6 to 1,0.4 and
                        // passes through p8 at 0.5,0.5 (halfway, y = 0.6 - 0.2 × 0.5 = 0.5). The
                        // upper split runs from 0.4,0 down to that point, so the two top cells
                        // differ in width.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.4f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.6f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.4f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.5f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        AdSignalHelper.addLineSegment(lines, p3, p4, new ArrayList<>());
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p7);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p8);
                        AdSignalHelper.addCurveSegment(lines, p6, p7, inner4);
                        // The upper split ends at p8 on the tilted divider rather than on the
                        // bottom edge, which is why p8 is that divider's inner point.
                        AdSignalHelper.addArcSegment(lines, p5, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p8, p6);
                        AdSignalHelper.addQuad(cells, p5, p2, p7, p8);
                        AdSignalHelper.addQuad(cells, p6, p7, p4, p3);
                        return new lp(cells, points, lines);
                    }
                    case 7: {
                        // Case 3 with a tilt: the long divider runs from 0.6,0 to 0.4,1 and
                        // crosses y 0.5 at x 0.5, where p8 sits; the short horizontal from p8 to
                        // 1,0.6 splits the right side into two cells.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.6f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.4f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.6f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.5f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p3, p4, inner2);
                        AdSignalHelper.addLineSegment(lines, p1, p3, new ArrayList<>());
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p7);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        AdSignalHelper.addCurveSegment(lines, p8, p7, new ArrayList<>());
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p8);
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner4);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p7, p8);
                        AdSignalHelper.addQuad(cells, p8, p7, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    default:
                        return AdSignalHelper.createLayoutShape();
                }
            case 4:
                // Group 4 templates hold four cells; any i2 outside 1 to 15 goes to
                // AdsCompat.buildGridPattern(), which gets no argument.
                switch (i2) {
                    case 1: {
                        // A top band from y 0 to 0.5 across the full width; below it, a left cell
                        // to x 0.67 beside a right column split at y 0.75 into two cells.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.67f, 1.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.5f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.5f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.75f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.5f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.75f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p2, new ArrayList<>());
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        // The bottom edge holds p5 at x 0.67, the foot of the vertical from p9;
                        // the right edge holds p7 at y 0.5 and p8 at 0.75, top to bottom.
                        AdSignalHelper.addLineSegment(lines, p3, p4, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p7);
                        inner3.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p9);
                        // The middle divider carries p9 at 0.67,0.5, where the vertical to p5
                        // starts; that vertical carries p10 at y 0.75, the end of the short
                        // horizontal that runs in from the right edge at p8.
                        AdSignalHelper.addCurveSegment(lines, p6, p7, inner4);
                        AdSignalHelper.addCurveSegment(lines, p8, p10, new ArrayList<>());
                        ArrayList inner5 = new ArrayList<>();
                        inner5.add(p10);
                        AdSignalHelper.addArcSegment(lines, p9, p5, inner5);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p2, p7, p6);
                        AdSignalHelper.addQuad(cells, p6, p9, p5, p3);
                        AdSignalHelper.addQuad(cells, p9, p7, p8, p10);
                        AdSignalHelper.addQuad(cells, p10, p8, p4, p5);
                        return new lp(cells, points, lines);
                    }
                    case 2: {
                        // Case 1 flipped top to bottom: a full-width bottom band from y 0.5, and
                        // above it a left cell to x 0.67 beside a right column split at y 0.25.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.5f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.25f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.5f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.5f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.25f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        AdSignalHelper.addLineSegment(lines, p3, p4, new ArrayList<>());
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p7);
                        inner3.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p9);
                        AdSignalHelper.addCurveSegment(lines, p6, p8, inner4);
                        AdSignalHelper.addCurveSegment(lines, p10, p7, new ArrayList<>());
                        ArrayList inner5 = new ArrayList<>();
                        inner5.add(p10);
                        // The vertical from 0.67,0 down to p9 at 0.67,0.5 carries p10 at y 0.25,
                        // where the short horizontal toward the right edge starts.
                        AdSignalHelper.addArcSegment(lines, p5, p9, inner5);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p6);
                        AdSignalHelper.addQuad(cells, p5, p2, p7, p10);
                        AdSignalHelper.addQuad(cells, p10, p7, p8, p9);
                        AdSignalHelper.addQuad(cells, p6, p8, p4, p3);
                        return new lp(cells, points, lines);
                    }
                    case 3: {
                        // A bottom band from y 0.5; above it, a right cell from x 0.33 beside a
                        // left column split at y 0.25.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.25f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.5f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.5f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.5f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.25f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        AdSignalHelper.addLineSegment(lines, p3, p4, new ArrayList<>());
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        inner2.add(p7);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p9);
                        AdSignalHelper.addCurveSegment(lines, p7, p8, inner4);
                        AdSignalHelper.addCurveSegment(lines, p6, p10, new ArrayList<>());
                        ArrayList inner5 = new ArrayList<>();
                        inner5.add(p10);
                        // The vertical at x 0.33 carries p10 at y 0.25, where the short horizontal
                        // from the left edge ends.
                        AdSignalHelper.addArcSegment(lines, p5, p9, inner5);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p10, p6);
                        AdSignalHelper.addQuad(cells, p6, p10, p9, p7);
                        AdSignalHelper.addQuad(cells, p5, p2, p8, p9);
                        AdSignalHelper.addQuad(cells, p7, p8, p4, p3);
                        return new lp(cells, points, lines);
                    }
                    case 4: {
                        // A vertical divider at x 0.38, with the left side split at y 0.62 and the
                        // right side split at y 0.38; the two short horizontals start at p10 and
                        // p9 on the divider.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.38f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.38f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.62f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.38f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.38f, 0.38f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.38f, 0.62f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, PathCurves.collectCurvePoints(p5, lines, p1, p2, p6, lines, p3, p4, p7));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner1);
                        AdSignalHelper.addCurveSegment(lines, p7, p10, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p9, p8, new ArrayList<>());
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p9);
                        inner2.add(p10);
                        // The divider lists p9 at y 0.38 before p10 at y 0.62, in order from its
                        // top end p5.
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner2);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p10, p7);
                        AdSignalHelper.addQuad(cells, p7, p10, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p8, p9);
                        AdSignalHelper.addQuad(cells, p9, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    case 5: {
                        // Mirror of case 4, with the divider at x 0.62: the left side is split at
                        // y 0.38 and the right side at y 0.62.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.62f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.62f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.38f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.62f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.62f, 0.38f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.62f, 0.62f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, PathCurves.collectCurvePoints(p5, lines, p1, p2, p6, lines, p3, p4, p7));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner1);
                        AdSignalHelper.addCurveSegment(lines, p7, p9, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p10, p8, new ArrayList<>());
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p9);
                        inner2.add(p10);
                        // Here too the inner points run top to bottom: p9 at y 0.38, then p10 at
                        // 0.62.
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner2);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p7);
                        AdSignalHelper.addQuad(cells, p7, p9, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p8, p10);
                        AdSignalHelper.addQuad(cells, p10, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    case 6: {
                        // A horizontal divider at y 0.38; above it the split is at x 0.38, and
                        // below it the split is at x 0.62, with the join points p9 and p10 listed
                        // left to right on the divider.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.38f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.62f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.38f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.38f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.38f, 0.38f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.62f, 0.38f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, PathCurves.collectCurvePoints(p5, lines, p1, p2, p6, lines, p3, p4, p7));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p9);
                        inner2.add(p10);
                        AdSignalHelper.addCurveSegment(lines, p7, p8, inner2);
                        AdSignalHelper.addArcSegment(lines, p5, p9, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p10, p6, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p7);
                        AdSignalHelper.addQuad(cells, p5, p2, p8, p9);
                        AdSignalHelper.addQuad(cells, p7, p10, p6, p3);
                        AdSignalHelper.addQuad(cells, p10, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    case 7: {
                        // The divider drops to y 0.62, with the top split at x 0.62 and the bottom
                        // split at x 0.38; its inner list puts p10 (x 0.38) before p9 (x 0.62),
                        // keeping left-to-right order even though the names run the other way.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.62f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.38f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.62f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.62f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.62f, 0.62f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.38f, 0.62f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, PathCurves.collectCurvePoints(p5, lines, p1, p2, p6, lines, p3, p4, p7));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p10);
                        inner2.add(p9);
                        AdSignalHelper.addCurveSegment(lines, p7, p8, inner2);
                        AdSignalHelper.addArcSegment(lines, p5, p9, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p10, p6, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p7);
                        AdSignalHelper.addQuad(cells, p5, p2, p8, p9);
                        AdSignalHelper.addQuad(cells, p7, p10, p6, p3);
                        AdSignalHelper.addQuad(cells, p10, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    case 8: {
                        // A full-width top band down to y 0.67 over three cells split at x 0.33
                        // and 0.67.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.33f, 1.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.67f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.67f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.67f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.67f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.67f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p2, new ArrayList<>());
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        inner1.add(p6);
                        AdSignalHelper.addLineSegment(lines, p3, p4, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p7);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p9);
                        inner4.add(p10);
                        // The divider carries the tops of both short verticals, p9 at x 0.33 and
                        // p10 at x 0.67, left to right.
                        AdSignalHelper.addCurveSegment(lines, p7, p8, inner4);
                        AdSignalHelper.addArcSegment(lines, p9, p5, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p10, p6, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p2, p8, p7);
                        AdSignalHelper.addQuad(cells, p7, p9, p5, p3);
                        AdSignalHelper.addQuad(cells, p9, p10, p6, p5);
                        AdSignalHelper.addQuad(cells, p10, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    case 9: {
                        // Three cells across a top band down to y 0.33, split at x 0.33 and 0.67,
                        // over one full-width cell.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.33f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.33f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.33f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.33f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        inner1.add(p6);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        AdSignalHelper.addLineSegment(lines, p3, p4, new ArrayList<>());
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p7);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p9);
                        inner4.add(p10);
                        AdSignalHelper.addCurveSegment(lines, p7, p8, inner4);
                        AdSignalHelper.addArcSegment(lines, p5, p9, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p6, p10, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p7);
                        AdSignalHelper.addQuad(cells, p5, p6, p10, p9);
                        AdSignalHelper.addQuad(cells, p6, p2, p8, p10);
                        AdSignalHelper.addQuad(cells, p7, p8, p4, p3);
                        return new lp(cells, points, lines);
                    }
                    case 10: {
                        // A vertical divider at x 0.33; the left strip splits into three cells at
                        // y 0.5 and 0.75, and the right side stays one cell.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.33f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.5f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.75f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.5f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.75f);
                        ArrayList lines = new ArrayList<>();
                        // The uc call runs before the left edge is added, and its result becomes
                        // that edge's inner list.
                        AdSignalHelper.addLineSegment(lines, p1, p3, uc.c(p5, lines, p1, p2, p6, lines, p3, p4, p7, p8));
                        AdSignalHelper.addLineSegment(lines, p2, p4, new ArrayList<>());
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p9);
                        inner1.add(p10);
                        // The divider at x 0.33 lists p9 at y 0.5 and p10 at y 0.75, the right
                        // ends of the two short horizontals.
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner1);
                        AdSignalHelper.addCurveSegment(lines, p7, p9, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p8, p10, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p7);
                        AdSignalHelper.addQuad(cells, p7, p9, p10, p8);
                        AdSignalHelper.addQuad(cells, p8, p10, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    case 11: {
                        // A vertical divider at x 0.67; the right strip splits into three cells at
                        // y 0.25 and 0.5, and the left side stays one cell.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.67f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.25f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.5f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.25f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.5f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p3, p4, inner2);
                        AdSignalHelper.addLineSegment(lines, p1, p3, new ArrayList<>());
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p7);
                        inner3.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p9);
                        inner4.add(p10);
                        // The divider lists p9 at y 0.25 then p10 at y 0.5, the left ends of the
                        // short horizontals that reach the right edge at p7 and p8.
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner4);
                        AdSignalHelper.addCurveSegment(lines, p9, p7, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p10, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p7, p9);
                        AdSignalHelper.addQuad(cells, p9, p7, p8, p10);
                        AdSignalHelper.addQuad(cells, p10, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    case 12: {
                        // A 2 × 2 grid crossing at 0.5,0.5; p9 at the centre is the inner point of
                        // both the horizontal and the vertical divider.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.5f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.5f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.5f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.5f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, PathCurves.collectCurvePoints(p5, lines, p1, p2, p6, lines, p3, p4, p7));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p9);
                        AdSignalHelper.addCurveSegment(lines, p7, p8, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p9);
                        // p9 goes into a fresh list for the vertical divider rather than sharing
                        // the list built for the horizontal one.
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner3);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p7);
                        AdSignalHelper.addQuad(cells, p5, p2, p8, p9);
                        AdSignalHelper.addQuad(cells, p7, p9, p6, p3);
                        AdSignalHelper.addQuad(cells, p9, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    case 13: {
                        // Case 12 with the crossing moved to 0.6,0.6, so the top-left cell is 0.6
                        // × 0.6 and the bottom-right cell is 0.4 × 0.4.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.6f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.6f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.6f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.6f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.6f, 0.6f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, PathCurves.collectCurvePoints(p5, lines, p1, p2, p6, lines, p3, p4, p7));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p9);
                        AdSignalHelper.addCurveSegment(lines, p7, p8, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p9);
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner3);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p7);
                        AdSignalHelper.addQuad(cells, p5, p2, p8, p9);
                        AdSignalHelper.addQuad(cells, p7, p9, p6, p3);
                        AdSignalHelper.addQuad(cells, p9, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    case 14: {
                        // Full-width bands split at y 0.33 and 0.67, with the middle band split at
                        // x 0.5 by a short vertical from p9 to p10.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.33f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.67f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.33f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.67f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.33f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.67f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p2, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p3, p4, new ArrayList<>());
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        inner1.add(p6);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p7);
                        inner2.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p9);
                        // Each band border carries one end of the middle vertical: p9 at 0.5,0.33
                        // on the upper border and p10 at 0.5,0.67 on the lower one.
                        AdSignalHelper.addCurveSegment(lines, p5, p7, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p10);
                        AdSignalHelper.addCurveSegment(lines, p6, p8, inner4);
                        AdSignalHelper.addArcSegment(lines, p9, p10, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p2, p7, p5);
                        AdSignalHelper.addQuad(cells, p5, p9, p10, p6);
                        AdSignalHelper.addQuad(cells, p9, p7, p8, p10);
                        AdSignalHelper.addQuad(cells, p6, p8, p4, p3);
                        return new lp(cells, points, lines);
                    }
                    case 15: {
                        // The long divider runs from 0.6,0 to 0.4,1, so x = 0.6 - 0.2y; that puts
                        // p9 at 0.52,0.4 and p10 at 0.48,0.6 on it. The short horizontals run from
                        // 0,0.25 to p9 on the left and from p10 to 1,0.75 on the right.
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.6f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.4f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.25f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.75f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.52f, 0.4f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.48f, 0.6f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, PathCurves.collectCurvePoints(p5, lines, p1, p2, p6, lines, p3, p4, p7));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner1);
                        AdSignalHelper.addCurveSegment(lines, p7, p9, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p10, p8, new ArrayList<>());
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p9);
                        inner2.add(p10);
                        // The long divider lists p9 then p10, top to bottom, where the two short
                        // horizontals touch it.
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner2);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p7);
                        AdSignalHelper.addQuad(cells, p7, p9, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p8, p10);
                        AdSignalHelper.addQuad(cells, p10, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    default:
                        return AdsCompat.buildGridPattern();
                }
            case 5:
                // Groups 5 to 9 are built by other builders that receive i2 unchanged, so the
                // valid template numbers for those groups are set there.
                return ShapeFactory.buildPattern(i2);
            case 6:
                return com.google.android.gms.internal.ads.b_2.q(i2);
            case 7:
                return MathUtils.buildShape(i2);
            case 8:
                return e0_2.createCurveTemplate(i2);
            case 9:
                return g0_2.m(i2);
            default:
                // Any i below 0 or above 9 ends here with three null lists, the same as group 0.
                return new lp(null, null, null);
        }
    }

    /**
     * Builds two cells, the top and bottom halves of the square split at y 0.5, using typed lists;
     * createShape returns this for unknown group 2 numbers.
     */
    public static lp createHalfShape() {
        ArrayList<ControlPoint> bounds = new ArrayList<>();
        ControlPoint topLeft = AdSignalHelper.addCornerPoint(bounds, 0.0f, 0.0f);
        ControlPoint topRight = AdSignalHelper.addCornerPoint(bounds, 1.0f, 0.0f);
        ControlPoint bottomLeft = AdSignalHelper.addCornerPoint(bounds, 0.0f, 1.0f);
        ControlPoint bottomRight = AdSignalHelper.addCornerPoint(bounds, 1.0f, 1.0f);
        // left and right sit at y 0.5 on the side edges and are passed as those edges' inner
        // points, so the divider between them ends on the frame.
        ControlPoint left = AdSignalHelper.addCornerPoint(bounds, 0.0f, 0.5f);
        ControlPoint right = AdSignalHelper.addCornerPoint(bounds, 1.0f, 0.5f);
        ArrayList shapes = new ArrayList<>();
        AdSignalHelper.addLineSegment(shapes, topLeft, topRight, new ArrayList<>());
        AdSignalHelper.addLineSegment(shapes, bottomLeft, bottomRight, new ArrayList<>());
        ArrayList<ControlPoint> leftCurve = new ArrayList<>();
        leftCurve.add(left);
        AdSignalHelper.addLineSegment(shapes, topLeft, bottomLeft, leftCurve);
        ArrayList<ControlPoint> rightCurve = new ArrayList<>();
        rightCurve.add(right);
        AdSignalHelper.addLineSegment(shapes, topRight, bottomRight, rightCurve);
        ArrayList<ControlPoint> middleCurve = new ArrayList<>();
        // The divider gets an empty inner list because nothing meets it between its ends.
        AdSignalHelper.addCurveSegment(shapes, left, right, middleCurve);
        ArrayList<FreeLineShape> quads = new ArrayList<>();
        // The cells are built with the FreeLineShape constructor directly rather than through
        // addQuad, with corners in the order top-left, top-right, bottom-right, bottom-left.
        quads.add(new FreeLineShape(topLeft, topRight, right, left));
        quads.add(new FreeLineShape(left, right, bottomRight, bottomLeft));
        // Packed in the same order createShape uses: cells, points, lines.
        return new lp(quads, bounds, shapes);
    }
    // The same step as addPoint under the name the gradient pattern calls it by.
    public static EdgeRatio addRatio(ArrayList arrayList, int i, float f, float f2) {
        // The arguments pass through unchanged, so the EdgeRatio is still built from f, f2 and
        // then i.
        return addPoint(arrayList, i, f, f2);
    }
}
