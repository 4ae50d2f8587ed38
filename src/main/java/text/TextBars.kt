/*
 * Fits the collage fragment to the text bars. Each interface declares the fragment's method names
 * and overrides the panel interface's members to call them, so the fragment writes only the named
 * methods. TextHost and FontListener serve the editor callbacks, ColorListener and
 * TextControllerListener provide presets, and the Listener interfaces map one index to another.
 */
package text

import android.graphics.Typeface
import app.picker.ValueChangeListener
import app.shadow.panel.ShadowBarController
import app.shadow.panel.ShadowTextPanel
import app.shadow.panel.TextOptionsBar
import app.shadow.panel.TextStyleAdjuster
import app.shadow.panel.ValueMapper
import ui.EditDoneListener

/**
 * What the text item's footer controller asks of the collage fragment, under the fragment's
 * names; each interface also answers as the present bar interface it stands for.
 */
interface TextHost : TextStyleAdjuster.EditorCallbacks {
	/** Style tab ids and their labels, and the style bar showing and hiding. */
	fun getStyleSets(): ArrayList<Int>
	fun getStyleLabels(): ArrayList<String>
	fun onStyleBarShown()
	fun onStyleBarHidden()

	override fun onBeforeEdit() = onStyleBarShown()
	override fun onAfterEdit() = onStyleBarHidden()
	/**
	 * fontSizes and fontNames carry the style tab ids and labels. They are fetched from the host
	 * again on every read.
	 */
	override val fontSizes: ArrayList<Int> get() = getStyleSets()
	override val fontNames: ArrayList<String> get() = getStyleLabels()
}

object TextColorBar {
	/** The output screen's colour bar: a footer button to its slider item (mapValue), and the presets. */
	interface ColorListener : ValueMapper, ShadowTextPanel.PresetIdsProvider {
		fun getPresetList(): ArrayList<Int>

		override fun getPresetIds(): ArrayList<Int> = getPresetList()
	}

	/** Turns a shadow bar level (1..3) into its bar style. */
	interface Listener : ShadowBarController.BarStyleManager {
		fun toLevelIndex(value: Int): Int

		override fun toBarStyle(styleIndex: Int): Int = toLevelIndex(styleIndex)
	}
}

object TextAlignBar {
	/** Turns a text footer button (4 or 6) into the slider item it opens. */
	interface Listener : ValueMapper {
		fun toModeIndex(value: Int): Int

		override fun mapValue(value: Int): Int = toModeIndex(value)
	}
}

object TextFontBar {
	/** The output screen's font bar: its edit start and end, and the sizes and names from its text tabs. */
	interface FontListener : TextStyleAdjuster.EditorCallbacks, TextTabsSource {
		override val fontSizes: ArrayList<Int> get() = getTextTabIds()
		override val fontNames: ArrayList<String> get() = getTextTabLabels()
	}

	/** A font picked for the selected text, and the edit finished. */
	interface Listener : TextOptionsBar.TextStyleListener, EditDoneListener {
		fun onFontSelected(name: String?, index: Int, typeface: Typeface)

		/**
		 * The content and align arguments arrive as onFontSelected's name and index, in that
		 * order.
		 */
		override fun applyTypeface(content: String, align: Int, typeface: Typeface) =
				onFontSelected(content, align, typeface)
	}
}

/** The text style presets offered, and a value requested by a bar (request code, value). */
interface TextControllerListener : ShadowTextPanel.PresetIdsProvider, ValueChangeListener {
	fun onRequest(requestCode: Int, value: Int)

	/**
	 * The changed index arrives as the request code, so a bar's value change and a direct request
	 * look alike to the implementer.
	 */
	override fun onValueChanged(index: Int, value: Int) = onRequest(index, value)
}
