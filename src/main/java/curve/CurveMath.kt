/*
 * Lets code in package curve name app.curves.CurveMath by its short name.
 */
package curve

typealias CurveMath = app.curves.CurveMath
