package app.geometry2;

import androidx.lifecycle.e0_2;
import app.guide.ControlPoint;
import app.guide.FreeShape;
import app.icons2.ShapeBuilder;
import collage.freepoint.FreePointGridPoint;
import com.google.android.gms.internal.ads.lp;
import edges.EdgeHelper;
import java.util.ArrayList;
import lines.LineBuilder;
import mesh.PatchMesh;

// Factory methods for the grid shapes A to G: guide shapes built from control points and
// side lines, curves and arcs, and patch meshes built from grid points and faces.
public class ShapeFactory {

    /**
     * There are three columns, split at x 0.33 and 0.67. The left column is whole, the middle is
     * split at y 0.6 and the right at y 0.4, giving five faces.
     */
    public static lp createGridShapeA() {
        ArrayList points = new ArrayList<>();
        ControlPoint p00 = LineBuilder.addCornerPoint(points, 0.0F, 0.0F);
        ControlPoint p10 = LineBuilder.addCornerPoint(points, 1.0F, 0.0F);
        ControlPoint p01 = LineBuilder.addCornerPoint(points, 0.0F, 1.0F);
        ControlPoint p11 = LineBuilder.addCornerPoint(points, 1.0F, 1.0F);
        ControlPoint p30 = LineBuilder.addCornerPoint(points, 0.33F, 0.0F);
        ControlPoint p31 = LineBuilder.addCornerPoint(points, 0.67F, 0.0F);
        ControlPoint p33 = LineBuilder.addCornerPoint(points, 0.33F, 1.0F);
        ControlPoint p32 = LineBuilder.addCornerPoint(points, 0.67F, 1.0F);
        ControlPoint p22 = LineBuilder.addCornerPoint(points, 1.0F, 0.4F);
        ControlPoint pu6 = LineBuilder.addCornerPoint(points, 0.33F, 0.6F);
        ControlPoint pu9 = LineBuilder.addCornerPoint(points, 0.67F, 0.6F);
        ControlPoint pu7 = LineBuilder.addCornerPoint(points, 0.67F, 0.4F);

        ArrayList sectors = new ArrayList<>();
        // Java evaluates addSplitEdges before sideline runs. Whatever it puts in sectors comes
        // ahead of the p01 to p11 side line, and its result becomes that line's inner points.
        LineBuilder.sideline(sectors, p01, p11, EdgeHelper.addSplitEdges(p30, p31, sectors, p00, p10, p33, p32));
        // The left column is not split, so this edge has no inner points.
        LineBuilder.sideline(sectors, p00, p01, new ArrayList<>());
        ArrayList rightPoints = new ArrayList<>();
        rightPoints.add(p22);
        LineBuilder.sideline(sectors, p10, p11, rightPoints);
        LineBuilder.curve(sectors, pu6, pu9, new ArrayList<>());
        LineBuilder.curve(sectors, pu7, p22, new ArrayList<>());
        ArrayList leftArcPoints = new ArrayList<>();
        leftArcPoints.add(pu6);
        LineBuilder.arc(sectors, p30, p33, leftArcPoints);
        ArrayList rightArcPoints = new ArrayList<>();
        // The arc points go in increasing y, pu7 at 0.4 then pu9 at 0.6, the order they lie
        // between p31 at y 0 and p32 at y 1.
        rightArcPoints.add(pu7);
        rightArcPoints.add(pu9);
        LineBuilder.arc(sectors, p31, p32, rightArcPoints);
        ArrayList shape = new ArrayList<>();
        // Each face lists its corners going round the same way, e.g. (0,0), (0.33,0), (0.33,1),
        // (0,1).
        shape.add(new FreeShape(p00, p30, p33, p01));
        shape.add(new FreeShape(p30, p31, pu9, pu6));
        shape.add(new FreeShape(pu6, pu9, p32, p33));
        shape.add(new FreeShape(p31, p10, p22, pu7));
        shape.add(new FreeShape(pu7, p22, p11, p32));

        return new lp(shape, points, sectors);
    }

