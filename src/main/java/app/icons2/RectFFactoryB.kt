/*
 * Returns a new, empty RectF object each time it is called.
 */
package app.icons2

import android.graphics.RectF

object RectFFactoryB {
    fun create() = RectF()
}
