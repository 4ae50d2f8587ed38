/*
 * Lets the points package call app.curves.CurveBuilder PathPoints.
 */
package points

typealias PathPoints = app.curves.CurveBuilder
