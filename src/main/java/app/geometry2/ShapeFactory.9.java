package app.geometry2;

import com.google.android.gms.internal.ads.lp;

import java.util.ArrayList;

import androidx.lifecycle.e0_2;
import app.curves.CurveMath;
import app.guide.ControlPoint;
import app.guide.FreeLineShape;
import app.icons2.ShapeBuilder;
import app.mesh.PatchMesh;
import app.signals.AdSignalHelper;
import collage.freepoint.FreePointGridPoint;

/**
 * Builds predefined grid and mesh shapes, each returned as a patch mesh or as
 * curve data built from control points and segments.
 */
public class ShapeFactory {

    /**
     * Splits the unit square into eight cells. The top row breaks at x .66 and y .2, the middle
     * rows at x .33 and .66, and the bottom row at x .33.
     */
    public static PatchMesh createGridShapeA2() {
        ArrayList<FreePointGridPoint> gridPoints = new ArrayList<>();
        ArrayList patches = new ArrayList<>();
        // All coordinates lie in the unit square. The integer tag follows a fixed pattern in every
        // shape: 1 on the four corners, 2 on other points with y 0 or 1, 3 on other points with x
        // 0 or 1, and 4 on interior points. Keep that pattern when adding points.
        FreePointGridPoint p1 = e0_2.h(gridPoints, 1, 0f, 0f);
        FreePointGridPoint p2 = e0_2.h(gridPoints, 1, 1f, 0f);
        FreePointGridPoint p3 = e0_2.h(gridPoints, 1, 0f, 1f);
        FreePointGridPoint p4 = e0_2.h(gridPoints, 1, 1f, 1f);
        FreePointGridPoint a1 = e0_2.h(gridPoints, 2, .66f, 0f);
        FreePointGridPoint a2 = e0_2.h(gridPoints, 2, .33f, 1f);
        FreePointGridPoint d1 = e0_2.h(gridPoints, 3, 0f, .4f);
        FreePointGridPoint d2 = e0_2.h(gridPoints, 3, 0f, .6f);
        FreePointGridPoint d3 = e0_2.h(gridPoints, 3, 1f, .2f);
        FreePointGridPoint d4 = e0_2.h(gridPoints, 3, 1f, .4f);
        FreePointGridPoint d5 = e0_2.h(gridPoints, 3, 1f, .6f);
        FreePointGridPoint b1 = e0_2.h(gridPoints, 4, .66f, .2f);
        FreePointGridPoint c1 = e0_2.h(gridPoints, 4, .33f, .4f);
        FreePointGridPoint c2 = e0_2.h(gridPoints, 4, .66f, .4f);
        FreePointGridPoint c3 = e0_2.h(gridPoints, 4, .33f, .6f);
        FreePointGridPoint c4 = e0_2.h(gridPoints, 4, .66f, .6f);

        // Each cell lists every point on its outline, in order around its boundary. That includes
        // points where a neighbour's corner touches a side, such as b1 on the x .66 side between
        // a1 and c2. Dropping one would leave neighbouring cells without a matching shared vertex.
        e0_2.a(patches, new FreePointGridPoint[]{p1, a1, b1, c2, c1, d1});
        e0_2.a(patches, new FreePointGridPoint[]{a1, p2, d3, b1});
        e0_2.a(patches, new FreePointGridPoint[]{b1, d3, d4, c2});
        e0_2.a(patches, new FreePointGridPoint[]{d1, c1, c3, d2});
        e0_2.a(patches, new FreePointGridPoint[]{c1, c2, c4, c3});
        e0_2.a(patches, new FreePointGridPoint[]{c2, d4, d5, c4});
        e0_2.a(patches, new FreePointGridPoint[]{d2, c3, a2, p3});
        // The last cell goes in separately from the list: the pentagon c3, c4, d5, p4, a2. With
        // the seven cells above it, it tiles the whole unit square with no gaps or overlaps.
        PatchMesh mesh = ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{c3, c4, d5, p4, a2}, patches, 8, gridPoints);
        return mesh;
    }

    public static PatchMesh createGridShapeB2() {
        ArrayList<FreePointGridPoint> gridPoints = new ArrayList<>();
        ArrayList patches = new ArrayList<>();
        FreePointGridPoint p1 = e0_2.h(gridPoints, 1, 0f, 0f);
        FreePointGridPoint p2 = e0_2.h(gridPoints, 1, 1f, 0f);
        FreePointGridPoint p3 = e0_2.h(gridPoints, 1, 0f, 1f);
        FreePointGridPoint p4 = e0_2.h(gridPoints, 1, 1f, 1f);
        FreePointGridPoint a1 = e0_2.h(gridPoints, 2, .66f, 0f);
        FreePointGridPoint a2 = e0_2.h(gridPoints, 2, .33f, 1f);
        FreePointGridPoint d1 = e0_2.h(gridPoints, 3, 0f, .4f);
        FreePointGridPoint d2 = e0_2.h(gridPoints, 3, 0f, .8f);
        FreePointGridPoint d3 = e0_2.h(gridPoints, 3, 1f, .2f);
        FreePointGridPoint d4 = e0_2.h(gridPoints, 3, 1f, .4f);
        FreePointGridPoint d5 = e0_2.h(gridPoints, 3, 1f, .6f);
        FreePointGridPoint b1 = e0_2.h(gridPoints, 4, .66f, .2f);
        FreePointGridPoint c1 = e0_2.h(gridPoints, 4, .33f, .4f);
        FreePointGridPoint c2 = e0_2.h(gridPoints, 4, .66f, .4f);
        FreePointGridPoint c3 = e0_2.h(gridPoints, 4, .33f, .6f);
        FreePointGridPoint c4 = e0_2.h(gridPoints, 4, .66f, .6f);
        FreePointGridPoint c5 = e0_2.h(gridPoints, 4, .33f, .8f);

        e0_2.a(patches, new FreePointGridPoint[]{p1, a1, b1, c2, c1, d1});
        e0_2.a(patches, new FreePointGridPoint[]{a1, p2, d3, b1});
        e0_2.a(patches, new FreePointGridPoint[]{b1, d3, d4, c2});
        // c3 is listed because it lies on this cell's x .33 side, between c1 and c5.
        e0_2.a(patches, new FreePointGridPoint[]{d1, c1, c3, c5, d2});
        e0_2.a(patches, new FreePointGridPoint[]{c1, c2, c4, c3});
        e0_2.a(patches, new FreePointGridPoint[]{c2, d4, d5, c4});
        e0_2.a(patches, new FreePointGridPoint[]{d2, c5, a2, p3});
        PatchMesh mesh = ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{c3, c4, d5, p4, a2, c5}, patches, 8, gridPoints);
        return mesh;
    }

    public static PatchMesh createGridShapeC2() {
        ArrayList<FreePointGridPoint> gridPoints = new ArrayList<>();
        ArrayList patches = new ArrayList<>();
        FreePointGridPoint p1 = e0_2.h(gridPoints, 1, 0f, 0f);
        FreePointGridPoint p2 = e0_2.h(gridPoints, 1, 1f, 0f);
        FreePointGridPoint p3 = e0_2.h(gridPoints, 1, 0f, 1f);
        FreePointGridPoint p4 = e0_2.h(gridPoints, 1, 1f, 1f);
        FreePointGridPoint a1 = e0_2.h(gridPoints, 2, .66f, 0f);
        FreePointGridPoint a2 = e0_2.h(gridPoints, 2, .33f, 1f);
        FreePointGridPoint d1 = e0_2.h(gridPoints, 3, 0f, .4f);
        FreePointGridPoint d2 = e0_2.h(gridPoints, 3, 0f, .6f);
        // Point names are local to each method. Here d3 sits on the x 0 side at y .8, while in the
        // first two shapes d3 is on the x 1 side.
        FreePointGridPoint d3 = e0_2.h(gridPoints, 3, 0f, .8f);
        FreePointGridPoint d4 = e0_2.h(gridPoints, 3, 1f, .2f);
        FreePointGridPoint d5 = e0_2.h(gridPoints, 3, 1f, .6f);
        FreePointGridPoint b1 = e0_2.h(gridPoints, 4, .66f, .2f);
        FreePointGridPoint c1 = e0_2.h(gridPoints, 4, .33f, .4f);
        FreePointGridPoint c2 = e0_2.h(gridPoints, 4, .66f, .4f);
        FreePointGridPoint c3 = e0_2.h(gridPoints, 4, .33f, .6f);
        FreePointGridPoint c4 = e0_2.h(gridPoints, 4, .66f, .6f);
        FreePointGridPoint c5 = e0_2.h(gridPoints, 4, .33f, .8f);

        e0_2.a(patches, new FreePointGridPoint[]{p1, a1, b1, c2, c1, d1});
        e0_2.a(patches, new FreePointGridPoint[]{a1, p2, d4, b1});
        // This cell covers x .66 to 1 between y .2 and .6. No edge point exists at (1, .4), so it
        // has five vertices rather than six.
        e0_2.a(patches, new FreePointGridPoint[]{b1, d4, d5, c4, c2});
        e0_2.a(patches, new FreePointGridPoint[]{d1, c1, c3, d2});
        e0_2.a(patches, new FreePointGridPoint[]{c1, c2, c4, c3});
        e0_2.a(patches, new FreePointGridPoint[]{d2, c3, c5, d3});
        e0_2.a(patches, new FreePointGridPoint[]{d3, c5, a2, p3});
        PatchMesh mesh = ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{c3, c4, d5, p4, a2, c5}, patches, 8, gridPoints);
        return mesh;
    }

    public static PatchMesh createGridShapeD2() {
        ArrayList<FreePointGridPoint> gridPoints = new ArrayList<>();
        ArrayList patches = new ArrayList<>();
        FreePointGridPoint p1 = e0_2.h(gridPoints, 1, 0f, 0f);
        FreePointGridPoint p2 = e0_2.h(gridPoints, 1, 1f, 0f);
        FreePointGridPoint p3 = e0_2.h(gridPoints, 1, 0f, 1f);
        FreePointGridPoint p4 = e0_2.h(gridPoints, 1, 1f, 1f);
        FreePointGridPoint a1 = e0_2.h(gridPoints, 2, .66f, 0f);
        FreePointGridPoint a2 = e0_2.h(gridPoints, 2, .33f, 1f);
        FreePointGridPoint d1 = e0_2.h(gridPoints, 3, 0f, .4f);
        FreePointGridPoint d2 = e0_2.h(gridPoints, 3, 0f, .6f);
        FreePointGridPoint d3 = e0_2.h(gridPoints, 3, 0f, .8f);
        FreePointGridPoint d4 = e0_2.h(gridPoints, 3, 1f, .4f);
        FreePointGridPoint d5 = e0_2.h(gridPoints, 3, 1f, .6f);
        FreePointGridPoint c1 = e0_2.h(gridPoints, 4, .33f, .4f);
        FreePointGridPoint c2 = e0_2.h(gridPoints, 4, .66f, .4f);
        FreePointGridPoint c3 = e0_2.h(gridPoints, 4, .33f, .6f);
        FreePointGridPoint c4 = e0_2.h(gridPoints, 4, .66f, .6f);
        FreePointGridPoint c5 = e0_2.h(gridPoints, 4, .33f, .8f);

        // With no b1 in this shape, the two top cells meet only at a1 and c2.
        e0_2.a(patches, new FreePointGridPoint[]{p1, a1, c2, c1, d1});
        e0_2.a(patches, new FreePointGridPoint[]{a1, p2, d4, c2});
        e0_2.a(patches, new FreePointGridPoint[]{d1, c1, c3, d2});
        e0_2.a(patches, new FreePointGridPoint[]{c1, c2, c4, c3});
        e0_2.a(patches, new FreePointGridPoint[]{c2, d4, d5, c4});
        e0_2.a(patches, new FreePointGridPoint[]{d2, c3, c5, d3});
        e0_2.a(patches, new FreePointGridPoint[]{d3, c5, a2, p3});
        PatchMesh mesh = ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{c3, c4, d5, p4, a2, c5}, patches, 8, gridPoints);
        return mesh;
    }

    /**
     * Three rows, at y 0 to .33, .33 to .67 and .67 to 1. The top row splits at x .4, the middle
     * row at x .6, and the bottom row is one piece.
     */
    public static lp createMeshA2() {
        ArrayList<ControlPoint> controlPoints = new ArrayList<>();
        ControlPoint p1 = AdSignalHelper.addCornerPoint(controlPoints, 0f, 0f);
        ControlPoint p2 = AdSignalHelper.addCornerPoint(controlPoints, 1f, 0f);
        ControlPoint p3 = AdSignalHelper.addCornerPoint(controlPoints, 0f, 1f);
        ControlPoint p4 = AdSignalHelper.addCornerPoint(controlPoints, 1f, 1f);
        ControlPoint a1 = AdSignalHelper.addCornerPoint(controlPoints, .4f, 0f);
        ControlPoint d1 = AdSignalHelper.addCornerPoint(controlPoints, 0f, .33f);
        ControlPoint d2 = AdSignalHelper.addCornerPoint(controlPoints, 0f, .67f);
        ControlPoint d3 = AdSignalHelper.addCornerPoint(controlPoints, 1f, .33f);
        ControlPoint d4 = AdSignalHelper.addCornerPoint(controlPoints, 1f, .67f);
        ControlPoint b1 = AdSignalHelper.addCornerPoint(controlPoints, .4f, .33f);
        ControlPoint b2 = AdSignalHelper.addCornerPoint(controlPoints, .6f, .33f);
        ControlPoint b3 = AdSignalHelper.addCornerPoint(controlPoints, .6f, .67f);
        ArrayList segments = new ArrayList<>();
        ArrayList<ControlPoint> freePoints = new ArrayList<>();
        freePoints.add(a1);
        // The list argument holds the points lying between the two ends. a1 at x .4 is the only
        // such point on the y 0 edge.
        AdSignalHelper.addLineSegment(segments, p1, p2, freePoints);
        AdSignalHelper.addLineSegment(segments, p3, p4, new ArrayList<>());
        ArrayList<ControlPoint> curvePoints1 = new ArrayList<>();
        curvePoints1.add(d1);
        curvePoints1.add(d2);
        // curvePoints1 holds the points on the x 0 side between p1 and p3. b1 and b2 are the only
        // points on the line y .33 between d1 and d3.
        AdSignalHelper.addCurveSegment(segments, d1, d3, CurveMath.addSideSegments(segments, p1, p3, curvePoints1, d3, d4, segments, p2, p4, b1, b2));
        ArrayList<ControlPoint> freePoints2 = new ArrayList<>();
        freePoints2.add(b3);
        AdSignalHelper.addCurveSegment(segments, d2, d4, freePoints2);
        // The arcs are the vertical dividers. a1 to b1 at x .4 splits the top row, and b2 to b3 at
        // x .6 splits the middle row.
        AdSignalHelper.addArcSegment(segments, a1, b1, new ArrayList<>());
        AdSignalHelper.addArcSegment(segments, b2, b3, new ArrayList<>());
        ArrayList<FreeLineShape> shapes = new ArrayList<>();
        // Each FreeLineShape takes exactly four corners. Points lying along a side, such as b1 on
        // the d1 to b2 side of the third shape, appear only in the segment lists.
        shapes.add(new FreeLineShape(p1, a1, b1, d1));
        shapes.add(new FreeLineShape(a1, p2, d3, b1));
        shapes.add(new FreeLineShape(d1, b2, b3, d2));
        shapes.add(new FreeLineShape(b2, d3, d4, b3));
        shapes.add(new FreeLineShape(d2, d4, p4, p3));
        return new lp(shapes, controlPoints, segments);
    }

    /**
     * Mirror of the first grid shape: the top split moves to x .33 and the bottom split to x .66.
     * The cell passed separately is the quad c5, d5, p4, a2.
     */
    public static PatchMesh createGridShapeE2() {
        ArrayList<FreePointGridPoint> gridPoints = new ArrayList<>();
        ArrayList patches = new ArrayList<>();
        FreePointGridPoint p1 = e0_2.h(gridPoints, 1, 0f, 0f);
        FreePointGridPoint p2 = e0_2.h(gridPoints, 1, 1f, 0f);
        FreePointGridPoint p3 = e0_2.h(gridPoints, 1, 0f, 1f);
        FreePointGridPoint p4 = e0_2.h(gridPoints, 1, 1f, 1f);
        FreePointGridPoint a1 = e0_2.h(gridPoints, 2, .33f, 0f);
        FreePointGridPoint a2 = e0_2.h(gridPoints, 2, .66f, 1f);
        FreePointGridPoint d1 = e0_2.h(gridPoints, 3, 0f, .4f);
        FreePointGridPoint d2 = e0_2.h(gridPoints, 3, 0f, .6f);
        FreePointGridPoint d3 = e0_2.h(gridPoints, 3, 1f, .4f);
        FreePointGridPoint d4 = e0_2.h(gridPoints, 3, 1f, .6f);
        FreePointGridPoint d5 = e0_2.h(gridPoints, 3, 1f, .8f);
        FreePointGridPoint c1 = e0_2.h(gridPoints, 4, .33f, .4f);
        FreePointGridPoint c2 = e0_2.h(gridPoints, 4, .66f, .4f);
        FreePointGridPoint c3 = e0_2.h(gridPoints, 4, .33f, .6f);
        FreePointGridPoint c4 = e0_2.h(gridPoints, 4, .66f, .6f);
        FreePointGridPoint c5 = e0_2.h(gridPoints, 4, .66f, .8f);

        e0_2.a(patches, new FreePointGridPoint[]{p1, a1, c1, d1});
        e0_2.a(patches, new FreePointGridPoint[]{a1, p2, d3, c2, c1});
        e0_2.a(patches, new FreePointGridPoint[]{d1, c1, c3, d2});
        e0_2.a(patches, new FreePointGridPoint[]{c1, c2, c4, c3});
        e0_2.a(patches, new FreePointGridPoint[]{c2, d3, d4, c4});
        // This six-point cell is L-shaped. It wraps from y .6 down to y 1 and steps in at c4 and
        // c5 around the separate corner cell.
        e0_2.a(patches, new FreePointGridPoint[]{d2, c3, c4, c5, a2, p3});
        e0_2.a(patches, new FreePointGridPoint[]{c4, d4, d5, c5});
        PatchMesh mesh = ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{c5, d5, p4, a2}, patches, 8, gridPoints);
        return mesh;
    }

    /**
     * The row split is reversed from createMeshA2: the top row is whole, the middle row splits at
     * x .4, and the bottom row at x .6. All four outer edges are added here directly as line
     * segments.
     */
    public static lp createMeshB2() {
        ArrayList<ControlPoint> controlPoints = new ArrayList<>();
        ControlPoint p1 = AdSignalHelper.addCornerPoint(controlPoints, 0f, 0f);
        ControlPoint p2 = AdSignalHelper.addCornerPoint(controlPoints, 1f, 0f);
        ControlPoint p3 = AdSignalHelper.addCornerPoint(controlPoints, 0f, 1f);
        ControlPoint p4 = AdSignalHelper.addCornerPoint(controlPoints, 1f, 1f);
        ControlPoint a1 = AdSignalHelper.addCornerPoint(controlPoints, .6f, 1f);
        ControlPoint d1 = AdSignalHelper.addCornerPoint(controlPoints, 0f, .33f);
        ControlPoint d2 = AdSignalHelper.addCornerPoint(controlPoints, 0f, .67f);
        ControlPoint d3 = AdSignalHelper.addCornerPoint(controlPoints, 1f, .33f);
        ControlPoint d4 = AdSignalHelper.addCornerPoint(controlPoints, 1f, .67f);
        ControlPoint b1 = AdSignalHelper.addCornerPoint(controlPoints, .4f, .33f);
        ControlPoint b2 = AdSignalHelper.addCornerPoint(controlPoints, .4f, .67f);
        ControlPoint b3 = AdSignalHelper.addCornerPoint(controlPoints, .6f, .67f);
        ArrayList segments = new ArrayList<>();
        AdSignalHelper.addLineSegment(segments, p1, p2, new ArrayList<>());

        ArrayList<ControlPoint> freePoints = new ArrayList<>();
        freePoints.add(a1);
        AdSignalHelper.addLineSegment(segments, p3, p4, freePoints);
        ArrayList<ControlPoint> curvePoints = new ArrayList<>();
        curvePoints.add(d1);
        curvePoints.add(d2);
        AdSignalHelper.addLineSegment(segments, p1, p3, curvePoints);
        ArrayList<ControlPoint> freePoints1 = new ArrayList<>();
        freePoints1.add(d3);
        freePoints1.add(d4);
        AdSignalHelper.addLineSegment(segments, p2, p4, freePoints1);
        ArrayList<ControlPoint> freePoints3 = new ArrayList<>();
        freePoints3.add(b1);
        AdSignalHelper.addCurveSegment(segments, d1, d3, freePoints3);
        ArrayList<ControlPoint> freePoints4 = new ArrayList<>();
        freePoints4.add(b2);
        freePoints4.add(b3);
        AdSignalHelper.addCurveSegment(segments, d2, d4, freePoints4);

        // b1 to b2 at x .4 divides the middle row. b3 to a1 at x .6 divides the bottom row and
        // ends on the y 1 edge.
        AdSignalHelper.addArcSegment(segments, b1, b2, new ArrayList<>());
        AdSignalHelper.addArcSegment(segments, b3, a1, new ArrayList<>());

        ArrayList<FreeLineShape> shapes = new ArrayList<>();
        shapes.add(new FreeLineShape(p1, p2, d3, d1));
        shapes.add(new FreeLineShape(d1, b1, b2, d2));
        shapes.add(new FreeLineShape(b1, d3, d4, b2));
        shapes.add(new FreeLineShape(d2, b3, a1, p3));
        shapes.add(new FreeLineShape(b3, d4, p4, a1));
        return new lp(shapes, controlPoints, segments);
    }

}
