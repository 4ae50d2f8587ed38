/*
 * Maps a toolbar button position to the slider helper's option index.
 */
package deco.editor

interface OptionIndexResolver {

    fun toIndex(i: Int): Int
}
