/*
 * Makes app.guide.ControlPoint usable as FreeLinePoint; the two names denote one type.
 */
package app.freeline

typealias FreeLinePoint = app.guide.ControlPoint
