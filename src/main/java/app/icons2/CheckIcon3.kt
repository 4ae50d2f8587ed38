/*
 * Draws one filled check mark; updatePath rebuilds its six-point outline from size, and drawIcon
 * paints it with the fill paint.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class CheckIcon3 : BaseIconDrawable {
	
	constructor(paintType: Int) : super(paintType)
	
	val checkPath : Path by lazy { Path() }
	override fun getPaintTypes() : IntArray {
		return intArrayOf(1)
	}
	
	override fun drawIcon(canvas: Canvas) {
		canvas.drawPath(checkPath, fillPaint!!)
		
	}

	override fun updatePath() {
		// Reset first so each rebuild replaces the outline instead of appending to it.
		checkPath.reset()
		checkPath.moveTo(size * 0.225f, size * 0.5f)
		checkPath.lineTo(size * 0.425f, size * 0.7f)
		checkPath.lineTo(size * 0.775f, size * 0.35f)
		checkPath.lineTo(size * 0.725f, size * 0.3f)
		checkPath.lineTo(size * 0.425f, size * 0.6f)
		checkPath.lineTo(size * 0.275f, size * 0.45f)
		checkPath.close()
	}
}
