/*
 * Aliases app.math.MathUtils and adds two helpers that round a float to an Int through it.
 */
package util

typealias MathUtils = app.math.MathUtils

fun Float.toPixelSize(): Int = MathUtils.round(this)

fun roundPx(v: Float): Int = MathUtils.round(v)
