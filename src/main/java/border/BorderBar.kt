/*
 * Declares the border bar's listener type as an empty marker interface.
 */
package border

object BorderBar {
	/** The collage fragment as the border bar's listener; the bar asks nothing of it yet. */
	interface Listener
}
