/*
 * Lets app.outline code refer to app.curves.CurveBuilder as PathMoves; both names denote one type.
 */
package app.outline

typealias PathMoves = app.curves.CurveBuilder
