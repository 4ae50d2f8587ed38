/*
 * Returns Kotlin's split list; text without the separator comes back as a one-element list.
 */
package strings

/** Splits text at every occurrence of the separator. */
class StringSplitter(private val separator: String) {
    fun split(text: String) = text.split(separator)
}
