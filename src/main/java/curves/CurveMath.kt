/*
 * Lets package curves use app.curves.CurveMath under the same name.
 */
package curves

typealias CurveMath = app.curves.CurveMath
