/*
 * Hosts two colour-entry panels, an HSV picker and a hex keypad, and shows one of them at a time
 * as the first child of the fragment's root LinearLayout. onCreateView reads a starting colour and
 * a flag from the arguments that the init block seeds. It inflates both panels, builds a
 * HexInputPanel and a ColorBarController from them, and wires their title-bar buttons to listener
 * objects that receive this fragment. setMode later swaps the shown panel by removing child 0 and
 * adding the other panel's root, so it needs onCreateView to have run first. onDestroy frees the
 * HSV picker's bitmaps before dropping both panels.
 */
package app.colorpicker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.internal.ads.gk1
import com.google.android.gms.internal.ads.tb
import com.google.android.material.datepicker.n_2
import com.fenleza.color.widget.ColorBarController
import com.fenleza.color.widget.HueSeekBarV0Kt
import com.fenleza.color.widget.SvColorMapKt
import com.fenleza.square.R

import app.binding.HexInputBinding
import app.binding.HsvPickerBinding
import app.picker.HexInputPanel
import app.titlebar.ArModeClickListener
import app.ui.listeners.BaseBackToCloseFragment
import androidx.viewbinding.ViewBindings

class ColorPickerFragment : BaseBackToCloseFragment() {

	override val type = 0

	//==================	APIs	==================
	fun setMode(modeToSet: Int) {
		// Calling with the current mode does nothing, so the shown panel is not removed and
		// re-added. A mode other than DEFAULT_MODE or 1 is stored but leaves the views unchanged.
		if (mode != modeToSet) {
			mode = modeToSet
			when (mode) {
				DEFAULT_MODE ->{
					// Removing index 0 relies on the shown panel being the root's first child, as
					// onCreateView and earlier switches leave it. While the binding is null, the
					// !! throws.
					mViewBinding!!.a().removeViewAt(0)
					mViewBinding!!.a().addView(hsvColorPicker!!.binding.root, mHsvColorPickerLayoutParams)
				}
				1 ->{
					mViewBinding!!.a().removeViewAt(0)
					mViewBinding!!.a().addView(hexInput!!.binding.root, mHexInputLayoutParams)
				}
			}
		}
	}

	//==================	LifeCycle Methods	==================
	companion object {
		/**
		 * Mode 0 shows the HSV picker and mode 1 shows the hex keypad.
		 */
		const val DEFAULT_MODE = 0

		/** The picker opened on a colour that a bar asks to change. */
		fun newInstance(color: Int) = ColorPickerFragment().apply { requireArguments().putInt("inputColor", color) }
	}
	/**
	 * Every instance starts with arguments holding inputColor -1 and forColor2Color true. This
	 * lets newInstance write into requireArguments without creating a bundle, and onCreateView
	 * always finds both keys.
	 */
	init {
		setArguments(Bundle().apply {
			putInt(	"inputColor",-1)
			putBoolean(	"forColor2Color",true)
		})
	}

	/**
	 * Records which panel is shown. onCreateView resets it to DEFAULT_MODE each time the view is
	 * built.
	 */
	@JvmField var mode = DEFAULT_MODE
	//==================	interface: OnColorChangeListener	==================
	interface OnColorChangeListener{
		fun onColorChanged(color: Int)
		fun onColorConfirmed(color: Int)
	}
	@JvmField var colorChangeListener: OnColorChangeListener? = null
	/** A colour picked on the host's style dialog becomes the HSV picker's colour. */
	fun updateColor(color: Int) {
		// Before onCreateView or after onDestroy the picker is null, and the call is ignored.
		val picker = hsvColorPicker ?: return
		val hsv = FloatArray(3)
		// For example, 0xFFFF0000 gives hsv [0, 1, 1]. The hue alone goes to the seek bar, and the
		// whole array goes to the saturation/value map.
		android.graphics.Color.colorToHSV(color, hsv)
		picker.currentColor = color
		picker.binding.svColorMap.setColor(hsv)
		picker.binding.hueSeekBar.setHue(hsv[0])
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		this.context = context
		// With as?, a host that does not implement the interface leaves the listener null instead
		// of throwing.
		colorChangeListener = context as? OnColorChangeListener
	}
	private lateinit var context: Context
	@JvmField var mViewBinding: tb? = null

