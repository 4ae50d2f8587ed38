/*
 * Builds vector outlines for icons and shape previews. Each glyph function is one call to a
 * private primitive with fixed fractions of a size-by-size square. It adds its contours to the
 * Path it is given without resetting it, so a caller rebuilding a glyph resets first, and several
 * glyphs can be stacked in one path. The width-based shape functions place a shape in a box at
 * (left, top) whose height is a fixed ratio of the width. The point builders append outline
 * vertices in the fixed index order stated on each.
 */
package app.dialog

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Glyph paths for the icons and shape previews. The original art is missing: each glyph is a plain
 * placeholder shape (circle, polygon, star, bars, dots...) scaled to the given size, distinct enough
 * to tell them apart. The make/add members add into the path passed; the point builders fill the
 * list with the outline the shapes' hit tests read.
 */
object ShapePaths {

    // ---- placeholder primitives, in a size x size square ----

    private fun oval(p: Path, s: Float, rx: Float, ry: Float, cx: Float = 0.5f, cy: Float = 0.5f) =
        p.addOval(RectF((cx - rx) * s, (cy - ry) * s, (cx + rx) * s, (cy + ry) * s), Path.Direction.CW)

    /**
     * The rectangle is centred in the square, with half-extents rx and ry given as fractions of s,
     * and round > 0 rounds its corners by round * s; makeSquarePath at size 100 spans 10 to 90 on
     * both axes.
     */
    private fun rect(p: Path, s: Float, rx: Float, ry: Float, round: Float = 0f) {
        val r = RectF((0.5f - rx) * s, (0.5f - ry) * s, (0.5f + rx) * s, (0.5f + ry) * s)
        if (round > 0f) p.addRoundRect(r, round * s, round * s, Path.Direction.CW) else p.addRect(r, Path.Direction.CW)
    }

    /** Regular polygon (n corners) or, with inner > 0, a star of n points. Angles in degrees. */
    private fun star(p: Path, l: Float, t: Float, w: Float, h: Float, n: Int, inner: Float = 0f, startDeg: Float = -90f) {
        // A star alternates outer and inner vertices, so n points take 2n vertices; makeStarPath's
        // five points give ten vertices 36 degrees apart.
        val count = if (inner > 0f) n * 2 else n
        for (i in 0 until count) {
            // Android's y axis points down, so positive angles turn clockwise on screen and the
            // default start of -90 puts vertex 0 straight up.
            val a = Math.toRadians((startDeg + 360f * i / count).toDouble())
            // Only the odd vertices of a star take the inner radius, a fraction of the
            // half-extent; the rest lie on the ellipse inscribed in the box.
            val r = if (inner > 0f && i % 2 == 1) inner else 1f
            // This maps the unit circle onto the box. In the square form at size 100 the box runs
            // from 10 to 90, so makeStarPath's vertex 0 lands at (50, 10).
            val x = l + w * 0.5f * (1f + r * cos(a).toFloat())
            val y = t + h * 0.5f * (1f + r * sin(a).toFloat())
            // moveTo starts a new contour, so a polygon added to a path that already holds shapes
            // is not joined to them.
            if (i == 0) p.moveTo(x, y) else p.lineTo(x, y)
        }
        p.close()
    }

    /**
     * The square form insets the box by a tenth of s on every side, leaving a 0.8 s box.
     */
    private fun star(p: Path, s: Float, n: Int, inner: Float = 0f, startDeg: Float = -90f) =
        star(p, 0.1f * s, 0.1f * s, 0.8f * s, 0.8f * s, n, inner, startDeg)

    private fun ring(p: Path, s: Float, outer: Float, inner: Float) {
        // The inner circle is wound against the outer one. Under the default non-zero winding fill
        // it cancels to zero and stays empty, leaving a ring.
        p.addCircle(0.5f * s, 0.5f * s, outer * s, Path.Direction.CW)
        p.addCircle(0.5f * s, 0.5f * s, inner * s, Path.Direction.CCW)
    }

