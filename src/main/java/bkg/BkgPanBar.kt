package bkg

import app.blur.BlurBkgController

/** The output screen's blur background bar (ExtendedToolBarsManager.panBarOfOutput). */
object BkgPanBar {
	/** Gives each of the bar's seek bars its style (BlurBkgController.BarStyleManager.styleOf). */
	interface PanListener : BlurBkgController.BarStyleManager
}
