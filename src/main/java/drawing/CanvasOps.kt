/*
 * Lets the drawing package refer to app.paint.PathCurves as CanvasOps.
 */
package drawing

typealias CanvasOps = app.paint.PathCurves