	//==================	fields - view	==================
	lateinit var mHexInputLayoutParams: LinearLayout.LayoutParams
	@JvmField var hexInput: HexInputPanel? = null

	lateinit var mHsvColorPickerLayoutParams: LinearLayout.LayoutParams
	@JvmField internal var hsvColorPicker: ColorBarController? = null

	// Looks up a required child view and fails the same way generated view bindings do
	private fun <T : View> requireChildView(root: View, id: Int): T {
		// Because T is erased, a view of the wrong class passes this cast and fails only where the
		// caller stores it in its typed variable.
		@Suppress("UNCHECKED_CAST")
		return ViewBindings.findChildViewById<View>(root, id) as T?
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val v = inflater.inflate(R.layout.fragment_color_picker, container, false)
			?: throw NullPointerException("rootView")
		val rootLayout = v as LinearLayout
		mViewBinding = tb(rootLayout, 5, rootLayout)

		val resources = resources
		val width = resources.getDimensionPixelSize(R.dimen.hex_input_width)
		val height = resources.getDimensionPixelSize(R.dimen.hex_input_height)
		// Sizes come from dimension resources in pixels, so each panel's size follows the device
		// density.
		mHexInputLayoutParams = LinearLayout.LayoutParams(width, height)
		val width1 = resources.getDimensionPixelSize(R.dimen.hsv_color_picker_width)
		val height1 = resources.getDimensionPixelSize(R.dimen.hsv_color_picker_height)
		mHsvColorPickerLayoutParams = LinearLayout.LayoutParams(width1, height1)
		//-- layouts
		//hex input
		val args = requireArguments()
		val inputColor = args.getInt("inputColor")
		val forColor2Color = args.getBoolean("forColor2Color")
		// Only the low 24 bits are formatted, which drops alpha, as six lowercase hex digits. For
		// example, 0xFF12AB34 gives "12ab34", and the default -1 gives "ffffff". When
		// forColor2Color is false, the keypad starts empty.
		val hexInputPanelInitHex = if (forColor2Color) java.lang.String.format("%06x", inputColor and 0x00ffffff) else ""
		val hexInputPanelId = R.layout.hex_input
		// Passing false inflates against the container for its layout parameters without attaching
		// the view. The fragment adds the view itself when this panel is shown.
		val hexInputView = inflater.inflate(
			hexInputPanelId,
			container,
			false
		)
		// Each lookup throws a NullPointerException naming the missing id, so a layout without one
		// of these views fails here while the view is being built.
		val btn0: TextView = requireChildView(hexInputView, R.id.btn_0)
		val btn1: TextView = requireChildView(hexInputView, R.id.btn_1)
		val btn2: TextView = requireChildView(hexInputView, R.id.btn_2)
		val btn3: TextView = requireChildView(hexInputView, R.id.btn_3)
		val btn4: TextView = requireChildView(hexInputView, R.id.btn_4)
		val btn5: TextView = requireChildView(hexInputView, R.id.btn_5)
		val btn6: TextView = requireChildView(hexInputView, R.id.btn_6)
		val btn7: TextView = requireChildView(hexInputView, R.id.btn_7)
		val btn8: TextView = requireChildView(hexInputView, R.id.btn_8)
		val btn9: TextView = requireChildView(hexInputView, R.id.btn_9)
		val btnA: TextView = requireChildView(hexInputView, R.id.btn_a)
		val btnB: TextView = requireChildView(hexInputView, R.id.btn_b)
		val btnBack: ImageView = requireChildView(hexInputView, R.id.btn_back)
		val btnC: TextView = requireChildView(hexInputView, R.id.btn_c)
		val btnClear: ImageView = requireChildView(hexInputView, R.id.btn_clear)
		val btnD: TextView = requireChildView(hexInputView, R.id.btn_d)
		val btnE: TextView = requireChildView(hexInputView, R.id.btn_e)
		val btnF: TextView = requireChildView(hexInputView, R.id.btn_f)
		val hexInputRoot = hexInputView as LinearLayout
		val hexValue: TextView = requireChildView(hexInputView, R.id.hex_value)
		val hexValueContainer: LinearLayout = requireChildView(hexInputView, R.id.hex_value_container)
		val hexTitleBar = gk1.a(requireChildView<View>(hexInputView, R.id.title_bar))
		val hexInputPanelBinding = HexInputBinding(
			hexInputRoot, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9,
			btnA, btnB, btnBack, btnC, btnClear, btnD, btnE, btnF,
			hexValue, hexValueContainer, hexTitleBar
		)
		hexInput = HexInputPanel(hexInputPanelBinding, hexInputPanelInitHex)
		val hsvColorPickerId = R.layout.hsv_color_picker
		val hsvView = inflater.inflate(
			hsvColorPickerId,
			container,
			false
		)
		val colorBarContainer: FrameLayout = requireChildView(hsvView, R.id.color_bar_container)
		val hsvRoot = hsvView as LinearLayout
		val hueBar: HueSeekBarV0Kt = requireChildView(hsvView, R.id.hue_bar)
		val hueValue: TextView = requireChildView(hsvView, R.id.hue_value)
		val sValue: TextView = requireChildView(hsvView, R.id.s_value)
		val svMap: SvColorMapKt = requireChildView(hsvView, R.id.sv_map)
		val hsvTitleBar = gk1.a(requireChildView<View>(hsvView, R.id.title_bar))
		val vValue: TextView = requireChildView(hsvView, R.id.v_value)
		// The picker receives the raw inputColor and the flag, while the keypad above receives
		// only the formatted string.
		hsvColorPicker = ColorBarController(
			HsvPickerBinding(hsvRoot, colorBarContainer, hueBar, hueValue, sValue, svMap, hsvTitleBar, vValue),
			inputColor, forColor2Color)

		//==================	set listeners	==================
		val arModeClickListener = ArModeClickListener(1, this)
		// Both title bars share one ArModeClickListener instance, so their AR-mode touches reach
		// the same handler.
		hexInput!!.titleBar.setOnARModeTouchListener(arModeClickListener)
		hsvColorPicker!!.titleBarHelper.setOnARModeTouchListener(arModeClickListener)
		(hexInput!!.titleBar.binding.c as ImageView).setOnClickListener(HexInputClickListener(0, this))
		(hexInput!!.titleBar.binding.b as ImageView).setOnClickListener(HexInputActionListener(0, this))
		(hsvColorPicker!!.titleBarHelper.binding.c as ImageView).setOnClickListener(HsvPickerClickListener(0, this))
		(hsvColorPicker!!.titleBarHelper.binding.b as ImageView).setOnClickListener(n_2(2, this))

		//init mode
		mode = DEFAULT_MODE
		// The HSV picker goes in as the first child, which is what setMode's removeViewAt(0) later
		// takes out.
		mViewBinding!!.a().addView(hsvColorPicker!!.binding.root, mHexInputLayoutParams)
		return mViewBinding!!.a()
	}

