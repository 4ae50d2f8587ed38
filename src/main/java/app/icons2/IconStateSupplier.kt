/*
 * Returns a new ListIcon, built with -1, on each invocation.
 */
package app.icons2

object IconStateSupplier : () -> ListIcon {
 override fun invoke(): ListIcon =
  ListIcon(-1)
}
