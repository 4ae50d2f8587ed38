package app.geometry2;

import androidx.lifecycle.e0_2;
import app.icons2.ShapeBuilder;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.lp;
import curves.CurveMath;
import app.collage.EdgeRatio;
import app.collage.FreeBoundGridItem;
import app.guide.ControlPoint;
import app.guide.FreeLineShape;
import collage.freepoint.FreePointGridPoint;
import app.signals.AdSignalHelper;
import logging.LogUtils;
import mesh.PatchMesh;
import app.paint.PathCurves;
import app.misc.ShapeKeyHelper;

import java.util.ArrayList;

/**
 * Builds the fixed starting layouts. Every method creates its own fresh lists, so the results
 * share no point objects and each can be edited on its own.
 */
public class ShapeFactory {
  /**
   * Eight points and six four-point items. Every item reuses point objects from the list instead
   * of creating new ones, so neighbouring items share the same instances.
   */
  public static i1_2 createTriangleMesh() {
    ArrayList points = new ArrayList();
    ArrayList arrayList = new ArrayList();
    // The first four points take tag 0 and the other four take tags 1 and 2. Keep each tag paired
    // with its coordinates if points are reordered.
    EdgeRatio edgeRatio1 = ShapeKeyHelper.addPoint(points, 0, 0.0F, -1.0F);
    EdgeRatio edgeRatio2 = ShapeKeyHelper.addPoint(points, 0, -1.0F, 0.0F);
    EdgeRatio edgeRatio3 = ShapeKeyHelper.addPoint(points, 0, 1.0F, -1.0F);
    EdgeRatio edgeRatio4 = ShapeKeyHelper.addPoint(points, 0, -1.0F, 1.0F);
    EdgeRatio edgeRatio5 = ShapeKeyHelper.addPoint(points, 1, 0.5F, 0.33F);
    EdgeRatio edgeRatio6 = ShapeKeyHelper.addPoint(points, 1, 0.165F, 0.67F);
    EdgeRatio edgeRatio7 = ShapeKeyHelper.addPoint(points, 2, 0.33F, 0.5F);
    EdgeRatio edgeRatio8 = ShapeKeyHelper.addPoint(points, 2, 0.67F, 0.165F);
    // All six items are built from the same eight objects. Only item three leaves out edgeRatio7,
    // and items one, four and five all begin with edgeRatio1.
    arrayList.add(new FreeBoundGridItem(edgeRatio1, edgeRatio2, edgeRatio7, edgeRatio5));
    arrayList.add(new FreeBoundGridItem(edgeRatio7, edgeRatio2, edgeRatio8, edgeRatio5));
    arrayList.add(new FreeBoundGridItem(edgeRatio8, edgeRatio2, edgeRatio3, edgeRatio5));
    arrayList.add(new FreeBoundGridItem(edgeRatio1, edgeRatio5, edgeRatio7, edgeRatio6));
    arrayList.add(new FreeBoundGridItem(edgeRatio1, edgeRatio6, edgeRatio7, edgeRatio4));
    arrayList.add(new FreeBoundGridItem(edgeRatio7, edgeRatio5, edgeRatio3, edgeRatio4));
    // The 8 equals the number of addPoint calls above. Adding or removing a point without changing
    // it breaks that match.
    return new i1_2(arrayList, 8, points);
  }
  
