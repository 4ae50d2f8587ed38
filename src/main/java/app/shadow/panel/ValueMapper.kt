package app.shadow.panel

/**
 * Maps a primary ID value into an appropriate value for the current context.
 */
interface ValueMapper {
	/**
	 * Called with the footer button position; the result selects the item in the shared stroke
	 * panel.
	 */
	fun mapValue(value: Int): Int
}
