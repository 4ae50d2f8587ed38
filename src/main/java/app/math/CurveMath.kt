/*
 * Makes app.curves.CurveMath reachable under the app.math package too.
 */
package app.math

typealias CurveMath = app.curves.CurveMath