    private fun bars(p: Path, s: Float, n: Int, vertical: Boolean) {
        // n bars and n - 1 gaps share the 0.8 span equally. With n = 3 the step is 0.16 and the
        // bars start at 0.1, 0.42 and 0.74, the last ending at 0.9.
        val step = 0.8f / (2 * n - 1)
        for (i in 0 until n) {
            val a = (0.1f + 2 * i * step) * s
            if (vertical) p.addRect(a, 0.1f * s, a + step * s, 0.9f * s, Path.Direction.CW)
            else p.addRect(0.1f * s, a, 0.9f * s, a + step * s, Path.Direction.CW)
        }
    }

    private fun dots(p: Path, s: Float, n: Int) {
        // The span is cut into n equal cells, with a dot of radius 0.4 cell centred in each; n = 3
        // at size 100 gives centres near 23.3, 50 and 76.7 and a radius near 10.7.
        val step = 0.8f / n
        for (i in 0 until n) p.addCircle((0.1f + step * (i + 0.5f)) * s, 0.5f * s, step * 0.4f * s, Path.Direction.CW)
    }

    private fun cross(p: Path, s: Float, half: Float, rotateDeg: Float) {
        // The bars go into a scratch path so the rotation turns only the cross, not contours the
        // caller's path already holds; half is the bars' half-thickness.
        val c = Path()
        c.addRect((0.5f - half) * s, 0.1f * s, (0.5f + half) * s, 0.9f * s, Path.Direction.CW)
        c.addRect(0.1f * s, (0.5f - half) * s, 0.9f * s, (0.5f + half) * s, Path.Direction.CW)
        // Rotating about the square's centre keeps the cross centred, and 45 degrees turns the
        // plus into an X.
        if (rotateDeg != 0f) c.transform(android.graphics.Matrix().apply { setRotate(rotateDeg, 0.5f * s, 0.5f * s) })
        p.addPath(c)
    }

    private fun arc(p: Path, s: Float, startDeg: Float, sweepDeg: Float) {
        // With forceMoveTo true the arc starts its own contour, and close adds the chord back to
        // its start, giving a circular segment. Angles run clockwise from 3 o'clock, so start 180
        // with sweep 180 is the top half.
        p.arcTo(RectF(0.1f * s, 0.1f * s, 0.9f * s, 0.9f * s), startDeg, sweepDeg, true)
        p.close()
    }

    // ---- glyphs (path, size) ----

