/*
 * Binds one toggle row and gives its icon view its own TwoStateIcon, so level changes affect only
 * that row.
 */
package app.crop2

import app.icons2.TwoStateIcon
import app.binding.IconTextBinding as ColorPickerView

class ToggleItemHolder(val binding: ColorPickerView) {
    val toggleDrawable: TwoStateIcon

    init {
        toggleDrawable = TwoStateIcon()
        binding.icon.setImageDrawable(toggleDrawable)
    }
}
