/*
 * Maps an item kind to the palette index used when opening colors.
 */
package deco.editor

interface ValueMapper {
    fun toValue(i: Int): Int
}
