/*
 * A mutable integer width and height, zero by default or copied from given values or another
 * IntSize.
 */
package app.crop2

class IntSize {
	var width: Int = 0
	var height: Int = 0
	
	constructor() {
		width = 0
		height = 0
	}
	
	constructor(srcWidth: Int, srcHeight: Int) {
		width = srcWidth
		height = srcHeight
	}
	
	constructor(src: IntSize) {
		width = src.width
		height = src.height
	}
	
	fun copyFrom(src: IntSize) {
		width = src.width
		height = src.height
	}
	
	/**
	 * For example, 3x5 gives 3, and 4x4 gives 4.
	 */
	fun minSide() =
			if (width > height) height else width
}
