package app.geometry2;

import java.util.ArrayList;

import androidx.lifecycle.e0_2;
import collage.freepoint.FreePointGridPoint;
import app.icons2.ShapeBuilder;
import mesh.PatchMesh;

// Builds patch meshes on the unit square from grid points. The point kind is 1 for corners,
// 2 for points on the top or bottom edge, 3 for points on the left or right edge and 4 for inner points.
public class ShapeFactory {
	/**
	 * Tiles the unit square with eight rings. Seven are listed first, and the eighth, which holds
	 * the corner A4, goes to addPatchAndBuild. Every ring turns the same way, so an edge shared by
	 * two rings is walked in opposite directions: B1 to C5 here and C5 to B1 in the next ring.
	 */
	public static PatchMesh buildShape1() {
		ArrayList<FreePointGridPoint> vertexGridPoints = new ArrayList<>();
		ArrayList patches = new ArrayList<>();

		// The numbers after the list are the point kind, then x and y in 0 to 1. A1 is (0, 0) and
		// A4 is (1, 1).
		FreePointGridPoint A1 = e0_2.h(vertexGridPoints, 1, 0, 0);
		FreePointGridPoint A2 = e0_2.h(vertexGridPoints, 1, 1, 0);
		FreePointGridPoint A3 = e0_2.h(vertexGridPoints, 1, 0, 1);
		FreePointGridPoint A4 = e0_2.h(vertexGridPoints, 1, 1, 1);

		FreePointGridPoint B1 = e0_2.h(vertexGridPoints, 2, 0.5f, 0);
		FreePointGridPoint B2 = e0_2.h(vertexGridPoints, 2, 0.75f, 0);
		FreePointGridPoint B3 = e0_2.h(vertexGridPoints, 2, 0.25f, 1);
		FreePointGridPoint B4 = e0_2.h(vertexGridPoints, 2, 0.5f, 1);

		FreePointGridPoint C1 = e0_2.h(vertexGridPoints, 3, 0, 0.4f);
		FreePointGridPoint C2 = e0_2.h(vertexGridPoints, 3, 0, 0.7f);
		FreePointGridPoint C3 = e0_2.h(vertexGridPoints, 3, 1, 0.3f);
		FreePointGridPoint C4 = e0_2.h(vertexGridPoints, 3, 1, 0.6f);

		FreePointGridPoint C5 = e0_2.h(vertexGridPoints, 4, 0.5f, 0.3f);
		FreePointGridPoint C6 = e0_2.h(vertexGridPoints, 4, 0.75f, 0.3f);
		FreePointGridPoint C7 = e0_2.h(vertexGridPoints, 4, 0.5f, 0.4f);
		FreePointGridPoint C8 = e0_2.h(vertexGridPoints, 4, 0.5f, 0.6f);
		FreePointGridPoint C9 = e0_2.h(vertexGridPoints, 4, 0.25f, 0.7f);
		FreePointGridPoint C10 = e0_2.h(vertexGridPoints, 4, 0.5f, 0.7f);

		// Rings share points by object, not by coordinate. Moving one point moves the matching
		// corner of every ring that lists it. Connectivity holds, but a ring can fold if the point
		// crosses a neighbour's edge.
		e0_2.a(patches, new FreePointGridPoint[]{A1, B1, C5, C7, C1});
		e0_2.a(patches, new FreePointGridPoint[]{B1, B2, C6, C5});
		e0_2.a(patches, new FreePointGridPoint[]{B2, A2, C3, C6});
		// C8 lies on the straight run C7 to C10 at x = 0.5 and adds no turn. It is listed because
		// the two rings to the right split that side at C8, and both neighbours must carry the
		// same points along a shared side.
		e0_2.a(patches, new FreePointGridPoint[]{C1, C7, C8, C10, C9, C2});
		e0_2.a(patches, new FreePointGridPoint[]{C5, C6, C3, C4, C8, C7});
		e0_2.a(patches, new FreePointGridPoint[]{C2, C9, B3, A3});
		e0_2.a(patches, new FreePointGridPoint[]{C9, C10, B4, B3});

		// C10 sits on this ring's left side between C8 and B4 for the same reason: the rings to
		// its left meet at C10.
		return ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{C8, C4, A4, B4, C10}, patches, 8, vertexGridPoints);
	}

	public static PatchMesh buildShape2() {
		ArrayList<FreePointGridPoint> vertexGridPoints = new ArrayList<>();
		ArrayList patches = new ArrayList<>();

		FreePointGridPoint A1 = e0_2.h(vertexGridPoints, 1, 0, 0);
		FreePointGridPoint A2 = e0_2.h(vertexGridPoints, 1, 1, 0);
		FreePointGridPoint A3 = e0_2.h(vertexGridPoints, 1, 0, 1);
		FreePointGridPoint A4 = e0_2.h(vertexGridPoints, 1, 1, 1);

		FreePointGridPoint B1 = e0_2.h(vertexGridPoints, 2, 0.66f, 0);
		FreePointGridPoint B2 = e0_2.h(vertexGridPoints, 2, 0.33f, 1);
		FreePointGridPoint B3 = e0_2.h(vertexGridPoints, 2, 0.66f, 1);

		FreePointGridPoint C1 = e0_2.h(vertexGridPoints, 3, 0, 0.6f);
		FreePointGridPoint C2 = e0_2.h(vertexGridPoints, 3, 0, 0.8f);
		FreePointGridPoint C3 = e0_2.h(vertexGridPoints, 3, 1, 0.2f);
		FreePointGridPoint C4 = e0_2.h(vertexGridPoints, 3, 1, 0.4f);
		FreePointGridPoint C5 = e0_2.h(vertexGridPoints, 3, 1, 0.6f);

		FreePointGridPoint C6 = e0_2.h(vertexGridPoints, 4, 0.66f, 0.2f);
		FreePointGridPoint C7 = e0_2.h(vertexGridPoints, 4, 0.66f, 0.4f);
		FreePointGridPoint C8 = e0_2.h(vertexGridPoints, 4, 0.33f, 0.6f);
		FreePointGridPoint C9 = e0_2.h(vertexGridPoints, 4, 0.66f, 0.6f);
		FreePointGridPoint C10 = e0_2.h(vertexGridPoints, 4, 0.33f, 0.8f);

		// C6, C7 and C9 all lie on x = 0.66. The right side is cut where the three quads to the
		// right meet, and C8 and C1 close the top at y = 0.6.
		e0_2.a(patches, new FreePointGridPoint[]{A1, B1, C6, C7, C9, C8, C1});
		e0_2.a(patches, new FreePointGridPoint[]{B1, A2, C3, C6});
		e0_2.a(patches, new FreePointGridPoint[]{C6, C3, C4, C7});
		e0_2.a(patches, new FreePointGridPoint[]{C7, C4, C5, C9});
		e0_2.a(patches, new FreePointGridPoint[]{C1, C8, C10, C2});
		e0_2.a(patches, new FreePointGridPoint[]{C2, C10, B2, A3});
		e0_2.a(patches, new FreePointGridPoint[]{C8, C9, B3, B2, C10});

		return ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{C9, C5, A4, B3}, patches, 8, vertexGridPoints);
	}

	public static PatchMesh buildShape3() {
		ArrayList<FreePointGridPoint> vertexGridPoints = new ArrayList<>();
		ArrayList patches = new ArrayList<>();

		FreePointGridPoint A1 = e0_2.h(vertexGridPoints, 1, 0, 0);
		FreePointGridPoint A2 = e0_2.h(vertexGridPoints, 1, 1, 0);
		FreePointGridPoint A3 = e0_2.h(vertexGridPoints, 1, 0, 1);
		FreePointGridPoint A4 = e0_2.h(vertexGridPoints, 1, 1, 1);

		FreePointGridPoint B1 = e0_2.h(vertexGridPoints, 2, 0.66f, 0);
		FreePointGridPoint B2 = e0_2.h(vertexGridPoints, 2, 0.33f, 1);
		FreePointGridPoint B3 = e0_2.h(vertexGridPoints, 2, 0.66f, 1);

		FreePointGridPoint C1 = e0_2.h(vertexGridPoints, 3, 0, 0.6f);
		FreePointGridPoint C2 = e0_2.h(vertexGridPoints, 3, 1, 0.2f);
		FreePointGridPoint C3 = e0_2.h(vertexGridPoints, 3, 1, 0.4f);
		FreePointGridPoint C4 = e0_2.h(vertexGridPoints, 3, 1, 0.6f);

		FreePointGridPoint C5 = e0_2.h(vertexGridPoints, 4, 0.66f, 0.2f);
		FreePointGridPoint C6 = e0_2.h(vertexGridPoints, 4, 0.66f, 0.4f);
		FreePointGridPoint C7 = e0_2.h(vertexGridPoints, 4, 0.33f, 0.6f);
		FreePointGridPoint C8 = e0_2.h(vertexGridPoints, 4, 0.66f, 0.6f);
		FreePointGridPoint C9 = e0_2.h(vertexGridPoints, 4, 0.33f, 0.8f);
		FreePointGridPoint C10 = e0_2.h(vertexGridPoints, 4, 0.66f, 0.8f);

		e0_2.a(patches, new FreePointGridPoint[]{A1, B1, C5, C6, C8, C7, C1});
		e0_2.a(patches, new FreePointGridPoint[]{B1, A2, C2, C5});
		e0_2.a(patches, new FreePointGridPoint[]{C5, C2, C3, C6});
		e0_2.a(patches, new FreePointGridPoint[]{C6, C3, C4, C8});
		// C9 lies between C7 and B2 on x = 0.33 because the two rings to the right split that side
		// at C9.
		e0_2.a(patches, new FreePointGridPoint[]{C1, C7, C9, B2, A3});
		e0_2.a(patches, new FreePointGridPoint[]{C7, C8, C10, C9});
		e0_2.a(patches, new FreePointGridPoint[]{C9, C10, B3, B2});

		return ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{C8, C4, A4, B3, C10}, patches, 8, vertexGridPoints);
	}

	public static PatchMesh buildShape4() {
		ArrayList<FreePointGridPoint> vertexGridPoints = new ArrayList<>();
		ArrayList patches = new ArrayList<>();

		FreePointGridPoint A1 = e0_2.h(vertexGridPoints, 1, 0, 0);
		FreePointGridPoint A2 = e0_2.h(vertexGridPoints, 1, 1, 0);
		FreePointGridPoint A3 = e0_2.h(vertexGridPoints, 1, 0, 1);
		FreePointGridPoint A4 = e0_2.h(vertexGridPoints, 1, 1, 1);

		FreePointGridPoint B1 = e0_2.h(vertexGridPoints, 2, 0.33f, 0);
		FreePointGridPoint B2 = e0_2.h(vertexGridPoints, 2, 0.66f, 0);
		FreePointGridPoint B3 = e0_2.h(vertexGridPoints, 2, 0.33f, 1);
		FreePointGridPoint B4 = e0_2.h(vertexGridPoints, 2, 0.66f, 1);

		FreePointGridPoint C1 = e0_2.h(vertexGridPoints, 3, 0, 0.33f);
		FreePointGridPoint C2 = e0_2.h(vertexGridPoints, 3, 0, 0.66f);
		FreePointGridPoint C3 = e0_2.h(vertexGridPoints, 3, 1, 0.33f);
		FreePointGridPoint C4 = e0_2.h(vertexGridPoints, 3, 1, 0.66f);

		FreePointGridPoint C5 = e0_2.h(vertexGridPoints, 4, 0.33f, 0.33f);
		FreePointGridPoint C6 = e0_2.h(vertexGridPoints, 4, 0.66f, 0.33f);
		FreePointGridPoint C7 = e0_2.h(vertexGridPoints, 4, 0.33f, 0.5f);
		FreePointGridPoint C8 = e0_2.h(vertexGridPoints, 4, 0.66f, 0.5f);
		FreePointGridPoint C9 = e0_2.h(vertexGridPoints, 4, 0.33f, 0.66f);
		FreePointGridPoint C10 = e0_2.h(vertexGridPoints, 4, 0.66f, 0.66f);

		// Worked areas. Cells of 0.33 by 0.33 give 0.1089, and the middle column split at y = 0.5
		// gives two rings of 0.165. The last third runs from 0.66 to 1, so it is 0.34 wide, which
		// gives 0.1122 and 0.1156. The eight areas sum to 1.0, so the rings cover the square once.
		e0_2.a(patches, new FreePointGridPoint[]{A1, B1, C5, C1});
		e0_2.a(patches, new FreePointGridPoint[]{C1, C5, C7, C9, C2});
		e0_2.a(patches, new FreePointGridPoint[]{C2, C9, B3, A3});
		e0_2.a(patches, new FreePointGridPoint[]{B1, B2, C6, C8, C7, C5});
		e0_2.a(patches, new FreePointGridPoint[]{C7, C8, C10, B4, B3, C9});
		e0_2.a(patches, new FreePointGridPoint[]{B2, A2, C3, C6});
		e0_2.a(patches, new FreePointGridPoint[]{C6, C3, C4, C10, C8});

		return ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{C10, C4, A4, B4}, patches, 8, vertexGridPoints);
	}

	public static PatchMesh buildShape5() {
		ArrayList<FreePointGridPoint> vertexGridPoints = new ArrayList<>();
		ArrayList patches = new ArrayList<>();

		FreePointGridPoint A1 = e0_2.h(vertexGridPoints, 1, 0, 0);
		FreePointGridPoint A2 = e0_2.h(vertexGridPoints, 1, 1, 0);
		FreePointGridPoint A3 = e0_2.h(vertexGridPoints, 1, 0, 1);
		FreePointGridPoint A4 = e0_2.h(vertexGridPoints, 1, 1, 1);

		FreePointGridPoint B1 = e0_2.h(vertexGridPoints, 2, 0.5f, 0);
		FreePointGridPoint B2 = e0_2.h(vertexGridPoints, 2, 0.33f, 1);
		FreePointGridPoint B3 = e0_2.h(vertexGridPoints, 2, 0.66f, 1);

		FreePointGridPoint C1 = e0_2.h(vertexGridPoints, 3, 0, 0.33f);
		FreePointGridPoint C2 = e0_2.h(vertexGridPoints, 3, 0, 0.66f);
		FreePointGridPoint C3 = e0_2.h(vertexGridPoints, 3, 1, 0.33f);
		FreePointGridPoint C4 = e0_2.h(vertexGridPoints, 3, 1, 0.66f);

		FreePointGridPoint C5 = e0_2.h(vertexGridPoints, 4, 0.33f, 0.33f);
		FreePointGridPoint C6 = e0_2.h(vertexGridPoints, 4, 0.5f, 0.33f);
		FreePointGridPoint C7 = e0_2.h(vertexGridPoints, 4, 0.66f, 0.33f);
		FreePointGridPoint C8 = e0_2.h(vertexGridPoints, 4, 0.33f, 0.66f);
		FreePointGridPoint C9 = e0_2.h(vertexGridPoints, 4, 0.66f, 0.66f);

		// The bottom edge is split only at B1 (0.5), while the rows above split at thirds. C5
		// therefore sits on this ring's top side between C6 and C1, and C6 carries the 0.5 split
		// up to y = 0.33.
		e0_2.a(patches, new FreePointGridPoint[]{A1, B1, C6, C5, C1});
		e0_2.a(patches, new FreePointGridPoint[]{B1, A2, C3, C7, C6});
		e0_2.a(patches, new FreePointGridPoint[]{C1, C5, C8, C2});
		// C6 is a straight-through point on this ring's bottom side, matching the two lower rings
		// that meet at C6.
		e0_2.a(patches, new FreePointGridPoint[]{C5, C6, C7, C9, C8});
		e0_2.a(patches, new FreePointGridPoint[]{C7, C3, C4, C9});
		e0_2.a(patches, new FreePointGridPoint[]{C2, C8, B2, A3});
		e0_2.a(patches, new FreePointGridPoint[]{C8, C9, B3, B2});

		return ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{C9, C4, A4, B3}, patches, 8, vertexGridPoints);
	}

	public static PatchMesh buildShape6() {
		ArrayList<FreePointGridPoint> vertexGridPoints = new ArrayList<>();
		ArrayList patches = new ArrayList<>();

		FreePointGridPoint A1 = e0_2.h(vertexGridPoints, 1, 0, 0);
		FreePointGridPoint A2 = e0_2.h(vertexGridPoints, 1, 1, 0);
		FreePointGridPoint A3 = e0_2.h(vertexGridPoints, 1, 0, 1);
		FreePointGridPoint A4 = e0_2.h(vertexGridPoints, 1, 1, 1);

		FreePointGridPoint B1 = e0_2.h(vertexGridPoints, 2, 0.33f, 0);
		FreePointGridPoint B2 = e0_2.h(vertexGridPoints, 2, 0.66f, 0);
		FreePointGridPoint B3 = e0_2.h(vertexGridPoints, 2, 0.33f, 1);
		FreePointGridPoint B4 = e0_2.h(vertexGridPoints, 2, 0.66f, 1);

		FreePointGridPoint C1 = e0_2.h(vertexGridPoints, 3, 0, 0.33f);
		FreePointGridPoint C2 = e0_2.h(vertexGridPoints, 3, 0, 0.66f);
		FreePointGridPoint C3 = e0_2.h(vertexGridPoints, 3, 1, 0.33f);
		FreePointGridPoint C4 = e0_2.h(vertexGridPoints, 3, 1, 0.66f);

		FreePointGridPoint C5 = e0_2.h(vertexGridPoints, 4, 0.33f, 0.33f);
		FreePointGridPoint C6 = e0_2.h(vertexGridPoints, 4, 0.5f, 0.33f);
		FreePointGridPoint C7 = e0_2.h(vertexGridPoints, 4, 0.66f, 0.33f);
		FreePointGridPoint C8 = e0_2.h(vertexGridPoints, 4, 0.33f, 0.66f);
		FreePointGridPoint C9 = e0_2.h(vertexGridPoints, 4, 0.5f, 0.66f);
		FreePointGridPoint C10 = e0_2.h(vertexGridPoints, 4, 0.66f, 0.66f);

		e0_2.a(patches, new FreePointGridPoint[]{A1, B1, C5, C1});
		// C6 at x = 0.5 splits this bottom-middle ring so that it matches the hexagons above,
		// which meet at C6.
		e0_2.a(patches, new FreePointGridPoint[]{B1, B2, C7, C6, C5});
		e0_2.a(patches, new FreePointGridPoint[]{B2, A2, C3, C7});
		e0_2.a(patches, new FreePointGridPoint[]{C1, C5, C6, C9, C8, C2});
		e0_2.a(patches, new FreePointGridPoint[]{C6, C7, C3, C4, C10, C9});
		e0_2.a(patches, new FreePointGridPoint[]{C2, C8, B3, A3});
		e0_2.a(patches, new FreePointGridPoint[]{C8, C9, C10, B4, B3});

		return ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{C10, C4, A4, B4}, patches, 8, vertexGridPoints);
	}

	public static PatchMesh buildShape7() {
		ArrayList<FreePointGridPoint> vertexGridPoints = new ArrayList<>();
		ArrayList patches = new ArrayList<>();

		FreePointGridPoint A1 = e0_2.h(vertexGridPoints, 1, 0, 0);
		FreePointGridPoint A2 = e0_2.h(vertexGridPoints, 1, 1, 0);
		FreePointGridPoint A3 = e0_2.h(vertexGridPoints, 1, 0, 1);
		FreePointGridPoint A4 = e0_2.h(vertexGridPoints, 1, 1, 1);

		FreePointGridPoint B1 = e0_2.h(vertexGridPoints, 2, 0.33f, 0);
		FreePointGridPoint B2 = e0_2.h(vertexGridPoints, 2, 0.66f, 0);
		FreePointGridPoint B3 = e0_2.h(vertexGridPoints, 2, 0.5f, 1);

		FreePointGridPoint C1 = e0_2.h(vertexGridPoints, 3, 0, 0.33f);
		FreePointGridPoint C2 = e0_2.h(vertexGridPoints, 3, 0, 0.66f);
		FreePointGridPoint C3 = e0_2.h(vertexGridPoints, 3, 1, 0.33f);
		FreePointGridPoint C4 = e0_2.h(vertexGridPoints, 3, 1, 0.66f);

		FreePointGridPoint C5 = e0_2.h(vertexGridPoints, 4, 0.33f, 0.33f);
		FreePointGridPoint C6 = e0_2.h(vertexGridPoints, 4, 0.66f, 0.33f);
		FreePointGridPoint C7 = e0_2.h(vertexGridPoints, 4, 0.33f, 0.66f);
		FreePointGridPoint C8 = e0_2.h(vertexGridPoints, 4, 0.5f, 0.66f);
		FreePointGridPoint C9 = e0_2.h(vertexGridPoints, 4, 0.66f, 0.66f);

		e0_2.a(patches, new FreePointGridPoint[]{A1, B1, C5, C1});
		e0_2.a(patches, new FreePointGridPoint[]{B1, B2, C6, C5});
		e0_2.a(patches, new FreePointGridPoint[]{B2, A2, C3, C6});

		e0_2.a(patches, new FreePointGridPoint[]{C1, C5, C7, C2});
		// C8 splits this ring's top side at x = 0.5 because the top row meets there at B3's x.
		e0_2.a(patches, new FreePointGridPoint[]{C5, C6, C9, C8, C7});
		e0_2.a(patches, new FreePointGridPoint[]{C6, C3, C4, C9});
		// C8 and B3 together form the shared side with the final ring, which is why the top edge
		// needs only one split point.
		e0_2.a(patches, new FreePointGridPoint[]{C2, C7, C8, B3, A3});

		// The ring starts at C8, and C9 lies on its bottom side between C8 and C4. This matches
		// the two rings below, whose top corners meet at C9.
		return ShapeBuilder.addPatchAndBuild(patches, new FreePointGridPoint[]{C8, C9, C4, A4, B3}, patches, 8, vertexGridPoints);
	}

}
