/*
 * Draws twelve coloured 30-degree wedges that together fill a full wheel, then layers two
 * translucent white discs and a white ring over the centre. updatePath sizes the wedge box, the
 * three radii and the stroke width from extent. Until it runs, drawIcon draws with zero radii and
 * an empty arc box.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import app.paint.PaintUtils

// Block representing a colorful multi-angle color wheel arc.
class ColorArcLoader : BaseIconDrawable(Color.WHITE) {

// Colour wheel segment colours, one per 30 degree slice.
	val arcColors = longArrayOf(
		0xFFFF0000,
		0xFFFF6000,
		0xFFFF9000,
		0xFFFFC000,
		0xFFFFE000,
		0xFF80C040,
		0xFF008040,
		0xFF0080C0,
		0xFF0000FF,
		0xFF8000FF,
		0xFFC000C0,
		0xFFFF00FF
	)

	private val arcBounds by lazy { RectF() }
	var shadowRadius = 0.0f
	var haloRadius = 0.0f
	var coreRadius = 0.0f

	override fun drawIcon(canvas: Canvas) {

		canvas.save()

		// Each wedge spans 30 degrees, so the twelve cover -105 to 255. The first red wedge
		// therefore runs from -105 to -75, centred on -90, which is straight up.
		var startAngle = -105.0f

		arcColors.forEach {
			val fill = fillPaint!!
			PaintUtils.setColor(fill, it)
			val arc = arcBounds
			canvas.drawArc(arc, startAngle, 30.0f, true, fill)
			startAngle += 30.0f
		} // end forEach

		val fill = fillPaint!!
		fill.color = 0x77FFFFFF
		canvas.drawCircle(centerX, centerY, shadowRadius, fill)

		PaintUtils.setColor(fill, 0x99FFFFFF)

		canvas.drawCircle(centerX, centerY, haloRadius, fill)

		val stroke = strokePaint!!
		PaintUtils.setColor(stroke, 0xFFFFFFFF)
		canvas.drawCircle(centerX, centerY, coreRadius, stroke)

		canvas.restore()

	} // end fun

	override fun updatePath() {

		// With extent 100 the discs have radii 28 and 14. The ring radius of 40 matches the arc
		// box 10..90, so the ring traces the wheel's rim.
		shadowRadius = extent * 0.28f
		haloRadius = extent * 0.14f
		coreRadius = extent * 0.4f

		val arc = arcBounds
		arc.set(extent * 0.1f, extent * 0.1f, extent * 0.9f, extent * 0.9f)

		val stroke = strokePaint!!
		stroke.strokeWidth = extent * 0.02f
	} // end fun

} // end class
