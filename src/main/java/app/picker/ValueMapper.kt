/*
 * Single-method function interface mapping one integer value to another.
 */
package app.picker

fun interface ValueMapper {
    fun mapValue(value: Int): Int
}
