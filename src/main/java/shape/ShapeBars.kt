/*
 * Fits the collage fragment to the shape bars. ShapeHost answers mapIndex through toStyleIndex.
 * ShapeStrokeHost turns the panel's refresh and commit into layer shown and hidden.
 * ShapeFillBar.Listener only declares those two calls.
 */
package shape

import app.shape4.IndexMapper
import app.shape4.ShapeIndexProvider

/** What the shape item's footer controller asks of the collage fragment, under the fragment's names. */
interface ShapeHost : IndexMapper, ShapeIndexProvider {
	/** Turns a shape footer button (4..6) into the slider item it opens. */
	fun toStyleIndex(value: Int): Int

	override fun mapIndex(index: Int): Int = toStyleIndex(index)
}

/** The stroke tab ids and labels. */
interface ShapeStrokeHost : app.shape4.ShapeColorHelper.ShapeSetsSource {
	fun onLayerShown()
	fun onLayerHidden()

	override fun refreshSets() = onLayerShown()
	override fun commitSets() = onLayerHidden()
}

object ShapeFillBar {
	/** The fill layer showing and hiding. */
	interface Listener {
		fun onLayerShown()
		fun onLayerHidden()
	}
}
