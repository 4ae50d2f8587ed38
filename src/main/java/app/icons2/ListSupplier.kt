/*
 * Zero-argument function giving a new empty ArrayList per call; INSTANCE is shared.
 */
package app.icons2

class ListSupplier : Function0<ArrayList<Any>> {
  override fun invoke(): ArrayList<Any> = ArrayList()

  companion object {
    val INSTANCE: ListSupplier = ListSupplier()
  }
}
