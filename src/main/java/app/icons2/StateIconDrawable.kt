/*
 * Wraps three icons in a StateListDrawable and applies each one's scale once at construction, so
 * later changes to the scale properties are not applied.
 */
package app.icons2

import android.graphics.drawable.StateListDrawable

class StateIconDrawable(
    val normalState: BaseIconDrawable,
    val pressedState: BaseIconDrawable,
    val selectedState: BaseIconDrawable,
    var normalScale: Float,
    var pressedScale: Float,
    var selectedScale: Float
) : StateListDrawable() {

    init {
        normalState.scale = normalScale
        pressedState.scale = pressedScale
        selectedState.scale = selectedScale
        // StateListDrawable uses the first matching entry, so pressed wins over selected, and the
        // empty spec added last is the fallback.
        addState(intArrayOf(android.R.attr.state_pressed), pressedState)
        addState(intArrayOf(android.R.attr.state_selected), selectedState)
        addState(intArrayOf(), normalState)
    }

    fun applyAlpha(rotation: Int) {
        normalState.rotation    = rotation
        pressedState.rotation   = rotation
        selectedState?.rotation = rotation
    }

}
