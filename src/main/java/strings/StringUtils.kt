/*
 * A null text counts as not containing the part.
 */
package strings

object StringUtils {
    @JvmStatic
    fun containsText(text: String?, part: String) = text?.contains(part) == true
}
