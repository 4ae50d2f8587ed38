package app.geometry2;

import androidx.fragment.app.p0_2;
import app.curves.CurveMath;
import app.guide.ControlPoint;
import app.guide.FreeLineShape;
import app.paint.PathCurves;
import app.signals.AdSignalHelper;
import com.google.android.gms.internal.ads.lp;
import com.google.android.gms.internal.ads.uc;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a pattern index to a layout of the unit square, with x and y running from 0 to 1. Every
 * hand-built case below follows one naming scheme, which the coordinates bear out. The p points
 * are the four corners. The h points lie on the top edge (y = 0) or the bottom edge (y = 1). The v
 * points lie on the left edge (x = 0) or the right edge (x = 1). The lCurve and rCurve points lie
 * inside the square. The l and r prefixes do not track position: in case 4, lCurve1d sits at x =
 * 0.67, to the right of rCurve1d at x = 0.33.
 */
public class ShapeFactory {

    /**
     * Returns the layout for patternIndex. Indices 0 to 31 each have a case. Any other value,
     * negatives included, reaches the default branch and yields the same layout as index 0 rather
     * than throwing. Every list is created inside the call, so the result of one call never shares
     * a list with another.
     */
    public static lp buildPattern(int patternIndex) {
        switch (patternIndex) {
            case 0: return createGridMesh();
            case 1: {
                // Cases 1 to 23 run the same four steps, and the order matters. Points come first,
                // because segments and quads refer to the ControlPoint objects that addCornerPoint
                // returns. Then come the border segments, then the interior dividers, then five
                // quads. Quads and segments reuse those same returned objects rather than new
                // points at equal coordinates, so every pattern's pieces share vertices.
                List<ControlPoint> g1pts = new ArrayList<>();
                // The four corners are always the first four addCornerPoint calls on a list, in
                // the order (0,0), (1,0), (0,1), (1,1). Cases 1 to 11 and 20 to 23 add twelve
                // points; cases 12 to 19 add eleven.
                ControlPoint p1a = AdSignalHelper.addCornerPoint(g1pts, 0, 0);
                ControlPoint p2a = AdSignalHelper.addCornerPoint(g1pts, 1, 0);
                ControlPoint p3a = AdSignalHelper.addCornerPoint(g1pts, 0, 1);
                ControlPoint p4a = AdSignalHelper.addCornerPoint(g1pts, 1, 1);
                // h1a and h2a split the top and bottom edges at different x (0.4 and 0.7), so the
                // upper and lower vertical dividers do not join into one straight line.
                ControlPoint h1a = AdSignalHelper.addCornerPoint(g1pts, 0.4f, 0);
                ControlPoint h2a = AdSignalHelper.addCornerPoint(g1pts, 0.7f, 1);
                // 0.33 and 0.66 split the left edge into strips 0.33, 0.33 and 0.34 tall.
                ControlPoint v1a = AdSignalHelper.addCornerPoint(g1pts, 0, 0.33f);
                ControlPoint v2a = AdSignalHelper.addCornerPoint(g1pts, 0, 0.66f);
                ControlPoint v3a = AdSignalHelper.addCornerPoint(g1pts, 1, 0.66f);
                // An interior point must repeat the exact literals of the edge points it lines up
                // with. Here lCurve1a takes x = 0.4 from h1a and y = 0.33 from v1a. Changing one
                // value without its partners pulls a divider off its line.
                ControlPoint lCurve1a = AdSignalHelper.addCornerPoint(g1pts, 0.4f, 0.33f);
                ControlPoint lCurve2a = AdSignalHelper.addCornerPoint(g1pts, 0.4f, 0.66f);
                ControlPoint rCurve1a = AdSignalHelper.addCornerPoint(g1pts, 0.7f, 0.66f);
                List g1lines = new ArrayList<>();
                // Java evaluates the nested uc.c call completely before addLineSegment runs, so
                // whatever it adds to g1lines comes ahead of the left edge p1a to p3a. Keep this
                // nesting, or the same call order, when rewriting it.
                AdSignalHelper.addLineSegment(g1lines, p1a, p3a, uc.c(h1a, g1lines, p1a, p2a, h2a, g1lines, p3a, p4a, v1a, v2a));
                // The right edge gets v3a at (1, 0.66) as its only junction, because the lower
                // full-width divider ends there.
                List<ControlPoint> horiz2 = new ArrayList<>();
                horiz2.add(v3a);
                AdSignalHelper.addLineSegment(g1lines, p2a, p4a, horiz2);
                // In every case here, addCurveSegment joins two points with equal y, running left
                // to right, and addArcSegment joins two points with equal x, running top to
                // bottom. The list passed in holds the points between the ends where a crossing
                // divider stops. An empty list means no divider meets the segment partway.
                AdSignalHelper.addCurveSegment(g1lines, v1a, lCurve1a, new ArrayList<>());
                // lCurve2a (x = 0.4) is added before rCurve1a (x = 0.7): junctions go in the
                // direction the segment runs.
                List<ControlPoint> rightCurveA1 = new ArrayList<>();
                rightCurveA1.add(lCurve2a);
                rightCurveA1.add(rCurve1a);
                AdSignalHelper.addCurveSegment(g1lines, v2a, v3a, rightCurveA1);
                List<ControlPoint> circles1 = new ArrayList<>();
                circles1.add(lCurve1a);
                // The vertical divider at x = 0.4 runs from h1a down to lCurve2a (y = 0.66). It
                // lists lCurve1a (y = 0.33), where the short upper-left divider ends on it.
                AdSignalHelper.addArcSegment(g1lines, h1a, lCurve2a, circles1);
                AdSignalHelper.addArcSegment(g1lines, rCurve1a, h2a, new ArrayList<>());
                // The five quads tile the unit square with no gap or overlap. Their areas here are
                // 0.132 + 0.132 + 0.396 + 0.238 + 0.102 = 1.0. Each quad names its corners as
                // (left, top), (right, top), (right, bottom), (left, bottom), taking top as the
                // smaller y. The first one, for example, is (0,0), (0.4,0), (0.4,0.33), (0,0.33).
                List<FreeLineShape> quads1 = new ArrayList<>();
                quads1.add(new FreeLineShape(p1a, h1a, lCurve1a, v1a));
                quads1.add(new FreeLineShape(v1a, lCurve1a, lCurve2a, v2a));
                // This quad spans x 0.4 to 1 and y 0 to 0.66. lCurve1a at (0.4, 0.33) lies on its
                // left side but is not one of its corners. A quad lists only its four corners,
                // even where a neighbour's corner meets one of its edges.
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
                // With h1b at x = 0.5 and h2b at x = 0.7, the top and bottom vertical dividers are
                // offset, as in case 1.
                ControlPoint h1b = AdSignalHelper.addCornerPoint(g2pts, 0.5f, 0);
                ControlPoint h2b = AdSignalHelper.addCornerPoint(g2pts, 0.7f, 1);
                ControlPoint v1b = AdSignalHelper.addCornerPoint(g2pts, 0, 0.3f);
                ControlPoint v2b = AdSignalHelper.addCornerPoint(g2pts, 1, 0.3f);
                ControlPoint v3b = AdSignalHelper.addCornerPoint(g2pts, 1, 0.55f);
                ControlPoint lCurve1b = AdSignalHelper.addCornerPoint(g2pts, 0.5f, 0.3f);
                ControlPoint lCurve2b = AdSignalHelper.addCornerPoint(g2pts, 0.7f, 0.3f);
                ControlPoint rCurve1b = AdSignalHelper.addCornerPoint(g2pts, 0.7f, 0.55f);
                List g2lines = new ArrayList<>();
                // The innermost PathCurves call runs first, then CurveMath.addSideEdges, then
                // addCurveSegment, so lines they add land in g2lines in that order. lCurve1b and
                // lCurve2b, passed last, are the two points on the full-width divider at y = 0.3
                // where vertical dividers meet it: one arriving from the top edge, one leaving
                // toward the bottom edge.
                AdSignalHelper.addCurveSegment(g2lines, v1b, v2b,
                        CurveMath.addSideEdges(g2lines, p1b, p3b, PathCurves.addTopAndBottomEdges(h1b, g2lines, p1b, p2b, h2b, g2lines, p3b, p4b, v1b), v2b, v3b, g2lines,
                        p2b, p4b, lCurve1b, lCurve2b));
                AdSignalHelper.addCurveSegment(g2lines, rCurve1b, v3b, new ArrayList<>());
                AdSignalHelper.addArcSegment(g2lines, h1b, lCurve1b, new ArrayList<>());
                List<ControlPoint> circles2 = new ArrayList<>();
                circles2.add(rCurve1b);
                AdSignalHelper.addArcSegment(g2lines, lCurve2b, h2b, circles2);
                // Areas: 0.15 + 0.15 + 0.49 + 0.075 + 0.135 = 1.0.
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
                // In this case v1c is the right-edge point, and v2c and v3c are on the left. So
                // v2c and v3c, not v1c, go into the left-edge call.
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
                // The full-width divider at y = 0.33 runs from v2c on the left to v1c on the
                // right. lCurve2c (x = 0.3) comes before lCurve1c (x = 0.5).
                AdSignalHelper.addCurveSegment(g3lines, v2c, v1c, curves1c);
                AdSignalHelper.addCurveSegment(g3lines, v3c, rCurve1c, new ArrayList<>());
                AdSignalHelper.addArcSegment(g3lines, h1c, lCurve1c, new ArrayList<>());
                List<ControlPoint> circles3 = new ArrayList<>();
                circles3.add(rCurve1c);
                AdSignalHelper.addArcSegment(g3lines, lCurve2c, h2c, circles3);
                // Areas: 0.165 + 0.165 + 0.126 + 0.075 + 0.469 = 1.0.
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
                // 0.33f and 0.67f are not exact thirds, so the middle strip of the top edge is
                // 0.34 wide while the outer two are 0.33.
                ControlPoint h1d = AdSignalHelper.addCornerPoint(g4pts, 0.33f, 0);
                ControlPoint h2d = AdSignalHelper.addCornerPoint(g4pts, 0.67f, 0);
                ControlPoint h3d = AdSignalHelper.addCornerPoint(g4pts, 0.33f, 1);
                ControlPoint v1d = AdSignalHelper.addCornerPoint(g4pts, 0, 0.67f);
                ControlPoint v2d = AdSignalHelper.addCornerPoint(g4pts, 1, 0.33f);
                ControlPoint lCurve1d = AdSignalHelper.addCornerPoint(g4pts, 0.67f, 0.33f);
                ControlPoint rCurve1d = AdSignalHelper.addCornerPoint(g4pts, 0.33f, 0.33f);
                ControlPoint rCurve2d = AdSignalHelper.addCornerPoint(g4pts, 0.33f, 0.67f);
                List g4lines = new ArrayList<>();
                // This case builds all four border segments directly, each with its own junction
                // list.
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
                // The divider at x = 0.33 runs the full height, from h1d to h3d. It lists rCurve1d
                // (y = 0.33) before rCurve2d (y = 0.67).
                AdSignalHelper.addArcSegment(g4lines, h1d, h3d, circles4);
                List<ControlPoint> circles5 = new ArrayList<>();
                AdSignalHelper.addArcSegment(g4lines, h2d, lCurve1d, circles5);
                // Areas: 0.2211 + 0.1089 + 0.1122 + 0.1089 + 0.4489 = 1.0.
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
                // This case is case 4 flipped top to bottom (y becomes 1 − y): v1e at y = 0.33
                // matches v1d at 0.67, and lCurve1e at (0.67, 0.67) matches lCurve1d at (0.67,
                // 0.33). A change to one of the two has no effect on the other.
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
                // The p0_2.g call is evaluated before the bottom edge p3e to p4e is added. h1e is
                // the top-edge point, and h2e and h3e are the two bottom-edge points.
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
                // Areas: 0.1089 + 0.2211 + 0.4489 + 0.1122 + 0.1089 = 1.0.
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
                // Areas: 0.165 + 0.17 + 0.335 + 0.1089 + 0.2211 = 1.0.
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
                // Case 6 flipped top to bottom: the two split cells of width 0.33 and 0.34 now sit
                // along the bottom edge instead of the top.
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
                // This quad's right side runs from rCurve1g (y = 0.5) to h3g (y = 1) and passes
                // rCurve2g at y = 0.67 without naming it.
                quadsList7.add(new FreeLineShape(lCurve1g, rCurve1g, h3g, h2g));
                quadsList7.add(new FreeLineShape(h1g, p2g, v2g, rCurve2g));
                quadsList7.add(new FreeLineShape(rCurve2g, v2g, p4g, h3g));
                // Areas: 0.335 + 0.165 + 0.17 + 0.2211 + 0.1089 = 1.0.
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
                // h1h and h2h share x = 0.6, so a single vertical divider crosses the whole
                // square. v1h, passed last, is the only left-edge point.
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
                // The full-height divider at x = 0.6 lists all three points where horizontal
                // dividers meet it, in y order: 0.33, 0.5, 0.67.
                AdSignalHelper.addArcSegment(g8lines, h1h, h2h, circles12);
                // Areas: 0.3 + 0.3 + 0.132 + 0.136 + 0.132 = 1.0.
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
                // Case 8 flipped left to right (x becomes 1 − x): the divider moves from x = 0.6
                // to 0.4, and the 0.33 and 0.67 splits move to the left edge.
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
                // Areas: 0.132 + 0.136 + 0.132 + 0.3 + 0.3 = 1.0.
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
                // 0.60f is the same float as 0.6f, so rCurve2j lies exactly on the y = 0.6 divider
                // that runs through v1j and v2j.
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
                // One full-width divider at y = 0.6 carries three junctions. One is where the
                // divider from the top edge stops (x = 0.5). The other two are where the two
                // dividers to the bottom edge start (x = 0.33 and 0.67).
                AdSignalHelper.addCurveSegment(g10lines, v1j, v2j, curve1j);
                AdSignalHelper.addArcSegment(g10lines, h1j, rCurve1j, new ArrayList<>());
                List<ControlPoint> circles15 = new ArrayList<>();
                AdSignalHelper.addArcSegment(g10lines, lCurve1j, h2j, circles15);
                List<ControlPoint> circles16 = new ArrayList<>();
                AdSignalHelper.addArcSegment(g10lines, rCurve2j, h3j, circles16);
                // Areas: 0.3 + 0.3 + 0.132 + 0.136 + 0.132 = 1.0.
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
                // Case 10 flipped top to bottom: the divider moves from y = 0.6 to 0.4, and the
                // single split moves to the bottom edge at x = 0.5.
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
                // Areas: 0.132 + 0.136 + 0.132 + 0.3 + 0.3 = 1.0.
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
                // lCurve1l is both the junction on the full-width divider at y = 0.33 and a
                // junction on the full-height divider at x = 0.33. That sharing is why this case
                // needs only eleven points.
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
                // Areas: 0.1089 + 0.2211 + 0.1122 + 0.1089 + 0.4489 = 1.0.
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
                // Case 12 flipped left to right: the full-height divider moves to x = 0.67, and
                // the two-way split moves to the right edge.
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
                // Areas: 0.2211 + 0.1089 + 0.4489 + 0.1122 + 0.1089 = 1.0.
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
                // Case 12 flipped top to bottom: the full-width divider now sits at y = 0.67,
                // reaching the right edge at v3n.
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
                // From here on, quads go through AdSignalHelper.addQuad. The arguments keep the
                // same corner order: (left, top), (right, top), (right, bottom), (left, bottom).
                List<FreeLineShape> quadsList14 = new ArrayList<>();
                AdSignalHelper.addQuad(quadsList14, p1n, h1n, lCurve1n, v1n);
                AdSignalHelper.addQuad(quadsList14, v1n, lCurve1n, rCurve1n, v2n);
                // This quad spans x 0.33 to 1 and y 0 to 0.67. Its left side passes lCurve1n at y
                // = 0.33 without naming it.
                AdSignalHelper.addQuad(quadsList14, h1n, p2n, v3n, rCurve1n);
                AdSignalHelper.addQuad(quadsList14, v2n, rCurve1n, h2n, p3n);
                AdSignalHelper.addQuad(quadsList14, rCurve1n, v3n, p4n, h2n);
                return new lp(quadsList14, g14pts, g14lines);
            }
            case 15: {
                List<ControlPoint> g15pts = new ArrayList<>();
                // Case 14 flipped left to right.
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
                // Areas: 0.4489 + 0.1089 + 0.1122 + 0.2211 + 0.1089 = 1.0.
                AdSignalHelper.addQuad(quadsList15, p1o, h1o, rCurve1o, v1o);
                AdSignalHelper.addQuad(quadsList15, h1o, p2o, v2o, lCurve1o);
                AdSignalHelper.addQuad(quadsList15, lCurve1o, v2o, v3o, rCurve1o);
                AdSignalHelper.addQuad(quadsList15, v1o, rCurve1o, h2o, p3o);
                AdSignalHelper.addQuad(quadsList15, rCurve1o, v3o, p4o, h2o);
                return new lp(quadsList15, g15pts, g15lines);
            }
            case 16: {
                List<ControlPoint> g16pts = new ArrayList<>();
                // The full-width divider at y = 0.33 carries both points where vertical dividers
                // meet it, but only the one at x = 0.33 continues down to the bottom edge.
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
                // Areas: 0.1089 + 0.1122 + 0.1089 + 0.2211 + 0.4489 = 1.0.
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
                // Same grid as case 16, except that the divider that continues to the bottom edge
                // is the one at x = 0.67.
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
                // Areas: 0.1089 + 0.1122 + 0.1089 + 0.4489 + 0.2211 = 1.0.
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
                // Case 16 flipped top to bottom: the divider sits at y = 0.67, and the two-way
                // split is on the bottom edge.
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
                // Areas: 0.2211 + 0.4489 + 0.1089 + 0.1122 + 0.1089 = 1.0.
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
                // Case 17 flipped top to bottom: the single top-edge point is at x = 0.67.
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
                AdSignalHelper.addArcSegment(g19lines, rCurve1t, h3t, circles31);
                // Areas: 0.4489 + 0.2211 + 0.1089 + 0.1122 + 0.1089 = 1.0.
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
                // Case 21 flipped left to right: the 0.25 and 0.5 splits move to the right edge.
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
                // Areas: 0.335 + 0.0825 + 0.0825 + 0.165 + 0.335 = 1.0.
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
                // v1v at y = 0.25 and v2v at y = 0.5 are the two left-edge points, passed in
                // top-to-bottom order.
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
                // Areas: 0.0825 + 0.0825 + 0.335 + 0.335 + 0.165 = 1.0.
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
                // Evaluation runs from the innermost PathCurves call outward, as in case 2.
                // lCurve1w and rCurve1w, passed last, are the points at x = 0.33 and 0.67 where
                // vertical dividers meet the full-width divider at y = 0.5.
                AdSignalHelper.addCurveSegment(g22lines, v1w, v2w,
                        CurveMath.addSideEdges(g22lines, p1w, p3w, PathCurves.addTopAndBottomEdges(h1w, g22lines, p1w, p2w, h2w, g22lines, p3w, p4w, v1w), v2w, v3w, g22lines,
                        p2w, p4w, lCurve1w, rCurve1w));
                AdSignalHelper.addCurveSegment(g22lines, rCurve2w, v3w, new ArrayList<>());
                AdSignalHelper.addArcSegment(g22lines, h1w, lCurve1w, new ArrayList<>());
                List<ControlPoint> circles36 = new ArrayList<>();
                circles36.add(rCurve2w);
                AdSignalHelper.addArcSegment(g22lines, rCurve1w, h2w, circles36);
                // Areas: 0.165 + 0.335 + 0.335 + 0.0825 + 0.0825 = 1.0.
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
                // Case 22 flipped left to right: the extra split at y = 0.75 is on the left edge.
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
                // Areas: 0.335 + 0.165 + 0.0825 + 0.0825 + 0.335 = 1.0.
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
            // Reached for every index outside 0 to 31. It returns the same layout as case 0, so a
            // bad index is never reported.
            default: return createGridMesh();
        }
    }

}
