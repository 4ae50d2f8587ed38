/*
 * Converts a footer action index into the index used by the slider panel.
 */
package app.shape4

interface IndexMapper {
    fun mapIndex(index: Int): Int
}
