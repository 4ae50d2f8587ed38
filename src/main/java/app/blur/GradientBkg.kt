/*
 * Gradient background of type 2 that holds nothing to release.
 */
package app.blur

class GradientBkg : BkgStyle() {

  override val type: Int = 2

  override fun release() {}

}
