/*
 * Lets package curves use app.curves.CurveBuilder under the same name.
 */
package curves

typealias CurveBuilder = app.curves.CurveBuilder
