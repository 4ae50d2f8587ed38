package app.geometry2;

import androidx.fragment.app.p0_2;

import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.uc;
import collage.EdgePointData;
import app.collage.FreeBoundGridItem;
import app.misc.ShapeKeyHelper;

import java.util.ArrayList;

/**
 * Builds the fixed meshes that createShape hands out by id. Each call makes new point and contour
 * lists, and nothing is cached here, so two calls never share those lists.
 */
public class ShapeFactory {

    /**
     * Maps shapeId to a mesh. Ids 1 to 19 each have their own layout. Every other value, negative
     * ones included, gets the same result as 0, so a bad id is not reported and silently falls
     * back to createTriangleMesh().
     */
    public static i1_2 createShape(int shapeId) {
        switch (shapeId) {
            case 0: return createTriangleMesh();
            case 1: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                // These four points, all added with 0 first, are repeated unchanged in every case
                // from 1 to 19. Only the points after them differ between layouts.
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgePointData point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.33f);
                // shapePoints is passed in here just as with addPoint. The 1 after it matches the
                // slots point2New takes in the contours below, the same as the points added with
                // 1.
                EdgePointData point2New = uc.d(1, 0.67f, 0.5f, 0.67f, shapePoints, 1, 0.67f);
                // 0.165f is half of 0.33f, the other value used by point1New.
                EdgePointData point3New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.33f, 0.165f);
                EdgePointData point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.67f, 0.5f);
                // Every contour in every case keeps one slot pattern. The first and third slots
                // hold point1Org, point3Org or a point made with 2 after shapePoints. The second
                // and fourth hold point2Org, point4Org or a point made with 1. Reordering a
                // contour breaks this pattern.
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point3New, point1New));
                shapeContours.add(new FreeBoundGridItem( point3New, point2Org, point4New, point1New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point3Org, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point4New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point4New, point1New, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2New, point3Org, point4Org));
                // Every case ends with six four-point contours and passes 8. That 8 is the same
                // whether eight points are declared (cases 1 to 3) or nine (cases 4 to 19).
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 2: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgePointData point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.165f, 0.33f);
                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.67f);
                EdgePointData point3New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.33f, 0.5f);
                // Same call shape as uc.d in case 1, but with 2 after shapePoints. As a result,
                // point4New appears only in the first and third contour slots.
                EdgePointData point4New = p0_2.h(1, 0.67f, 0.5f, 0.67f, shapePoints, 2, 0.67f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point3New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point3New, point2New));
                shapeContours.add(new FreeBoundGridItem( point3New, point2Org, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point3New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point3New, point2New, point4New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point4New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 3: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                // Computed once so that point1New (as its second value) and point3New (as its
                // third) get the identical number. Changing the literals in this call moves both
                // points.
                float radius = p0_2.d(1, 0.67f, 0.5f, 0.67f);
                EdgePointData point1New = ShapeKeyHelper.addPoint(shapePoints, 1, radius, 0.33f);
                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.67f);
                EdgePointData point3New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.33f, radius);
                EdgePointData point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.67f, 0.5f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point3Org, point1New));
                shapeContours.add(new FreeBoundGridItem( point4New, point1New, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point3New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point3New, point2New, point4New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point4New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 4: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                // 0.18f is half of 0.36f, the value used by point3New and point4New. Point2New's
                // 0.73f mirrors this point's 0.27f about 0.5f: 0.5 - 0.27 = 0.23 = 0.73 - 0.5.
                EdgePointData point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.18f, 0.27f);
                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.18f, 0.73f);
                EdgePointData point3New = uc.d(1, 0.36f, 0.5f, 0.36f, shapePoints, 1, 0.36f);
                EdgePointData point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.36f, 0.5f);
                // 0.68f is the midpoint of 0.36f and 1: (0.36 + 1) / 2 = 0.68.
                EdgePointData point5New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.68f, 0.18f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point4New, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point4New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point5New, point3New));
                shapeContours.add(new FreeBoundGridItem( point5New, point2Org, point3Org, point3New));
                shapeContours.add(new FreeBoundGridItem( point4New, point3New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 5: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgePointData point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.32f, 0.36f);
                // Shared by point2New and point3New, which differ only in their last value. 0.54f
                // is twice 0.27f.
                float radius = p0_2.d(1, 0.64f, 0.5f, 0.64f);
                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, radius, 0.27f);
                EdgePointData point3New = ShapeKeyHelper.addPoint(shapePoints, 1, radius, 0.54f);
                // 0.32f is half of 0.64f, and 0.18f sits just above half of point1New's 0.36f.
                EdgePointData point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.32f, 0.18f);
                EdgePointData point5New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.64f, 0.5f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point1New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point5New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point2Org, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point3New));
                shapeContours.add(new FreeBoundGridItem( point5New, point3New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 6: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgePointData point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.15f, 0.28f);
                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.72f);
                EdgePointData point3New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.3f, 0.36f);
                // One call feeds both point4New and point5New, so their last values stay equal.
                // Edit the call rather than either point.
                float y = p0_2.d(1, 0.72f, 0.5f, 0.72f);
                EdgePointData point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.44f, y);
                EdgePointData point5New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.72f, y);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point3New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point3New, point2New));
                shapeContours.add(new FreeBoundGridItem( point3New, point2Org, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point4New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point4New, point2New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 7: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgePointData point1New = uc.d(1, 0.7f, 0.5f, 0.7f, shapePoints, 1, 0.44f);
                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.72f);
                EdgePointData point3New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.7f, 0.36f);
                // As in case 6, point4New and point5New share this value. Their middle values
                // 0.28f and 0.56f are one and two steps of 0.28f.
                float y = p0_2.d(1, 0.72f, 0.5f, 0.72f);
                EdgePointData point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.28f, y);
                EdgePointData point5New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.56f, y);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point3New, point2New));
                shapeContours.add(new FreeBoundGridItem( point3New, point2Org, point3Org, point1New));
                shapeContours.add(new FreeBoundGridItem( point3New, point1New, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point4New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point4New, point2New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 8: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgePointData point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.165f, 0.25f);
                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.5f);
                EdgePointData point3New = uc.d(1, 0.67f, 0.5f, 0.67f, shapePoints, 1, 0.75f);
                EdgePointData point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.33f, 0.25f);
                // The call has 2 after shapePoints, so point5New goes only into first or third
                // contour slots. Here it takes the first slot of the last two contours.
                EdgePointData point5New = p0_2.h(1, 0.5f, 0.5f, 0.5f, shapePoints, 2, 0.67f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point4New, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point3New));
                shapeContours.add(new FreeBoundGridItem( point5New, point3New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 9: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgePointData point1New = uc.d(1, 0.67f, 0.5f, 0.67f, shapePoints, 1, 0.25f);
                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.5f);
                EdgePointData point3New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.165f, 0.75f);
                EdgePointData point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.67f, 0.25f);
                // Mirror of case 8. Compared with that case, the values 0.165f/0.67f and
                // 0.33f/0.67f trade places.
                EdgePointData point5New = p0_2.h(1, 0.5f, 0.5f, 0.5f, shapePoints, 2, 0.33f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point3Org, point1New));
                shapeContours.add(new FreeBoundGridItem( point4New, point1New, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point5New, point3New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point3New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 10: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);
                EdgePointData point1New = uc.d(1, 0.36f, 0.5f, 0.36f, shapePoints, 1, 0.33f);
                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.65f);

                // 0.325f is half of 0.65f, the last value of point2New.
                EdgePointData point3New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.36f, 0.325f);
                EdgePointData point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.68f, 0.49f);
                EdgePointData point5New = p0_2.h(1, 0.65f, 0.5f, 0.65f, shapePoints, 2, 0.5f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point3New, point2New));
                shapeContours.add(new FreeBoundGridItem( point3New, point2Org, point3Org, point1New));
                shapeContours.add(new FreeBoundGridItem( point3New, point1New, point4New, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point1New, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 11: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                EdgePointData point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.35f);
                EdgePointData point2New = uc.d(1, 0.36f, 0.5f, 0.36f, shapePoints, 1, 0.68f);

                // 0.175f is half of 0.35f, the last value of point1New and of the p0_2.h call
                // below.
                EdgePointData point3New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.5f, 0.175f);
                EdgePointData point4New = p0_2.h(1, 0.35f, 0.5f, 0.35f, shapePoints, 2, 0.36f);
                EdgePointData point5New = p0_2.h(1, 0.68f, 0.5f, 0.68f, shapePoints, 2, 0.68f);
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point3New, point1New));
                shapeContours.add(new FreeBoundGridItem( point3New, point2Org, point3Org, point1New));

                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point4New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point4New, point1New, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 12: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                // Computed once so that point1New and point2New get the same number. Their last
                // values step by 0.22f: 0.22f, 0.44f, then point3New at 0.66f = 3 × 0.22f.
                float radius = p0_2.d(1, 0.7f, 0.5f, 0.7f);

                EdgePointData point1New = ShapeKeyHelper.addPoint(shapePoints, 1, radius, 0.22f);
                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, radius, 0.44f);
                EdgePointData point3New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.66f);

                EdgePointData point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.7f, 0.33f);
                EdgePointData point5New = p0_2.h(1, 0.66f, 0.5f, 0.66f, shapePoints, 2, 0.5f);

                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point3New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point3Org, point1New));

                shapeContours.add(new FreeBoundGridItem( point4New, point1New, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2New, point3Org, point3New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point3New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point3New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 13: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                // Same 0.22f steps as case 12. 0.15f is half of 0.3f, the middle value of
                // point4New.
                EdgePointData point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.15f, 0.22f);
                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.15f, 0.44f);
                EdgePointData point3New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.66f);

                EdgePointData point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.3f, 0.33f);
                EdgePointData point5New = p0_2.h(1, 0.66f, 0.5f, 0.66f, shapePoints, 2, 0.5f);

                // The first three contours all start at point1Org and pass through point4New, one
                // per consecutive pair of the points added with 1.
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point4New, point2New));

                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point4New, point3New));

                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point3Org, point3New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point3New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point3New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 14: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                EdgePointData point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.34f);

                // Shared by point2New and point3New. Their last values 0.56f and 0.78f continue in
                // 0.22f steps from point1New's 0.34f.
                float radius = p0_2.d(1, 0.7f, 0.5f, 0.7f);

                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, radius, 0.56f);
                EdgePointData point3New = ShapeKeyHelper.addPoint(shapePoints, 1, radius, 0.78f);

                // 0.17f is half of 0.34f, the last value of point1New and of the p0_2.h call
                // below.
                EdgePointData point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.5f, 0.17f);
                EdgePointData point5New = p0_2.h(1, 0.34f, 0.5f, 0.34f, shapePoints, 2, 0.7f);

                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point1New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point3Org, point1New));

                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point5New, point4Org));

                shapeContours.add(new FreeBoundGridItem( point5New, point1New, point3Org, point2New));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point3New));
                shapeContours.add(new FreeBoundGridItem( point5New, point3New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 15: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                EdgePointData point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.34f);
                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.15f, 0.56f);
                EdgePointData point3New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.15f, 0.78f);

                EdgePointData point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.5f, 0.17f);
                EdgePointData point5New = p0_2.h(1, 0.34f, 0.5f, 0.34f, shapePoints, 2, 0.3f);

                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point1New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point3Org, point1New));

                // Three contours in a row share point1Org and point5New, one for each step along
                // point1New, point2New, point3New and point4Org.
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point5New, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point5New, point3New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point3New, point5New, point4Org));

                shapeContours.add(new FreeBoundGridItem( point5New, point1New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 16: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                EdgePointData point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.33f);
                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.67f);

                // 0.165f is half of 0.33f. Point5New's 0.6f is 0.5f plus the 0.1f that 0.4f sits
                // below it.
                EdgePointData point3New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.4f, 0.165f);
                EdgePointData point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.5f, 0.5f);
                EdgePointData point5New = p0_2.h(1, 0.67f, 0.5f, 0.67f, shapePoints, 2, 0.6f);

                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point3New, point1New));
                shapeContours.add(new FreeBoundGridItem( point3New, point2Org, point3Org, point1New));

                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point4New, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point1New, point3Org, point2New));

                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point5New, point4Org));
                shapeContours.add(new FreeBoundGridItem( point5New, point2New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 17: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                // 0.165f is half of 0.33f, the middle value of point4New.
                EdgePointData point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.165f, 0.4f);
                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.5f, 0.5f);
                EdgePointData point3New = uc.d(1, 0.67f, 0.5f, 0.67f, shapePoints, 1, 0.6f);

                EdgePointData point4New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.33f, 0.5f);
                EdgePointData point5New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.67f, 0.5f);

                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point4New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point4New, point4Org));

                shapeContours.add(new FreeBoundGridItem( point4New, point2Org, point5New, point2New));
                shapeContours.add(new FreeBoundGridItem( point4New, point2New, point5New, point4Org));

                shapeContours.add(new FreeBoundGridItem( point5New, point2Org, point3Org, point3New));
                shapeContours.add(new FreeBoundGridItem( point5New, point3New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 18: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                // 0.14f is half of 0.28f, the value used by point4New and point5New. The last
                // values 0.22f and 0.44f step by 0.22f. 0.78f is 1 - 0.22f.
                EdgePointData point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.14f, 0.22f);
                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.14f, 0.44f);
                EdgePointData point3New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.14f, 0.78f);
                EdgePointData point4New = uc.d(1, 0.28f, 0.5f, 0.28f, shapePoints, 1, 0.55f);

                EdgePointData point5New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.28f, 0.5f);

                // Four contours in a row share point1Org and point5New, one for each step along
                // point1New, point2New, point3New and point4Org.
                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point5New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point5New, point2New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point2New, point5New, point3New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point3New, point5New, point4Org));

                shapeContours.add(new FreeBoundGridItem( point5New, point2Org, point3Org, point4New));
                shapeContours.add(new FreeBoundGridItem( point5New, point4New, point3Org, point4Org));
                return new i1_2(shapeContours, 8, shapePoints);
            }
            case 19: {
                ArrayList<EdgePointData> shapePoints = new ArrayList<>();
                ArrayList<FreeBoundGridItem> shapeContours = new ArrayList<>();
                EdgePointData point1Org = ShapeKeyHelper.addPoint(shapePoints, 0, 0F, -1F);
                EdgePointData point2Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 0F);
                EdgePointData point3Org = ShapeKeyHelper.addPoint(shapePoints, 0, 1F, -1F);
                EdgePointData point4Org = ShapeKeyHelper.addPoint(shapePoints, 0, -1F, 1F);

                EdgePointData point1New = ShapeKeyHelper.addPoint(shapePoints, 1, 0.36f, 0.55f);
                // One value feeds point2New, point3New and point4New as their second value. Their
                // last values are 0.22f, 0.44f and 0.78f, with 0.78f = 1 - 0.22f.
                float y = p0_2.d(1, 0.72f, 0.5f, 0.72f);
                EdgePointData point2New = ShapeKeyHelper.addPoint(shapePoints, 1, y, 0.22f);
                EdgePointData point3New = ShapeKeyHelper.addPoint(shapePoints, 1, y, 0.44f);
                EdgePointData point4New = ShapeKeyHelper.addPoint(shapePoints, 1, y, 0.78f);
                EdgePointData point5New = ShapeKeyHelper.addPoint(shapePoints, 2, 0.72f, 0.5f);

                shapeContours.add(new FreeBoundGridItem( point1Org, point2Org, point5New, point1New));
                shapeContours.add(new FreeBoundGridItem( point1Org, point1New, point5New, point4Org));

                // The last four contours fan around point5New and point3Org through the three
                // points that share y.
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

}
