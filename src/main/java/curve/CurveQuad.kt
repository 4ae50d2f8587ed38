/*
 * Names app.guide.FreeLineShape CurveQuad inside package curve.
 */
package curve

typealias CurveQuad = app.guide.FreeLineShape
