/*
 * Wraps three icons in a state list that picks the pressed, selected or default icon, resetting
 * each icon's scale to 1.
 */
package app.icons2

import android.graphics.drawable.StateListDrawable

class ButtonStateDrawable(
 normal: TriangleCornerIcon, pressed: TriangleCornerIcon,
 selected: TriangleCornerIcon
) : StateListDrawable() {
 init {
  normal.scale = 1f
  pressed.scale = 1f
  selected.scale = 1f
  addState(intArrayOf(android.R.attr.state_pressed), pressed)
  addState(intArrayOf(android.R.attr.state_selected), selected)
  // The empty state set matches any state, and the first match wins, so it must be added last.
  addState(intArrayOf(), normal)
 }
}