    fun makeLeafPath(path: Path, size: Float) = oval(path, size, 0.25f, 0.45f)
    fun makeLeafOutlinePath(path: Path, size: Float) = oval(path, size, 0.12f, 0.45f)
    fun makeLeafSprigPath(path: Path, size: Float) = star(path, size, 3, 0.3f)
    fun makeFishPath(path: Path, size: Float) = star(path, size, 3, startDeg = 0f)
    fun makeBirdPath(path: Path, size: Float) = star(path, size, 3)
    fun makeStarBurstPath(path: Path, size: Float) = star(path, size, 12, 0.75f)
    fun makeStarPath(path: Path, size: Float) = star(path, size, 5, 0.4f)
    fun makeDotsPath(path: Path, size: Float) = dots(path, size, 3)
    fun makeBarsPath(path: Path, size: Float) = bars(path, size, 3, true)
    fun makeLinesPath(path: Path, size: Float) = bars(path, size, 4, false)
    fun makeGridLinesPath(path: Path, size: Float) = bars(path, size, 5, true)
    fun makeGridPath(path: Path, size: Float) = cross(path, size, 0.05f, 0f)
    fun makeCrossHatchPath(path: Path, size: Float) = cross(path, size, 0.05f, 45f)
    fun makeCrossPath(path: Path, size: Float) = cross(path, size, 0.15f, 45f)
    fun makePlusCirclePath(path: Path, size: Float) = cross(path, size, 0.15f, 0f)
    fun makeCloudPath(path: Path, size: Float) = oval(path, size, 0.45f, 0.3f)
    fun makeGearPath(path: Path, size: Float) = star(path, size, 8, 0.8f)
    fun makeArcSlicePath(path: Path, size: Float) = arc(path, size, 180f, 180f)
    fun makeBubbleOutlinePath(path: Path, size: Float) = rect(path, size, 0.4f, 0.3f, 0.1f)
    fun makeDotGlyphPath(path: Path, size: Float) = oval(path, size, 0.2f, 0.2f)
    /**
     * Starting at 90 degrees puts vertex 0 at the bottom, so this triangle points down, unlike
     * makeBirdPath's.
     */
    fun makeTrianglePath(path: Path, size: Float) = star(path, size, 3, startDeg = 90f)
    fun makeArrowPath(path: Path, size: Float) = star(path, size, 4, 0.2f)
    fun makeBadgePath(path: Path, size: Float) = star(path, size, 6, startDeg = 0f)
    fun makeHookPath(path: Path, size: Float) = arc(path, size, 0f, 270f)
    fun makeSpoonPath(path: Path, size: Float) = oval(path, size, 0.2f, 0.3f, cy = 0.4f)
    fun makeWavePath(path: Path, size: Float) = rect(path, size, 0.45f, 0.15f)
    fun makeDropletPath(path: Path, size: Float) = oval(path, size, 0.3f, 0.4f, cy = 0.55f)
    fun makeDropPath(path: Path, size: Float) = oval(path, size, 0.35f, 0.35f, cy = 0.55f)
    fun makeRingPath(path: Path, size: Float) = ring(path, size, 0.45f, 0.3f)
    /**
     * Starting at 135 degrees puts the four vertices on the diagonals: an axis-aligned square with
     * corners near 21.7 and 78.3 at size 100. makeDiamondPath's -90 start stands the same four
     * vertices on a point.
     */
    fun makeHeartPath(path: Path, size: Float) = star(path, size, 4, startDeg = 90f + 45f)
    fun makeDiamondPath(path: Path, size: Float) = star(path, size, 4)
    fun makeSquarePath(path: Path, size: Float) = rect(path, size, 0.4f, 0.4f)
    fun makeFlagPath(path: Path, size: Float) = rect(path, size, 0.4f, 0.25f)
    fun makeFlamePath(path: Path, size: Float) = star(path, size, 5)
    fun makeFrownPath(path: Path, size: Float) = arc(path, size, 0f, 180f)
    fun makeSmilePath(path: Path, size: Float) = arc(path, size, 90f, 180f)
    fun makeShieldPath(path: Path, size: Float) = star(path, size, 5, startDeg = 90f)
    /**
     * Two points with inner 0.2, starting at 0 degrees, give four vertices; at size 100 they are
     * (90, 50), (50, 58), (10, 50) and (50, 42), a thin horizontal rhombus.
     */
    fun makeBoltPath(path: Path, size: Float) = star(path, size, 2, 0.2f, 0f)
    fun makeSwirlPath(path: Path, size: Float) = ring(path, size, 0.45f, 0.15f)
    fun makeRotorPath(path: Path, size: Float) = star(path, size, 3, 0.3f, 90f)
    fun makeArmPath(path: Path, size: Float) = rect(path, size, 0.1f, 0.4f)
    fun makeTagPath(path: Path, size: Float) = star(path, size, 6)
    /**
     * A 60-degree arc from -120 degrees, closed by its chord, is a thin cap at the top of the
     * circle.
     */
    fun makeWedgePath(path: Path, size: Float) = arc(path, size, -120f, 60f)
    /**
     * Unlike the square glyphs it fills its box from the origin with no inset: width 160 gives a
     * 160 by 150 rectangle with corners rounded by 16.
     */
    fun makeSegmentPath(path: Path, width: Float) =
        path.addRoundRect(RectF(0f, 0f, width, 0.9375f * width), 0.1f * width, 0.1f * width, Path.Direction.CW)