  /**
   * Twelve control points in the unit square with (0,0) at top left. Five quads split it: a top
   * band cut at x = 0.65 down to y = 0.6, whose right column is cut again at y = 0.3, and a bottom
   * band cut at x = 0.5.
   */
  public static lp createGridMesh() {
    ArrayList arrayList = new ArrayList();
    // Order matters only for the list. The four corners come first, then the points on the edges,
    // then the inner points.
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
    // Java evaluates the innermost call first. PathCurves.addSegmentPair runs before
    // CurveMath.addSegments, which runs before this outer addCurveSegment, and all of them receive
    // arrayList1.
    AdSignalHelper.addCurveSegment(arrayList1, controlPoint7, controlPoint9, CurveMath.addSegments(arrayList1, controlPoint1, controlPoint3, PathCurves.addSegmentPair(controlPoint5, arrayList1, controlPoint1, controlPoint2, controlPoint6, arrayList1, controlPoint3, controlPoint4, controlPoint7), controlPoint8, controlPoint9, arrayList1, controlPoint2, controlPoint4, controlPoint11, controlPoint12));
    AdSignalHelper.addCurveSegment(arrayList1, controlPoint10, controlPoint8, arrayList2);
    // The earlier list has already gone to the call above. This new list holds only controlPoint10
    // and goes only to the next addArcSegment.
    arrayList2 = new ArrayList();
    arrayList2.add(controlPoint10);
    AdSignalHelper.addArcSegment(arrayList1, controlPoint5, controlPoint12, arrayList2);
    // This arc gets its own empty list, not one shared with another segment.
    AdSignalHelper.addArcSegment(arrayList1, controlPoint11, controlPoint6, new ArrayList());
    ArrayList arrayList3 = new ArrayList();
    LogUtils.e("Place using FlgLayoutUtilsKt.addNew4PointsGrid().. tl = " + controlPoint1, "log");
    // Each quad lists its points as top-left, top-right, bottom-right, bottom-left. The first
    // spans (0,0) to (0.65,0.6).
    arrayList3.add(new FreeLineShape(controlPoint1, controlPoint5, controlPoint12, controlPoint7));
    arrayList3.add(new FreeLineShape(controlPoint5, controlPoint2, controlPoint8, controlPoint10));
    arrayList3.add(new FreeLineShape(controlPoint10, controlPoint8, controlPoint9, controlPoint12));
    arrayList3.add(new FreeLineShape(controlPoint7, controlPoint11, controlPoint6, controlPoint3));
    arrayList3.add(new FreeLineShape(controlPoint11, controlPoint9, controlPoint4, controlPoint6));
    return new lp(arrayList3, arrayList, arrayList1);
  }
  
