/*
 * Joins element strings with ", ", with no separator before the first element.
 */
package app.coroutines

import app.coroutines.Context2.Element

internal object ToStringAccumulator: Function2<String, Element, String> {
    override fun invoke(acc: String, element: Element): String =
        if (acc.isEmpty ()) element.toString() else "$acc, $element"
}
