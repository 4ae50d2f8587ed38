package app.geometry2;

import java.util.ArrayList;

import androidx.lifecycle.e0_2;
import collage.freepoint.FreePointGridPoint;
import app.icons2.ShapeBuilder;
import mesh.PatchMesh;

/**
 * Builds the preset meshes by index. Every inline layout is a set of points in the unit square (x
 * and y from 0 to 1), plus point arrays that tile that square without gaps or overlaps.
 */
public class ShapeFactory {

    /**
     * Each call makes new point and cell lists. Nothing here holds them after return, so two calls
     * with the same index share no lists.
     */
    public static PatchMesh buildShape(int shapeIndex) {
        // Arrow cases do not fall through, so the listing order (20 to 24 before 1) has no effect.
        // Every index from 0 to 44 has exactly one label, and Java rejects a duplicate label at
        // compile time.
        switch (shapeIndex) {
            // Index 0 and the default branch give the same layout.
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

            // Layouts 1 to 14 share one pattern. The points come first, grouped as the four
            // corners, then points on y = 0 or y = 1, then points on x = 0 or x = 1, then interior
            // points. After that come eight cells, each an array of shared point variables. Cells
            // that meet at a point pass the same object, not a second point at equal coordinates.
            case 1  -> { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         // The second argument follows the grouping above: 1 for corners, 2 for
                         // the y = 0 / y = 1 edges, 3 for the x = 0 / x = 1 edges, 4 for interior
                         // points.
                         FreePointGridPoint p0 = e0_2.h(ps, 1, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.h(ps, 1, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.h(ps, 1, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.h(ps, 1, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.h(ps, 2, 0.40f, 0.0f);
                         // 0.33 and 0.66 are literal values, not exact thirds. The three cells
                         // along y = 1 here are 0.33, 0.33 and 0.34 wide.
                         FreePointGridPoint p5 = e0_2.h(ps, 2, 0.33f, 1.0f);
                         FreePointGridPoint p6 = e0_2.h(ps, 2, 0.66f, 1.0f);
                         FreePointGridPoint p7  = e0_2.h(ps, 3, 0.00f, 0.250f);
                         FreePointGridPoint p8  = e0_2.h(ps, 3, 0.00f, 0.500f);
                         FreePointGridPoint p9  = e0_2.h(ps, 3, 0.00f, 0.750f);
                         FreePointGridPoint p10 = e0_2.h(ps, 3, 1.00f, 0.375f);
                         FreePointGridPoint p11 = e0_2.h(ps, 3, 1.00f, 0.750f);
                         FreePointGridPoint p12 = e0_2.h(ps, 4, 0.40f, 0.250f);
                         FreePointGridPoint p13 = e0_2.h(ps, 4, 0.40f, 0.375f);
                         FreePointGridPoint p14 = e0_2.h(ps, 4, 0.40f, 0.500f);
                         FreePointGridPoint p15 = e0_2.h(ps, 4, 0.33f, 0.750f);
                         FreePointGridPoint p16 = e0_2.h(ps, 4, 0.40f, 0.750f);
                         FreePointGridPoint p17 = e0_2.h(ps, 4, 0.66f, 0.750f);
                         // Each cell is a rectangle, listed in the same turning sense in every
                         // case, for example (0,0), (0.4,0), (0.4,0.25), (0,0.25). The eight
                         // rectangles here cover the square exactly. Their areas are 0.1 + 0.1 +
                         // 0.1 + 0.225 + 0.225 + 0.0825 + 0.0825 + 0.085 = 1.0.
                         e0_2.a(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         // Five entries for a rectangle. p13 at (0.4, 0.375) lies on this cell's
                         // right side because it is a corner of the cell to the right, which spans
                         // y 0 to 0.375. The extra entry keeps the two cells' shared side split at
                         // the same point.
                         e0_2.a(cs, new FreePointGridPoint[]{p7, p12, p13, p14, p8});
                         // p15 sits on the side y = 0.75 because the cell below it ends at x =
                         // 0.33 while this one runs to 0.4.
                         e0_2.a(cs, new FreePointGridPoint[]{p8, p14, p16, p15, p9});
                         e0_2.a(cs, new FreePointGridPoint[]{p4, p1, p10, p13, p12});
                         // Six entries: rectangle x 0.4 to 1, y 0.375 to 0.75, with p17 and p14 as
                         // split points on its sides.
                         e0_2.a(cs, new FreePointGridPoint[]{p13, p10, p11, p17, p16, p14});
                         e0_2.a(cs, new FreePointGridPoint[]{p9, p15, p5, p2});
                         e0_2.a(cs, new FreePointGridPoint[]{p15, p16, p17, p6, p5});
                         // In every case the last cell, the one holding corner p3 at (1,1), goes
                         // here instead of through e0_2.a. The 8 equals the number of cells in
                         // each case: seven before this call and this one.
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p17, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            // The layout splits y = 0 at 0.33 and 0.66. The tall left cell spans x 0 to 0.6 and y
            // 0.25 to 0.625, with p12 on its top side and p15 on its right.
            case 2 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.h(ps, 1, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.h(ps, 1, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.h(ps, 1, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.h(ps, 1, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.h(ps, 2, 0.33f, 0.0f);
                         FreePointGridPoint p5 = e0_2.h(ps, 2, 0.66f, 0.0f);
                         FreePointGridPoint p6 = e0_2.h(ps, 2, 0.60f, 1.0f);
                         FreePointGridPoint p7  = e0_2.h(ps, 3, 0.00f, 0.250f);
                         FreePointGridPoint p8  = e0_2.h(ps, 3, 0.00f, 0.625f);
                         FreePointGridPoint p9  = e0_2.h(ps, 3, 1.00f, 0.25f);
                         FreePointGridPoint p10 = e0_2.h(ps, 3, 1.00f, 0.500f);
                         FreePointGridPoint p11 = e0_2.h(ps, 3, 1.00f, 0.750f);
                         FreePointGridPoint p12 = e0_2.h(ps, 4, 0.33f, 0.250f);
                         FreePointGridPoint p13 = e0_2.h(ps, 4, 0.60f, 0.250f);
                         FreePointGridPoint p14 = e0_2.h(ps, 4, 0.66f, 0.250f);
                         FreePointGridPoint p15 = e0_2.h(ps, 4, 0.60f, 0.500f);
                         FreePointGridPoint p16 = e0_2.h(ps, 4, 0.60f, 0.625f);
                         FreePointGridPoint p17 = e0_2.h(ps, 4, 0.60f, 0.750f);
                         e0_2.a(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         // p13 and p12 both lie on y = 0.25, so this cell's lower side is split
                         // twice.
                         e0_2.a(cs, new FreePointGridPoint[]{p4, p5, p14, p13, p12});
                         e0_2.a(cs, new FreePointGridPoint[]{p5, p1, p9, p14});
                         e0_2.a(cs, new FreePointGridPoint[]{p7, p12, p13, p15, p16, p8});
                         e0_2.a(cs, new FreePointGridPoint[]{p8, p16, p17, p6, p2});
                         // Rectangle x 0.6 to 1, y 0.25 to 0.5. p14 on the top side is the corner
                         // of the cell above.
                         e0_2.a(cs, new FreePointGridPoint[]{p13, p14, p9, p10, p15});
                         e0_2.a(cs, new FreePointGridPoint[]{p15, p10, p11, p17, p16});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p17, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            // Here the last cell has five entries: x 0.4 to 1, y 0.625 to 1, with p17 at (0.4,
            // 0.75) on its left side.
            case 3 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.h(ps, 1, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.h(ps, 1, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.h(ps, 1, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.h(ps, 1, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.h(ps, 2, 0.33f, 0.0f);
                         FreePointGridPoint p5 = e0_2.h(ps, 2, 0.66f, 0.0f);
                         FreePointGridPoint p6 = e0_2.h(ps, 2, 0.40f, 1.0f);
                         FreePointGridPoint p7  = e0_2.h(ps, 3, 0.00f, 0.250f);
                         FreePointGridPoint p8  = e0_2.h(ps, 3, 0.00f, 0.500f);
                         FreePointGridPoint p9  = e0_2.h(ps, 3, 0.00f, 0.750f);
                         FreePointGridPoint p10 = e0_2.h(ps, 3, 1.00f, 0.250f);
                         FreePointGridPoint p11 = e0_2.h(ps, 3, 1.00f, 0.625f);
                         FreePointGridPoint p12 = e0_2.h(ps, 4, 0.33f, 0.250f);
                         FreePointGridPoint p13 = e0_2.h(ps, 4, 0.40f, 0.250f);
                         FreePointGridPoint p14 = e0_2.h(ps, 4, 0.66f, 0.250f);
                         FreePointGridPoint p15 = e0_2.h(ps, 4, 0.40f, 0.500f);
                         FreePointGridPoint p16 = e0_2.h(ps, 4, 0.40f, 0.625f);
                         FreePointGridPoint p17 = e0_2.h(ps, 4, 0.40f, 0.750f);
                         e0_2.a(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         e0_2.a(cs, new FreePointGridPoint[]{p4, p5, p14, p13, p12});
                         e0_2.a(cs, new FreePointGridPoint[]{p5, p1, p10, p14});
                         // p12 at x 0.33 lies on the top side between p7 and p13, because the cell
                         // above ends at 0.33.
                         e0_2.a(cs, new FreePointGridPoint[]{p7, p12, p13, p15, p8});
                         e0_2.a(cs, new FreePointGridPoint[]{p8, p15, p16, p17, p9});
                         e0_2.a(cs, new FreePointGridPoint[]{p9, p17, p6, p2});
                         // Six entries: x 0.4 to 1, y 0.25 to 0.625, split at p14 above and at p15
                         // on the left.
                         e0_2.a(cs, new FreePointGridPoint[]{p13, p14, p10, p11, p16, p15});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p16, p11, p3, p6, p17}, cs, 8, ps);
                         return t;
            }
            // The first cell is the large rectangle x 0 to 0.65, y 0 to 0.5. p12 splits its right
            // side and p13 splits its lower side, so it has six entries.
            case 4 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.h(ps, 1, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.h(ps, 1, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.h(ps, 1, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.h(ps, 1, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.h(ps, 2, 0.65f, 0.0f);
                         FreePointGridPoint p5 = e0_2.h(ps, 2, 0.33f, 1.0f);
                         FreePointGridPoint p6 = e0_2.h(ps, 2, 0.66f, 1.0f);
                         FreePointGridPoint p7  = e0_2.h(ps, 3, 0.00f, 0.500f);
                         FreePointGridPoint p8  = e0_2.h(ps, 3, 0.00f, 0.800f);
                         FreePointGridPoint p9  = e0_2.h(ps, 3, 1.00f, 0.250f);
                         FreePointGridPoint p10 = e0_2.h(ps, 3, 1.00f, 0.500f);
                         FreePointGridPoint p11 = e0_2.h(ps, 3, 1.00f, 0.800f);
                         FreePointGridPoint p12 = e0_2.h(ps, 4, 0.65f, 0.250f);
                         FreePointGridPoint p13 = e0_2.h(ps, 4, 0.50f, 0.500f);
                         FreePointGridPoint p14 = e0_2.h(ps, 4, 0.65f, 0.500f);
                         FreePointGridPoint p15 = e0_2.h(ps, 4, 0.33f, 0.800f);
                         FreePointGridPoint p16 = e0_2.h(ps, 4, 0.50f, 0.800f);
                         FreePointGridPoint p17 = e0_2.h(ps, 4, 0.66f, 0.800f);
                         e0_2.a(cs, new FreePointGridPoint[]{p0, p4, p12, p14, p13, p7});
                         e0_2.a(cs, new FreePointGridPoint[]{p4, p1, p9, p12});
                         // Rectangle x 0.65 to 1, y 0.25 to 0.5, sharing p12 and p14 with the
                         // first cell.
                         e0_2.a(cs, new FreePointGridPoint[]{p12, p9, p10, p14});
                         e0_2.a(cs, new FreePointGridPoint[]{p7, p13, p16, p15, p8});
                         e0_2.a(cs, new FreePointGridPoint[]{p13, p14, p10, p11, p17, p16});
                         e0_2.a(cs, new FreePointGridPoint[]{p8, p15, p5, p2});
                         e0_2.a(cs, new FreePointGridPoint[]{p15, p16, p17, p6, p5});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p17, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            // Same grouping as the cases above, except that p16 and p17 are made through e0_2.e.
            // They are interior points on y = 0.8 like p15, and e is the call the later cases use
            // for interior points.
            case 5 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.h(ps, 1, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.h(ps, 1, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.h(ps, 1, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.h(ps, 1, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.h(ps, 2, 0.35f, 0.0f);
                         FreePointGridPoint p5 = e0_2.h(ps, 2, 0.33f, 1.0f);
                         FreePointGridPoint p6 = e0_2.h(ps, 2, 0.66f, 1.0f);
                         FreePointGridPoint p7  = e0_2.h(ps, 3, 0.00f, 0.250f);
                         FreePointGridPoint p8  = e0_2.h(ps, 3, 0.00f, 0.500f);
                         FreePointGridPoint p9  = e0_2.h(ps, 3, 0.00f, 0.800f);
                         FreePointGridPoint p10 = e0_2.h(ps, 3, 1.00f, 0.500f);
                         FreePointGridPoint p11 = e0_2.h(ps, 3, 1.00f, 0.800f);
                         FreePointGridPoint p12 = e0_2.h(ps, 4, 0.35f, 0.250f);
                         FreePointGridPoint p13 = e0_2.h(ps, 4, 0.35f, 0.500f);
                         FreePointGridPoint p14 = e0_2.h(ps, 4, 0.50f, 0.500f);
                         FreePointGridPoint p15 = e0_2.h(ps, 4, 0.33f, 0.800f);
                         FreePointGridPoint p16 = e0_2.e(ps, 0.5f, 0.800f);
                         FreePointGridPoint p17 = e0_2.e(ps, 0.66f, 0.800f);
                         e0_2.a(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         e0_2.a(cs, new FreePointGridPoint[]{p7, p12, p13, p8});
                         // Six entries: x 0.35 to 1, y 0 to 0.5. p14 at (0.5, 0.5) and p13 at
                         // (0.35, 0.5) both lie on its lower side.
                         e0_2.a(cs, new FreePointGridPoint[]{p4, p1, p10, p14, p13, p12});
                         e0_2.a(cs, new FreePointGridPoint[]{p8, p13, p14, p16, p15, p9});
                         e0_2.a(cs, new FreePointGridPoint[]{p14, p10, p11, p17, p16});
                         e0_2.a(cs, new FreePointGridPoint[]{p9, p15, p5, p2});
                         e0_2.a(cs, new FreePointGridPoint[]{p15, p16, p17, p6, p5});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p17, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            // From here on the point groups use separate calls with no group number: f for
            // corners, g for y = 0 / y = 1, i for x = 0 / x = 1, e for interior. This layout has
            // 17 points, p0 to p16, instead of 18.
            case 6 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.f(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.f(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.f(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.f(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.g(ps, 0.500f, 0.0f);
                         FreePointGridPoint p5 = e0_2.g(ps, 0.33f, 1.0f);
                         FreePointGridPoint p6 = e0_2.g(ps, 0.66f, 1.0f);
                         FreePointGridPoint p7  = e0_2.i(ps, 0.00f, 0.300f);
                         FreePointGridPoint p8  = e0_2.i(ps, 0.00f, 0.800f);
                         FreePointGridPoint p9  = e0_2.i(ps, 1.00f, 0.300f);
                         FreePointGridPoint p10 = e0_2.i(ps, 1.00f, 0.550f);
                         FreePointGridPoint p11 = e0_2.i(ps, 1.00f, 0.800f);
                         FreePointGridPoint p12 = e0_2.e(ps, 0.500f, 0.300f);
                         FreePointGridPoint p13 = e0_2.e(ps, 0.66f, 0.300f);
                         FreePointGridPoint p14 = e0_2.e(ps, 0.66f, 0.550f);
                         FreePointGridPoint p15 = e0_2.e(ps, 0.33f, 0.800f);
                         FreePointGridPoint p16 = e0_2.e(ps, 0.66f, 0.800f);
                         e0_2.a(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         e0_2.a(cs, new FreePointGridPoint[]{p4, p1, p9, p13, p12});
                         // Seven entries, still one rectangle: x 0 to 0.66, y 0.3 to 0.8. p12, p14
                         // and p15 are split points where neighbouring cells end.
                         e0_2.a(cs, new FreePointGridPoint[]{p7, p12, p13, p14, p16, p15, p8});
                         e0_2.a(cs, new FreePointGridPoint[]{p13, p9, p10, p14});
                         e0_2.a(cs, new FreePointGridPoint[]{p14, p10, p11, p16});
                         e0_2.a(cs, new FreePointGridPoint[]{p8, p15, p5, p2});
                         e0_2.a(cs, new FreePointGridPoint[]{p15, p16, p6, p5});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p16, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            // The seven-entry cell here is x 0.33 to 1, y 0.3 to 0.8, split at p13 above and p14
            // on the left.
            case 7 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.f(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.f(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.f(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.f(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.g(ps, 0.500f, 0.0f);
                         FreePointGridPoint p5 = e0_2.g(ps, 0.33f, 1.0f);
                         FreePointGridPoint p6 = e0_2.g(ps, 0.66f, 1.0f);
                         FreePointGridPoint p7  = e0_2.i(ps, 0.00f, 0.300f);
                         FreePointGridPoint p8  = e0_2.i(ps, 0.00f, 0.550f);
                         FreePointGridPoint p9  = e0_2.i(ps, 0.00f, 0.800f);
                         FreePointGridPoint p10 = e0_2.i(ps, 1.00f, 0.300f);
                         FreePointGridPoint p11 = e0_2.i(ps, 1.00f, 0.800f);
                         FreePointGridPoint p12 = e0_2.e(ps, 0.33f, 0.300f);
                         FreePointGridPoint p13 = e0_2.e(ps, 0.500f, 0.300f);
                         FreePointGridPoint p14 = e0_2.e(ps, 0.33f, 0.550f);
                         FreePointGridPoint p15 = e0_2.e(ps, 0.33f, 0.800f);
                         FreePointGridPoint p16 = e0_2.e(ps, 0.66f, 0.800f);
                         e0_2.a(cs, new FreePointGridPoint[]{p0, p4, p13, p12, p7});
                         e0_2.a(cs, new FreePointGridPoint[]{p4, p1, p10, p13});
                         e0_2.a(cs, new FreePointGridPoint[]{p7, p12, p14, p8});
                         e0_2.a(cs, new FreePointGridPoint[]{p8, p14, p15, p9});
                         // Both p16 and p15 lie on y = 0.8, the line the three lower cells hang
                         // from.
                         e0_2.a(cs, new FreePointGridPoint[]{p12, p13, p10, p11, p16, p15, p14});
                         e0_2.a(cs, new FreePointGridPoint[]{p9, p15, p5, p2});
                         e0_2.a(cs, new FreePointGridPoint[]{p15, p16, p6, p5});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p16, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            // The tall cell x 0 to 0.65, y 0.5 to 1 has six entries, with p15, p16 and p17 as
            // split points.
            case 8 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.f(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.f(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.f(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.f(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.g(ps, 0.33f, 0.0f);
                         FreePointGridPoint p5 = e0_2.g(ps, 0.66f, 0.0f);
                         FreePointGridPoint p6 = e0_2.g(ps, 0.65f, 1.0f);
                         FreePointGridPoint p7  = e0_2.i(ps, 0.00f, 0.200f);
                         FreePointGridPoint p8  = e0_2.i(ps, 0.00f, 0.500f);
                         FreePointGridPoint p9  = e0_2.i(ps, 1.00f, 0.200f);
                         FreePointGridPoint p10 = e0_2.i(ps, 1.00f, 0.500f);
                         FreePointGridPoint p11 = e0_2.i(ps, 1.00f, 0.750f);
                         FreePointGridPoint p12 = e0_2.e(ps, 0.33f, 0.200f);
                         FreePointGridPoint p13 = e0_2.e(ps, 0.500f, 0.200f);
                         FreePointGridPoint p14 = e0_2.e(ps, 0.66f, 0.200f);
                         FreePointGridPoint p15 = e0_2.e(ps, 0.5f, 0.500f);
                         FreePointGridPoint p16 = e0_2.e(ps, 0.65f, 0.500f);
                         FreePointGridPoint p17 = e0_2.e(ps, 0.65f, 0.750f);
                         e0_2.a(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         e0_2.a(cs, new FreePointGridPoint[]{p4, p5, p14, p13, p12});
                         e0_2.a(cs, new FreePointGridPoint[]{p5, p1, p9, p14});
                         e0_2.a(cs, new FreePointGridPoint[]{p7, p12, p13, p15, p8});
                         // Six entries: x 0.5 to 1, y 0.2 to 0.5. p14 and p16 are corners of
                         // neighbouring cells lying on its sides.
                         e0_2.a(cs, new FreePointGridPoint[]{p13, p14, p9, p10, p16, p15});
                         e0_2.a(cs, new FreePointGridPoint[]{p8, p15, p16, p17, p6, p2});
                         e0_2.a(cs, new FreePointGridPoint[]{p16, p10, p11, p17});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p17, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            // The last cell has six entries: x 0.35 to 1, y 0.5 to 1, with p16 on its lower side
            // and p17 on its left.
            case 9 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.f(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.f(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.f(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.f(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.g(ps, 0.33f, 0.0f);
                         FreePointGridPoint p5 = e0_2.g(ps, 0.66f, 0.0f);
                         FreePointGridPoint p6 = e0_2.g(ps, 0.35f, 1.0f);
                         FreePointGridPoint p7  = e0_2.i(ps, 0.00f, 0.200f);
                         FreePointGridPoint p8  = e0_2.i(ps, 0.00f, 0.500f);
                         FreePointGridPoint p9  = e0_2.i(ps, 0.00f, 0.750f);
                         FreePointGridPoint p10 = e0_2.i(ps, 1.00f, 0.200f);
                         FreePointGridPoint p11 = e0_2.i(ps, 1.00f, 0.500f);
                         FreePointGridPoint p12 = e0_2.e(ps, 0.33f, 0.200f);
                         FreePointGridPoint p13 = e0_2.e(ps, 0.500f, 0.200f);
                         FreePointGridPoint p14 = e0_2.e(ps, 0.66f, 0.200f);
                         FreePointGridPoint p15 = e0_2.e(ps, 0.35f, 0.500f);
                         FreePointGridPoint p16 = e0_2.e(ps, 0.5f, 0.500f);
                         FreePointGridPoint p17 = e0_2.e(ps, 0.35f, 0.750f);
                         e0_2.a(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         e0_2.a(cs, new FreePointGridPoint[]{p4, p5, p14, p13, p12});
                         e0_2.a(cs, new FreePointGridPoint[]{p5, p1, p10, p14});
                         e0_2.a(cs, new FreePointGridPoint[]{p7, p12, p13, p16, p15, p8});
                         e0_2.a(cs, new FreePointGridPoint[]{p13, p14, p10, p11, p16});
                         e0_2.a(cs, new FreePointGridPoint[]{p8, p15, p17, p9});
                         e0_2.a(cs, new FreePointGridPoint[]{p9, p17, p6, p2});
                         // Five entries would lose p16 or p17. Those two points are corners of the
                         // cells to the left and below.
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p15, p16, p11, p3, p6, p17}, cs, 8, ps);
                         return t;
            }
            // The seven-entry cell is x 0.33 to 1, y 0.2 to 0.7. The last cell runs from p16 at x
            // 0.5.
            case 10 ->  { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.f(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.f(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.f(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.f(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.g(ps, 0.33f, 0.0f);
                         FreePointGridPoint p5 = e0_2.g(ps, 0.66f, 0.0f);
                         FreePointGridPoint p6 = e0_2.g(ps, 0.50f, 1.0f);
                         FreePointGridPoint p7  = e0_2.i(ps, 0.00f, 0.200f);
                         FreePointGridPoint p8  = e0_2.i(ps, 0.00f, 0.450f);
                         FreePointGridPoint p9  = e0_2.i(ps, 0.00f, 0.700f);
                         FreePointGridPoint p10 = e0_2.i(ps, 1.00f, 0.200f);
                         FreePointGridPoint p11 = e0_2.i(ps, 1.00f, 0.700f);
                         FreePointGridPoint p12 = e0_2.e(ps, 0.33f, 0.200f);
                         FreePointGridPoint p13 = e0_2.e(ps, 0.66f, 0.200f);
                         FreePointGridPoint p14 = e0_2.e(ps, 0.33f, 0.450f);
                         FreePointGridPoint p15 = e0_2.e(ps, 0.33f, 0.700f);
                         FreePointGridPoint p16 = e0_2.e(ps, 0.50f, 0.700f);
                         e0_2.a(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         e0_2.a(cs, new FreePointGridPoint[]{p4, p5, p13, p12});
                         e0_2.a(cs, new FreePointGridPoint[]{p5, p1, p10, p13});
                         e0_2.a(cs, new FreePointGridPoint[]{p7, p12, p14, p8});
                         e0_2.a(cs, new FreePointGridPoint[]{p8, p14, p15, p9});
                         e0_2.a(cs, new FreePointGridPoint[]{p12, p13, p10, p11, p16, p15, p14});
                         e0_2.a(cs, new FreePointGridPoint[]{p9, p15, p16, p6, p2});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p16, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            // Mirror arrangement of layout 10. The seven-entry cell is x 0 to 0.66, y 0.2 to 0.7,
            // and the last cell starts at p15, x 0.5.
            case 11 -> { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.f(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.f(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.f(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.f(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.g(ps, 0.33f, 0.0f);
                         FreePointGridPoint p5 = e0_2.g(ps, 0.66f, 0.0f);
                         FreePointGridPoint p6 = e0_2.g(ps, 0.50f, 1.0f);
                         FreePointGridPoint p7  = e0_2.i(ps, 0.00f, 0.200f);
                         FreePointGridPoint p8  = e0_2.i(ps, 0.00f, 0.700f);
                         FreePointGridPoint p9  = e0_2.i(ps, 1.00f, 0.200f);
                         FreePointGridPoint p10 = e0_2.i(ps, 1.00f, 0.450f);
                         FreePointGridPoint p11 = e0_2.i(ps, 1.00f, 0.700f);
                         FreePointGridPoint p12 = e0_2.e(ps, 0.33f, 0.200f);
                         FreePointGridPoint p13 = e0_2.e(ps, 0.66f, 0.200f);
                         FreePointGridPoint p14 = e0_2.e(ps, 0.66f, 0.450f);
                         FreePointGridPoint p15 = e0_2.e(ps, 0.50f, 0.700f);
                         FreePointGridPoint p16 = e0_2.e(ps, 0.66f, 0.700f);
                         e0_2.a(cs, new FreePointGridPoint[]{p0, p4, p12, p7});
                         e0_2.a(cs, new FreePointGridPoint[]{p4, p5, p13, p12});
                         e0_2.a(cs, new FreePointGridPoint[]{p5, p1, p9, p13});
                         e0_2.a(cs, new FreePointGridPoint[]{p7, p12, p13, p14, p16, p15, p8});
                         e0_2.a(cs, new FreePointGridPoint[]{p13, p9, p10, p14});
                         e0_2.a(cs, new FreePointGridPoint[]{p14, p10, p11, p16});
                         e0_2.a(cs, new FreePointGridPoint[]{p8, p15, p6, p2});
                         // p16 at (0.66, 0.7) lies on the lower side of this cell, so it has five
                         // entries.
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p15, p16, p11, p3, p6}, cs, 8, ps);
                         return t;
            }
            // Only 17 points. Just two points sit on y = 0 / y = 1, so p6 onward are edge points
            // on x = 0 / x = 1, not y-edge points as in the earlier cases.
            case 12 -> { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.f(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.f(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.f(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.f(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.g(ps, 0.50f, 0.0f);
                         FreePointGridPoint p5 = e0_2.g(ps, 0.33f, 1.0f);
                         FreePointGridPoint p6 = e0_2.i(ps, 0.00f, 0.300f);
                         FreePointGridPoint p7  = e0_2.i(ps, 0.00f, 0.500f);
                         FreePointGridPoint p8  = e0_2.i(ps, 0.00f, 0.750f);
                         FreePointGridPoint p9 = e0_2.i(ps, 1.00f, 0.300f);
                         FreePointGridPoint p10 = e0_2.i(ps, 1.00f, 0.500f);
                         FreePointGridPoint p11 = e0_2.e(ps, 0.33f, 0.300f);
                         FreePointGridPoint p12 = e0_2.e(ps, 0.500f, 0.300f);
                         FreePointGridPoint p13 = e0_2.e(ps, 0.66f, 0.300f);
                         FreePointGridPoint p14 = e0_2.e(ps, 0.33f, 0.500f);
                         FreePointGridPoint p15 = e0_2.e(ps, 0.66f, 0.500f);
                         FreePointGridPoint p16 = e0_2.e(ps, 0.33f, 0.750f);
                         // Five entries: x 0 to 0.5, y 0 to 0.3, with p11 at x 0.33 splitting its
                         // lower side.
                         e0_2.a(cs, new FreePointGridPoint[]{p0, p4, p12, p11, p6});
                         e0_2.a(cs, new FreePointGridPoint[]{p4, p1, p9, p13, p12});
                         e0_2.a(cs, new FreePointGridPoint[]{p6, p11, p14, p7});
                         e0_2.a(cs, new FreePointGridPoint[]{p11, p12, p13, p15, p14});
                         e0_2.a(cs, new FreePointGridPoint[]{p13, p9, p10, p15});
                         e0_2.a(cs, new FreePointGridPoint[]{p7, p14, p16, p8});
                         e0_2.a(cs, new FreePointGridPoint[]{p8, p16, p5, p2});
                         // Six entries: x 0.33 to 1, y 0.5 to 1, split at p15 below and p16 on the
                         // left.
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p14, p15, p10, p3, p5, p16}, cs, 8, ps);
                         return t;
            }
            // Only 17 points, as in layout 12. Here p5 is on y = 1 at x 0.66, and p6 to p10 are on
            // x = 0 / x = 1.
            case 13 -> { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.f(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.f(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.f(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.f(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.g(ps, 0.50f, 0.0f);
                         FreePointGridPoint p5 = e0_2.g(ps, 0.66f, 1.0f);
                         FreePointGridPoint p6 = e0_2.i(ps, 0.00f, 0.300f);
                         FreePointGridPoint p7  = e0_2.i(ps, 0.00f, 0.500f);
                         FreePointGridPoint p8  = e0_2.i(ps, 1.00f, 0.300f);
                         FreePointGridPoint p9  = e0_2.i(ps, 1.00f, 0.500f);
                         FreePointGridPoint p10 = e0_2.i(ps, 1.00f, 0.750f);
                         FreePointGridPoint p11 = e0_2.e(ps, 0.33f, 0.300f);
                         FreePointGridPoint p12 = e0_2.e(ps, 0.500f, 0.300f);
                         FreePointGridPoint p13 = e0_2.e(ps, 0.66f, 0.300f);
                         FreePointGridPoint p14 = e0_2.e(ps, 0.33f, 0.500f);
                         FreePointGridPoint p15 = e0_2.e(ps, 0.66f, 0.500f);
                         FreePointGridPoint p16 = e0_2.e(ps, 0.66f, 0.750f);
                         e0_2.a(cs, new FreePointGridPoint[]{p0, p4, p12, p11, p6});
                         e0_2.a(cs, new FreePointGridPoint[]{p4, p1, p8, p13, p12});
                         e0_2.a(cs, new FreePointGridPoint[]{p6, p11, p14, p7});
                         e0_2.a(cs, new FreePointGridPoint[]{p11, p12, p13, p15, p14});
                         e0_2.a(cs, new FreePointGridPoint[]{p13, p8, p9, p15});
                         // Six entries: x 0 to 0.66, y 0.5 to 1. p14 and p16 are split points, not
                         // extra corners.
                         e0_2.a(cs, new FreePointGridPoint[]{p7, p14, p15, p16, p5, p2});
                         e0_2.a(cs, new FreePointGridPoint[]{p15, p9, p10, p16});
                         PatchMesh t = ShapeBuilder.addPatchAndBuild(cs, new FreePointGridPoint[]{p16, p10, p3, p5}, cs, 8, ps);
                         return t;
            }
            // Only 17 points. The first cell is x 0 to 0.66, y 0 to 0.5, with p11 on its right
            // side and p12 on its lower side.
            case 14 -> { ArrayList<FreePointGridPoint> ps = new ArrayList<>();
                         ArrayList cs = new ArrayList<>();
                         FreePointGridPoint p0 = e0_2.f(ps, 0.0f, 0.0f);
                         FreePointGridPoint p1 = e0_2.f(ps, 1.0f, 0.0f);
                         FreePointGridPoint p2 = e0_2.f(ps, 0.00f, 1.0f);
                         FreePointGridPoint p3 = e0_2.f(ps, 1.00f, 1.0f);
                         FreePointGridPoint p4 = e0_2.g(ps, 0.66f, 0.0f);
                         FreePointGridPoint p5 = e0_2.g(ps, 0.50f, 1.0f);
                         FreePointGridPoint p6 = e0_2.i(ps, 0.00f, 0.500f);
                         FreePointGridPoint p7  = e0_2.i(ps, 0.00f, 0.700f);
                         FreePointGridPoint p8  = e0_2.i(ps, 1.00f, 0.250f);
                         FreePointGridPoint p9  = e0_2.i(ps, 1.00f, 0.500f);
                         FreePointGridPoint p10 = e0_2.i(ps, 1.00f, 0.700f);
                         FreePointGridPoint p11 = e0_2.e(ps, 0.66f, 0.250f);
                         FreePointGridPoint p12 = e0_2.e(ps, 0.33f, 0.500f);
                         FreePointGridPoint p13 = e0_2.e(ps, 0.66f, 0.500f);
                         FreePointGridPoint p14 = e0_2.e(ps, 0.33f, 0.700f);
                         FreePointGridPoint p15 = e0_2.e(ps, 0.50f, 0.700f);
                         FreePointGridPoint p16 = e0_2.e(ps, 0.66f, 0.700f);
                         e0_2.a(cs, new FreePointGridPoint[]{p0, p4, p11, p13, p12, p6});
                         e0_2.a(cs, new FreePointGridPoint[]{p4, p1, p8, p11});
                         e0_2.a(cs, new FreePointGridPoint[]{p11, p8, p9, p13});
                         e0_2.a(cs, new FreePointGridPoint[]{p6, p12, p14, p7});
                         e0_2.a(cs, new FreePointGridPoint[]{p12, p13, p16, p15, p14});
                         e0_2.a(cs, new FreePointGridPoint[]{p13, p9, p10, p16});
                         e0_2.a(cs, new FreePointGridPoint[]{p7, p14, p15, p5, p2});
                         // Five entries: x 0.5 to 1, y 0.7 to 1, with p16 at x 0.66 on its lower
                         // side.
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

            // Any index without its own case, negative or above 44, falls here and gets the index
            // 0 layout. The switch itself rejects no index.
            default -> {
                return createPatternOne();
            }
        }
    }
}
