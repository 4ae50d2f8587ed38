/*
 * Builds collage grid layouts from a list giving the number of equal cells in each equal-height
 * row, and adds canvas helpers for fills, layers and rounded polygon paths. rowsLayout, boundRows
 * and pointRows share one pattern. Each creates the end points or edges of every horizontal level.
 * It then keeps sorted maps keyed by x, so that dividers of neighbouring rows meeting at the same
 * x reuse one point. Finally it emits cells that refer to those shared objects. l sends fixed
 * group sizes to the tables and the rest to boundSplit, which lists row compositions, builds them
 * with boundRows and transposes some into columns. i and j both draw through roundedPolygon, which
 * uses toward to place the corner cuts.
 */
package androidx.lifecycle

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import app.collage.EdgeRatio
import app.collage.FreeBoundGridItem
import app.geometry2.ShapeFactory
import app.guide.ControlPoint
import app.guide.FreeLineShape
import app.guide.GridLine
import app.misc.ShapeKeyHelper
import app.signals.AdSignalHelper
import app.audio.AdsCompat
import app.shapes.PathUtils
import collage.freepoint.FreePointCell
import collage.freepoint.FreePointGridPoint
import com.google.android.gms.internal.ads.i1_2
import com.google.android.gms.internal.ads.lp
import mesh.PatchMesh
import java.util.TreeMap
import kotlin.math.hypot
import kotlin.math.min

object g0_2 {
    /** The free-line layout of one cell covering the whole square. */
    @JvmStatic
    fun n(): lp = rowsLayout(1)

    /** The nine-cell free-line layouts by index; index 1 and unknown ones give three rows of three. */
    @JvmStatic
    fun m(index: Int): lp = when (index) {
        // Rows of 2, 3 and 4 cells, nine in all, each row a third of the height.
        2 -> rowsLayout(2, 3, 4)
        // The single middle cell spans the width, so its two levels carry the divider ends of the
        // rows above and below but it adds no divider of its own.
        3 -> rowsLayout(4, 1, 4)
        else -> rowsLayout(3, 3, 3)
    }

    /**
     * A free-line layout of equal-height rows, row r split into cols[r] equal cells, built as the
     * layout tables build theirs: corners p1 to p4 first, border lines (kind 0) carrying the
     * points on them in order from their first end, a horizontal divider (kind 1) between rows
     * carrying the ends of the vertical dividers (kind 2) that meet it, and each cell's corners
     * top-left, top-right, bottom-right, bottom-left. Dividers of two rows at the same x share
     * their meeting point.
     */
    @JvmStatic
    fun rowsLayout(vararg cols: Int): lp {
        val points = ArrayList<ControlPoint>()
        val lines = ArrayList<GridLine>()
        val cells = ArrayList<FreeLineShape>()
        val rows = cols.size
        // The corners are the first four points, and levels 0 and rows reuse them instead of
        // adding new ones.
        val p1 = AdSignalHelper.addCornerPoint(points, 0f, 0f)
        val p2 = AdSignalHelper.addCornerPoint(points, 1f, 0f)
        val p3 = AdSignalHelper.addCornerPoint(points, 0f, 1f)
        val p4 = AdSignalHelper.addCornerPoint(points, 1f, 1f)
        // levels[k] holds the points on the line at y = k / rows, by x: its two ends and the ends
        // of the dividers that meet it.
        val levels = (0..rows).map { k ->
            val y = k * 1f / rows
            // Interior levels get their own end points at x 0 and 1; sortedMapOf keeps keys
            // ascending, so values come out left to right.
            sortedMapOf(0f to when (k) { 0 -> p1; rows -> p3; else -> AdSignalHelper.addCornerPoint(points, 0f, y) },
                1f to when (k) { 0 -> p2; rows -> p4; else -> AdSignalHelper.addCornerPoint(points, 1f, y) })
        }
        // getOrPut shares points because equal fractions give equal floats (j * 1f is exact and
        // the division rounds once): in rowsLayout(2, 4) the row 0 divider at x 0.5 and the row 1
        // divider at x 2/4 meet in one point on level 1.
        for (r in 0 until rows) for (j in 1 until cols[r]) {
            val x = j * 1f / cols[r]
            for (k in r..r + 1) levels[k].getOrPut(x) { AdSignalHelper.addCornerPoint(points, x, k * 1f / rows) }
        }
        // Drops the level's two end points, leaving the divider ends strictly between them in x
        // order; a level with no dividers gives an empty list.
        fun inner(k: Int) = ArrayList(levels[k].values.drop(1).dropLast(1))
        AdSignalHelper.addLineSegment(lines, p1, p2, inner(0))
        AdSignalHelper.addLineSegment(lines, p3, p4, inner(rows))
        // The side borders carry the interior levels' end points from top to bottom; with one row
        // both lists are empty.
        AdSignalHelper.addLineSegment(lines, p1, p3, ArrayList((1 until rows).map { levels[it][0f]!! }))
        AdSignalHelper.addLineSegment(lines, p2, p4, ArrayList((1 until rows).map { levels[it][1f]!! }))
        for (k in 1 until rows) AdSignalHelper.addCurveSegment(lines, levels[k][0f]!!, levels[k][1f]!!, inner(k))
        for (r in 0 until rows) {
            val xs = (0..cols[r]).map { it * 1f / cols[r] }
            // Every x looked up here was put into both levels r and r + 1 by the loop above, so
            // the !! holds; a vertical divider carries no points of its own.
            for (j in 1 until cols[r]) AdSignalHelper.addArcSegment(lines, levels[r][xs[j]]!!, levels[r + 1][xs[j]]!!, ArrayList())
            for (j in 0 until cols[r]) AdSignalHelper.addQuad(cells, levels[r][xs[j]]!!, levels[r][xs[j + 1]]!!,
                levels[r + 1][xs[j + 1]]!!, levels[r + 1][xs[j]]!!)
        }
        return lp(cells, points, lines)
    }

