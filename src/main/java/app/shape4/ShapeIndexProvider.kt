/*
 * Converts a shape draw mode into the palette index the toolbar checks and shows.
 */
package app.shape4

interface ShapeIndexProvider {
    fun toIndex2(index: Int): Int
}
