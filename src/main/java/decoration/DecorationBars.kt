/*
 * Fits the collage fragment's own method names to the bar interfaces. Each default override
 * forwards one bar call to a fragment method, so the fragment writes only the named methods.
 */
package decoration

import deco.editor.OptionIndexResolver
import deco.editor.ValueMapper

/** What the decoration footer controller asks of the collage fragment, under the fragment's names. */
interface DecorationHost : OptionIndexResolver, ValueMapper {
	/** Turns a colour tab (0 or 1) into the request code of its colour panel. */
	fun toTabIndex(value: Int): Int

	/**
	 * A ValueMapper caller asking for a tab's value gets back the colour panel request code.
	 */
	override fun toValue(i: Int): Int = toTabIndex(i)
}

/** The fill tab ids and labels. */
interface DecorationShadowHost : deco.editor.DecoColorPanel.SetsLabelsSource {
	fun onTouchStarted()
	fun onTouchFinished()

	/**
	 * The panel's reset becomes the touch start and its hide the touch end, so the host hears both
	 * through the panel's own calls.
	 */
	override fun reset() = onTouchStarted()
	override fun hide() = onTouchFinished()
}

object DecorationBar {
	/** The item type mapping of the decoration bars, and the selected item moved, scaled or rotated. */
	interface Listener {
		fun toTypeIndex(value: Int): Int
		fun onItemMoved()
		fun onItemScaled()
		fun onItemRotated()
	}
}
