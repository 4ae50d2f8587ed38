/*
 * Returns a new empty android.graphics.Path on every create call.
 */
package app.shapes3

import android.graphics.Path

internal object PathFactory {
    fun create() = Path()
}
