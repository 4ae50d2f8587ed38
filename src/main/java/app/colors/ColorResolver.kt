/*
 * Reads colours with a null theme; the three function-reference properties call the same two
 * readers with the same id and Resources arguments.
 */
package app.colors

import android.content.res.ColorStateList
import android.content.res.Resources

/** Colour resources read without a theme. */
object ColorResolver {
    fun getColor(id: Int, res: Resources): Int = res.getColor(id, null)

    fun getColorStateList(id: Int, res: Resources): ColorStateList = res.getColorStateList(id, null)

    val resolve = ::getColor
    val resolveColor = ::getColor
    val resolveColorStateList = ::getColorStateList
}
