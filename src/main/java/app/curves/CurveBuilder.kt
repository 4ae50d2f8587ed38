/*
 * Fourteen properties, all function references to app.paint's moveToStep, so every name runs the
 * same function and a change to moveToStep changes them all.
 */
package app.curves

import app.paint.moveToStep

/** The outlined contour starts: moveTo(a, s * k), returning s2 * k2. */
object CurveBuilder {
    val appendPoint = ::moveToStep; val appendPointAndScale = ::moveToStep; val begin = ::moveToStep
    val beginQuadPath = ::moveToStep; val buildCurve = ::moveToStep; val controlX = ::moveToStep
    val curveCoord = ::moveToStep; val lineStep = ::moveToStep; val moveAndScale = ::moveToStep; val moveStep = ::moveToStep
    val moveToAndScale = ::moveToStep; val moveToScaled = ::moveToStep; val startCurve = ::moveToStep; val controlPoint = ::moveToStep
}
