/*
 * Makes app.math.MathUtils usable under the name a.MathUtils.
 */
package a

typealias MathUtils = app.math.MathUtils