    /**
     * The add functions behave exactly as the make ones do, adding contours to the given path.
     */
    fun addBadgeBase(path: Path, size: Float) = star(path, size, 8)
    fun addAltBadgeBase(path: Path, size: Float) = star(path, size, 8, 0.85f)
    fun addBadgeMark(path: Path, size: Float) = star(path, size, 4, 0.5f)
    /**
     * This oval is centred at (0.35, 0.3) of the square, up and to the left of the middle.
     */
    fun addHighlightMark(path: Path, size: Float) = oval(path, size, 0.15f, 0.08f, 0.35f, 0.3f)
    fun addBaseShape(path: Path, size: Float) = rect(path, size, 0.35f, 0.45f)
    fun addCloud(path: Path, size: Float) = oval(path, size, 0.45f, 0.25f, cy = 0.35f)
    fun addCanopy(path: Path, size: Float) = arc(path, size, 180f, 180f)
    fun addRaindrop(path: Path, size: Float) = oval(path, size, 0.15f, 0.25f)
    fun addDetailPath(path: Path, size: Float) = dots(path, size, 2)
    fun addFillPath(path: Path, size: Float) = rect(path, size, 0.4f, 0.4f, 0.2f)
    fun addLeftShape(path: Path, size: Float) = star(path, size, 3, startDeg = 180f)
    fun addRightShape(path: Path, size: Float) = star(path, size, 3, startDeg = 0f)
    fun addMirroredBase(path: Path, size: Float) = rect(path, size, 0.45f, 0.35f)
    fun addMirroredMark(path: Path, size: Float) = arc(path, size, -90f, 180f)

    /** A filled frame glyph, returned as a new path. */
    fun makeZigzagPath(size: Float): Path = Path().also { star(it, size, 8, 0.6f, -90f) }

    /** The frame's bounding line, returned as a new path. */
    fun makeCornerPath(size: Float): Path =
        Path().apply { addRect(0.05f * size, 0.05f * size, 0.95f * size, 0.95f * size, Path.Direction.CW) }

    // ---- shapes in a box of width w at (left, top); the height follows each shape's ratio ----

    fun makeBlobPath(path: Path, width: Float, left: Float, top: Float) =
        path.addOval(RectF(left, top, left + width, top + 0.74f * width), Path.Direction.CW)

    /**
     * Uses the box form of star with no inset: width 100 at the origin gives (50, 0), (100, 44),
     * (50, 88) and (0, 44).
     */
    fun makeDiamondPath(path: Path, width: Float, left: Float, top: Float) =
        star(path, left, top, width, 0.88f * width, 4)

    /**
     * Width 100 gives a 100 by 85 box with corners of radius 40, just under half the height, so
     * both ends are almost fully round.
     */
    fun makeCloudBlobPath(path: Path, width: Float, left: Float, top: Float) =
        path.addRoundRect(RectF(left, top, left + width, top + 0.85f * width), 0.4f * width, 0.4f * width, Path.Direction.CW)

    /**
     * Six vertices starting at 0 degrees put corners at the left and right middles, so the hexagon
     * has flat top and bottom edges.
     */
    fun makeCloudOutlinePath(path: Path, width: Float, left: Float, top: Float) =
        star(path, left, top, width, 0.95f * width, 6, startDeg = 0f)

    fun makeSquigglePath(path: Path, width: Float, left: Float, top: Float) =
        star(path, left, top, width, 0.925f * width, 8, 0.8f)

    /**
     * A ring: the outer oval and the inner oval wound the other way, centred on (cx, cy). The
     * style has no placeholder variants.
     */
    fun addStrokedArcPath(
        path: Path, style: Int, clockwise: Boolean, cx: Float, cy: Float,
        innerRx: Float, innerRy: Float, outerRx: Float, outerRy: Float
    ) {
        // The two ovals are wound opposite ways, so under non-zero winding the inner one stays
        // empty whichever direction clockwise picks.
        val outer = if (clockwise) Path.Direction.CW else Path.Direction.CCW
        val inner = if (clockwise) Path.Direction.CCW else Path.Direction.CW
        path.addOval(RectF(cx - outerRx, cy - outerRy, cx + outerRx, cy + outerRy), outer)
        path.addOval(RectF(cx - innerRx, cy - innerRy, cx + innerRx, cy + innerRy), inner)
    }

