/*
 * Lets app.curves code refer to CurveMath as PathQuads; both names denote one type.
 */
package app.curves

typealias PathQuads = CurveMath
