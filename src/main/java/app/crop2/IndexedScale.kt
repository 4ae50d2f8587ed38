/*
 * Pairs an index with a mutable scale that starts at 0.
 */
package app.crop2

class IndexedScale (index: Int) {
	var scale: Float = 0f
	var index: Int = index
}
