package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.z

/**
 * A class describing a ViewModel initializer - a function that creates an instance of ViewModel
 * when given a [CreationExtras] object with arguments.
 *
 * @param T A type of ViewModel
 * @param clazz ViewModel subclass for which the initializer is defined
 */
public class InitializerSpec<T : ViewModel>(
  public val clazz: Class<T>
) {

  /**
   * clazz is never consulted here, so every spec shares z, whatever T is.
   */
  @Suppress("UNCHECKED_CAST")
  public val initializer: (CreationExtras) -> T = z as (CreationExtras) -> T

}
