/*
 * Maps an integer index to a fixed split of the unit square and passes the vertex lists on to
 * build a PatchMesh. create sends indices 1 to 22 to inline branches, 23 to 38 to named
 * createPattern functions, and 0 or any other value to createDefault. Many layouts reuse the same
 * five vertex lists and change only the coordinates. For example, cases 1, 9 and 16 match, and so
 * do case 4, case 6 and createPatternZ. Within a layout, each point object returned by e0_2 is
 * reused in every list that needs it. Where a point sits partway along a neighbour's edge, that
 * neighbour's list names it too. ShapeFactory has no fields, and each call starts from new pts and
 * segs lists.
 */
package app.shapes4

import androidx.lifecycle.e0_2
import collage.freepoint.FreePointGridPoint
import app.icons2.ShapeBuilder
import mesh.PatchMesh

/**
 * Builds one of a fixed set of layouts. Each layout splits the unit square (x and y from 0 to 1)
 * into five polygons that together cover it. Every layout takes the same steps: make the points,
 * pass four vertex lists to e0_2.addCell, then pass the fifth list to ShapeBuilder.b along with segs
 * (twice), the constant 8 and pts.
 */
object ShapeFactory {

	/**
	 * Indices 1 to 22 build inline and 23 to 38 call a named function. Index 0, negative values
	 * and anything above 38 all reach createDefault, so create(0), create(-1) and create(39)
	 * follow the same steps. Each branch's value is what ShapeBuilder.b returns for that branch's
	 * own pts and segs.
	 */
	fun create(shapeIndex: Int): PatchMesh {
		return when (shapeIndex) {
			0 -> createDefault()
			// Case 1 has the same five lists as cases 9 and 16. The strip x 0..0.35 below y 0.6 is
			// cut at y 0.3. Right of x 0.35 up to y 0.6 is one cell. The top band above y 0.6 is
			// halved at x 0.5.
			1 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
				val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
				val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
				val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
				val ea = e0_2.addPoint(pts, 3, 0f, 0.3f)
				val eb = e0_2.addPoint(pts, 3, 0f, 0.6f)
				val ec = e0_2.addPoint(pts, 3, 1f, 0.6f)
				val ca = e0_2.addPoint(pts, 2, 0.35f, 0f)
				val cb = e0_2.addPoint(pts, 2, 0.5f, 1f)
				val ia = e0_2.addPoint(pts, 4, 0.35f, 0.3f)
				val ib = e0_2.addPoint(pts, 4, 0.35f, 0.6f)
				val ic = e0_2.addPoint(pts, 4, 0.5f, 0.6f)
				// The lists run counterclockwise with y upward, for example (0,0), (0.35,0),
				// (0.35,0.3), (0,0.3). The five areas are 0.105, 0.105, 0.39, 0.2 and 0.2, which
				// sum to 1.
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
				e0_2.addCell(segs, arrayOf(ea, ia, ib, eb))
				// This cell is the rectangle x 0.35..1, y 0..0.6, with area 0.65 × 0.6 = 0.39. ib
				// (0.35,0.6) and ic (0.5,0.6) lie on its top edge, and ia (0.35,0.3) lies on its
				// left edge. Listing them keeps the outline the same but gives this cell the same
				// point objects where its neighbours' corners touch it.
				e0_2.addCell(segs, arrayOf(ca, c1, ec, ic, ib, ia))
				e0_2.addCell(segs, arrayOf(eb, ib, ic, cb, c2))
				// The fifth list goes straight to ShapeBuilder.b instead of through e0_2.addCell; here
				// it is the rectangle x 0.5..1, y 0.6..1. As the last expression of the block, the
				// call's result is this branch's value.
				ShapeBuilder.b(segs, arrayOf(ic, ec, c3, cb), segs, 8, pts)
			}
			// Same lists as cases 10 and 12. A full-width cut at y 0.4 runs across the square, and
			// below it x 0.5 splits two cells. Above it, x 0.65 separates a left cell from a right
			// column, which ic (0.65,0.7) cuts in two.
			2 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
				val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
				val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
				val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
				val ea = e0_2.addPoint(pts, 3, 0f, 0.4f)
				val eb = e0_2.addPoint(pts, 3, 1f, 0.4f)
				val ec = e0_2.addPoint(pts, 3, 1f, 0.7f)
				val ca = e0_2.addPoint(pts, 2, 0.5f, 0f)
				val cb = e0_2.addPoint(pts, 2, 0.65f, 1f)
				val ia = e0_2.addPoint(pts, 4, 0.5f, 0.4f)
				val ib = e0_2.addPoint(pts, 4, 0.65f, 0.4f)
				val ic = e0_2.addPoint(pts, 4, 0.65f, 0.7f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, eb, ib, ia))
				// This cell runs along the cut from (0,0.4) through ia and ib to (0.65,0.4), then
				// up through ic to cb (0.65,1) and back to c2. Its area is 0.65 × 0.6 = 0.39, and
				// ia and ic sit on its edges.
				e0_2.addCell(segs, arrayOf(ea, ia, ib, ic, cb, c2))
				e0_2.addCell(segs, arrayOf(ib, eb, ec, ic))
				ShapeBuilder.b(segs, arrayOf(ic, ec, c3, cb), segs, 8, pts)
			}
			// Same lists as cases 11 and 14. Below y 0.4 the square is split at x 0.5. Above it,
			// the strip x 0..0.35 is cut at y 0.7, and the fifth list takes the rest.
			3 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
				val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
				val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
				val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
				val ea = e0_2.addPoint(pts, 3, 0f, 0.4f)
				val eb = e0_2.addPoint(pts, 3, 0f, 0.7f)
				val ec = e0_2.addPoint(pts, 3, 1f, 0.4f)
				val ca = e0_2.addPoint(pts, 2, 0.5f, 0f)
				val cb = e0_2.addPoint(pts, 2, 0.35f, 1f)
				val ia = e0_2.addPoint(pts, 4, 0.35f, 0.4f)
				val ib = e0_2.addPoint(pts, 4, 0.5f, 0.4f)
				val ic = e0_2.addPoint(pts, 4, 0.35f, 0.7f)
				// This is the rectangle 0.5 × 0.4 (area 0.2), turning at ib (0.5,0.4). ia
				// (0.35,0.4) sits on its top edge where the left strip begins.
				e0_2.addCell(segs, arrayOf(c0, ca, ib, ia, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, ec, ib))
				e0_2.addCell(segs, arrayOf(ea, ia, ic, eb))
				e0_2.addCell(segs, arrayOf(eb, ic, cb, c2))
				// Six vertices: the rectangle x 0.35..1, y 0.4..1 (area 0.39), with ib on its
				// bottom edge and ic on its left edge. Together with 0.2, 0.2, 0.105 and 0.105 for
				// the other cells, the areas sum to 1.
				ShapeBuilder.b(segs, arrayOf(ia, ib, ec, c3, cb, ic), segs, 8, pts)
			}
			// Same lists as case 6 and createPatternZ. The vertical at x 0.4 runs the full height.
			// To its left, cuts at y 0.33 and 0.66 make three cells. To its right, a cut at y 0.5
			// makes two.
			4 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
				val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
				val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
				val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
				val ea = e0_2.addPoint(pts, 3, 0f, 0.33f)
				val eb = e0_2.addPoint(pts, 3, 0f, 0.66f)
				val ec = e0_2.addPoint(pts, 3, 1f, 0.5f)
				val ca = e0_2.addPoint(pts, 2, 0.4f, 0f)
				val cb = e0_2.addPoint(pts, 2, 0.4f, 1f)
				val ia = e0_2.addPoint(pts, 4, 0.4f, 0.33f)
				val ib = e0_2.addPoint(pts, 4, 0.4f, 0.5f)
				val ic = e0_2.addPoint(pts, 4, 0.4f, 0.66f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, ec, ib, ia))
				// ib (0.4,0.5) is where the right-hand cut meets x 0.4. It lies on this cell's
				// right edge as well as in both right-hand lists.
				e0_2.addCell(segs, arrayOf(ea, ia, ib, ic, eb))
				e0_2.addCell(segs, arrayOf(eb, ic, cb, c2))
				ShapeBuilder.b(segs, arrayOf(ib, ec, c3, cb, ic), segs, 8, pts)
			}
			// Same lists as case 7 and createPatternAA. This is case 4 mirrored across x: the left
			// side is cut once at y 0.5, and right of x 0.6 the cuts are at y 0.33 and 0.66.
			5 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
				val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
				val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
				val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
				val ea = e0_2.addPoint(pts, 3, 0f, 0.5f)
				val eb = e0_2.addPoint(pts, 3, 1f, 0.33f)
				val ec = e0_2.addPoint(pts, 3, 1f, 0.66f)
				val ca = e0_2.addPoint(pts, 2, 0.6f, 0f)
				val cb = e0_2.addPoint(pts, 2, 0.6f, 1f)
				val ia = e0_2.addPoint(pts, 4, 0.6f, 0.33f)
				val ib = e0_2.addPoint(pts, 4, 0.6f, 0.5f)
				val ic = e0_2.addPoint(pts, 4, 0.6f, 0.66f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ib, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, eb, ia))
				e0_2.addCell(segs, arrayOf(ea, ib, ic, cb, c2))
				// This is the right middle cell, x 0.6..1 by y 0.33..0.66, and its list starts at
				// ia rather than at a corner. ib (0.6,0.5) closes it because the left side's cut
				// ends on this cell's left edge.
				e0_2.addCell(segs, arrayOf(ia, eb, ec, ic, ib))
				ShapeBuilder.b(segs, arrayOf(ic, ec, c3, cb), segs, 8, pts)
			}
			// Case 4's lists with the full-height vertical moved from x 0.4 to 0.33.
			6 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
				val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
				val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
				val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
				val ea = e0_2.addPoint(pts, 3, 0f, 0.33f)
				val eb = e0_2.addPoint(pts, 3, 0f, 0.66f)
				val ec = e0_2.addPoint(pts, 3, 1f, 0.5f)
				val ca = e0_2.addPoint(pts, 2, 0.33f, 0f)
				val cb = e0_2.addPoint(pts, 2, 0.33f, 1f)
				val ia = e0_2.addPoint(pts, 4, 0.33f, 0.33f)
				val ib = e0_2.addPoint(pts, 4, 0.33f, 0.5f)
				val ic = e0_2.addPoint(pts, 4, 0.33f, 0.66f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, ec, ib, ia))
				e0_2.addCell(segs, arrayOf(ea, ia, ib, ic, eb))
				e0_2.addCell(segs, arrayOf(eb, ic, cb, c2))
				ShapeBuilder.b(segs, arrayOf(ib, ec, c3, cb, ic), segs, 8, pts)
			}
			// Case 5's lists with the full-height vertical moved from x 0.6 to 0.67.
			7 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
				val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
				val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
				val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
				val ea = e0_2.addPoint(pts, 3, 0f, 0.5f)
				val eb = e0_2.addPoint(pts, 3, 1f, 0.33f)
				val ec = e0_2.addPoint(pts, 3, 1f, 0.66f)
				val ca = e0_2.addPoint(pts, 2, 0.67f, 0f)
				val cb = e0_2.addPoint(pts, 2, 0.67f, 1f)
				val ia = e0_2.addPoint(pts, 4, 0.67f, 0.33f)
				val ib = e0_2.addPoint(pts, 4, 0.67f, 0.5f)
				val ic = e0_2.addPoint(pts, 4, 0.67f, 0.66f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ib, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, eb, ia))
				e0_2.addCell(segs, arrayOf(ea, ib, ic, cb, c2))
				e0_2.addCell(segs, arrayOf(ia, eb, ec, ic, ib))
				ShapeBuilder.b(segs, arrayOf(ic, ec, c3, cb), segs, 8, pts)
			}
			// Same lists as createDefault and case 18. The lower-left cell reaches x 0.7 and y
			// 0.7. The right column above y 0.3 is split at 0.7, and the top band is split at x
			// 0.5.
			8 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
				val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
				val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
				val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
				val ea = e0_2.addPoint(pts, 3, 0f, 0.7f)
				val eb = e0_2.addPoint(pts, 3, 1f, 0.3f)
				val ec = e0_2.addPoint(pts, 3, 1f, 0.7f)
				val ca = e0_2.addPoint(pts, 2, 0.7f, 0f)
				val cb = e0_2.addPoint(pts, 2, 0.5f, 1f)
				val ia = e0_2.addPoint(pts, 4, 0.7f, 0.3f)
				val ib = e0_2.addPoint(pts, 4, 0.5f, 0.7f)
				val ic = e0_2.addPoint(pts, 4, 0.7f, 0.7f)
				// This lower-left rectangle measures 0.7 by 0.7 (area 0.49), with ia and ic on its
				// right edge and ib on its top edge. The other four areas are 0.09, 0.12, 0.15 and
				// 0.15, and the total is 1.
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ic, ib, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, eb, ia))
				e0_2.addCell(segs, arrayOf(ia, eb, ec, ic))
				e0_2.addCell(segs, arrayOf(ea, ib, cb, c2))
				ShapeBuilder.b(segs, arrayOf(ib, ic, ec, c3, cb), segs, 8, pts)
			}
			// Case 1's lists with the left strip at x 0..0.3 cut at y 0.3, the lower block ending
			// at y 0.7 and the top band halved at x 0.5.
			9 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
				val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
				val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
				val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
				val ea = e0_2.addPoint(pts, 3, 0f, 0.3f)
				val eb = e0_2.addPoint(pts, 3, 0f, 0.7f)
				val ec = e0_2.addPoint(pts, 3, 1f, 0.7f)
				val ca = e0_2.addPoint(pts, 2, 0.3f, 0f)
				val cb = e0_2.addPoint(pts, 2, 0.5f, 1f)
				val ia = e0_2.addPoint(pts, 4, 0.3f, 0.3f)
				val ib = e0_2.addPoint(pts, 4, 0.3f, 0.7f)
				val ic = e0_2.addPoint(pts, 4, 0.5f, 0.7f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
				e0_2.addCell(segs, arrayOf(ea, ia, ib, eb))
				e0_2.addCell(segs, arrayOf(ca, c1, ec, ic, ib, ia))
				e0_2.addCell(segs, arrayOf(eb, ib, ic, cb, c2))
				ShapeBuilder.b(segs, arrayOf(ic, ec, c3, cb), segs, 8, pts)
			}
			// Case 2's lists with the full-width cut at y 0.3, the bottom split at x 0.5 and the
			// right column starting at x 0.7 and cut at y 0.6.
			10 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
				val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
				val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
				val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
				val ea = e0_2.addPoint(pts, 3, 0f, 0.3f)
				val eb = e0_2.addPoint(pts, 3, 1f, 0.3f)
				val ec = e0_2.addPoint(pts, 3, 1f, 0.6f)
				val ca = e0_2.addPoint(pts, 2, 0.5f, 0f)
				val cb = e0_2.addPoint(pts, 2, 0.7f, 1f)
				val ia = e0_2.addPoint(pts, 4, 0.5f, 0.3f)
				val ib = e0_2.addPoint(pts, 4, 0.7f, 0.3f)
				val ic = e0_2.addPoint(pts, 4, 0.7f, 0.6f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, eb, ib, ia))
				e0_2.addCell(segs, arrayOf(ea, ia, ib, ic, cb, c2))
				e0_2.addCell(segs, arrayOf(ib, eb, ec, ic))
				ShapeBuilder.b(segs, arrayOf(ic, ec, c3, cb), segs, 8, pts)
			}
			// Case 3's lists with the full-width cut at y 0.3, the bottom split at x 0.5 and the
			// strip x 0..0.3 cut at y 0.6.
			11 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
				val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
				val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
				val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
				val ea = e0_2.addPoint(pts, 3, 0f, 0.3f)
				val eb = e0_2.addPoint(pts, 3, 0f, 0.6f)
				val ec = e0_2.addPoint(pts, 3, 1f, 0.3f)
				val ca = e0_2.addPoint(pts, 2, 0.5f, 0f)
				val cb = e0_2.addPoint(pts, 2, 0.3f, 1f)
				val ia = e0_2.addPoint(pts, 4, 0.3f, 0.3f)
				val ib = e0_2.addPoint(pts, 4, 0.5f, 0.3f)
				val ic = e0_2.addPoint(pts, 4, 0.3f, 0.6f)
				e0_2.addCell(segs, arrayOf(c0, ca, ib, ia, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, ec, ib))
				e0_2.addCell(segs, arrayOf(ea, ia, ic, eb))
				e0_2.addCell(segs, arrayOf(eb, ic, cb, c2))
				ShapeBuilder.b(segs, arrayOf(ia, ib, ec, c3, cb, ic), segs, 8, pts)
			}
			// Case 2's lists with the full-width cut at y 0.5, the bottom split at x 0.33 and the
			// right column from x 0.66 cut at y 0.75.
			12 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
				val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
				val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
				val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
				val ca = e0_2.addPoint(pts, 2, 0.33f, 0f)
				val cb = e0_2.addPoint(pts, 2, 0.66f, 1f)
				// From here on, side and interior points come from e0_2.addKind3Point and
				// addKind4Point, and from case 13 on the corners and the y-0 or y-1 points come from
				// addKind1Point and addKind2Point. Each of these is only ever called for one kind of
				// place, matching addPoint's numbers: 1 for corners, 2 for y at 0 or 1, 3 for x at 0
				// or 1, and 4 for interior. Case 12 still uses addPoint for its corners and for ca
				// and cb.
				val ea = e0_2.addKind3Point(pts, 0f, 0.5f)
				val eb = e0_2.addKind3Point(pts, 1f, 0.5f)
				val ec = e0_2.addKind3Point(pts, 1f, 0.75f)
				val ia = e0_2.addKind4Point(pts, 0.33f, 0.5f)
				val ib = e0_2.addKind4Point(pts, 0.66f, 0.5f)
				val ic = e0_2.addKind4Point(pts, 0.66f, 0.75f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, eb, ib, ia))
				e0_2.addCell(segs, arrayOf(ea, ia, ib, ic, cb, c2))
				e0_2.addCell(segs, arrayOf(ib, eb, ec, ic))
				ShapeBuilder.b(segs, arrayOf(ic, ec, c3, cb), segs, 8, pts)
			}
			// Eleven points, with no ic. The vertical at x 0.33 runs the full height, the left
			// side is cut at y 0.5 and 0.75, and the right side is cut at 0.5. The fifth list, x
			// 0.33..1 by y 0.5..1, carries ib on its left edge. Case 22 uses the same lists.
			13 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addKind1Point(pts, 0f, 0f)
				val c1 = e0_2.addKind1Point(pts, 1f, 0f)
				val c2 = e0_2.addKind1Point(pts, 0f, 1f)
				val c3 = e0_2.addKind1Point(pts, 1f, 1f)
				val ca = e0_2.addKind2Point(pts, 0.33f, 0f)
				val cb = e0_2.addKind2Point(pts, 0.33f, 1f)
				val ea = e0_2.addKind3Point(pts, 0f, 0.5f)
				val eb = e0_2.addKind3Point(pts, 0f, 0.75f)
				val ec = e0_2.addKind3Point(pts, 1f, 0.5f)
				val ia = e0_2.addKind4Point(pts, 0.33f, 0.5f)
				val ib = e0_2.addKind4Point(pts, 0.33f, 0.75f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, ec, ia))
				e0_2.addCell(segs, arrayOf(ea, ia, ib, eb))
				e0_2.addCell(segs, arrayOf(eb, ib, cb, c2))
				ShapeBuilder.b(segs, arrayOf(ia, ec, c3, cb, ib), segs, 8, pts)
			}
			// Case 3's lists with the full-width cut at y 0.5, the bottom split at x 0.66 and the
			// strip x 0..0.33 cut at y 0.75.
			14 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addKind1Point(pts, 0f, 0f)
				val c1 = e0_2.addKind1Point(pts, 1f, 0f)
				val c2 = e0_2.addKind1Point(pts, 0f, 1f)
				val c3 = e0_2.addKind1Point(pts, 1f, 1f)
				val ca = e0_2.addKind2Point(pts, 0.66f, 0f)
				val cb = e0_2.addKind2Point(pts, 0.33f, 1f)
				val ea = e0_2.addKind3Point(pts, 0f, 0.5f)
				val eb = e0_2.addKind3Point(pts, 0f, 0.75f)
				val ec = e0_2.addKind3Point(pts, 1f, 0.5f)
				val ia = e0_2.addKind4Point(pts, 0.33f, 0.5f)
				val ib = e0_2.addKind4Point(pts, 0.66f, 0.5f)
				val ic = e0_2.addKind4Point(pts, 0.33f, 0.75f)
				e0_2.addCell(segs, arrayOf(c0, ca, ib, ia, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, ec, ib))
				e0_2.addCell(segs, arrayOf(ea, ia, ic, eb))
				e0_2.addCell(segs, arrayOf(eb, ic, cb, c2))
				ShapeBuilder.b(segs, arrayOf(ia, ib, ec, c3, cb, ic), segs, 8, pts)
			}
			// Same lists as createPatternW. The bottom is split at x 0.66 below a full-width cut
			// at y 0.5. Above the cut, the left part reaches the top and the right column is cut
			// at y 0.75.
			15 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addKind1Point(pts, 0f, 0f)
				val c1 = e0_2.addKind1Point(pts, 1f, 0f)
				val c2 = e0_2.addKind1Point(pts, 0f, 1f)
				val c3 = e0_2.addKind1Point(pts, 1f, 1f)
				val ca = e0_2.addKind2Point(pts, 0.66f, 0f)
				val cb = e0_2.addKind2Point(pts, 0.66f, 1f)
				val ea = e0_2.addKind3Point(pts, 0f, 0.5f)
				val eb = e0_2.addKind3Point(pts, 1f, 0.5f)
				val ec = e0_2.addKind3Point(pts, 1f, 0.75f)
				val ia = e0_2.addKind4Point(pts, 0.66f, 0.5f)
				val ib = e0_2.addKind4Point(pts, 0.66f, 0.75f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, eb, ia))
				e0_2.addCell(segs, arrayOf(ea, ia, ib, cb, c2))
				e0_2.addCell(segs, arrayOf(ia, eb, ec, ib))
				ShapeBuilder.b(segs, arrayOf(ib, ec, c3, cb), segs, 8, pts)
			}
			// Case 1's lists with the strip x 0..0.33 cut at y 0.25, the lower block ending at y
			// 0.5 and the top band split at x 0.66.
			16 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addKind1Point(pts, 0f, 0f)
				val c1 = e0_2.addKind1Point(pts, 1f, 0f)
				val c2 = e0_2.addKind1Point(pts, 0f, 1f)
				val c3 = e0_2.addKind1Point(pts, 1f, 1f)
				val ca = e0_2.addKind2Point(pts, 0.33f, 0f)
				val cb = e0_2.addKind2Point(pts, 0.66f, 1f)
				val ea = e0_2.addKind3Point(pts, 0f, 0.25f)
				val eb = e0_2.addKind3Point(pts, 0f, 0.5f)
				val ec = e0_2.addKind3Point(pts, 1f, 0.5f)
				val ia = e0_2.addKind4Point(pts, 0.33f, 0.25f)
				val ib = e0_2.addKind4Point(pts, 0.33f, 0.5f)
				val ic = e0_2.addKind4Point(pts, 0.66f, 0.5f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
				e0_2.addCell(segs, arrayOf(ea, ia, ib, eb))
				e0_2.addCell(segs, arrayOf(ca, c1, ec, ic, ib, ia))
				e0_2.addCell(segs, arrayOf(eb, ib, ic, cb, c2))
				ShapeBuilder.b(segs, arrayOf(ic, ec, c3, cb), segs, 8, pts)
			}
			// Same lists as case 21. The strip x 0..0.33 is cut at y 0.25 and 0.5, and the part
			// right of x 0.33 is cut once at y 0.5.
			17 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addKind1Point(pts, 0f, 0f)
				val c1 = e0_2.addKind1Point(pts, 1f, 0f)
				val c2 = e0_2.addKind1Point(pts, 0f, 1f)
				val c3 = e0_2.addKind1Point(pts, 1f, 1f)
				val ca = e0_2.addKind2Point(pts, 0.33f, 0f)
				val cb = e0_2.addKind2Point(pts, 0.33f, 1f)
				val ea = e0_2.addKind3Point(pts, 0f, 0.25f)
				val eb = e0_2.addKind3Point(pts, 0f, 0.5f)
				val ec = e0_2.addKind3Point(pts, 1f, 0.5f)
				val ia = e0_2.addKind4Point(pts, 0.33f, 0.25f)
				val ib = e0_2.addKind4Point(pts, 0.33f, 0.5f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
				e0_2.addCell(segs, arrayOf(ea, ia, ib, eb))
				e0_2.addCell(segs, arrayOf(ca, c1, ec, ib, ia))
				e0_2.addCell(segs, arrayOf(eb, ib, cb, c2))
				ShapeBuilder.b(segs, arrayOf(ib, ec, c3, cb), segs, 8, pts)
			}
			// createDefault's lists with the lower-left block 0.66 wide and 0.5 high. The right
			// column is cut at y 0.25, and the top band is split at x 0.33.
			18 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addKind1Point(pts, 0f, 0f)
				val c1 = e0_2.addKind1Point(pts, 1f, 0f)
				val c2 = e0_2.addKind1Point(pts, 0f, 1f)
				val c3 = e0_2.addKind1Point(pts, 1f, 1f)
				val ca = e0_2.addKind2Point(pts, 0.66f, 0f)
				val cb = e0_2.addKind2Point(pts, 0.33f, 1f)
				val ea = e0_2.addKind3Point(pts, 0f, 0.5f)
				val eb = e0_2.addKind3Point(pts, 1f, 0.25f)
				val ec = e0_2.addKind3Point(pts, 1f, 0.5f)
				val ia = e0_2.addKind4Point(pts, 0.66f, 0.25f)
				val ib = e0_2.addKind4Point(pts, 0.33f, 0.5f)
				val ic = e0_2.addKind4Point(pts, 0.66f, 0.5f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ic, ib, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, eb, ia))
				e0_2.addCell(segs, arrayOf(ia, eb, ec, ic))
				e0_2.addCell(segs, arrayOf(ea, ib, cb, c2))
				ShapeBuilder.b(segs, arrayOf(ib, ic, ec, c3, cb), segs, 8, pts)
			}
			// Same lists as case 20. The vertical at x 0.66 runs the full height, the left side is
			// cut once at y 0.5, and the right side is cut at 0.25 and 0.5.
			19 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addKind1Point(pts, 0f, 0f)
				val c1 = e0_2.addKind1Point(pts, 1f, 0f)
				val c2 = e0_2.addKind1Point(pts, 0f, 1f)
				val c3 = e0_2.addKind1Point(pts, 1f, 1f)
				val ca = e0_2.addKind2Point(pts, 0.66f, 0f)
				val cb = e0_2.addKind2Point(pts, 0.66f, 1f)
				val ea = e0_2.addKind3Point(pts, 0f, 0.5f)
				val eb = e0_2.addKind3Point(pts, 1f, 0.25f)
				val ec = e0_2.addKind3Point(pts, 1f, 0.5f)
				val ia = e0_2.addKind4Point(pts, 0.66f, 0.25f)
				val ib = e0_2.addKind4Point(pts, 0.66f, 0.5f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ib, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, eb, ia))
				e0_2.addCell(segs, arrayOf(ia, eb, ec, ib))
				e0_2.addCell(segs, arrayOf(ea, ib, cb, c2))
				ShapeBuilder.b(segs, arrayOf(ib, ec, c3, cb), segs, 8, pts)
			}
			// Case 19's lists with the vertical at x 0.5, the left cut at y 0.66 and the right
			// cuts at 0.33 and 0.66.
			20 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addKind1Point(pts, 0f, 0f)
				val c1 = e0_2.addKind1Point(pts, 1f, 0f)
				val c2 = e0_2.addKind1Point(pts, 0f, 1f)
				val c3 = e0_2.addKind1Point(pts, 1f, 1f)
				val ea = e0_2.addKind3Point(pts, 0f, 0.66f)
				val eb = e0_2.addKind3Point(pts, 1f, 0.33f)
				val ec = e0_2.addKind3Point(pts, 1f, 0.66f)
				val ca = e0_2.addKind2Point(pts, 0.5f, 0f)
				val cb = e0_2.addKind2Point(pts, 0.5f, 1f)
				val ia = e0_2.addKind4Point(pts, 0.5f, 0.33f)
				val ib = e0_2.addKind4Point(pts, 0.5f, 0.66f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ib, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, eb, ia))
				e0_2.addCell(segs, arrayOf(ia, eb, ec, ib))
				e0_2.addCell(segs, arrayOf(ea, ib, cb, c2))
				ShapeBuilder.b(segs, arrayOf(ib, ec, c3, cb), segs, 8, pts)
			}
			// Case 17's lists with the vertical at x 0.5, the left cuts at y 0.33 and 0.66 and the
			// right cut at 0.66.
			21 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addKind1Point(pts, 0f, 0f)
				val c1 = e0_2.addKind1Point(pts, 1f, 0f)
				val c2 = e0_2.addKind1Point(pts, 0f, 1f)
				val c3 = e0_2.addKind1Point(pts, 1f, 1f)
				val ea = e0_2.addKind3Point(pts, 0f, 0.33f)
				val eb = e0_2.addKind3Point(pts, 0f, 0.66f)
				val ec = e0_2.addKind3Point(pts, 1f, 0.66f)
				val ca = e0_2.addKind2Point(pts, 0.5f, 0f)
				val cb = e0_2.addKind2Point(pts, 0.5f, 1f)
				val ia = e0_2.addKind4Point(pts, 0.5f, 0.33f)
				val ib = e0_2.addKind4Point(pts, 0.5f, 0.66f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
				e0_2.addCell(segs, arrayOf(ea, ia, ib, eb))
				e0_2.addCell(segs, arrayOf(ca, c1, ec, ib, ia))
				e0_2.addCell(segs, arrayOf(eb, ib, cb, c2))
				ShapeBuilder.b(segs, arrayOf(ib, ec, c3, cb), segs, 8, pts)
			}
			// Case 13's lists with the vertical at x 0.5, the left cuts at y 0.33 and 0.66 and the
			// right cut at 0.33.
			22 -> {
				val pts = ArrayList<FreePointGridPoint>()
				val segs = ArrayList<Array<FreePointGridPoint>>()
				val c0 = e0_2.addKind1Point(pts, 0f, 0f)
				val c1 = e0_2.addKind1Point(pts, 1f, 0f)
				val c2 = e0_2.addKind1Point(pts, 0f, 1f)
				val c3 = e0_2.addKind1Point(pts, 1f, 1f)
				val ea = e0_2.addKind3Point(pts, 0f, 0.33f)
				val eb = e0_2.addKind3Point(pts, 0f, 0.66f)
				val ec = e0_2.addKind3Point(pts, 1f, 0.33f)
				val ca = e0_2.addKind2Point(pts, 0.5f, 0f)
				val cb = e0_2.addKind2Point(pts, 0.5f, 1f)
				val ia = e0_2.addKind4Point(pts, 0.5f, 0.33f)
				val ib = e0_2.addKind4Point(pts, 0.5f, 0.66f)
				e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
				e0_2.addCell(segs, arrayOf(ca, c1, ec, ia))
				e0_2.addCell(segs, arrayOf(ea, ia, ib, eb))
				e0_2.addCell(segs, arrayOf(eb, ib, cb, c2))
				ShapeBuilder.b(segs, arrayOf(ia, ec, c3, cb, ib), segs, 8, pts)
			}
			// Several named functions repeat an inline case's lists. Index 23 matches case 15, 26
			// matches case 4 and 27 matches case 5.
			23 -> createPatternW()
			24 -> createPatternX()
			25 -> createPatternY()
			26 -> createPatternZ()
			27 -> createPatternAA()
			28 -> createPatternBB()
			29 -> createPatternCC()
			30 -> createPatternDD()
			31 -> createPatternEE()
			32 -> createPatternFF()
			33 -> createPatternGG()
			34 -> createPatternHH()
			35 -> createPatternII()
			36 -> createPatternJJ()
			37 -> createPatternKK()
			38 -> createPatternLL()
			else -> createDefault()
		}
	}

	/**
	 * The lower-left rectangle measures 0.65 by 0.6 (area 0.39), with ia and ic on its right edge
	 * and ib on its top edge. The other four cells measure 0.105, 0.105, 0.2 and 0.2, and the
	 * total is 1. Cases 8 and 18 use the same five lists.
	 */
	fun createDefault(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ea = e0_2.addPoint(pts, 3, 0f, 0.6f)
		val eb = e0_2.addPoint(pts, 3, 1f, 0.3f)
		val ec = e0_2.addPoint(pts, 3, 1f, 0.6f)
		val ca = e0_2.addPoint(pts, 2, 0.65f, 0f)
		val cb = e0_2.addPoint(pts, 2, 0.5f, 1f)
		val ia = e0_2.addPoint(pts, 4, 0.65f, 0.3f)
		val ib = e0_2.addPoint(pts, 4, 0.5f, 0.6f)
		val ic = e0_2.addPoint(pts, 4, 0.65f, 0.6f)
		e0_2.addCell(segs, arrayOf(c0, ca, ia, ic, ib, ea))
		e0_2.addCell(segs, arrayOf(ca, c1, eb, ia))
		e0_2.addCell(segs, arrayOf(ia, eb, ec, ic))
		e0_2.addCell(segs, arrayOf(ea, ib, cb, c2))
		return ShapeBuilder.b(segs, arrayOf(ib, ic, ec, c3, cb), segs, 8, pts)
	}

	/**
	 * Same lists as case 15. A full-width cut at y 0.33 is split at x 0.5 below it. Above it, the
	 * left half reaches the top and the right half is cut at y 0.66.
	 */
	fun createPatternW(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ea = e0_2.addPoint(pts, 3, 0f, 0.33f)
		val eb = e0_2.addPoint(pts, 3, 1f, 0.33f)
		val ec = e0_2.addPoint(pts, 3, 1f, 0.66f)
		val ca = e0_2.addPoint(pts, 2, 0.5f, 0f)
		val cb = e0_2.addPoint(pts, 2, 0.5f, 1f)
		val ia = e0_2.addPoint(pts, 4, 0.5f, 0.33f)
		val ib = e0_2.addPoint(pts, 4, 0.5f, 0.66f)
		e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
		e0_2.addCell(segs, arrayOf(ca, c1, eb, ia))
		e0_2.addCell(segs, arrayOf(ea, ia, ib, cb, c2))
		e0_2.addCell(segs, arrayOf(ia, eb, ec, ib))
		return ShapeBuilder.b(segs, arrayOf(ib, ec, c3, cb), segs, 8, pts)
	}

	/**
	 * Same lists as createPatternCC and createPatternKK. Below y 0.33, three cells meet at x 0.33
	 * and 0.66. Above it, x 0.5 divides the rest in two, and the right part is the fifth list. ib
	 * (0.5,0.33) lies on the bottom middle cell's top edge where that divide starts.
	 */
	fun createPatternX(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ca = e0_2.addPoint(pts, 2, 0.33f, 0f)
		val cb = e0_2.addPoint(pts, 2, 0.66f, 0f)
		val cc = e0_2.addPoint(pts, 2, 0.5f, 1f)
		val ea = e0_2.addPoint(pts, 3, 0f, 0.33f)
		val eb = e0_2.addPoint(pts, 3, 1f, 0.33f)
		val ia = e0_2.addPoint(pts, 4, 0.33f, 0.33f)
		val ib = e0_2.addPoint(pts, 4, 0.5f, 0.33f)
		val ic = e0_2.addPoint(pts, 4, 0.66f, 0.33f)
		e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
		e0_2.addCell(segs, arrayOf(ca, cb, ic, ib, ia))
		e0_2.addCell(segs, arrayOf(cb, c1, eb, ic))
		e0_2.addCell(segs, arrayOf(ea, ia, ib, cc, c2))
		return ShapeBuilder.b(segs, arrayOf(ib, ic, eb, c3, cc), segs, 8, pts)
	}

	/**
	 * Same lists as createPatternBB. This is createPatternX turned upside down: below y 0.66 the
	 * square is split once at x 0.5, and above it there are three cells at x 0.33 and 0.66.
	 */
	fun createPatternY(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ca = e0_2.addPoint(pts, 2, 0.5f, 0f)
		val cb = e0_2.addPoint(pts, 2, 0.33f, 1f)
		val cc = e0_2.addPoint(pts, 2, 0.66f, 1f)
		val ea = e0_2.addPoint(pts, 3, 0f, 0.66f)
		val eb = e0_2.addPoint(pts, 3, 1f, 0.66f)
		val ia = e0_2.addPoint(pts, 4, 0.33f, 0.66f)
		val ib = e0_2.addPoint(pts, 4, 0.5f, 0.66f)
		val ic = e0_2.addPoint(pts, 4, 0.66f, 0.66f)
		e0_2.addCell(segs, arrayOf(c0, ca, ib, ia, ea))
		e0_2.addCell(segs, arrayOf(ca, c1, eb, ic, ib))
		e0_2.addCell(segs, arrayOf(ea, ia, cb, c2))
		e0_2.addCell(segs, arrayOf(ia, ib, ic, cc, cb))
		return ShapeBuilder.b(segs, arrayOf(ic, eb, c3, cc), segs, 8, pts)
	}

	/**
	 * Case 4's lists with the full-height vertical at x 0.5.
	 */
	fun createPatternZ(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ea = e0_2.addPoint(pts, 3, 0f, 0.33f)
		val eb = e0_2.addPoint(pts, 3, 0f, 0.66f)
		val ec = e0_2.addPoint(pts, 3, 1f, 0.5f)
		val ca = e0_2.addPoint(pts, 2, 0.5f, 0f)
		val cb = e0_2.addPoint(pts, 2, 0.5f, 1f)
		val ia = e0_2.addPoint(pts, 4, 0.5f, 0.33f)
		val ib = e0_2.addPoint(pts, 4, 0.5f, 0.5f)
		val ic = e0_2.addPoint(pts, 4, 0.5f, 0.66f)
		e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
		e0_2.addCell(segs, arrayOf(ca, c1, ec, ib, ia))
		e0_2.addCell(segs, arrayOf(ea, ia, ib, ic, eb))
		e0_2.addCell(segs, arrayOf(eb, ic, cb, c2))
		return ShapeBuilder.b(segs, arrayOf(ib, ec, c3, cb, ic), segs, 8, pts)
	}

	/**
	 * Case 5's lists with the full-height vertical at x 0.5.
	 */
	fun createPatternAA(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ea = e0_2.addPoint(pts, 3, 0f, 0.5f)
		val eb = e0_2.addPoint(pts, 3, 1f, 0.33f)
		val ec = e0_2.addPoint(pts, 3, 1f, 0.66f)
		val ca = e0_2.addPoint(pts, 2, 0.5f, 0f)
		val cb = e0_2.addPoint(pts, 2, 0.5f, 1f)
		val ia = e0_2.addPoint(pts, 4, 0.5f, 0.33f)
		val ib = e0_2.addPoint(pts, 4, 0.5f, 0.5f)
		val ic = e0_2.addPoint(pts, 4, 0.5f, 0.66f)
		e0_2.addCell(segs, arrayOf(c0, ca, ia, ib, ea))
		e0_2.addCell(segs, arrayOf(ca, c1, eb, ia))
		e0_2.addCell(segs, arrayOf(ea, ib, ic, cb, c2))
		e0_2.addCell(segs, arrayOf(ia, eb, ec, ic, ib))
		return ShapeBuilder.b(segs, arrayOf(ic, ec, c3, cb), segs, 8, pts)
	}

	/**
	 * createPatternY's lists with the dividing line at y 0.5.
	 */
	fun createPatternBB(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ca = e0_2.addPoint(pts, 2, 0.5f, 0f)
		val cb = e0_2.addPoint(pts, 2, 0.33f, 1f)
		val cc = e0_2.addPoint(pts, 2, 0.66f, 1f)
		val ea = e0_2.addPoint(pts, 3, 0f, 0.5f)
		val eb = e0_2.addPoint(pts, 3, 1f, 0.5f)
		val ia = e0_2.addPoint(pts, 4, 0.33f, 0.5f)
		val ib = e0_2.addPoint(pts, 4, 0.5f, 0.5f)
		val ic = e0_2.addPoint(pts, 4, 0.66f, 0.5f)
		e0_2.addCell(segs, arrayOf(c0, ca, ib, ia, ea))
		e0_2.addCell(segs, arrayOf(ca, c1, eb, ic, ib))
		e0_2.addCell(segs, arrayOf(ea, ia, cb, c2))
		e0_2.addCell(segs, arrayOf(ia, ib, ic, cc, cb))
		return ShapeBuilder.b(segs, arrayOf(ic, eb, c3, cc), segs, 8, pts)
	}

	/**
	 * createPatternX's lists with the dividing line at y 0.5.
	 */
	fun createPatternCC(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ca = e0_2.addPoint(pts, 2, 0.33f, 0f)
		val cb = e0_2.addPoint(pts, 2, 0.66f, 0f)
		val cc = e0_2.addPoint(pts, 2, 0.5f, 1f)
		val ea = e0_2.addPoint(pts, 3, 0f, 0.5f)
		val eb = e0_2.addPoint(pts, 3, 1f, 0.5f)
		val ia = e0_2.addPoint(pts, 4, 0.33f, 0.5f)
		val ib = e0_2.addPoint(pts, 4, 0.5f, 0.5f)
		val ic = e0_2.addPoint(pts, 4, 0.66f, 0.5f)
		e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
		e0_2.addCell(segs, arrayOf(ca, cb, ic, ib, ia))
		e0_2.addCell(segs, arrayOf(cb, c1, eb, ic))
		e0_2.addCell(segs, arrayOf(ea, ia, ib, cc, c2))
		return ShapeBuilder.b(segs, arrayOf(ib, ic, eb, c3, cc), segs, 8, pts)
	}

	/**
	 * Columns meet at x 0.33 and 0.66. The left column is one cell, and the middle and right
	 * columns are each cut at y 0.5. Here ea is on the right side at (1,0.5), so the point names
	 * say nothing about position; only the coordinates do.
	 */
	fun createPatternDD(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ea = e0_2.addPoint(pts, 3, 1f, 0.5f)
		val ca = e0_2.addPoint(pts, 2, 0.33f, 0f)
		val cb = e0_2.addPoint(pts, 2, 0.66f, 0f)
		val cc = e0_2.addPoint(pts, 2, 0.33f, 1f)
		val cd = e0_2.addPoint(pts, 2, 0.66f, 1f)
		val ia = e0_2.addPoint(pts, 4, 0.33f, 0.5f)
		val ib = e0_2.addPoint(pts, 4, 0.66f, 0.5f)
		// ia (0.33,0.5) is on this full-height column's right edge, so the list has five vertices.
		e0_2.addCell(segs, arrayOf(c0, ca, ia, cc, c2))
		e0_2.addCell(segs, arrayOf(ca, cb, ib, ia))
		e0_2.addCell(segs, arrayOf(ia, ib, cd, cc))
		e0_2.addCell(segs, arrayOf(cb, c1, ea, ib))
		return ShapeBuilder.b(segs, arrayOf(ib, ea, c3, cd), segs, 8, pts)
	}

	/**
	 * The middle column, x 0.33..0.66, is one full-height cell. The left and right columns are
	 * each cut at y 0.5.
	 */
	fun createPatternEE(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ea = e0_2.addPoint(pts, 3, 0f, 0.5f)
		val eb = e0_2.addPoint(pts, 3, 1f, 0.5f)
		val ca = e0_2.addPoint(pts, 2, 0.33f, 0f)
		val cb = e0_2.addPoint(pts, 2, 0.66f, 0f)
		val cc = e0_2.addPoint(pts, 2, 0.33f, 1f)
		val cd = e0_2.addPoint(pts, 2, 0.66f, 1f)
		val ia = e0_2.addPoint(pts, 4, 0.33f, 0.5f)
		val ib = e0_2.addPoint(pts, 4, 0.66f, 0.5f)
		e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
		e0_2.addCell(segs, arrayOf(ea, ia, cc, c2))
		// The list goes from ca through ib and cd to cc and ia, so both points where the side cuts
		// meet the middle column lie on its edges.
		e0_2.addCell(segs, arrayOf(ca, cb, ib, cd, cc, ia))
		e0_2.addCell(segs, arrayOf(cb, c1, eb, ib))
		return ShapeBuilder.b(segs, arrayOf(ib, eb, c3, cd), segs, 8, pts)
	}

	/**
	 * The left and middle columns are cut at y 0.5. The fifth list is the full-height right
	 * column, x 0.66..1, which starts at cb and includes c1. ib (0.66,0.5) sits on its left edge.
	 */
	fun createPatternFF(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ea = e0_2.addPoint(pts, 3, 0f, 0.5f)
		val ca = e0_2.addPoint(pts, 2, 0.33f, 0f)
		val cb = e0_2.addPoint(pts, 2, 0.66f, 0f)
		val cc = e0_2.addPoint(pts, 2, 0.33f, 1f)
		val cd = e0_2.addPoint(pts, 2, 0.66f, 1f)
		val ia = e0_2.addPoint(pts, 4, 0.33f, 0.5f)
		val ib = e0_2.addPoint(pts, 4, 0.66f, 0.5f)
		e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
		e0_2.addCell(segs, arrayOf(ea, ia, cc, c2))
		e0_2.addCell(segs, arrayOf(ca, cb, ib, ia))
		e0_2.addCell(segs, arrayOf(ia, ib, cd, cc))
		return ShapeBuilder.b(segs, arrayOf(cb, c1, c3, cd, ib), segs, 8, pts)
	}

	/**
	 * A full-width bottom band runs up to y 0.4, with ia on its top edge. Above it, x 0.5 splits
	 * the rest, and both halves are cut at y 0.7. No point lies on the bottom edge between c0 and
	 * c1.
	 */
	fun createPatternGG(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ea = e0_2.addPoint(pts, 3, 0f, 0.4f)
		val eb = e0_2.addPoint(pts, 3, 0f, 0.7f)
		val ec = e0_2.addPoint(pts, 3, 1f, 0.4f)
		val ed = e0_2.addPoint(pts, 3, 1f, 0.7f)
		val ca = e0_2.addPoint(pts, 2, 0.5f, 1f)
		val ia = e0_2.addPoint(pts, 4, 0.5f, 0.4f)
		val ib = e0_2.addPoint(pts, 4, 0.5f, 0.7f)
		e0_2.addCell(segs, arrayOf(c0, c1, ec, ia, ea))
		e0_2.addCell(segs, arrayOf(ea, ia, ib, eb))
		e0_2.addCell(segs, arrayOf(ia, ec, ed, ib))
		e0_2.addCell(segs, arrayOf(eb, ib, ca, c2))
		return ShapeBuilder.b(segs, arrayOf(ib, ed, c3, ca), segs, 8, pts)
	}

	/**
	 * The third list is a full-width middle band, y 0.3..0.7, and the bands below and above it are
	 * each halved at x 0.5.
	 */
	fun createPatternHH(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ea = e0_2.addPoint(pts, 3, 0f, 0.3f)
		val eb = e0_2.addPoint(pts, 3, 0f, 0.7f)
		val ec = e0_2.addPoint(pts, 3, 1f, 0.3f)
		val ed = e0_2.addPoint(pts, 3, 1f, 0.7f)
		val ca = e0_2.addPoint(pts, 2, 0.5f, 0f)
		val cb = e0_2.addPoint(pts, 2, 0.5f, 1f)
		val ia = e0_2.addPoint(pts, 4, 0.5f, 0.3f)
		val ib = e0_2.addPoint(pts, 4, 0.5f, 0.7f)
		e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
		e0_2.addCell(segs, arrayOf(ca, c1, ec, ia))
		// Six vertices: ia on the lower edge and ib on the upper edge, both at x 0.5 where the
		// outer bands' halving lines end. The area is 1 × 0.4 = 0.4.
		e0_2.addCell(segs, arrayOf(ea, ia, ec, ed, ib, eb))
		e0_2.addCell(segs, arrayOf(eb, ib, cb, c2))
		return ShapeBuilder.b(segs, arrayOf(ib, ed, c3, cb), segs, 8, pts)
	}

	/**
	 * The bands y 0..0.3 and 0.3..0.6 are each halved at x 0.5, and the fifth list is the
	 * full-width band above y 0.6.
	 */
	fun createPatternII(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ea = e0_2.addPoint(pts, 3, 0f, 0.3f)
		val eb = e0_2.addPoint(pts, 3, 1f, 0.3f)
		val ec = e0_2.addPoint(pts, 3, 0f, 0.6f)
		val ed = e0_2.addPoint(pts, 3, 1f, 0.6f)
		val ca = e0_2.addPoint(pts, 2, 0.5f, 0f)
		val ia = e0_2.addPoint(pts, 4, 0.5f, 0.3f)
		val ib = e0_2.addPoint(pts, 4, 0.5f, 0.6f)
		e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
		e0_2.addCell(segs, arrayOf(ca, c1, eb, ia))
		e0_2.addCell(segs, arrayOf(ea, ia, ib, ec))
		e0_2.addCell(segs, arrayOf(ia, eb, ed, ib))
		// The top band starts at ec (0,0.6) and carries ib (0.5,0.6) on its lower edge, where the
		// two middle cells meet. Its area is 0.4.
		return ShapeBuilder.b(segs, arrayOf(ec, ib, ed, c3, c2), segs, 8, pts)
	}

	/**
	 * Four outer cells wind round a central square. Each is a rectangle with one extra vertex
	 * where a corner of the square touches its long edge. Their areas are 0.2178, 0.2244, 0.2211
	 * and 0.2278; with 0.1089 for the square, the total is 1. The fifth list is that square, and
	 * no point of it is on the border.
	 */
	fun createPatternJJ(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ca = e0_2.addPoint(pts, 2, 0.66f, 0f)
		val cb = e0_2.addPoint(pts, 2, 0.33f, 1f)
		val ea = e0_2.addPoint(pts, 3, 0f, 0.33f)
		val eb = e0_2.addPoint(pts, 3, 1f, 0.66f)
		val ia = e0_2.addPoint(pts, 4, 0.33f, 0.33f)
		val ib = e0_2.addPoint(pts, 4, 0.66f, 0.33f)
		val ic = e0_2.addPoint(pts, 4, 0.33f, 0.66f)
		val id = e0_2.addPoint(pts, 4, 0.66f, 0.66f)
		e0_2.addCell(segs, arrayOf(c0, ca, ib, ia, ea))
		e0_2.addCell(segs, arrayOf(ca, c1, eb, id, ib))
		e0_2.addCell(segs, arrayOf(ea, ia, ic, cb, c2))
		e0_2.addCell(segs, arrayOf(ic, id, eb, c3, cb))
		return ShapeBuilder.b(segs, arrayOf(ia, ib, id, ic), segs, 8, pts)
	}

	/**
	 * Same lists as createPatternX, but ea (0,0.64), ia, ib and ic lie close to the line y = 0.64
	 * − 0.28x. At x 0.21 this gives 0.5812, at 0.5 it gives 0.50 and at 0.839 about 0.405. So the
	 * lower cells have slanted tops, and the edges from ca, cb and cc to the interior points slant
	 * too.
	 */
	fun createPatternKK(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ca = e0_2.addPoint(pts, 2, 0.43f, 0f)
		val cb = e0_2.addPoint(pts, 2, 0.65f, 0f)
		val cc = e0_2.addPoint(pts, 2, 0.36f, 1f)
		val ea = e0_2.addPoint(pts, 3, 0f, 0.64f)
		val eb = e0_2.addPoint(pts, 3, 1f, 0.75f)
		val ia = e0_2.addPoint(pts, 4, 0.21f, 0.5812f)
		val ib = e0_2.addPoint(pts, 4, 0.5f, 0.5f)
		val ic = e0_2.addPoint(pts, 4, 0.839f, 0.405f)
		e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
		e0_2.addCell(segs, arrayOf(ca, cb, ic, ib, ia))
		e0_2.addCell(segs, arrayOf(cb, c1, eb, ic))
		e0_2.addCell(segs, arrayOf(ea, ia, ib, cc, c2))
		return ShapeBuilder.b(segs, arrayOf(ib, ic, eb, c3, cc), segs, 8, pts)
	}

	/**
	 * Sixteen points on a 4 by 4 grid at 0, 0.25, 0.75 and 1. The four lists passed to e0_2.addCell are
	 * the 0.25 squares at the corners. The fifth is the twelve-sided cross between them, starting
	 * at ea (0,0.25) and running the same way round as every other list.
	 */
	fun createPatternLL(): PatchMesh {
		val pts = ArrayList<FreePointGridPoint>()
		val segs = ArrayList<Array<FreePointGridPoint>>()
		val c0 = e0_2.addPoint(pts, 1, 0f, 0f)
		val c1 = e0_2.addPoint(pts, 1, 1f, 0f)
		val c2 = e0_2.addPoint(pts, 1, 0f, 1f)
		val c3 = e0_2.addPoint(pts, 1, 1f, 1f)
		val ca = e0_2.addPoint(pts, 2, 0.25f, 0f)
		val cb = e0_2.addPoint(pts, 2, 0.75f, 0f)
		val cc = e0_2.addPoint(pts, 2, 0.25f, 1f)
		val cd = e0_2.addPoint(pts, 2, 0.75f, 1f)
		val ea = e0_2.addPoint(pts, 3, 0f, 0.25f)
		val eb = e0_2.addPoint(pts, 3, 0f, 0.75f)
		val ec = e0_2.addPoint(pts, 3, 1f, 0.25f)
		val ed = e0_2.addPoint(pts, 3, 1f, 0.75f)
		val ia = e0_2.addPoint(pts, 4, 0.25f, 0.25f)
		val ib = e0_2.addPoint(pts, 4, 0.75f, 0.25f)
		val ic = e0_2.addPoint(pts, 4, 0.25f, 0.75f)
		val id = e0_2.addPoint(pts, 4, 0.75f, 0.75f)
		// Each corner square measures 0.25 × 0.25 = 0.0625, so the four use 0.25 and leave 0.75
		// for the cross.
		e0_2.addCell(segs, arrayOf(c0, ca, ia, ea))
		e0_2.addCell(segs, arrayOf(cb, c1, ec, ib))
		e0_2.addCell(segs, arrayOf(eb, ic, cc, c2))
		e0_2.addCell(segs, arrayOf(id, ed, c3, cd))
		// All twelve non-corner points are in the cross's list, and each corner square shares its
		// two side points and its interior point with it.
		return ShapeBuilder.b(segs, arrayOf(ea, ia, ca, cb, ib, ec, ed, id, cd, cc, ic, eb), segs, 8, pts)
	}
}
