/*
 * Zero-argument function giving a new empty RectF per call; INSTANCE is shared.
 */
package app.icons2

import android.graphics.RectF

class RectFSupplierAlt : Function0<RectF> {
  override fun invoke(): RectF = RectF()

  companion object {
    val INSTANCE: RectFSupplierAlt = RectFSupplierAlt()
  }
}