    /**
     * Free-bound layout [index] of the [cells]-cell group (as ShapeKeyHelper.createShape groups its
     * free-line ones): six cells come from ShapeFactory.createShape, nine from e0_2.createShapeTemplate,
     * layout 0 of two, three and five cells from the tables' own first layouts (AdSignalHelper,
     * AdsCompat, PathUtils); the other layouts, lost, are the distinct splits into rows or columns
     * that [boundSplit] lists. Groups outside 1 to 9 give a layout with no lists.
     */
    @JvmStatic
    fun l(cells: Int, index: Int): i1_2 = when {
        cells == 6 -> ShapeFactory.createShape(index)
        cells == 9 -> e0_2.createShapeTemplate(index)
        cells == 2 && index == 0 -> AdSignalHelper.createBasicShape()
        cells == 3 && index == 0 -> AdsCompat.getGradientShapePattern()
        cells == 5 && index == 0 -> PathUtils.createQuadPath()
        // Groups 2, 3 and 5 shift the index down by one because their layout 0 comes from a table,
        // so l(3, 1) is boundSplit(3, 0), one row of three; groups 1, 4, 7 and 8 start at split 0.
        cells in 1..9 -> boundSplit(cells, if (cells == 2 || cells == 3 || cells == 5) index - 1 else index)
        else -> i1_2(null, 8, null)
    }

