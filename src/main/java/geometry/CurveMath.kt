/*
 * Makes app.curves.CurveMath reachable in the geometry package under the same name.
 */
package geometry

typealias CurveMath = app.curves.CurveMath
