/*
 * Names the output screen's shape bar interfaces. ShapeTabsSource feeds the colour helper's second
 * tab lists from its own getters. ColorListener and ShapeStyleSource only rename the present
 * interfaces.
 */
package shape

import app.shape4.IndexMapper
import app.shape4.ShapeColorHelper
import app.shape4.ShapeIndexProvider

/** The output screen's shape bars, under its names; each answers as the present bar interface. */
object ShapeColorBar {
	/** Turns a shape footer button into the slider item it opens (mapIndex). */
	interface ColorListener : IndexMapper
}

/** The shape tab ids and labels, and the sets refreshed and committed. */
interface ShapeTabsSource : ShapeColorHelper.ShapeSetsSource {
	fun getShapeTabIds(): ArrayList<Int>
	fun getShapeTabLabels(): ArrayList<String>
	/**
	 * Has no default and overrides nothing here, so each implementer must supply it.
	 */
	fun onSetsChanged()

	override fun getSets2(): ArrayList<Int> = getShapeTabIds()
	override fun getLabels2(): ArrayList<String> = getShapeTabLabels()
}

/** Turns a draw mode into its palette index (toIndex2). */
interface ShapeStyleSource : ShapeIndexProvider
