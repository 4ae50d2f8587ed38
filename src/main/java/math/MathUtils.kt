/*
 * Lets the math package call app.math.MathUtils by the same name.
 */
package math

typealias MathUtils = app.math.MathUtils
