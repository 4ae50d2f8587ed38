/*
 * Serves as a creation function that ignores its extras and returns b0_2().
 */
package androidx.lifecycle

import app.viewmodel.CreationExtras

object z : (CreationExtras) -> ViewModel {
  override fun invoke(extras: CreationExtras) : ViewModel {
    return b0_2()
  }
}
