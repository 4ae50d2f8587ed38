/*
 * Wires an HSV picker screen together. The constructor fills the title bar, inflates one of two
 * swatch bars into colorBarContainer, and seeds the saturation/brightness map and the hue bar from
 * the starting color. It then registers itself as the listener of both widgets. Each drag comes
 * back here, is combined with the other widget's current value into currentColor, and is shown on
 * the swatch and, in the single-swatch layout, in the hex text. Hue changes are also pushed into
 * the map so its gradient follows the hue.
 */
package com.fenleza.color.widget

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.fenleza.square.R
import app.binding.HsvPickerBinding
import app.icons2.ArrowIcon3
import app.icons2.BaseIconDrawable
import app.icons2.SquareOutlineIcon
import app.crop2.ActionButtonsBinder
import util.MathUtils

/**
 * currentColor is the only color kept here. Hue lives in hueSeekBar and saturation/brightness in
 * svColorMap, so each callback reads the other widget to rebuild the full color.
 */
internal class ColorBarController(
		val binding: HsvPickerBinding,
		currentColor: Int,
		color2Color: Boolean
): HueSeekBarV0Kt.OnHueChangeListener, SvColorMapKt.OnSvSelectListener {
	val titleBarHelper = ActionButtonsBinder(binding.titleBar)
	/**
	 * Stays null in the color2Color layout, which has no hex text, so both callbacks check it
	 * before writing.
	 */
	private var hexValueView: TextView? = null
	/**
	 * Both init branches assign this or throw, so it is set once construction finishes.
	 */
	private var newColorView: View
	var currentColor = 0xffffffff.toInt()

	init {
		(binding.titleBar.f as TextView).text = "H.S.V"

		val container = binding.colorBarContainer
		// color2Color shows the starting color and the edited color side by side with an arrow
		// between them; otherwise a single swatch is shown with its hex code.
		if (color2Color) {
			val swatchBar = LayoutInflater.from(container.context).inflate(R.layout.color2color_bar, container, false)
			// Each required child is looked up by ID, and a missing one aborts construction with a
			// NullPointerException naming the resource.
			val arrow = ViewBindings.findChildViewById<ImageView>(swatchBar, R.id.arrow_color2color)
					?: throw NullPointerException("Missing required view with ID: " + swatchBar.resources.getResourceName(R.id.arrow_color2color))
			val inputColorView = ViewBindings.findChildViewById<View>(swatchBar, R.id.input_color)
					?: throw NullPointerException("Missing required view with ID: " + swatchBar.resources.getResourceName(R.id.input_color))
			newColorView = ViewBindings.findChildViewById<View>(swatchBar, R.id.new_color)
					?: throw NullPointerException("Missing required view with ID: " + swatchBar.resources.getResourceName(R.id.new_color))

			container.addView(swatchBar as LinearLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

			val dI: BaseIconDrawable = ArrowIcon3(0xff000000.toInt())
			dI.scale = 0.8f
			arrow.setImageDrawable(dI)

			this.currentColor = currentColor

			inputColorView.setBackgroundColor(currentColor)
			newColorView.setBackgroundColor(this.currentColor)

		} else {
			val swatchBar = LayoutInflater.from(container.context).inflate(R.layout.color_display_bar, container, false)
			val hexValueView = ViewBindings.findChildViewById<TextView>(swatchBar, R.id.hex_value)
					?: throw NullPointerException("Missing required view with ID: " + swatchBar.resources.getResourceName(R.id.hex_value))
			newColorView = ViewBindings.findChildViewById<View>(swatchBar, R.id.new_color)
					?: throw NullPointerException("Missing required view with ID: " + swatchBar.resources.getResourceName(R.id.new_color))

			container.addView(swatchBar as LinearLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

			this.currentColor = currentColor

			newColorView.setBackgroundColor(currentColor)

			this.hexValueView = hexValueView
			hexValueView.background = SquareOutlineIcon()
			// Alpha is masked off before formatting, so 0xFF3366CC shows as 3366cc: six lowercase
			// digits.
			hexValueView.text = String.format("%06x", this.currentColor and 0x00FFFFFF)
		}

		val colors = FloatArray(3) { 0f }//[hue(H), saturation(S), brightness(V)][0 ~ 360, 0.0 ~ 1.0, 0 ~ 1.0]
		// colorToHSV fills hue in [0, 360) and saturation and value in [0, 1]. The hue then goes
		// through MathUtils.round, the same treatment the hue bar gives touch input.
		Color.colorToHSV(currentColor, colors)
		colors[0] = MathUtils.round(colors[0]).toFloat()

		val svColorMap = binding.svColorMap
		// Neither setColor nor setHue calls a listener, so the three labels below are filled by
		// hand.
		svColorMap.setColor(colors)

		val hueSeekBar = binding.hueSeekBar
		hueSeekBar.setHue(colors[0])

		svColorMap.setOnSvSelectListener(this)
		hueSeekBar.setOnHueChangeListener(this)

		binding.hueLabel.text = "H (" + hueSeekBar.hue.toInt() + ")"
		val sv = svColorMap.getSV()
		binding.saturationLabel.text = "S (" + sv[0] + ")"
		binding.brightnessLabel.text = "V\n(" + sv[1] + ")"
	}

	@SuppressLint("SetTextI18n")
	override fun onHueChanged(hue: Float) {
		// Regenerates the map's gradient for the new hue while keeping its saturation and
		// brightness, which getSV then returns for the recombined color.
		binding.svColorMap.setHue(hue)

		binding.hueLabel.text = "H (" + hue.toInt() + ")"
		binding.hueLabel.invalidate()

		val sv = binding.svColorMap.getSV()
		currentColor = Color.HSVToColor(floatArrayOf(hue, sv[0], sv[1]))
		newColorView.setBackgroundColor(currentColor)
		newColorView.invalidate()

		if (hexValueView != null) {
			hexValueView!!.text = String.format("%06x", currentColor and 0x00FFFFFF)
			hexValueView!!.invalidate()
		}
	}

	@SuppressLint("SetTextI18n")
	override fun onSvChanged(saturation: Float, brightness: Float) {
		binding.saturationLabel.text = "S (" + saturation + ")"
		binding.brightnessLabel.text = "V\n(" + brightness + ")"

		binding.saturationLabel.invalidate()
		binding.brightnessLabel.invalidate()

		// Takes the hue from the bar's current value, mirroring how onHueChanged reads svColorMap
		// for the other two components.
		currentColor = Color.HSVToColor(floatArrayOf(binding.hueSeekBar.hue, saturation, brightness))
		newColorView.setBackgroundColor(currentColor)
		newColorView.invalidate()

		if (hexValueView != null) {
			hexValueView!!.text = String.format("%06x", currentColor and 0x00FFFFFF)
			hexValueView!!.invalidate()
		}
	}
}
