/*
 * Blurs a bitmap with a stack blur: it optionally scales the source down, copies it to a mutable
 * bitmap, then runs a horizontal pass from the pixel array into a second buffer and a vertical
 * pass back. Each pass keeps running weighted sums, so the work per pixel does not grow with the
 * radius. It returns the blurred copy, or null when radius is below 1, and does not modify the
 * source bitmap.
 */
package app.dialog

import android.graphics.Bitmap
import kotlin.math.roundToInt

object ImageBlur{

	/**
	 * A scaleRatio below 1 shrinks the image first, which makes the blur cheaper and wider
	 * relative to the picture; values of 1 or more use the source at its own size. Example: a
	 * 400×200 source with ratio 0.25 is blurred at 100×50, and the result stays that size.
	 */
	fun blurBitmap(scaleRatio: Float, radius: Int, src: Bitmap): Bitmap? {

		val src2: Bitmap
		if (scaleRatio >= 1) {
			src2 = src
        } else {
			src2 = Bitmap.createScaledBitmap(src,
				(src.width * scaleRatio).roundToInt(),
				(src.height * scaleRatio).roundToInt(),
				false)
        }

		if (radius < 1) {
			return null
        }

		// Mutable copy of the (scaled) source Bitmap.
		val bitmap = src2.copy(src2.config, true)

		val w = bitmap.width
		val h = bitmap.height
		val wm = w - 1
		val hm = h - 1
		val wh = w * h
		// Example: radius 2 gives a window of 5 pixels with weights 1, 2, 3, 2, 1, and divsum 9,
		// which is (radius + 1) squared.
		val div = radius + radius + 1

		var `as`: IntArray
		val color = IntArray(wh)
		bitmap.getPixels(color, 0, w, 0, 0, w, h)
		val bitmapBlur = IntArray(wh)
		`as` = bitmapBlur
		// Holds clamped neighbour indices computed on the first row or column and reused for the
		// rest; it is sized for the longer side because both passes use it.
		val yp = IntArray(Math.max(w, h))
		var stackpointer: Int
		var stackstart: Int
		var stack: Array<IntArray>
		var sir: IntArray
		var rbs: Int
		val r1 = radius + 1
		var divsum = r1 * r1

		var p: Int

		// rsum holds the weighted window total, routsum the plain sum of the left half including
		// the centre, whose weights fall as the window moves, and rinsum the right half, whose
		// weights rise.
		var rsum: Int
		var gsum: Int
		var bsum: Int
		var routsum: Int
		var goutsum: Int
		var boutsum: Int
		var rinsum: Int
		var ginsum: Int
		var binsum: Int

		var yw = 0
		var yi = 0
		var x: Int
		var y: Int
		var i: Int
		var yOffset: Int

		// Circular buffer holding one RGB triple for each of the div pixels in the current window.
		stack = Array(div) { IntArray(3) }

		// Stack blur, horizontal pass: color -> `as`
		y = 0
		while (y < h) {
			rbs = 0
			rsum = rbs
			gsum = rsum
			bsum = gsum
			rinsum = bsum
			ginsum = rinsum
			binsum = ginsum
			routsum = binsum
			goutsum = routsum
			boutsum = goutsum

			x = -radius
			while (x <= radius) {
				// Edges are clamped. For example, a radius-2 window at column 0 repeats the first
				// pixel for x = -2, -1 and 0, giving it weight 1 + 2 + 3 = 6.
				p = color[yw + Math.min(wm, Math.max(x, 0))]
				sir = stack[x + radius]

				sir[0] = (p and 0xff0000) shr 16
				sir[1] = (p and 0x00ff00) shr 8
				sir[2] = p and 0x0000ff

				rbs = r1 - Math.abs(x)
				rsum += sir[0] * rbs
				gsum += sir[1] * rbs
				bsum += sir[2] * rbs
				if (x > 0) {
					rinsum += sir[0]
					ginsum += sir[1]
					binsum += sir[2]
                } else {
					routsum += sir[0]
					goutsum += sir[1]
					boutsum += sir[2]
                }
				x++
            }
			stackpointer = radius
			x = 0
			while (x < w) {

				// This pass forces the output opaque; the vertical pass takes alpha back from the
				// original pixels.
				`as`[yi] = -0x1000000 or
                        (rsum / divsum shl 16) or (gsum / divsum shl 8) or (bsum / divsum)
				rsum -= routsum
				gsum -= goutsum
				bsum -= boutsum

				// The slot radius places behind the centre leaves the window; adding div keeps the
				// index non-negative before the modulo.
				stackstart = stackpointer - radius + div
				sir = stack[stackstart % div]

				routsum -= sir[0]
				goutsum -= sir[1]
				boutsum -= sir[2]

				if (y == 0) {
					// The index of the entering pixel is clamped to the last column and is the
					// same for every row, so it is computed on row 0 only.
					yp[x] = Math.min(x + radius + 1, wm)
                }
				p = color[yw + yp[x]]

				sir[0] = (p and 0xff0000) shr 16
				sir[1] = (p and 0x00ff00) shr 8
				sir[2] = p and 0x0000ff

				rinsum += sir[0]
				ginsum += sir[1]
				binsum += sir[2]

				rsum += rinsum
				gsum += ginsum
				bsum += binsum

				// The centre moves one slot; its value shifts from the right half's sum to the
				// left half's.
				stackpointer = (stackpointer + 1) % div
				sir = stack[stackpointer]

				routsum += sir[0]
				goutsum += sir[1]
				boutsum += sir[2]

				rinsum -= sir[0]
				ginsum -= sir[1]
				binsum -= sir[2]
				yi++
				x++
            }
			yw += w
			y++
        }

		// Vertical pass: `as` -> color, keeping the original alpha
		x = 0
		while (x < w) {
			rbs = 0
			rsum = rbs
			gsum = rsum
			bsum = gsum
			rinsum = bsum
			ginsum = rinsum
			binsum = ginsum
			routsum = binsum
			goutsum = routsum
			boutsum = goutsum

			// The window starts radius rows above the top, and Math.max(0, yOffset) clamps those
			// rows to row 0.
			yOffset = -radius * w
			i = -radius
			while (i <= radius) {
				yi = Math.max(0, yOffset) + x

				sir = stack[i + radius]
				sir[0] = (`as`[yi] and 0x00ff0000) shr 16
				sir[1] = (`as`[yi] and 0x0000ff00) shr 8
				sir[2] = `as`[yi] and 0x000000ff

				rbs = r1 - Math.abs(i)
				rsum += sir[0] * rbs
				gsum += sir[1] * rbs
				bsum += sir[2] * rbs
				if (i > 0) {
					rinsum += sir[0]
					ginsum += sir[1]
					binsum += sir[2]
                } else {
					routsum += sir[0]
					goutsum += sir[1]
					boutsum += sir[2]
                }
				if (i < hm) {
					yOffset += w
                }
				i++
            }
			yi = x
			stackpointer = radius
			y = 0
			while (y < h) {
				// Keeps the original alpha, which color still holds at this index because each
				// column overwrites only its own pixels.
				color[yi] = (color[yi] and -0x1000000) or
						(rsum / divsum shl 16) or (gsum / divsum shl 8) or (bsum / divsum)

				rsum -= routsum
				gsum -= goutsum
				bsum -= boutsum

				stackstart = stackpointer - radius + div
				sir = stack[stackstart % div]

				routsum -= sir[0]
				goutsum -= sir[1]
				boutsum -= sir[2]

				if (x == 0) {
					// Stores the offset of the entering row, clamped to the last row, and reuses
					// it for the other columns.
					yp[y] = Math.min((r1 + y), hm) * w
                }
				p = `as`[x + yp[y]]

				sir[0] = (p and 0x00ff0000) shr 16
				sir[1] = (p and 0x0000ff00) shr 8
				sir[2] = p and 0x000000ff

				rinsum += sir[0]
				ginsum += sir[1]
				binsum += sir[2]

				rsum += rinsum
				gsum += ginsum
				bsum += binsum

				stackpointer = (stackpointer + 1) % div
				sir = stack[stackpointer]

				routsum += sir[0]
				goutsum += sir[1]
				boutsum += sir[2]

				rinsum -= sir[0]
				ginsum -= sir[1]
				binsum -= sir[2]

				yi += w
				y++
            }
			x++
        }

		// Writes the result into the mutable copy, which is the bitmap returned.
		bitmap.setPixels(color, 0, w, 0, 0, w, h)

		return bitmap
    }
}
