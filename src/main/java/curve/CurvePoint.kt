/*
 * Gives package curve the name CurvePoint for app.guide.ControlPoint.
 */
package curve

typealias CurvePoint = app.guide.ControlPoint
