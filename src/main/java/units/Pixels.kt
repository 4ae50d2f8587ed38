/*
 * Lets code in the units package refer to app.math.MathUtils by the name Pixels.
 */
package units

typealias Pixels = app.math.MathUtils
