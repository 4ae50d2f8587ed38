/*
 * Base for backgrounds: a type id plus a release hook.
 */
package app.blur

abstract class BkgStyle {

  abstract val type: Int

  abstract fun release()
}
