/*
 * Lets app.geometry code use app.curves.CurveMath under the same short name.
 */
package app.geometry

typealias CurveMath = app.curves.CurveMath
