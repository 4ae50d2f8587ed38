/*
 * Zero-argument function giving a new empty Path per call; INSTANCE is shared.
 */
package app.icons2

import android.graphics.Path

class PathSupplier2 : Function0<Path> {
  override fun invoke(): Path = Path()

  companion object {
    val INSTANCE: PathSupplier2 = PathSupplier2()
  }
}