    /**
     * The left strip, x 0 to 0.33, is split into six rows; the part to its right is split once at
     * y = 0.5. That gives seven faces in all.
     */
    public static PatchMesh createGridShapeB() {
        ArrayList bezierControlPoints = new ArrayList<>();
        ArrayList shape = new ArrayList<>();
        FreePointGridPoint p00 = e0_2.h(bezierControlPoints, 1, 0.0F, 0.0F);
        FreePointGridPoint p10 = e0_2.h(bezierControlPoints, 1, 1.0F, 0.0F);
        FreePointGridPoint p01 = e0_2.h(bezierControlPoints, 1, 0.0F, 1.0F);
        FreePointGridPoint p11 = e0_2.h(bezierControlPoints, 1, 1.0F, 1.0F);

        // The second argument follows where the point lies: 1 for corners, 2 for the top or bottom
        // edge, 3 for the left or right edge, 4 for interior points. Every factory here keeps this
        // split.
        FreePointGridPoint p00n1 = e0_2.h(bezierControlPoints, 2, 0.33F, 0.0F);
        FreePointGridPoint p11n0 = e0_2.h(bezierControlPoints, 2, 0.33F, 1.0F);

        // The left edge is cut into six rows of 1/6 (0.1667, 0.3333, 0.5, 0.6667, 0.8333). The
        // interior column at x = 0.33 repeats these y values so the rows line up.
        FreePointGridPoint p00n2 = e0_2.h(bezierControlPoints, 3, 0.0F, 0.16666667F);
        FreePointGridPoint p00n3 = e0_2.h(bezierControlPoints, 3, 0.0F, 0.33333334F);
        FreePointGridPoint p00n4 = e0_2.h(bezierControlPoints, 3, 0.0F, 0.5F);
        FreePointGridPoint p00n5 = e0_2.h(bezierControlPoints, 3, 0.0F, 0.6666667F);
        FreePointGridPoint p00n6 = e0_2.h(bezierControlPoints, 3, 0.0F, 0.8333333F);
        FreePointGridPoint p10n4 = e0_2.h(bezierControlPoints, 3, 1.0F, 0.5F);

        FreePointGridPoint p10n5 = e0_2.h(bezierControlPoints, 4, 0.33F, 0.16666667F);
        FreePointGridPoint p10n6 = e0_2.h(bezierControlPoints, 4, 0.33F, 0.33333334F);
        FreePointGridPoint p10n7 = e0_2.h(bezierControlPoints, 4, 0.33F, 0.5F);
        FreePointGridPoint p10n8 = e0_2.h(bezierControlPoints, 4, 0.33F, 0.6666667F);
        FreePointGridPoint p10n9 = e0_2.h(bezierControlPoints, 4, 0.33F, 0.8333333F);

        e0_2.a(shape, new FreePointGridPoint[]{p00, p00n1, p10n5, p00n2});
        e0_2.a(shape, new FreePointGridPoint[]{p00n2, p10n5, p10n6, p00n3});
        e0_2.a(shape, new FreePointGridPoint[]{p00n3, p10n6, p10n7, p00n4});
        // The top-right face runs (0.33,0), (1,0), (1,0.5), (0.33,0.5), then back up through
        // (0.33,0.333) and (0.33,0.167). This way every corner of the left strips is one of its
        // vertices. Without those two points, the strips' corners would sit mid-edge.
        e0_2.a(shape, new FreePointGridPoint[]{p00n1, p10, p10n4, p10n7, p10n6, p10n5});
        e0_2.a(shape, new FreePointGridPoint[]{p00n4, p10n7, p10n8, p00n5});
        e0_2.a(shape, new FreePointGridPoint[]{p00n5, p10n8, p10n9, p00n6});
        e0_2.a(shape, new FreePointGridPoint[]{p00n6, p10n9, p11n0, p01});

        // This six-point array is the face from (0.33, 0.5) to (1, 1), the one region that none of
        // the e0_2.a calls above adds. The face list is passed as both the first and the third
        // argument.
        return ShapeBuilder.build(shape, new FreePointGridPoint[]{p10n7, p10n4, p11, p11n0, p10n9, p10n8}, shape, 8, bezierControlPoints);
    }

