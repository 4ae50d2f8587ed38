package square

import app.editor.widget.SbEditView

/**
 * The output screen's touch routing: touchMode tells which layer takes touches (0 none, 1 the
 * selected item, 2 grouping), over the item canvas sbItemsView.
 */
class TouchController(val sbItemsView: SbEditView) {
	var touchMode = 0
}
