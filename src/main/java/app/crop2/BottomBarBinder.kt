/*
 * Fills the bottom bar once at construction: a white arrow StateIconDrawable on the back button, a
 * disabled disabledView, and the done label beside a white check icon whose scale is set to 1.1.
 */
package app.crop2

import android.graphics.Color
import app.binding.BottomBarBinding
import app.icons2.CheckIcon3
import app.icons2.StateIconDrawable
import app.icons2.ArrowIcon2
import com.fenleza.square.R

class BottomBarBinder(val binding: BottomBarBinding) {
    init {
        binding.backButton.setImageDrawable(
            StateIconDrawable(
                ArrowIcon2(Color.WHITE),
                ArrowIcon2(Color.WHITE),
                ArrowIcon2(Color.WHITE), 0.8f, 0.68f, 0.8f
            ))
        binding.disabledView.isEnabled = false

        binding.doneIcon.setImageDrawable(CheckIcon3(Color.WHITE).apply { scale = 1.1f })
        binding.doneLabel.setText(R.string.done)

    }
}
