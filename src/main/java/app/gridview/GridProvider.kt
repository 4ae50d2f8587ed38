/*
 * Declares three teardown hooks with empty default bodies, so calling one that an implementer does
 * not override does nothing.
 */
package app.gridview

/** What a grid layout lets go of when it is done; each drawer overrides the step it needs. */
interface GridProvider {
	fun reset() {}
	fun release() {}
	fun recycleBitmap() {}
}