    /**
     * The left column is split at y 0.4, the middle is whole and the right is split at y 0.6.
     */
    public static lp createGridShapeC() {
        ArrayList points = new ArrayList<>();
        ControlPoint p00 = LineBuilder.addCornerPoint(points, 0.0F, 0.0F);
        ControlPoint p10 = LineBuilder.addCornerPoint(points, 1.0F, 0.0F);
        ControlPoint p01 = LineBuilder.addCornerPoint(points, 0.0F, 1.0F);
        ControlPoint p11 = LineBuilder.addCornerPoint(points, 1.0F, 1.0F);
        ControlPoint p30 = LineBuilder.addCornerPoint(points, 0.33F, 0.0F);
        ControlPoint p31 = LineBuilder.addCornerPoint(points, 0.67F, 0.0F);
        ControlPoint p33 = LineBuilder.addCornerPoint(points, 0.33F, 1.0F);
        ControlPoint p32 = LineBuilder.addCornerPoint(points, 0.67F, 1.0F);
        ControlPoint p02 = LineBuilder.addCornerPoint(points, 0.0F, 0.4F);
        ControlPoint p12 = LineBuilder.addCornerPoint(points, 1.0F, 0.6F);
        ControlPoint pu8 = LineBuilder.addCornerPoint(points, 0.33F, 0.4F);
        // Here pu7 sits at y 0.6, not at (0.67, 0.4) as in createGridShapeA. The same name stands
        // for a different position in each method.
        ControlPoint pu7 = LineBuilder.addCornerPoint(points, 0.67F, 0.6F);

        ArrayList sectors = new ArrayList<>();
        LineBuilder.sideline(sectors, p01, p11, EdgeHelper.addSplitEdges(p30, p31, sectors, p00, p10, p33, p32));
        ArrayList leftPoints = new ArrayList<>();
        leftPoints.add(p02);
        LineBuilder.sideline(sectors, p00, p01, leftPoints);
        ArrayList rightPoints = new ArrayList<>();
        rightPoints.add(p12);
        LineBuilder.sideline(sectors, p10, p11, rightPoints);
        LineBuilder.curve(sectors, p02, pu8, new ArrayList<>());
        LineBuilder.curve(sectors, pu7, p12, new ArrayList<>());
        ArrayList leftArcPoints = new ArrayList<>();
        leftArcPoints.add(pu8);
        LineBuilder.arc(sectors, p30, p33, leftArcPoints);
        ArrayList rightArcPoints = new ArrayList<>();
        rightArcPoints.add(pu7);
        LineBuilder.arc(sectors, p31, p32, rightArcPoints);
        ArrayList shape = new ArrayList<>();
        shape.add(new FreeShape(p00, p30, pu8, p02));
        shape.add(new FreeShape(p02, pu8, p33, p01));
        shape.add(new FreeShape(p30, p31, p32, p33));
        shape.add(new FreeShape(p31, p10, p12, pu7));
        shape.add(new FreeShape(pu7, p12, p11, p32));

        return new lp(shape, points, sectors);
    }