	@JvmField var toast: Toast? = null
	override fun onDestroy() {
		// Each bitmap is recycled and its field cleared. A repeated pass then finds null and skips
		// it.
		val hsvColorPicker = this.hsvColorPicker
		if (hsvColorPicker != null) {
			val binding = hsvColorPicker.binding
			val svMap = binding.svColorMap
			val mapBitmap = svMap.mapBitmap
			if (mapBitmap != null) {
				mapBitmap.recycle()
				svMap.mapBitmap = null
			}
			val hueBar = binding.hueSeekBar
			val barBitmap = hueBar.barBitmap
			if (barBitmap != null) {
				barBitmap.recycle()
				hueBar.barBitmap = null
			}
			val thumbBitmap = hueBar.thumbBitmap
			if (thumbBitmap != null) {
				thumbBitmap.recycle()
				hueBar.thumbBitmap = null
			}
		}
		// With both panels null, updateColor returns early from here on.
		this.hsvColorPicker = null
		hexInput = null
		super.onDestroy()
	}
	override fun onDestroyView() {
		// The binding goes with the view while the panels remain until onDestroy. setMode must not
		// be called between this point and the next onCreateView.
		mViewBinding = null

		super.onDestroyView()
	}

	override fun onPause() {
		// Cancelling here stops a pending message from staying on screen after the fragment leaves
		// the foreground.
		toast?.cancel()
		super.onPause()
	}
}
