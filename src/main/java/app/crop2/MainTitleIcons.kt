/*
 * Installs the edit bar's icons once at construction: a white corner triangle plus back, add and
 * apply buttons. Each button gets a StateIconDrawable of three identical icons whose middle factor
 * is the outer one times 0.85 (0.8 gives 0.68, 0.5 gives 0.425).
 */
package app.crop2

import android.graphics.Color
import app.binding.EditActionsBinding
import app.icons2.ArrowIcon2
import app.icons2.CheckIcon3
import app.icons2.PlusIcon
import app.icons2.StateIconDrawable
import app.icons2.TriangleCornerIcon

class MainTitleIcons(val binding: EditActionsBinding) {
    init {
        binding.popCornerIcon.setImageDrawable(TriangleCornerIcon(Color.WHITE))
        binding.backButton.setImageDrawable(
            StateIconDrawable(
                ArrowIcon2(Color.WHITE),
                ArrowIcon2(Color.WHITE),
                ArrowIcon2(Color.WHITE), 0.8f, 0.68f, 0.8f
            )
        )
        binding.addButton.setImageDrawable(
            StateIconDrawable(
                PlusIcon(),
                PlusIcon(),
                PlusIcon(), 0.5f, 0.425f, 0.5f
            )
        )
        binding.applyButton.setImageDrawable(
            StateIconDrawable(
                CheckIcon3(Color.WHITE),
                CheckIcon3(Color.WHITE),
                CheckIcon3(Color.WHITE), 0.8f, 0.68f, 0.8f
            )
        )
    }
}
