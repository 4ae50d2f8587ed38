package app.icons2

import android.graphics.Path

object PathSupplier : () -> Path {
 /**
  * A new Path comes back on every call, never a reused one.
  */
 override fun invoke(): Path =
  Path()
}
