/*
 * Makes app.paint.PathCurves usable as DrawUtils from app.draw; both names denote one type.
 */
package app.draw

typealias DrawUtils = app.paint.PathCurves