    /**
     * The top-left block, 0 to 0.66 by 0 to 0.5, is one face. The right strip above y = 0.5 and
     * the left strip below it each have three rows, and the bottom-right block is the last face.
     */
    public static PatchMesh createGridShapeD() {
        ArrayList bezierControlPoints = new ArrayList<>();
        ArrayList shape = new ArrayList<>();
        FreePointGridPoint p00 = e0_2.h(bezierControlPoints, 1, 0.0F, 0.0F);
        FreePointGridPoint p10 = e0_2.h(bezierControlPoints, 1, 1.0F, 0.0F);
        FreePointGridPoint p01 = e0_2.h(bezierControlPoints, 1, 0.0F, 1.0F);
        FreePointGridPoint p11 = e0_2.h(bezierControlPoints, 1, 1.0F, 1.0F);

        FreePointGridPoint p00n1 = e0_2.h(bezierControlPoints, 2, 0.66F, 0.0F);
        FreePointGridPoint p11n0 = e0_2.h(bezierControlPoints, 2, 0.33F, 1.0F);

        FreePointGridPoint p00n2 = e0_2.h(bezierControlPoints, 3, 0.0F, 0.5F);
        FreePointGridPoint p00n3 = e0_2.h(bezierControlPoints, 3, 0.0F, 0.6666667F);
        FreePointGridPoint p00n4 = e0_2.h(bezierControlPoints, 3, 0.0F, 0.8333333F);
        FreePointGridPoint p10n4 = e0_2.h(bezierControlPoints, 3, 1.0F, 0.16666667F);
        FreePointGridPoint p10n5 = e0_2.h(bezierControlPoints, 3, 1.0F, 0.33333334F);
        FreePointGridPoint p10n6 = e0_2.h(bezierControlPoints, 3, 1.0F, 0.5F);

        // p10n5h is interior at (0.66, 0.1667), while p10n5 lies on the right edge at (1, 0.3333).
        FreePointGridPoint p10n5h = e0_2.h(bezierControlPoints, 4, 0.66F, 0.16666667F);
        FreePointGridPoint p10n6h = e0_2.h(bezierControlPoints, 4, 0.66F, 0.33333334F);
        FreePointGridPoint p10n7h = e0_2.h(bezierControlPoints, 4, 0.66F, 0.5F);
        FreePointGridPoint p01n6 = e0_2.h(bezierControlPoints, 4, 0.33F, 0.5F);
        FreePointGridPoint p01n7 = e0_2.h(bezierControlPoints, 4, 0.33F, 0.6666667F);
        FreePointGridPoint p01n8 = e0_2.h(bezierControlPoints, 4, 0.33F, 0.8333333F);

        // This seven-point face keeps (0.66,0.1667), (0.66,0.333), (0.66,0.5) and (0.33,0.5) as
        // vertices, so the neighbouring rows meet it at its corners.
        e0_2.a(shape, new FreePointGridPoint[]{p00, p00n1, p10n5h, p10n6h, p10n7h, p01n6, p00n2});
        e0_2.a(shape, new FreePointGridPoint[]{p00n1, p10, p10n4, p10n5h});
        e0_2.a(shape, new FreePointGridPoint[]{p10n5h, p10n4, p10n5, p10n6h});
        e0_2.a(shape, new FreePointGridPoint[]{p10n6h, p10n5, p10n6, p10n7h});
        e0_2.a(shape, new FreePointGridPoint[]{p00n2, p01n6, p01n7, p00n3});
        e0_2.a(shape, new FreePointGridPoint[]{p00n3, p01n7, p01n8, p00n4});
        e0_2.a(shape, new FreePointGridPoint[]{p00n4, p01n8, p11n0, p01});

        // This is the bottom-right face, (0.33,0.5) to (1,1). Its top edge passes through
        // (0.66,0.5), where the right strip ends.
        return ShapeBuilder.build(shape, new FreePointGridPoint[]{p01n6, p10n7h, p10n6, p11, p11n0, p01n8, p01n7}, shape, 8, bezierControlPoints);
    }


    /**
     * There are two columns, split at x 0.67. The left column is whole; the right is split into
     * four rows at 0.25, 0.5 and 0.75.
     */
    public static lp createGridShapeE() {
        ArrayList points = new ArrayList<>();
        ControlPoint p00 = LineBuilder.addCornerPoint(points, 0.0F, 0.0F);
        ControlPoint p10 = LineBuilder.addCornerPoint(points, 1.0F, 0.0F);
        ControlPoint p01 = LineBuilder.addCornerPoint(points, 0.0F, 1.0F);
        ControlPoint p11 = LineBuilder.addCornerPoint(points, 1.0F, 1.0F);
        ControlPoint p30 = LineBuilder.addCornerPoint(points, 0.67F, 0.0F);
        ControlPoint p31 = LineBuilder.addCornerPoint(points, 0.67F, 1.0F);
        ControlPoint p21 = LineBuilder.addCornerPoint(points, 1.0F, 0.25F);
        ControlPoint p20 = LineBuilder.addCornerPoint(points, 1.0F, 0.5F);
        ControlPoint pu20 = LineBuilder.addCornerPoint(points, 1.0F, 0.75F);
        ControlPoint pu8 = LineBuilder.addCornerPoint(points, 0.67F, 0.25F);
        ControlPoint pu6 = LineBuilder.addCornerPoint(points, 0.67F, 0.5F);
        ControlPoint pu7 = LineBuilder.addCornerPoint(points, 0.67F, 0.75F);

        ArrayList sectors = new ArrayList<>();
        // The top and bottom edges each get one inner point through a plain sideline call, not
        // through EdgeHelper.addSplitEdges.
        ArrayList topPoints = new ArrayList<>();
        topPoints.add(p30);
        LineBuilder.sideline(sectors, p00, p10, topPoints);
        ArrayList bottomPoints = new ArrayList<>();
        bottomPoints.add(p31);
        LineBuilder.sideline(sectors, p01, p11, bottomPoints);
        LineBuilder.sideline(sectors, p00, p01, new ArrayList<>());
        ArrayList rightPoints = new ArrayList<>();
        // Right-edge points go in increasing y (0.25, 0.5, 0.75), matching the arc points and the
        // row order of the faces.
        rightPoints.add(p21);
        rightPoints.add(p20);
        rightPoints.add(pu20);
        LineBuilder.sideline(sectors, p10, p11, rightPoints);
        LineBuilder.curve(sectors, pu8, p21, new ArrayList<>());
        LineBuilder.curve(sectors, pu6, p20, new ArrayList<>());
        LineBuilder.curve(sectors, pu7, pu20, new ArrayList<>());
        ArrayList arcPoints = new ArrayList<>();
        arcPoints.add(pu8);
        arcPoints.add(pu6);
        arcPoints.add(pu7);
        LineBuilder.arc(sectors, p30, p31, arcPoints);
        ArrayList shape = new ArrayList<>();
        shape.add(new FreeShape(p00, p30, p31, p01));
        shape.add(new FreeShape(p30, p10, p21, pu8));
        shape.add(new FreeShape(pu8, p21, p20, pu6));
        shape.add(new FreeShape(pu6, p20, pu20, pu7));
        shape.add(new FreeShape(pu7, pu20, p11, p31));

        return new lp(shape, points, sectors);
    }

