/*
 * Builds preset layouts, most of them subdivisions of the unit square, and adds a few geometry and
 * view helpers. Each preset method creates its points at fixed coordinates and groups them into
 * cells, quads, border lines, curves, arcs or contour items. It then passes the lists to a
 * ShapeBuilder method or to the lp or i1_2 constructor and returns the result, reading and writing
 * no field. buildShape, buildPattern and createShape turn an integer index into one preset, and
 * fall back to a fixed default for any index they do not list. The other static methods hit-test a
 * point against a segment or polyline using a squared distance, copy a hint from an ancestor view
 * into EditorInfo, turn a seconds count into a Date, box primitive classes, and check or compare
 * values.
 */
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
import edges.EdgeHelper;
import lines.LineBuilder;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import androidx.appcompat.widget.WithHint;
import androidx.customview.poolingcontainer.PoolingContainerListener;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import java.util.Date;
import androidx.fragment.app.p0_2;
import com.google.android.gms.internal.ads.i1_2;
import app.collage.FreeBoundGridItem;
import app.misc.ShapeKeyHelper;
import app.curves.CurveMath;
import app.signals.AdSignalHelper;
import java.util.List;
import app.collage.EdgeRatio;
import logging.LogUtils;

public class ShapeFactory {

  public static String[] labels;
  public static boolean sInitialized;
  /**
   * Five attribute ids: the platform color, alpha and lStar, then the app's own alpha and lStar.
   * COLOR_STATE_LIST_ITEM further down holds the same ids in the same order, but it is a separate
   * array object, so writing into one leaves the other as it was. When such an array is passed to
   * obtainStyledAttributes, each position becomes the index read back from the TypedArray.
   * Inserting or reordering entries therefore shifts every later index.
   */
  public static final int[] colorAttrs = new int[]{android.R.attr.color,
      android.R.attr.alpha,
      android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
  /**
   * Seven app-level font provider attribute ids, with the same entries in the same order as
   * FONT_FAMILY further down. A reader that goes by position finds the authority at 0 and the
   * system font family at 6.
   */
  public static final int[] fontProviderAttrs = new int[]{
      R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
  /**
   * Ten ids: five platform font attributes, then the app's versions of the same five in a
   * different order. Because the orders differ, an app attribute is not at a fixed offset from its
   * platform twin. Platform font at 0 pairs with app font at 5, but platform fontWeight at 1 pairs
   * with app fontWeight at 8.
   */
  public static final int[] fontAttrs = new int[]{android.R.attr.font,
      android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex,
      android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
  /**
   * Twelve platform gradient attribute ids, the same entries in the same order as GRADIENT_COLOR.
   * A reader that goes by position finds type at 2, gradientRadius at 5 and endY at 11.
   */
  public static final int[] gradientAttrs = new int[]{android.R.attr.startColor,
      android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX,
      android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
      android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY,
      android.R.attr.endX, android.R.attr.endY};
  /**
   * Two ids, color at position 0 and offset at 1, the same pair as GRADIENT_COLOR_ITEM.
   */
  public static final int[] colorOffsetAttrs = new int[]{android.R.attr.color,
      android.R.attr.offset};

  /**
   * Builds a patch mesh from seventeen points and eight cells covering the unit square, with y = 0
   * taken as the top side. Each point comes from e0_2.addPoint, which receives the shared point
   * list, a kind number and x, y. Seven cells go to e0_2.addCell, and the eighth, from (0.66,0.8)
   * to (1,1), goes straight to ShapeBuilder.buildPatchMesh. Each cell array starts at the cell's
   * top-left point, runs right along the top, down the right side, back along the bottom and up
   * the left side, and names every point that lies on that outline.
   */
  public static PatchMesh createPatchesA() {
    //1. initial data
    final ArrayList<FreePointGridPoint> inAnimationPoints = new ArrayList<>();
    // Raw list of cell arrays. It is passed to every e0_2.addCell call and then to buildPatchMesh
    // in both the first and the third argument, so those two arguments are one and the same
    // object.
    final ArrayList gridPatches = new ArrayList<>();

    //1.1) points data
    FreePointGridPoint p0 = e0_2.addPoint(inAnimationPoints, 1, 0.00f, 0.00f);//P0
    // p3 at (1,1) appears in no e0_2.addCell array; only the separate patch array at the end names
    // it. p1 at (1,0) and p2 at (0,1) are reached by cells 1 and 5.
    FreePointGridPoint p1 = e0_2.addPoint(inAnimationPoints, 1, 1.00f, 0.00f);//P1
    FreePointGridPoint p2 = e0_2.addPoint(inAnimationPoints, 1, 0.00f, 1.00f);//P2
    FreePointGridPoint p3 = e0_2.addPoint(inAnimationPoints, 1, 1.00f, 1.00f);//P3

    // The top point p4 is at x 0.33 and the bottom point p5 at x 0.66, so no single vertical line
    // crosses the square. Cells 0 and 2 stop at x 0.33, while the bottom-left cell 5 runs out to x
    // 0.66 before it reaches p5.
    FreePointGridPoint p4 = e0_2.addPoint(inAnimationPoints, 2, 0.33f, 0.00f);//P4
    FreePointGridPoint p5 = e0_2.addPoint(inAnimationPoints, 2, 0.66f, 1.00f);//P5

    // The side points set the row heights: 0.2 and 0.6 on the left, 0.4, 0.6 and 0.8 on the right.
    // Each one matches the y of an inner point, as p6 at 0.2 matches p11 and p8 at 0.4 matches
    // p13, so neighbouring cells meet along straight horizontal sides.
    FreePointGridPoint p6  = e0_2.addPoint(inAnimationPoints, 3, 0.00f, 0.20f);//P6
    FreePointGridPoint p7  = e0_2.addPoint(inAnimationPoints, 3, 0.00f, 0.60f);//P7
    FreePointGridPoint p8  = e0_2.addPoint(inAnimationPoints, 3, 1.00f, 0.40f);//P8
    FreePointGridPoint p9  = e0_2.addPoint(inAnimationPoints, 3, 1.00f, 0.60f);//P9
    FreePointGridPoint p10 = e0_2.addPoint(inAnimationPoints, 3, 1.00f, 0.80f);//P10

    // Inner points lie on two columns, x 0.33 and x 0.66, at the row heights used on the sides.
    // p12 at (0.33,0.4) is named by cells 1, 2 and 3, and p15 at (0.66,0.6) by cells 3, 4, 5 and
    // 6, so moving either point reshapes all of those cells at once.
    FreePointGridPoint p11 = e0_2.addPoint(inAnimationPoints, 4, 0.33f, 0.20f);//P11
    FreePointGridPoint p12 = e0_2.addPoint(inAnimationPoints, 4, 0.33f, 0.40f);//P12
    FreePointGridPoint p13 = e0_2.addPoint(inAnimationPoints, 4, 0.66f, 0.40f);//P13
    FreePointGridPoint p14 = e0_2.addPoint(inAnimationPoints, 4, 0.33f, 0.60f);//P14
    FreePointGridPoint p15 = e0_2.addPoint(inAnimationPoints, 4, 0.66f, 0.60f);//P15
    FreePointGridPoint p16 = e0_2.addPoint(inAnimationPoints, 4, 0.66f, 0.80f);//P16

    //1.2) patch data
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p0 , p4 , p11, p6 });//0
    // Cell 1 is the block from (0.33,0) to (1,0.4). Besides its corners p4, p1, p8 and p12 it
    // lists p13, where cells 3 and 4 touch its bottom side, and p11, where cells 0 and 2 touch its
    // left side, so every point on its outline appears in the array.
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p4 , p1 , p8 , p13, p12, p11});//1
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p6 , p11, p12, p14, p7 });//2
    // Cell 3 is the centre block (0.33,0.4)-(0.66,0.6), the only cell whose four points are all
    // kind 4 inner points.
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p12, p13, p15, p14});//3
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p13, p8 , p9 , p15});//4
    // Cell 5 covers the bottom left. It runs from (0,0.6) along y 0.6 through p14 to p15, down the
    // x 0.66 line through p16 to p5 on the bottom edge, then to corner p2, six points in all.
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p7 , p14, p15, p16, p5 , p2 });//5
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p15, p9 , p10, p16});//6

    // The eighth cell, kept out of the e0_2.addCell calls. The areas confirm the tiling: cells 0
    // to 6 cover 0.066, 0.268, 0.132, 0.066, 0.068, 0.264 and 0.068, and this one is 0.34 x 0.2 =
    // 0.068, which adds up to exactly 1.
    final FreePointGridPoint[] patch = {p16, p10, p3 , p5 };//7
    // Every builder call in this class passes 8 in this position, whatever the number of points or
    // how many sides the cells have.
    final int splitTimes = 8;
    final PatchMesh oResult = ShapeBuilder.buildPatchMesh(
        gridPatches
        , patch
        , gridPatches
        , splitTimes
        , inAnimationPoints
    );

    // The lists are locals, so nothing in this class keeps a reference to them once the mesh is
    // returned.
    return oResult;
  }

  /**
   * Builds curve data for five quads on the unit square. It makes twelve control points, a list of
   * border lines, dividing curves and arcs, and five FreeLineShape quads, and hands them to lp in
   * the order quads, points, segments. Full-width dividers run at y 0.33 and y 0.67. A vertical
   * piece at x 0.6 joins the top edge to the first divider, and another at x 0.4 joins the second
   * divider to the bottom edge.
   */
  public static lp createMeshA() {
    // One list receives all twelve control points and becomes the middle argument of the lp
    // constructor at the end.
    ArrayList<ControlPoint> oPoints = new ArrayList<>();

    // The four corners come first, then edge points, then inner points. Every segment and quad
    // below names these locals, so changing a coordinate here moves every line and quad that uses
    // that point.
    ControlPoint cp0  = PathCurves.addCornerPoint(oPoints, 0.0f, 0.0f);
    ControlPoint cp1  = PathCurves.addCornerPoint(oPoints, 1.0f, 0.0f);
    ControlPoint cp2  = PathCurves.addCornerPoint(oPoints, 0.0f, 1.0f);
    ControlPoint cp3  = PathCurves.addCornerPoint(oPoints, 1.0f, 1.0f);

    // cp10 has cp4's x (0.6) and cp6's y (0.33), and cp11 has cp5's x (0.4) and cp7's y (0.67).
    // These matches let each vertical arc end exactly on a horizontal curve.
    ControlPoint cp4  = PathCurves.addCornerPoint(oPoints, 0.6f, 0.0f);
    ControlPoint cp5  = PathCurves.addCornerPoint(oPoints, 0.4f, 1.0f);
    ControlPoint cp6  = PathCurves.addCornerPoint(oPoints, 0.0f, 0.33f);
    ControlPoint cp7  = PathCurves.addCornerPoint(oPoints, 0.0f, 0.67f);
    ControlPoint cp8  = PathCurves.addCornerPoint(oPoints, 1.0f, 0.33f);
    ControlPoint cp9  = PathCurves.addCornerPoint(oPoints, 1.0f, 0.67f);
    ControlPoint cp10 = PathCurves.addCornerPoint(oPoints, 0.6f, 0.33f);
    ControlPoint cp11 = PathCurves.addCornerPoint(oPoints, 0.4f, 0.67f);

    ArrayList oHLines = new ArrayList<>();
    // Java evaluates arguments before the call, so uc.c runs before the left border from cp0 to
    // cp2 is added, and its result becomes that border's inner point list. uc.c receives cp4 with
    // the top corners cp0 and cp1, cp5 with the bottom corners cp2 and cp3, and the left-edge
    // points cp6 and cp7, and also gets oHLines twice.
    PathCurves.addLineSegment(oHLines, cp0, cp2, uc.c(cp4, oHLines, cp0, cp1, cp5, oHLines, cp2, cp3, cp6, cp7));
    // The right border from cp1 (1,0) to cp3 (1,1) gets cp8 and cp9 as inner points, in order of
    // rising y (0.33, then 0.67). These are the right-hand ends of the two curves below.
    ArrayList<ControlPoint> points1 = new ArrayList<>();
    points1.add(cp8);
    points1.add(cp9);
    PathCurves.addLineSegment(oHLines, cp1, cp3, points1);
    ArrayList<ControlPoint> points2 = new ArrayList<>();
    points2.add(cp10);
    PathCurves.addCurveSegment(oHLines, cp6, cp8, points2);
    ArrayList<ControlPoint> points3 = new ArrayList<>();
    points3.add(cp11);
    PathCurves.addCurveSegment(oHLines, cp7, cp9, points3);
    PathCurves.addArcSegment(oHLines, cp4, cp10, new ArrayList<>());
    PathCurves.addArcSegment(oHLines, cp11, cp5, new ArrayList<>());

    ArrayList<FreeLineShape> oShapes = new ArrayList<>();
    oShapes.add(new FreeLineShape(cp0, cp4, cp10, cp6));
    oShapes.add(new FreeLineShape(cp4, cp1, cp8, cp10));
    oShapes.add(new FreeLineShape(cp6, cp8, cp9, cp7));
    oShapes.add(new FreeLineShape(cp7, cp11, cp5, cp2));
    oShapes.add(new FreeLineShape(cp11, cp9, cp3, cp5));

    final lp oCurveData = new lp(oShapes, oPoints, oHLines);
    return oCurveData;
  }

  public static PatchMesh createPatchesB() {
    //1. initial data
    final ArrayList<FreePointGridPoint> inAnimationPoints = new ArrayList<>();
    final ArrayList gridPatches = new ArrayList<>();

    //1.1) points data
    FreePointGridPoint p0 = e0_2.addPoint(inAnimationPoints, 1, 0.00f, 0.00f);//P0
    FreePointGridPoint p1 = e0_2.addPoint(inAnimationPoints, 1, 1.00f, 0.00f);//P1
    FreePointGridPoint p2 = e0_2.addPoint(inAnimationPoints, 1, 0.00f, 1.00f);//P2
    FreePointGridPoint p3 = e0_2.addPoint(inAnimationPoints, 1, 1.00f, 1.00f);//P3

    FreePointGridPoint p4 = e0_2.addPoint(inAnimationPoints, 2, 0.33f, 0.00f);//P4
    FreePointGridPoint p5 = e0_2.addPoint(inAnimationPoints, 2, 0.66f, 1.00f);//P5

    FreePointGridPoint p6  = e0_2.addPoint(inAnimationPoints, 3, 0.00f, 0.20f);//P6
    FreePointGridPoint p7  = e0_2.addPoint(inAnimationPoints, 3, 0.00f, 0.40f);//P7
    FreePointGridPoint p8  = e0_2.addPoint(inAnimationPoints, 3, 0.00f, 0.60f);//P8
    FreePointGridPoint p9  = e0_2.addPoint(inAnimationPoints, 3, 1.00f, 0.40f);//P9
    FreePointGridPoint p10 = e0_2.addPoint(inAnimationPoints, 3, 1.00f, 0.80f);//P10

    FreePointGridPoint p11 = e0_2.addPoint(inAnimationPoints, 4, 0.33f, 0.20f);//P11
    FreePointGridPoint p12 = e0_2.addPoint(inAnimationPoints, 4, 0.33f, 0.40f);//P12
    FreePointGridPoint p13 = e0_2.addPoint(inAnimationPoints, 4, 0.66f, 0.40f);//P13
    FreePointGridPoint p14 = e0_2.addPoint(inAnimationPoints, 4, 0.33f, 0.60f);//P14
    FreePointGridPoint p15 = e0_2.addPoint(inAnimationPoints, 4, 0.66f, 0.60f);//P15
    FreePointGridPoint p16 = e0_2.addPoint(inAnimationPoints, 4, 0.66f, 0.80f);//P16

    //1.2) patch data
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p0 , p4 , p11, p6 });//0
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p6 , p11, p12, p7 });//1
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p4 , p1 , p9 , p13, p12, p11});//2
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p7 , p12, p14, p8 });//3
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p12, p13, p15, p14});//4
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p13, p9 , p10, p16, p15});//5
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p8 , p14, p15, p16, p5 , p2 });//6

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

  public static PatchMesh createPatchesC() {
    //1. initial data
    final ArrayList<FreePointGridPoint> inAnimationPoints = new ArrayList<>();
    final ArrayList gridPatches = new ArrayList<>();

    //1.1) points data
    FreePointGridPoint p0 = e0_2.addPoint(inAnimationPoints, 1, 0.00f, 0.00f);//P0
    FreePointGridPoint p1 = e0_2.addPoint(inAnimationPoints, 1, 1.00f, 0.00f);//P1
    FreePointGridPoint p2 = e0_2.addPoint(inAnimationPoints, 1, 0.00f, 1.00f);//P2
    FreePointGridPoint p3 = e0_2.addPoint(inAnimationPoints, 1, 1.00f, 1.00f);//P3

    FreePointGridPoint p4 = e0_2.addPoint(inAnimationPoints, 2, 0.33f, 0.00f);//P4
    FreePointGridPoint p5 = e0_2.addPoint(inAnimationPoints, 2, 0.66f, 1.00f);//P5

    FreePointGridPoint p6  = e0_2.addPoint(inAnimationPoints, 3, 0.00f, 0.20f);//P6
    FreePointGridPoint p7  = e0_2.addPoint(inAnimationPoints, 3, 0.00f, 0.40f);//P7
    FreePointGridPoint p8  = e0_2.addPoint(inAnimationPoints, 3, 0.00f, 0.60f);//P8
    FreePointGridPoint p9  = e0_2.addPoint(inAnimationPoints, 3, 1.00f, 0.40f);//P9
    FreePointGridPoint p10 = e0_2.addPoint(inAnimationPoints, 3, 1.00f, 0.60f);//P10

    FreePointGridPoint p11 = e0_2.addPoint(inAnimationPoints, 4, 0.33f, 0.20f);//P11
    FreePointGridPoint p12 = e0_2.addPoint(inAnimationPoints, 4, 0.33f, 0.40f);//P12
    FreePointGridPoint p13 = e0_2.addPoint(inAnimationPoints, 4, 0.66f, 0.40f);//P13
    FreePointGridPoint p14 = e0_2.addPoint(inAnimationPoints, 4, 0.33f, 0.60f);//P14
    FreePointGridPoint p15 = e0_2.addPoint(inAnimationPoints, 4, 0.66f, 0.60f);//P15

    //1.2) patch data
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p0 , p4 , p11, p6 });//0
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p6 , p11, p12, p7 });//1
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p4 , p1 , p9 , p13, p12, p11});//2
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p7 , p12, p14, p8 });//3
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p12, p13, p15, p14});//4
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p13, p9 , p10, p15});//5
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p8 , p14, p15, p5 , p2 });//6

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
    PathCurves.addLineSegment(oHLines, cp2, cp3, FrameSegments.addEdgeLines(cp4, cp5, oHLines, cp0, cp1, cp6, cp7));
    ArrayList<ControlPoint> points1 = new ArrayList<>();
    points1.add(cp8);
    PathCurves.addLineSegment(oHLines, cp0, cp2, points1);
    PathCurves.addLineSegment(oHLines, cp1, cp3, new ArrayList<>());
    PathCurves.addCurveSegment(oHLines, cp8, cp9, new ArrayList<>());
    PathCurves.addCurveSegment(oHLines, cp10, cp11, new ArrayList<>());
    ArrayList<ControlPoint> points2 = new ArrayList<>();
    points2.add(cp9);
    points2.add(cp10);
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

  public static PatchMesh createPatchesD() {
    //1. initial data
    final ArrayList<FreePointGridPoint> inAnimationPoints = new ArrayList<>();
    final ArrayList gridPatches = new ArrayList<>();

    //1.1) points data
    FreePointGridPoint p0 = e0_2.addPoint(inAnimationPoints, 1, 0.00f, 0.00f);//P0
    FreePointGridPoint p1 = e0_2.addPoint(inAnimationPoints, 1, 1.00f, 0.00f);//P1
    FreePointGridPoint p2 = e0_2.addPoint(inAnimationPoints, 1, 0.00f, 1.00f);//P2
    FreePointGridPoint p3 = e0_2.addPoint(inAnimationPoints, 1, 1.00f, 1.00f);//P3

    FreePointGridPoint p4 = e0_2.addPoint(inAnimationPoints, 2, 0.66f, 0.00f);//P4
    FreePointGridPoint p5 = e0_2.addPoint(inAnimationPoints, 2, 0.66f, 1.00f);//P5

    FreePointGridPoint p6  = e0_2.addPoint(inAnimationPoints, 3, 0.00f, 0.50f);//P6
    FreePointGridPoint p7  = e0_2.addPoint(inAnimationPoints, 3, 1.00f, 0.16666667f);//P7
    FreePointGridPoint p8  = e0_2.addPoint(inAnimationPoints, 3, 1.00f, 0.33333334f);//P8
    FreePointGridPoint p9  = e0_2.addPoint(inAnimationPoints, 3, 1.00f, 0.50f);//P9
    FreePointGridPoint p10 = e0_2.addPoint(inAnimationPoints, 3, 1.00f, 0.6666667f);//P10
    FreePointGridPoint p11 = e0_2.addPoint(inAnimationPoints, 3, 1.00f, 0.8333333f);//P11

    FreePointGridPoint p12 = e0_2.addPoint(inAnimationPoints, 4, 0.66f, 0.16666667f);//P12
    FreePointGridPoint p13 = e0_2.addPoint(inAnimationPoints, 4, 0.66f, 0.33333334f);//P13
    FreePointGridPoint p14 = e0_2.addPoint(inAnimationPoints, 4, 0.66f, 0.50f);//P14
    FreePointGridPoint p15 = e0_2.addPoint(inAnimationPoints, 4, 0.66f, 0.6666667f);//P15
    FreePointGridPoint p16 = e0_2.addPoint(inAnimationPoints, 4, 0.66f, 0.8333333f);//P16

    //1.2) patch data
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p0 , p4 , p12, p13, p14, p6 });//0
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p4 , p1 , p7 , p12});//1
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p12, p7 , p8 , p13});//2
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p13, p8 , p9 , p14});//3
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p6 , p14, p15, p16, p5 , p2 });//4
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p14, p9 , p10, p15});//5
    e0_2.addCell(gridPatches, new FreePointGridPoint[]{p15, p10, p11, p16});//6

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


  // Factory methods for the grid shapes A to G: guide shapes built from control points and
  // side lines, curves and arcs, and patch meshes built from grid points and faces.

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
        LineBuilder.sideline(sectors, p01, p11, EdgeHelper.addSplitEdges(p30, p31, sectors, p00, p10, p33, p32));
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
        rightArcPoints.add(pu7);
        rightArcPoints.add(pu9);
        LineBuilder.arc(sectors, p31, p32, rightArcPoints);
        ArrayList shape = new ArrayList<>();
        shape.add(new FreeLineShape(p00, p30, p33, p01));
        shape.add(new FreeLineShape(p30, p31, pu9, pu6));
        shape.add(new FreeLineShape(pu6, pu9, p32, p33));
        shape.add(new FreeLineShape(p31, p10, p22, pu7));
        shape.add(new FreeLineShape(pu7, p22, p11, p32));

        return new lp(shape, points, sectors);
    }

    public static PatchMesh createGridShapeB() {
        ArrayList bezierControlPoints = new ArrayList<>();
        ArrayList shape = new ArrayList<>();
        FreePointGridPoint p00 = e0_2.addPoint(bezierControlPoints, 1, 0.0F, 0.0F);
        FreePointGridPoint p10 = e0_2.addPoint(bezierControlPoints, 1, 1.0F, 0.0F);
        FreePointGridPoint p01 = e0_2.addPoint(bezierControlPoints, 1, 0.0F, 1.0F);
        FreePointGridPoint p11 = e0_2.addPoint(bezierControlPoints, 1, 1.0F, 1.0F);

        FreePointGridPoint p00n1 = e0_2.addPoint(bezierControlPoints, 2, 0.33F, 0.0F);
        FreePointGridPoint p11n0 = e0_2.addPoint(bezierControlPoints, 2, 0.33F, 1.0F);

        FreePointGridPoint p00n2 = e0_2.addPoint(bezierControlPoints, 3, 0.0F, 0.16666667F);
        FreePointGridPoint p00n3 = e0_2.addPoint(bezierControlPoints, 3, 0.0F, 0.33333334F);
        FreePointGridPoint p00n4 = e0_2.addPoint(bezierControlPoints, 3, 0.0F, 0.5F);
        FreePointGridPoint p00n5 = e0_2.addPoint(bezierControlPoints, 3, 0.0F, 0.6666667F);
        FreePointGridPoint p00n6 = e0_2.addPoint(bezierControlPoints, 3, 0.0F, 0.8333333F);
        FreePointGridPoint p10n4 = e0_2.addPoint(bezierControlPoints, 3, 1.0F, 0.5F);

        FreePointGridPoint p10n5 = e0_2.addPoint(bezierControlPoints, 4, 0.33F, 0.16666667F);
        FreePointGridPoint p10n6 = e0_2.addPoint(bezierControlPoints, 4, 0.33F, 0.33333334F);
        FreePointGridPoint p10n7 = e0_2.addPoint(bezierControlPoints, 4, 0.33F, 0.5F);
        FreePointGridPoint p10n8 = e0_2.addPoint(bezierControlPoints, 4, 0.33F, 0.6666667F);
        FreePointGridPoint p10n9 = e0_2.addPoint(bezierControlPoints, 4, 0.33F, 0.8333333F);

        e0_2.addCell(shape, new FreePointGridPoint[]{p00, p00n1, p10n5, p00n2});
        e0_2.addCell(shape, new FreePointGridPoint[]{p00n2, p10n5, p10n6, p00n3});
        e0_2.addCell(shape, new FreePointGridPoint[]{p00n3, p10n6, p10n7, p00n4});
        e0_2.addCell(shape, new FreePointGridPoint[]{p00n1, p10, p10n4, p10n7, p10n6, p10n5});
        e0_2.addCell(shape, new FreePointGridPoint[]{p00n4, p10n7, p10n8, p00n5});
        e0_2.addCell(shape, new FreePointGridPoint[]{p00n5, p10n8, p10n9, p00n6});
        e0_2.addCell(shape, new FreePointGridPoint[]{p00n6, p10n9, p11n0, p01});

        // This six-point array is the face from (0.33, 0.5) to (1, 1), the one region that none of
        // the e0_2.addCell calls above adds. The face list is passed as both the first and the third
        // argument.
        return ShapeBuilder.build(shape, new FreePointGridPoint[]{p10n7, p10n4, p11, p11n0, p10n9, p10n8}, shape, 8, bezierControlPoints);
    }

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
        shape.add(new FreeLineShape(p00, p30, pu8, p02));
        shape.add(new FreeLineShape(p02, pu8, p33, p01));
        shape.add(new FreeLineShape(p30, p31, p32, p33));
        shape.add(new FreeLineShape(p31, p10, p12, pu7));
        shape.add(new FreeLineShape(pu7, p12, p11, p32));

        return new lp(shape, points, sectors);
    }

    public static PatchMesh createGridShapeD() {
        ArrayList bezierControlPoints = new ArrayList<>();
        ArrayList shape = new ArrayList<>();
        FreePointGridPoint p00 = e0_2.addPoint(bezierControlPoints, 1, 0.0F, 0.0F);
        FreePointGridPoint p10 = e0_2.addPoint(bezierControlPoints, 1, 1.0F, 0.0F);
        FreePointGridPoint p01 = e0_2.addPoint(bezierControlPoints, 1, 0.0F, 1.0F);
        FreePointGridPoint p11 = e0_2.addPoint(bezierControlPoints, 1, 1.0F, 1.0F);

        FreePointGridPoint p00n1 = e0_2.addPoint(bezierControlPoints, 2, 0.66F, 0.0F);
        FreePointGridPoint p11n0 = e0_2.addPoint(bezierControlPoints, 2, 0.33F, 1.0F);

        FreePointGridPoint p00n2 = e0_2.addPoint(bezierControlPoints, 3, 0.0F, 0.5F);
        FreePointGridPoint p00n3 = e0_2.addPoint(bezierControlPoints, 3, 0.0F, 0.6666667F);
        FreePointGridPoint p00n4 = e0_2.addPoint(bezierControlPoints, 3, 0.0F, 0.8333333F);
        FreePointGridPoint p10n4 = e0_2.addPoint(bezierControlPoints, 3, 1.0F, 0.16666667F);
        FreePointGridPoint p10n5 = e0_2.addPoint(bezierControlPoints, 3, 1.0F, 0.33333334F);
        FreePointGridPoint p10n6 = e0_2.addPoint(bezierControlPoints, 3, 1.0F, 0.5F);

        FreePointGridPoint p10n5h = e0_2.addPoint(bezierControlPoints, 4, 0.66F, 0.16666667F);
        FreePointGridPoint p10n6h = e0_2.addPoint(bezierControlPoints, 4, 0.66F, 0.33333334F);
        FreePointGridPoint p10n7h = e0_2.addPoint(bezierControlPoints, 4, 0.66F, 0.5F);
        FreePointGridPoint p01n6 = e0_2.addPoint(bezierControlPoints, 4, 0.33F, 0.5F);
        FreePointGridPoint p01n7 = e0_2.addPoint(bezierControlPoints, 4, 0.33F, 0.6666667F);
        FreePointGridPoint p01n8 = e0_2.addPoint(bezierControlPoints, 4, 0.33F, 0.8333333F);

        e0_2.addCell(shape, new FreePointGridPoint[]{p00, p00n1, p10n5h, p10n6h, p10n7h, p01n6, p00n2});
        e0_2.addCell(shape, new FreePointGridPoint[]{p00n1, p10, p10n4, p10n5h});
        e0_2.addCell(shape, new FreePointGridPoint[]{p10n5h, p10n4, p10n5, p10n6h});
        e0_2.addCell(shape, new FreePointGridPoint[]{p10n6h, p10n5, p10n6, p10n7h});
        e0_2.addCell(shape, new FreePointGridPoint[]{p00n2, p01n6, p01n7, p00n3});
        e0_2.addCell(shape, new FreePointGridPoint[]{p00n3, p01n7, p01n8, p00n4});
        e0_2.addCell(shape, new FreePointGridPoint[]{p00n4, p01n8, p11n0, p01});

        return ShapeBuilder.build(shape, new FreePointGridPoint[]{p01n6, p10n7h, p10n6, p11, p11n0, p01n8, p01n7}, shape, 8, bezierControlPoints);
    }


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
        ArrayList topPoints = new ArrayList<>();
        topPoints.add(p30);
        LineBuilder.sideline(sectors, p00, p10, topPoints);
        ArrayList bottomPoints = new ArrayList<>();
        bottomPoints.add(p31);
        LineBuilder.sideline(sectors, p01, p11, bottomPoints);
        LineBuilder.sideline(sectors, p00, p01, new ArrayList<>());
        ArrayList rightPoints = new ArrayList<>();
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
        shape.add(new FreeLineShape(p00, p30, p31, p01));
        shape.add(new FreeLineShape(p30, p10, p21, pu8));
        shape.add(new FreeLineShape(pu8, p21, p20, pu6));
        shape.add(new FreeLineShape(pu6, p20, pu20, pu7));
        shape.add(new FreeLineShape(pu7, pu20, p11, p31));

        return new lp(shape, points, sectors);
    }

    public static PatchMesh createGridShapeF() {
        ArrayList bezierControlPoints = new ArrayList<>();
        ArrayList shape = new ArrayList<>();
        FreePointGridPoint p00 = e0_2.addPoint(bezierControlPoints, 1, 0.0F, 0.0F);
        FreePointGridPoint p10 = e0_2.addPoint(bezierControlPoints, 1, 1.0F, 0.0F);
        FreePointGridPoint p01 = e0_2.addPoint(bezierControlPoints, 1, 0.0F, 1.0F);
        FreePointGridPoint p11 = e0_2.addPoint(bezierControlPoints, 1, 1.0F, 1.0F);

        FreePointGridPoint p00n1 = e0_2.addPoint(bezierControlPoints, 2, 0.33F, 0.0F);
        FreePointGridPoint p11n0 = e0_2.addPoint(bezierControlPoints, 2, 0.66F, 1.0F);

        FreePointGridPoint p00n2 = e0_2.addPoint(bezierControlPoints, 3, 0.0F, 0.16666667F);
        FreePointGridPoint p00n3 = e0_2.addPoint(bezierControlPoints, 3, 0.0F, 0.33333334F);
        FreePointGridPoint p00n4 = e0_2.addPoint(bezierControlPoints, 3, 0.0F, 0.5F);
        FreePointGridPoint p10n5 = e0_2.addPoint(bezierControlPoints, 3, 1.0F, 0.5F);
        FreePointGridPoint p10n6 = e0_2.addPoint(bezierControlPoints, 3, 1.0F, 0.6666667F);
        FreePointGridPoint p10n7 = e0_2.addPoint(bezierControlPoints, 3, 1.0F, 0.8333333F);

        FreePointGridPoint p10n5h = e0_2.addPoint(bezierControlPoints, 4, 0.33F, 0.16666667F);
        FreePointGridPoint p10n6h = e0_2.addPoint(bezierControlPoints, 4, 0.33F, 0.33333334F);
        FreePointGridPoint p10n7h = e0_2.addPoint(bezierControlPoints, 4, 0.33F, 0.5F);
        FreePointGridPoint p01n6 = e0_2.addPoint(bezierControlPoints, 4, 0.66F, 0.5F);
        FreePointGridPoint p01n7 = e0_2.addPoint(bezierControlPoints, 4, 0.66F, 0.6666667F);
        FreePointGridPoint p01n8 = e0_2.addPoint(bezierControlPoints, 4, 0.66F, 0.8333333F);

        e0_2.addCell(shape, new FreePointGridPoint[]{p00, p00n1, p10n5h, p00n2});
        e0_2.addCell(shape, new FreePointGridPoint[]{p00n2, p10n5h, p10n6h, p00n3});
        e0_2.addCell(shape, new FreePointGridPoint[]{p00n3, p10n6h, p10n7h, p00n4});
        e0_2.addCell(shape, new FreePointGridPoint[]{p00n1, p10, p10n5, p01n6, p10n7h, p10n6h, p10n5h});
        e0_2.addCell(shape, new FreePointGridPoint[]{p00n4, p10n7h, p01n6, p01n7, p01n8, p11n0, p01});
        e0_2.addCell(shape, new FreePointGridPoint[]{p01n6, p10n5, p10n6, p01n7});
        e0_2.addCell(shape, new FreePointGridPoint[]{p01n7, p10n6, p10n7, p01n8});

        return ShapeBuilder.build(shape, new FreePointGridPoint[]{p01n8, p10n7, p11, p11n0}, shape, 8, bezierControlPoints);
    }

    public static PatchMesh createGridShapeG() {
        ArrayList bezierControlPoints = new ArrayList<>();
        ArrayList shape = new ArrayList<>();
        FreePointGridPoint p00 = e0_2.addPoint(bezierControlPoints, 1, 0.0F, 0.0F);
        FreePointGridPoint p10 = e0_2.addPoint(bezierControlPoints, 1, 1.0F, 0.0F);
        FreePointGridPoint p01 = e0_2.addPoint(bezierControlPoints, 1, 0.0F, 1.0F);
        FreePointGridPoint p11 = e0_2.addPoint(bezierControlPoints, 1, 1.0F, 1.0F);

        FreePointGridPoint p00n1 = e0_2.addPoint(bezierControlPoints, 2, 0.5F, 0.0F);
        FreePointGridPoint p11n0 = e0_2.addPoint(bezierControlPoints, 2, 0.5F, 1.0F);

        FreePointGridPoint p00n2 = e0_2.addPoint(bezierControlPoints, 3, 0.0F, 0.35F);
        FreePointGridPoint p01n1 = e0_2.addPoint(bezierControlPoints, 3, 0.0F, 0.65F);
        FreePointGridPoint p10n2 = e0_2.addPoint(bezierControlPoints, 3, 1.0F, 0.35F);
        FreePointGridPoint p11n1 = e0_2.addPoint(bezierControlPoints, 3, 1.0F, 0.65F);

        FreePointGridPoint p10n1 = e0_2.addPoint(bezierControlPoints, 4, 0.25F, 0.35F);
        FreePointGridPoint p10n2h = e0_2.addPoint(bezierControlPoints, 4, 0.5F, 0.35F);
        FreePointGridPoint p10n3h = e0_2.addPoint(bezierControlPoints, 4, 0.75F, 0.35F);
        FreePointGridPoint p01n2 = e0_2.addPoint(bezierControlPoints, 4, 0.25F, 0.65F);
        FreePointGridPoint p01n3 = e0_2.addPoint(bezierControlPoints, 4, 0.5F, 0.65F);
        FreePointGridPoint p01n4 = e0_2.addPoint(bezierControlPoints, 4, 0.75F, 0.65F);

        e0_2.addCell(shape, new FreePointGridPoint[]{p00, p00n1, p10n2h, p10n1, p00n2});
        e0_2.addCell(shape, new FreePointGridPoint[]{p00n1, p10, p10n2, p10n3h, p10n2h});
        e0_2.addCell(shape, new FreePointGridPoint[]{p00n2, p10n1, p01n2, p01n1});
        e0_2.addCell(shape, new FreePointGridPoint[]{p10n1, p10n2h, p01n3, p01n2});
        e0_2.addCell(shape, new FreePointGridPoint[]{p10n2h, p10n3h, p01n4, p01n3});
        e0_2.addCell(shape, new FreePointGridPoint[]{p10n3h, p10n2, p11n1, p01n4});
        e0_2.addCell(shape, new FreePointGridPoint[]{p01n1, p01n2, p01n3, p11n0, p01});

        return ShapeBuilder.build(shape, new FreePointGridPoint[]{p01n3, p01n4, p11n1, p11, p11n0}, shape, 8, bezierControlPoints);
    }


  // Builds patch meshes on the unit square from grid points. The point kind is 1 for corners,
  // 2 for points on the top or bottom edge, 3 for points on the left or right edge and 4 for inner points.
	public static PatchMesh buildShape1() {
		ArrayList<FreePointGridPoint> vertexGridPoints = new ArrayList<>();
		ArrayList patches = new ArrayList<>();

		FreePointGridPoint A1 = e0_2.addPoint(vertexGridPoints, 1, 0, 0);
		FreePointGridPoint A2 = e0_2.addPoint(vertexGridPoints, 1, 1, 0);
		FreePointGridPoint A3 = e0_2.addPoint(vertexGridPoints, 1, 0, 1);
		FreePointGridPoint A4 = e0_2.addPoint(vertexGridPoints, 1, 1, 1);

		FreePointGridPoint B1 = e0_2.addPoint(vertexGridPoints, 2, 0.5f, 0);
		FreePointGridPoint B2 = e0_2.addPoint(vertexGridPoints, 2, 0.75f, 0);
		FreePointGridPoint B3 = e0_2.addPoint(vertexGridPoints, 2, 0.25f, 1);
		FreePointGridPoint B4 = e0_2.addPoint(vertexGridPoints, 2, 0.5f, 1);

		FreePointGridPoint C1 = e0_2.addPoint(vertexGridPoints, 3, 0, 0.4f);
		FreePointGridPoint C2 = e0_2.addPoint(vertexGridPoints, 3, 0, 0.7f);
		FreePointGridPoint C3 = e0_2.addPoint(vertexGridPoints, 3, 1, 0.3f);
		FreePointGridPoint C4 = e0_2.addPoint(vertexGridPoints, 3, 1, 0.6f);

		FreePointGridPoint C5 = e0_2.addPoint(vertexGridPoints, 4, 0.5f, 0.3f);
		FreePointGridPoint C6 = e0_2.addPoint(vertexGridPoints, 4, 0.75f, 0.3f);
		FreePointGridPoint C7 = e0_2.addPoint(vertexGridPoints, 4, 0.5f, 0.4f);
		FreePointGridPoint C8 = e0_2.addPoint(vertexGridPoints, 4, 0.5f, 0.6f);
		FreePointGridPoint C9 = e0_2.addPoint(vertexGridPoints, 4, 0.25f, 0.7f);
		FreePointGridPoint C10 = e0_2.addPoint(vertexGridPoints, 4, 0.5f, 0.7f);

		e0_2.addCell(patches, new FreePointGridPoint[]{A1, B1, C5, C7, C1});
		e0_2.addCell(patches, new FreePointGridPoint[]{B1, B2, C6, C5});
		e0_2.addCell(patches, new FreePointGridPoint[]{B2, A2, C3, C6});
		e0_2.addCell(patches, new FreePointGridPoint[]{C1, C7, C8, C10, C9, C2});
		e0_2.addCell(patches, new FreePointGridPoint[]{C5, C6, C3, C4, C8, C7});
		e0_2.addCell(patches, new FreePointGridPoint[]{C2, C9, B3, A3});
		e0_2.addCell(patches, new FreePointGridPoint[]{C9, C10, B4, B3});

		return ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{C8, C4, A4, B4, C10}, patches, 8, vertexGridPoints);
	}

	public static PatchMesh buildShape2() {
		ArrayList<FreePointGridPoint> vertexGridPoints = new ArrayList<>();
		ArrayList patches = new ArrayList<>();

		FreePointGridPoint A1 = e0_2.addPoint(vertexGridPoints, 1, 0, 0);
		FreePointGridPoint A2 = e0_2.addPoint(vertexGridPoints, 1, 1, 0);
		FreePointGridPoint A3 = e0_2.addPoint(vertexGridPoints, 1, 0, 1);
		FreePointGridPoint A4 = e0_2.addPoint(vertexGridPoints, 1, 1, 1);

		FreePointGridPoint B1 = e0_2.addPoint(vertexGridPoints, 2, 0.66f, 0);
		FreePointGridPoint B2 = e0_2.addPoint(vertexGridPoints, 2, 0.33f, 1);
		FreePointGridPoint B3 = e0_2.addPoint(vertexGridPoints, 2, 0.66f, 1);

		FreePointGridPoint C1 = e0_2.addPoint(vertexGridPoints, 3, 0, 0.6f);
		FreePointGridPoint C2 = e0_2.addPoint(vertexGridPoints, 3, 0, 0.8f);
		FreePointGridPoint C3 = e0_2.addPoint(vertexGridPoints, 3, 1, 0.2f);
		FreePointGridPoint C4 = e0_2.addPoint(vertexGridPoints, 3, 1, 0.4f);
		FreePointGridPoint C5 = e0_2.addPoint(vertexGridPoints, 3, 1, 0.6f);

		FreePointGridPoint C6 = e0_2.addPoint(vertexGridPoints, 4, 0.66f, 0.2f);
		FreePointGridPoint C7 = e0_2.addPoint(vertexGridPoints, 4, 0.66f, 0.4f);
		FreePointGridPoint C8 = e0_2.addPoint(vertexGridPoints, 4, 0.33f, 0.6f);
		FreePointGridPoint C9 = e0_2.addPoint(vertexGridPoints, 4, 0.66f, 0.6f);
		FreePointGridPoint C10 = e0_2.addPoint(vertexGridPoints, 4, 0.33f, 0.8f);

		e0_2.addCell(patches, new FreePointGridPoint[]{A1, B1, C6, C7, C9, C8, C1});
		e0_2.addCell(patches, new FreePointGridPoint[]{B1, A2, C3, C6});
		e0_2.addCell(patches, new FreePointGridPoint[]{C6, C3, C4, C7});
		e0_2.addCell(patches, new FreePointGridPoint[]{C7, C4, C5, C9});
		e0_2.addCell(patches, new FreePointGridPoint[]{C1, C8, C10, C2});
		e0_2.addCell(patches, new FreePointGridPoint[]{C2, C10, B2, A3});
		e0_2.addCell(patches, new FreePointGridPoint[]{C8, C9, B3, B2, C10});

		return ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{C9, C5, A4, B3}, patches, 8, vertexGridPoints);
	}

	public static PatchMesh buildShape3() {
		ArrayList<FreePointGridPoint> vertexGridPoints = new ArrayList<>();
		ArrayList patches = new ArrayList<>();

		FreePointGridPoint A1 = e0_2.addPoint(vertexGridPoints, 1, 0, 0);
		FreePointGridPoint A2 = e0_2.addPoint(vertexGridPoints, 1, 1, 0);
		FreePointGridPoint A3 = e0_2.addPoint(vertexGridPoints, 1, 0, 1);
		FreePointGridPoint A4 = e0_2.addPoint(vertexGridPoints, 1, 1, 1);

		FreePointGridPoint B1 = e0_2.addPoint(vertexGridPoints, 2, 0.66f, 0);
		FreePointGridPoint B2 = e0_2.addPoint(vertexGridPoints, 2, 0.33f, 1);
		FreePointGridPoint B3 = e0_2.addPoint(vertexGridPoints, 2, 0.66f, 1);

		FreePointGridPoint C1 = e0_2.addPoint(vertexGridPoints, 3, 0, 0.6f);
		FreePointGridPoint C2 = e0_2.addPoint(vertexGridPoints, 3, 1, 0.2f);
		FreePointGridPoint C3 = e0_2.addPoint(vertexGridPoints, 3, 1, 0.4f);
		FreePointGridPoint C4 = e0_2.addPoint(vertexGridPoints, 3, 1, 0.6f);

		FreePointGridPoint C5 = e0_2.addPoint(vertexGridPoints, 4, 0.66f, 0.2f);
		FreePointGridPoint C6 = e0_2.addPoint(vertexGridPoints, 4, 0.66f, 0.4f);
		FreePointGridPoint C7 = e0_2.addPoint(vertexGridPoints, 4, 0.33f, 0.6f);
		FreePointGridPoint C8 = e0_2.addPoint(vertexGridPoints, 4, 0.66f, 0.6f);
		FreePointGridPoint C9 = e0_2.addPoint(vertexGridPoints, 4, 0.33f, 0.8f);
		FreePointGridPoint C10 = e0_2.addPoint(vertexGridPoints, 4, 0.66f, 0.8f);

		e0_2.addCell(patches, new FreePointGridPoint[]{A1, B1, C5, C6, C8, C7, C1});
		e0_2.addCell(patches, new FreePointGridPoint[]{B1, A2, C2, C5});
		e0_2.addCell(patches, new FreePointGridPoint[]{C5, C2, C3, C6});
		e0_2.addCell(patches, new FreePointGridPoint[]{C6, C3, C4, C8});
		e0_2.addCell(patches, new FreePointGridPoint[]{C1, C7, C9, B2, A3});
		e0_2.addCell(patches, new FreePointGridPoint[]{C7, C8, C10, C9});
		e0_2.addCell(patches, new FreePointGridPoint[]{C9, C10, B3, B2});

		return ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{C8, C4, A4, B3, C10}, patches, 8, vertexGridPoints);
	}

	public static PatchMesh buildShape4() {
		ArrayList<FreePointGridPoint> vertexGridPoints = new ArrayList<>();
		ArrayList patches = new ArrayList<>();

		FreePointGridPoint A1 = e0_2.addPoint(vertexGridPoints, 1, 0, 0);
		FreePointGridPoint A2 = e0_2.addPoint(vertexGridPoints, 1, 1, 0);
		FreePointGridPoint A3 = e0_2.addPoint(vertexGridPoints, 1, 0, 1);
		FreePointGridPoint A4 = e0_2.addPoint(vertexGridPoints, 1, 1, 1);

		FreePointGridPoint B1 = e0_2.addPoint(vertexGridPoints, 2, 0.33f, 0);
		FreePointGridPoint B2 = e0_2.addPoint(vertexGridPoints, 2, 0.66f, 0);
		FreePointGridPoint B3 = e0_2.addPoint(vertexGridPoints, 2, 0.33f, 1);
		FreePointGridPoint B4 = e0_2.addPoint(vertexGridPoints, 2, 0.66f, 1);

		FreePointGridPoint C1 = e0_2.addPoint(vertexGridPoints, 3, 0, 0.33f);
		FreePointGridPoint C2 = e0_2.addPoint(vertexGridPoints, 3, 0, 0.66f);
		FreePointGridPoint C3 = e0_2.addPoint(vertexGridPoints, 3, 1, 0.33f);
		FreePointGridPoint C4 = e0_2.addPoint(vertexGridPoints, 3, 1, 0.66f);

		FreePointGridPoint C5 = e0_2.addPoint(vertexGridPoints, 4, 0.33f, 0.33f);
		FreePointGridPoint C6 = e0_2.addPoint(vertexGridPoints, 4, 0.66f, 0.33f);
		FreePointGridPoint C7 = e0_2.addPoint(vertexGridPoints, 4, 0.33f, 0.5f);
		FreePointGridPoint C8 = e0_2.addPoint(vertexGridPoints, 4, 0.66f, 0.5f);
		FreePointGridPoint C9 = e0_2.addPoint(vertexGridPoints, 4, 0.33f, 0.66f);
		FreePointGridPoint C10 = e0_2.addPoint(vertexGridPoints, 4, 0.66f, 0.66f);

		e0_2.addCell(patches, new FreePointGridPoint[]{A1, B1, C5, C1});
		e0_2.addCell(patches, new FreePointGridPoint[]{C1, C5, C7, C9, C2});
		e0_2.addCell(patches, new FreePointGridPoint[]{C2, C9, B3, A3});
		e0_2.addCell(patches, new FreePointGridPoint[]{B1, B2, C6, C8, C7, C5});
		e0_2.addCell(patches, new FreePointGridPoint[]{C7, C8, C10, B4, B3, C9});
		e0_2.addCell(patches, new FreePointGridPoint[]{B2, A2, C3, C6});
		e0_2.addCell(patches, new FreePointGridPoint[]{C6, C3, C4, C10, C8});

		return ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{C10, C4, A4, B4}, patches, 8, vertexGridPoints);
	}

	public static PatchMesh buildShape5() {
		ArrayList<FreePointGridPoint> vertexGridPoints = new ArrayList<>();
		ArrayList patches = new ArrayList<>();

		FreePointGridPoint A1 = e0_2.addPoint(vertexGridPoints, 1, 0, 0);
		FreePointGridPoint A2 = e0_2.addPoint(vertexGridPoints, 1, 1, 0);
		FreePointGridPoint A3 = e0_2.addPoint(vertexGridPoints, 1, 0, 1);
		FreePointGridPoint A4 = e0_2.addPoint(vertexGridPoints, 1, 1, 1);

		FreePointGridPoint B1 = e0_2.addPoint(vertexGridPoints, 2, 0.5f, 0);
		FreePointGridPoint B2 = e0_2.addPoint(vertexGridPoints, 2, 0.33f, 1);
		FreePointGridPoint B3 = e0_2.addPoint(vertexGridPoints, 2, 0.66f, 1);

		FreePointGridPoint C1 = e0_2.addPoint(vertexGridPoints, 3, 0, 0.33f);
		FreePointGridPoint C2 = e0_2.addPoint(vertexGridPoints, 3, 0, 0.66f);
		FreePointGridPoint C3 = e0_2.addPoint(vertexGridPoints, 3, 1, 0.33f);
		FreePointGridPoint C4 = e0_2.addPoint(vertexGridPoints, 3, 1, 0.66f);

		FreePointGridPoint C5 = e0_2.addPoint(vertexGridPoints, 4, 0.33f, 0.33f);
		FreePointGridPoint C6 = e0_2.addPoint(vertexGridPoints, 4, 0.5f, 0.33f);
		FreePointGridPoint C7 = e0_2.addPoint(vertexGridPoints, 4, 0.66f, 0.33f);
		FreePointGridPoint C8 = e0_2.addPoint(vertexGridPoints, 4, 0.33f, 0.66f);
		FreePointGridPoint C9 = e0_2.addPoint(vertexGridPoints, 4, 0.66f, 0.66f);

		e0_2.addCell(patches, new FreePointGridPoint[]{A1, B1, C6, C5, C1});
		e0_2.addCell(patches, new FreePointGridPoint[]{B1, A2, C3, C7, C6});
		e0_2.addCell(patches, new FreePointGridPoint[]{C1, C5, C8, C2});
		e0_2.addCell(patches, new FreePointGridPoint[]{C5, C6, C7, C9, C8});
		e0_2.addCell(patches, new FreePointGridPoint[]{C7, C3, C4, C9});
		e0_2.addCell(patches, new FreePointGridPoint[]{C2, C8, B2, A3});
		e0_2.addCell(patches, new FreePointGridPoint[]{C8, C9, B3, B2});

		return ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{C9, C4, A4, B3}, patches, 8, vertexGridPoints);
	}

	public static PatchMesh buildShape6() {
		ArrayList<FreePointGridPoint> vertexGridPoints = new ArrayList<>();
		ArrayList patches = new ArrayList<>();

		FreePointGridPoint A1 = e0_2.addPoint(vertexGridPoints, 1, 0, 0);
		FreePointGridPoint A2 = e0_2.addPoint(vertexGridPoints, 1, 1, 0);
		FreePointGridPoint A3 = e0_2.addPoint(vertexGridPoints, 1, 0, 1);
		FreePointGridPoint A4 = e0_2.addPoint(vertexGridPoints, 1, 1, 1);

		FreePointGridPoint B1 = e0_2.addPoint(vertexGridPoints, 2, 0.33f, 0);
		FreePointGridPoint B2 = e0_2.addPoint(vertexGridPoints, 2, 0.66f, 0);
		FreePointGridPoint B3 = e0_2.addPoint(vertexGridPoints, 2, 0.33f, 1);
		FreePointGridPoint B4 = e0_2.addPoint(vertexGridPoints, 2, 0.66f, 1);

		FreePointGridPoint C1 = e0_2.addPoint(vertexGridPoints, 3, 0, 0.33f);
		FreePointGridPoint C2 = e0_2.addPoint(vertexGridPoints, 3, 0, 0.66f);
		FreePointGridPoint C3 = e0_2.addPoint(vertexGridPoints, 3, 1, 0.33f);
		FreePointGridPoint C4 = e0_2.addPoint(vertexGridPoints, 3, 1, 0.66f);

		FreePointGridPoint C5 = e0_2.addPoint(vertexGridPoints, 4, 0.33f, 0.33f);
		FreePointGridPoint C6 = e0_2.addPoint(vertexGridPoints, 4, 0.5f, 0.33f);
		FreePointGridPoint C7 = e0_2.addPoint(vertexGridPoints, 4, 0.66f, 0.33f);
		FreePointGridPoint C8 = e0_2.addPoint(vertexGridPoints, 4, 0.33f, 0.66f);
		FreePointGridPoint C9 = e0_2.addPoint(vertexGridPoints, 4, 0.5f, 0.66f);
		FreePointGridPoint C10 = e0_2.addPoint(vertexGridPoints, 4, 0.66f, 0.66f);

		e0_2.addCell(patches, new FreePointGridPoint[]{A1, B1, C5, C1});
		e0_2.addCell(patches, new FreePointGridPoint[]{B1, B2, C7, C6, C5});
		e0_2.addCell(patches, new FreePointGridPoint[]{B2, A2, C3, C7});
		e0_2.addCell(patches, new FreePointGridPoint[]{C1, C5, C6, C9, C8, C2});
		e0_2.addCell(patches, new FreePointGridPoint[]{C6, C7, C3, C4, C10, C9});
		e0_2.addCell(patches, new FreePointGridPoint[]{C2, C8, B3, A3});
		e0_2.addCell(patches, new FreePointGridPoint[]{C8, C9, C10, B4, B3});

		return ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{C10, C4, A4, B4}, patches, 8, vertexGridPoints);
	}

	public static PatchMesh buildShape7() {
		ArrayList<FreePointGridPoint> vertexGridPoints = new ArrayList<>();
		ArrayList patches = new ArrayList<>();

		FreePointGridPoint A1 = e0_2.addPoint(vertexGridPoints, 1, 0, 0);
		FreePointGridPoint A2 = e0_2.addPoint(vertexGridPoints, 1, 1, 0);
		FreePointGridPoint A3 = e0_2.addPoint(vertexGridPoints, 1, 0, 1);
		FreePointGridPoint A4 = e0_2.addPoint(vertexGridPoints, 1, 1, 1);

		FreePointGridPoint B1 = e0_2.addPoint(vertexGridPoints, 2, 0.33f, 0);
		FreePointGridPoint B2 = e0_2.addPoint(vertexGridPoints, 2, 0.66f, 0);
		FreePointGridPoint B3 = e0_2.addPoint(vertexGridPoints, 2, 0.5f, 1);

		FreePointGridPoint C1 = e0_2.addPoint(vertexGridPoints, 3, 0, 0.33f);
		FreePointGridPoint C2 = e0_2.addPoint(vertexGridPoints, 3, 0, 0.66f);
		FreePointGridPoint C3 = e0_2.addPoint(vertexGridPoints, 3, 1, 0.33f);
		FreePointGridPoint C4 = e0_2.addPoint(vertexGridPoints, 3, 1, 0.66f);

		FreePointGridPoint C5 = e0_2.addPoint(vertexGridPoints, 4, 0.33f, 0.33f);
		FreePointGridPoint C6 = e0_2.addPoint(vertexGridPoints, 4, 0.66f, 0.33f);
		FreePointGridPoint C7 = e0_2.addPoint(vertexGridPoints, 4, 0.33f, 0.66f);
		FreePointGridPoint C8 = e0_2.addPoint(vertexGridPoints, 4, 0.5f, 0.66f);
		FreePointGridPoint C9 = e0_2.addPoint(vertexGridPoints, 4, 0.66f, 0.66f);

		e0_2.addCell(patches, new FreePointGridPoint[]{A1, B1, C5, C1});
		e0_2.addCell(patches, new FreePointGridPoint[]{B1, B2, C6, C5});
		e0_2.addCell(patches, new FreePointGridPoint[]{B2, A2, C3, C6});

		e0_2.addCell(patches, new FreePointGridPoint[]{C1, C5, C7, C2});
		e0_2.addCell(patches, new FreePointGridPoint[]{C5, C6, C9, C8, C7});
		e0_2.addCell(patches, new FreePointGridPoint[]{C6, C3, C4, C9});
		e0_2.addCell(patches, new FreePointGridPoint[]{C2, C7, C8, B3, A3});

		return ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{C8, C9, C4, A4, B3}, patches, 8, vertexGridPoints);
	}


    public static String[] strings;
    public static final int[] COLOR_STATE_LIST_ITEM = {android.R.attr.color, android.R.attr.alpha,
            android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
    public static final int[] FONT_FAMILY = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
            R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    public static final int[] GRADIENT_COLOR = {android.R.attr.startColor, android.R.attr.endColor,
            android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
            android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY,
            android.R.attr.endX, android.R.attr.endY};
    public static final int[] GRADIENT_COLOR_ITEM = {android.R.attr.color, android.R.attr.offset};

    /**
     * All preset coordinates lie in the unit square. Group 1 holds the four corners, group 2
     * points on the top and bottom edges, group 3 points on the left and right edges, and group 4
     * interior points. Each array passed to e0_2.addCell lists the corner points of one cell.
     */
    public static PatchMesh createPresetV() {

        final ArrayList<FreePointGridPoint> pointArray = new ArrayList<>();
        final ArrayList bezierArray = new ArrayList<>();
        FreePointGridPoint p0 = e0_2.addPoint(pointArray, 1, 0f, 0f);
        FreePointGridPoint p1 = e0_2.addPoint(pointArray, 1, 1f, 0f);
        FreePointGridPoint p2 = e0_2.addPoint(pointArray, 1, 0f, 1f);
        FreePointGridPoint p3 = e0_2.addPoint(pointArray, 1, 1f, 1f);

        FreePointGridPoint p4 = e0_2.addPoint(pointArray, 2, .5f, 0f);
        FreePointGridPoint p5 = e0_2.addPoint(pointArray, 2, .33f, 1f);
        FreePointGridPoint p6 = e0_2.addPoint(pointArray, 2, .66f, 1f);

        FreePointGridPoint p7 = e0_2.addPoint(pointArray, 3, 0f, .5f);
        FreePointGridPoint p8 = e0_2.addPoint(pointArray, 3, 0f, .75f);
        FreePointGridPoint p9 = e0_2.addPoint(pointArray, 3, 1f, .5f);
        FreePointGridPoint p10 = e0_2.addPoint(pointArray, 3, 1f, .75f);

        FreePointGridPoint p11 = e0_2.addPoint(pointArray, 4, .33f, .5f);
        FreePointGridPoint p12 = e0_2.addPoint(pointArray, 4, .5f, .5f);
        FreePointGridPoint p13 = e0_2.addPoint(pointArray, 4, .66f, .5f);
        FreePointGridPoint p14 = e0_2.addPoint(pointArray, 4, .33f, .75f);
        FreePointGridPoint p15 = e0_2.addPoint(pointArray, 4, .66f, .75f);

        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p0, p4, p12, p11, p7});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p4, p1, p9, p13, p12});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p7, p11, p14, p8});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p11, p12, p13, p15, p14});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p13, p9, p10, p15});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p8, p14, p5, p2});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p14, p15, p6, p5});

        return ShapeBuilder.build(bezierArray, new FreePointGridPoint[]{p15, p10, p3, p6}, bezierArray, 8, pointArray);
    }

    public static PatchMesh createPresetW() {

        final ArrayList<FreePointGridPoint> pointArray = new ArrayList<>();
        final ArrayList bezierArray = new ArrayList<>();
        FreePointGridPoint p0 = e0_2.addPoint(pointArray, 1, 0f, 0f);
        FreePointGridPoint p1 = e0_2.addPoint(pointArray, 1, 1f, 0f);
        FreePointGridPoint p2 = e0_2.addPoint(pointArray, 1, 0f, 1f);
        FreePointGridPoint p3 = e0_2.addPoint(pointArray, 1, 1f, 1f);

        FreePointGridPoint p4 = e0_2.addPoint(pointArray, 2, .33f, 0f);
        FreePointGridPoint p5 = e0_2.addPoint(pointArray, 2, .66f, 0f);
        FreePointGridPoint p6 = e0_2.addPoint(pointArray, 2, .33f, 1f);
        FreePointGridPoint p7 = e0_2.addPoint(pointArray, 2, .66f, 1f);

        FreePointGridPoint p8 = e0_2.addPoint(pointArray, 3, 0f, .25f);
        FreePointGridPoint p9 = e0_2.addPoint(pointArray, 3, 0f, .75f);
        FreePointGridPoint p10 = e0_2.addPoint(pointArray, 3, 1f, .25f);
        FreePointGridPoint p11 = e0_2.addPoint(pointArray, 3, 1f, .75f);

        FreePointGridPoint p12 = e0_2.addPoint(pointArray, 4, .33f, .25f);
        FreePointGridPoint p13 = e0_2.addPoint(pointArray, 4, .5f, .25f);
        FreePointGridPoint p14 = e0_2.addPoint(pointArray, 4, .66f, .25f);
        FreePointGridPoint p15 = e0_2.addPoint(pointArray, 4, .33f, .75f);
        FreePointGridPoint p16 = e0_2.addPoint(pointArray, 4, .5f, .75f);
        FreePointGridPoint p17 = e0_2.addPoint(pointArray, 4, .66f, .75f);

        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p0, p4, p12, p8});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p4, p5, p14, p13, p12});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p5, p1, p10, p14});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p8, p12, p13, p16, p15, p9});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p13, p14, p10, p11, p17, p16});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p9, p15, p6, p2});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p15, p16, p17, p7, p6});

        return ShapeBuilder.build(bezierArray, new FreePointGridPoint[]{p17, p11, p3, p7}, bezierArray, 8, pointArray);
    }

    public static PatchMesh createPresetX() {

        final ArrayList<FreePointGridPoint> pointArray = new ArrayList<>();
        final ArrayList bezierArray = new ArrayList<>();
        FreePointGridPoint p0 = e0_2.addPoint(pointArray, 1, 0f, 0f);
        FreePointGridPoint p1 = e0_2.addPoint(pointArray, 1, 1f, 0f);
        FreePointGridPoint p2 = e0_2.addPoint(pointArray, 1, 0f, 1f);
        FreePointGridPoint p3 = e0_2.addPoint(pointArray, 1, 1f, 1f);

        FreePointGridPoint p4 = e0_2.addPoint(pointArray, 2, .33f, 0f);
        FreePointGridPoint p5 = e0_2.addPoint(pointArray, 2, .66f, 0f);
        FreePointGridPoint p6 = e0_2.addPoint(pointArray, 2, .5f, 1f);

        FreePointGridPoint p7 = e0_2.addPoint(pointArray, 3, 0f, .25f);
        FreePointGridPoint p8 = e0_2.addPoint(pointArray, 3, 0f, .5f);
        FreePointGridPoint p9 = e0_2.addPoint(pointArray, 3, 1f, .25f);
        FreePointGridPoint p10 = e0_2.addPoint(pointArray, 3, 1f, .5f);

        FreePointGridPoint p11 = e0_2.addPoint(pointArray, 4, .33f, .25f);
        FreePointGridPoint p12 = e0_2.addPoint(pointArray, 4, .66f, .25f);
        FreePointGridPoint p13 = e0_2.addPoint(pointArray, 4, .33f, .5f);
        FreePointGridPoint p14 = e0_2.addPoint(pointArray, 4, .5f, .5f);
        FreePointGridPoint p15 = e0_2.addPoint(pointArray, 4, .66f, .5f);

        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p0, p4, p11, p7});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p4, p5, p12, p11});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p5, p1, p9, p12});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p7, p11, p13, p8});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p11, p12, p15, p14, p13});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p12, p9, p10, p15});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p8, p13, p14, p6, p2});

        return ShapeBuilder.build(bezierArray, new FreePointGridPoint[]{p14, p15, p10, p3, p6}, bezierArray, 8, pointArray);
    }

    public static PatchMesh createPresetY() {

        final ArrayList<FreePointGridPoint> pointArray = new ArrayList<>();
        final ArrayList bezierArray = new ArrayList<>();
        FreePointGridPoint p0 = e0_2.addPoint(pointArray, 1, 0f, 0f);
        FreePointGridPoint p1 = e0_2.addPoint(pointArray, 1, 1f, 0f);
        FreePointGridPoint p2 = e0_2.addPoint(pointArray, 1, 0f, 1f);
        FreePointGridPoint p3 = e0_2.addPoint(pointArray, 1, 1f, 1f);

        FreePointGridPoint p4 = e0_2.addPoint(pointArray, 2, .5f, 0f);
        FreePointGridPoint p5 = e0_2.addPoint(pointArray, 2, .5f, 1f);

        FreePointGridPoint p6 = e0_2.addPoint(pointArray, 3, 0f, .25f);
        FreePointGridPoint p7 = e0_2.addPoint(pointArray, 3, 0f, .5f);
        FreePointGridPoint p8 = e0_2.addPoint(pointArray, 3, 0f, .75f);
        FreePointGridPoint p9 = e0_2.addPoint(pointArray, 3, 1f, .25f);
        FreePointGridPoint p10 = e0_2.addPoint(pointArray, 3, 1f, .5f);
        FreePointGridPoint p11 = e0_2.addPoint(pointArray, 3, 1f, .75f);

        FreePointGridPoint p12 = e0_2.addPoint(pointArray, 4, .5f, .25f);
        FreePointGridPoint p13 = e0_2.addPoint(pointArray, 4, .5f, .5f);
        FreePointGridPoint p14 = e0_2.addPoint(pointArray, 4, .5f, .75f);

        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p0, p4, p12, p6});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p4, p1, p9, p12});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p6, p12, p13, p7});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p12, p9, p10, p13});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p7, p13, p14, p8});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p13, p10, p11, p14});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p8, p14, p5, p2});

        return ShapeBuilder.build(bezierArray, new FreePointGridPoint[]{p14, p11, p3, p5}, bezierArray, 8, pointArray);
    }

    public static PatchMesh createPresetZ() {

        final ArrayList<FreePointGridPoint> pointArray = new ArrayList<>();
        final ArrayList bezierArray = new ArrayList<>();
        FreePointGridPoint p0 = e0_2.addPoint(pointArray, 1, 0f, 0f);
        FreePointGridPoint p1 = e0_2.addPoint(pointArray, 1, 1f, 0f);
        FreePointGridPoint p2 = e0_2.addPoint(pointArray, 1, 0f, 1f);
        FreePointGridPoint p3 = e0_2.addPoint(pointArray, 1, 1f, 1f);

        FreePointGridPoint p4 = e0_2.addPoint(pointArray, 2, .25f, 0f);
        FreePointGridPoint p5 = e0_2.addPoint(pointArray, 2, .5f, 0f);
        FreePointGridPoint p6 = e0_2.addPoint(pointArray, 2, .75f, 0f);
        FreePointGridPoint p7 = e0_2.addPoint(pointArray, 2, .25f, 1f);
        FreePointGridPoint p8 = e0_2.addPoint(pointArray, 2, .5f, 1f);
        FreePointGridPoint p9 = e0_2.addPoint(pointArray, 2, .75f, 1f);

        FreePointGridPoint p10 = e0_2.addPoint(pointArray, 3, 0f, .5f);
        FreePointGridPoint p11 = e0_2.addPoint(pointArray, 3, 1f, .5f);

        FreePointGridPoint p12 = e0_2.addPoint(pointArray, 4, .25f, .5f);
        FreePointGridPoint p13 = e0_2.addPoint(pointArray, 4, .5f, .5f);
        FreePointGridPoint p14 = e0_2.addPoint(pointArray, 4, .75f, .5f);

        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p0, p4, p12, p10});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p4, p5, p13, p12});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p5, p6, p14, p13});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p6, p1, p11, p14});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p10, p12, p7, p2});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p12, p13, p8, p7});
        e0_2.addCell(bezierArray, new FreePointGridPoint[]{p13, p14, p9, p8});

        return ShapeBuilder.build(bezierArray, new FreePointGridPoint[]{p14, p11, p3, p9}, bezierArray, 8, pointArray);
    }

    // Converts seconds since 1904-01-01 into a Date.
    public static Date fromHfsTime(long time) {
        return new Date((time + -2082844800L) * 1000);
    }

    public static void checkArgument(boolean b) {
        if (!b) {
            throw new IllegalArgumentException();
        }
    }

    public static boolean nullSafeEquals(final Object o1, final Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public static final Class getJavaObjectType(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class wrapperType = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!wrapperType.isPrimitive()) {
            return wrapperType;
        }
        String name = wrapperType.getName();
        switch (name) {
            case "int":
                return Integer.class;
            case "float":
                return Float.class;
            case "double":
                return Double.class;
            case "boolean":
                return Boolean.class;
            case "char":
                return Character.class;
            case "byte":
                return Byte.class;
            case "short":
                return Short.class;
            case "long":
                return Long.class;
            case "void":
                return Void.class;
        }
        return wrapperType;
    }

    public static boolean isPointNearSegment(float x0, float y0
            , float x1, float y1, float px, float py, float distThreshSquared) {
        if (y0 == y1) {//horizontal line
            if ((Math.min(x0, x1) <= px && px <= Math.max(x0, x1))
                    && ((py - y0) * (py - y0) <= distThreshSquared))
                return true;
        } else if (x0 == x1) {//vertical line
            if ((Math.min(y0, y1) <= py && py <= Math.max(y0, y1))
                    && ((px - x0) * (px - x0) <= distThreshSquared))
                return true;
        } else {
            //line0 through the segment: y = m0 * x + c0
            float m0 = (y1 - y0) / (x1 - x0);
            float c0 = y0 - m0 * x0;
            //line1 through (px, py), perpendicular to line0: y = m1 * x + c1
            float m1 = -1f / m0;
            float c1 = py - m1 * px;
            //the cross point of line0 and line1.
            float x = (c0 - c1) / (m1 - m0);
            float y = m0 * x + c0;
            //squared distance from (px, py) to the cross point
            float dist = (x - px) * (x - px) + (y - py) * (y - py);
            if ((dist < distThreshSquared)
                    && (Math.min(x0, x1) <= x && x <= Math.max(x0, x1))//Is the cross point between the end points?
                    && (Math.min(y0, y1) <= y && y <= Math.max(y0, y1)))
                return true;
        }
        return false;
    }

    // The same hit-tests under the names the shape tools also call them by.
    public static boolean isPointOnLine(float x0, float y0, float x1, float y1, float px, float py, float d) { return isPointNearSegment(x0, y0, x1, y1, px, py, d); }
    public static boolean isNearSegment(float x0, float y0, float x1, float y1, float px, float py, float d) { return isPointNearSegment(x0, y0, x1, y1, px, py, d); }
    public static boolean isPointOnPolyline(ArrayList<PointF> pts, PointF point, float d, boolean closed) { return isPointNearPolyline(pts, point, d, closed); }
    public static boolean isNearPolyline(ArrayList<PointF> pts, PointF point, float d, boolean closed) { return isPointNearPolyline(pts, point, d, closed); }

    public static boolean isPointNearPolyline(ArrayList<PointF> pts
            , PointF point, float distThreshSquared, boolean isClosePath) {
        int size = pts.size();
        int segmentCount = (isClosePath) ? size : (size - 1);
        for (int i = 0; i < segmentCount; i++) {
            PointF p0 = pts.get(i);
            PointF p1 = (i == size - 1) ? pts.get(0) : pts.get(i + 1);
            boolean tmpIsHit = isPointNearSegment(p0.x, p0.y, p1.x, p1.y, point.x, point.y
                    , distThreshSquared);
            if (tmpIsHit) {
                return true;
            }
        }
        return false;
    }

    public static void initHintText(View view, EditorInfo editorInfo, InputConnection connection) {
        if (connection == null || editorInfo.hintText != null) {
            return;
        }
        for (ViewParent v = view.getParent(); v instanceof View; v = v.getParent()) {
            if (v instanceof WithHint) {
                editorInfo.hintText = ((WithHint) v).getHint();
                return;
            }
        }
    }


    public static i1_2 createShape(int shapeId) {
        switch (shapeId) {
            case 0: return createTriangleMesh();
            case 1: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgeRatio point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.33f);
                EdgeRatio point2New = uc.d(1, 0.67f, 0.5f, 0.67f, shapePoints, 1, 0.67f);
                EdgeRatio point3New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.33f, 0.165f);
                EdgeRatio point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.67f, 0.5f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point3New, point1New));
                shapeContours.add(new FreeBoundGridItem( point3New, point2Org, point4New, point1New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point3Org, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point4New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point4New, point1New, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 2: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgeRatio point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.165f, 0.33f);
                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.67f);
                EdgeRatio point3New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.33f, 0.5f);
                EdgeRatio point4New = p0_2.h(1, 0.67f, 0.5f, 0.67f, shapePoints, 2, 0.67f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point3New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point3New, point2New));
                shapeContours.add(new FreeBoundGridItem( point3New, point2Org, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point3New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point3New, point2New, point4New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point4New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 3: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                float radius = p0_2.d(1, 0.67f, 0.5f, 0.67f);
                EdgeRatio point1New = ShapeKeyHelper.addPoint(shapePoints, 1, radius, 0.33f);
                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.67f);
                EdgeRatio point3New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.33f, radius);
                EdgeRatio point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.67f, 0.5f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point3Org, point1New));
                shapeContours.add(new FreeBoundGridItem( point4New, point1New, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point3New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point3New, point2New, point4New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point4New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 4: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgeRatio point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.18f, 0.27f);
                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.18f, 0.73f);
                EdgeRatio point3New = uc.d(1, 0.36f, 0.5f, 0.36f, shapePoints, 1, 0.36f);
                EdgeRatio point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.36f, 0.5f);
                EdgeRatio point5New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.68f, 0.18f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point4New, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point4New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point5New, point3New));
                shapeContours.add(new FreeBoundGridItem( point5New, point2Org, point3Org, point3New));
                shapeContours.add(new FreeBoundGridItem( point4New, point3New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 5: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgeRatio point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.32f, 0.36f);
                float radius = p0_2.d(1, 0.64f, 0.5f, 0.64f);
                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, radius, 0.27f);
                EdgeRatio point3New = ShapeKeyHelper.addPoint(shapePoints, 1, radius, 0.54f);
                EdgeRatio point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.32f, 0.18f);
                EdgeRatio point5New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.64f, 0.5f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point1New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point5New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point2Org, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point3New));
                shapeContours.add(new FreeBoundGridItem( point5New, point3New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 6: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgeRatio point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.15f, 0.28f);
                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.72f);
                EdgeRatio point3New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.3f, 0.36f);
                float y = p0_2.d(1, 0.72f, 0.5f, 0.72f);
                EdgeRatio point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.44f, y);
                EdgeRatio point5New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.72f, y);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point3New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point3New, point2New));
                shapeContours.add(new FreeBoundGridItem( point3New, point2Org, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point4New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point4New, point2New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 7: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgeRatio point1New = uc.d(1, 0.7f, 0.5f, 0.7f, shapePoints, 1, 0.44f);
                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.72f);
                EdgeRatio point3New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.7f, 0.36f);
                float y = p0_2.d(1, 0.72f, 0.5f, 0.72f);
                EdgeRatio point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.28f, y);
                EdgeRatio point5New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.56f, y);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point3New, point2New));
                shapeContours.add(new FreeBoundGridItem( point3New, point2Org, point3Org, point1New));
                shapeContours.add(new FreeBoundGridItem( point3New, point1New, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point4New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point4New, point2New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 8: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgeRatio point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.165f, 0.25f);
                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.5f);
                EdgeRatio point3New = uc.d(1, 0.67f, 0.5f, 0.67f, shapePoints, 1, 0.75f);
                EdgeRatio point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.33f, 0.25f);
                EdgeRatio point5New = p0_2.h(1, 0.5f, 0.5f, 0.5f, shapePoints, 2, 0.67f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point4New, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point3New));
                shapeContours.add(new FreeBoundGridItem( point5New, point3New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 9: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgeRatio point1New = uc.d(1, 0.67f, 0.5f, 0.67f, shapePoints, 1, 0.25f);
                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.5f);
                EdgeRatio point3New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.165f, 0.75f);
                EdgeRatio point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.67f, 0.25f);
                EdgeRatio point5New = p0_2.h(1, 0.5f, 0.5f, 0.5f, shapePoints, 2, 0.33f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point3Org, point1New));
                shapeContours.add(new FreeBoundGridItem( point4New, point1New, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point5New, point3New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point3New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 10: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgeRatio point1New = uc.d(1, 0.36f, 0.5f, 0.36f, shapePoints, 1, 0.33f);
                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.65f);

                EdgeRatio point3New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.36f, 0.325f);
                EdgeRatio point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.68f, 0.49f);
                EdgeRatio point5New = p0_2.h(1, 0.65f, 0.5f, 0.65f, shapePoints, 2, 0.5f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point3New, point2New));
                shapeContours.add(new FreeBoundGridItem( point3New, point2Org, point3Org, point1New));
                shapeContours.add(new FreeBoundGridItem( point3New, point1New, point4New, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point1New, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 11: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                EdgeRatio point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.35f);
                EdgeRatio point2New = uc.d(1, 0.36f, 0.5f, 0.36f, shapePoints, 1, 0.68f);

                EdgeRatio point3New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.5f, 0.175f);
                EdgeRatio point4New = p0_2.h(1, 0.35f, 0.5f, 0.35f, shapePoints, 2, 0.36f);
                EdgeRatio point5New = p0_2.h(1, 0.68f, 0.5f, 0.68f, shapePoints, 2, 0.68f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point3New, point1New));
                shapeContours.add(new FreeBoundGridItem( point3New, point2Org, point3Org, point1New));

                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point4New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point4New, point1New, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 12: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                float radius = p0_2.d(1, 0.7f, 0.5f, 0.7f);

                EdgeRatio point1New = ShapeKeyHelper.addPoint(shapePoints, 1, radius, 0.22f);
                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, radius, 0.44f);
                EdgeRatio point3New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.66f);

                EdgeRatio point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.7f, 0.33f);
                EdgeRatio point5New = p0_2.h(1, 0.66f, 0.5f, 0.66f, shapePoints, 2, 0.5f);

                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point3New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point3Org, point1New));

                shapeContours.add(new FreeBoundGridItem( point4New, point1New, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2New, point3Org, point3New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point3New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point3New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 13: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                EdgeRatio point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.15f, 0.22f);
                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.15f, 0.44f);
                EdgeRatio point3New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.66f);

                EdgeRatio point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.3f, 0.33f);
                EdgeRatio point5New = p0_2.h(1, 0.66f, 0.5f, 0.66f, shapePoints, 2, 0.5f);

                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point4New, point2New));

                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point4New, point3New));

                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point3Org, point3New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point3New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point3New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 14: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                EdgeRatio point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.34f);

                float radius = p0_2.d(1, 0.7f, 0.5f, 0.7f);

                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, radius, 0.56f);
                EdgeRatio point3New = ShapeKeyHelper.addPoint(shapePoints, 1, radius, 0.78f);

                EdgeRatio point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.5f, 0.17f);
                EdgeRatio point5New = p0_2.h(1, 0.34f, 0.5f, 0.34f, shapePoints, 2, 0.7f);

                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point1New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point3Org, point1New));

                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point5New, point4Org));

                shapeContours.add(new FreeBoundGridItem( point5New, point1New, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point3New));
                shapeContours.add(new FreeBoundGridItem( point5New, point3New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 15: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                EdgeRatio point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.34f);
                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.15f, 0.56f);
                EdgeRatio point3New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.15f, 0.78f);

                EdgeRatio point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.5f, 0.17f);
                EdgeRatio point5New = p0_2.h(1, 0.34f, 0.5f, 0.34f, shapePoints, 2, 0.3f);

                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point1New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point3Org, point1New));

                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point5New, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point5New, point3New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point3New, point5New, point4Org));

                shapeContours.add(new FreeBoundGridItem( point5New, point1New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 16: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                EdgeRatio point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.33f);
                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.67f);

                EdgeRatio point3New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.4f, 0.165f);
                EdgeRatio point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.5f, 0.5f);
                EdgeRatio point5New = p0_2.h(1, 0.67f, 0.5f, 0.67f, shapePoints, 2, 0.6f);

                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point3New, point1New));
                shapeContours.add(new FreeBoundGridItem( point3New, point2Org, point3Org, point1New));

                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point4New, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point1New, point3Org, point2New));

                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 17: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                EdgeRatio point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.165f, 0.4f);
                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.5f);
                EdgeRatio point3New = uc.d(1, 0.67f, 0.5f, 0.67f, shapePoints, 1, 0.6f);

                EdgeRatio point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.33f, 0.5f);
                EdgeRatio point5New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.67f, 0.5f);

                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point4New, point4Org));

                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point5New, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2New, point5New, point4Org));

                shapeContours.add(new FreeBoundGridItem( point5New, point2Org, point3Org, point3New));
                shapeContours.add(new FreeBoundGridItem( point5New, point3New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 18: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                EdgeRatio point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.14f, 0.22f);
                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.14f, 0.44f);
                EdgeRatio point3New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.14f, 0.78f);
                EdgeRatio point4New = uc.d(1, 0.28f, 0.5f, 0.28f, shapePoints, 1, 0.55f);

                EdgeRatio point5New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.28f, 0.5f);

                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point5New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point5New, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point5New, point3New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point3New, point5New, point4Org));

                shapeContours.add(new FreeBoundGridItem( point5New, point2Org, point3Org, point4New));
                shapeContours.add(new FreeBoundGridItem( point5New, point4New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 19: {
                ArrayList<EdgeRatio> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgeRatio point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgeRatio point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgeRatio point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgeRatio point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                EdgeRatio point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.36f, 0.55f);
                float y = p0_2.d(1, 0.72f, 0.5f, 0.72f);
                EdgeRatio point2New = ShapeKeyHelper.addPoint(shapePoints, 1, y, 0.22f);
                EdgeRatio point3New = ShapeKeyHelper.addPoint(shapePoints, 1, y, 0.44f);
                EdgeRatio point4New = ShapeKeyHelper.addPoint(shapePoints, 1, y, 0.78f);
                EdgeRatio point5New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.72f, 0.5f);

                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point5New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point5New, point4Org));

                shapeContours.add(new FreeBoundGridItem( point5New, point2Org, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point3New));
                shapeContours.add(new FreeBoundGridItem( point5New, point3New, point3Org, point4New));
                shapeContours.add(new FreeBoundGridItem( point5New, point4New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            default: {
                //not a valid option
                return createTriangleMesh();
            }
        }
    }



    public static lp buildPattern(int patternIndex) {
        switch (patternIndex) {
            case 0: return createGridMesh();
            case 1: {
                List<ControlPoint> g1pts = new ArrayList<>();
                ControlPoint p1a = AdSignalHelper.addCornerPoint(g1pts, 0, 0);
                ControlPoint p2a = AdSignalHelper.addCornerPoint(g1pts, 1, 0);
                ControlPoint p3a = AdSignalHelper.addCornerPoint(g1pts, 0, 1);
                ControlPoint p4a = AdSignalHelper.addCornerPoint(g1pts, 1, 1);
                ControlPoint h1a = AdSignalHelper.addCornerPoint(g1pts, 0.4f, 0);
                ControlPoint h2a = AdSignalHelper.addCornerPoint(g1pts, 0.7f, 1);
                ControlPoint v1a = AdSignalHelper.addCornerPoint(g1pts, 0, 0.33f);
                ControlPoint v2a = AdSignalHelper.addCornerPoint(g1pts, 0, 0.66f);
                ControlPoint v3a = AdSignalHelper.addCornerPoint(g1pts, 1, 0.66f);
                ControlPoint lCurve1a = AdSignalHelper.addCornerPoint(g1pts, 0.4f, 0.33f);
                ControlPoint lCurve2a = AdSignalHelper.addCornerPoint(g1pts, 0.4f, 0.66f);
                ControlPoint rCurve1a = AdSignalHelper.addCornerPoint(g1pts, 0.7f, 0.66f);
                List g1lines = new ArrayList<>();
                AdSignalHelper.addLineSegment(g1lines, p1a, p3a, uc.c(h1a, g1lines, p1a, p2a, h2a, g1lines, p3a, p4a, v1a, v2a));
                List<ControlPoint> horiz2 = new ArrayList<>();
                horiz2.add(v3a);
                AdSignalHelper.addLineSegment(g1lines, p2a, p4a, horiz2);
                AdSignalHelper.addCurveSegment(g1lines, v1a, lCurve1a, new ArrayList<>());
                List<ControlPoint> rightCurveA1 = new ArrayList<>();
                rightCurveA1.add(lCurve2a);
                rightCurveA1.add(rCurve1a);
                AdSignalHelper.addCurveSegment(g1lines, v2a, v3a, rightCurveA1);
                List<ControlPoint> circles1 = new ArrayList<>();
                circles1.add(lCurve1a);
                AdSignalHelper.addArcSegment(g1lines, h1a, lCurve2a, circles1);
                AdSignalHelper.addArcSegment(g1lines, rCurve1a, h2a, new ArrayList<>());
                List<FreeLineShape> quads1 = new ArrayList<>();
                quads1.add(new FreeLineShape(p1a, h1a, lCurve1a, v1a));
                quads1.add(new FreeLineShape(v1a, lCurve1a, lCurve2a, v2a));
                quads1.add(new FreeLineShape(h1a, p2a, v3a, lCurve2a));
                quads1.add(new FreeLineShape(v2a, rCurve1a, h2a, p3a));
                quads1.add(new FreeLineShape(rCurve1a, v3a, p4a, h2a));
                return new lp(quads1, g1pts, g1lines);
            }
            case 2: {
                List<ControlPoint> g2pts = new ArrayList<>();
                ControlPoint p1b = AdSignalHelper.addCornerPoint(g2pts, 0, 0);
                ControlPoint p2b = AdSignalHelper.addCornerPoint(g2pts, 1, 0);
                ControlPoint p3b = AdSignalHelper.addCornerPoint(g2pts, 0, 1);
                ControlPoint p4b = AdSignalHelper.addCornerPoint(g2pts, 1, 1);
                ControlPoint h1b = AdSignalHelper.addCornerPoint(g2pts, 0.5f, 0);
                ControlPoint h2b = AdSignalHelper.addCornerPoint(g2pts, 0.7f, 1);
                ControlPoint v1b = AdSignalHelper.addCornerPoint(g2pts, 0, 0.3f);
                ControlPoint v2b = AdSignalHelper.addCornerPoint(g2pts, 1, 0.3f);
                ControlPoint v3b = AdSignalHelper.addCornerPoint(g2pts, 1, 0.55f);
                ControlPoint lCurve1b = AdSignalHelper.addCornerPoint(g2pts, 0.5f, 0.3f);
                ControlPoint lCurve2b = AdSignalHelper.addCornerPoint(g2pts, 0.7f, 0.3f);
                ControlPoint rCurve1b = AdSignalHelper.addCornerPoint(g2pts, 0.7f, 0.55f);
                List g2lines = new ArrayList<>();
                AdSignalHelper.addCurveSegment(g2lines, v1b, v2b,
                        CurveMath.addSideEdges(g2lines, p1b, p3b, PathCurves.addTopAndBottomEdges(h1b, g2lines, p1b, p2b, h2b, g2lines, p3b, p4b, v1b), v2b, v3b, g2lines,
                        p2b, p4b, lCurve1b, lCurve2b));
                AdSignalHelper.addCurveSegment(g2lines, rCurve1b, v3b, new ArrayList<>());
                AdSignalHelper.addArcSegment(g2lines, h1b, lCurve1b, new ArrayList<>());
                List<ControlPoint> circles2 = new ArrayList<>();
                circles2.add(rCurve1b);
                AdSignalHelper.addArcSegment(g2lines, lCurve2b, h2b, circles2);
                List<FreeLineShape> quads2 = new ArrayList<>();
                quads2.add(new FreeLineShape(p1b, h1b, lCurve1b, v1b));
                quads2.add(new FreeLineShape(h1b, p2b, v2b, lCurve1b));
                quads2.add(new FreeLineShape(v1b, lCurve2b, h2b, p3b));
                quads2.add(new FreeLineShape(lCurve2b, v2b, v3b, rCurve1b));
                quads2.add(new FreeLineShape(rCurve1b, v3b, p4b, h2b));
                return new lp(quads2, g2pts, g2lines);
            }
            case 3: {
                List<ControlPoint> g3pts = new ArrayList<>();
                ControlPoint p1c = AdSignalHelper.addCornerPoint(g3pts, 0, 0);
                ControlPoint p2c = AdSignalHelper.addCornerPoint(g3pts, 1, 0);
                ControlPoint p3c = AdSignalHelper.addCornerPoint(g3pts, 0, 1);
                ControlPoint p4c = AdSignalHelper.addCornerPoint(g3pts, 1, 1);
                ControlPoint h1c = AdSignalHelper.addCornerPoint(g3pts, 0.5f, 0);
                ControlPoint h2c = AdSignalHelper.addCornerPoint(g3pts, 0.3f, 1);
                ControlPoint v1c = AdSignalHelper.addCornerPoint(g3pts, 1, 0.33f);
                ControlPoint v2c = AdSignalHelper.addCornerPoint(g3pts, 0, 0.33f);
                ControlPoint v3c = AdSignalHelper.addCornerPoint(g3pts, 0, 0.75f);
                ControlPoint lCurve1c = AdSignalHelper.addCornerPoint(g3pts, 0.5f, 0.33f);
                ControlPoint lCurve2c = AdSignalHelper.addCornerPoint(g3pts, 0.3f, 0.33f);
                ControlPoint rCurve1c = AdSignalHelper.addCornerPoint(g3pts, 0.3f, 0.75f);
                List g3lines = new ArrayList<>();
                AdSignalHelper.addLineSegment(g3lines, p1c, p3c, uc.c(h1c, g3lines, p1c, p2c, h2c, g3lines, p3c, p4c, v2c, v3c));
                List<ControlPoint> horiz2c = new ArrayList<>();
                horiz2c.add(v1c);
                AdSignalHelper.addLineSegment(g3lines, p2c, p4c, horiz2c);
                List<ControlPoint> curves1c = new ArrayList<>();
                curves1c.add(lCurve2c);
                curves1c.add(lCurve1c);
                AdSignalHelper.addCurveSegment(g3lines, v2c, v1c, curves1c);
                AdSignalHelper.addCurveSegment(g3lines, v3c, rCurve1c, new ArrayList<>());
                AdSignalHelper.addArcSegment(g3lines, h1c, lCurve1c, new ArrayList<>());
                List<ControlPoint> circles3 = new ArrayList<>();
                circles3.add(rCurve1c);
                AdSignalHelper.addArcSegment(g3lines, lCurve2c, h2c, circles3);
                List<FreeLineShape> quads3 = new ArrayList<>();
                quads3.add(new FreeLineShape(p1c, h1c, lCurve1c, v2c));
                quads3.add(new FreeLineShape(h1c, p2c, v1c, lCurve1c));
                quads3.add(new FreeLineShape(v2c, lCurve2c, rCurve1c, v3c));
                quads3.add(new FreeLineShape(v3c, rCurve1c, h2c, p3c));
                quads3.add(new FreeLineShape(lCurve2c, v1c, p4c, h2c));
                return new lp(quads3, g3pts, g3lines);
            }
            case 4: {
                List<ControlPoint> g4pts = new ArrayList<>();
                ControlPoint p1d = AdSignalHelper.addCornerPoint(g4pts, 0, 0);
                ControlPoint p2d = AdSignalHelper.addCornerPoint(g4pts, 1, 0);
                ControlPoint p3d = AdSignalHelper.addCornerPoint(g4pts, 0, 1);
                ControlPoint p4d = AdSignalHelper.addCornerPoint(g4pts, 1, 1);
                ControlPoint h1d = AdSignalHelper.addCornerPoint(g4pts, 0.33f, 0);
                ControlPoint h2d = AdSignalHelper.addCornerPoint(g4pts, 0.67f, 0);
                ControlPoint h3d = AdSignalHelper.addCornerPoint(g4pts, 0.33f, 1);
                ControlPoint v1d = AdSignalHelper.addCornerPoint(g4pts, 0, 0.67f);
                ControlPoint v2d = AdSignalHelper.addCornerPoint(g4pts, 1, 0.33f);
                ControlPoint lCurve1d = AdSignalHelper.addCornerPoint(g4pts, 0.67f, 0.33f);
                ControlPoint rCurve1d = AdSignalHelper.addCornerPoint(g4pts, 0.33f, 0.33f);
                ControlPoint rCurve2d = AdSignalHelper.addCornerPoint(g4pts, 0.33f, 0.67f);
                List g4lines = new ArrayList<>();
                List<ControlPoint> horiz1d = new ArrayList<>();
                horiz1d.add(h1d);
                horiz1d.add(h2d);
                AdSignalHelper.addLineSegment(g4lines, p1d, p2d, horiz1d);
                List<ControlPoint> horiz2d = new ArrayList<>();
                horiz2d.add(h3d);
                AdSignalHelper.addLineSegment(g4lines, p3d, p4d, horiz2d);
                List<ControlPoint> vert1d = new ArrayList<>();
                vert1d.add(v1d);
                AdSignalHelper.addLineSegment(g4lines, p1d, p3d, vert1d);
                List<ControlPoint> vert2d = new ArrayList<>();
                vert2d.add(v2d);
                AdSignalHelper.addLineSegment(g4lines, p2d, p4d, vert2d);
                AdSignalHelper.addCurveSegment(g4lines, v1d, rCurve2d, new ArrayList<>());
                List<ControlPoint> curve2d = new ArrayList<>();
                curve2d.add(lCurve1d);
                AdSignalHelper.addCurveSegment(g4lines, rCurve1d, v2d, curve2d);
                List<ControlPoint> circles4 = new ArrayList<>();
                circles4.add(rCurve1d);
                circles4.add(rCurve2d);
                AdSignalHelper.addArcSegment(g4lines, h1d, h3d, circles4);
                List<ControlPoint> circles5 = new ArrayList<>();
                AdSignalHelper.addArcSegment(g4lines, h2d, lCurve1d, circles5);
                List<FreeLineShape> quadsList4 = new ArrayList<>();
                quadsList4.add(new FreeLineShape(p1d, h1d, rCurve2d, v1d));
                quadsList4.add(new FreeLineShape(v1d, rCurve2d, h3d, p3d));
                quadsList4.add(new FreeLineShape(h1d, h2d, lCurve1d, rCurve1d));
                quadsList4.add(new FreeLineShape(h2d, p2d, v2d, lCurve1d));
                quadsList4.add(new FreeLineShape(rCurve1d, v2d, p4d, h3d));
                return new lp(quadsList4, g4pts, g4lines);
            }
            case 5: {
                List<ControlPoint> g5pts = new ArrayList<>();
                ControlPoint p1e = AdSignalHelper.addCornerPoint(g5pts, 0, 0);
                ControlPoint p2e = AdSignalHelper.addCornerPoint(g5pts, 1, 0);
                ControlPoint p3e = AdSignalHelper.addCornerPoint(g5pts, 0, 1);
                ControlPoint p4e = AdSignalHelper.addCornerPoint(g5pts, 1, 1);
                ControlPoint h1e = AdSignalHelper.addCornerPoint(g5pts, 0.33f, 0);
                ControlPoint h2e = AdSignalHelper.addCornerPoint(g5pts, 0.33f, 1);
                ControlPoint h3e = AdSignalHelper.addCornerPoint(g5pts, 0.67f, 1);
                ControlPoint v1e = AdSignalHelper.addCornerPoint(g5pts, 0, 0.33f);
                ControlPoint v2e = AdSignalHelper.addCornerPoint(g5pts, 1, 0.67f);
                ControlPoint lCurve1e = AdSignalHelper.addCornerPoint(g5pts, 0.67f, 0.67f);
                ControlPoint rCurve1e = AdSignalHelper.addCornerPoint(g5pts, 0.33f, 0.33f);
                ControlPoint rCurve2e = AdSignalHelper.addCornerPoint(g5pts, 0.33f, 0.67f);
                List g5lines = new ArrayList<>();
                AdSignalHelper.addLineSegment(g5lines, p3e, p4e, p0_2.g(h1e, g5lines, p1e, p2e, h2e, h3e));
                List<ControlPoint> vert1e = new ArrayList<>();
                vert1e.add(v1e);
                AdSignalHelper.addLineSegment(g5lines, p1e, p3e, vert1e);
                List<ControlPoint> vert2e = new ArrayList<>();
                vert2e.add(v2e);
                AdSignalHelper.addLineSegment(g5lines, p2e, p4e, vert2e);
                AdSignalHelper.addCurveSegment(g5lines, v1e, rCurve1e, new ArrayList<>());
                List<ControlPoint> curve2e = new ArrayList<>();
                curve2e.add(lCurve1e);
                AdSignalHelper.addCurveSegment(g5lines, rCurve2e, v2e, curve2e);
                List<ControlPoint> circles6 = new ArrayList<>();
                circles6.add(rCurve1e);
                circles6.add(rCurve2e);
                AdSignalHelper.addArcSegment(g5lines, h1e, h2e, circles6);
                List<ControlPoint> circles7 = new ArrayList<>();
                AdSignalHelper.addArcSegment(g5lines, lCurve1e, h3e, circles7);
                List<FreeLineShape> quadsList5 = new ArrayList<>();
                quadsList5.add(new FreeLineShape(p1e, h1e, rCurve1e, v1e));
                quadsList5.add(new FreeLineShape(v1e, rCurve1e, h2e, p3e));
                quadsList5.add(new FreeLineShape(h1e, p2e, v2e, rCurve2e));
                quadsList5.add(new FreeLineShape(rCurve2e, lCurve1e, h3e, h2e));
                quadsList5.add(new FreeLineShape(lCurve1e, v2e, p4e, h3e));
                return new lp(quadsList5, g5pts, g5lines);
            }
            case 6: {
                List<ControlPoint> g6pts = new ArrayList<>();
                ControlPoint p1f = AdSignalHelper.addCornerPoint(g6pts, 0, 0);
                ControlPoint p2f = AdSignalHelper.addCornerPoint(g6pts, 1, 0);
                ControlPoint p3f = AdSignalHelper.addCornerPoint(g6pts, 0, 1);
                ControlPoint p4f = AdSignalHelper.addCornerPoint(g6pts, 1, 1);
                ControlPoint h1f = AdSignalHelper.addCornerPoint(g6pts, 0.33f, 0);
                ControlPoint h2f = AdSignalHelper.addCornerPoint(g6pts, 0.67f, 0);
                ControlPoint h3f = AdSignalHelper.addCornerPoint(g6pts, 0.67f, 1);
                ControlPoint v1f = AdSignalHelper.addCornerPoint(g6pts, 0, 0.5f);
                ControlPoint v2f = AdSignalHelper.addCornerPoint(g6pts, 1, 0.33f);
                ControlPoint lCurve1f = AdSignalHelper.addCornerPoint(g6pts, 0.33f, 0.5f);
                ControlPoint rCurve1f = AdSignalHelper.addCornerPoint(g6pts, 0.67f, 0.33f);
                ControlPoint rCurve2f = AdSignalHelper.addCornerPoint(g6pts, 0.67f, 0.5f);
                List g6lines = new ArrayList<>();
                List<ControlPoint> horiz2f = new ArrayList<>();
                horiz2f.add(h1f);
                horiz2f.add(h2f);
                AdSignalHelper.addLineSegment(g6lines, p1f, p2f, horiz2f);
                List<ControlPoint> horiz3f = new ArrayList<>();
                horiz3f.add(h3f);
                AdSignalHelper.addLineSegment(g6lines, p3f, p4f, horiz3f);
                List<ControlPoint> vert1f = new ArrayList<>();
                vert1f.add(v1f);
                AdSignalHelper.addLineSegment(g6lines, p1f, p3f, vert1f);
                List<ControlPoint> vert2f = new ArrayList<>();
                vert2f.add(v2f);
                AdSignalHelper.addLineSegment(g6lines, p2f, p4f, vert2f);
                List<ControlPoint> curve1f = new ArrayList<>();
                curve1f.add(lCurve1f);
                AdSignalHelper.addCurveSegment(g6lines, v1f, rCurve2f, curve1f);
                AdSignalHelper.addCurveSegment(g6lines, rCurve1f, v2f, new ArrayList<>());
                AdSignalHelper.addArcSegment(g6lines, h1f, lCurve1f, new ArrayList<>());
                List<ControlPoint> circles9 = new ArrayList<>();
                circles9.add(rCurve1f);
                circles9.add(rCurve2f);
                AdSignalHelper.addArcSegment(g6lines, h2f, h3f, circles9);
                List<FreeLineShape> quadsList6 = new ArrayList<>();
                quadsList6.add(new FreeLineShape(p1f, h1f, lCurve1f, v1f));
                quadsList6.add(new FreeLineShape(h1f, h2f, rCurve2f, lCurve1f));
                quadsList6.add(new FreeLineShape(v1f, rCurve2f, h3f, p3f));
                quadsList6.add(new FreeLineShape(h2f, p2f, v2f, rCurve1f));
                quadsList6.add(new FreeLineShape(rCurve1f, v2f, p4f, h3f));
                return new lp(quadsList6, g6pts, g6lines);
            }
            case 7: {
                List<ControlPoint> g7pts = new ArrayList<>();
                ControlPoint p1g = AdSignalHelper.addCornerPoint(g7pts, 0, 0);
                ControlPoint p2g = AdSignalHelper.addCornerPoint(g7pts, 1, 0);
                ControlPoint p3g = AdSignalHelper.addCornerPoint(g7pts, 0, 1);
                ControlPoint p4g = AdSignalHelper.addCornerPoint(g7pts, 1, 1);
                ControlPoint h1g = AdSignalHelper.addCornerPoint(g7pts, 0.67f, 0);
                ControlPoint h2g = AdSignalHelper.addCornerPoint(g7pts, 0.33f, 1);
                ControlPoint h3g = AdSignalHelper.addCornerPoint(g7pts, 0.67f, 1);
                ControlPoint v1g = AdSignalHelper.addCornerPoint(g7pts, 0, 0.5f);
                ControlPoint v2g = AdSignalHelper.addCornerPoint(g7pts, 1, 0.67f);
                ControlPoint lCurve1g = AdSignalHelper.addCornerPoint(g7pts, 0.33f, 0.5f);
                ControlPoint rCurve1g = AdSignalHelper.addCornerPoint(g7pts, 0.67f, 0.5f);
                ControlPoint rCurve2g = AdSignalHelper.addCornerPoint(g7pts, 0.67f, 0.67f);
                List g7lines = new ArrayList<>();
                AdSignalHelper.addLineSegment(g7lines, p3g, p4g, p0_2.g(h1g, g7lines, p1g, p2g, h2g, h3g));
                List<ControlPoint> vert1g = new ArrayList<>();
                vert1g.add(v1g);
                AdSignalHelper.addLineSegment(g7lines, p1g, p3g, vert1g);
                List<ControlPoint> vert2g = new ArrayList<>();
                vert2g.add(v2g);
                AdSignalHelper.addLineSegment(g7lines, p2g, p4g, vert2g);
                List<ControlPoint> curve1g = new ArrayList<>();
                curve1g.add(lCurve1g);
                AdSignalHelper.addCurveSegment(g7lines, v1g, rCurve1g, curve1g);
                AdSignalHelper.addCurveSegment(g7lines, rCurve2g, v2g, new ArrayList<>());
                AdSignalHelper.addArcSegment(g7lines, lCurve1g, h2g, new ArrayList<>());
                List<ControlPoint> circles11 = new ArrayList<>();
                circles11.add(rCurve1g);
                circles11.add(rCurve2g);
                AdSignalHelper.addArcSegment(g7lines, h1g, h3g, circles11);
                List<FreeLineShape> quadsList7 = new ArrayList<>();
                quadsList7.add(new FreeLineShape(p1g, h1g, rCurve1g, v1g));
                quadsList7.add(new FreeLineShape(v1g, lCurve1g, h2g, p3g));
                quadsList7.add(new FreeLineShape(lCurve1g, rCurve1g, h3g, h2g));
                quadsList7.add(new FreeLineShape(h1g, p2g, v2g, rCurve2g));
                quadsList7.add(new FreeLineShape(rCurve2g, v2g, p4g, h3g));
                return new lp(quadsList7, g7pts, g7lines);
            }
            case 8: {
                List<ControlPoint> g8pts = new ArrayList<>();
                ControlPoint p1h = AdSignalHelper.addCornerPoint(g8pts, 0, 0);
                ControlPoint p2h = AdSignalHelper.addCornerPoint(g8pts, 1, 0);
                ControlPoint p3h = AdSignalHelper.addCornerPoint(g8pts, 0, 1);
                ControlPoint p4h = AdSignalHelper.addCornerPoint(g8pts, 1, 1);
                ControlPoint h1h = AdSignalHelper.addCornerPoint(g8pts, 0.6f, 0);
                ControlPoint h2h = AdSignalHelper.addCornerPoint(g8pts, 0.6f, 1);
                ControlPoint v1h = AdSignalHelper.addCornerPoint(g8pts, 0, 0.5f);
                ControlPoint v2h = AdSignalHelper.addCornerPoint(g8pts, 1, 0.33f);
                ControlPoint v3h = AdSignalHelper.addCornerPoint(g8pts, 1, 0.67f);
                ControlPoint lCurve1h = AdSignalHelper.addCornerPoint(g8pts, 0.6f, 0.33f);
                ControlPoint rCurve1h = AdSignalHelper.addCornerPoint(g8pts, 0.6f, 0.5f);
                ControlPoint rCurve2h = AdSignalHelper.addCornerPoint(g8pts, 0.6f, 0.67f);
                List g8lines = new ArrayList<>();
                AdSignalHelper.addLineSegment(g8lines, p1h, p3h, PathCurves.addTopAndBottomEdges(h1h, g8lines, p1h, p2h, h2h, g8lines, p3h, p4h, v1h));
                List<ControlPoint> vert1h = new ArrayList<>();
                vert1h.add(v2h);
                vert1h.add(v3h);
                AdSignalHelper.addLineSegment(g8lines, p2h, p4h, vert1h);
                List<ControlPoint> curve1h = new ArrayList<>();
                AdSignalHelper.addCurveSegment(g8lines, v1h, rCurve1h, curve1h);
                List<ControlPoint> curve2h = new ArrayList<>();
                AdSignalHelper.addCurveSegment(g8lines, lCurve1h, v2h, curve2h);
                List<ControlPoint> curve3h = new ArrayList<>();
                AdSignalHelper.addCurveSegment(g8lines, rCurve2h, v3h, curve3h);
                List<ControlPoint> circles12 = new ArrayList<>();
                circles12.add(lCurve1h);
                circles12.add(rCurve1h);
                circles12.add(rCurve2h);
                AdSignalHelper.addArcSegment(g8lines, h1h, h2h, circles12);
                List<FreeLineShape> quadsList8 = new ArrayList<>();
                quadsList8.add(new FreeLineShape(p1h, h1h, rCurve1h, v1h));
                quadsList8.add(new FreeLineShape(v1h, rCurve1h, h2h, p3h));
                quadsList8.add(new FreeLineShape(h1h, p2h, v2h, lCurve1h));
                quadsList8.add(new FreeLineShape(lCurve1h, v2h, v3h, rCurve2h));
                quadsList8.add(new FreeLineShape(rCurve2h, v3h, p4h, h2h));
                return new lp(quadsList8, g8pts, g8lines);
            }
            case 9: {
                List<ControlPoint> g9pts = new ArrayList<>();
                ControlPoint p1i = AdSignalHelper.addCornerPoint(g9pts, 0, 0);
                ControlPoint p2i = AdSignalHelper.addCornerPoint(g9pts, 1, 0);
                ControlPoint p3i = AdSignalHelper.addCornerPoint(g9pts, 0, 1);
                ControlPoint p4i = AdSignalHelper.addCornerPoint(g9pts, 1, 1);
                ControlPoint h1i = AdSignalHelper.addCornerPoint(g9pts, 0.4f, 0);
                ControlPoint h2i = AdSignalHelper.addCornerPoint(g9pts, 0.4f, 1);
                ControlPoint v3i = AdSignalHelper.addCornerPoint(g9pts, 1, 0.5f);
                ControlPoint v1i = AdSignalHelper.addCornerPoint(g9pts, 0, 0.33f);
                ControlPoint v2i = AdSignalHelper.addCornerPoint(g9pts, 0, 0.67f);
                ControlPoint lCurve1i = AdSignalHelper.addCornerPoint(g9pts, 0.4f, 0.33f);
                ControlPoint rCurve1i = AdSignalHelper.addCornerPoint(g9pts, 0.4f, 0.5f);
                ControlPoint rCurve2i = AdSignalHelper.addCornerPoint(g9pts, 0.4f, 0.67f);
                List g9lines = new ArrayList<>();
                AdSignalHelper.addLineSegment(g9lines, p1i, p3i, uc.c(h1i, g9lines, p1i, p2i, h2i, g9lines, p3i, p4i, v1i, v2i));
                List<ControlPoint> vert1i = new ArrayList<>();
                vert1i.add(v3i);
                AdSignalHelper.addLineSegment(g9lines, p2i, p4i, vert1i);
                List<ControlPoint> curve1i = new ArrayList<>();
                AdSignalHelper.addCurveSegment(g9lines, v1i, lCurve1i, curve1i);
                List<ControlPoint> curve2i = new ArrayList<>();
                AdSignalHelper.addCurveSegment(g9lines, v2i, rCurve2i, curve2i);
                List<ControlPoint> curve3i = new ArrayList<>();
                AdSignalHelper.addCurveSegment(g9lines, rCurve1i, v3i, curve3i);
                List<ControlPoint> circles13 = new ArrayList<>();
                circles13.add(lCurve1i);
                circles13.add(rCurve1i);
                circles13.add(rCurve2i);
                AdSignalHelper.addArcSegment(g9lines, h1i, h2i, circles13);
                List<FreeLineShape> quadsList9 = new ArrayList<>();
                quadsList9.add(new FreeLineShape(p1i, h1i, lCurve1i, v1i));
                quadsList9.add(new FreeLineShape(v1i, lCurve1i, rCurve2i, v2i));
                quadsList9.add(new FreeLineShape(v2i, rCurve2i, h2i, p3i));
                quadsList9.add(new FreeLineShape(h1i, p2i, v3i, rCurve1i));
                quadsList9.add(new FreeLineShape(rCurve1i, v3i, p4i, h2i));
                return new lp(quadsList9, g9pts, g9lines);
            }
            case 10: {
                List<ControlPoint> g10pts = new ArrayList<>();
                ControlPoint p1j = AdSignalHelper.addCornerPoint(g10pts, 0, 0);
                ControlPoint p2j = AdSignalHelper.addCornerPoint(g10pts, 1, 0);
                ControlPoint p3j = AdSignalHelper.addCornerPoint(g10pts, 0, 1);
                ControlPoint p4j = AdSignalHelper.addCornerPoint(g10pts, 1, 1);
                ControlPoint h1j = AdSignalHelper.addCornerPoint(g10pts, 0.5f, 0);
                ControlPoint h2j = AdSignalHelper.addCornerPoint(g10pts, 0.33f, 1);
                ControlPoint h3j = AdSignalHelper.addCornerPoint(g10pts, 0.67f, 1);
                ControlPoint v2j = AdSignalHelper.addCornerPoint(g10pts, 1, 0.6f);
                ControlPoint v1j = AdSignalHelper.addCornerPoint(g10pts, 0, 0.6f);
                ControlPoint lCurve1j = AdSignalHelper.addCornerPoint(g10pts, 0.33f, 0.6f);
                ControlPoint rCurve1j = AdSignalHelper.addCornerPoint(g10pts, 0.5f, 0.6f);
                ControlPoint rCurve2j = AdSignalHelper.addCornerPoint(g10pts, 0.67f, 0.60f);
                List g10lines = new ArrayList<>();
                AdSignalHelper.addLineSegment(g10lines, p3j, p4j, p0_2.g(h1j, g10lines, p1j, p2j, h2j, h3j));
                List<ControlPoint> vert1j = new ArrayList<>();
                vert1j.add(v1j);
                AdSignalHelper.addLineSegment(g10lines, p1j, p3j, vert1j);
                List<ControlPoint> vert2j = new ArrayList<>();
                vert2j.add(v2j);
                AdSignalHelper.addLineSegment(g10lines, p2j, p4j, vert2j);
                List<ControlPoint> curve1j = new ArrayList<>();
                curve1j.add(lCurve1j);
                curve1j.add(rCurve1j);
                curve1j.add(rCurve2j);
                AdSignalHelper.addCurveSegment(g10lines, v1j, v2j, curve1j);
                AdSignalHelper.addArcSegment(g10lines, h1j, rCurve1j, new ArrayList<>());
                List<ControlPoint> circles15 = new ArrayList<>();
                AdSignalHelper.addArcSegment(g10lines, lCurve1j, h2j, circles15);
                List<ControlPoint> circles16 = new ArrayList<>();
                AdSignalHelper.addArcSegment(g10lines, rCurve2j, h3j, circles16);
                List<FreeLineShape> quadsList10 = new ArrayList<>();
                quadsList10.add(new FreeLineShape(p1j, h1j, rCurve1j, v1j));
                quadsList10.add(new FreeLineShape(h1j, p2j, v2j, rCurve1j));
                quadsList10.add(new FreeLineShape(v1j, lCurve1j, h2j, p3j));
                quadsList10.add(new FreeLineShape(lCurve1j, rCurve2j, h3j, h2j));
                quadsList10.add(new FreeLineShape(rCurve2j, v2j, p4j, h3j));
                return new lp(quadsList10, g10pts, g10lines);
            }
            case 11: {
                List<ControlPoint> g11pts = new ArrayList<>();
                ControlPoint p1k = AdSignalHelper.addCornerPoint(g11pts, 0, 0);
                ControlPoint p2k = AdSignalHelper.addCornerPoint(g11pts, 1, 0);
                ControlPoint p3k = AdSignalHelper.addCornerPoint(g11pts, 0, 1);
                ControlPoint p4k = AdSignalHelper.addCornerPoint(g11pts, 1, 1);
                ControlPoint h1k = AdSignalHelper.addCornerPoint(g11pts, 0.33f, 0);
                ControlPoint h2k = AdSignalHelper.addCornerPoint(g11pts, 0.67f, 0);
                ControlPoint h3k = AdSignalHelper.addCornerPoint(g11pts, 0.5f, 1);
                ControlPoint v1k = AdSignalHelper.addCornerPoint(g11pts, 0, 0.4f);
                ControlPoint v2k = AdSignalHelper.addCornerPoint(g11pts, 1, 0.4f);
                ControlPoint lCurve1k = AdSignalHelper.addCornerPoint(g11pts, 0.33f, 0.4f);
                ControlPoint rCurve1k = AdSignalHelper.addCornerPoint(g11pts, 0.5f, 0.4f);
                ControlPoint rCurve2k = AdSignalHelper.addCornerPoint(g11pts, 0.67f, 0.4f);
                List g11lines = new ArrayList<>();
                List<ControlPoint> horiz7k = new ArrayList<>();
                horiz7k.add(h1k);
                horiz7k.add(h2k);
                AdSignalHelper.addLineSegment(g11lines, p1k, p2k, horiz7k);
                List<ControlPoint> horiz8k = new ArrayList<>();
                horiz8k.add(h3k);
                AdSignalHelper.addLineSegment(g11lines, p3k, p4k, horiz8k);
                List<ControlPoint> vert1k = new ArrayList<>();
                vert1k.add(v1k);
                AdSignalHelper.addLineSegment(g11lines, p1k, p3k, vert1k);
                List<ControlPoint> vert2k = new ArrayList<>();
                vert2k.add(v2k);
                AdSignalHelper.addLineSegment(g11lines, p2k, p4k, vert2k);
                List<ControlPoint> curve1k = new ArrayList<>();
                curve1k.add(lCurve1k);
                curve1k.add(rCurve1k);
                curve1k.add(rCurve2k);
                AdSignalHelper.addCurveSegment(g11lines, v1k, v2k, curve1k);
                List<ControlPoint> circles17 = new ArrayList<>();
                AdSignalHelper.addArcSegment(g11lines, h1k, lCurve1k, circles17);
                List<ControlPoint> circles18 = new ArrayList<>();
                AdSignalHelper.addArcSegment(g11lines, h2k, rCurve2k, circles18);
                List<ControlPoint> circles19 = new ArrayList<>();
                AdSignalHelper.addArcSegment(g11lines, rCurve1k, h3k, circles19);
                List<FreeLineShape> quadsList11 = new ArrayList<>();
                quadsList11.add(new FreeLineShape(p1k, h1k, lCurve1k, v1k));
                quadsList11.add(new FreeLineShape(h1k, h2k, rCurve2k, lCurve1k));
                quadsList11.add(new FreeLineShape(h2k, p2k, v2k, rCurve2k));
                quadsList11.add(new FreeLineShape(v1k, rCurve1k, h3k, p3k));
                quadsList11.add(new FreeLineShape(rCurve1k, v2k, p4k, h3k));
                return new lp(quadsList11, g11pts, g11lines);
            }
            case 12: {
                List<ControlPoint> g12pts = new ArrayList<>();
                ControlPoint p1l = AdSignalHelper.addCornerPoint(g12pts, 0, 0);
                ControlPoint p2l = AdSignalHelper.addCornerPoint(g12pts, 1, 0);
                ControlPoint p3l = AdSignalHelper.addCornerPoint(g12pts, 0, 1);
                ControlPoint p4l = AdSignalHelper.addCornerPoint(g12pts, 1, 1);
                ControlPoint h1l = AdSignalHelper.addCornerPoint(g12pts, 0.33f, 0);
                ControlPoint h2l = AdSignalHelper.addCornerPoint(g12pts, 0.33f, 1);
                ControlPoint v1l = AdSignalHelper.addCornerPoint(g12pts, 0, 0.33f);
                ControlPoint v2l = AdSignalHelper.addCornerPoint(g12pts, 0, 0.67f);
                ControlPoint v3l = AdSignalHelper.addCornerPoint(g12pts, 1, 0.33f);
                ControlPoint lCurve1l = AdSignalHelper.addCornerPoint(g12pts, 0.33f, 0.33f);
                ControlPoint rCurve1l = AdSignalHelper.addCornerPoint(g12pts, 0.33f, 0.67f);
                List g12lines = new ArrayList<>();
                AdSignalHelper.addLineSegment(g12lines, p1l, p3l, uc.c(h1l, g12lines, p1l, p2l, h2l, g12lines, p3l, p4l, v1l, v2l));
                List<ControlPoint> vert3l = new ArrayList<>();
                vert3l.add(v3l);
                AdSignalHelper.addLineSegment(g12lines, p2l, p4l, vert3l);
                List<ControlPoint> curve1l = new ArrayList<>();
                curve1l.add(lCurve1l);
                AdSignalHelper.addCurveSegment(g12lines, v1l, v3l, curve1l);
                List<ControlPoint> curve2l = new ArrayList<>();
                AdSignalHelper.addCurveSegment(g12lines, v2l, rCurve1l, curve2l);
                List<ControlPoint> circles20 = new ArrayList<>();
                circles20.add(lCurve1l);
                circles20.add(rCurve1l);
                AdSignalHelper.addArcSegment(g12lines, h1l, h2l, circles20);
                List<FreeLineShape> quadsList12 = new ArrayList<>();
                quadsList12.add(new FreeLineShape(p1l, h1l, lCurve1l, v1l));
                quadsList12.add(new FreeLineShape(h1l, p2l, v3l, lCurve1l));
                quadsList12.add(new FreeLineShape(v1l, lCurve1l, rCurve1l, v2l));
                quadsList12.add(new FreeLineShape(v2l, rCurve1l, h2l, p3l));
                quadsList12.add(new FreeLineShape(lCurve1l, v3l, p4l, h2l));
                return new lp(quadsList12, g12pts, g12lines);
            }
            case 13: {
                List<ControlPoint> g13pts = new ArrayList<>();
                ControlPoint p1m = AdSignalHelper.addCornerPoint(g13pts, 0, 0);
                ControlPoint p2m = AdSignalHelper.addCornerPoint(g13pts, 1, 0);
                ControlPoint p3m = AdSignalHelper.addCornerPoint(g13pts, 0, 1);
                ControlPoint p4m = AdSignalHelper.addCornerPoint(g13pts, 1, 1);
                ControlPoint h1m = AdSignalHelper.addCornerPoint(g13pts, 0.67f, 0);
                ControlPoint h2m = AdSignalHelper.addCornerPoint(g13pts, 0.67f, 1);
                ControlPoint v1m = AdSignalHelper.addCornerPoint(g13pts, 0, 0.33f);
                ControlPoint v2m = AdSignalHelper.addCornerPoint(g13pts, 1, 0.33f);
                ControlPoint v3m = AdSignalHelper.addCornerPoint(g13pts, 1, 0.67f);
                ControlPoint lCurve1m = AdSignalHelper.addCornerPoint(g13pts, 0.67f, 0.33f);
                ControlPoint rCurve1m = AdSignalHelper.addCornerPoint(g13pts, 0.67f, 0.67f);
                List g13lines = new ArrayList<>();
                AdSignalHelper.addLineSegment(g13lines, p1m, p3m, PathCurves.addTopAndBottomEdges(h1m, g13lines, p1m, p2m, h2m, g13lines, p3m, p4m, v1m));
                List<ControlPoint> vert4m = new ArrayList<>();
                vert4m.add(v2m);
                vert4m.add(v3m);
                AdSignalHelper.addLineSegment(g13lines, p2m, p4m, vert4m);
                List<ControlPoint> curve1m = new ArrayList<>();
                curve1m.add(lCurve1m);
                AdSignalHelper.addCurveSegment(g13lines, v1m, v2m, curve1m);
                List<ControlPoint> curve2m = new ArrayList<>();
                AdSignalHelper.addCurveSegment(g13lines, rCurve1m, v3m, curve2m);
                List<ControlPoint> circles21 = new ArrayList<>();
                circles21.add(lCurve1m);
                circles21.add(rCurve1m);
                AdSignalHelper.addArcSegment(g13lines, h1m, h2m, circles21);
                List<FreeLineShape> quadsList13 = new ArrayList<>();
                quadsList13.add(new FreeLineShape(p1m, h1m, lCurve1m, v1m));
                quadsList13.add(new FreeLineShape(h1m, p2m, v2m, lCurve1m));
                quadsList13.add(new FreeLineShape(v1m, lCurve1m, h2m, p3m));
                quadsList13.add(new FreeLineShape(lCurve1m, v2m, v3m, rCurve1m));
                quadsList13.add(new FreeLineShape(rCurve1m, v3m, p4m, h2m));
                return new lp(quadsList13, g13pts, g13lines);
            }
            case 14: {
                List<ControlPoint> g14pts = new ArrayList<>();
                ControlPoint p1n = AdSignalHelper.addCornerPoint(g14pts, 0, 0);
                ControlPoint p2n = AdSignalHelper.addCornerPoint(g14pts, 1, 0);
                ControlPoint p3n = AdSignalHelper.addCornerPoint(g14pts, 0, 1);
                ControlPoint p4n = AdSignalHelper.addCornerPoint(g14pts, 1, 1);
                ControlPoint h1n = AdSignalHelper.addCornerPoint(g14pts, 0.33f, 0);
                ControlPoint h2n = AdSignalHelper.addCornerPoint(g14pts, 0.33f, 1);
                ControlPoint v1n = AdSignalHelper.addCornerPoint(g14pts, 0, 0.33f);
                ControlPoint v2n = AdSignalHelper.addCornerPoint(g14pts, 0, 0.67f);
                ControlPoint v3n = AdSignalHelper.addCornerPoint(g14pts, 1, 0.67f);
                ControlPoint lCurve1n = AdSignalHelper.addCornerPoint(g14pts, 0.33f, 0.33f);
                ControlPoint rCurve1n = AdSignalHelper.addCornerPoint(g14pts, 0.33f, 0.67f);
                List g14lines = new ArrayList<>();
                AdSignalHelper.addLineSegment(g14lines, p1n, p3n, uc.c(h1n, g14lines, p1n, p2n, h2n, g14lines, p3n, p4n, v1n, v2n));
                List<ControlPoint> vert5n = new ArrayList<>();
                vert5n.add(v3n);
                AdSignalHelper.addLineSegment(g14lines, p2n, p4n, vert5n);
                List<ControlPoint> curve1n = new ArrayList<>();
                AdSignalHelper.addCurveSegment(g14lines, v1n, lCurve1n, curve1n);
                List<ControlPoint> curve2n = new ArrayList<>();
                curve2n.add(rCurve1n);
                AdSignalHelper.addCurveSegment(g14lines, v2n, v3n, curve2n);
                List<ControlPoint> circles22 = new ArrayList<>();
                circles22.add(lCurve1n);
                circles22.add(rCurve1n);
                AdSignalHelper.addArcSegment(g14lines, h1n, h2n, circles22);
                List<FreeLineShape> quadsList14 = new ArrayList<>();
                AdSignalHelper.addQuad(quadsList14, p1n, h1n, lCurve1n, v1n);
                AdSignalHelper.addQuad(quadsList14, v1n, lCurve1n, rCurve1n, v2n);
                AdSignalHelper.addQuad(quadsList14, h1n, p2n, v3n, rCurve1n);
                AdSignalHelper.addQuad(quadsList14, v2n, rCurve1n, h2n, p3n);
                AdSignalHelper.addQuad(quadsList14, rCurve1n, v3n, p4n, h2n);
                return new lp(quadsList14, g14pts, g14lines);
            }
            case 15: {
                List<ControlPoint> g15pts = new ArrayList<>();
                ControlPoint p1o = AdSignalHelper.addCornerPoint(g15pts, 0, 0);
                ControlPoint p2o = AdSignalHelper.addCornerPoint(g15pts, 1, 0);
                ControlPoint p3o = AdSignalHelper.addCornerPoint(g15pts, 0, 1);
                ControlPoint p4o = AdSignalHelper.addCornerPoint(g15pts, 1, 1);
                ControlPoint h1o = AdSignalHelper.addCornerPoint(g15pts, 0.67f, 0);
                ControlPoint h2o = AdSignalHelper.addCornerPoint(g15pts, 0.67f, 1);
                ControlPoint v1o = AdSignalHelper.addCornerPoint(g15pts, 0, 0.67f);
                ControlPoint v2o = AdSignalHelper.addCornerPoint(g15pts, 1, 0.33f);
                ControlPoint v3o = AdSignalHelper.addCornerPoint(g15pts, 1, 0.67f);
                ControlPoint lCurve1o = AdSignalHelper.addCornerPoint(g15pts, 0.67f, 0.33f);
                ControlPoint rCurve1o = AdSignalHelper.addCornerPoint(g15pts, 0.67f, 0.67f);
                List g15lines = new ArrayList<>();
                AdSignalHelper.addLineSegment(g15lines, p1o, p3o, PathCurves.addTopAndBottomEdges(h1o, g15lines, p1o, p2o, h2o, g15lines, p3o, p4o, v1o));
                List<ControlPoint> vert6o = new ArrayList<>();
                vert6o.add(v2o);
                vert6o.add(v3o);
                AdSignalHelper.addLineSegment(g15lines, p2o, p4o, vert6o);
                List<ControlPoint> curve1o = new ArrayList<>();
                AdSignalHelper.addCurveSegment(g15lines, lCurve1o, v2o, curve1o);
                List<ControlPoint> curve2o = new ArrayList<>();
                curve2o.add(rCurve1o);
                AdSignalHelper.addCurveSegment(g15lines, v1o, v3o, curve2o);
                List<ControlPoint> circles23 = new ArrayList<>();
                circles23.add(lCurve1o);
                circles23.add(rCurve1o);
                AdSignalHelper.addArcSegment(g15lines, h1o, h2o, circles23);
                List<FreeLineShape> quadsList15 = new ArrayList<>();
                AdSignalHelper.addQuad(quadsList15, p1o, h1o, rCurve1o, v1o);
                AdSignalHelper.addQuad(quadsList15, h1o, p2o, v2o, lCurve1o);
                AdSignalHelper.addQuad(quadsList15, lCurve1o, v2o, v3o, rCurve1o);
                AdSignalHelper.addQuad(quadsList15, v1o, rCurve1o, h2o, p3o);
                AdSignalHelper.addQuad(quadsList15, rCurve1o, v3o, p4o, h2o);
                return new lp(quadsList15, g15pts, g15lines);
            }
            case 16: {
                List<ControlPoint> g16pts = new ArrayList<>();
                ControlPoint p1p = AdSignalHelper.addCornerPoint(g16pts, 0, 0);
                ControlPoint p2p = AdSignalHelper.addCornerPoint(g16pts, 1, 0);
                ControlPoint p3p = AdSignalHelper.addCornerPoint(g16pts, 0, 1);
                ControlPoint p4p = AdSignalHelper.addCornerPoint(g16pts, 1, 1);
                ControlPoint h1p = AdSignalHelper.addCornerPoint(g16pts, 0.33f, 0);
                ControlPoint h2p = AdSignalHelper.addCornerPoint(g16pts, 0.67f, 0);
                ControlPoint h3p = AdSignalHelper.addCornerPoint(g16pts, 0.33f, 1);
                ControlPoint v1p = AdSignalHelper.addCornerPoint(g16pts, 0, 0.33f);
                ControlPoint v2p = AdSignalHelper.addCornerPoint(g16pts, 1, 0.33f);
                ControlPoint lCurve1p = AdSignalHelper.addCornerPoint(g16pts, 0.33f, 0.33f);
                ControlPoint rCurve1p = AdSignalHelper.addCornerPoint(g16pts, 0.67f, 0.33f);
                List g16lines = new ArrayList<>();
                List<ControlPoint> horiz13p = new ArrayList<>();
                horiz13p.add(h1p);
                horiz13p.add(h2p);
                AdSignalHelper.addLineSegment(g16lines, p1p, p2p, horiz13p);
                List<ControlPoint> horiz14p = new ArrayList<>();
                horiz14p.add(h3p);
                AdSignalHelper.addLineSegment(g16lines, p3p, p4p, horiz14p);
                List<ControlPoint> vert7p = new ArrayList<>();
                vert7p.add(v1p);
                AdSignalHelper.addLineSegment(g16lines, p1p, p3p, vert7p);
                List<ControlPoint> vert8p = new ArrayList<>();
                vert8p.add(v2p);
                AdSignalHelper.addLineSegment(g16lines, p2p, p4p, vert8p);
                List<ControlPoint> curve1p = new ArrayList<>();
                curve1p.add(lCurve1p);
                curve1p.add(rCurve1p);
                AdSignalHelper.addCurveSegment(g16lines, v1p, v2p, curve1p);
                List<ControlPoint> circles24 = new ArrayList<>();
                circles24.add(lCurve1p);
                AdSignalHelper.addArcSegment(g16lines, h1p, h3p, circles24);
                AdSignalHelper.addArcSegment(g16lines, h2p, rCurve1p, new ArrayList<>());
                List<FreeLineShape> quadsList16 = new ArrayList<>();
                AdSignalHelper.addQuad(quadsList16, p1p, h1p, lCurve1p, v1p);
                AdSignalHelper.addQuad(quadsList16, h1p, h2p, rCurve1p, lCurve1p);
                AdSignalHelper.addQuad(quadsList16, h2p, p2p, v2p, rCurve1p);
                AdSignalHelper.addQuad(quadsList16, v1p, lCurve1p, h3p, p3p);
                AdSignalHelper.addQuad(quadsList16, lCurve1p, v2p, p4p, h3p);
                return new lp(quadsList16, g16pts, g16lines);
            }
            case 17: {
                List<ControlPoint> g17pts = new ArrayList<>();
                ControlPoint p1r = AdSignalHelper.addCornerPoint(g17pts, 0, 0);
                ControlPoint p2r = AdSignalHelper.addCornerPoint(g17pts, 1, 0);
                ControlPoint p3r = AdSignalHelper.addCornerPoint(g17pts, 0, 1);
                ControlPoint p4r = AdSignalHelper.addCornerPoint(g17pts, 1, 1);
                ControlPoint h1r = AdSignalHelper.addCornerPoint(g17pts, 0.33f, 0);
                ControlPoint h2r = AdSignalHelper.addCornerPoint(g17pts, 0.67f, 0);
                ControlPoint h3r = AdSignalHelper.addCornerPoint(g17pts, 0.67f, 1);
                ControlPoint v1r = AdSignalHelper.addCornerPoint(g17pts, 0, 0.33f);
                ControlPoint v2r = AdSignalHelper.addCornerPoint(g17pts, 1, 0.33f);
                ControlPoint lCurve1r = AdSignalHelper.addCornerPoint(g17pts, 0.33f, 0.33f);
                ControlPoint rCurve1r = AdSignalHelper.addCornerPoint(g17pts, 0.67f, 0.33f);
                List g17lines = new ArrayList<>();
                List<ControlPoint> horiz15r = new ArrayList<>();
                horiz15r.add(h1r);
                horiz15r.add(h2r);
                AdSignalHelper.addLineSegment(g17lines, p1r, p2r, horiz15r);
                List<ControlPoint> horiz16r = new ArrayList<>();
                horiz16r.add(h3r);
                AdSignalHelper.addLineSegment(g17lines, p3r, p4r, horiz16r);
                List<ControlPoint> vert9r = new ArrayList<>();
                vert9r.add(v1r);
                AdSignalHelper.addLineSegment(g17lines, p1r, p3r, vert9r);
                List<ControlPoint> vert10r = new ArrayList<>();
                vert10r.add(v2r);
                AdSignalHelper.addLineSegment(g17lines, p2r, p4r, vert10r);
                List<ControlPoint> curve1r = new ArrayList<>();
                curve1r.add(lCurve1r);
                curve1r.add(rCurve1r);
                AdSignalHelper.addCurveSegment(g17lines, v1r, v2r, curve1r);
                List<ControlPoint> circles25 = new ArrayList<>();
                AdSignalHelper.addArcSegment(g17lines, h1r, lCurve1r, circles25);
                List<ControlPoint> circles26 = new ArrayList<>();
                circles26.add(rCurve1r);
                AdSignalHelper.addArcSegment(g17lines, h2r, h3r, circles26);
                List<FreeLineShape> quadsList17 = new ArrayList<>();
                AdSignalHelper.addQuad(quadsList17, p1r, h1r, lCurve1r, v1r);
                AdSignalHelper.addQuad(quadsList17, h1r, h2r, rCurve1r, lCurve1r);
                AdSignalHelper.addQuad(quadsList17, h2r, p2r, v2r, rCurve1r);
                AdSignalHelper.addQuad(quadsList17, v1r, rCurve1r, h3r, p3r);
                AdSignalHelper.addQuad(quadsList17, rCurve1r, v2r, p4r, h3r);
                return new lp(quadsList17, g17pts, g17lines);
            }
            case 18: {
                List<ControlPoint> g18pts = new ArrayList<>();
                ControlPoint p1s = AdSignalHelper.addCornerPoint(g18pts, 0, 0);
                ControlPoint p2s = AdSignalHelper.addCornerPoint(g18pts, 1, 0);
                ControlPoint p3s = AdSignalHelper.addCornerPoint(g18pts, 0, 1);
                ControlPoint p4s = AdSignalHelper.addCornerPoint(g18pts, 1, 1);
                ControlPoint h1s = AdSignalHelper.addCornerPoint(g18pts, 0.33f, 0);
                ControlPoint h2s = AdSignalHelper.addCornerPoint(g18pts, 0.33f, 1);
                ControlPoint h3s = AdSignalHelper.addCornerPoint(g18pts, 0.67f, 1);
                ControlPoint v1s = AdSignalHelper.addCornerPoint(g18pts, 0, 0.67f);
                ControlPoint v2s = AdSignalHelper.addCornerPoint(g18pts, 1, 0.67f);
                ControlPoint lCurve1s = AdSignalHelper.addCornerPoint(g18pts, 0.33f, 0.67f);
                ControlPoint rCurve1s = AdSignalHelper.addCornerPoint(g18pts, 0.67f, 0.67f);
                List g18lines = new ArrayList<>();
                AdSignalHelper.addLineSegment(g18lines, p3s, p4s, p0_2.g(h1s, g18lines, p1s, p2s, h2s, h3s));
                List<ControlPoint> vert11s = new ArrayList<>();
                vert11s.add(v1s);
                AdSignalHelper.addLineSegment(g18lines, p1s, p3s, vert11s);
                List<ControlPoint> vert12s = new ArrayList<>();
                vert12s.add(v2s);
                AdSignalHelper.addLineSegment(g18lines, p2s, p4s, vert12s);
                List<ControlPoint> curve1s = new ArrayList<>();
                curve1s.add(lCurve1s);
                curve1s.add(rCurve1s);
                AdSignalHelper.addCurveSegment(g18lines, v1s, v2s, curve1s);
                List<ControlPoint> circles28 = new ArrayList<>();
                circles28.add(lCurve1s);
                AdSignalHelper.addArcSegment(g18lines, h1s, h2s, circles28);
                List<ControlPoint> circles29 = new ArrayList<>();
                AdSignalHelper.addArcSegment(g18lines, rCurve1s, h3s, circles29);
                List<FreeLineShape> quadsList18 = new ArrayList<>();
                AdSignalHelper.addQuad(quadsList18, p1s, h1s, lCurve1s, v1s);
                AdSignalHelper.addQuad(quadsList18, h1s, p2s, v2s, lCurve1s);
                AdSignalHelper.addQuad(quadsList18, v1s, lCurve1s, h2s, p3s);
                AdSignalHelper.addQuad(quadsList18, lCurve1s, rCurve1s, h3s, h2s);
                AdSignalHelper.addQuad(quadsList18, rCurve1s, v2s, p4s, h3s);
                return new lp(quadsList18, g18pts, g18lines);
            }
            case 19: {
                List<ControlPoint> g19pts = new ArrayList<>();
                ControlPoint p1t = AdSignalHelper.addCornerPoint(g19pts, 0, 0);
                ControlPoint p2t = AdSignalHelper.addCornerPoint(g19pts, 1, 0);
                ControlPoint p3t = AdSignalHelper.addCornerPoint(g19pts, 0, 1);
                ControlPoint p4t = AdSignalHelper.addCornerPoint(g19pts, 1, 1);
                ControlPoint h1t = AdSignalHelper.addCornerPoint(g19pts, 0.67f, 0);
                ControlPoint h2t = AdSignalHelper.addCornerPoint(g19pts, 0.33f, 1);
                ControlPoint h3t = AdSignalHelper.addCornerPoint(g19pts, 0.67f, 1);
                ControlPoint v1t = AdSignalHelper.addCornerPoint(g19pts, 0, 0.67f);
                ControlPoint v2t = AdSignalHelper.addCornerPoint(g19pts, 1, 0.67f);
                ControlPoint lCurve1t = AdSignalHelper.addCornerPoint(g19pts, 0.33f, 0.67f);
                ControlPoint rCurve1t = AdSignalHelper.addCornerPoint(g19pts, 0.67f, 0.67f);
                List g19lines = new ArrayList<>();
                AdSignalHelper.addLineSegment(g19lines, p3t, p4t, p0_2.g(h1t, g19lines, p1t, p2t, h2t, h3t));
                List<ControlPoint> vert13t = new ArrayList<>();
                vert13t.add(v1t);
                AdSignalHelper.addLineSegment(g19lines, p1t, p3t, vert13t);
                List<ControlPoint> vert14t = new ArrayList<>();
                vert14t.add(v2t);
                AdSignalHelper.addLineSegment(g19lines, p2t, p4t, vert14t);
                List<ControlPoint> curve1t = new ArrayList<>();
                curve1t.add(lCurve1t);
                curve1t.add(rCurve1t);
                AdSignalHelper.addCurveSegment(g19lines, v1t, v2t, curve1t);
                List<ControlPoint> circles30 = new ArrayList<>();
                AdSignalHelper.addArcSegment(g19lines, lCurve1t, h2t, circles30);
                List<ControlPoint> circles31 = new ArrayList<>();
                circles31.add(rCurve1t);
                AdSignalHelper.addArcSegment(g19lines, h1t, h3t, circles31);
                List<FreeLineShape> quadsList19 = new ArrayList<>();
                AdSignalHelper.addQuad(quadsList19, p1t, h1t, rCurve1t, v1t);
                AdSignalHelper.addQuad(quadsList19, h1t, p2t, v2t, rCurve1t);
                AdSignalHelper.addQuad(quadsList19, v1t, lCurve1t, h2t, p3t);
                AdSignalHelper.addQuad(quadsList19, lCurve1t, rCurve1t, h3t, h2t);
                AdSignalHelper.addQuad(quadsList19, rCurve1t, v2t, p4t, h3t);
                return new lp(quadsList19, g19pts, g19lines);
            }
            case 20: {
                List<ControlPoint> g20pts = new ArrayList<>();
                ControlPoint p1u = AdSignalHelper.addCornerPoint(g20pts, 0, 0);
                ControlPoint p2u = AdSignalHelper.addCornerPoint(g20pts, 1, 0);
                ControlPoint p3u = AdSignalHelper.addCornerPoint(g20pts, 0, 1);
                ControlPoint p4u = AdSignalHelper.addCornerPoint(g20pts, 1, 1);
                ControlPoint h1u = AdSignalHelper.addCornerPoint(g20pts, 0.67f, 0);
                ControlPoint h2u = AdSignalHelper.addCornerPoint(g20pts, 0.33f, 1);
                ControlPoint v1u = AdSignalHelper.addCornerPoint(g20pts, 0, 0.5f);
                ControlPoint v2u = AdSignalHelper.addCornerPoint(g20pts, 1, 0.25f);
                ControlPoint v3u = AdSignalHelper.addCornerPoint(g20pts, 1, 0.5f);
                ControlPoint lCurve1u = AdSignalHelper.addCornerPoint(g20pts, 0.67f, 0.25f);
                ControlPoint rCurve1u = AdSignalHelper.addCornerPoint(g20pts, 0.33f, 0.5f);
                ControlPoint rCurve2u = AdSignalHelper.addCornerPoint(g20pts, 0.67f, 0.5f);
                List g20lines = new ArrayList<>();
                AdSignalHelper.addLineSegment(g20lines, p1u, p3u, PathCurves.addTopAndBottomEdges(h1u, g20lines, p1u, p2u, h2u, g20lines, p3u, p4u, v1u));
                List<ControlPoint> vert15u = new ArrayList<>();
                vert15u.add(v2u);
                vert15u.add(v3u);
                AdSignalHelper.addLineSegment(g20lines, p2u, p4u, vert15u);
                AdSignalHelper.addCurveSegment(g20lines, lCurve1u, v2u, new ArrayList<>());
                List<ControlPoint> curve2u = new ArrayList<>();
                curve2u.add(rCurve1u);
                curve2u.add(rCurve2u);
                AdSignalHelper.addCurveSegment(g20lines, v1u, v3u, curve2u);
                List<ControlPoint> circles32 = new ArrayList<>();
                AdSignalHelper.addArcSegment(g20lines, rCurve1u, h2u, circles32);
                List<ControlPoint> circles33 = new ArrayList<>();
                circles33.add(lCurve1u);
                AdSignalHelper.addArcSegment(g20lines, h1u, rCurve2u, circles33);
                List<FreeLineShape> quadsList20 = new ArrayList<>();
                AdSignalHelper.addQuad(quadsList20, p1u, h1u, rCurve2u, v1u);
                AdSignalHelper.addQuad(quadsList20, h1u, p2u, v2u, lCurve1u);
                AdSignalHelper.addQuad(quadsList20, lCurve1u, v2u, v3u, rCurve2u);
                AdSignalHelper.addQuad(quadsList20, v1u, rCurve1u, h2u, p3u);
                AdSignalHelper.addQuad(quadsList20, rCurve1u, v3u, p4u, h2u);
                return new lp(quadsList20, g20pts, g20lines);
            }
            case 21: {
                List<ControlPoint> g21pts = new ArrayList<>();
                ControlPoint p1v = AdSignalHelper.addCornerPoint(g21pts, 0, 0);
                ControlPoint p2v = AdSignalHelper.addCornerPoint(g21pts, 1, 0);
                ControlPoint p3v = AdSignalHelper.addCornerPoint(g21pts, 0, 1);
                ControlPoint p4v = AdSignalHelper.addCornerPoint(g21pts, 1, 1);
                ControlPoint h1v = AdSignalHelper.addCornerPoint(g21pts, 0.33f, 0);
                ControlPoint h2v = AdSignalHelper.addCornerPoint(g21pts, 0.67f, 1);
                ControlPoint v1v = AdSignalHelper.addCornerPoint(g21pts, 0, 0.25f);
                ControlPoint v2v = AdSignalHelper.addCornerPoint(g21pts, 0, 0.5f);
                ControlPoint v3v = AdSignalHelper.addCornerPoint(g21pts, 1, 0.5f);
                ControlPoint lCurve1v = AdSignalHelper.addCornerPoint(g21pts, 0.33f, 0.25f);
                ControlPoint rCurve1v = AdSignalHelper.addCornerPoint(g21pts, 0.33f, 0.5f);
                ControlPoint rCurve2v = AdSignalHelper.addCornerPoint(g21pts, 0.67f, 0.5f);
                List g21lines = new ArrayList<>();
                AdSignalHelper.addLineSegment(g21lines, p1v, p3v, uc.c(h1v, g21lines, p1v, p2v, h2v, g21lines, p3v, p4v, v1v, v2v));
                List<ControlPoint> vert16v = new ArrayList<>();
                vert16v.add(v3v);
                AdSignalHelper.addLineSegment(g21lines, p2v, p4v, vert16v);
                List<ControlPoint> curve1v = new ArrayList<>();
                AdSignalHelper.addCurveSegment(g21lines, v1v, lCurve1v, curve1v);
                List<ControlPoint> curve2v = new ArrayList<>();
                curve2v.add(rCurve1v);
                curve2v.add(rCurve2v);
                AdSignalHelper.addCurveSegment(g21lines, v2v, v3v, curve2v);
                List<ControlPoint> circles34 = new ArrayList<>();
                circles34.add(lCurve1v);
                AdSignalHelper.addArcSegment(g21lines, h1v, rCurve1v, circles34);
                List<ControlPoint> circles35 = new ArrayList<>();
                AdSignalHelper.addArcSegment(g21lines, rCurve2v, h2v, circles35);
                List<FreeLineShape> quadsList21 = new ArrayList<>();
                AdSignalHelper.addQuad(quadsList21, p1v, h1v, lCurve1v, v1v);
                AdSignalHelper.addQuad(quadsList21, v1v, lCurve1v, rCurve1v, v2v);
                AdSignalHelper.addQuad(quadsList21, h1v, p2v, v3v, rCurve1v);
                AdSignalHelper.addQuad(quadsList21, v2v, rCurve2v, h2v, p3v);
                AdSignalHelper.addQuad(quadsList21, rCurve2v, v3v, p4v, h2v);
                return new lp(quadsList21, g21pts, g21lines);
            }
            case 22: {
                List<ControlPoint> g22pts = new ArrayList<>();
                ControlPoint p1w = AdSignalHelper.addCornerPoint(g22pts, 0, 0);
                ControlPoint p2w = AdSignalHelper.addCornerPoint(g22pts, 1, 0);
                ControlPoint p3w = AdSignalHelper.addCornerPoint(g22pts, 0, 1);
                ControlPoint p4w = AdSignalHelper.addCornerPoint(g22pts, 1, 1);
                ControlPoint h1w = AdSignalHelper.addCornerPoint(g22pts, 0.33f, 0);
                ControlPoint h2w = AdSignalHelper.addCornerPoint(g22pts, 0.67f, 1);
                ControlPoint v1w = AdSignalHelper.addCornerPoint(g22pts, 0, 0.5f);
                ControlPoint v2w = AdSignalHelper.addCornerPoint(g22pts, 1, 0.5f);
                ControlPoint v3w = AdSignalHelper.addCornerPoint(g22pts, 1, 0.75f);
                ControlPoint lCurve1w = AdSignalHelper.addCornerPoint(g22pts, 0.33f, 0.5f);
                ControlPoint rCurve1w = AdSignalHelper.addCornerPoint(g22pts, 0.67f, 0.5f);
                ControlPoint rCurve2w = AdSignalHelper.addCornerPoint(g22pts, 0.67f, 0.75f);
                List g22lines = new ArrayList<>();
                AdSignalHelper.addCurveSegment(g22lines, v1w, v2w,
                        CurveMath.addSideEdges(g22lines, p1w, p3w, PathCurves.addTopAndBottomEdges(h1w, g22lines, p1w, p2w, h2w, g22lines, p3w, p4w, v1w), v2w, v3w, g22lines,
                        p2w, p4w, lCurve1w, rCurve1w));
                AdSignalHelper.addCurveSegment(g22lines, rCurve2w, v3w, new ArrayList<>());
                AdSignalHelper.addArcSegment(g22lines, h1w, lCurve1w, new ArrayList<>());
                List<ControlPoint> circles36 = new ArrayList<>();
                circles36.add(rCurve2w);
                AdSignalHelper.addArcSegment(g22lines, rCurve1w, h2w, circles36);
                List<FreeLineShape> quadsList22 = new ArrayList<>();
                AdSignalHelper.addQuad(quadsList22, p1w, h1w, lCurve1w, v1w);
                AdSignalHelper.addQuad(quadsList22, h1w, p2w, v2w, lCurve1w);
                AdSignalHelper.addQuad(quadsList22, v1w, rCurve1w, h2w, p3w);
                AdSignalHelper.addQuad(quadsList22, rCurve1w, v2w, v3w, rCurve2w);
                AdSignalHelper.addQuad(quadsList22, rCurve2w, v3w, p4w, h2w);
                return new lp(quadsList22, g22pts, g22lines);
            }
            case 23: {
                List<ControlPoint> g23pts = new ArrayList<>();
                ControlPoint p1x = AdSignalHelper.addCornerPoint(g23pts, 0, 0);
                ControlPoint p2x = AdSignalHelper.addCornerPoint(g23pts, 1, 0);
                ControlPoint p3x = AdSignalHelper.addCornerPoint(g23pts, 0, 1);
                ControlPoint p4x = AdSignalHelper.addCornerPoint(g23pts, 1, 1);
                ControlPoint h1x = AdSignalHelper.addCornerPoint(g23pts, 0.67f, 0);
                ControlPoint h2x = AdSignalHelper.addCornerPoint(g23pts, 0.33f, 1);
                ControlPoint v1x = AdSignalHelper.addCornerPoint(g23pts, 0, 0.5f);
                ControlPoint v2x = AdSignalHelper.addCornerPoint(g23pts, 0, 0.75f);
                ControlPoint v3x = AdSignalHelper.addCornerPoint(g23pts, 1, 0.5f);
                ControlPoint lCurve1x = AdSignalHelper.addCornerPoint(g23pts, 0.33f, 0.5f);
                ControlPoint rCurve1x = AdSignalHelper.addCornerPoint(g23pts, 0.67f, 0.5f);
                ControlPoint rCurve2x = AdSignalHelper.addCornerPoint(g23pts, 0.33f, 0.75f);
                List g23lines = new ArrayList<>();
                AdSignalHelper.addLineSegment(g23lines, p1x, p3x, uc.c(h1x, g23lines, p1x, p2x, h2x, g23lines, p3x, p4x, v1x, v2x));
                List<ControlPoint> vert17x = new ArrayList<>();
                vert17x.add(v3x);
                AdSignalHelper.addLineSegment(g23lines, p2x, p4x, vert17x);
                List<ControlPoint> curve1x = new ArrayList<>();
                curve1x.add(lCurve1x);
                curve1x.add(rCurve1x);
                AdSignalHelper.addCurveSegment(g23lines, v1x, v3x, curve1x);
                List<ControlPoint> curve2x = new ArrayList<>();
                AdSignalHelper.addCurveSegment(g23lines, v2x, rCurve2x, curve2x);
                AdSignalHelper.addArcSegment(g23lines, h1x, rCurve1x, new ArrayList<>());
                List<ControlPoint> circles37 = new ArrayList<>();
                circles37.add(rCurve2x);
                AdSignalHelper.addArcSegment(g23lines, lCurve1x, h2x, circles37);
                List<FreeLineShape> quadsList23 = new ArrayList<>();
                AdSignalHelper.addQuad(quadsList23, p1x, h1x, rCurve1x, v1x);
                AdSignalHelper.addQuad(quadsList23, h1x, p2x, v3x, rCurve1x);
                AdSignalHelper.addQuad(quadsList23, v1x, lCurve1x, rCurve2x, v2x);
                AdSignalHelper.addQuad(quadsList23, v2x, rCurve2x, h2x, p3x);
                AdSignalHelper.addQuad(quadsList23, lCurve1x, v3x, p4x, h2x);
                return new lp(quadsList23, g23pts, g23lines);
            }
            case 24: return createMeshA2();
            case 25: return createMeshB2();
            case 26: return createMeshA();
            case 27: return createMeshB();
            case 28: return createMeshC();
            case 29: return createGridShapeA();
            case 30: return createGridShapeC();
            case 31: return createGridShapeE();
            default: return createGridMesh();
        }
    }



    public static PatchMesh buildShape(int shapeIndex) {
        switch (shapeIndex) {
            case 0 ->  { return createPatternOne();     }
            case 20 -> { return createGridShapeA2(); }
            case 21 -> { return createGridShapeB2(); }
            case 22 -> { return createGridShapeC2(); }
            case 23 -> { return createGridShapeD2(); }
            case 24 -> { return createGridShapeE2(); }
            case 29 -> { return createGridShapeB(); }
            case 30 -> { return createGridShapeD(); }
            case 31 -> { return createGridShapeF(); }
            case 32 -> { return createGridShapeG(); }

            case 1  -> { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.addPoint(ps, 1, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.addPoint(ps, 1, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.addPoint(ps, 1, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.addPoint(ps, 1, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.addPoint(ps, 2, 0.40f, 0.0f);
                         FreePointGridPoint p5 = e0_2.addPoint(ps, 2, 0.33f, 1.0f);
                         FreePointGridPoint p6 = e0_2.addPoint(ps, 2, 0.66f, 1.0f);
                         FreePointGridPoint p7  = e0_2.addPoint(ps, 3, 0.00f, 0.250f);
                         FreePointGridPoint p8  = e0_2.addPoint(ps, 3, 0.00f, 0.500f);
                         FreePointGridPoint p9  = e0_2.addPoint(ps, 3, 0.00f, 0.750f);
                         FreePointGridPoint p10 = e0_2.addPoint(ps, 3, 1.00f, 0.375f);
                         FreePointGridPoint p11 = e0_2.addPoint(ps, 3, 1.00f, 0.750f);
                         FreePointGridPoint p12 = e0_2.addPoint(ps, 4, 0.40f, 0.250f);
                         FreePointGridPoint p13 = e0_2.addPoint(ps, 4, 0.40f, 0.375f);
                         FreePointGridPoint p14 = e0_2.addPoint(ps, 4, 0.40f, 0.500f);
                         FreePointGridPoint p15 = e0_2.addPoint(ps, 4, 0.33f, 0.750f);
                         FreePointGridPoint p16 = e0_2.addPoint(ps, 4, 0.40f, 0.750f);
                         FreePointGridPoint p17 = e0_2.addPoint(ps, 4, 0.66f, 0.750f);
                         e0_2.addCell(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p7, p12, p13, p14, p8});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p8, p14, p16, p15, p9});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p4, p1, p10, p13, p12});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p13, p10, p11, p17, p16, p14});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p9, p15, p5, p2});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p15, p16, p17, p6, p5});
                         // In every case the last cell, the one holding corner p3 at (1,1), goes
                         // here instead of through e0_2.addCell. The 8 equals the number of cells in
                         // each case: seven before this call and this one.
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p17, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            case 2 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.addPoint(ps, 1, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.addPoint(ps, 1, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.addPoint(ps, 1, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.addPoint(ps, 1, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.addPoint(ps, 2, 0.33f, 0.0f);
                         FreePointGridPoint p5 = e0_2.addPoint(ps, 2, 0.66f, 0.0f);
                         FreePointGridPoint p6 = e0_2.addPoint(ps, 2, 0.60f, 1.0f);
                         FreePointGridPoint p7  = e0_2.addPoint(ps, 3, 0.00f, 0.250f);
                         FreePointGridPoint p8  = e0_2.addPoint(ps, 3, 0.00f, 0.625f);
                         FreePointGridPoint p9  = e0_2.addPoint(ps, 3, 1.00f, 0.25f);
                         FreePointGridPoint p10 = e0_2.addPoint(ps, 3, 1.00f, 0.500f);
                         FreePointGridPoint p11 = e0_2.addPoint(ps, 3, 1.00f, 0.750f);
                         FreePointGridPoint p12 = e0_2.addPoint(ps, 4, 0.33f, 0.250f);
                         FreePointGridPoint p13 = e0_2.addPoint(ps, 4, 0.60f, 0.250f);
                         FreePointGridPoint p14 = e0_2.addPoint(ps, 4, 0.66f, 0.250f);
                         FreePointGridPoint p15 = e0_2.addPoint(ps, 4, 0.60f, 0.500f);
                         FreePointGridPoint p16 = e0_2.addPoint(ps, 4, 0.60f, 0.625f);
                         FreePointGridPoint p17 = e0_2.addPoint(ps, 4, 0.60f, 0.750f);
                         e0_2.addCell(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p4, p5, p14, p13, p12});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p5, p1, p9, p14});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p7, p12, p13, p15, p16, p8});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p8, p16, p17, p6, p2});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p13, p14, p9, p10, p15});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p15, p10, p11, p17, p16});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p17, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            case 3 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.addPoint(ps, 1, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.addPoint(ps, 1, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.addPoint(ps, 1, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.addPoint(ps, 1, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.addPoint(ps, 2, 0.33f, 0.0f);
                         FreePointGridPoint p5 = e0_2.addPoint(ps, 2, 0.66f, 0.0f);
                         FreePointGridPoint p6 = e0_2.addPoint(ps, 2, 0.40f, 1.0f);
                         FreePointGridPoint p7  = e0_2.addPoint(ps, 3, 0.00f, 0.250f);
                         FreePointGridPoint p8  = e0_2.addPoint(ps, 3, 0.00f, 0.500f);
                         FreePointGridPoint p9  = e0_2.addPoint(ps, 3, 0.00f, 0.750f);
                         FreePointGridPoint p10 = e0_2.addPoint(ps, 3, 1.00f, 0.250f);
                         FreePointGridPoint p11 = e0_2.addPoint(ps, 3, 1.00f, 0.625f);
                         FreePointGridPoint p12 = e0_2.addPoint(ps, 4, 0.33f, 0.250f);
                         FreePointGridPoint p13 = e0_2.addPoint(ps, 4, 0.40f, 0.250f);
                         FreePointGridPoint p14 = e0_2.addPoint(ps, 4, 0.66f, 0.250f);
                         FreePointGridPoint p15 = e0_2.addPoint(ps, 4, 0.40f, 0.500f);
                         FreePointGridPoint p16 = e0_2.addPoint(ps, 4, 0.40f, 0.625f);
                         FreePointGridPoint p17 = e0_2.addPoint(ps, 4, 0.40f, 0.750f);
                         e0_2.addCell(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p4, p5, p14, p13, p12});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p5, p1, p10, p14});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p7, p12, p13, p15, p8});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p8, p15, p16, p17, p9});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p9, p17, p6, p2});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p13, p14, p10, p11, p16, p15});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p16, p11, p3, p6, p17}, cs, 8, ps);
                         return t;
            }
            case 4 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.addPoint(ps, 1, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.addPoint(ps, 1, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.addPoint(ps, 1, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.addPoint(ps, 1, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.addPoint(ps, 2, 0.65f, 0.0f);
                         FreePointGridPoint p5 = e0_2.addPoint(ps, 2, 0.33f, 1.0f);
                         FreePointGridPoint p6 = e0_2.addPoint(ps, 2, 0.66f, 1.0f);
                         FreePointGridPoint p7  = e0_2.addPoint(ps, 3, 0.00f, 0.500f);
                         FreePointGridPoint p8  = e0_2.addPoint(ps, 3, 0.00f, 0.800f);
                         FreePointGridPoint p9  = e0_2.addPoint(ps, 3, 1.00f, 0.250f);
                         FreePointGridPoint p10 = e0_2.addPoint(ps, 3, 1.00f, 0.500f);
                         FreePointGridPoint p11 = e0_2.addPoint(ps, 3, 1.00f, 0.800f);
                         FreePointGridPoint p12 = e0_2.addPoint(ps, 4, 0.65f, 0.250f);
                         FreePointGridPoint p13 = e0_2.addPoint(ps, 4, 0.50f, 0.500f);
                         FreePointGridPoint p14 = e0_2.addPoint(ps, 4, 0.65f, 0.500f);
                         FreePointGridPoint p15 = e0_2.addPoint(ps, 4, 0.33f, 0.800f);
                         FreePointGridPoint p16 = e0_2.addPoint(ps, 4, 0.50f, 0.800f);
                         FreePointGridPoint p17 = e0_2.addPoint(ps, 4, 0.66f, 0.800f);
                         e0_2.addCell(cs, new FreePointGridPoint[]{p0, p4, p12, p14, p13, p7});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p4, p1, p9, p12});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p12, p9, p10, p14});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p7, p13, p16, p15, p8});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p13, p14, p10, p11, p17, p16});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p8, p15, p5, p2});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p15, p16, p17, p6, p5});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p17, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            // Same grouping as the cases above, except that p16 and p17 are made through e0_2.addKind4Point.
            // They are interior points on y = 0.8 like p15, and e is the call the later cases use
            // for interior points.
            case 5 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.addPoint(ps, 1, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.addPoint(ps, 1, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.addPoint(ps, 1, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.addPoint(ps, 1, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.addPoint(ps, 2, 0.35f, 0.0f);
                         FreePointGridPoint p5 = e0_2.addPoint(ps, 2, 0.33f, 1.0f);
                         FreePointGridPoint p6 = e0_2.addPoint(ps, 2, 0.66f, 1.0f);
                         FreePointGridPoint p7  = e0_2.addPoint(ps, 3, 0.00f, 0.250f);
                         FreePointGridPoint p8  = e0_2.addPoint(ps, 3, 0.00f, 0.500f);
                         FreePointGridPoint p9  = e0_2.addPoint(ps, 3, 0.00f, 0.800f);
                         FreePointGridPoint p10 = e0_2.addPoint(ps, 3, 1.00f, 0.500f);
                         FreePointGridPoint p11 = e0_2.addPoint(ps, 3, 1.00f, 0.800f);
                         FreePointGridPoint p12 = e0_2.addPoint(ps, 4, 0.35f, 0.250f);
                         FreePointGridPoint p13 = e0_2.addPoint(ps, 4, 0.35f, 0.500f);
                         FreePointGridPoint p14 = e0_2.addPoint(ps, 4, 0.50f, 0.500f);
                         FreePointGridPoint p15 = e0_2.addPoint(ps, 4, 0.33f, 0.800f);
                         FreePointGridPoint p16 = e0_2.addKind4Point(ps, 0.5f, 0.800f);
                         FreePointGridPoint p17 = e0_2.addKind4Point(ps, 0.66f, 0.800f);
                         e0_2.addCell(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p7, p12, p13, p8});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p4, p1, p10, p14, p13, p12});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p8, p13, p14, p16, p15, p9});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p14, p10, p11, p17, p16});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p9, p15, p5, p2});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p15, p16, p17, p6, p5});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p17, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            case 6 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.addKind1Point(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.addKind1Point(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.addKind1Point(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.addKind1Point(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.addKind2Point(ps, 0.500f, 0.0f);
                         FreePointGridPoint p5 = e0_2.addKind2Point(ps, 0.33f, 1.0f);
                         FreePointGridPoint p6 = e0_2.addKind2Point(ps, 0.66f, 1.0f);
                         FreePointGridPoint p7  = e0_2.addKind3Point(ps, 0.00f, 0.300f);
                         FreePointGridPoint p8  = e0_2.addKind3Point(ps, 0.00f, 0.800f);
                         FreePointGridPoint p9  = e0_2.addKind3Point(ps, 1.00f, 0.300f);
                         FreePointGridPoint p10 = e0_2.addKind3Point(ps, 1.00f, 0.550f);
                         FreePointGridPoint p11 = e0_2.addKind3Point(ps, 1.00f, 0.800f);
                         FreePointGridPoint p12 = e0_2.addKind4Point(ps, 0.500f, 0.300f);
                         FreePointGridPoint p13 = e0_2.addKind4Point(ps, 0.66f, 0.300f);
                         FreePointGridPoint p14 = e0_2.addKind4Point(ps, 0.66f, 0.550f);
                         FreePointGridPoint p15 = e0_2.addKind4Point(ps, 0.33f, 0.800f);
                         FreePointGridPoint p16 = e0_2.addKind4Point(ps, 0.66f, 0.800f);
                         e0_2.addCell(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p4, p1, p9, p13, p12});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p7, p12, p13, p14, p16, p15, p8});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p13, p9, p10, p14});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p14, p10, p11, p16});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p8, p15, p5, p2});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p15, p16, p6, p5});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p16, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            case 7 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.addKind1Point(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.addKind1Point(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.addKind1Point(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.addKind1Point(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.addKind2Point(ps, 0.500f, 0.0f);
                         FreePointGridPoint p5 = e0_2.addKind2Point(ps, 0.33f, 1.0f);
                         FreePointGridPoint p6 = e0_2.addKind2Point(ps, 0.66f, 1.0f);
                         FreePointGridPoint p7  = e0_2.addKind3Point(ps, 0.00f, 0.300f);
                         FreePointGridPoint p8  = e0_2.addKind3Point(ps, 0.00f, 0.550f);
                         FreePointGridPoint p9  = e0_2.addKind3Point(ps, 0.00f, 0.800f);
                         FreePointGridPoint p10 = e0_2.addKind3Point(ps, 1.00f, 0.300f);
                         FreePointGridPoint p11 = e0_2.addKind3Point(ps, 1.00f, 0.800f);
                         FreePointGridPoint p12 = e0_2.addKind4Point(ps, 0.33f, 0.300f);
                         FreePointGridPoint p13 = e0_2.addKind4Point(ps, 0.500f, 0.300f);
                         FreePointGridPoint p14 = e0_2.addKind4Point(ps, 0.33f, 0.550f);
                         FreePointGridPoint p15 = e0_2.addKind4Point(ps, 0.33f, 0.800f);
                         FreePointGridPoint p16 = e0_2.addKind4Point(ps, 0.66f, 0.800f);
                         e0_2.addCell(cs, new FreePointGridPoint[]{p0, p4, p13, p12, p7});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p4, p1, p10, p13});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p7, p12, p14, p8});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p8, p14, p15, p9});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p12, p13, p10, p11, p16, p15, p14});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p9, p15, p5, p2});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p15, p16, p6, p5});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p16, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            case 8 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.addKind1Point(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.addKind1Point(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.addKind1Point(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.addKind1Point(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.addKind2Point(ps, 0.33f, 0.0f);
                         FreePointGridPoint p5 = e0_2.addKind2Point(ps, 0.66f, 0.0f);
                         FreePointGridPoint p6 = e0_2.addKind2Point(ps, 0.65f, 1.0f);
                         FreePointGridPoint p7  = e0_2.addKind3Point(ps, 0.00f, 0.200f);
                         FreePointGridPoint p8  = e0_2.addKind3Point(ps, 0.00f, 0.500f);
                         FreePointGridPoint p9  = e0_2.addKind3Point(ps, 1.00f, 0.200f);
                         FreePointGridPoint p10 = e0_2.addKind3Point(ps, 1.00f, 0.500f);
                         FreePointGridPoint p11 = e0_2.addKind3Point(ps, 1.00f, 0.750f);
                         FreePointGridPoint p12 = e0_2.addKind4Point(ps, 0.33f, 0.200f);
                         FreePointGridPoint p13 = e0_2.addKind4Point(ps, 0.500f, 0.200f);
                         FreePointGridPoint p14 = e0_2.addKind4Point(ps, 0.66f, 0.200f);
                         FreePointGridPoint p15 = e0_2.addKind4Point(ps, 0.5f, 0.500f);
                         FreePointGridPoint p16 = e0_2.addKind4Point(ps, 0.65f, 0.500f);
                         FreePointGridPoint p17 = e0_2.addKind4Point(ps, 0.65f, 0.750f);
                         e0_2.addCell(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p4, p5, p14, p13, p12});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p5, p1, p9, p14});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p7, p12, p13, p15, p8});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p13, p14, p9, p10, p16, p15});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p8, p15, p16, p17, p6, p2});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p16, p10, p11, p17});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p17, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            case 9 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.addKind1Point(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.addKind1Point(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.addKind1Point(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.addKind1Point(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.addKind2Point(ps, 0.33f, 0.0f);
                         FreePointGridPoint p5 = e0_2.addKind2Point(ps, 0.66f, 0.0f);
                         FreePointGridPoint p6 = e0_2.addKind2Point(ps, 0.35f, 1.0f);
                         FreePointGridPoint p7  = e0_2.addKind3Point(ps, 0.00f, 0.200f);
                         FreePointGridPoint p8  = e0_2.addKind3Point(ps, 0.00f, 0.500f);
                         FreePointGridPoint p9  = e0_2.addKind3Point(ps, 0.00f, 0.750f);
                         FreePointGridPoint p10 = e0_2.addKind3Point(ps, 1.00f, 0.200f);
                         FreePointGridPoint p11 = e0_2.addKind3Point(ps, 1.00f, 0.500f);
                         FreePointGridPoint p12 = e0_2.addKind4Point(ps, 0.33f, 0.200f);
                         FreePointGridPoint p13 = e0_2.addKind4Point(ps, 0.500f, 0.200f);
                         FreePointGridPoint p14 = e0_2.addKind4Point(ps, 0.66f, 0.200f);
                         FreePointGridPoint p15 = e0_2.addKind4Point(ps, 0.35f, 0.500f);
                         FreePointGridPoint p16 = e0_2.addKind4Point(ps, 0.5f, 0.500f);
                         FreePointGridPoint p17 = e0_2.addKind4Point(ps, 0.35f, 0.750f);
                         e0_2.addCell(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p4, p5, p14, p13, p12});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p5, p1, p10, p14});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p7, p12, p13, p16, p15, p8});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p13, p14, p10, p11, p16});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p8, p15, p17, p9});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p9, p17, p6, p2});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p15, p16, p11, p3, p6, p17}, cs, 8, ps);
                         return t;
            }
            case 10 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.addKind1Point(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.addKind1Point(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.addKind1Point(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.addKind1Point(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.addKind2Point(ps, 0.33f, 0.0f);
                         FreePointGridPoint p5 = e0_2.addKind2Point(ps, 0.66f, 0.0f);
                         FreePointGridPoint p6 = e0_2.addKind2Point(ps, 0.50f, 1.0f);
                         FreePointGridPoint p7  = e0_2.addKind3Point(ps, 0.00f, 0.200f);
                         FreePointGridPoint p8  = e0_2.addKind3Point(ps, 0.00f, 0.450f);
                         FreePointGridPoint p9  = e0_2.addKind3Point(ps, 0.00f, 0.700f);
                         FreePointGridPoint p10 = e0_2.addKind3Point(ps, 1.00f, 0.200f);
                         FreePointGridPoint p11 = e0_2.addKind3Point(ps, 1.00f, 0.700f);
                         FreePointGridPoint p12 = e0_2.addKind4Point(ps, 0.33f, 0.200f);
                         FreePointGridPoint p13 = e0_2.addKind4Point(ps, 0.66f, 0.200f);
                         FreePointGridPoint p14 = e0_2.addKind4Point(ps, 0.33f, 0.450f);
                         FreePointGridPoint p15 = e0_2.addKind4Point(ps, 0.33f, 0.700f);
                         FreePointGridPoint p16 = e0_2.addKind4Point(ps, 0.50f, 0.700f);
                         e0_2.addCell(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p4, p5, p13, p12});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p5, p1, p10, p13});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p7, p12, p14, p8});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p8, p14, p15, p9});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p12, p13, p10, p11, p16, p15, p14});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p9, p15, p16, p6, p2});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p16, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            case 11 -> { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.addKind1Point(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.addKind1Point(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.addKind1Point(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.addKind1Point(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.addKind2Point(ps, 0.33f, 0.0f);
                         FreePointGridPoint p5 = e0_2.addKind2Point(ps, 0.66f, 0.0f);
                         FreePointGridPoint p6 = e0_2.addKind2Point(ps, 0.50f, 1.0f);
                         FreePointGridPoint p7  = e0_2.addKind3Point(ps, 0.00f, 0.200f);
                         FreePointGridPoint p8  = e0_2.addKind3Point(ps, 0.00f, 0.700f);
                         FreePointGridPoint p9  = e0_2.addKind3Point(ps, 1.00f, 0.200f);
                         FreePointGridPoint p10 = e0_2.addKind3Point(ps, 1.00f, 0.450f);
                         FreePointGridPoint p11 = e0_2.addKind3Point(ps, 1.00f, 0.700f);
                         FreePointGridPoint p12 = e0_2.addKind4Point(ps, 0.33f, 0.200f);
                         FreePointGridPoint p13 = e0_2.addKind4Point(ps, 0.66f, 0.200f);
                         FreePointGridPoint p14 = e0_2.addKind4Point(ps, 0.66f, 0.450f);
                         FreePointGridPoint p15 = e0_2.addKind4Point(ps, 0.50f, 0.700f);
                         FreePointGridPoint p16 = e0_2.addKind4Point(ps, 0.66f, 0.700f);
                         e0_2.addCell(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p4, p5, p13, p12});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p5, p1, p9, p13});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p7, p12, p13, p14, p16, p15, p8});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p13, p9, p10, p14});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p14, p10, p11, p16});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p8, p15, p6, p2});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p15, p16, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            case 12 -> { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.addKind1Point(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.addKind1Point(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.addKind1Point(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.addKind1Point(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.addKind2Point(ps, 0.50f, 0.0f);
                         FreePointGridPoint p5 = e0_2.addKind2Point(ps, 0.33f, 1.0f);
                         FreePointGridPoint p6 = e0_2.addKind3Point(ps, 0.00f, 0.300f);
                         FreePointGridPoint p7  = e0_2.addKind3Point(ps, 0.00f, 0.500f);
                         FreePointGridPoint p8  = e0_2.addKind3Point(ps, 0.00f, 0.750f);
                         FreePointGridPoint p9 = e0_2.addKind3Point(ps, 1.00f, 0.300f);
                         FreePointGridPoint p10 = e0_2.addKind3Point(ps, 1.00f, 0.500f);
                         FreePointGridPoint p11 = e0_2.addKind4Point(ps, 0.33f, 0.300f);
                         FreePointGridPoint p12 = e0_2.addKind4Point(ps, 0.500f, 0.300f);
                         FreePointGridPoint p13 = e0_2.addKind4Point(ps, 0.66f, 0.300f);
                         FreePointGridPoint p14 = e0_2.addKind4Point(ps, 0.33f, 0.500f);
                         FreePointGridPoint p15 = e0_2.addKind4Point(ps, 0.66f, 0.500f);
                         FreePointGridPoint p16 = e0_2.addKind4Point(ps, 0.33f, 0.750f);
                         e0_2.addCell(cs, new FreePointGridPoint[]{p0, p4, p12, p11, p6});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p4, p1, p9, p13, p12});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p6, p11, p14, p7});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p11, p12, p13, p15, p14});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p13, p9, p10, p15});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p7, p14, p16, p8});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p8, p16, p5, p2});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p14, p15, p10, p3, p5, p16}, cs, 8, ps);
                         return t;
            }
            case 13 -> { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.addKind1Point(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.addKind1Point(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.addKind1Point(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.addKind1Point(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.addKind2Point(ps, 0.50f, 0.0f);
                         FreePointGridPoint p5 = e0_2.addKind2Point(ps, 0.66f, 1.0f);
                         FreePointGridPoint p6 = e0_2.addKind3Point(ps, 0.00f, 0.300f);
                         FreePointGridPoint p7  = e0_2.addKind3Point(ps, 0.00f, 0.500f);
                         FreePointGridPoint p8  = e0_2.addKind3Point(ps, 1.00f, 0.300f);
                         FreePointGridPoint p9  = e0_2.addKind3Point(ps, 1.00f, 0.500f);
                         FreePointGridPoint p10 = e0_2.addKind3Point(ps, 1.00f, 0.750f);
                         FreePointGridPoint p11 = e0_2.addKind4Point(ps, 0.33f, 0.300f);
                         FreePointGridPoint p12 = e0_2.addKind4Point(ps, 0.500f, 0.300f);
                         FreePointGridPoint p13 = e0_2.addKind4Point(ps, 0.66f, 0.300f);
                         FreePointGridPoint p14 = e0_2.addKind4Point(ps, 0.33f, 0.500f);
                         FreePointGridPoint p15 = e0_2.addKind4Point(ps, 0.66f, 0.500f);
                         FreePointGridPoint p16 = e0_2.addKind4Point(ps, 0.66f, 0.750f);
                         e0_2.addCell(cs, new FreePointGridPoint[]{p0, p4, p12, p11, p6});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p4, p1, p8, p13, p12});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p6, p11, p14, p7});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p11, p12, p13, p15, p14});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p13, p8, p9, p15});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p7, p14, p15, p16, p5, p2});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p15, p9, p10, p16});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p16, p10, p3, p5}, cs, 8, ps);
                         return t;
            }
            case 14 -> { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.addKind1Point(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.addKind1Point(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.addKind1Point(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.addKind1Point(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.addKind2Point(ps, 0.66f, 0.0f);
                         FreePointGridPoint p5 = e0_2.addKind2Point(ps, 0.50f, 1.0f);
                         FreePointGridPoint p6 = e0_2.addKind3Point(ps, 0.00f, 0.500f);
                         FreePointGridPoint p7  = e0_2.addKind3Point(ps, 0.00f, 0.700f);
                         FreePointGridPoint p8  = e0_2.addKind3Point(ps, 1.00f, 0.250f);
                         FreePointGridPoint p9  = e0_2.addKind3Point(ps, 1.00f, 0.500f);
                         FreePointGridPoint p10 = e0_2.addKind3Point(ps, 1.00f, 0.700f);
                         FreePointGridPoint p11 = e0_2.addKind4Point(ps, 0.66f, 0.250f);
                         FreePointGridPoint p12 = e0_2.addKind4Point(ps, 0.33f, 0.500f);
                         FreePointGridPoint p13 = e0_2.addKind4Point(ps, 0.66f, 0.500f);
                         FreePointGridPoint p14 = e0_2.addKind4Point(ps, 0.33f, 0.700f);
                         FreePointGridPoint p15 = e0_2.addKind4Point(ps, 0.50f, 0.700f);
                         FreePointGridPoint p16 = e0_2.addKind4Point(ps, 0.66f, 0.700f);
                         e0_2.addCell(cs, new FreePointGridPoint[]{p0, p4, p11, p13, p12, p6});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p4, p1, p8, p11});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p11, p8, p9, p13});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p6, p12, p14, p7});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p12, p13, p16, p15, p14});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p13, p9, p10, p16});
                         e0_2.addCell(cs, new FreePointGridPoint[]{p7, p14, p15, p5, p2});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p15, p16, p10, p3, p5}, cs, 8, ps);
                         return t;
            }
            case 15 -> { return createPatternTwo(); }
            case 16 -> { return createPatternThree(); }
            case 17 -> { return createPatternFour(); }
            case 18 -> { return createPatternFive(); }
            case 19 -> { return createPatternSix(); }
            case 25 -> { return createPatchesA(); }
            case 26 -> { return createPatchesB(); }
            case 27 -> { return createPatchesC(); }
            case 28 -> { return createPatchesD(); }

            case 33 -> { return buildShape1(); }
            case 34 -> { return buildShape2(); }
            case 35 -> { return buildShape3(); }
            case 36 -> { return buildShape4(); }
            case 37 -> { return buildShape5(); }
            case 38 -> { return buildShape6(); }
            case 39 -> { return buildShape7(); }

            case 40 -> { return createPresetV(); }
            case 41 -> { return createPresetW(); }
            case 42 -> { return createPresetX(); }
            case 43 -> { return createPresetY(); }
            case 44 -> { return createPresetZ(); }

            default -> {
                return createPatternOne();
            }
        }
    }

  public static i1_2 createTriangleMesh() {
    ArrayList points = new ArrayList();
    ArrayList arrayList = new ArrayList();
    EdgeRatio edgeRatio1 = ShapeKeyHelper.addPoint(points, 0, 0.0F, -1.0F);
    EdgeRatio edgeRatio2 = ShapeKeyHelper.addPoint(points, 0, -1.0F, 0.0F);
    EdgeRatio edgeRatio3 = ShapeKeyHelper.addPoint(points, 0, 1.0F, -1.0F);
    EdgeRatio edgeRatio4 = ShapeKeyHelper.addPoint(points, 0, -1.0F, 1.0F);
    EdgeRatio edgeRatio5 = ShapeKeyHelper.addPoint(points, 1, 0.5F, 0.33F);
    EdgeRatio edgeRatio6 = ShapeKeyHelper.addPoint(points, 1, 0.165F, 0.67F);
    EdgeRatio edgeRatio7 = ShapeKeyHelper.addPoint(points, 2, 0.33F, 0.5F);
    EdgeRatio edgeRatio8 = ShapeKeyHelper.addPoint(points, 2, 0.67F, 0.165F);
    arrayList.add(new FreeBoundGridItem(edgeRatio1, edgeRatio2, edgeRatio7, edgeRatio5));
    arrayList.add(new FreeBoundGridItem(edgeRatio7, edgeRatio2, edgeRatio8, edgeRatio5));
    arrayList.add(new FreeBoundGridItem(edgeRatio8, edgeRatio2, edgeRatio3, edgeRatio5));
    arrayList.add(new FreeBoundGridItem(edgeRatio1, edgeRatio5, edgeRatio7, edgeRatio6));
    arrayList.add(new FreeBoundGridItem(edgeRatio1, edgeRatio6, edgeRatio7, edgeRatio4));
    arrayList.add(new FreeBoundGridItem(edgeRatio7, edgeRatio5, edgeRatio3, edgeRatio4));
    return new i1_2(arrayList, 8, points);
  }
  
  public static lp createGridMesh() {
    ArrayList arrayList = new ArrayList();
    ControlPoint controlPoint1 = AdSignalHelper.addCornerPoint(arrayList, 0.0F, 0.0F);
    ControlPoint controlPoint2 = AdSignalHelper.addCornerPoint(arrayList, 1.0F, 0.0F);
    ControlPoint controlPoint3 = AdSignalHelper.addCornerPoint(arrayList, 0.0F, 1.0F);
    ControlPoint controlPoint4 = AdSignalHelper.addCornerPoint(arrayList, 1.0F, 1.0F);
    ControlPoint controlPoint5 = AdSignalHelper.addCornerPoint(arrayList, 0.65F, 0.0F);
    ControlPoint controlPoint6 = AdSignalHelper.addCornerPoint(arrayList, 0.5F, 1.0F);
    ControlPoint controlPoint7 = AdSignalHelper.addCornerPoint(arrayList, 0.0F, 0.6F);
    ControlPoint controlPoint8 = AdSignalHelper.addCornerPoint(arrayList, 1.0F, 0.3F);
    ControlPoint controlPoint9 = AdSignalHelper.addCornerPoint(arrayList, 1.0F, 0.6F);
    ControlPoint controlPoint10 = AdSignalHelper.addCornerPoint(arrayList, 0.65F, 0.3F);
    ControlPoint controlPoint11 = AdSignalHelper.addCornerPoint(arrayList, 0.5F, 0.6F);
    ControlPoint controlPoint12 = AdSignalHelper.addCornerPoint(arrayList, 0.65F, 0.6F);
    ArrayList arrayList1 = new ArrayList();
    ArrayList arrayList2 = new ArrayList();
    AdSignalHelper.addCurveSegment(arrayList1, controlPoint7, controlPoint9, CurveMath.addSegments(arrayList1, controlPoint1, controlPoint3, PathCurves.addSegmentPair(controlPoint5, arrayList1, controlPoint1, controlPoint2, controlPoint6, arrayList1, controlPoint3, controlPoint4, controlPoint7), controlPoint8, controlPoint9, arrayList1, controlPoint2, controlPoint4, controlPoint11, controlPoint12));
    AdSignalHelper.addCurveSegment(arrayList1, controlPoint10, controlPoint8, arrayList2);
    arrayList2 = new ArrayList();
    arrayList2.add(controlPoint10);
    AdSignalHelper.addArcSegment(arrayList1, controlPoint5, controlPoint12, arrayList2);
    AdSignalHelper.addArcSegment(arrayList1, controlPoint11, controlPoint6, new ArrayList());
    ArrayList arrayList3 = new ArrayList();
    LogUtils.e("Place using FlgLayoutUtilsKt.addNew4PointsGrid().. tl = " + controlPoint1, "log");
    arrayList3.add(new FreeLineShape(controlPoint1, controlPoint5, controlPoint12, controlPoint7));
    arrayList3.add(new FreeLineShape(controlPoint5, controlPoint2, controlPoint8, controlPoint10));
    arrayList3.add(new FreeLineShape(controlPoint10, controlPoint8, controlPoint9, controlPoint12));
    arrayList3.add(new FreeLineShape(controlPoint7, controlPoint11, controlPoint6, controlPoint3));
    arrayList3.add(new FreeLineShape(controlPoint11, controlPoint9, controlPoint4, controlPoint6));
    return new lp(arrayList3, arrayList, arrayList1);
  }
  
  /**
   * The unit square is split into eight cells, with y = 0 at the top. Seven cells are added
   * through e0_2.addCell and the eighth goes straight to ShapeBuilder.build.
   */
  public static PatchMesh createPatternOne() {
    ArrayList points = new ArrayList();
    ArrayList arrayList = new ArrayList();
    FreePointGridPoint freePointGridPoint1 = e0_2.addPoint(points, 1, 0.0F, 0.0F);
    FreePointGridPoint freePointGridPoint2 = e0_2.addPoint(points, 1, 1.0F, 0.0F);
    FreePointGridPoint freePointGridPoint3 = e0_2.addPoint(points, 1, 0.0F, 1.0F);
    FreePointGridPoint freePointGridPoint4 = e0_2.addPoint(points, 1, 1.0F, 1.0F);
    FreePointGridPoint freePointGridPoint5 = e0_2.addPoint(points, 2, 0.6F, 0.0F);
    FreePointGridPoint freePointGridPoint6 = e0_2.addPoint(points, 2, 0.33F, 1.0F);
    FreePointGridPoint freePointGridPoint7 = e0_2.addPoint(points, 2, 0.66F, 1.0F);
    FreePointGridPoint freePointGridPoint8 = e0_2.addPoint(points, 3, 0.0F, 0.375F);
    FreePointGridPoint freePointGridPoint9 = e0_2.addPoint(points, 3, 0.0F, 0.75F);
    FreePointGridPoint freePointGridPoint10 = e0_2.addPoint(points, 3, 1.0F, 0.25F);
    FreePointGridPoint freePointGridPoint11 = e0_2.addPoint(points, 3, 1.0F, 0.5F);
    FreePointGridPoint freePointGridPoint12 = e0_2.addPoint(points, 3, 1.0F, 0.75F);
    FreePointGridPoint freePointGridPoint13 = e0_2.addPoint(points, 4, 0.6F, 0.25F);
    FreePointGridPoint freePointGridPoint14 = e0_2.addPoint(points, 4, 0.6F, 0.375F);
    FreePointGridPoint freePointGridPoint15 = e0_2.addPoint(points, 4, 0.6F, 0.5F);
    FreePointGridPoint freePointGridPoint16 = e0_2.addPoint(points, 4, 0.33F, 0.75F);
    FreePointGridPoint freePointGridPoint17 = e0_2.addPoint(points, 4, 0.6F, 0.75F);
    FreePointGridPoint freePointGridPoint18 = e0_2.addPoint(points, 4, 0.66F, 0.75F);
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint1, freePointGridPoint5, freePointGridPoint13, freePointGridPoint14, freePointGridPoint8 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint8, freePointGridPoint14, freePointGridPoint15, freePointGridPoint17, freePointGridPoint16, freePointGridPoint9 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint5, freePointGridPoint2, freePointGridPoint10, freePointGridPoint13 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint13, freePointGridPoint10, freePointGridPoint11, freePointGridPoint15, freePointGridPoint14 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint15, freePointGridPoint11, freePointGridPoint12, freePointGridPoint18, freePointGridPoint17 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint9, freePointGridPoint16, freePointGridPoint6, freePointGridPoint3 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint16, freePointGridPoint17, freePointGridPoint18, freePointGridPoint7, freePointGridPoint6 });
    // The last cell, from (0.66,0.75) to (1,1), is handed to build directly and not through
    // e0_2.addCell. The cell list is passed twice.
    return ShapeBuilder.build(arrayList, new FreePointGridPoint[] { freePointGridPoint18, freePointGridPoint12, freePointGridPoint4, freePointGridPoint7 }, arrayList, 8, points);
  }
  
  public static PatchMesh createPatternTwo() {
    ArrayList points = new ArrayList();
    ArrayList arrayList = new ArrayList();
    FreePointGridPoint freePointGridPoint1 = e0_2.addPoint(points, 1, 0.0F, 0.0F);
    FreePointGridPoint freePointGridPoint2 = e0_2.addPoint(points, 1, 1.0F, 0.0F);
    FreePointGridPoint freePointGridPoint3 = e0_2.addPoint(points, 1, 0.0F, 1.0F);
    FreePointGridPoint freePointGridPoint4 = e0_2.addPoint(points, 1, 1.0F, 1.0F);
    FreePointGridPoint freePointGridPoint5 = e0_2.addPoint(points, 2, 0.33F, 0.0F);
    FreePointGridPoint freePointGridPoint6 = e0_2.addPoint(points, 2, 0.5F, 1.0F);
    FreePointGridPoint freePointGridPoint7 = e0_2.addPoint(points, 3, 0.0F, 0.25F);
    FreePointGridPoint freePointGridPoint8 = e0_2.addPoint(points, 3, 0.0F, 0.5F);
    FreePointGridPoint freePointGridPoint9 = e0_2.addPoint(points, 3, 0.0F, 0.7F);
    FreePointGridPoint freePointGridPoint10 = e0_2.addPoint(points, 3, 1.0F, 0.5F);
    FreePointGridPoint freePointGridPoint11 = e0_2.addPoint(points, 3, 1.0F, 0.7F);
    FreePointGridPoint freePointGridPoint12 = e0_2.addPoint(points, 4, 0.33F, 0.25F);
    FreePointGridPoint freePointGridPoint13 = e0_2.addPoint(points, 4, 0.33F, 0.5F);
    FreePointGridPoint freePointGridPoint14 = e0_2.addPoint(points, 4, 0.66F, 0.5F);
    FreePointGridPoint freePointGridPoint15 = e0_2.addPoint(points, 4, 0.33F, 0.7F);
    FreePointGridPoint freePointGridPoint16 = e0_2.addPoint(points, 4, 0.5F, 0.7F);
    FreePointGridPoint freePointGridPoint17 = e0_2.addPoint(points, 4, 0.66F, 0.7F);
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint1, freePointGridPoint5, freePointGridPoint12, freePointGridPoint7 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint7, freePointGridPoint12, freePointGridPoint13, freePointGridPoint8 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint5, freePointGridPoint2, freePointGridPoint10, freePointGridPoint14, freePointGridPoint13, freePointGridPoint12 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint8, freePointGridPoint13, freePointGridPoint15, freePointGridPoint9 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint13, freePointGridPoint14, freePointGridPoint17, freePointGridPoint16, freePointGridPoint15 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint14, freePointGridPoint10, freePointGridPoint11, freePointGridPoint17 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint9, freePointGridPoint15, freePointGridPoint16, freePointGridPoint6, freePointGridPoint3 });
    return ShapeBuilder.build(arrayList, new FreePointGridPoint[] { freePointGridPoint16, freePointGridPoint17, freePointGridPoint11, freePointGridPoint4, freePointGridPoint6 }, arrayList, 8, points);
  }
  
  public static PatchMesh createPatternThree() {
    ArrayList points = new ArrayList();
    ArrayList arrayList = new ArrayList();
    FreePointGridPoint freePointGridPoint1 = e0_2.addPoint(points, 1, 0.0F, 0.0F);
    FreePointGridPoint freePointGridPoint2 = e0_2.addPoint(points, 1, 1.0F, 0.0F);
    FreePointGridPoint freePointGridPoint3 = e0_2.addPoint(points, 1, 0.0F, 1.0F);
    FreePointGridPoint freePointGridPoint4 = e0_2.addPoint(points, 1, 1.0F, 1.0F);
    FreePointGridPoint freePointGridPoint5 = e0_2.addPoint(points, 2, 0.66F, 0.0F);
    FreePointGridPoint freePointGridPoint6 = e0_2.addPoint(points, 2, 0.66F, 1.0F);
    FreePointGridPoint freePointGridPoint7 = e0_2.addPoint(points, 3, 0.0F, 0.4F);
    FreePointGridPoint freePointGridPoint8 = e0_2.addPoint(points, 3, 0.0F, 0.6F);
    FreePointGridPoint freePointGridPoint9 = e0_2.addPoint(points, 3, 1.0F, 0.2F);
    FreePointGridPoint freePointGridPoint10 = e0_2.addPoint(points, 3, 1.0F, 0.4F);
    FreePointGridPoint freePointGridPoint11 = e0_2.addPoint(points, 3, 1.0F, 0.6F);
    FreePointGridPoint freePointGridPoint12 = e0_2.addPoint(points, 4, 0.66F, 0.2F);
    FreePointGridPoint freePointGridPoint13 = e0_2.addPoint(points, 4, 0.33F, 0.4F);
    FreePointGridPoint freePointGridPoint14 = e0_2.addPoint(points, 4, 0.66F, 0.4F);
    FreePointGridPoint freePointGridPoint15 = e0_2.addPoint(points, 4, 0.33F, 0.6F);
    FreePointGridPoint freePointGridPoint16 = e0_2.addPoint(points, 4, 0.66F, 0.6F);
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint1, freePointGridPoint5, freePointGridPoint12, freePointGridPoint14, freePointGridPoint13, freePointGridPoint7 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint5, freePointGridPoint2, freePointGridPoint9, freePointGridPoint12 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint12, freePointGridPoint9, freePointGridPoint10, freePointGridPoint14 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint7, freePointGridPoint13, freePointGridPoint15, freePointGridPoint8 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint13, freePointGridPoint14, freePointGridPoint16, freePointGridPoint15 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint14, freePointGridPoint10, freePointGridPoint11, freePointGridPoint16 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint8, freePointGridPoint15, freePointGridPoint16, freePointGridPoint6, freePointGridPoint3 });
    return ShapeBuilder.build(
        arrayList, new FreePointGridPoint[] { freePointGridPoint16, freePointGridPoint11, freePointGridPoint4, freePointGridPoint6 }, arrayList, 8, points);
  }
  
  public static PatchMesh createPatternFour() {
    ArrayList points = new ArrayList();
    ArrayList arrayList = new ArrayList();
    FreePointGridPoint freePointGridPoint1 = e0_2.addPoint(points, 1, 0.0F, 0.0F);
    FreePointGridPoint freePointGridPoint2 = e0_2.addPoint(points, 1, 1.0F, 0.0F);
    FreePointGridPoint freePointGridPoint3 = e0_2.addPoint(points, 1, 0.0F, 1.0F);
    FreePointGridPoint freePointGridPoint4 = e0_2.addPoint(points, 1, 1.0F, 1.0F);
    FreePointGridPoint freePointGridPoint5 = e0_2.addPoint(points, 2, 0.66F, 0.0F);
    FreePointGridPoint freePointGridPoint6 = e0_2.addPoint(points, 2, 0.66F, 1.0F);
    FreePointGridPoint freePointGridPoint7 = e0_2.addPoint(points, 3, 0.0F, 0.4F);
    FreePointGridPoint freePointGridPoint8 = e0_2.addPoint(points, 3, 0.0F, 0.6F);
    FreePointGridPoint freePointGridPoint9 = e0_2.addPoint(points, 3, 1.0F, 0.2F);
    FreePointGridPoint freePointGridPoint10 = e0_2.addPoint(points, 3, 1.0F, 0.4F);
    FreePointGridPoint freePointGridPoint11 = e0_2.addPoint(points, 3, 1.0F, 0.8F);
    FreePointGridPoint freePointGridPoint12 = e0_2.addPoint(points, 4, 0.66F, 0.2F);
    FreePointGridPoint freePointGridPoint13 = e0_2.addPoint(points, 4, 0.33F, 0.4F);
    FreePointGridPoint freePointGridPoint14 = e0_2.addPoint(points, 4, 0.66F, 0.4F);
    FreePointGridPoint freePointGridPoint15 = e0_2.addPoint(points, 4, 0.33F, 0.6F);
    FreePointGridPoint freePointGridPoint16 = e0_2.addPoint(points, 4, 0.66F, 0.6F);
    FreePointGridPoint freePointGridPoint17 = e0_2.addPoint(points, 4, 0.66F, 0.8F);
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint1, freePointGridPoint5, freePointGridPoint12, freePointGridPoint14, freePointGridPoint13, freePointGridPoint7 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint5, freePointGridPoint2, freePointGridPoint9, freePointGridPoint12 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint12, freePointGridPoint9, freePointGridPoint10, freePointGridPoint14 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint7, freePointGridPoint13, freePointGridPoint15, freePointGridPoint8 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint13, freePointGridPoint14, freePointGridPoint16, freePointGridPoint15 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint14, freePointGridPoint10, freePointGridPoint11, freePointGridPoint17, freePointGridPoint16 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint8, freePointGridPoint15, freePointGridPoint16, freePointGridPoint17, freePointGridPoint6, freePointGridPoint3 });
    return ShapeBuilder.build(
        arrayList, new FreePointGridPoint[] { freePointGridPoint17, freePointGridPoint11, freePointGridPoint4, freePointGridPoint6 }, arrayList, 8, points);
  }
  
  public static PatchMesh createPatternFive() {
    ArrayList points = new ArrayList();
    ArrayList arrayList = new ArrayList();
    FreePointGridPoint freePointGridPoint1 = e0_2.addPoint(points, 1, 0.0F, 0.0F);
    FreePointGridPoint freePointGridPoint2 = e0_2.addPoint(points, 1, 1.0F, 0.0F);
    FreePointGridPoint freePointGridPoint3 = e0_2.addPoint(points, 1, 0.0F, 1.0F);
    FreePointGridPoint freePointGridPoint4 = e0_2.addPoint(points, 1, 1.0F, 1.0F);
    FreePointGridPoint freePointGridPoint5 = e0_2.addPoint(points, 2, 0.66F, 0.0F);
    FreePointGridPoint freePointGridPoint6 = e0_2.addPoint(points, 2, 0.66F, 1.0F);
    FreePointGridPoint freePointGridPoint7 = e0_2.addPoint(points, 3, 0.0F, 0.4F);
    FreePointGridPoint freePointGridPoint8 = e0_2.addPoint(points, 3, 0.0F, 0.6F);
    FreePointGridPoint freePointGridPoint9 = e0_2.addPoint(points, 3, 1.0F, 0.2F);
    FreePointGridPoint freePointGridPoint10 = e0_2.addPoint(points, 3, 1.0F, 0.6F);
    FreePointGridPoint freePointGridPoint11 = e0_2.addPoint(points, 3, 1.0F, 0.8F);
    FreePointGridPoint freePointGridPoint12 = e0_2.addPoint(points, 4, 0.66F, 0.2F);
    FreePointGridPoint freePointGridPoint13 = e0_2.addPoint(points, 4, 0.33F, 0.4F);
    FreePointGridPoint freePointGridPoint14 = e0_2.addPoint(points, 4, 0.66F, 0.4F);
    FreePointGridPoint freePointGridPoint15 = e0_2.addPoint(points, 4, 0.33F, 0.6F);
    FreePointGridPoint freePointGridPoint16 = e0_2.addPoint(points, 4, 0.66F, 0.6F);
    FreePointGridPoint freePointGridPoint17 = e0_2.addPoint(points, 4, 0.66F, 0.8F);
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint1, freePointGridPoint5, freePointGridPoint12, freePointGridPoint14, freePointGridPoint13, freePointGridPoint7 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint5, freePointGridPoint2, freePointGridPoint9, freePointGridPoint12 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint12, freePointGridPoint9, freePointGridPoint10, freePointGridPoint16, freePointGridPoint14 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint7, freePointGridPoint13, freePointGridPoint15, freePointGridPoint8 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint13, freePointGridPoint14, freePointGridPoint16, freePointGridPoint15 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint16, freePointGridPoint10, freePointGridPoint11, freePointGridPoint17 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint8, freePointGridPoint15, freePointGridPoint16, freePointGridPoint17, freePointGridPoint6, freePointGridPoint3 });
    return ShapeBuilder.build(
        arrayList, new FreePointGridPoint[] { freePointGridPoint17, freePointGridPoint11, freePointGridPoint4, freePointGridPoint6 }, arrayList, 8, points);
  }
  
  public static PatchMesh createPatternSix() {
    ArrayList points = new ArrayList();
    ArrayList arrayList = new ArrayList();
    FreePointGridPoint freePointGridPoint1 = e0_2.addPoint(points, 1, 0.0F, 0.0F);
    FreePointGridPoint freePointGridPoint2 = e0_2.addPoint(points, 1, 1.0F, 0.0F);
    FreePointGridPoint freePointGridPoint3 = e0_2.addPoint(points, 1, 0.0F, 1.0F);
    FreePointGridPoint freePointGridPoint4 = e0_2.addPoint(points, 1, 1.0F, 1.0F);
    FreePointGridPoint freePointGridPoint5 = e0_2.addPoint(points, 2, 0.66F, 0.0F);
    FreePointGridPoint freePointGridPoint6 = e0_2.addPoint(points, 2, 0.66F, 1.0F);
    FreePointGridPoint freePointGridPoint7 = e0_2.addPoint(points, 3, 0.0F, 0.4F);
    FreePointGridPoint freePointGridPoint8 = e0_2.addPoint(points, 3, 0.0F, 0.6F);
    FreePointGridPoint freePointGridPoint9 = e0_2.addPoint(points, 3, 1.0F, 0.4F);
    FreePointGridPoint freePointGridPoint10 = e0_2.addPoint(points, 3, 1.0F, 0.6F);
    FreePointGridPoint freePointGridPoint11 = e0_2.addPoint(points, 3, 1.0F, 0.8F);
    FreePointGridPoint freePointGridPoint12 = e0_2.addPoint(points, 4, 0.33F, 0.4F);
    FreePointGridPoint freePointGridPoint13 = e0_2.addPoint(points, 4, 0.66F, 0.4F);
    FreePointGridPoint freePointGridPoint14 = e0_2.addPoint(points, 4, 0.33F, 0.6F);
    FreePointGridPoint freePointGridPoint15 = e0_2.addPoint(points, 4, 0.66F, 0.6F);
    FreePointGridPoint freePointGridPoint16 = e0_2.addPoint(points, 4, 0.66F, 0.8F);
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint1, freePointGridPoint5, freePointGridPoint13, freePointGridPoint12, freePointGridPoint7 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint5, freePointGridPoint2, freePointGridPoint9, freePointGridPoint13 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint7, freePointGridPoint12, freePointGridPoint14, freePointGridPoint8 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint12, freePointGridPoint13, freePointGridPoint15, freePointGridPoint14 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint13, freePointGridPoint9, freePointGridPoint10, freePointGridPoint15 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint8, freePointGridPoint14, freePointGridPoint15, freePointGridPoint16, freePointGridPoint6, freePointGridPoint3 });
    e0_2.addCell(arrayList, new FreePointGridPoint[] { freePointGridPoint15, freePointGridPoint10, freePointGridPoint11, freePointGridPoint16 });
    return ShapeBuilder.build(
        arrayList, new FreePointGridPoint[] { freePointGridPoint16, freePointGridPoint11, freePointGridPoint4, freePointGridPoint6 }, arrayList, 8, points);
  }

  /**
   * Builds predefined grid and mesh shapes, each returned as a patch mesh or as
   * curve data built from control points and segments.
   */

    public static PatchMesh createGridShapeA2() {
        ArrayList<FreePointGridPoint> gridPoints = new ArrayList<>();
        ArrayList patches = new ArrayList<>();
        FreePointGridPoint p1 = e0_2.addPoint(gridPoints, 1, 0f, 0f);
        FreePointGridPoint p2 = e0_2.addPoint(gridPoints, 1, 1f, 0f);
        FreePointGridPoint p3 = e0_2.addPoint(gridPoints, 1, 0f, 1f);
        FreePointGridPoint p4 = e0_2.addPoint(gridPoints, 1, 1f, 1f);
        FreePointGridPoint a1 = e0_2.addPoint(gridPoints, 2, .66f, 0f);
        FreePointGridPoint a2 = e0_2.addPoint(gridPoints, 2, .33f, 1f);
        FreePointGridPoint d1 = e0_2.addPoint(gridPoints, 3, 0f, .4f);
        FreePointGridPoint d2 = e0_2.addPoint(gridPoints, 3, 0f, .6f);
        FreePointGridPoint d3 = e0_2.addPoint(gridPoints, 3, 1f, .2f);
        FreePointGridPoint d4 = e0_2.addPoint(gridPoints, 3, 1f, .4f);
        FreePointGridPoint d5 = e0_2.addPoint(gridPoints, 3, 1f, .6f);
        FreePointGridPoint b1 = e0_2.addPoint(gridPoints, 4, .66f, .2f);
        FreePointGridPoint c1 = e0_2.addPoint(gridPoints, 4, .33f, .4f);
        FreePointGridPoint c2 = e0_2.addPoint(gridPoints, 4, .66f, .4f);
        FreePointGridPoint c3 = e0_2.addPoint(gridPoints, 4, .33f, .6f);
        FreePointGridPoint c4 = e0_2.addPoint(gridPoints, 4, .66f, .6f);

        e0_2.addCell(patches, new FreePointGridPoint[]{p1, a1, b1, c2, c1, d1});
        e0_2.addCell(patches, new FreePointGridPoint[]{a1, p2, d3, b1});
        e0_2.addCell(patches, new FreePointGridPoint[]{b1, d3, d4, c2});
        e0_2.addCell(patches, new FreePointGridPoint[]{d1, c1, c3, d2});
        e0_2.addCell(patches, new FreePointGridPoint[]{c1, c2, c4, c3});
        e0_2.addCell(patches, new FreePointGridPoint[]{c2, d4, d5, c4});
        e0_2.addCell(patches, new FreePointGridPoint[]{d2, c3, a2, p3});
        PatchMesh mesh = ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{c3, c4, d5, p4, a2}, patches, 8, gridPoints);
        return mesh;
    }

    public static PatchMesh createGridShapeB2() {
        ArrayList<FreePointGridPoint> gridPoints = new ArrayList<>();
        ArrayList patches = new ArrayList<>();
        FreePointGridPoint p1 = e0_2.addPoint(gridPoints, 1, 0f, 0f);
        FreePointGridPoint p2 = e0_2.addPoint(gridPoints, 1, 1f, 0f);
        FreePointGridPoint p3 = e0_2.addPoint(gridPoints, 1, 0f, 1f);
        FreePointGridPoint p4 = e0_2.addPoint(gridPoints, 1, 1f, 1f);
        FreePointGridPoint a1 = e0_2.addPoint(gridPoints, 2, .66f, 0f);
        FreePointGridPoint a2 = e0_2.addPoint(gridPoints, 2, .33f, 1f);
        FreePointGridPoint d1 = e0_2.addPoint(gridPoints, 3, 0f, .4f);
        FreePointGridPoint d2 = e0_2.addPoint(gridPoints, 3, 0f, .8f);
        FreePointGridPoint d3 = e0_2.addPoint(gridPoints, 3, 1f, .2f);
        FreePointGridPoint d4 = e0_2.addPoint(gridPoints, 3, 1f, .4f);
        FreePointGridPoint d5 = e0_2.addPoint(gridPoints, 3, 1f, .6f);
        FreePointGridPoint b1 = e0_2.addPoint(gridPoints, 4, .66f, .2f);
        FreePointGridPoint c1 = e0_2.addPoint(gridPoints, 4, .33f, .4f);
        FreePointGridPoint c2 = e0_2.addPoint(gridPoints, 4, .66f, .4f);
        FreePointGridPoint c3 = e0_2.addPoint(gridPoints, 4, .33f, .6f);
        FreePointGridPoint c4 = e0_2.addPoint(gridPoints, 4, .66f, .6f);
        FreePointGridPoint c5 = e0_2.addPoint(gridPoints, 4, .33f, .8f);

        e0_2.addCell(patches, new FreePointGridPoint[]{p1, a1, b1, c2, c1, d1});
        e0_2.addCell(patches, new FreePointGridPoint[]{a1, p2, d3, b1});
        e0_2.addCell(patches, new FreePointGridPoint[]{b1, d3, d4, c2});
        e0_2.addCell(patches, new FreePointGridPoint[]{d1, c1, c3, c5, d2});
        e0_2.addCell(patches, new FreePointGridPoint[]{c1, c2, c4, c3});
        e0_2.addCell(patches, new FreePointGridPoint[]{c2, d4, d5, c4});
        e0_2.addCell(patches, new FreePointGridPoint[]{d2, c5, a2, p3});
        PatchMesh mesh = ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{c3, c4, d5, p4, a2, c5}, patches, 8, gridPoints);
        return mesh;
    }

    public static PatchMesh createGridShapeC2() {
        ArrayList<FreePointGridPoint> gridPoints = new ArrayList<>();
        ArrayList patches = new ArrayList<>();
        FreePointGridPoint p1 = e0_2.addPoint(gridPoints, 1, 0f, 0f);
        FreePointGridPoint p2 = e0_2.addPoint(gridPoints, 1, 1f, 0f);
        FreePointGridPoint p3 = e0_2.addPoint(gridPoints, 1, 0f, 1f);
        FreePointGridPoint p4 = e0_2.addPoint(gridPoints, 1, 1f, 1f);
        FreePointGridPoint a1 = e0_2.addPoint(gridPoints, 2, .66f, 0f);
        FreePointGridPoint a2 = e0_2.addPoint(gridPoints, 2, .33f, 1f);
        FreePointGridPoint d1 = e0_2.addPoint(gridPoints, 3, 0f, .4f);
        FreePointGridPoint d2 = e0_2.addPoint(gridPoints, 3, 0f, .6f);
        FreePointGridPoint d3 = e0_2.addPoint(gridPoints, 3, 0f, .8f);
        FreePointGridPoint d4 = e0_2.addPoint(gridPoints, 3, 1f, .2f);
        FreePointGridPoint d5 = e0_2.addPoint(gridPoints, 3, 1f, .6f);
        FreePointGridPoint b1 = e0_2.addPoint(gridPoints, 4, .66f, .2f);
        FreePointGridPoint c1 = e0_2.addPoint(gridPoints, 4, .33f, .4f);
        FreePointGridPoint c2 = e0_2.addPoint(gridPoints, 4, .66f, .4f);
        FreePointGridPoint c3 = e0_2.addPoint(gridPoints, 4, .33f, .6f);
        FreePointGridPoint c4 = e0_2.addPoint(gridPoints, 4, .66f, .6f);
        FreePointGridPoint c5 = e0_2.addPoint(gridPoints, 4, .33f, .8f);

        e0_2.addCell(patches, new FreePointGridPoint[]{p1, a1, b1, c2, c1, d1});
        e0_2.addCell(patches, new FreePointGridPoint[]{a1, p2, d4, b1});
        e0_2.addCell(patches, new FreePointGridPoint[]{b1, d4, d5, c4, c2});
        e0_2.addCell(patches, new FreePointGridPoint[]{d1, c1, c3, d2});
        e0_2.addCell(patches, new FreePointGridPoint[]{c1, c2, c4, c3});
        e0_2.addCell(patches, new FreePointGridPoint[]{d2, c3, c5, d3});
        e0_2.addCell(patches, new FreePointGridPoint[]{d3, c5, a2, p3});
        PatchMesh mesh = ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{c3, c4, d5, p4, a2, c5}, patches, 8, gridPoints);
        return mesh;
    }

    public static PatchMesh createGridShapeD2() {
        ArrayList<FreePointGridPoint> gridPoints = new ArrayList<>();
        ArrayList patches = new ArrayList<>();
        FreePointGridPoint p1 = e0_2.addPoint(gridPoints, 1, 0f, 0f);
        FreePointGridPoint p2 = e0_2.addPoint(gridPoints, 1, 1f, 0f);
        FreePointGridPoint p3 = e0_2.addPoint(gridPoints, 1, 0f, 1f);
        FreePointGridPoint p4 = e0_2.addPoint(gridPoints, 1, 1f, 1f);
        FreePointGridPoint a1 = e0_2.addPoint(gridPoints, 2, .66f, 0f);
        FreePointGridPoint a2 = e0_2.addPoint(gridPoints, 2, .33f, 1f);
        FreePointGridPoint d1 = e0_2.addPoint(gridPoints, 3, 0f, .4f);
        FreePointGridPoint d2 = e0_2.addPoint(gridPoints, 3, 0f, .6f);
        FreePointGridPoint d3 = e0_2.addPoint(gridPoints, 3, 0f, .8f);
        FreePointGridPoint d4 = e0_2.addPoint(gridPoints, 3, 1f, .4f);
        FreePointGridPoint d5 = e0_2.addPoint(gridPoints, 3, 1f, .6f);
        FreePointGridPoint c1 = e0_2.addPoint(gridPoints, 4, .33f, .4f);
        FreePointGridPoint c2 = e0_2.addPoint(gridPoints, 4, .66f, .4f);
        FreePointGridPoint c3 = e0_2.addPoint(gridPoints, 4, .33f, .6f);
        FreePointGridPoint c4 = e0_2.addPoint(gridPoints, 4, .66f, .6f);
        FreePointGridPoint c5 = e0_2.addPoint(gridPoints, 4, .33f, .8f);

        e0_2.addCell(patches, new FreePointGridPoint[]{p1, a1, c2, c1, d1});
        e0_2.addCell(patches, new FreePointGridPoint[]{a1, p2, d4, c2});
        e0_2.addCell(patches, new FreePointGridPoint[]{d1, c1, c3, d2});
        e0_2.addCell(patches, new FreePointGridPoint[]{c1, c2, c4, c3});
        e0_2.addCell(patches, new FreePointGridPoint[]{c2, d4, d5, c4});
        e0_2.addCell(patches, new FreePointGridPoint[]{d2, c3, c5, d3});
        e0_2.addCell(patches, new FreePointGridPoint[]{d3, c5, a2, p3});
        PatchMesh mesh = ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{c3, c4, d5, p4, a2, c5}, patches, 8, gridPoints);
        return mesh;
    }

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
        AdSignalHelper.addLineSegment(segments, p1, p2, freePoints);
        AdSignalHelper.addLineSegment(segments, p3, p4, new ArrayList<>());
        ArrayList<ControlPoint> curvePoints1 = new ArrayList<>();
        curvePoints1.add(d1);
        curvePoints1.add(d2);
        AdSignalHelper.addCurveSegment(segments, d1, d3, CurveMath.addSideSegments(segments, p1, p3, curvePoints1, d3, d4, segments, p2, p4, b1, b2));
        ArrayList<ControlPoint> freePoints2 = new ArrayList<>();
        freePoints2.add(b3);
        AdSignalHelper.addCurveSegment(segments, d2, d4, freePoints2);
        AdSignalHelper.addArcSegment(segments, a1, b1, new ArrayList<>());
        AdSignalHelper.addArcSegment(segments, b2, b3, new ArrayList<>());
        ArrayList<FreeLineShape> shapes = new ArrayList<>();
        shapes.add(new FreeLineShape(p1, a1, b1, d1));
        shapes.add(new FreeLineShape(a1, p2, d3, b1));
        shapes.add(new FreeLineShape(d1, b2, b3, d2));
        shapes.add(new FreeLineShape(b2, d3, d4, b3));
        shapes.add(new FreeLineShape(d2, d4, p4, p3));
        return new lp(shapes, controlPoints, segments);
    }

    public static PatchMesh createGridShapeE2() {
        ArrayList<FreePointGridPoint> gridPoints = new ArrayList<>();
        ArrayList patches = new ArrayList<>();
        FreePointGridPoint p1 = e0_2.addPoint(gridPoints, 1, 0f, 0f);
        FreePointGridPoint p2 = e0_2.addPoint(gridPoints, 1, 1f, 0f);
        FreePointGridPoint p3 = e0_2.addPoint(gridPoints, 1, 0f, 1f);
        FreePointGridPoint p4 = e0_2.addPoint(gridPoints, 1, 1f, 1f);
        FreePointGridPoint a1 = e0_2.addPoint(gridPoints, 2, .33f, 0f);
        FreePointGridPoint a2 = e0_2.addPoint(gridPoints, 2, .66f, 1f);
        FreePointGridPoint d1 = e0_2.addPoint(gridPoints, 3, 0f, .4f);
        FreePointGridPoint d2 = e0_2.addPoint(gridPoints, 3, 0f, .6f);
        FreePointGridPoint d3 = e0_2.addPoint(gridPoints, 3, 1f, .4f);
        FreePointGridPoint d4 = e0_2.addPoint(gridPoints, 3, 1f, .6f);
        FreePointGridPoint d5 = e0_2.addPoint(gridPoints, 3, 1f, .8f);
        FreePointGridPoint c1 = e0_2.addPoint(gridPoints, 4, .33f, .4f);
        FreePointGridPoint c2 = e0_2.addPoint(gridPoints, 4, .66f, .4f);
        FreePointGridPoint c3 = e0_2.addPoint(gridPoints, 4, .33f, .6f);
        FreePointGridPoint c4 = e0_2.addPoint(gridPoints, 4, .66f, .6f);
        FreePointGridPoint c5 = e0_2.addPoint(gridPoints, 4, .66f, .8f);

        e0_2.addCell(patches, new FreePointGridPoint[]{p1, a1, c1, d1});
        e0_2.addCell(patches, new FreePointGridPoint[]{a1, p2, d3, c2, c1});
        e0_2.addCell(patches, new FreePointGridPoint[]{d1, c1, c3, d2});
        e0_2.addCell(patches, new FreePointGridPoint[]{c1, c2, c4, c3});
        e0_2.addCell(patches, new FreePointGridPoint[]{c2, d3, d4, c4});
        e0_2.addCell(patches, new FreePointGridPoint[]{d2, c3, c4, c5, a2, p3});
        e0_2.addCell(patches, new FreePointGridPoint[]{c4, d4, d5, c5});
        PatchMesh mesh = ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{c5, d5, p4, a2}, patches, 8, gridPoints);
        return mesh;
    }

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
