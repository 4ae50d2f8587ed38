package app.curves

import app.paint.quadToEndX

/** The outlined quad steps whose scaled value s * k is the end point's x: quadTo(a, b, s * k, c). */
object CurveMath {
    val a = quadToEndX; val addCurve = quadToEndX; val addSegment = quadToEndX; val appendAndScale = quadToEndX
    val appendCurve = quadToEndX; val appendQuad = quadToEndX; val appendStep = quadToEndX; val cubicControl = quadToEndX
    val cubicPoint = quadToEndX; val cubicStep = quadToEndX; val cubicToScaled = quadToEndX; val curveStep = quadToEndX
    val curveValue = quadToEndX; val quadAndScale = quadToEndX; val quadStep = quadToEndX; val quadThenScale = quadToEndX
    val quadToAndScale = quadToEndX
}