    /**
     * Free-bound split [index] of [cells] cells: each way of cutting the cells into rows of equal
     * height (row r holding cols[r] equal cells), then the same cuts turned into columns where that
     * gives a new layout, each once; indexes past them wrap. Three cells: one row, 1+2, 2+1, three
     * rows, then columns of 1+2 and 2+1.
     */
    @JvmStatic
    fun boundSplit(cells: Int, index: Int): i1_2 {
        // Each pattern of cells - 1 bits is one composition: a set bit k - 1 starts a new row at
        // cell k, and a clear bit adds cell k to the current row. For 3 cells, bits 0 to 3 give
        // [3], [1,2], [2,1] and [1,1,1].
        val cuts = (0 until (1 shl (cells - 1))).map { bits ->
            (0 until cells).fold(ArrayList<Int>()) { rows, k ->
                rows.also { if (k == 0 || bits and (1 shl (k - 1)) != 0) it.add(1) else it[it.size - 1]++ }
            }.toIntArray()
        }
        // Only cuts of 2 to cells - 1 rows are turned, because the single row turned is the
        // all-rows cut and vice versa. Three cells give 4 + 2 = 6 splits.
        val splits = cuts.map { it to false } + cuts.filter { it.size in 2 until cells }.map { it to true }
        // floorMod keeps any int in range, negatives included: for 3 cells index 7 picks split 1
        // and index -1 picks split 5, columns of 2+1.
        val (cols, turned) = splits[Math.floorMod(index, splits.size)]
        val rows = boundRows(*cols)
        if (!turned) return rows
        // Turned into columns: x and y of every edge swap, and with them row and column dividers.
        val edges = (rows.j as ArrayList<*>).associateWith {
            val e = it as EdgeRatio
            EdgeRatio(e.scale.y, e.scale.x, when (e.mode) { 1 -> 2; 2 -> 1; else -> 0 })
        }
        val items = (rows.i as ArrayList<*>).mapTo(ArrayList()) {
            val c = it as FreeBoundGridItem
            // Top goes into the slot boundRows fills with left, and bottom into the one it fills
            // with right, as the transpose across the diagonal needs.
            FreeBoundGridItem(edges[c.topEdge]!!, edges[c.leftEdge]!!, edges[c.bottomEdge]!!, edges[c.rightEdge]!!)
        }
        return i1_2(items, 8, ArrayList(edges.values))
    }

    /** Cells per row: index % cells + 1 rows, the first rows taking the spare cells (5 over 2 rows is 3, 2). */
    @JvmStatic
    fun rowSplit(cells: Int, index: Int): IntArray {
        // cells must be positive, since floorMod by zero throws; with 5 cells, index 6 wraps to 2
        // rows.
        val rows = Math.floorMod(index, cells) + 1
        // 7 cells over 3 rows: 7 / 3 = 2 each, and the 7 % 3 = 1 spare cell goes to row 0, giving
        // 3, 2, 2.
        return IntArray(rows) { cells / rows + if (it < cells % rows) 1 else 0 }
    }

    /**
     * Free-bound rows, row r split into cols[r] equal cells. Borders are mode 0 edges (-1 marks the
     * coordinate they do not fix); a divider between rows is a mode 1 edge and one between cells of a
     * row a mode 2 edge, each at its midpoint, shared by the cells on both sides.
     */
    @JvmStatic
    fun boundRows(vararg cols: Int): i1_2 {
        val edges = ArrayList<EdgeRatio>()
        val cells = ArrayList<FreeBoundGridItem>()
        val rows = cols.size
        val left = ShapeKeyHelper.addPoint(edges, 0, 0f, -1f)
        val right = ShapeKeyHelper.addPoint(edges, 0, 1f, -1f)
        // Level k is the line at y = k / rows; every cell of the rows above and below an interior
        // level uses its one mode 1 edge.
        val levels = (0..rows).map { k -> when (k) {
            0 -> ShapeKeyHelper.addPoint(edges, 0, -1f, 0f)
            rows -> ShapeKeyHelper.addPoint(edges, 0, -1f, 1f)
            else -> ShapeKeyHelper.addPoint(edges, 1, 0.5f, k * 1f / rows)
        } }
        for (r in 0 until rows) {
            // Row dividers are never shared between rows, even at the same x: boundRows(2, 2)
            // makes two separate x 0.5 dividers, at y 0.25 and 0.75.
            val xs = listOf(left) + (1 until cols[r]).map { ShapeKeyHelper.addPoint(edges, 2, it * 1f / cols[r], (r + 0.5f) / rows) } + right
            // A cell's right edge is the next cell's left edge, so each divider object serves both
            // neighbours.
            for (j in 0 until cols[r]) cells.add(FreeBoundGridItem(xs[j], levels[r], xs[j + 1], levels[r + 1]))
        }
        return i1_2(cells, 8, edges)
    }