    /**
     * A left strip (0 to 0.33) over the top half and a right strip (0.66 to 1) over the bottom
     * half each have three rows. Two seven-point faces fill the rest.
     */
    public static PatchMesh createGridShapeF() {
        ArrayList bezierControlPoints = new ArrayList<>();
        ArrayList shape = new ArrayList<>();
        FreePointGridPoint p00 = e0_2.h(bezierControlPoints, 1, 0.0F, 0.0F);
        FreePointGridPoint p10 = e0_2.h(bezierControlPoints, 1, 1.0F, 0.0F);
        FreePointGridPoint p01 = e0_2.h(bezierControlPoints, 1, 0.0F, 1.0F);
        FreePointGridPoint p11 = e0_2.h(bezierControlPoints, 1, 1.0F, 1.0F);

        FreePointGridPoint p00n1 = e0_2.h(bezierControlPoints, 2, 0.33F, 0.0F);
        FreePointGridPoint p11n0 = e0_2.h(bezierControlPoints, 2, 0.66F, 1.0F);

        FreePointGridPoint p00n2 = e0_2.h(bezierControlPoints, 3, 0.0F, 0.16666667F);
        FreePointGridPoint p00n3 = e0_2.h(bezierControlPoints, 3, 0.0F, 0.33333334F);
        FreePointGridPoint p00n4 = e0_2.h(bezierControlPoints, 3, 0.0F, 0.5F);
        FreePointGridPoint p10n5 = e0_2.h(bezierControlPoints, 3, 1.0F, 0.5F);
        FreePointGridPoint p10n6 = e0_2.h(bezierControlPoints, 3, 1.0F, 0.6666667F);
        FreePointGridPoint p10n7 = e0_2.h(bezierControlPoints, 3, 1.0F, 0.8333333F);

        FreePointGridPoint p10n5h = e0_2.h(bezierControlPoints, 4, 0.33F, 0.16666667F);
        FreePointGridPoint p10n6h = e0_2.h(bezierControlPoints, 4, 0.33F, 0.33333334F);
        FreePointGridPoint p10n7h = e0_2.h(bezierControlPoints, 4, 0.33F, 0.5F);
        FreePointGridPoint p01n6 = e0_2.h(bezierControlPoints, 4, 0.66F, 0.5F);
        FreePointGridPoint p01n7 = e0_2.h(bezierControlPoints, 4, 0.66F, 0.6666667F);
        FreePointGridPoint p01n8 = e0_2.h(bezierControlPoints, 4, 0.66F, 0.8333333F);

        e0_2.a(shape, new FreePointGridPoint[]{p00, p00n1, p10n5h, p00n2});
        e0_2.a(shape, new FreePointGridPoint[]{p00n2, p10n5h, p10n6h, p00n3});
        e0_2.a(shape, new FreePointGridPoint[]{p00n3, p10n6h, p10n7h, p00n4});
        // These two seven-point faces share the edge from (0.33,0.5) to (0.66,0.5).
        e0_2.a(shape, new FreePointGridPoint[]{p00n1, p10, p10n5, p01n6, p10n7h, p10n6h, p10n5h});
        e0_2.a(shape, new FreePointGridPoint[]{p00n4, p10n7h, p01n6, p01n7, p01n8, p11n0, p01});
        e0_2.a(shape, new FreePointGridPoint[]{p01n6, p10n5, p10n6, p01n7});
        e0_2.a(shape, new FreePointGridPoint[]{p01n7, p10n6, p10n7, p01n8});

        // This is the bottom row of the right strip, (0.66,0.833) to (1,1).
        return ShapeBuilder.build(shape, new FreePointGridPoint[]{p01n8, p10n7, p11, p11n0}, shape, 8, bezierControlPoints);
    }

