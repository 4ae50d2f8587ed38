/*
 * State a bar reports to its owner, plus a callback when bars change.
 */
package app.square

import app.frame.view.FrameStyleParams

interface BarStateListener {
  val selectedIndex: Int
  val preset: FrameStyleParams
  val isSelectable: Boolean
  val isPreviewing: Boolean
  fun onBarsChanged()
}
