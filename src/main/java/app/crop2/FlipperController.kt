/*
 * Builds the main bottom bar and a PlaceholderHolder from an fk1 binding and tints the holder's
 * LinearLayout with sub_bkg_color. It then switches a ViewFlipper between a main page at child 0
 * and a sub page at any other child.
 */
package app.crop2

import android.widget.LinearLayout
import android.widget.ViewFlipper
import app.binding.BottomBarBinding
import com.google.android.gms.internal.ads.fk1
import com.google.android.gms.internal.ads.ua0
import com.fenleza.square.R
import androidx.lifecycle.e0_2
import colors.ColorResolver

class FlipperController(val binding: fk1) {
    val mainTitleBar: BottomBarBinder
    val subTitleBar: PlaceholderHolder

    init {
        val bindingBottomBar = binding.c as BottomBarBinding
        mainTitleBar = BottomBarBinder(bindingBottomBar)

        val holderBinding = binding.d as ua0
        subTitleBar = PlaceholderHolder(holderBinding)
        (holderBinding.a as LinearLayout).setBackgroundColor(
            ColorResolver.resolveColor(R.color.sub_bkg_color, (binding.a as ViewFlipper).resources)
        )
    }

    fun isSubPageShown(): Boolean {
        return (binding.b as ViewFlipper).displayedChild != 0
    }

    /**
     * Each switch passes values to e0_2.setFlipperAnimations before showNext (400 here, 300 for
     * the sub page). showNext wraps after the last child, so this reaches child 0 only when the
     * flipper holds two children.
     */
    fun showMainPage() {
        val flipper = binding.b as ViewFlipper
        if (flipper.displayedChild != 0) {
            e0_2.setFlipperAnimations(flipper, 400, 400)
            flipper.showNext()
        }
    }

    fun showSubPage() {
        val flipper = binding.b as ViewFlipper
        if (flipper.displayedChild == 0) {
            e0_2.setFlipperAnimations(flipper, 300, 300)
            flipper.showNext()
        }
    }
}
