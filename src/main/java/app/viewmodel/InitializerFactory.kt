package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A [ViewModelProvider.Factory] that creates ViewModels with the initializers defined for their
 * classes.
 *
 * @param initializers Initializers for known ViewModel classes
 * @constructor Creates a new [InitializerFactory] with initializers defined by the passed
 * [InitializerSpec]s.
 */
public class InitializerFactory(
  vararg val initializers: InitializerSpec<*>
) : ViewModelProvider.Factory {
  /**
   * Matches on exact class equality, so subclasses don't match. Every matching spec runs, and the
   * last result wins. No match throws IllegalArgumentException.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
    return initializers
      .filter { it.clazz == modelClass }
      .fold(null as ViewModel?) { _, spec -> spec.initializer(extras) } as? T
      ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
  }
}
