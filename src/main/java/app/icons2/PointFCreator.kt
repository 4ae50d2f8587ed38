/*
 * Returns a new PointF at the origin on each call, for lazy fields.
 */
package app.icons2

import android.graphics.PointF

val PointFCreator = { PointF() }