  /**
   * The unit square is split into eight cells, with y = 0 at the top. Seven cells are added
   * through e0_2.a and the eighth goes straight to ShapeBuilder.build.
   */
  public static PatchMesh createPatternOne() {
    ArrayList points = new ArrayList();
    ArrayList arrayList = new ArrayList();
    // The tag follows the position. 1 is a corner, 2 lies on the top or bottom edge (y = 0 or 1),
    // 3 lies on the left or right edge (x = 0 or 1), and 4 is inside.
    FreePointGridPoint freePointGridPoint1 = e0_2.h(points, 1, 0.0F, 0.0F);
    FreePointGridPoint freePointGridPoint2 = e0_2.h(points, 1, 1.0F, 0.0F);
    FreePointGridPoint freePointGridPoint3 = e0_2.h(points, 1, 0.0F, 1.0F);
    FreePointGridPoint freePointGridPoint4 = e0_2.h(points, 1, 1.0F, 1.0F);
    FreePointGridPoint freePointGridPoint5 = e0_2.h(points, 2, 0.6F, 0.0F);
    FreePointGridPoint freePointGridPoint6 = e0_2.h(points, 2, 0.33F, 1.0F);
    FreePointGridPoint freePointGridPoint7 = e0_2.h(points, 2, 0.66F, 1.0F);
    FreePointGridPoint freePointGridPoint8 = e0_2.h(points, 3, 0.0F, 0.375F);
    FreePointGridPoint freePointGridPoint9 = e0_2.h(points, 3, 0.0F, 0.75F);
    FreePointGridPoint freePointGridPoint10 = e0_2.h(points, 3, 1.0F, 0.25F);
    FreePointGridPoint freePointGridPoint11 = e0_2.h(points, 3, 1.0F, 0.5F);
    FreePointGridPoint freePointGridPoint12 = e0_2.h(points, 3, 1.0F, 0.75F);
    FreePointGridPoint freePointGridPoint13 = e0_2.h(points, 4, 0.6F, 0.25F);
    FreePointGridPoint freePointGridPoint14 = e0_2.h(points, 4, 0.6F, 0.375F);
    FreePointGridPoint freePointGridPoint15 = e0_2.h(points, 4, 0.6F, 0.5F);
    FreePointGridPoint freePointGridPoint16 = e0_2.h(points, 4, 0.33F, 0.75F);
    FreePointGridPoint freePointGridPoint17 = e0_2.h(points, 4, 0.6F, 0.75F);
    FreePointGridPoint freePointGridPoint18 = e0_2.h(points, 4, 0.66F, 0.75F);
    // Each cell starts at its top-left point and runs clockwise on screen. A point that lies on a
    // side where a neighbour splits is listed too. That is why this cell has five points: point 13
    // at (0.6, 0.25) sits on its right side.
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint1, freePointGridPoint5, freePointGridPoint13, freePointGridPoint14, freePointGridPoint8 });
    // The bottom side runs through (0.6,0.75) and (0.33,0.75) because the cells below split there.
    // Together with the right side that gives six points.
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint8, freePointGridPoint14, freePointGridPoint15, freePointGridPoint17, freePointGridPoint16, freePointGridPoint9 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint5, freePointGridPoint2, freePointGridPoint10, freePointGridPoint13 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint13, freePointGridPoint10, freePointGridPoint11, freePointGridPoint15, freePointGridPoint14 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint15, freePointGridPoint11, freePointGridPoint12, freePointGridPoint18, freePointGridPoint17 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint9, freePointGridPoint16, freePointGridPoint6, freePointGridPoint3 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint16, freePointGridPoint17, freePointGridPoint18, freePointGridPoint7, freePointGridPoint6 });
    // The last cell, from (0.66,0.75) to (1,1), is handed to build directly and not through
    // e0_2.a. The cell list is passed twice.
    return ShapeBuilder.build(arrayList, new FreePointGridPoint[] { freePointGridPoint18, freePointGridPoint12, freePointGridPoint4, freePointGridPoint7 }, arrayList, 8, points);
  }
  
  /**
   * Eight cells with the top split at x = 0.33 and the bottom split at x = 0.5. The left column is
   * cut at y = 0.25, 0.5 and 0.7.
   */
  public static PatchMesh createPatternTwo() {
    ArrayList points = new ArrayList();
    ArrayList arrayList = new ArrayList();
    FreePointGridPoint freePointGridPoint1 = e0_2.h(points, 1, 0.0F, 0.0F);
    FreePointGridPoint freePointGridPoint2 = e0_2.h(points, 1, 1.0F, 0.0F);
    FreePointGridPoint freePointGridPoint3 = e0_2.h(points, 1, 0.0F, 1.0F);
    FreePointGridPoint freePointGridPoint4 = e0_2.h(points, 1, 1.0F, 1.0F);
    FreePointGridPoint freePointGridPoint5 = e0_2.h(points, 2, 0.33F, 0.0F);
    FreePointGridPoint freePointGridPoint6 = e0_2.h(points, 2, 0.5F, 1.0F);
    FreePointGridPoint freePointGridPoint7 = e0_2.h(points, 3, 0.0F, 0.25F);
    FreePointGridPoint freePointGridPoint8 = e0_2.h(points, 3, 0.0F, 0.5F);
    FreePointGridPoint freePointGridPoint9 = e0_2.h(points, 3, 0.0F, 0.7F);
    FreePointGridPoint freePointGridPoint10 = e0_2.h(points, 3, 1.0F, 0.5F);
    FreePointGridPoint freePointGridPoint11 = e0_2.h(points, 3, 1.0F, 0.7F);
    FreePointGridPoint freePointGridPoint12 = e0_2.h(points, 4, 0.33F, 0.25F);
    FreePointGridPoint freePointGridPoint13 = e0_2.h(points, 4, 0.33F, 0.5F);
    FreePointGridPoint freePointGridPoint14 = e0_2.h(points, 4, 0.66F, 0.5F);
    FreePointGridPoint freePointGridPoint15 = e0_2.h(points, 4, 0.33F, 0.7F);
    FreePointGridPoint freePointGridPoint16 = e0_2.h(points, 4, 0.5F, 0.7F);
    FreePointGridPoint freePointGridPoint17 = e0_2.h(points, 4, 0.66F, 0.7F);
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint1, freePointGridPoint5, freePointGridPoint12, freePointGridPoint7 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint7, freePointGridPoint12, freePointGridPoint13, freePointGridPoint8 });
    // This cell covers the top right from x = 0.33 to 1 down to y = 0.5. Point 12 at (0.33,0.25)
    // closes it on the left because the left column splits there.
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint5, freePointGridPoint2, freePointGridPoint10, freePointGridPoint14, freePointGridPoint13, freePointGridPoint12 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint8, freePointGridPoint13, freePointGridPoint15, freePointGridPoint9 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint13, freePointGridPoint14, freePointGridPoint17, freePointGridPoint16, freePointGridPoint15 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint14, freePointGridPoint10, freePointGridPoint11, freePointGridPoint17 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint9, freePointGridPoint15, freePointGridPoint16, freePointGridPoint6, freePointGridPoint3 });
    // The last cell has five points because its top edge passes (0.5,0.7) and (0.66,0.7).
    return ShapeBuilder.build(arrayList, new FreePointGridPoint[] { freePointGridPoint16, freePointGridPoint17, freePointGridPoint11, freePointGridPoint4, freePointGridPoint6 }, arrayList, 8, points);
  }
  
  /**
   * Top split at x = 0.66. The right edge is cut at 0.2, 0.4 and 0.6, and the left edge at 0.4 and
   * 0.6. Between those rows the middle is cut at x = 0.33 and 0.66.
   */
  public static PatchMesh createPatternThree() {
    ArrayList points = new ArrayList();
    ArrayList arrayList = new ArrayList();
    FreePointGridPoint freePointGridPoint1 = e0_2.h(points, 1, 0.0F, 0.0F);
    FreePointGridPoint freePointGridPoint2 = e0_2.h(points, 1, 1.0F, 0.0F);
    FreePointGridPoint freePointGridPoint3 = e0_2.h(points, 1, 0.0F, 1.0F);
    FreePointGridPoint freePointGridPoint4 = e0_2.h(points, 1, 1.0F, 1.0F);
    FreePointGridPoint freePointGridPoint5 = e0_2.h(points, 2, 0.66F, 0.0F);
    FreePointGridPoint freePointGridPoint6 = e0_2.h(points, 2, 0.66F, 1.0F);
    FreePointGridPoint freePointGridPoint7 = e0_2.h(points, 3, 0.0F, 0.4F);
    FreePointGridPoint freePointGridPoint8 = e0_2.h(points, 3, 0.0F, 0.6F);
    FreePointGridPoint freePointGridPoint9 = e0_2.h(points, 3, 1.0F, 0.2F);
    FreePointGridPoint freePointGridPoint10 = e0_2.h(points, 3, 1.0F, 0.4F);
    FreePointGridPoint freePointGridPoint11 = e0_2.h(points, 3, 1.0F, 0.6F);
    FreePointGridPoint freePointGridPoint12 = e0_2.h(points, 4, 0.66F, 0.2F);
    FreePointGridPoint freePointGridPoint13 = e0_2.h(points, 4, 0.33F, 0.4F);
    FreePointGridPoint freePointGridPoint14 = e0_2.h(points, 4, 0.66F, 0.4F);
    FreePointGridPoint freePointGridPoint15 = e0_2.h(points, 4, 0.33F, 0.6F);
    FreePointGridPoint freePointGridPoint16 = e0_2.h(points, 4, 0.66F, 0.6F);
    // The top-left cell has six points. Its bottom runs through (0.66,0.4) and (0.33,0.4), and its
    // right side through (0.66,0.2).
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint1, freePointGridPoint5, freePointGridPoint12, freePointGridPoint14, freePointGridPoint13, freePointGridPoint7 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint5, freePointGridPoint2, freePointGridPoint9, freePointGridPoint12 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint12, freePointGridPoint9, freePointGridPoint10, freePointGridPoint14 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint7, freePointGridPoint13, freePointGridPoint15, freePointGridPoint8 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint13, freePointGridPoint14, freePointGridPoint16, freePointGridPoint15 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint14, freePointGridPoint10, freePointGridPoint11, freePointGridPoint16 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint8, freePointGridPoint15, freePointGridPoint16, freePointGridPoint6, freePointGridPoint3 });
    return ShapeBuilder.build(
        arrayList, new FreePointGridPoint[] { freePointGridPoint16, freePointGridPoint11, freePointGridPoint4, freePointGridPoint6 }, arrayList, 8, points);
  }
  
  /**
   * Same as createPatternThree except that the lowest right-edge point moves to y = 0.8 and an
   * inner point (0.66,0.8) is added. The cells touching that spot gain a point.
   */
  public static PatchMesh createPatternFour() {
    ArrayList points = new ArrayList();
    ArrayList arrayList = new ArrayList();
    FreePointGridPoint freePointGridPoint1 = e0_2.h(points, 1, 0.0F, 0.0F);
    FreePointGridPoint freePointGridPoint2 = e0_2.h(points, 1, 1.0F, 0.0F);
    FreePointGridPoint freePointGridPoint3 = e0_2.h(points, 1, 0.0F, 1.0F);
    FreePointGridPoint freePointGridPoint4 = e0_2.h(points, 1, 1.0F, 1.0F);
    FreePointGridPoint freePointGridPoint5 = e0_2.h(points, 2, 0.66F, 0.0F);
    FreePointGridPoint freePointGridPoint6 = e0_2.h(points, 2, 0.66F, 1.0F);
    FreePointGridPoint freePointGridPoint7 = e0_2.h(points, 3, 0.0F, 0.4F);
    FreePointGridPoint freePointGridPoint8 = e0_2.h(points, 3, 0.0F, 0.6F);
    FreePointGridPoint freePointGridPoint9 = e0_2.h(points, 3, 1.0F, 0.2F);
    FreePointGridPoint freePointGridPoint10 = e0_2.h(points, 3, 1.0F, 0.4F);
    FreePointGridPoint freePointGridPoint11 = e0_2.h(points, 3, 1.0F, 0.8F);
    FreePointGridPoint freePointGridPoint12 = e0_2.h(points, 4, 0.66F, 0.2F);
    FreePointGridPoint freePointGridPoint13 = e0_2.h(points, 4, 0.33F, 0.4F);
    FreePointGridPoint freePointGridPoint14 = e0_2.h(points, 4, 0.66F, 0.4F);
    FreePointGridPoint freePointGridPoint15 = e0_2.h(points, 4, 0.33F, 0.6F);
    FreePointGridPoint freePointGridPoint16 = e0_2.h(points, 4, 0.66F, 0.6F);
    FreePointGridPoint freePointGridPoint17 = e0_2.h(points, 4, 0.66F, 0.8F);
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint1, freePointGridPoint5, freePointGridPoint12, freePointGridPoint14, freePointGridPoint13, freePointGridPoint7 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint5, freePointGridPoint2, freePointGridPoint9, freePointGridPoint12 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint12, freePointGridPoint9, freePointGridPoint10, freePointGridPoint14 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint7, freePointGridPoint13, freePointGridPoint15, freePointGridPoint8 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint13, freePointGridPoint14, freePointGridPoint16, freePointGridPoint15 });
    // Five points, because (0.66,0.8) lies on the left side of this cell.
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint14, freePointGridPoint10, freePointGridPoint11, freePointGridPoint17, freePointGridPoint16 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint8, freePointGridPoint15, freePointGridPoint16, freePointGridPoint17, freePointGridPoint6, freePointGridPoint3 });
    return ShapeBuilder.build(
        arrayList, new FreePointGridPoint[] { freePointGridPoint17, freePointGridPoint11, freePointGridPoint4, freePointGridPoint6 }, arrayList, 8, points);
  }
  
  /**
   * Same as createPatternFour except that point 10 on the right edge sits at y = 0.6, not 0.4. The
   * cell from (0.66,0.2) then reaches down to y = 0.6.
   */
  public static PatchMesh createPatternFive() {
    ArrayList points = new ArrayList();
    ArrayList arrayList = new ArrayList();
    FreePointGridPoint freePointGridPoint1 = e0_2.h(points, 1, 0.0F, 0.0F);
    FreePointGridPoint freePointGridPoint2 = e0_2.h(points, 1, 1.0F, 0.0F);
    FreePointGridPoint freePointGridPoint3 = e0_2.h(points, 1, 0.0F, 1.0F);
    FreePointGridPoint freePointGridPoint4 = e0_2.h(points, 1, 1.0F, 1.0F);
    FreePointGridPoint freePointGridPoint5 = e0_2.h(points, 2, 0.66F, 0.0F);
    FreePointGridPoint freePointGridPoint6 = e0_2.h(points, 2, 0.66F, 1.0F);
    FreePointGridPoint freePointGridPoint7 = e0_2.h(points, 3, 0.0F, 0.4F);
    FreePointGridPoint freePointGridPoint8 = e0_2.h(points, 3, 0.0F, 0.6F);
    FreePointGridPoint freePointGridPoint9 = e0_2.h(points, 3, 1.0F, 0.2F);
    FreePointGridPoint freePointGridPoint10 = e0_2.h(points, 3, 1.0F, 0.6F);
    FreePointGridPoint freePointGridPoint11 = e0_2.h(points, 3, 1.0F, 0.8F);
    FreePointGridPoint freePointGridPoint12 = e0_2.h(points, 4, 0.66F, 0.2F);
    FreePointGridPoint freePointGridPoint13 = e0_2.h(points, 4, 0.33F, 0.4F);
    FreePointGridPoint freePointGridPoint14 = e0_2.h(points, 4, 0.66F, 0.4F);
    FreePointGridPoint freePointGridPoint15 = e0_2.h(points, 4, 0.33F, 0.6F);
    FreePointGridPoint freePointGridPoint16 = e0_2.h(points, 4, 0.66F, 0.6F);
    FreePointGridPoint freePointGridPoint17 = e0_2.h(points, 4, 0.66F, 0.8F);
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint1, freePointGridPoint5, freePointGridPoint12, freePointGridPoint14, freePointGridPoint13, freePointGridPoint7 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint5, freePointGridPoint2, freePointGridPoint9, freePointGridPoint12 });
    // Ends at (0.66,0.4) after (0.66,0.6), so it covers two of the middle rows on the right.
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint12, freePointGridPoint9, freePointGridPoint10, freePointGridPoint16, freePointGridPoint14 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint7, freePointGridPoint13, freePointGridPoint15, freePointGridPoint8 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint13, freePointGridPoint14, freePointGridPoint16, freePointGridPoint15 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint16, freePointGridPoint10, freePointGridPoint11, freePointGridPoint17 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint8, freePointGridPoint15, freePointGridPoint16, freePointGridPoint17, freePointGridPoint6, freePointGridPoint3 });
    return ShapeBuilder.build(
        arrayList, new FreePointGridPoint[] { freePointGridPoint17, freePointGridPoint11, freePointGridPoint4, freePointGridPoint6 }, arrayList, 8, points);
  }
  
  /**
   * No split at y = 0.2 on the right. The top-right cell runs straight from (0.66,0) to (1,0.4),
   * so there are seven cells plus the last one.
   */
  public static PatchMesh createPatternSix() {
    ArrayList points = new ArrayList();
    ArrayList arrayList = new ArrayList();
    FreePointGridPoint freePointGridPoint1 = e0_2.h(points, 1, 0.0F, 0.0F);
    FreePointGridPoint freePointGridPoint2 = e0_2.h(points, 1, 1.0F, 0.0F);
    FreePointGridPoint freePointGridPoint3 = e0_2.h(points, 1, 0.0F, 1.0F);
    FreePointGridPoint freePointGridPoint4 = e0_2.h(points, 1, 1.0F, 1.0F);
    FreePointGridPoint freePointGridPoint5 = e0_2.h(points, 2, 0.66F, 0.0F);
    FreePointGridPoint freePointGridPoint6 = e0_2.h(points, 2, 0.66F, 1.0F);
    FreePointGridPoint freePointGridPoint7 = e0_2.h(points, 3, 0.0F, 0.4F);
    FreePointGridPoint freePointGridPoint8 = e0_2.h(points, 3, 0.0F, 0.6F);
    FreePointGridPoint freePointGridPoint9 = e0_2.h(points, 3, 1.0F, 0.4F);
    FreePointGridPoint freePointGridPoint10 = e0_2.h(points, 3, 1.0F, 0.6F);
    FreePointGridPoint freePointGridPoint11 = e0_2.h(points, 3, 1.0F, 0.8F);
    FreePointGridPoint freePointGridPoint12 = e0_2.h(points, 4, 0.33F, 0.4F);
    FreePointGridPoint freePointGridPoint13 = e0_2.h(points, 4, 0.66F, 0.4F);
    FreePointGridPoint freePointGridPoint14 = e0_2.h(points, 4, 0.33F, 0.6F);
    FreePointGridPoint freePointGridPoint15 = e0_2.h(points, 4, 0.66F, 0.6F);
    FreePointGridPoint freePointGridPoint16 = e0_2.h(points, 4, 0.66F, 0.8F);
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint1, freePointGridPoint5, freePointGridPoint13, freePointGridPoint12, freePointGridPoint7 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint5, freePointGridPoint2, freePointGridPoint9, freePointGridPoint13 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint7, freePointGridPoint12, freePointGridPoint14, freePointGridPoint8 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint12, freePointGridPoint13, freePointGridPoint15, freePointGridPoint14 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint13, freePointGridPoint9, freePointGridPoint10, freePointGridPoint15 });
    // Six points: its top passes (0.33,0.6), (0.66,0.6) and (0.66,0.8) before reaching the bottom
    // edge at (0.66,1).
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint8, freePointGridPoint14, freePointGridPoint15, freePointGridPoint16, freePointGridPoint6, freePointGridPoint3 });
    e0_2.a(arrayList, new FreePointGridPoint[] { freePointGridPoint15, freePointGridPoint10, freePointGridPoint11, freePointGridPoint16 });
    return ShapeBuilder.build(
        arrayList, new FreePointGridPoint[] { freePointGridPoint16, freePointGridPoint11, freePointGridPoint4, freePointGridPoint6 }, arrayList, 8, points);
  }
}
