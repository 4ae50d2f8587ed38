/*
 * Gives the output screen's decoration bars their own method names. ColorListener and
 * DecorationTabsSource route the present interfaces' calls to those names through default
 * overrides. DecorationStyleSource keeps the inherited option index and adds a shape request code
 * beside it.
 */
package decoration

import deco.editor.DecoColorPanel
import deco.editor.OptionIndexResolver
import deco.editor.ValueMapper

/** The output screen's decoration bars, under its names; each answers as the present bar interface. */
object DecorationColorBar {
	/** Turns a colour tab (0 or 1) into the request code of its alpha panel. */
	interface ColorListener : ValueMapper {
		fun toAlphaRequestCode(index: Int): Int

		/**
		 * toValue is the ValueMapper entry, so tab 1 yields toAlphaRequestCode(1).
		 */
		override fun toValue(i: Int): Int = toAlphaRequestCode(i)
	}
}

/** The decoration tab ids and labels. */
interface DecorationTabsSource : DecoColorPanel.SetsLabelsSource {
	fun getDecorationTabIds(): ArrayList<Int>
	fun getDecorationTabLabels(): ArrayList<String>

	/**
	 * The colour panel reads ids and labels through two separate getters, and each one forwards to
	 * its own decoration method.
	 */
	override fun getSets(): ArrayList<Int> = getDecorationTabIds()
	override fun getLabels(): ArrayList<String> = getDecorationTabLabels()
}

/** Turns a footer button into its option index (toIndex), and a shape button into its request code. */
interface DecorationStyleSource : OptionIndexResolver {
	fun toShapeRequestCode(index: Int): Int
}
