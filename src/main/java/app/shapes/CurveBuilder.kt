/*
 * Gives app.shapes code the name CurveBuilder for app.curves.CurveBuilder.
 */
package app.shapes

typealias CurveBuilder = app.curves.CurveBuilder