    /**
     * Free-point rows, row r split into cols[r] equal cells, each cell listing every point on its
     * outline clockwise from its top-left (the ends of neighbours' dividers included). Point kinds
     * as the tables use them: 1 corner, 2 on the top or bottom border, 3 on the left or right, 4 inside.
     */
    @JvmStatic
    fun pointRows(vararg cols: Int): PatchMesh {
        val points = ArrayList<FreePointGridPoint>()
        val cells = ArrayList<FreePointCell>()
        val rows = cols.size
        // Inside the unit square, x % 1f is 0 only at 0 and 1, so pt(0.5f, 0f) is kind 2 and
        // pt(0f, 0.5f) is kind 3.
        fun pt(x: Float, y: Float) = e0_2.addPoint(points, if (x % 1f == 0f) (if (y % 1f == 0f) 1 else 3) else if (y % 1f == 0f) 2 else 4, x, y)
        // TreeMap is needed for subMap; every level creates its own end points, including the four
        // corners.
        val levels = (0..rows).map { k -> TreeMap(mapOf(0f to pt(0f, k * 1f / rows), 1f to pt(1f, k * 1f / rows))) }
        for (r in 0 until rows) for (j in 1 until cols[r]) {
            val x = j * 1f / cols[r]
            for (k in r..r + 1) levels[k].getOrPut(x) { pt(x, k * 1f / rows) }
        }
        for (r in 0 until rows) for (j in 0 until cols[r]) {
            val x0 = j * 1f / cols[r]
            val x1 = (j + 1) * 1f / cols[r]
            // In pointRows(1, 2) the top cell's outline is (0,0), (1,0), then the bottom level
            // reversed: (1,0.5), (0.5,0.5), (0,0.5), five points in all.
            val outline = levels[r].subMap(x0, true, x1, true).values + levels[r + 1].subMap(x0, true, x1, true).values.reversed()
            e0_2.addCell(cells, outline.toTypedArray())
        }
        return PatchMesh(cells, 8, points)
    }

    /** Fills the canvas with an ARGB long colour. */
    @JvmStatic
    fun d(canvas: Canvas, argb: Long) = canvas.drawColor(argb.toInt())

    /**
     * Saves the canvas into a clear offscreen layer bounded by rect, where a cell's path mask is
     * drawn and its photo kept inside it (SRC_IN); returns the count to restore to.
     */
    @JvmStatic
    fun h(canvas: Canvas, rect: RectF): Int = canvas.saveLayer(rect, null)

    /**
     * Converts the integer bounds to a RectF and saves the layer the same way.
     */
    @JvmStatic
    fun h(canvas: Canvas, rect: Rect): Int = h(canvas, RectF(rect))

    /** Adds the polygon (or open polyline) through pts with every corner rounded by radius. */
    @JvmStatic
    fun i(path: Path, pts: List<PointF>, radius: Float, closed: Boolean) = roundedPolygon(path, pts, List(pts.size) { radius }, closed)

    /** Adds the closed polygon through pts, corner n rounded by radii[n] (0 keeps it sharp). */
    @JvmStatic
    fun j(path: Path, pts: List<PointF>, radii: List<Float>) = roundedPolygon(path, pts, radii, true)

    /**
     * radii needs at least pts.size entries. An open path leaves its first and last points sharp,
     * since each has only one edge.
     */
    private fun roundedPolygon(path: Path, pts: List<PointF>, radii: List<Float>, closed: Boolean) {
        val n = pts.size
        for (k in 0 until n) {
            val p = pts[k]
            val ends = !closed && (k == 0 || k == n - 1)
            if (radii[k] <= 0f || ends) {
                if (k == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y)
                continue
            }
            // The corner is cut at radius along both edges (at most half of each) and bridged by a
            // quad whose control point is the corner itself.
            val before = toward(p, pts[(k + n - 1) % n], radii[k])
            val after = toward(p, pts[(k + 1) % n], radii[k])
            // When corner 0 is rounded, the path starts at its cut point, so the segment added by
            // close() ends there and the corner's curve joins up.
            if (k == 0) path.moveTo(before.x, before.y) else path.lineTo(before.x, before.y)
            path.quadTo(p.x, p.y, after.x, after.y)
        }
        if (closed) path.close()
    }

    private fun toward(from: PointF, to: PointF, dist: Float): PointF {
        val len = hypot(to.x - from.x, to.y - from.y)
        // Capping the cut at half the edge keeps the two cuts on one edge from crossing: on an
        // edge of length 10 with radius 8, each end is cut at 5. A zero-length edge gives t = 0
        // and returns the start point instead of dividing by zero.
        val t = if (len == 0f) 0f else min(dist, len * 0.5f) / len
        return PointF(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t)
    }
}
