package app.icons2

import android.graphics.Path

object PathFactory : () -> Path {
 /**
  * Builds a new Path on each call; nothing is cached.
  */
 override fun invoke(): Path =
  Path()
}
