/*
 * Makes app.math.MathUtils reachable under the app.util package name.
 */
package app.util

typealias MathUtils = app.math.MathUtils
