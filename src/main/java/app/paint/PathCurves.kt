/*
 * Collects path-building and drawing steps shared by the icon code. Two PathStep lambdas add a
 * quadratic segment with one scaled coordinate and return the next scaled value, and moveToStep
 * does the same for a move. Two draw helpers pair drawPath with either canvas restore or canvas
 * save. PathCurves gives these few functions many alias names and forwards the free-line layout
 * helpers to AdSignalHelper and LineSegments. Callers chain the steps by passing each returned
 * value into the next step's arguments.
 */
package app.paint

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.guide.ControlPoint
import app.guide.GridLine
import app.signals.AdSignalHelper
import shapes.LineSegments

/**
 * The R8-outlined path steps of the icon code. Each adds one segment to the path, with one of its
 * coordinates given as s * k, and returns s2 * k2, the coordinate the caller uses next.
 */
typealias PathStep = (s: Float, k: Float, path: Path, a: Float, b: Float, c: Float, s2: Float, k2: Float) -> Float

/** quadTo(a, b, c, s * k): the scaled value is the end point's y. */
val quadToEndY: PathStep = { s, k, path, a, b, c, s2, k2 -> path.quadTo(a, b, c, s * k); s2 * k2 }

/** quadTo(a, b, s * k, c): the scaled value is the end point's x. */
val quadToEndX: PathStep = { s, k, path, a, b, c, s2, k2 -> path.quadTo(a, b, s * k, c); s2 * k2 }

/** moveTo(a, s * k), returning s2 * k2. */
fun moveToStep(s: Float, k: Float, path: Path, a: Float, s2: Float, k2: Float): Float {
    // For example, s 2 and k 10 move to (a, 20), and s2 3 with k2 10 hands the caller 30.
    path.moveTo(a, s * k)
    return s2 * k2
}

/** Draws the path with paint, then restores the canvas state saved before. */
fun drawPathRestore(checked: Paint?, canvas: Canvas, path: Path, paint: Paint?) {
    // This must follow a matching canvas.save, because Canvas.restore throws when no saved state
    // is left to pop.
    canvas.drawPath(path, paint!!)
    canvas.restore()
}

/** Draws the path with paint, then saves the canvas state for the transforms that follow. */
fun drawPathSave(checked: Paint?, canvas: Canvas, path: Path, paint: Paint?) {
    canvas.drawPath(path, paint!!)
    // The save comes after the draw, so this path is drawn with the current transform and a later
    // drawPathRestore returns to this state.
    canvas.save()
}

object PathCurves {
    /**
     * Every name on these lines is the same lambda object quadToEndY, so calls through any of them
     * behave identically.
     */
    val a = quadToEndY; val addCurve = quadToEndY; val addSegment = quadToEndY; val appendAndScale = quadToEndY
    val appendCurve = quadToEndY; val appendQuadSegment = quadToEndY; val cubicControl = quadToEndY
    val cubicStep = quadToEndY; val cubicToScaled = quadToEndY; val curveAnchor = quadToEndY; val curveStep = quadToEndY
    val curveTo = quadToEndY; val curveValue = quadToEndY; val quadAndScale = quadToEndY; val quadStep = quadToEndY
    val quadThenScale = quadToEndY; val quadToAndScale = quadToEndY
    /**
     * curveControl alone is quadToEndX, so it scales the end point's x instead of its y.
     */
    val curveControl = quadToEndX

    /**
     * These are references to drawPathRestore, while the names on the later lines point to
     * drawPathSave, so the name chosen decides whether the step restores or saves.
     */
    val drawAndRestore = ::drawPathRestore; val drawCurve = ::drawPathRestore; val drawGlow = ::drawPathRestore
    val drawPaintedPathAlt = ::drawPathRestore; val drawPath = ::drawPathRestore; val drawPathAndRestore = ::drawPathRestore
    val drawPathWithPaint = ::drawPathRestore; val drawShadowedPath = ::drawPathRestore; val drawStrokePath = ::drawPathRestore
    val drawAndSave = ::drawPathSave; val drawFillPath = ::drawPathSave; val drawPaintedPathThenSave = ::drawPathSave
    val drawPathAndSave = ::drawPathSave; val drawPathWithShadow = ::drawPathSave

    // The free-line layout steps under the names the layout tables also call them by.
    @JvmStatic fun addCornerPoint(points: MutableList<in ControlPoint>, x: Float, y: Float) = AdSignalHelper.addCornerPoint(points, x, y)
    /**
     * The forwarders pass their arguments unchanged; inner must really be an ArrayList, because
     * AdSignalHelper casts it to one.
     */
    @JvmStatic fun addLineSegment(lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, inner: List<ControlPoint>) = AdSignalHelper.addLineSegment(lines, p1, p2, inner)
    @JvmStatic fun addCurveSegment(lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, inner: List<ControlPoint>) = AdSignalHelper.addCurveSegment(lines, p1, p2, inner)
    @JvmStatic fun addArcSegment(lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, inner: List<ControlPoint>) = AdSignalHelper.addArcSegment(lines, p1, p2, inner)
    /**
     * These three names all call LineSegments.addEdgeLines with the same nine arguments in the
     * same order.
     */
    @JvmStatic fun addTopAndBottomEdges(a: ControlPoint, l: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, b: ControlPoint, l2: MutableList<in GridLine>, p3: ControlPoint, p4: ControlPoint, c: ControlPoint) = LineSegments.addEdgeLines(a, l, p1, p2, b, l2, p3, p4, c)
    @JvmStatic fun addSegmentPair(a: ControlPoint, l: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, b: ControlPoint, l2: MutableList<in GridLine>, p3: ControlPoint, p4: ControlPoint, c: ControlPoint) = LineSegments.addEdgeLines(a, l, p1, p2, b, l2, p3, p4, c)
    @JvmStatic fun collectCurvePoints(a: ControlPoint, l: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, b: ControlPoint, l2: MutableList<in GridLine>, p3: ControlPoint, p4: ControlPoint, c: ControlPoint) = LineSegments.addEdgeLines(a, l, p1, p2, b, l2, p3, p4, c)
}