    // ---- outline points ----

    private fun MutableList<PointF>.pt(x: Float, y: Float) = add(PointF(x, y))

    /**
     * Arrow pointing right: points 1-2-3 are the head (2 the tip, headLength long), 6 and 4 the
     * body's top-left and bottom-right corners, 0 and 4 the inner corners.
     */
    fun addRectPoints(points: MutableList<PointF>, w: Float, h: Float, headLength: Float, left: Float, top: Float) {
        // neck is where the head begins: the body runs from left to neck and the head from neck to
        // the tip.
        val neck = left + w - headLength
        // The body is set in a quarter of h from both edges, so it is half as thick as the head. w
        // 200, h 80 and head 60 at the origin give (140, 20), (140, 0), (200, 40), (140, 80),
        // (140, 60), (0, 60), (0, 20).
        val inset = 0.25f * h
        points.pt(neck, top + inset)
        points.pt(neck, top)
        points.pt(left + w, top + 0.5f * h)
        points.pt(neck, top + h)
        points.pt(neck, top + h - inset)
        points.pt(left, top + h - inset)
        points.pt(left, top + inset)
    }

    /** Five-point star, width w: inner corners at even indexes, tips at odd, the top tip at 1. */
    fun addStarPoints(points: MutableList<PointF>, w: Float, left: Float, top: Float) {
        // The side tips lie 18 degrees above the horizontal, so this outer radius puts them
        // exactly w apart; w 100 gives an outer radius near 52.6 and an inner one near 20.1.
        val outer = w / (2f * sin(Math.toRadians(72.0)).toFloat())
        // 0.382 is close to the ratio at which each inner corner lies on the straight line joining
        // two non-adjacent tips, as in a regular five-pointed star.
        val inner = outer * 0.382f
        val cx = left + 0.5f * w
        // cy sits one outer radius below top, so the top tip touches top. The bottom tips end
        // about 1.81 outer radii down, near 95.1 for w 100.
        val cy = top + outer
        for (i in 0 until 10) {
            // Starting at -126 degrees puts vertex 0 on the inner corner left of the top tip, and
            // the 36-degree steps then run clockwise.
            val a = Math.toRadians(-126.0 + 36.0 * i)
            val r = if (i % 2 == 0) inner else outer
            points.pt(cx + r * cos(a).toFloat(), cy + r * sin(a).toFloat())
        }
    }

    /** Pentagon: 0 at the top centre, then clockwise. */
    fun getPentagonPoints(w: Float, h: Float, left: Float, top: Float, points: MutableList<PointF>) {
        points.pt(left + 0.5f * w, top)
        // The side corners sit at 0.38 of h and the bottom ones at 0.19 and 0.81 of w; w = h = 100
        // gives (50, 0), (100, 38), (81, 100), (19, 100), (0, 38). The list comes last here,
        // unlike in addRectPoints.
        points.pt(left + w, top + 0.38f * h)
        points.pt(left + 0.81f * w, top + h)
        points.pt(left + 0.19f * w, top + h)
        points.pt(left, top + 0.38f * h)
    }

    /** Octagon: 0 and 7 on the top edge, 1-2 right, 3-4 bottom, 5-6 left, clockwise from 0. */
    fun addOctagonPoints(w: Float, h: Float, left: Float, top: Float, points: MutableList<PointF>) {
        // Each corner is cut by 0.3 of the shorter side, so the two cuts on any side take at most
        // 0.6 of it and never overlap. w 200, h 100 gives c 30 and a top edge from 30 to 170.
        val c = 0.3f * min(w, h)
        points.pt(left + w - c, top)
        points.pt(left + w, top + c)
        points.pt(left + w, top + h - c)
        points.pt(left + w - c, top + h)
        points.pt(left + c, top + h)
        points.pt(left, top + h - c)
        points.pt(left, top + c)
        points.pt(left + c, top)
    }

