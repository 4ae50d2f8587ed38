package app.square

import android.content.res.Resources
import app.blur.BlurBkgController

/**
 * Tool bars manager hosted by an OutputFragment.
 * Also creates the blur bar on first use.
 */
class ExtendedToolBarsManager(
  output:    BarsHost,
  resources: Resources
) : ToolBarsManager(output, resources) {
  private var panBar: BlurBkgController? = null

  /**
   * Built on the first read and reused after that, on the same options controller as the other
   * option bars.
   */
  val panBarOfOutput: BlurBkgController get() {
    var bar = panBar; if (bar == null) { bar = BlurBkgController(optionsActionsBar, resources); panBar = bar }; return bar
  }
}