    /**
     * The middle band, y 0.35 to 0.65, is four columns of width 0.25. Above and below the band,
     * the square is split at x = 0.5 into pentagons.
     */
    public static PatchMesh createGridShapeG() {
        ArrayList bezierControlPoints = new ArrayList<>();
        ArrayList shape = new ArrayList<>();
        FreePointGridPoint p00 = e0_2.h(bezierControlPoints, 1, 0.0F, 0.0F);
        FreePointGridPoint p10 = e0_2.h(bezierControlPoints, 1, 1.0F, 0.0F);
        FreePointGridPoint p01 = e0_2.h(bezierControlPoints, 1, 0.0F, 1.0F);
        FreePointGridPoint p11 = e0_2.h(bezierControlPoints, 1, 1.0F, 1.0F);

        FreePointGridPoint p00n1 = e0_2.h(bezierControlPoints, 2, 0.5F, 0.0F);
        FreePointGridPoint p11n0 = e0_2.h(bezierControlPoints, 2, 0.5F, 1.0F);

        FreePointGridPoint p00n2 = e0_2.h(bezierControlPoints, 3, 0.0F, 0.35F);
        FreePointGridPoint p01n1 = e0_2.h(bezierControlPoints, 3, 0.0F, 0.65F);
        FreePointGridPoint p10n2 = e0_2.h(bezierControlPoints, 3, 1.0F, 0.35F);
        FreePointGridPoint p11n1 = e0_2.h(bezierControlPoints, 3, 1.0F, 0.65F);

        FreePointGridPoint p10n1 = e0_2.h(bezierControlPoints, 4, 0.25F, 0.35F);
        // p10n2h is interior at (0.5, 0.35), while p10n2 lies on the right edge at (1, 0.35).
        FreePointGridPoint p10n2h = e0_2.h(bezierControlPoints, 4, 0.5F, 0.35F);
        FreePointGridPoint p10n3h = e0_2.h(bezierControlPoints, 4, 0.75F, 0.35F);
        FreePointGridPoint p01n2 = e0_2.h(bezierControlPoints, 4, 0.25F, 0.65F);
        FreePointGridPoint p01n3 = e0_2.h(bezierControlPoints, 4, 0.5F, 0.65F);
        FreePointGridPoint p01n4 = e0_2.h(bezierControlPoints, 4, 0.75F, 0.65F);

        // The pentagons keep the band's column points as vertices, e.g. (0,0), (0.5,0),
        // (0.5,0.35), (0.25,0.35), (0,0.35).
        e0_2.a(shape, new FreePointGridPoint[]{p00, p00n1, p10n2h, p10n1, p00n2});
        e0_2.a(shape, new FreePointGridPoint[]{p00n1, p10, p10n2, p10n3h, p10n2h});
        e0_2.a(shape, new FreePointGridPoint[]{p00n2, p10n1, p01n2, p01n1});
        e0_2.a(shape, new FreePointGridPoint[]{p10n1, p10n2h, p01n3, p01n2});
        e0_2.a(shape, new FreePointGridPoint[]{p10n2h, p10n3h, p01n4, p01n3});
        e0_2.a(shape, new FreePointGridPoint[]{p10n3h, p10n2, p11n1, p01n4});
        e0_2.a(shape, new FreePointGridPoint[]{p01n1, p01n2, p01n3, p11n0, p01});

        // This is the bottom-right pentagon, (0.5,0.65), (0.75,0.65), (1,0.65), (1,1), (0.5,1).
        return ShapeBuilder.build(shape, new FreePointGridPoint[]{p01n3, p01n4, p11n1, p11, p11n0}, shape, 8, bezierControlPoints);
    }

}
