/*
 * Names the grids view and the layout bar for the collage package, and adapts the grid layout's
 * callbacks to the collage fragment's names.
 */
package collage

import app.gridview.GridLayout

/** The collage canvas: the grids view and its grid layout. */
typealias GridsContainerView = app.gridview.GridsView

/** The layout bar: the preset pages of each layout type on the tab bars. */
typealias LayoutBar = app.gridview.GridContainerProvider

object GridsContainer {
	/**
	 * What the collage fragment hears from the grids: the grid layout's callbacks under the
	 * fragment's names.
	 */
	interface Listener : GridLayout.GridCallback {
		fun onGridImgSelected()
		fun onItemUnselected()
		fun onDeleteRequested()
		fun onTouchStarted()
		fun onTouchFinished()

		/**
		 * These defaults forward three GridCallback events to the fragment-named methods, so an
		 * implementer writes only the five methods above.
		 */
		override fun onItemSelected() = onGridImgSelected()
		override fun onSwapStart() = onTouchStarted()
		override fun onSwapEnd() = onTouchFinished()
	}
}
