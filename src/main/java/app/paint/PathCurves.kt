package app.paint

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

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
    path.moveTo(a, s * k)
    return s2 * k2
}

/** Draws the path with paint, then restores the canvas state saved before. */
fun drawPathRestore(checked: Paint?, canvas: Canvas, path: Path, paint: Paint?) {
    canvas.drawPath(path, paint!!)
    canvas.restore()
}

/** Draws the path with paint, then saves the canvas state for the transforms that follow. */
fun drawPathSave(checked: Paint?, canvas: Canvas, path: Path, paint: Paint?) {
    canvas.drawPath(path, paint!!)
    canvas.save()
}

object PathCurves {
    val a = quadToEndY; val addCurve = quadToEndY; val addSegment = quadToEndY; val appendAndScale = quadToEndY
    val appendCurve = quadToEndY; val appendQuadSegment = quadToEndY; val cubicControl = quadToEndY
    val cubicStep = quadToEndY; val cubicToScaled = quadToEndY; val curveAnchor = quadToEndY; val curveStep = quadToEndY
    val curveTo = quadToEndY; val curveValue = quadToEndY; val quadAndScale = quadToEndY; val quadStep = quadToEndY
    val quadThenScale = quadToEndY; val quadToAndScale = quadToEndY
    val curveControl = quadToEndX

    val drawAndRestore = ::drawPathRestore; val drawCurve = ::drawPathRestore; val drawGlow = ::drawPathRestore
    val drawPaintedPathAlt = ::drawPathRestore; val drawPath = ::drawPathRestore; val drawPathAndRestore = ::drawPathRestore
    val drawPathWithPaint = ::drawPathRestore; val drawShadowedPath = ::drawPathRestore; val drawStrokePath = ::drawPathRestore
    val drawAndSave = ::drawPathSave; val drawFillPath = ::drawPathSave; val drawPaintedPathThenSave = ::drawPathSave
    val drawPathAndSave = ::drawPathSave; val drawPathWithShadow = ::drawPathSave
}
