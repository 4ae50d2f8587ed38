/*
 * Stays null until the collage screen sets it; nothing here fills it.
 */
package share

/** The share screen's preferred app packages, built once by the collage screen and kept here. */
object SharePackages {
    @JvmField
    var sPackageNames: Array<String>? = null
}
