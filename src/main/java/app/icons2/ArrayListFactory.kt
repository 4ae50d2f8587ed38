/*
 * Returns a new, empty, mutable list of nullable Uri on each call.
 */
package app.icons2

import android.net.Uri

object ArrayListFactory {
    fun create() = arrayListOf<Uri?>()
}
