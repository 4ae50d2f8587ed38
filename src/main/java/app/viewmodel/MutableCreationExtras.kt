package app.viewmodel

/**
 * The default [CreationExtras] implementation.
 *
 * @constructor Creates a [MutableCreationExtras] with an [initialExtras] data set.
 */
public class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
  /**
   * Creates a [MutableCreationExtras] with an empty data set.
   */
  public constructor() : this(Empty)

  /**
   * Copies initialExtras' entries into this instance once, at construction.
   */
  init {
    extras.putAll(initialExtras.extras)
  }
}
