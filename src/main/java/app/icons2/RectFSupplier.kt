/*
 * Zero-argument function giving a new ArcBadgeDrawable per call; INSTANCE is shared.
 */
package app.icons2

class RectFSupplier : Function0<ArcBadgeDrawable> {
  override fun invoke(): ArcBadgeDrawable = ArcBadgeDrawable()

  companion object {
    val INSTANCE: RectFSupplier = RectFSupplier()
  }
}
