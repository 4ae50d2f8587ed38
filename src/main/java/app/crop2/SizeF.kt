/*
 * A mutable float width and height, zero by default or copied from given values or another SizeF.
 */
package app.crop2

class SizeF {
	var width: Float
	var height: Float


	constructor() {
		width = 0f
		height = 0f
	}

	constructor(srcWidth: Float, srcHeight: Float) {
		width = srcWidth
		height = srcHeight
	}

	constructor(src: SizeF) {
		width = src.width
		height = src.height
	}
}