    /** Hexagon: 0 at the top centre, 1-2 right, 3 at the bottom centre, 4-5 left. */
    fun addHexagonPoints(w: Float, h: Float, left: Float, top: Float, points: MutableList<PointF>) {
        points.pt(left + 0.5f * w, top)
        points.pt(left + w, top + 0.25f * h)
        points.pt(left + w, top + 0.75f * h)
        points.pt(left + 0.5f * w, top + h)
        points.pt(left, top + 0.75f * h)
        points.pt(left, top + 0.25f * h)
    }

    /**
     * Speech bubble: 0-1-2 the tail (1 its tip at the bottom, notch deep), then the box's corners
     * 3 bottom-left, 4 top-left, 5 top-right, 6 bottom-right.
     */
    fun addNotchPoints(points: MutableList<PointF>, w: Float, h: Float, notch: Float, left: Float, top: Float) {
        // The box ends notch above the bottom, and the tail fills that strip; w 100, h 80, notch
        // 20 give a box down to 60 and a tail from x 25 to 45 with its tip at (30, 80).
        val bottom = top + h - notch
        points.pt(left + 0.45f * w, bottom)
        points.pt(left + 0.3f * w, top + h)
        points.pt(left + 0.25f * w, bottom)
        points.pt(left, bottom)
        points.pt(left, top)
        points.pt(left + w, top)
        points.pt(left + w, bottom)
    }

    /** Flag with a sloped top: the slopes of FlagShape's hit test, the bottom eighth left free. */
    fun addSlopedPoints(w: Float, h: Float, left: Float, top: Float, points: MutableList<PointF>) {
        // The bottom edge sits at seven eighths of h; w 100, h 80 give (3.2, 25.04), (78.4, 0),
        // (100, 59), (100, 70), (0, 70).
        val bottom = top + h - h / 8f
        // The x offsets of the slopes are fractions of h, not of w, so the slopes keep their
        // angles as w grows.
        points.pt(left + 0.04f * h, top + 0.313f * h)
        points.pt(left + w - 0.27f * h, top)
        points.pt(left + w, top + 0.7375f * h)
        points.pt(left + w, bottom)
        points.pt(left, bottom)
    }

    /** Twelve badge glyphs picked by index. */
    object GlyphPaths {
        /**
         * These call the outer object's private primitives, which Kotlin allows from a nested
         * object, and add to the path as the outer glyphs do.
         */
        fun makeLoopPath(path: Path, size: Float) = ring(path, size, 0.45f, 0.25f)
        fun makeCrestPath(path: Path, size: Float) = star(path, size, 3)
        fun makeFrameGlyphPath(path: Path, size: Float) = rect(path, size, 0.4f, 0.4f)
        fun makeSwoopPath(path: Path, size: Float) = arc(path, size, 0f, 180f)
        fun makeSpiralPath(path: Path, size: Float) = star(path, size, 5, 0.45f)
        fun makeTorchPath(path: Path, size: Float) = star(path, size, 3, startDeg = 90f)
        fun makeClipPath(path: Path, size: Float) = rect(path, size, 0.15f, 0.45f)
        fun makeBladePath(path: Path, size: Float) = star(path, size, 4)
        fun makeSealPath(path: Path, size: Float) = star(path, size, 10, 0.85f)
        fun makeCurlPath(path: Path, size: Float) = oval(path, size, 0.45f, 0.25f)
        /**
         * A cross whose bars are 0.24 of the square thick, turned 45 degrees into an X.
         */
        fun makeWeavePath(path: Path, size: Float) = cross(path, size, 0.12f, 45f)
        fun makeKnotPath(path: Path, size: Float) = star(path, size, 6)
    }
}
