/*
 * Holds the collage screen's UI glue. Listener interfaces route footer and layout callbacks onto
 * named host methods. TitleBar wraps a flipper that switches between a main bar and a prompt bar,
 * and gives it the output screen's names as well. LayoutHelper derives the canvas's largest size
 * from screen metrics and the fixed bar heights.
 */
package ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import app.crop2.IntSize
import app.crop2.OnDimensionsChangedListener
import com.google.android.gms.internal.ads.fk1
import com.google.android.gms.internal.ads.ua0

/** A grid image's edit state (key, size, clip rect, flips, rotation, filter, vignette). */
typealias GridImgInfo = app.crop2.ImageState

/** A footer bar's click listener: the clicked button's tag indexes its list of button ids. */
typealias FooterBtnsAdapter = app.crop2.ActionClickListener

/**
 * An edit through a footer controller is done; the item bars' Delete (their update) asks to
 * delete the selected item.
 */
interface EditDoneListener : app.editor.widget.FooterBarController.OnUpdateListener {
	fun onEditDone()
	fun onDeleteRequested()

	/**
	 * The controller's update call is treated as a delete request; onEditDone is not reached from
	 * here.
	 */
	override fun onUpdate() = onDeleteRequested()
}

/** Shows short messages; the footer controllers reach it as their toaster. */
interface ToastHost : OnDimensionsChangedListener {
	fun showToast(resId: Int, duration: Int)

	/**
	 * The width and height arrive as the message resource id and the duration, in that order.
	 */
	override fun onDimensionsChanged(width: Int, height: Int) = showToast(width, height)
}

/**
 * The collage screen's title bar, a flipper over its binding: child 0 is the main bar, child 1
 * the prompt bar whose label tells what the current mode expects.
 */
class TitleBar(val binding: fk1) {
	/**
	 * Both getters read the binding's fields on every access, and the casts throw if those fields
	 * hold other view types.
	 */
	val flipper: ViewFlipper get() = binding.a as ViewFlipper
	val promptLabel: TextView get() = (binding.d as ua0).c as TextView

	fun showDefault() {
		// Switches only when another child is showing, so a repeated call does nothing.
		if (flipper.displayedChild != 0) flipper.displayedChild = 0
	}

	fun showPrompt() {
		if (flipper.displayedChild != 1) flipper.displayedChild = 1
	}

	/** The two bars under the activity's names. */
	val mMainBar = MainBar(binding.c as app.binding.BottomBarBinding)
	val mSubBar = SubBar(binding.d as ua0)

	/**
	 * Answers through isSubPageShown, which is true only while child 1, the prompt bar, is
	 * displayed.
	 */
	fun isSubBarShown(): Boolean = isSubPageShown

	/** The main bar: back on the left, save on the right, the title, and the optional action. */
	class MainBar(bar: app.binding.BottomBarBinding) {
		val binding = Views(bar)

		class Views(bar: app.binding.BottomBarBinding) {
			val btnLeft = bar.backButton
			val btnRight = bar.doneIcon
			val title = bar.doneLabel
			val btnAction = bar.disabledView
			// Found by id inside the back button's parent, so the action icon must sit in that
			// same container.
			val actionIcon: android.widget.ImageView = (bar.backButton.parent as View).findViewById(com.fenleza.square.R.id.action_icon)
		}
	}

	/** The prompt bar: its back button and the prompt. */
	class SubBar(val bar: ua0) {
		val binding = Views(bar)

		class Views(bar: ua0) {
			val btnBack = bar.b as View
		}

		fun setTitle(resId: Int) = (bar.c as TextView).setText(resId)
	}
	// The output screen's names: its sub page is the prompt bar, titled through subTitleBar.
	val isSubPageShown: Boolean get() = flipper.displayedChild == 1
	/**
	 * Returns the bar itself, so subTitleBar.setTitle sets the prompt label.
	 */
	val subTitleBar: TitleBar get() = this
	fun setTitle(resId: Int) = promptLabel.setText(resId)
	fun showSubPage() = showPrompt()
	fun hideSubPage() = showDefault()
}

/** The fixed heights around the collage canvas: title bar, footer bar and the banner, if any. */
class LayoutHelper(val res: Resources, val topBarHeight: Int, val footerBarHeight: Int, val bannerSize: IntSize?) {
	/** The largest canvas: the screen width, and the height between the bars with and without the banner. */
	val mMaxWidth: Int get() = res.displayMetrics.widthPixels
	/**
	 * Screen height minus both bars. For example, a 2000-pixel screen with 150- and 200-pixel bars
	 * gives 1650, and mMaxHeight then also subtracts the banner height.
	 */
	val mMaxHeightNoAds: Int get() = res.displayMetrics.heightPixels - topBarHeight - footerBarHeight
	val mMaxHeight: Int get() = mMaxHeightNoAds - app.ads.BannerAdManager.BannerSizeHelper.getBannerHeight(res)
}

/** A view laid over the collage canvas while an image is being placed. */
class ImageOverlay(context: Context) : View(context)
