/*
 * Returns a newly constructed, empty android.graphics.Path on each invocation.
 */
package app.icons2

import android.graphics.Path

object NewPathSupplier : () -> Path {
 override fun invoke(): Path =
  Path()
}
