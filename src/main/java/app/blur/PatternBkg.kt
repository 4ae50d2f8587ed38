/*
 * Pattern background of type 1 that holds nothing to release.
 */
package app.blur

class PatternBkg: BkgStyle() {

  override val type: Int = 1

  override fun release() {}

}
