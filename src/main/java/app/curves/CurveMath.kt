/*
 * Gathers aliases in one object. Seventeen properties all read app.paint's quadToEndX, and three
 * functions pass their eleven arguments straight to BorderLines.addBottomAndLeft in the order
 * received. Nothing is computed here, so results and side effects come from those two targets.
 */
package app.curves

import app.guide.ControlPoint
import app.guide.GridLine
import app.paint.quadToEndX
import borders.BorderLines

/** The outlined quad steps whose scaled value s * k is the end point's x: quadTo(a, b, s * k, c). */
object CurveMath {
    /**
     * Here quadToEndX is used as a value rather than as a :: reference, so each property holds
     * what quadToEndX gives when the object is initialised.
     */
    val a = quadToEndX; val addCurve = quadToEndX; val addSegment = quadToEndX; val appendAndScale = quadToEndX
    val appendCurve = quadToEndX; val appendQuad = quadToEndX; val appendStep = quadToEndX; val cubicControl = quadToEndX
    val cubicPoint = quadToEndX; val cubicStep = quadToEndX; val cubicToScaled = quadToEndX; val curveStep = quadToEndX
    val curveValue = quadToEndX; val quadAndScale = quadToEndX; val quadStep = quadToEndX; val quadThenScale = quadToEndX
    val quadToAndScale = quadToEndX

    // The border-line step of the layout tables (BorderLines.addBottomAndLeft) under the names they call it by.
    @JvmStatic fun addSideEdges(l: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, inner: ArrayList<ControlPoint>, a: ControlPoint, b: ControlPoint,
                                l2: MutableList<in GridLine>, p3: ControlPoint, p4: ControlPoint, c: ControlPoint, d: ControlPoint) = BorderLines.addBottomAndLeft(l, p1, p2, inner, a, b, l2, p3, p4, c, d)
    @JvmStatic fun addSideSegments(l: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, inner: ArrayList<ControlPoint>, a: ControlPoint, b: ControlPoint,
                                   l2: MutableList<in GridLine>, p3: ControlPoint, p4: ControlPoint, c: ControlPoint, d: ControlPoint) = BorderLines.addBottomAndLeft(l, p1, p2, inner, a, b, l2, p3, p4, c, d)
    @JvmStatic fun addSegments(l: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, inner: ArrayList<ControlPoint>, a: ControlPoint, b: ControlPoint,
                               l2: MutableList<in GridLine>, p3: ControlPoint, p4: ControlPoint, c: ControlPoint, d: ControlPoint) = BorderLines.addBottomAndLeft(l, p1, p2, inner, a, b, l2, p3, p4, c, d)
}
