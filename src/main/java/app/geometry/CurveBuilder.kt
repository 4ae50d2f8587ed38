/*
 * Lets app.geometry code use app.curves.CurveBuilder under the same short name.
 */
package app.geometry

typealias CurveBuilder = app.curves.CurveBuilder
