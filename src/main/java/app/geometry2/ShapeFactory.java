package app.geometry2;

import com.google.android.gms.internal.ads.lp;
import com.google.android.gms.internal.ads.uc;
import com.fenleza.square.R;

import java.util.ArrayList;

import androidx.lifecycle.e0_2;
import app.icons2.ShapeBuilder;
import app.paint.PathCurves;
import app.guide.ControlPoint;
import app.guide.FreeLineShape;
import collage.freepoint.FreePointGridPoint;
import frames.FrameSegments;
import mesh.PatchMesh;
import shapes.LineSegments;

/**
 * Builds fixed layouts on the unit square: patch meshes in createPatches* and curve layouts in
 * createMesh*. All coordinates are fractions from 0 to 1.
 */
public class ShapeFactory {

  public static String[] labels;
  public static boolean sInitialized;
  /**
   * The framework IDs come first, followed by the app's own attributes of the same names.
   */
  public static final int[] colorAttrs = new int[]{android.R.attr.color,
      android.R.attr.alpha,
      android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
  public static final int[] fontProviderAttrs = new int[]{
      R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
  /**
   * The app attributes are not in the same order as the framework ones, so a position in the first
   * half does not give the position of the same name in the second half.
   */
  public static final int[] fontAttrs = new int[]{android.R.attr.font,
      android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex,
      android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
  public static final int[] gradientAttrs = new int[]{android.R.attr.startColor,
      android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX,
      android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
      android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY,
      android.R.attr.endX, android.R.attr.endY};
  public static final int[] colorOffsetAttrs = new int[]{android.R.attr.color,
      android.R.attr.offset};

  /**
   * Eight cells in three columns split at x = 0.33 and x = 0.66. The left column is split at y =
   * 0.2 and 0.6, and the right column at y = 0.4, 0.6 and 0.8.
   */
  public static PatchMesh createPatchesA() {
    //1. initial data
    final ArrayList<FreePointGridPoint> inAnimationPoints = new ArrayList<>();
    final ArrayList gridPatches = new ArrayList<>();

    //1.1) points data
    FreePointGridPoint p0 = e0_2.h(inAnimationPoints, 1, 0.00f, 0.00f);//P0
    FreePointGridPoint p1 = e0_2.h(inAnimationPoints, 1, 1.00f, 0.00f);//P1
    FreePointGridPoint p2 = e0_2.h(inAnimationPoints, 1, 0.00f, 1.00f);//P2
    FreePointGridPoint p3 = e0_2.h(inAnimationPoints, 1, 1.00f, 1.00f);//P3

    FreePointGridPoint p4 = e0_2.h(inAnimationPoints, 2, 0.33f, 0.00f);//P4
    FreePointGridPoint p5 = e0_2.h(inAnimationPoints, 2, 0.66f, 1.00f);//P5

    FreePointGridPoint p6  = e0_2.h(inAnimationPoints, 3, 0.00f, 0.20f);//P6
    FreePointGridPoint p7  = e0_2.h(inAnimationPoints, 3, 0.00f, 0.60f);//P7
    FreePointGridPoint p8  = e0_2.h(inAnimationPoints, 3, 1.00f, 0.40f);//P8
    FreePointGridPoint p9  = e0_2.h(inAnimationPoints, 3, 1.00f, 0.60f);//P9
    FreePointGridPoint p10 = e0_2.h(inAnimationPoints, 3, 1.00f, 0.80f);//P10

    FreePointGridPoint p11 = e0_2.h(inAnimationPoints, 4, 0.33f, 0.20f);//P11
    FreePointGridPoint p12 = e0_2.h(inAnimationPoints, 4, 0.33f, 0.40f);//P12
    FreePointGridPoint p13 = e0_2.h(inAnimationPoints, 4, 0.66f, 0.40f);//P13
    FreePointGridPoint p14 = e0_2.h(inAnimationPoints, 4, 0.33f, 0.60f);//P14
    FreePointGridPoint p15 = e0_2.h(inAnimationPoints, 4, 0.66f, 0.60f);//P15
    FreePointGridPoint p16 = e0_2.h(inAnimationPoints, 4, 0.66f, 0.80f);//P16

    //1.2) patch data
    e0_2.a(gridPatches, new FreePointGridPoint[]{p0 , p4 , p11, p6 });//0
    // A patch lists every point on its outline, not only its four corners. p13 and p12 sit on its
    // lower edge at y = 0.4 because patches 3 and 4 start there.
    e0_2.a(gridPatches, new FreePointGridPoint[]{p4 , p1 , p8 , p13, p12, p11});//1
    e0_2.a(gridPatches, new FreePointGridPoint[]{p6 , p11, p12, p14, p7 });//2
    e0_2.a(gridPatches, new FreePointGridPoint[]{p12, p13, p15, p14});//3
    e0_2.a(gridPatches, new FreePointGridPoint[]{p13, p8 , p9 , p15});//4
    e0_2.a(gridPatches, new FreePointGridPoint[]{p7 , p14, p15, p16, p5 , p2 });//5
    e0_2.a(gridPatches, new FreePointGridPoint[]{p15, p9 , p10, p16});//6

    // Cell 7 is the bottom-right cell, (0.66, 0.8) to (1, 1). It is kept out of gridPatches and
    // passed on its own, while gridPatches is passed twice.
    final FreePointGridPoint[] patch = {p16, p10, p3 , p5 };//7
    // Every patch builder in this class uses 8.
    final int splitTimes = 8;
    final PatchMesh oResult = ShapeBuilder.buildPatchMesh(
        gridPatches
        , patch
        , gridPatches
        , splitTimes
        , inAnimationPoints
    );

    return oResult;
  }

  /**
   * Five shapes: a top row split at x = 0.6, a full-width middle band from y = 0.33 to 0.67, and a
   * bottom row split at x = 0.4.
   */
  public static lp createMeshA() {
    ArrayList<ControlPoint> oPoints = new ArrayList<>();

    ControlPoint cp0  = PathCurves.addCornerPoint(oPoints, 0.0f, 0.0f);
    ControlPoint cp1  = PathCurves.addCornerPoint(oPoints, 1.0f, 0.0f);
    ControlPoint cp2  = PathCurves.addCornerPoint(oPoints, 0.0f, 1.0f);
    ControlPoint cp3  = PathCurves.addCornerPoint(oPoints, 1.0f, 1.0f);

    ControlPoint cp4  = PathCurves.addCornerPoint(oPoints, 0.6f, 0.0f);
    ControlPoint cp5  = PathCurves.addCornerPoint(oPoints, 0.4f, 1.0f);
    ControlPoint cp6  = PathCurves.addCornerPoint(oPoints, 0.0f, 0.33f);
    ControlPoint cp7  = PathCurves.addCornerPoint(oPoints, 0.0f, 0.67f);
    ControlPoint cp8  = PathCurves.addCornerPoint(oPoints, 1.0f, 0.33f);
    ControlPoint cp9  = PathCurves.addCornerPoint(oPoints, 1.0f, 0.67f);
    ControlPoint cp10 = PathCurves.addCornerPoint(oPoints, 0.6f, 0.33f);
    ControlPoint cp11 = PathCurves.addCornerPoint(oPoints, 0.4f, 0.67f);

    ArrayList oHLines = new ArrayList<>();
    PathCurves.addLineSegment(oHLines, cp0, cp2, uc.c(cp4, oHLines, cp0, cp1, cp5, oHLines, cp2, cp3, cp6, cp7));
    ArrayList<ControlPoint> points1 = new ArrayList<>();
    points1.add(cp8);
    points1.add(cp9);
    PathCurves.addLineSegment(oHLines, cp1, cp3, points1);
    ArrayList<ControlPoint> points2 = new ArrayList<>();
    points2.add(cp10);
    // The list holds the control points on this segment where another segment ends. cp10 (0.6,
    // 0.33) lies on this y = 0.33 line and is where the arc from cp4 meets it.
    PathCurves.addCurveSegment(oHLines, cp6, cp8, points2);
    ArrayList<ControlPoint> points3 = new ArrayList<>();
    points3.add(cp11);
    PathCurves.addCurveSegment(oHLines, cp7, cp9, points3);
    // Empty list, because no other segment ends between cp4 and cp10.
    PathCurves.addArcSegment(oHLines, cp4, cp10, new ArrayList<>());
    PathCurves.addArcSegment(oHLines, cp11, cp5, new ArrayList<>());

    ArrayList<FreeLineShape> oShapes = new ArrayList<>();
    // Each shape's four corners are control points from oPoints, in the same clockwise order as
    // the patches. The shapes tile the square with no gaps.
    oShapes.add(new FreeLineShape(cp0, cp4, cp10, cp6));
    oShapes.add(new FreeLineShape(cp4, cp1, cp8, cp10));
    oShapes.add(new FreeLineShape(cp6, cp8, cp9, cp7));
    oShapes.add(new FreeLineShape(cp7, cp11, cp5, cp2));
    oShapes.add(new FreeLineShape(cp11, cp9, cp3, cp5));

    final lp oCurveData = new lp(oShapes, oPoints, oHLines);
    return oCurveData;
  }

  /**
   * Same columns as A, but the left column is split at y = 0.2, 0.4 and 0.6, and the right column
   * at y = 0.4 and 0.8.
   */
  public static PatchMesh createPatchesB() {
    //1. initial data
    final ArrayList<FreePointGridPoint> inAnimationPoints = new ArrayList<>();
    final ArrayList gridPatches = new ArrayList<>();

    //1.1) points data
    FreePointGridPoint p0 = e0_2.h(inAnimationPoints, 1, 0.00f, 0.00f);//P0
    FreePointGridPoint p1 = e0_2.h(inAnimationPoints, 1, 1.00f, 0.00f);//P1
    FreePointGridPoint p2 = e0_2.h(inAnimationPoints, 1, 0.00f, 1.00f);//P2
    FreePointGridPoint p3 = e0_2.h(inAnimationPoints, 1, 1.00f, 1.00f);//P3

    FreePointGridPoint p4 = e0_2.h(inAnimationPoints, 2, 0.33f, 0.00f);//P4
    FreePointGridPoint p5 = e0_2.h(inAnimationPoints, 2, 0.66f, 1.00f);//P5

    FreePointGridPoint p6  = e0_2.h(inAnimationPoints, 3, 0.00f, 0.20f);//P6
    FreePointGridPoint p7  = e0_2.h(inAnimationPoints, 3, 0.00f, 0.40f);//P7
    FreePointGridPoint p8  = e0_2.h(inAnimationPoints, 3, 0.00f, 0.60f);//P8
    FreePointGridPoint p9  = e0_2.h(inAnimationPoints, 3, 1.00f, 0.40f);//P9
    FreePointGridPoint p10 = e0_2.h(inAnimationPoints, 3, 1.00f, 0.80f);//P10

    FreePointGridPoint p11 = e0_2.h(inAnimationPoints, 4, 0.33f, 0.20f);//P11
    FreePointGridPoint p12 = e0_2.h(inAnimationPoints, 4, 0.33f, 0.40f);//P12
    FreePointGridPoint p13 = e0_2.h(inAnimationPoints, 4, 0.66f, 0.40f);//P13
    FreePointGridPoint p14 = e0_2.h(inAnimationPoints, 4, 0.33f, 0.60f);//P14
    FreePointGridPoint p15 = e0_2.h(inAnimationPoints, 4, 0.66f, 0.60f);//P15
    FreePointGridPoint p16 = e0_2.h(inAnimationPoints, 4, 0.66f, 0.80f);//P16

    //1.2) patch data
    e0_2.a(gridPatches, new FreePointGridPoint[]{p0 , p4 , p11, p6 });//0
    e0_2.a(gridPatches, new FreePointGridPoint[]{p6 , p11, p12, p7 });//1
    e0_2.a(gridPatches, new FreePointGridPoint[]{p4 , p1 , p9 , p13, p12, p11});//2
    e0_2.a(gridPatches, new FreePointGridPoint[]{p7 , p12, p14, p8 });//3
    e0_2.a(gridPatches, new FreePointGridPoint[]{p12, p13, p15, p14});//4
    e0_2.a(gridPatches, new FreePointGridPoint[]{p13, p9 , p10, p16, p15});//5
    e0_2.a(gridPatches, new FreePointGridPoint[]{p8 , p14, p15, p16, p5 , p2 });//6

    final FreePointGridPoint[] patch = {p16, p10, p3 , p5 };//7
    final int splitTimes = 8;
    final PatchMesh oResult = ShapeBuilder.buildPatchMesh(
        gridPatches
        , patch
        , gridPatches
        , splitTimes
        , inAnimationPoints
    );

    return oResult;
  }

  /**
   * Five shapes in a pinwheel around a centre square.
   */
  public static lp createMeshB() {
    ArrayList<ControlPoint> oPoints = new ArrayList<>();

    ControlPoint cp0  = PathCurves.addCornerPoint(oPoints, 0.0f, 0.0f);
    ControlPoint cp1  = PathCurves.addCornerPoint(oPoints, 1.0f, 0.0f);
    ControlPoint cp2  = PathCurves.addCornerPoint(oPoints, 0.0f, 1.0f);
    ControlPoint cp3  = PathCurves.addCornerPoint(oPoints, 1.0f, 1.0f);

    ControlPoint cp4  = PathCurves.addCornerPoint(oPoints, 0.7f, 0.0f);
    ControlPoint cp5  = PathCurves.addCornerPoint(oPoints, 0.3f, 1.0f);
    ControlPoint cp6  = PathCurves.addCornerPoint(oPoints, 0.0f, 0.3f);
    ControlPoint cp7  = PathCurves.addCornerPoint(oPoints, 1.0f, 0.7f);
    ControlPoint cp8  = PathCurves.addCornerPoint(oPoints, 0.7f, 0.3f);
    ControlPoint cp9  = PathCurves.addCornerPoint(oPoints, 0.3f, 0.7f);
    ControlPoint cp10 = PathCurves.addCornerPoint(oPoints, 0.3f, 0.3f);
    ControlPoint cp11 = PathCurves.addCornerPoint(oPoints, 0.7f, 0.7f);

    ArrayList oHLines = new ArrayList<>();
    // B is a pinwheel. Each inner segment ends on the middle of the next one, and together they
    // enclose the centre square from cp10 (0.3, 0.3) to cp11 (0.7, 0.7).
    PathCurves.addLineSegment(oHLines, cp0, cp2, LineSegments.addEdgeLines(cp4, oHLines, cp0, cp1, cp5, oHLines, cp2, cp3, cp6));
    ArrayList<ControlPoint> points1 = new ArrayList<>();
    points1.add(cp7);
    PathCurves.addLineSegment(oHLines, cp1, cp3, points1);
    ArrayList<ControlPoint> points2 = new ArrayList<>();
    points2.add(cp10);
    PathCurves.addCurveSegment(oHLines, cp6, cp8, points2);
    ArrayList<ControlPoint> points3 = new ArrayList<>();
    points3.add(cp11);
    PathCurves.addCurveSegment(oHLines, cp9, cp7, points3);
    ArrayList<ControlPoint> points4 = new ArrayList<>();
    points4.add(cp9);
    // cp9 (0.3, 0.7) lies on this x = 0.3 arc, where the curve to cp7 starts.
    PathCurves.addArcSegment(oHLines, cp10, cp5, points4);
    ArrayList<ControlPoint> points5 = new ArrayList<>();
    points5.add(cp8);
    PathCurves.addArcSegment(oHLines, cp4, cp11, points5);

    ArrayList<FreeLineShape> oShapes = new ArrayList<>();
    oShapes.add(new FreeLineShape(cp0, cp4, cp8, cp6));
    oShapes.add(new FreeLineShape(cp4, cp1, cp7, cp11));
    oShapes.add(new FreeLineShape(cp6, cp10, cp5, cp2));
    oShapes.add(new FreeLineShape(cp10, cp8, cp11, cp9));
    oShapes.add(new FreeLineShape(cp9, cp7, cp3, cp5));

    final lp oCurveData = new lp(oShapes, oPoints, oHLines);
    return oCurveData;
  }

  /**
   * Like B, but the right column is split at y = 0.4 and 0.6 only, so the grid needs one point
   * fewer.
   */
  public static PatchMesh createPatchesC() {
    //1. initial data
    final ArrayList<FreePointGridPoint> inAnimationPoints = new ArrayList<>();
    final ArrayList gridPatches = new ArrayList<>();

    //1.1) points data
    FreePointGridPoint p0 = e0_2.h(inAnimationPoints, 1, 0.00f, 0.00f);//P0
    FreePointGridPoint p1 = e0_2.h(inAnimationPoints, 1, 1.00f, 0.00f);//P1
    FreePointGridPoint p2 = e0_2.h(inAnimationPoints, 1, 0.00f, 1.00f);//P2
    FreePointGridPoint p3 = e0_2.h(inAnimationPoints, 1, 1.00f, 1.00f);//P3

    FreePointGridPoint p4 = e0_2.h(inAnimationPoints, 2, 0.33f, 0.00f);//P4
    FreePointGridPoint p5 = e0_2.h(inAnimationPoints, 2, 0.66f, 1.00f);//P5

    FreePointGridPoint p6  = e0_2.h(inAnimationPoints, 3, 0.00f, 0.20f);//P6
    FreePointGridPoint p7  = e0_2.h(inAnimationPoints, 3, 0.00f, 0.40f);//P7
    FreePointGridPoint p8  = e0_2.h(inAnimationPoints, 3, 0.00f, 0.60f);//P8
    FreePointGridPoint p9  = e0_2.h(inAnimationPoints, 3, 1.00f, 0.40f);//P9
    FreePointGridPoint p10 = e0_2.h(inAnimationPoints, 3, 1.00f, 0.60f);//P10

    FreePointGridPoint p11 = e0_2.h(inAnimationPoints, 4, 0.33f, 0.20f);//P11
    FreePointGridPoint p12 = e0_2.h(inAnimationPoints, 4, 0.33f, 0.40f);//P12
    FreePointGridPoint p13 = e0_2.h(inAnimationPoints, 4, 0.66f, 0.40f);//P13
    FreePointGridPoint p14 = e0_2.h(inAnimationPoints, 4, 0.33f, 0.60f);//P14
    FreePointGridPoint p15 = e0_2.h(inAnimationPoints, 4, 0.66f, 0.60f);//P15

    //1.2) patch data
    e0_2.a(gridPatches, new FreePointGridPoint[]{p0 , p4 , p11, p6 });//0
    e0_2.a(gridPatches, new FreePointGridPoint[]{p6 , p11, p12, p7 });//1
    e0_2.a(gridPatches, new FreePointGridPoint[]{p4 , p1 , p9 , p13, p12, p11});//2
    e0_2.a(gridPatches, new FreePointGridPoint[]{p7 , p12, p14, p8 });//3
    e0_2.a(gridPatches, new FreePointGridPoint[]{p12, p13, p15, p14});//4
    e0_2.a(gridPatches, new FreePointGridPoint[]{p13, p9 , p10, p15});//5
    e0_2.a(gridPatches, new FreePointGridPoint[]{p8 , p14, p15, p5 , p2 });//6

    // There is no p16 here, so cell 7 starts at p15 and is 0.4 tall, where A and B make it 0.2
    // tall.
    final FreePointGridPoint[] patch = {p15, p10, p3 , p5 };//7
    final int splitTimes = 8;
    final PatchMesh oResult = ShapeBuilder.buildPatchMesh(
        gridPatches
        , patch
        , gridPatches
        , splitTimes
        , inAnimationPoints
    );

    return oResult;
  }

  /**
   * Five shapes in three columns split at x = 0.33 and 0.67. The left column is split at y = 0.4,
   * the middle at y = 0.6, and the right column is whole.
   */
  public static lp createMeshC() {
    ArrayList<ControlPoint> oPoints = new ArrayList<>();

    ControlPoint cp0  = PathCurves.addCornerPoint(oPoints, 0.0f, 0.0f);
    ControlPoint cp1  = PathCurves.addCornerPoint(oPoints, 1.0f, 0.0f);
    ControlPoint cp2  = PathCurves.addCornerPoint(oPoints, 0.0f, 1.0f);
    ControlPoint cp3  = PathCurves.addCornerPoint(oPoints, 1.0f, 1.0f);

    ControlPoint cp4  = PathCurves.addCornerPoint(oPoints, 0.33f, 0.0f);
    ControlPoint cp5  = PathCurves.addCornerPoint(oPoints, 0.67f, 0.0f);
    ControlPoint cp6  = PathCurves.addCornerPoint(oPoints, 0.33f, 1.0f);
    ControlPoint cp7  = PathCurves.addCornerPoint(oPoints, 0.67f, 1.0f);
    ControlPoint cp8  = PathCurves.addCornerPoint(oPoints, 0.0f, 0.4f);
    ControlPoint cp9  = PathCurves.addCornerPoint(oPoints, 0.33f, 0.4f);
    ControlPoint cp10 = PathCurves.addCornerPoint(oPoints, 0.33f, 0.6f);
    ControlPoint cp11 = PathCurves.addCornerPoint(oPoints, 0.67f, 0.6f);

    ArrayList oHLines = new ArrayList<>();
    // cp4 and cp5 on y = 0 and cp6 and cp7 on y = 1 are where the two vertical arcs meet the outer
    // edges.
    PathCurves.addLineSegment(oHLines, cp2, cp3, FrameSegments.addEdgeLines(cp4, cp5, oHLines, cp0, cp1, cp6, cp7));
    ArrayList<ControlPoint> points1 = new ArrayList<>();
    points1.add(cp8);
    PathCurves.addLineSegment(oHLines, cp0, cp2, points1);
    // Empty list, because no shape corner lies on the right edge in this layout.
    PathCurves.addLineSegment(oHLines, cp1, cp3, new ArrayList<>());
    PathCurves.addCurveSegment(oHLines, cp8, cp9, new ArrayList<>());
    PathCurves.addCurveSegment(oHLines, cp10, cp11, new ArrayList<>());
    ArrayList<ControlPoint> points2 = new ArrayList<>();
    points2.add(cp9);
    points2.add(cp10);
    // This arc spans the full height at x = 0.33, and both curves end on it, at y = 0.4 and y =
    // 0.6.
    PathCurves.addArcSegment(oHLines, cp4, cp6, points2);
    ArrayList<ControlPoint> points3 = new ArrayList<>();
    points3.add(cp11);
    PathCurves.addArcSegment(oHLines, cp5, cp7, points3);

    ArrayList<FreeLineShape> oShapes = new ArrayList<>();
    oShapes.add(new FreeLineShape(cp0, cp4, cp9, cp8));
    oShapes.add(new FreeLineShape(cp8, cp9, cp6, cp2));
    oShapes.add(new FreeLineShape(cp4, cp5, cp11, cp10));
    oShapes.add(new FreeLineShape(cp10, cp11, cp7, cp6));
    oShapes.add(new FreeLineShape(cp5, cp1, cp3, cp7));

    final lp oCurveData = new lp(oShapes, oPoints, oHLines);
    return oCurveData;
  }

  /**
   * One large patch on the left of x = 0.66 is split at y = 0.5, and the right strip is six equal
   * rows.
   */
  public static PatchMesh createPatchesD() {
    //1. initial data
    final ArrayList<FreePointGridPoint> inAnimationPoints = new ArrayList<>();
    final ArrayList gridPatches = new ArrayList<>();

    //1.1) points data
    FreePointGridPoint p0 = e0_2.h(inAnimationPoints, 1, 0.00f, 0.00f);//P0
    FreePointGridPoint p1 = e0_2.h(inAnimationPoints, 1, 1.00f, 0.00f);//P1
    FreePointGridPoint p2 = e0_2.h(inAnimationPoints, 1, 0.00f, 1.00f);//P2
    FreePointGridPoint p3 = e0_2.h(inAnimationPoints, 1, 1.00f, 1.00f);//P3

    FreePointGridPoint p4 = e0_2.h(inAnimationPoints, 2, 0.66f, 0.00f);//P4
    FreePointGridPoint p5 = e0_2.h(inAnimationPoints, 2, 0.66f, 1.00f);//P5

    FreePointGridPoint p6  = e0_2.h(inAnimationPoints, 3, 0.00f, 0.50f);//P6
    // These literals are the floats nearest 1/6, 1/3, 2/3 and 5/6, which split the right edge into
    // six rows 1/6 high. p12 to p16 repeat the same literals, so keep each pair equal or the
    // interior point will drift off its edge partner's row.
    FreePointGridPoint p7  = e0_2.h(inAnimationPoints, 3, 1.00f, 0.16666667f);//P7
    FreePointGridPoint p8  = e0_2.h(inAnimationPoints, 3, 1.00f, 0.33333334f);//P8
    FreePointGridPoint p9  = e0_2.h(inAnimationPoints, 3, 1.00f, 0.50f);//P9
    FreePointGridPoint p10 = e0_2.h(inAnimationPoints, 3, 1.00f, 0.6666667f);//P10
    FreePointGridPoint p11 = e0_2.h(inAnimationPoints, 3, 1.00f, 0.8333333f);//P11

    FreePointGridPoint p12 = e0_2.h(inAnimationPoints, 4, 0.66f, 0.16666667f);//P12
    FreePointGridPoint p13 = e0_2.h(inAnimationPoints, 4, 0.66f, 0.33333334f);//P13
    FreePointGridPoint p14 = e0_2.h(inAnimationPoints, 4, 0.66f, 0.50f);//P14
    FreePointGridPoint p15 = e0_2.h(inAnimationPoints, 4, 0.66f, 0.6666667f);//P15
    FreePointGridPoint p16 = e0_2.h(inAnimationPoints, 4, 0.66f, 0.8333333f);//P16

    //1.2) patch data
    e0_2.a(gridPatches, new FreePointGridPoint[]{p0 , p4 , p12, p13, p14, p6 });//0
    e0_2.a(gridPatches, new FreePointGridPoint[]{p4 , p1 , p7 , p12});//1
    e0_2.a(gridPatches, new FreePointGridPoint[]{p12, p7 , p8 , p13});//2
    e0_2.a(gridPatches, new FreePointGridPoint[]{p13, p8 , p9 , p14});//3
    e0_2.a(gridPatches, new FreePointGridPoint[]{p6 , p14, p15, p16, p5 , p2 });//4
    e0_2.a(gridPatches, new FreePointGridPoint[]{p14, p9 , p10, p15});//5
    e0_2.a(gridPatches, new FreePointGridPoint[]{p15, p10, p11, p16});//6

    final FreePointGridPoint[] patch = {p16, p11, p3 , p5 };//7
    final int splitTimes = 8;
    final PatchMesh oResult = ShapeBuilder.buildPatchMesh(
        gridPatches
        , patch
        , gridPatches
        , splitTimes
        , inAnimationPoints
    );

    return oResult;
  }

}
