/*
 * Zero-argument function giving a new PointF at (0, 0) per call; INSTANCE is shared.
 */
package app.icons2

import android.graphics.PointF

class PointSupplier2 : Function0<PointF> {
  override fun invoke(): PointF = PointF()

  companion object {
    val INSTANCE: PointSupplier2 = PointSupplier2()
  }
}
