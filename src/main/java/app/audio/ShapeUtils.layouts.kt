/*
 * Builds forty fixed ways of cutting the unit square into six regions, each returned as a
 * PatchMesh, and also gives the shorter side of a RectF. Every builder runs in the same order:
 * create points through e0_2 into one list, group them into five regions with e0_2.addCell in a
 * second list, then pass both lists, a sixth region as a point array and the constant 8 to
 * ShapeBuilder.build. Regions hold the point objects themselves, so a point on a shared edge is
 * one object seen by every region touching it. getShapeForIndex maps an int to one of these
 * builders.
 */
package app.audio

import android.graphics.RectF
import androidx.lifecycle.e0_2
import app.icons2.ShapeBuilder
import collage.freepoint.FreePointGridPoint
import mesh.PatchMesh

/**
 * The app's own helpers of ShapeUtils (the lazy sentinel and the shorter side of a rect), moved
 * here as they were from ShapeUtils.kt, which holds the rest of that decompiled class and stays
 * out of the build.
 */
class ShapeUtils {
	companion object {
		@JvmField
		val shapeHolderW = ShapeUtils()

		// Length of the shorter side of the rectangle
		@JvmStatic
		fun minSide(rect: RectF): Float {
			// On a tie width() is returned, which then equals height(). width() and height() are
			// right - left and bottom - top, so an unsorted rect gives a negative result.
			return if (rect.width() > rect.height()) rect.height() else rect.width()
		}

		/**
		 * Nothing is cached: each branch creates its own point list, region list and points, so
		 * two calls never return meshes that share objects. Indices 1 to 19 are built inline and
		 * follow the same points, regions, build order as the named builders below. Example: shape
		 * = 21 runs createShapeL, and shape = 35 runs createShapeA.
		 */
		@JvmStatic
		fun getShapeForIndex(shape: Int): PatchMesh {
			// Points are created anew on every call, so no two returned meshes share point
			// objects. Indices 20..39 call createShape functions whose letters do not follow the
			// index order; reordering these cases changes what every index yields. The corner
			// comments show coordinates in the unit square with (0,0) top-left and (1,1)
			// bottom-right. Every shape has six regions: five go into indices through e0_2.addCell, and
			// the sixth goes straight to ShapeBuilder.build. Each region lists its points
			// clockwise on screen. Neighbouring regions reuse the same point objects along a
			// shared edge, so moving a split means changing one point.
			return when (shape) {
				// Index 0 and the else branch both call createShapeH. They give the same layout,
				// but each call returns its own mesh with its own points.
				0 -> {
					createShapeH()
				}
				// Left-right mirror of createShapeH, with every x turned into 1 - x so that 0.4
				// and 0.6 swap. The top is split at x=0.6, with the right column cut at y=0.225
				// and 0.45 and the left column cut at 0.55 and 0.775. The sixth region is the
				// bottom-right block, whose top edge steps from y=0.55 at x=0.4 to 0.45 at x=0.6.
				1 -> {
					// maps is the list that every point of this shape is created with, and it is
					// the last argument to ShapeBuilder.build. A fresh list per call keeps the
					// points of one mesh out of another.
					val maps = ArrayList<FreePointGridPoint>()
					// The int argument follows where the point sits: 1 for the four corners, 2 on
					// the top or bottom edge, 3 on the left or right edge, 4 inside. Every shape
					// here keeps this split.
					val map00 = e0_2.addPoint(maps, 1, 0f, 0f)
					val map10 = e0_2.addPoint(maps, 1, 1f, 0f)
					val map01 = e0_2.addPoint(maps, 1, 0f, 1f)
					val map11 = e0_2.addPoint(maps, 1, 1f, 1f)
					// In the names, map00, map10, map01 and map11 are the corners, with the two
					// digits giving their x and y. map2n, map3n and map4n number the kind-2,
					// kind-3 and kind-4 points in the order they are made.
					val map20 = e0_2.addPoint(maps, 2,     0.6f, 0f)
					val map21 = e0_2.addPoint(maps, 2,     0.4f, 1f)
					// The left cuts at 0.55 and 0.775 leave two cells 0.225 high. That matches the
					// right cells from 0 to 0.225 and from 0.225 to 0.45. All four small cells are
					// therefore 0.4 wide by 0.225 high, 0.09 of the square each.
					val map30 = e0_2.addPoint(maps, 3, 0f,    0.55f)
					val map31 = e0_2.addPoint(maps, 3, 0f,    0.775f)
					val map32 = e0_2.addPoint(maps, 3, 1f,    0.225f)
					val map33 = e0_2.addPoint(maps, 3, 1f,    0.45f)
					// Each interior point repeats the y of an edge point: map40 and map41 match
					// map32 and map33 on the right edge, and map42 and map43 match map30 and map31
					// on the left, so every cut runs level. To move a cut, change the edge point
					// and its interior partner together, or the cut turns slanted.
					val map40 = e0_2.addPoint(maps, 4, 0.6f,  0.225f)
					val map41 = e0_2.addPoint(maps, 4, 0.6f,  0.45f)
					val map42 = e0_2.addPoint(maps, 4, 0.4f,  0.55f)
					val map43 = e0_2.addPoint(maps, 4, 0.4f,  0.775f)

					// indices collects the five regions given to addCell, in call order. The sixth
					// region never enters this list and reaches build only through its own array.
					val indices = ArrayList<FreePointGridPoint>()
					// The first region runs (0,0), (0.6,0), (0.6,0.225), (0.6,0.45), (0.4,0.55),
					// (0,0.55). map40 lies on its straight right side so that side is split where
					// the two right cells meet it. By the shoelace formula its area is 0.32. The
					// sixth region is its image under (x,y) to (1-x,1-y), also 0.32, and with the
					// four 0.09 cells the six regions add up to 1.
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map00, map20, map40, map41, map42, map30))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map20, map10, map32, map40))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map40, map32, map33, map41))
					// Because every region is listed clockwise, two regions sharing an edge walk
					// it in opposite directions: region 1 goes from map42 to map30, and this one
					// goes from map30 to map42. A new region has to keep that order and use the
					// same point objects along the edge.
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map30, map42, map43, map31))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map31, map43, map21, map01))
					// indices goes in as both the first and the third argument, and 8 is the same
					// for every shape. The sixth region is the array between them.
					val patchMesh = ShapeBuilder.build(indices,
						arrayOf<FreePointGridPoint>(map42, map41, map33, map11, map21, map43), indices, 8,
						maps)
					patchMesh
				}
				// The right column from x=0.66 is cut into four at y=0.25, 0.5 and 0.75, and the
				// left part is cut once at y=0.5. The sixth region is the bottom cell of the right
				// column.
				2 -> {
					// The two left blocks are 0.66 by 0.5, 0.33 of the square each. The four right
					// cells are 0.34 by 0.25, 0.085 each, so 2 × 0.33 + 4 × 0.085 = 1.
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
					val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
					val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
					// centerMap20, centerMap21 and the three interior points all have x = 0.66,
					// which keeps the column edge one straight line. Moving the column means
					// changing all five.
					val centerMap20 = e0_2.addPoint(centerMaps, 2,     0.66f,  0f)
					val centerMap21 = e0_2.addPoint(centerMaps, 2,     0.66f,  1f)
					val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,           0.5f)
					val centerMap31 = e0_2.addPoint(centerMaps, 3, 1f,           0.25f)
					val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,           0.5f)
					val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,           0.75f)
					// The interior points copy the y of centerMap31, 32 and 33 on the right edge.
					// centerMap41 also shares y = 0.5 with centerMap30, so the left cut and the
					// middle right cut meet in a single point.
					val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.66f,  0.25f)
					val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.66f,  0.5f)
					val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.66f,  0.75f)

					// Both left regions have five points because each lists one interior point on
					// its right side, centerMap40 or centerMap42, where a boundary between right
					// cells meets it.
					val centerIndices = ArrayList<FreePointGridPoint>()
					// left
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap41, centerMap30))
					// left-bottom
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap41, centerMap42, centerMap21, centerMap01))
					// top-right
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap31, centerMap40))
					// right
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap31, centerMap32, centerMap41))
					// bottom-right
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap32, centerMap33, centerMap42))
					// Only centerMap11 is used by the sixth region alone. centerMap42, centerMap33
					// and centerMap21 are shared with the cells above it and to its left.
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap42, centerMap33, centerMap11, centerMap21), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// Left-right mirror of case 2 with the column edge at x=0.33: four left cells at
				// y=0.25, 0.5 and 0.75, and two right blocks split at y=0.5. The lower right block
				// is the sixth region.
				3 -> {
					// Left cells are 0.33 by 0.25, 0.0825 each, and each right block is 0.67 by
					// 0.5, 0.335. That gives 4 × 0.0825 + 2 × 0.335 = 1.
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
					val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
					val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
					// Unlike case 2, the three kind-3 cuts here sit on the left edge, centerMap30
					// to 32. Only centerMap33 cuts the right edge, at the same y = 0.5 as
					// centerMap41.
					val centerMap20 = e0_2.addPoint(centerMaps, 2,     0.33f,  0f)
					val centerMap21 = e0_2.addPoint(centerMaps, 2,     0.33f,  1f)
					val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,         0.25f)
					val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,         0.5f)
					val centerMap32 = e0_2.addPoint(centerMaps, 3, 0f,         0.75f)
					val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,         0.5f)
					val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.33f, 0.25f)
					val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.33f, 0.5f)
					val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.33f, 0.75f)

					// The upper right block and the sixth region each list one extra point on
					// their left side, centerMap40 and centerMap42. These are the ends of the left
					// cuts at y = 0.25 and 0.75, which do not cross to the right.
					val centerIndices = ArrayList<FreePointGridPoint>()
					// left
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
					// left-top
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap31))
					// left-bottom
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap42, centerMap32))
					// Lowest left cell, (0,0.75) to (0.33,1). It shares centerMap21 and
					// centerMap42 with the sixth region.
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap32, centerMap42, centerMap21, centerMap01))
					// right
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap33, centerMap41, centerMap40))
					// The sixth region goes from centerMap42 to centerMap41 up its left side. The
					// left cell beside it lists the same two points the other way, from
					// centerMap41 down to centerMap42.
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap41, centerMap33, centerMap11, centerMap21, centerMap42), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// Same region layout as createShapeH, with column edges at x=0.33 at the top and
				// 0.66 at the bottom. The left and right cuts meet at y=0.5, so the boundary
				// between the two large blocks is straight.
				4 -> {
					// Left cells are 0.33 by 0.25 (0.0825 each) and right cells 0.34 by 0.25
					// (0.085 each). The upper block is 0.67 by 0.5 (0.335) and the lower block
					// 0.66 by 0.5 (0.33), so the total is 1.
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
					val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
					val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
					// The column line is not straight. It runs at x = 0.33 above y = 0.5 and at
					// 0.66 below, and the two parts are joined along y = 0.5 by centerMap41 and
					// centerMap42.
					val centerMap20 = e0_2.addPoint(centerMaps, 2,     0.33f,  0f)
					val centerMap21 = e0_2.addPoint(centerMaps, 2,     0.66f,  1f)
					val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,         0.25f)
					val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,         0.5f)
					val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,         0.5f)
					val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,         0.75f)
					val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.33f, 0.25f)
					val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.33f, 0.5f)
					// centerMap41 and centerMap42 sit on y = 0.5 together with centerMap31 and
					// centerMap32, which is what keeps the block boundary level. Giving them
					// different y values brings back the slant of createShapeH.
					val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.5f)
					val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.75f)

					// The upper block has six points: it passes centerMap42 and centerMap41 along
					// its bottom and centerMap40 on its left side. The lower block passes
					// centerMap41 on its top and centerMap43 on its right side, where the
					// neighbouring cells' corners lie.
					val centerIndices = ArrayList<FreePointGridPoint>()
					// left-top
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
					// left-bottom
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap31))
					// right-top
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap42, centerMap41, centerMap40))
					// mid
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap42, centerMap43, centerMap21, centerMap01))
					// Upper right cell, (0.66,0.5) to (1,0.75). Its left side, from centerMap42 to
					// centerMap43, is also part of the lower block's right side.
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap42, centerMap32, centerMap33, centerMap43))
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap43, centerMap33, centerMap11, centerMap21), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// Same region layout as case 1, with column edges at 0.66 and 0.33 and the step
				// flattened onto y=0.5. Right cells sit at y=0.25 and 0.5, left cells at 0.5 and
				// 0.75.
				5 -> {
					// The upper block is 0.66 by 0.5 (0.33) and the sixth region 0.67 by 0.5
					// (0.335). The two right cells are 0.34 by 0.25 (0.085 each) and the two left
					// cells 0.33 by 0.25 (0.0825 each), giving a total of 1.
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
					val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
					val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.addPoint(centerMaps, 2,     0.66f,  0f)
					val centerMap21 = e0_2.addPoint(centerMaps, 2,     0.33f,   1f)
					val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,         0.5f)
					val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,         0.75f)
					val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,         0.25f)
					val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,         0.5f)
					val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.25f)
					val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.33f, 0.5f)
					val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.5f)
					val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.33f, 0.75f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					// Regions are added in the same order and with the same point roles as in case
					// 1: big block, two right cells, two left cells. So the nth region of both
					// shapes sits in the matching place, and only the coordinates differ.
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap42, centerMap41, centerMap30))
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap40))
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap32, centerMap33, centerMap42))
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap41, centerMap43, centerMap31))
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap43, centerMap21, centerMap01))
					// The sixth region lists centerMap41, centerMap42 and centerMap33 along y =
					// 0.5 and centerMap43 on its left side. That way it meets the upper block and
					// both neighbouring cells at shared points.
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap33, centerMap11, centerMap21, centerMap43), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// A 0.66 by 0.66 block at the top-left, two cells down the right column (cut at
				// y=0.33) and two along the bottom row (cut at x=0.33). The bottom-right cell is
				// the sixth region.
				6 -> {
					// The block is 0.66 by 0.66, 0.4356 of the square. The two right cells, the
					// two bottom cells and the sixth cell are about 0.11 each (0.34 × 0.33, 0.33 ×
					// 0.34 and 0.34 × 0.34), and all six add up to 1.
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
					val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
					val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.addPoint(centerMaps, 2,     0.66f,  0f)
					val centerMap21 = e0_2.addPoint(centerMaps, 2,     0.33f,    1f)
					// This shape has three kind-2 points: centerMap20 on the top edge at 0.66, and
					// centerMap21 and centerMap22 on the bottom edge at 0.33 and 0.66. The bottom
					// row is cut twice, the top edge once.
					val centerMap22 = e0_2.addPoint(centerMaps, 2,     0.66f, 1f)
					val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,         0.66f)
					val centerMap31 = e0_2.addPoint(centerMaps, 3, 1f,         0.33f)
					val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,         0.66f)
					val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.33f)
					val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.33f, 0.66f)
					val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.66f)

					// The block has six points so that centerMap40 on its right side and
					// centerMap41 on its bottom mark where the right-column cut and the bottom-row
					// cut end against it.
					val centerIndices = ArrayList<FreePointGridPoint>()
					// left -> mid
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap42, centerMap41, centerMap30))
					// Upper cell of the right column, (0.66,0) to (1,0.33).
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap31, centerMap40))
					// Lower cell of the right column, (0.66,0.33) to (1,0.66). centerMap42 is the
					// point where this cell, the block, the middle bottom cell and the sixth
					// region all meet.
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap31, centerMap32, centerMap42))
					// left-bottom
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap41, centerMap21, centerMap01))
					// right -> bottom
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap22, centerMap21))
					// The sixth region takes centerMap42, centerMap32 and centerMap22 from its
					// three neighbours and adds only the corner centerMap11.
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap42, centerMap32, centerMap11, centerMap22), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// Like case 6, but the large block sits at the top-right from x=0.33, with cells
				// down the left column and along the bottom row. The bottom-right cell is again
				// the sixth region.
				7 -> {
					// The block from x = 0.33 to 1 and y = 0 to 0.66 is 0.67 × 0.66 = 0.4422. The
					// top and middle left cells are 0.33 × 0.33, and the bottom-left and middle
					// bottom cells 0.33 × 0.34. The sixth cell is 0.34 × 0.34, so the total is 1.
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
					val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
					val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.addPoint(centerMaps, 2,     0.33f,  0f)
					val centerMap21 = e0_2.addPoint(centerMaps, 2,     0.33f, 1f)
					// Apart from centerMap42, centerMap22 is the only point with x = 0.66.
					// Together they form the vertical cut between the middle bottom cell and the
					// sixth region.
					val centerMap22 = e0_2.addPoint(centerMaps, 2,     0.66f,    1f)
					val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,         0.33f)
					val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,         0.66f)
					val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,         0.66f)
					val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.33f, 0.33f)
					val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.33f, 0.66f)
					val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.66f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					// left-top
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
					// Middle left cell, (0,0.33) to (0.33,0.66).
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap31))
					// The block walks up its left side through centerMap41 and then centerMap40,
					// where the left cells meet it. Along its bottom it passes centerMap42, where
					// the bottom-row cut ends.
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap42, centerMap41, centerMap40))
					// left-bottom
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap21, centerMap01))
					// right -> bottom
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap22, centerMap21))
					// As in case 6, the sixth region is the bottom-right cell. Here, though,
					// centerMap32 at (1,0.66) is the block's lower right corner, not the end of a
					// right-column cut.
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap42, centerMap32, centerMap11, centerMap22), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// Three cells across the top (cut at x=0.33 and 0.66, down to y=0.33) and two down
				// the left column (cut at y=0.66). The sixth region is the large block from
				// (0.33,0.33) to the bottom-right corner.
				8 -> {
					// The top row cells are 0.33, 0.33 and 0.34 wide by 0.33 high. The left cells
					// below them are 0.33 wide by 0.33 and 0.34 high, and the sixth region is 0.67
					// by 0.67, 0.4489 of the square.
					val maps = ArrayList<FreePointGridPoint>()
					val map00 = e0_2.addPoint(maps, 1, 0f, 0f)
					val map10 = e0_2.addPoint(maps, 1, 1f, 0f)
					// From here to case 19, corner, top/bottom, left/right and interior points go
					// through e0_2.addKind1Point to addKind4Point instead of e0_2.addPoint with 1 to
					// 4. In this case the two top corners still use addPoint with 1.
					val map01 = e0_2.addKind1Point(maps, 0f, 1f)
					val map11 = e0_2.addKind1Point(maps, 1f, 1f)
					val map20 = e0_2.addKind2Point(maps, 0.33f, 0f)
					val map21 = e0_2.addKind2Point(maps, 0.66f, 0f)
					val map22 = e0_2.addKind2Point(maps, 0.33f, 1f)
					val map30 = e0_2.addKind3Point(maps, 0f,    0.33f)
					val map31 = e0_2.addKind3Point(maps, 0f,    0.66f)
					val map32 = e0_2.addKind3Point(maps, 1f,    0.33f)
					// map40 is a corner of four regions: the top-left cell, the top-middle cell,
					// the middle-left cell and the sixth region. Moving it reshapes all four,
					// because they hold the same object.
					val map40 = e0_2.addKind4Point(maps, 0.33f,  0.33f)
					val map41 = e0_2.addKind4Point(maps, 0.66f,  0.33f)
					val map42 = e0_2.addKind4Point(maps, 0.33f,  0.66f)

					// Cells are added across the top row first and then down the left column, so
					// the region order here differs from cases 1 to 7.
					val indices = ArrayList<FreePointGridPoint>()
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map00, map20, map40, map30))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map20, map21, map41, map40))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map21, map10, map32, map41))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map30, map40, map42, map31))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map31, map42, map22, map01))
					// The sixth region is a rectangle listed with six points. map41 and map32 lie
					// on its top edge where the top cells' sides end, and map42 lies on its left
					// edge where the left cells meet.
					val patchMesh = ShapeBuilder.build(indices,
						arrayOf<FreePointGridPoint>(map40, map41, map32, map11, map22, map42), indices, 8,
						maps)
					patchMesh
				}
				// Left-right mirror of case 8: three cells across the top, two down the right
				// column, and a large block from (0.66,0.33) to the bottom-left corner. The sixth
				// region is the bottom-right cell.
				9 -> {
					// Unlike case 8, all four corners here go through addKind1Point. The top cells
					// are about 0.11 each and the lower-left block is 0.66 by 0.67 (0.4422). The
					// two right cells below y = 0.33 are 0.34 by 0.33 and 0.34 by 0.34.
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.addKind1Point(centerMaps, 0f, 0f) // top-left
					val centerMap10 = e0_2.addKind1Point(centerMaps, 1f, 0f) // top-right
					val centerMap01 = e0_2.addKind1Point(centerMaps, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.addKind1Point(centerMaps, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.addKind2Point(centerMaps, 0.33f, 0f)
					val centerMap21 = e0_2.addKind2Point(centerMaps, 0.66f,    0f)
					val centerMap22 = e0_2.addKind2Point(centerMaps, 0.66f, 1f)
					val centerMap30 = e0_2.addKind3Point(centerMaps, 0f,         0.33f)
					val centerMap31 = e0_2.addKind3Point(centerMaps, 1f,         0.33f)
					val centerMap32 = e0_2.addKind3Point(centerMaps, 1f,         0.66f)
					val centerMap40 = e0_2.addKind4Point(centerMaps, 0.33f, 0.33f)
					val centerMap41 = e0_2.addKind4Point(centerMaps, 0.66f, 0.33f)
					val centerMap42 = e0_2.addKind4Point(centerMaps, 0.66f, 0.66f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					// left-top
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
					//top-mid
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap21, centerMap41, centerMap40))
					// right-top
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap21, centerMap10, centerMap31, centerMap41))
					// left-bottom
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap42, centerMap22, centerMap01))
					// Upper cell of the right column below the top row, (0.66,0.33) to (1,0.66).
					// It shares centerMap41 and centerMap42 with the large block beside it.
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap31, centerMap32, centerMap42))
					// centerMap42 is where the large block, the right cell above and this sixth
					// region meet. It is the only interior point the sixth region uses.
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap42, centerMap32, centerMap11, centerMap22), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// The top 0.75 is split at x=0.5, with the left half cut again at y=0.375. The
				// bottom strip from y=0.75 is cut into thirds at 0.33 and 0.66, and its right
				// third is the sixth region.
				10 -> {
					// The two upper left cells are 0.5 by 0.375 (0.1875 each) and the right block
					// is 0.5 by 0.75 (0.375). The bottom strip is 0.25 high, cut into 0.0825,
					// 0.0825 and 0.085, so the total is 1.
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.addKind1Point(centerMaps, 0f, 0f) // top-left
					val centerMap10 = e0_2.addKind1Point(centerMaps, 1f, 0f) // top-right
					val centerMap01 = e0_2.addKind1Point(centerMaps, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.addKind1Point(centerMaps, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.addKind2Point(centerMaps, 0.5f, 0f)
					val centerMap21 = e0_2.addKind2Point(centerMaps, 0.33f, 1f)
					val centerMap22 = e0_2.addKind2Point(centerMaps, 0.66f, 1f)
					val centerMap30 = e0_2.addKind3Point(centerMaps, 0f, 0.375f)
					val centerMap31 = e0_2.addKind3Point(centerMaps, 0f, 0.75f)
					val centerMap32 = e0_2.addKind3Point(centerMaps, 1f, 0.75f)
					// centerMap42 at (0.5,0.75) carries the x = 0.5 split down to the strip,
					// between the strip cuts at centerMap41 and centerMap43. The middle bottom
					// cell's top edge therefore has three points.
					val centerMap40 = e0_2.addKind4Point(centerMaps, 0.5f, 0.375f)
					val centerMap41 = e0_2.addKind4Point(centerMaps, 0.33f, 0.75f)
					val centerMap42 = e0_2.addKind4Point(centerMaps, 0.5f, 0.75f)
					val centerMap43 = e0_2.addKind4Point(centerMaps, 0.66f, 0.75f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					// top-left
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
					//left-mid
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap42, centerMap41, centerMap31))
					// right-top
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap43, centerMap42, centerMap40))
					// left-bottom
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap21, centerMap01))
					// right -> bottom
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap43, centerMap22, centerMap21))
					// The sixth region is a plain four-point cell whose only interior point is
					// centerMap43. It shares centerMap32 with the right block and centerMap22 with
					// the middle strip cell.
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap43, centerMap32, centerMap11, centerMap22), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// Like case 10, but here the right half is the one cut at y=0.375. The bottom
				// strip is the same three thirds.
				11 -> {
					// Point names do not match case 10 by position: centerMap30 is (0,0.75) here
					// but (0,0.375) there, and centerMap31 moves to the right edge. Compare the
					// two cases by coordinates, not by name.
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.addKind1Point(centerMaps, 0f, 0f) // top-left
					val centerMap10 = e0_2.addKind1Point(centerMaps, 1f, 0f) // top-right
					val centerMap01 = e0_2.addKind1Point(centerMaps, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.addKind1Point(centerMaps, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.addKind2Point(centerMaps, 0.5f, 0f)
					val centerMap21 = e0_2.addKind2Point(centerMaps, 0.33f, 1f)
					val centerMap22 = e0_2.addKind2Point(centerMaps, 0.66f,  1f)
					val centerMap30 = e0_2.addKind3Point(centerMaps, 0f, 0.75f)
					val centerMap31 = e0_2.addKind3Point(centerMaps, 1f, 0.375f)
					val centerMap32 = e0_2.addKind3Point(centerMaps, 1f, 0.75f)
					val centerMap40 = e0_2.addKind4Point(centerMaps, 0.5f, 0.375f)
					val centerMap41 = e0_2.addKind4Point(centerMaps, 0.33f, 0.75f)
					val centerMap42 = e0_2.addKind4Point(centerMaps, 0.5f, 0.75f)
					val centerMap43 = e0_2.addKind4Point(centerMaps, 0.66f, 0.75f)

					// The left block spans the full 0.75 height, with area 0.5 × 0.75 = 0.375. It
					// lists centerMap40 and centerMap42 on its right side, where the right-half
					// cut and the strip meet it.
					val centerIndices = ArrayList<FreePointGridPoint>()
					// top-left
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap42, centerMap41, centerMap30))
					//right-top
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap31, centerMap40))
					// right-bottom
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap31, centerMap32, centerMap43, centerMap42))
					// left-bottom
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap41, centerMap21, centerMap01))
					// right -> bottom
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap43, centerMap22, centerMap21))
					// The sixth region, the bottom-right third, is built from the same points in
					// the same order as in case 10.
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap43, centerMap32, centerMap11, centerMap22), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// Vertical flip of case 10: a top strip down to y=0.25 in thirds, then a split at
				// x=0.5 with the left half cut at y=0.625 (1 - 0.375). The sixth region is the
				// whole right half below the strip.
				12 -> {
					// The top-strip cells are 0.0825, 0.0825 and 0.085, and the two left cells are
					// 0.5 by 0.375 (0.1875 each). The sixth region is 0.5 by 0.75 (0.375), so the
					// total is 1.
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.addKind1Point(centerMaps, 0f, 0f) // top-left
					val centerMap10 = e0_2.addKind1Point(centerMaps, 1f, 0f) // top-right
					val centerMap01 = e0_2.addKind1Point(centerMaps, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.addKind1Point(centerMaps, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.addKind2Point(centerMaps, 0.33f, 0f)
					val centerMap21 = e0_2.addKind2Point(centerMaps, 0.66f,    0f)
					val centerMap22 = e0_2.addKind2Point(centerMaps, 0.5f, 1f)
					val centerMap30 = e0_2.addKind3Point(centerMaps, 0f,         0.25f)
					val centerMap31 = e0_2.addKind3Point(centerMaps, 0f,         0.625f)
					val centerMap32 = e0_2.addKind3Point(centerMaps, 1f, 0.25f)
					val centerMap40 = e0_2.addKind4Point(centerMaps, 0.33f, 0.25f)
					// centerMap41 at (0.5,0.25) is where the x = 0.5 split reaches the strip. The
					// middle top cell therefore lists it between centerMap42 and centerMap40 on
					// its bottom edge.
					val centerMap41 = e0_2.addKind4Point(centerMaps, 0.5f, 0.25f)
					val centerMap42 = e0_2.addKind4Point(centerMaps, 0.66f, 0.25f)
					val centerMap43 = e0_2.addKind4Point(centerMaps, 0.5f, 0.625f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					// top-left
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
					//top-mid
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap21, centerMap42, centerMap41, centerMap40))
					// right-top
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap21, centerMap10, centerMap32, centerMap42))
					// left-bottom
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap43, centerMap31))
					// Lower left cell, (0,0.625) to (0.5,1).
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap43, centerMap22, centerMap01))
					// The sixth region's left side passes centerMap43 at y = 0.625, where the two
					// left cells meet it. Its top passes centerMap42 at the strip cut, which gives
					// it six points.
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap32, centerMap11, centerMap22, centerMap43), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// Vertical flip of case 11: a top strip in thirds down to y=0.25, the left half
				// below it left whole, and the right half cut at y=0.625. The sixth region is the
				// bottom-right cell.
				13 -> {
					// The top-strip cells are as in case 12. The left half below the strip is 0.5
					// by 0.75 (0.375), and the right half is cut into two 0.5 by 0.375 cells
					// (0.1875 each).
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.addKind1Point(centerMaps, 0f, 0f) // top-left
					val centerMap10 = e0_2.addKind1Point(centerMaps, 1f, 0f) // top-right
					val centerMap01 = e0_2.addKind1Point(centerMaps, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.addKind1Point(centerMaps, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.addKind2Point(centerMaps, 0.33f,     0f)
					val centerMap21 = e0_2.addKind2Point(centerMaps, 0.66f,     0f)
					val centerMap22 = e0_2.addKind2Point(centerMaps, 0.5f,     1f)
					val centerMap30 = e0_2.addKind3Point(centerMaps, 0f,         0.25f)
					val centerMap31 = e0_2.addKind3Point(centerMaps, 1f,         0.25f)
					val centerMap32 = e0_2.addKind3Point(centerMaps, 1f,         0.625f)
					val centerMap40 = e0_2.addKind4Point(centerMaps, 0.33f, 0.25f)
					val centerMap41 = e0_2.addKind4Point(centerMaps, 0.5f, 0.25f)
					val centerMap42 = e0_2.addKind4Point(centerMaps, 0.66f, 0.25f)
					val centerMap43 = e0_2.addKind4Point(centerMaps, 0.5f, 0.625f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					// top-left
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
					//top-mid
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap21, centerMap42, centerMap41, centerMap40))
					// right-top
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap21, centerMap10, centerMap31, centerMap42))
					// left-bottom
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap43, centerMap22, centerMap01))
					// Upper right cell below the strip, (0.5,0.25) to (1,0.625). Its top edge
					// passes centerMap42, where the middle and right strip cells meet.
					e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap31, centerMap32, centerMap43))
					// Unlike case 12, the sixth region here has only four points, since no cut
					// ends on its sides.
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap43, centerMap32, centerMap11, centerMap22), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// The top 0.6 has a left column out to x=0.33, cut at y=0.2 and 0.4, beside one
				// seven-point block. The bottom 0.4 is split at x=0.66, and its right part is the
				// sixth region.
				14 -> {
					// Left cells are 0.33 by 0.2 (0.066 each) and the seven-point block is 0.67 by
					// 0.6 (0.402). The lower-left part is 0.66 by 0.4 (0.264) and the sixth region
					// 0.34 by 0.4 (0.136), so the total is 1.
					val maps = ArrayList<FreePointGridPoint>()
					val map00 = e0_2.addKind1Point(maps, 0f, 0f)
					val map10 = e0_2.addKind1Point(maps, 1f, 0f)
					val map01 = e0_2.addKind1Point(maps, 0f, 1f)
					val map11 = e0_2.addKind1Point(maps, 1f, 1f)
					val map20 = e0_2.addKind2Point(maps, 0.33f,  0f)
					val map21 = e0_2.addKind2Point(maps, 0.66f,  1f)
					val map30 = e0_2.addKind3Point(maps, 0f,     0.2f)
					val map31 = e0_2.addKind3Point(maps, 0f,     0.4f)
					val map32 = e0_2.addKind3Point(maps, 0f,     0.6f)
					val map33 = e0_2.addKind3Point(maps, 1f,     0.6f)
					val map40 = e0_2.addKind4Point(maps, 0.33f,   0.2f)
					val map41 = e0_2.addKind4Point(maps, 0.33f,   0.4f)
					val map42 = e0_2.addKind4Point(maps, 0.33f,   0.6f)
					val map43 = e0_2.addKind4Point(maps, 0.66f,   0.6f)

					val indices = ArrayList<FreePointGridPoint>()
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map00, map20, map40, map30))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map30, map40, map41, map31))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map31, map41, map42, map32))
					// The seven-point block walks back up its left side through map42, map41 and
					// map40, so each of the three left cells meets it at shared points. Its bottom
					// passes map43, where the bottom split starts.
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map20, map10, map33, map43, map42, map41, map40))
					// The lower-left part lists map42 on its top edge, because the left column
					// ends there.
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map32, map42, map43, map21, map01))
					// Only map11 is used by the sixth region alone. map43, map33 and map21 come
					// from the block above it and the part to its left.
					val patchMesh = ShapeBuilder.build(indices,
						arrayOf<FreePointGridPoint>(map43, map33, map11, map21), indices, 8,
						maps)
					patchMesh
				}
				// Like case 14, but the bottom split is at x=0.33, in line with the left column.
				// This gives the right block six points and makes the bottom-left a plain
				// rectangle.
				15 -> {
					// There is no map43 here, because the bottom split at x = 0.33 lines up with
					// map42 at the foot of the left column. Left cells are 0.066 each and the
					// block 0.402. The lower-left cell is 0.33 by 0.4 (0.132) and the sixth region
					// 0.67 by 0.4 (0.268).
					val maps = ArrayList<FreePointGridPoint>()
					val map00 = e0_2.addKind1Point(maps, 0f, 0f)
					val map10 = e0_2.addKind1Point(maps, 1f, 0f)
					val map01 = e0_2.addKind1Point(maps, 0f, 1f)
					val map11 = e0_2.addKind1Point(maps, 1f, 1f)
					val map20 = e0_2.addKind2Point(maps, 0.33f,  0f)
					val map21 = e0_2.addKind2Point(maps, 0.33f,  1f)
					val map30 = e0_2.addKind3Point(maps, 0f,     0.2f)
					val map31 = e0_2.addKind3Point(maps, 0f,     0.4f)
					val map32 = e0_2.addKind3Point(maps, 0f,     0.6f)
					val map33 = e0_2.addKind3Point(maps, 1f,     0.6f)
					val map40 = e0_2.addKind4Point(maps, 0.33f,   0.2f)
					val map41 = e0_2.addKind4Point(maps, 0.33f,   0.4f)
					val map42 = e0_2.addKind4Point(maps, 0.33f,   0.6f)

					val indices = ArrayList<FreePointGridPoint>()
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map00, map20, map40, map30))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map30, map40, map41, map31))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map31, map41, map42, map32))
					// The block drops from seven points to six because map42 now serves as both
					// the left column's foot and the bottom split.
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map20, map10, map33, map42, map41, map40))
					// Lower-left cell, (0,0.6) to (0.33,1).
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map32, map42, map21, map01))
					val patchMesh = ShapeBuilder.build(indices,
						arrayOf<FreePointGridPoint>(map42, map33, map11, map21), indices, 8,
						maps)
					patchMesh
				}
				// Left-right mirror of case 14: a right column from x=0.66 cut at y=0.2, 0.4 and
				// 0.6, a seven-point block on the left, and a bottom row split at x=0.33.
				16 -> {
					// The left block is 0.66 by 0.6 (0.396) and the right cells are 0.34 by 0.2
					// (0.068 each). The lower-left cell is 0.33 by 0.4 (0.132) and the sixth
					// region 0.67 by 0.4 (0.268), so the total is 1.
					val maps = ArrayList<FreePointGridPoint>()
					val map00 = e0_2.addKind1Point(maps, 0f, 0f)
					val map10 = e0_2.addKind1Point(maps, 1f, 0f)
					val map01 = e0_2.addKind1Point(maps, 0f, 1f)
					val map11 = e0_2.addKind1Point(maps, 1f, 1f)
					val map20 = e0_2.addKind2Point(maps, 0.66f,  0f)
					val map21 = e0_2.addKind2Point(maps, 0.33f,  1f)
					val map30 = e0_2.addKind3Point(maps, 0f,     0.6f)
					val map31 = e0_2.addKind3Point(maps, 1f,     0.2f)
					val map32 = e0_2.addKind3Point(maps, 1f,     0.4f)
					val map33 = e0_2.addKind3Point(maps, 1f,     0.6f)
					val map40 = e0_2.addKind4Point(maps, 0.66f,   0.2f)
					val map41 = e0_2.addKind4Point(maps, 0.66f,   0.4f)
					val map42 = e0_2.addKind4Point(maps, 0.33f,   0.6f)
					val map43 = e0_2.addKind4Point(maps, 0.66f,   0.6f)

					val indices = ArrayList<FreePointGridPoint>()
					// The block goes down its right side through map40, map41 and map43, meeting
					// all three right cells at shared points. It then comes back along y = 0.6
					// through map42.
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map00, map20, map40, map41, map43, map42, map30))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map20, map10, map31, map40))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map40, map31, map32, map41))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map41, map32, map33, map43))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map30, map42, map21, map01))
					// The sixth region is the bottom row right of x = 0.33. It lists map43 on its
					// top edge, where the right column ends.
					val patchMesh = ShapeBuilder.build(indices,
						arrayOf<FreePointGridPoint>(map42, map43, map33, map11, map21), indices, 8,
						maps)
					patchMesh
				}
				// Left-right mirror of case 15: a right column from x=0.66 cut at 0.2, 0.4 and
				// 0.6, with the bottom split in line at x=0.66.
				17 -> {
					// The left block is 0.396 and the right cells 0.068 each. The lower-left part
					// is 0.66 by 0.4 (0.264) and the sixth region 0.34 by 0.4 (0.136).
					val maps = ArrayList<FreePointGridPoint>()
					val map00 = e0_2.addKind1Point(maps, 0f, 0f)
					val map10 = e0_2.addKind1Point(maps, 1f, 0f)
					val map01 = e0_2.addKind1Point(maps, 0f, 1f)
					val map11 = e0_2.addKind1Point(maps, 1f, 1f)
					val map20 = e0_2.addKind2Point(maps, 0.66f,  0f)
					val map21 = e0_2.addKind2Point(maps, 0.66f,  1f)
					val map30 = e0_2.addKind3Point(maps, 0f,     0.6f)
					val map31 = e0_2.addKind3Point(maps, 1f,     0.2f)
					val map32 = e0_2.addKind3Point(maps, 1f,     0.4f)
					val map33 = e0_2.addKind3Point(maps, 1f,     0.6f)
					val map40 = e0_2.addKind4Point(maps, 0.66f,   0.2f)
					val map41 = e0_2.addKind4Point(maps, 0.66f,   0.4f)
					val map42 = e0_2.addKind4Point(maps, 0.66f,   0.6f)

					val indices = ArrayList<FreePointGridPoint>()
					// The block has six points, not seven as in case 16, because the bottom split
					// at x = 0.66 lines up with map42 at the foot of the right column.
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map00, map20, map40, map41, map42, map30))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map20, map10, map31, map40))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map40, map31, map32, map41))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map41, map32, map33, map42))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map30, map42, map21, map01))
					val patchMesh = ShapeBuilder.build(indices,
						arrayOf<FreePointGridPoint>(map42, map33, map11, map21), indices, 8,
						maps)
					patchMesh
				}
				// Same region layout as createShapeH, with edges at x=0.33 at the top and 0.66 at
				// the bottom. Left cells sit at y=0.2 and 0.6, right cells at 0.6 and 0.8.
				18 -> {
					// The left cells are 0.33 by 0.2 (0.066) and 0.33 by 0.4 (0.132), and the
					// upper block is 0.67 by 0.6 (0.402). The lower block is 0.66 by 0.4 (0.264)
					// and the two right cells 0.34 by 0.2 (0.068 each), so the total is 1.
					val maps = ArrayList<FreePointGridPoint>()
					val map00 = e0_2.addKind1Point(maps, 0f, 0f)
					val map10 = e0_2.addKind1Point(maps, 1f, 0f)
					val map01 = e0_2.addKind1Point(maps, 0f, 1f)
					val map11 = e0_2.addKind1Point(maps, 1f, 1f)
					val map20 = e0_2.addKind2Point(maps, 0.33f,  0f)
					val map21 = e0_2.addKind2Point(maps, 0.66f,  1f)
					val map30 = e0_2.addKind3Point(maps, 0f,     0.2f)
					val map31 = e0_2.addKind3Point(maps, 0f,     0.6f)
					val map32 = e0_2.addKind3Point(maps, 1f,     0.6f)
					val map33 = e0_2.addKind3Point(maps, 1f,     0.8f)
					val map40 = e0_2.addKind4Point(maps, 0.33f,   0.2f)
					val map41 = e0_2.addKind4Point(maps, 0.33f,   0.6f)
					val map42 = e0_2.addKind4Point(maps, 0.66f,   0.6f)
					val map43 = e0_2.addKind4Point(maps, 0.66f,   0.8f)

					val indices = ArrayList<FreePointGridPoint>()
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map00, map20, map40, map30))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map30, map40, map41, map31))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map20, map10, map32, map42, map41, map40))
					// The lower block passes map41 on its top, where the left column ends, and
					// map43 on its right side, where the two right cells meet.
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map31, map41, map42, map43, map21, map01))
					// Upper right cell, (0.66,0.6) to (1,0.8).
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map42, map32, map33, map43))
					val patchMesh = ShapeBuilder.build(indices,
						arrayOf<FreePointGridPoint>(map43, map33, map11, map21), indices, 8,
						maps)
					patchMesh
				}
				// The left column out to x=0.33 is cut at y=0.2, 0.6 and 0.8 into four cells. The
				// right side is split once at y=0.6, and its lower part is the sixth region.
				19 -> {
					// The left cells are 0.066, 0.132, 0.066 and 0.066. The upper right block is
					// 0.67 by 0.6 (0.402) and the sixth region 0.67 by 0.4 (0.268), so the total
					// is 1.
					val maps = ArrayList<FreePointGridPoint>()
					val map00 = e0_2.addKind1Point(maps, 0f, 0f)
					val map10 = e0_2.addKind1Point(maps, 1f, 0f)
					val map01 = e0_2.addKind1Point(maps, 0f, 1f)
					val map11 = e0_2.addKind1Point(maps, 1f, 1f)
					val map20 = e0_2.addKind2Point(maps, 0.33f,  0f)
					val map21 = e0_2.addKind2Point(maps, 0.33f,  1f)
					val map30 = e0_2.addKind3Point(maps, 0f,     0.2f)
					val map31 = e0_2.addKind3Point(maps, 0f,     0.6f)
					val map32 = e0_2.addKind3Point(maps, 0f,     0.8f)
					val map33 = e0_2.addKind3Point(maps, 1f,     0.6f)
					val map40 = e0_2.addKind4Point(maps, 0.33f,   0.2f)
					val map41 = e0_2.addKind4Point(maps, 0.33f,   0.6f)
					val map42 = e0_2.addKind4Point(maps, 0.33f,   0.8f)

					val indices = ArrayList<FreePointGridPoint>()
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map00, map20, map40, map30))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map30, map40, map41, map31))
					// The upper right block lists map40 on its left side, so it meets the top two
					// left cells. It ends on map41, its corner shared with the sixth region.
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map20, map10, map33, map41, map40))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map31, map41, map42, map32))
					e0_2.addCell(indices, arrayOf<FreePointGridPoint>(map32, map42, map21, map01))
					// map41 is a corner of the sixth region and of three other regions: the second
					// left cell, the upper right block and the third left cell.
					val patchMesh = ShapeBuilder.build(indices,
						arrayOf<FreePointGridPoint>(map41, map33, map11, map21), indices, 8,
						maps)
					patchMesh
				}
				// Indices 20 to 34 give createShapeI, L, N, O, P, Q, R, S, T, U, V, W, X, Y and Z
				// in that order, and 35 to 39 give createShapeA to createShapeE. createShapeH is
				// reached only through 0 and the else branch.
				20 -> {
					createShapeI()
				}
				21 -> {
					createShapeL()
				}
				22 -> {
					createShapeN()
				}
				23 -> {
					createShapeO()
				}
				24 -> {
					createShapeP()
				}
				25 -> {
					createShapeQ()
				}
				26 -> {
					createShapeR()
				}
				27 -> {
					createShapeS()
				}
				28 -> {
					createShapeT()
				}
				29 -> {
					createShapeU()
				}
				30 -> {
					createShapeV()
				}
				31 -> {
					createShapeW()
				}
				32 -> {
					createShapeX()
				}
				33 -> {
					createShapeY()
				}
				34 -> {
					createShapeZ()
				}
				35 -> {
					createShapeA()
				}
				36 -> {
					createShapeB()
				}
				37 -> {
					createShapeC()
				}
				38 -> {
					createShapeD()
				}
				39 -> {
					createShapeE()
				}
				else -> {
					// Negative indices and anything above 39 fall back to the same mesh as index
					// 0.
					createShapeH()
				}
			}
		}

		/**
		 * Columns at x=0.33 and 0.66, each split once: the left at y=0.33, the middle at 0.66, the
		 * right at 0.33. The sixth region is the right column below y=0.33.
		 */
		@JvmStatic
		fun createShapeA(): PatchMesh {
			// The top-left cell is 0.1089 and the left column below it 0.33 by 0.67 (0.2211). The
			// middle column gives 0.2178 above y = 0.66 and 0.1122 below. The right column gives
			// 0.1122 above y = 0.33, and the sixth region is 0.34 by 0.67 (0.2278), so the total
			// is 1.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			// There are four kind-2 points, two on the top edge and two on the bottom, because
			// both column lines run the full height.
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.33f, 0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.66f, 0f)
			val centerMap22 = e0_2.addPoint(centerMaps, 2,  0.33f, 1f)
			val centerMap23 = e0_2.addPoint(centerMaps, 2,  0.66f, 1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3,  0f,    0.33f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3,  1f,    0.33f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.33f,  0.33f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.66f,  0.33f)
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.33f,  0.66f)
			val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.66f,  0.66f)

			// Regions are added column by column, left to right, so a region's place in
			// centerIndices does not match its place in createShapeH. The same index does not mean
			// the same screen position across shapes.
			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// left-mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap42, centerMap22, centerMap01))
			// top-mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap21, centerMap41, centerMap43, centerMap42, centerMap40))
			// bottom-mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap42, centerMap43, centerMap23, centerMap22))
			// top-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap21, centerMap10, centerMap31, centerMap41))
			// The sixth region passes centerMap43 on its left side, where the middle column's cut
			// ends. Only centerMap11 belongs to it alone.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap41, centerMap31, centerMap11, centerMap23, centerMap43),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * A top band down to y=0.3, split at x=0.5. Below it, a right strip from x=0.7 is cut into
		 * three even cells (0.3, 0.533, 0.766, 1, about 0.233 each) beside a seven-point left
		 * block. The sixth region is the bottom cell of the strip.
		 */
		@JvmStatic
		fun createShapeB(): PatchMesh {
			// The top band gives two 0.5 by 0.3 cells (0.15 each) and the left block is 0.7 by 0.7
			// (0.49). The three right cells are 0.3 by about 0.233 (about 0.07 each), so the total
			// is 1.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.5f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.7f,  1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.3f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 1f,     0.3f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,     0.533f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,     0.766f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.5f,   0.3f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.7f,   0.3f)
			// centerMap42 and centerMap43 copy the y values of centerMap32 and centerMap33.
			// Changing 0.533 or 0.766 has to be done on both points of a pair to keep the strip
			// cuts level.
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.7f,  0.533f)
			val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.7f,  0.766f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// top-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap31, centerMap41, centerMap40))
			// left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap42, centerMap43, centerMap21, centerMap01))
			// right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap31, centerMap32, centerMap42))
			// Middle cell of the right strip, (0.7,0.533) to (1,0.766).
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap42, centerMap32, centerMap33, centerMap43))
			// The sixth region is 0.234 high, because 1 - 0.766 = 0.234, so the strip cells are
			// 0.233, 0.233 and 0.234 high.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap43, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Left-right mirror of createShapeB: a top band split at x=0.5, a left strip out to x=0.3
		 * cut at y=0.533 and 0.766, and the seven-point block on the right as the sixth region.
		 */
		@JvmStatic
		fun createShapeC(): PatchMesh {
			// The top band gives two 0.15 cells, the three left cells are about 0.07 each, and the
			// sixth region is 0.7 by 0.7 (0.49). The large block is passed straight to build
			// instead of through addCell, the reverse of createShapeB.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.5f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.3f,  1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,         0.3f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,         0.533f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 0f,         0.766f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f, 0.3f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.3f,  0.3f)
			// centerMap41 at (0.5,0.3) is where the top split meets the band's lower edge. Both
			// top regions and the sixth region use it.
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.5f,    0.3f) // mid
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.3f, 0.533f)
			val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.3f, 0.766f)

			val centerIndices = ArrayList<FreePointGridPoint>()
			// left-top
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap41, centerMap40, centerMap30))
			// top-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap33, centerMap41))

			// left-bottom
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap42, centerMap31))
			// Middle cell of the left strip, (0,0.533) to (0.3,0.766).
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap42, centerMap43, centerMap32))

			// Lowest cell of the left strip, (0,0.766) to (0.3,1), 0.234 high.
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap32, centerMap43, centerMap21, centerMap01))

			// The seven points walk the block clockwise from centerMap40. Its left side comes back
			// up through centerMap43 and centerMap42, where the strip cells meet it.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap40, centerMap41, centerMap33, centerMap11, centerMap21, centerMap43, centerMap42),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Vertical flip of createShapeB: a right strip from x=0.7 above y=0.7, cut at 0.233 and
		 * 0.466, beside a seven-point block. The bottom band from y=0.7 is split at x=0.5, and its
		 * right half is the sixth region.
		 */
		@JvmStatic
		fun createShapeD(): PatchMesh {
			// The seven-point block is 0.7 by 0.7 (0.49) and the three right cells are about 0.07
			// each. The bottom band gives two 0.5 by 0.3 cells (0.15 each), so the total is 1.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.7f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.5f,  1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.7f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 1f,     0.233f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,     0.466f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,     0.7f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.7f,   0.233f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.7f,   0.466f)
			// centerMap42 at x = 0.5 and centerMap43 at x = 0.7 both sit on y = 0.7. The bottom
			// band's top edge carries both the strip line and the band split.
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.5f,  0.7f)
			val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.7f,  0.7f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// left-top
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap41, centerMap43, centerMap42, centerMap30))
			// mid-top
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap31, centerMap40))
			// mid-bottom
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap31, centerMap32, centerMap41))
			// right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap32, centerMap33, centerMap43))
			// left-bottom
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap42, centerMap21, centerMap01))

			// The sixth region passes centerMap43 on its top edge, where the right strip ends,
			// which gives it five points.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap42, centerMap43, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Left-right mirror of createShapeD: a left strip out to x=0.3 above y=0.7, cut at 0.233
		 * and 0.466, a seven-point block on the right, and a bottom band split at x=0.5.
		 */
		@JvmStatic
		fun createShapeE(): PatchMesh {
			// The left cells are 0.3 by about 0.233 (about 0.07 each) and the right block is 0.7
			// by 0.7 (0.49). The bottom band gives two 0.5 by 0.3 cells (0.15 each).
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.3f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.5f,  1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,         0.233f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,         0.466f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 0f,         0.7f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f, 0.7f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.3f,  0.233f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.3f,    0.466f)
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.3f, 0.7f)
			val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.5f, 0.7f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// left-bottom
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap31))
			// Lowest cell of the left strip, (0,0.466) to (0.3,0.7).
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap42, centerMap32))

			// right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap33, centerMap43, centerMap42, centerMap41, centerMap40))

			// bottom
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap32, centerMap42, centerMap43, centerMap21, centerMap01))

			// The sixth region, (0.5,0.7) to (1,1), has area 0.15. It shares centerMap43 with the
			// block above it and the bottom-left part.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap43, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Used for index 0 and every unknown index. The top edge is split at x=0.4, with the left
		 * column cut at y=0.225 and 0.45. The bottom edge is split at x=0.6, with the right column
		 * cut at 0.55 and 0.775. The boundary between the two large blocks runs from (0.4,0.45) to
		 * (0.6,0.55), the one slanted edge here. The sixth region is the bottom-right cell.
		 */
		@JvmStatic
		fun createShapeH(): PatchMesh {
			// The four small cells are 0.4 by 0.225, 0.09 each. By the shoelace formula each large
			// block is 0.32, for example the right block (0.4,0), (1,0), (1,0.55), (0.6,0.55),
			// (0.4,0.45), (0.4,0.225). So 4 × 0.09 + 2 × 0.32 = 1.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.4f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.6f,  1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.225f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,     0.45f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,     0.55f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,     0.775f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.4f,   0.225f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.4f,   0.45f)
			// centerMap42 is the only interior point whose y differs from its partner across the
			// blocks: 0.55 against 0.45 for centerMap41. Setting both to the same value flattens
			// the slanted edge.
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.6f,  0.55f)
			val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.6f,  0.775f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// left-top
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// left-bottom
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap31))
			// right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap42, centerMap41, centerMap40))
			// middle
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap42, centerMap43, centerMap21, centerMap01))
			// Upper right cell, (0.6,0.55) to (1,0.775).
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap42, centerMap32, centerMap33, centerMap43))

			// The sixth region is (0.6,0.775) to (1,1), 0.4 by 0.225 = 0.09.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap43, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Same region layout as cases 1 and 5, with the step between the two large blocks flat at
		 * y=0.6. Right cells from x=0.66 are cut at y=0.2 and 0.6, left cells out to x=0.33 at 0.6
		 * and 0.8.
		 */
		@JvmStatic
		fun createShapeI(): PatchMesh {
			// The upper block is 0.66 by 0.6 (0.396), and the right cells are 0.34 by 0.2 (0.068)
			// and 0.34 by 0.4 (0.136). The two left cells are 0.33 by 0.2 (0.066 each) and the
			// sixth region 0.67 by 0.4 (0.268), so the total is 1.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.66f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.33f,  1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.6f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,     0.8f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,     0.2f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,     0.6f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.66f,   0.2f)
			// centerMap41 and centerMap42 share y = 0.6 with centerMap30 and centerMap33, which
			// keeps the step flat. The cuts at centerMap40 (y = 0.2) and centerMap43 (y = 0.8)
			// pair with centerMap32 and centerMap31.
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.33f,  0.6f)
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.66f,  0.6f)
			val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.33f,  0.8f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// left-top
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap42, centerMap41, centerMap30))
			// top-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap40))
			// mid(right-top)
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap32, centerMap33, centerMap42))
			// mid(left-bottom)
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap41, centerMap43, centerMap31))
			// left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap43, centerMap21, centerMap01))

			// The sixth region lists three points along y = 0.6 and centerMap43 on its left side,
			// so it meets the upper block and both neighbouring cells.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap33, centerMap11, centerMap21, centerMap43),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * The right column from x=0.66 is cut at y=0.2, 0.6 and 0.8, and the left side is split
		 * once at y=0.6. The sixth region is the bottom-right cell.
		 */
		@JvmStatic
		fun createShapeL(): PatchMesh {
			// The upper block is 0.66 by 0.6 (0.396), and the right cells are 0.068, 0.136, 0.068
			// and 0.068. The lower-left part is 0.66 by 0.4 (0.264), so the total is 1.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.66f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.66f,  1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.6f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 1f,     0.2f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,     0.6f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,     0.8f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.66f,   0.2f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.66f,  0.6f)
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.66f,  0.8f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// left-top
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap41, centerMap30))
			// top-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap31, centerMap40))
			// mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap31, centerMap32, centerMap41))
			// The lower-left part runs from (0,0.6) to (0.66,1) and passes centerMap42 on its
			// right side, where the two lower right cells meet.
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap41, centerMap42, centerMap21, centerMap01))
			// bottom
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap32, centerMap33, centerMap42))

			// The sixth region is (0.66,0.8) to (1,1), 0.34 by 0.2 = 0.068.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap42, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * The left column out to x=0.33 is cut at y=0.2, 0.4 and 0.8, with a five-point cell from
		 * 0.4 to 0.8. The right side is split at y=0.6, and its lower part is the sixth region.
		 */
		@JvmStatic
		fun createShapeN(): PatchMesh {
			// The left cells are 0.066, 0.066, 0.132 and 0.066. The right block is 0.67 by 0.6
			// (0.402) and the sixth region 0.67 by 0.4 (0.268), so the total is 1.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.33f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.33f,  1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.2f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,     0.4f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 0f,     0.8f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,     0.6f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.33f,   0.2f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.33f,  0.4f)
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.33f,  0.6f)
			val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.33f,  0.8f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// left-top
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// Second left cell, (0,0.2) to (0.33,0.4).
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap31))
			// right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap33, centerMap42, centerMap41, centerMap40))
			// The five-point cell from y = 0.4 to 0.8 passes centerMap42 at y = 0.6 on its right
			// side, where the right-side split meets the column.
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap42, centerMap43, centerMap32))
			// bottom-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap32, centerMap43, centerMap21, centerMap01))

			// The sixth region passes centerMap43 on its left side, where the lowest left cell
			// begins.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap42, centerMap33, centerMap11, centerMap21, centerMap43),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Left-right mirror of createShapeN: a right column from x=0.66 cut at y=0.2, 0.4 and 0.8,
		 * and the left side split at y=0.6. The sixth region is the bottom-right cell.
		 */
		@JvmStatic
		fun createShapeO(): PatchMesh {
			// The left block is 0.396 and the right cells are 0.068, 0.068, 0.136 and 0.068. The
			// lower-left part is 0.66 by 0.4 (0.264), so the total is 1.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.66f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.66f,  1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.6f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 1f,     0.2f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,     0.4f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,     0.8f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.66f,   0.2f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.66f,  0.4f)
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.66f,  0.6f)
			val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.66f,  0.8f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap41, centerMap42, centerMap30))
			// top-right-top
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap31, centerMap40))
			// mid(top)
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap31, centerMap32, centerMap41))
			// mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap42, centerMap43, centerMap21, centerMap01))
			// mid-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap32, centerMap33, centerMap43, centerMap42))

			// The sixth region is (0.66,0.8) to (1,1), 0.068 of the square.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap43, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Three columns at x=0.33 and 0.66 by two rows split at y=0.5. The sixth region is the
		 * bottom-left cell, which the five added regions leave out.
		 */
		@JvmStatic
		fun createShapeP(): PatchMesh {
			// Every region is a plain four-point cell of about one sixth: 0.165 for the two left
			// columns' cells and 0.17 for the right column's. centerMap22 and centerMap23 on the
			// bottom edge continue the two column lines.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.33f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.66f,  0f)
			val centerMap22 = e0_2.addPoint(centerMaps, 2,  0.33f,  1f)
			val centerMap23 = e0_2.addPoint(centerMaps, 2,  0.66f,  1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.5f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 1f,     0.5f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.33f,   0.5f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.66f,   0.5f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// top-mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap21, centerMap41, centerMap40))
			// top-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap21, centerMap10, centerMap31, centerMap41))
			// bottom-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap31, centerMap11, centerMap23))
			// bottom-mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap41, centerMap23, centerMap22))

			// Unlike the other shapes, the sixth region is the bottom-left cell, starting at
			// centerMap30 on the left edge. Only centerMap01 belongs to it alone.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap22, centerMap01),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Two columns split at x=0.5 by three rows at y=0.33 and 0.66. The sixth region is the
		 * bottom-right cell.
		 */
		@JvmStatic
		fun createShapeQ(): PatchMesh {
			// The cells are 0.5 wide by 0.33, 0.33 and 0.34 high, so 0.165, 0.165 and 0.17 per
			// column.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.5f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.5f,  1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.33f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,     0.66f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,    0.33f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,   0.66f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.5f,   0.33f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.5f,  0.66f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// top-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap40))
			// mid(left)
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap31))
			// mid(right)
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap32, centerMap33, centerMap41))
			// Bottom-left cell, (0,0.66) to (0.5,1), 0.5 × 0.34 = 0.17.
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap21, centerMap01))

			// The sixth region, (0.5,0.66) to (1,1), is also 0.17.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap41, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * A full-width top band down to y=0.45, a middle band down to 0.75 split at x=0.5, and a
		 * bottom band split at 0.33 and 0.66. Here centerMap20 and centerMap21 sit on the bottom
		 * edge, not the top. The sixth region is the bottom-right cell.
		 */
		@JvmStatic
		fun createShapeR(): PatchMesh {
			// The top band is 1 by 0.45 (0.45) and the middle band halves are 0.5 by 0.3 (0.15
			// each). The bottom thirds are 0.0825, 0.0825 and 0.085, so the total is 1.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			// The top edge has no kind-2 point, so the top band runs from corner to corner as one
			// region. Its lower edge passes centerMap40, where the middle split starts.
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.33f,  1f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.66f,  1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.45f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,     0.75f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,    0.45f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,   0.75f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.5f,   0.45f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.33f,   0.75f)
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.5f,  0.75f)
			val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.66f,  0.75f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// left-top
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap10, centerMap32, centerMap40, centerMap30))
			// top-mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap42, centerMap41, centerMap31))
			// top-mid-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap32, centerMap33, centerMap43, centerMap42))
			// bottom-mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap20, centerMap01))
			// bottom-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap43, centerMap21, centerMap20))

			// The sixth region, (0.66,0.75) to (1,1), is 0.085. It shares centerMap43 with the
			// middle band and centerMap21 with the middle bottom cell.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap43, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * A top band down to y=0.3 split at x=0.5, one full-width middle band down to 0.75, and a
		 * bottom band in thirds. The sixth region is the bottom-right third.
		 */
		@JvmStatic
		fun createShapeS(): PatchMesh {
			// The top band gives two 0.15 cells and the middle band is 1 by 0.45 (0.45). The
			// bottom thirds are 0.0825, 0.0825 and 0.085.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.5f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.33f,  1f)
			val centerMap22 = e0_2.addPoint(centerMaps, 2,  0.66f,  1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.3f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,     0.75f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,    0.3f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,   0.75f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.5f,   0.3f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.33f,   0.75f)
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.66f,  0.75f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// top-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap40))
			// mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap32, centerMap33, centerMap42, centerMap41, centerMap31))
			// bottom-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap21, centerMap01))
			// bottom-mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap22, centerMap21))

			// The middle band's seven points include centerMap42 and centerMap41 on its bottom
			// edge, so this sixth region meets it at centerMap42.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap42, centerMap33, centerMap11, centerMap22),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * A top band down to y=0.3 split at x=0.5, a middle band down to 0.55 in thirds, and the
		 * full-width bottom band as the sixth region. There is no centerMap21, so only the corners
		 * sit on the bottom edge.
		 */
		@JvmStatic
		fun createShapeT(): PatchMesh {
			// The top band gives two 0.15 cells and the middle thirds are 0.0825, 0.0825 and
			// 0.085. The sixth region is 1 by 0.45 (0.45), so the total is 1.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.5f,  0f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.3f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,     0.55f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,    0.3f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,   0.55f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.33f,   0.3f)
			// centerMap41 at (0.5,0.3) is where the top split ends. Both top regions and the
			// middle third list it, which gives each of them five points.
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.5f, 0.3f)
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.3f)
			val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.33f, 0.55f)
			val centerMap44 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.55f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap41, centerMap40, centerMap30))
			// top-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap42, centerMap41))
			// left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap43, centerMap31))
			// mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap41, centerMap42, centerMap44, centerMap43))
			// right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap42, centerMap32, centerMap33, centerMap44))

			// The sixth region starts at centerMap31 on the left edge, not at a corner. Its top
			// edge passes centerMap43 and centerMap44, the feet of the middle cuts.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap31, centerMap43, centerMap44, centerMap33, centerMap11, centerMap01),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * A full-width top band down to y=0.45, a middle band down to 0.75 in thirds, and a bottom
		 * band split at x=0.5, where centerMap20 sits on the bottom edge. The sixth region is the
		 * bottom-right half.
		 */
		@JvmStatic
		fun createShapeU(): PatchMesh {
			// The top band is 0.45. The middle thirds are 0.099, 0.099 and 0.102, and the bottom
			// halves are 0.5 by 0.25 (0.125 each).
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			// centerMap20 is the only kind-2 point, and it sits on the bottom edge, so the top
			// band has no split.
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.5f,  1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.45f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,     0.75f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,    0.45f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,   0.75f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.33f,   0.45f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.45f)
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.33f, 0.75f)
			val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.5f, 0.75f)
			val centerMap44 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.75f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap10, centerMap32, centerMap41, centerMap40, centerMap30))
			// bottom-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap42, centerMap31))
			// bottom-mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap41, centerMap44, centerMap43, centerMap42))
			// bottom-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap32, centerMap33, centerMap44))
			// Bottom-left half, (0,0.75) to (0.5,1). Its top edge passes centerMap42, where the
			// middle band's first cut ends.
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap42, centerMap43, centerMap20, centerMap01))

			// The sixth region's top edge passes centerMap44, where the middle band's second cut
			// ends, which gives it five points.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap43, centerMap44, centerMap33, centerMap11, centerMap20),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Vertical flip of createShapeS: a top band down to y=0.25 in thirds, a full-width middle
		 * band down to 0.7, and a bottom band split at x=0.5. Its right half is the sixth region.
		 */
		@JvmStatic
		fun createShapeV(): PatchMesh {
			// The top thirds are 0.0825, 0.0825 and 0.085 and the middle band is 1 by 0.45 (0.45).
			// The bottom halves are 0.5 by 0.3 (0.15 each).
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.33f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.66f,  0f)
			val centerMap22 = e0_2.addPoint(centerMaps, 2,  0.5f,    1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.25f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,     0.7f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,    0.25f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,   0.7f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.33f,   0.25f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.25f)
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.5f, 0.7f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// top-mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap21, centerMap41, centerMap40))
			// top-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap21, centerMap10, centerMap32, centerMap41))
			// The middle band is listed with seven points: centerMap40 and centerMap41 on its top,
			// where the top cuts end, and centerMap42 on its bottom, where the bottom split
			// starts.
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap32, centerMap33, centerMap42, centerMap31))
			// bottom-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap42, centerMap22, centerMap01))

			// The sixth region, (0.5,0.7) to (1,1), is 0.15.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap42, centerMap33, centerMap11, centerMap22),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * A top band down to y=0.25 in thirds, a middle band down to 0.55 split at x=0.5, and the
		 * full-width bottom band as the sixth region.
		 */
		@JvmStatic
		fun createShapeW(): PatchMesh {
			// The top thirds are 0.0825, 0.0825 and 0.085 and the middle halves are 0.5 by 0.3
			// (0.15 each). The sixth region is 1 by 0.45 (0.45).
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.33f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.66f,  0f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.25f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,     0.55f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,    0.25f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,   0.55f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.33f,   0.25f)
			// centerMap41 at (0.5,0.25) is where the middle split reaches the top band. The middle
			// top cell and both middle halves list it.
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.5f, 0.25f)
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.25f)
			val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.5f, 0.55f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// top-mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap21, centerMap42, centerMap41, centerMap40))
			// top-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap21, centerMap10, centerMap32, centerMap42))
			// left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap43, centerMap31))
			// right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap32, centerMap33, centerMap43))

			// The sixth region starts at centerMap31 on the left edge, and its top edge passes
			// centerMap43 at the foot of the middle split.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap31, centerMap43, centerMap33, centerMap11, centerMap01),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Three rows at y=0.33 and 0.66, each split once: the top at x=0.33, the middle at 0.66,
		 * the bottom at 0.33. The sixth region is the bottom row right of x=0.33.
		 */
		@JvmStatic
		fun createShapeX(): PatchMesh {
			// This is createShapeA with x and y swapped: each point (x,y) there appears here as
			// (y,x), so the six areas are the same 0.1089, 0.2211, 0.2178, 0.1122, 0.1122 and
			// 0.2278.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.33f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.33f,    1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.33f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,     0.66f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,    0.33f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,   0.66f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.33f,   0.33f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.33f)
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.33f, 0.66f)
			val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.66f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// top-mid(right)
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap41, centerMap40))
			// mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap43, centerMap42, centerMap31))
			// Right part of the middle row, (0.66,0.33) to (1,0.66).
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap32, centerMap33, centerMap43))
			// Left part of the bottom row, (0,0.66) to (0.33,1).
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap42, centerMap21, centerMap01))

			// The sixth region's top edge passes centerMap43, where the middle row's split ends,
			// which gives it five points.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap42, centerMap43, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Left-right mirror of createShapeX, with splits at x=0.66, 0.33 and 0.66 from top to
		 * bottom. The sixth region is the bottom-right cell.
		 */
		@JvmStatic
		fun createShapeY(): PatchMesh {
			// The areas are 0.2178 top-left, 0.1122 top-right, 0.1089 left and 0.2211 middle. The
			// bottom row gives 0.2244 and the sixth cell 0.1156.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.66f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.66f,  1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.33f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 0f,     0.66f)
			val centerMap32 = e0_2.addPoint(centerMaps, 3, 1f,    0.33f)
			val centerMap33 = e0_2.addPoint(centerMaps, 3, 1f,   0.66f)
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.33f,   0.33f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.33f)
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.33f, 0.66f)
			val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.66f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap41, centerMap40, centerMap30))
			// top-right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap41))
			// left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap42, centerMap31))
			// mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap41, centerMap32, centerMap33, centerMap43, centerMap42))
			// Bottom row left of x = 0.66. Its top edge passes centerMap42, where the middle row's
			// split ends.
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap42, centerMap43, centerMap21, centerMap01))

			// The sixth region, (0.66,0.66) to (1,1), is 0.34 by 0.34 = 0.1156.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap43, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Columns at x=0.33 and 0.66, each split once: the left at y=0.66, the middle at 0.33, the
		 * right at 0.66. centerMap40 and centerMap41 sit on y=0.33 with no matching edge point,
		 * since only the middle column is cut there. The sixth region is the bottom-right cell.
		 */
		@JvmStatic
		fun createShapeZ(): PatchMesh {
			// This is createShapeY with x and y swapped: each point (x,y) of Y appears here as
			// (y,x), so the six areas match Y's.
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.addPoint(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.addPoint(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.addPoint(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.addPoint(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.addPoint(centerMaps, 2,  0.33f,  0f)
			val centerMap21 = e0_2.addPoint(centerMaps, 2,  0.66f,  0f)
			val centerMap22 = e0_2.addPoint(centerMaps, 2,  0.33f,  1f)
			val centerMap23 = e0_2.addPoint(centerMaps, 2,  0.66f,  1f)
			val centerMap30 = e0_2.addPoint(centerMaps, 3, 0f,     0.66f)
			val centerMap31 = e0_2.addPoint(centerMaps, 3, 1f,     0.66f)
			// centerMap40 is used by the top-left, top-middle and middle regions, and centerMap41
			// by the top-middle, middle and right regions, so each is a three-way junction.
			val centerMap40 = e0_2.addPoint(centerMaps, 4, 0.33f,   0.33f)
			val centerMap41 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.33f)
			val centerMap42 = e0_2.addPoint(centerMaps, 4, 0.33f, 0.66f)
			val centerMap43 = e0_2.addPoint(centerMaps, 4, 0.66f, 0.66f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap42, centerMap30))
			// bottom-left
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap42, centerMap22, centerMap01))
			// top-mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap21, centerMap41, centerMap40))
			// mid
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap41, centerMap43, centerMap23, centerMap22, centerMap42))
			// right
			e0_2.addCell(centerIndices, arrayOf<FreePointGridPoint>(centerMap21, centerMap10, centerMap31, centerMap43, centerMap41))

			// The sixth region is (0.66,0.66) to (1,1), 0.1156. It shares centerMap43 with the
			// middle and right regions.
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap43, centerMap31, centerMap11, centerMap23),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}
	}
}
