/*
 * Returns a new, empty RectF on each call, for lazy fields.
 */
package app.icons2

import android.graphics.RectF

val RectFCreator = { RectF() }
