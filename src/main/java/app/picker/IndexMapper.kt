/*
 * Single-method function interface mapping one integer index to another.
 */
package app.picker

fun interface IndexMapper {
    fun mapIndex(index: Int): Int
}
