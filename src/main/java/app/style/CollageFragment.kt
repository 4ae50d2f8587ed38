/*
 * Runs the collage editing screen: it binds the layout, places the ad banner and toasts, and
 * drives a two-level footer whose main bar holds collage-wide actions and whose sub bar holds
 * actions for a selected grid photo or overlay item. Clicks reach CollageFooterAdapter,
 * GridImgFooterAdapter and SbItemsListener, which set clgController.mCollageMode, reconfigure
 * gridsContainerView, open panels in actionItemsBarContainer or pass work to the host activity
 * through listener. resetToDefaultMode and resetBars undo that state: they clear selections, flip
 * the footer back to its main bar and restore the title. The host context must implement the
 * manager, listener and ad host types, and the lateinit views must be set before any click handler
 * runs. The many small overrides answer the item bars' lookups with fixed id lists and number
 * mappings.
 */
package app.style

import app.ads.AdHost as AdBannerManager
import app.ads.BannerAdManager as AdBannerView
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.util.forEach
import androidx.fragment.app.Fragment
import androidx.lifecycle.e0_2
import androidx.viewbinding.ViewBindings
import bkgbar.BkgBarHost
import bkgbar.BkgPickerHost
import bkgbar.show
import app.border.panel.BorderAdapter
import border.BorderBar
import buttons.FooterIcons
import collage.GridsContainer
import collage.GridsContainerView
import collage.LayoutBar
import com.google.android.gms.internal.ads.fk1
import com.google.android.gms.internal.ads.xe
import com.fenleza.common.widget.ActionLayerKt
import com.fenleza.common.widget.FlipStateAdapter as FlipAdapter
import com.fenleza.common.widget.FooterBar0Kt
import com.fenleza.square.R
import controller.BkgView
import controller.ClgController
import databinding.FragmentCollageBinding
import app.binding.StylesPanelBinding as StylesSelectionBarBinding
import decoration.DecorationBar
import deco.editor.DecoToolbarController as DecorationController
import decoration.DecorationHost
import decoration.DecorationShadowHost
import app.footer.FooterBarButtons as FooterBinder
import app.grouping.GroupingTool as GroupController
import group.GroupHost
import group.GroupListener
import host.ActionBarsHost
import host.ActionItemsBarContainerView
import host.CollageListener
import host.CollageManager
import icons.AddIcon
import icons.AreaIcon
import icons.BkgIcon
import icons.BorderIcon
import icons.BoundsIcon
import icons.BtnIcon
import icons.ClipIcon
import icons.CopyIcon
import icons.CornerIcon
import icons.DeleteHighlightIcon
import icons.DeleteIcon
import icons.FiltersIcon
import icons.FlipIcon
import app.icons2.FrameIcon
import icons.FrameWidthIcon
import icons.InnerBkgIcon
import icons.LayoutIcon
import icons.PointsIcon
import icons.PopupIcon
import icons.RatioIcon
import icons.ReplaceIcon
import icons.RotateIcon
import icons.SwapIcon
import icons.VignetteIcon
import icons.ZoomIcon
import items.SbItemsContainerView
import items.SbItemsHandler
import options.BkgTabs
import options.FillTabs
import options.StrokeTabs
import options.StyleTabs
import palette.Palettes
import presets.PresetList
import sbitem.DecoItem
import sbitem.GroupItem
import sbitem.SbItem
import sbitem.ShapeItem
import sbitem.StickerItem
import sbitem.TextItem
import app.shape4.ShapeToolbarController as ShapeController
import shape.ShapeFillBar
import shape.ShapeHost
import shape.ShapeStrokeHost
import app.labelbar.LabelBtnBarPresenter as StickerController
import text.TextAlignBar
import text.TextColorBar
import app.shadow.panel.TextOptionsBar as TextController
import text.TextControllerListener
import text.TextFontBar
import text.TextHost
import transform.Clip
import transform.GridZoomData
import ui.FooterBtnsAdapter
import ui.GridImgInfo
import ui.ImageOverlay
import ui.LayoutHelper
import ui.TitleBar
import ui.ToastHost

/**
 * Acts as the listener and host for the grid container, the text, border, shape, decoration and
 * group bars, the background bar and toasts, so each controller created below receives this
 * fragment several times over, once for each role it needs.
 */
class CollageFragment : Fragment(),
		GridsContainer.Listener,
		TextColorBar.Listener, TextFontBar.Listener, TextHost, TextAlignBar.Listener, TextControllerListener,
		BorderBar.Listener,
		ShapeFillBar.Listener, ShapeHost, ShapeStrokeHost,
		DecorationBar.Listener, DecorationHost, DecorationShadowHost,
		GroupListener, GroupHost,
		BkgBarHost, BkgPickerHost, ToastHost, ActionBarsHost {
	/**
	 * Holds a shared constant; nothing else here keeps static state except the id lists cached on
	 * the tab and footer-item holders.
	 */
	companion object {
		const val DEFAULT_VALUE = 0
	}

//******************************************************************************************
// variables
//******************************************************************************************
	var gridImgBtnItems: ArrayList<Int>? = null
	/**
	 * Created on first use in setupMainFooterBar and onGridImgSelected and reused afterwards, so
	 * the footer click handlers survive each rebuild of the buttons.
	 */
	var collageFooterAdapter: CollageFooterAdapter? = null
	var gridImgFooterAdapter: GridImgFooterAdapter? = null

//******************************************************************************************
// view binding
//******************************************************************************************
	var viewBinding: FragmentCollageBinding? = null

//******************************************************************************************
// context
//******************************************************************************************
	lateinit var mContext	: Context
	/**
	 * Both mContext and mResources are set in onAttach, so every label and dimension lookup in
	 * this class must come after attach.
	 */
	lateinit var mResources	: Resources

//******************************************************************************************
// layout helper
//******************************************************************************************
	var layoutHelper: LayoutHelper? = null

//******************************************************************************************
// title/action bars
//******************************************************************************************
	lateinit var titleBar		: TitleBar
	/**
	 * Child 0 is the main bar; any other displayed child means the sub bar is showing, which
	 * resetBars and the selection handlers check before flipping.
	 */
	lateinit var footerBar		: FooterBar0Kt
	/**
	 * Guards onDestroyView: bitmaps and grid state are released only while this is true, so the
	 * lateinit views are never read before they are assigned.
	 */
	var hasLoadedGrids			= false
	lateinit var actionItemsBarContainer	: ActionItemsBarContainerView

//******************************************************************************************
// views
//******************************************************************************************
	lateinit var bkgView				: BkgView
	var imageOverlay					: ImageOverlay? = null
	lateinit var gridsContainerView		: GridsContainerView
	lateinit var sbItemsContainerView	: SbItemsContainerView
	var contentView						: View? = null
	lateinit var clgController			: ClgController
	lateinit var mInnerAreaView			: common.InnerAreaView
	lateinit var mTouchView				: View
	/** The bar whose tabs the colour style dialog switches: 100 is the background bar. */
	var mCurrentActionBar = 0

//******************************************************************************************
// ad banner manager
//******************************************************************************************
	lateinit var adBannerManager	: AdBannerManager
	/**
	 * Stays null when the user removed ads or the ad host returns no config, so every lifecycle
	 * call on it uses a safe call.
	 */
	var adBannerView				: AdBannerView? = null

//******************************************************************************************
// toast
//******************************************************************************************
	var toast			: Toast? = null
	/**
	 * Computed once in onCreateView and used as the bottom offset of every toast from showToast.
	 */
	var toastYOffset	: Int = 0

//******************************************************************************************
// request
//******************************************************************************************
	var pendingRequestCode = -1

//******************************************************************************************
// manager to exchange info
//******************************************************************************************
	lateinit var manager  : CollageManager
	/**
	 * manager answers questions such as isSelectable and isAdRemoved, while listener receives
	 * actions that leave this screen, such as opening the filter, clip or add-items pages.
	 */
	lateinit var listener : CollageListener

	/**
	 * Border ids offered by the border bar; filled with 1, 2 and 3 the first time the border
	 * button is pressed.
	 */
	var borderItems: IntArray? = null
	/**
	 * Footer ids for a text item when the manager reports the screen as not selectable; built once
	 * in onItemSelected and reused.
	 */
	var categoryIds: ArrayList<Int>? = null

//******************************************************************************************
// item controllers
//******************************************************************************************
	var textController: TextController? = null
	var stickerController: StickerController? = null
	var shapeController: ShapeController? = null
	var decorationController: DecorationController? = null
	var sbItemsController: GroupController? = null

	/**
	 * Tab labels for the stroke tabs, read from resources each call, so they follow the current
	 * locale.
	 */
	override fun getLabels2(): ArrayList<String> {
		return StrokeTabs.getLabels(mResources)
	}

	/**
	 * Maps a stroke tab position to a request code: 0 gives 107, 1 gives 108, 2 gives 109, and
	 * anything else gives -1, which callers must treat as no mapping.
	 */
	override fun toIndex2(value: Int): Int {
		return when (value) {
			0 -> 107
			1 -> 108
			2 -> 109
			else -> -1
		}
	}

	/**
	 * Losing the selected item drops back to the default mode with the main footer bar.
	 */
	override fun onItemUnselected() {
		resetToDefaultMode()
	}

	/**
	 * Action 14 is the zoom seek bar that GridImgFooterAdapter opens, so this closes the menu only
	 * while that bar is active and leaves other panels alone.
	 */
	override fun closeZoomSeekBar() {
		if (actionItemsBarContainer.isActionEnabled(14)) {
			actionItemsBarContainer.hideMenu()
			footerBar.subBar.clearSelection()
		}
	}

	/**
	 * Uses viewBinding with a non-null assertion, so calling this after onDestroyView has cleared
	 * the binding throws.
	 */
	override fun getStylesSelectionBar(): StylesSelectionBarBinding {
		return viewBinding!!.actionTabsStylesSelectionBar
	}

	/**
	 * Clears the controller's editing state before the mode reset; resetToDefaultMode alone keeps
	 * whatever cell or item is being edited.
	 */
	fun exitEditMode() {
		clgController.clearEditing()
		clgController.mCollageMode = 0
		resetBars()
	}

	override fun onEditDone() {
		resetToDefaultMode()
	}

	/** The prompt bar's back button leaves the current edit; the footer sub bar's returns to the main bar. */
	inner class TitleBarBackClickListener : View.OnClickListener {
		override fun onClick(v: View) = exitEditMode()
	}

	// Back on a sub bar leaves the selected cell or item, as the square editor's back clears its
	// selected item, and returns to the main bar.
	inner class FooterBackClickListener : View.OnClickListener {
		/**
		 * Clearing editing first matters: resetToDefaultMode only sets the mode and bars, so
		 * without it the selection would stay active under the main bar.
		 */
		override fun onClick(v: View) {
			clgController.clearEditing()
			resetToDefaultMode()
		}
	}

	/**
	 * Mode 0 is the default mode; every click handler that sets another mode relies on this to get
	 * back.
	 */
	fun resetToDefaultMode() {
		clgController.mCollageMode = 0
		resetBars()
	}

	/**
	 * Hides the open panel and clears both bars' selected buttons, then flips the footer back to
	 * the main bar only when it is not already there, so calling this twice does not flip it away
	 * again; it ends by restoring the default title.
	 */
	fun resetBars() {
		actionItemsBarContainer.hideMenu()
		footerBar.subBar.clearSelection()
		footerBar.mainBar.clearSelection()
		val bar = footerBar
		if (bar.displayedChild != 0) {
			e0_2.setFlipperAnimations(bar, 300, 300)
			bar.showNext()
		}
		titleBar.showDefault()
	}

	/**
	 * Fills the shared FillTabs id list once with 0 and 1 and returns that same list each time, so
	 * a caller that changes it changes it for every later caller.
	 */
	override fun getSets(): ArrayList<Int> {
		if (FillTabs.ids == null) {
			FillTabs.ids = ArrayList()
			FillTabs.ids!!.add(0)
			FillTabs.ids!!.add(1)
		}
		return FillTabs.ids!!
	}

	/**
	 * Looks up the selected grid's image data and fetches its bitmap from the container's loader
	 * by key; returns null when no grid image is selected, and throws if the loader is null.
	 */
	fun getSelectedGridBitmap(): Bitmap? {
		var bitmap: Bitmap? = null
		val gridsContainer = gridsContainerView.gridsContainer
		val gridImgInfo = gridsContainer.getSelectedImageData()
		if (gridImgInfo != null) {
			val bitmapCache = gridsContainer.bitmapLoader!!
			bitmap = bitmapCache.getBitmap(gridImgInfo.key)
		}
		return bitmap
	}

	override fun onLayerShown() {}

	/**
	 * Counts every grid in the layout, whether or not it holds a photo.
	 */
	fun getGridCount(): Int {
		return gridsContainerView.gridsContainer.itemCount
	}

	override fun onLayerHidden() {}

	/**
	 * Builds the group controller on the first call and stores it, so later calls and
	 * onDestroyView share one instance.
	 */
	fun getGroupController(): GroupController {
		var controller = sbItemsController
		if (controller == null) {
			controller = GroupController(sbItemsContainerView, footerBar.subBar, actionItemsBarContainer,
					this, this, this)
		}
		sbItemsController = controller
		return controller
	}

	/**
	 * Returns the shared palette colours unchanged.
	 */
	override fun getColors(): ArrayList<Int> {
		return Palettes.getColors()
	}

	/**
	 * Marks the background bar as the current bar, then reuses the controller's colour and image
	 * listeners, creating each only when missing, so repeated openings do not pile up new listener
	 * objects before the crop bar is shown on the requested tab.
	 */
	fun showBkgBar(tabIndex: Int) {
		mCurrentActionBar = 100
		actionItemsBarContainer.hideMenu()
		val bkgBar = actionItemsBarContainer.getCropBar()
		val controller = clgController
		val colorListener = controller.bkgColorListener ?: controller.BkgColorListener()
		controller.bkgColorListener = colorListener
		val imgListener = controller.bkgImgListener ?: controller.BkgImgListener()
		controller.bkgImgListener = imgListener
		val tabIds = BkgTabs.getIds()
		bkgBar.show(bkgView, bkgView, this, colorListener, imgListener, this, tabIds,
				BkgTabs.getLabels(mResources), tabIndex, this)
	}

	/**
	 * Same lazy pattern as getSets: the shared StyleTabs list is filled with 0, 1 and 2 once and
	 * returned by reference.
	 */
	override fun getStyleSets(): ArrayList<Int> {
		if (StyleTabs.ids == null) {
			StyleTabs.ids = ArrayList()
			StyleTabs.ids!!.add(0)
			StyleTabs.ids!!.add(1)
			StyleTabs.ids!!.add(2)
		}
		return StyleTabs.ids!!
	}

	/**
	 * Switches the title bar to its prompt label; callers set the label text first.
	 */
	fun updateTitle() {
		titleBar.showPrompt()
	}

	override fun onStyleBarShown() {}

	/**
	 * Picks the main footer ids from selectability and the grid count, then lays out one button
	 * per id. Example: selectable with 3 grids gives 0, 12, 10, 3, 11, 8; not selectable with 1
	 * grid gives 0, 3, 11, 8; with no grids both cases give 0, 3, 7, 8. Swap (10) appears only
	 * with more than one grid.
	 */
	fun setupMainFooterBar(gridCount: Int) {
		val adapter = collageFooterAdapter ?: CollageFooterAdapter()
		collageFooterAdapter = adapter
		val items = ArrayList<Int>()
		if (manager.isSelectable()) {
			if (gridCount == 0) {
				items.add(0)
				items.add(3)
				items.add(7)
				items.add(8)
			} else {
				items.add(0)
				items.add(12)
				if (gridCount > 1) {
					items.add(10)
				}
				items.add(3)
				items.add(11)
				items.add(8)
			}
		} else if (gridCount == 0) {
			items.add(0)
			items.add(3)
			items.add(7)
			items.add(8)
		} else {
			items.add(0)
			if (gridCount > 1) {
				items.add(10)
			}
			items.add(3)
			items.add(11)
			items.add(8)
		}
		// The buttons below are built from the adapter's list, so the adapter's actions and the
		// drawn buttons stay in the same order and CollageFooterAdapter receives the id at each
		// position.
		adapter.actions = items
		val btnItems = collageFooterAdapter!!.actions
		val clickListener = collageFooterAdapter!!
		val bar = footerBar.mainBar
		val size = btnItems.size
		// Rebuilds the button slots to the new count before filling them, so every index in the
		// loop below exists.
		bar.rebuildButtons(size, false)
		// Each icon is cached in FooterIcons on first use and reused, so repeated rebuilds create
		// no new drawables; the click listener is attached whether or not the id has an icon case.
		for (index in 0 until size) {
			when (btnItems[index]) {
				0, 1 -> {
					val icon = FooterIcons.layout
							?: BtnIcon(LayoutIcon(), LayoutIcon(), LayoutIcon(), 0.85f, 0.723f, 0.85f)
					FooterIcons.layout = icon
					bar.updateBtn(index, R.string.layout, icon)
				}
				2 -> {
					val icon = FooterIcons.ratio
							?: BtnIcon(RatioIcon(), RatioIcon(), RatioIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.ratio = icon
					bar.updateBtn(index, R.string.ratio, icon)
				}
				3, 4 -> {
					val icon = FooterIcons.background
							?: BtnIcon(BkgIcon(), BkgIcon(), BkgIcon(), 0.9f, 0.765f, 0.9f)
					FooterIcons.background = icon
					bar.updateBtn(index, R.string.background, icon)
				}
				5 -> {
					val icon = FooterIcons.innerBkg
							?: BtnIcon(InnerBkgIcon(), InnerBkgIcon(), InnerBkgIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.innerBkg = icon
					bar.updateBtn(index, R.string.inner_bkg, icon)
				}
				6 -> {
					val icon = FooterIcons.frame
							?: BtnIcon(FrameIcon(), FrameIcon(), FrameIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.frame = icon
					bar.updateBtn(index, R.string.frame, icon)
				}
				7 -> {
					val icon = FooterIcons.frameWidth
							?: BtnIcon(FrameWidthIcon(), FrameWidthIcon(), FrameWidthIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.frameWidth = icon
					bar.updateBtn(index, R.string.frame_width, icon)
				}
				8 -> {
					val icon = FooterIcons.add
							?: BtnIcon(AddIcon(), AddIcon(), AddIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.add = icon
					bar.updateBtn(index, R.string.add, icon)
				}
				9 -> {
					val icon = FooterIcons.area
							?: BtnIcon(AreaIcon(), AreaIcon(), AreaIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.area = icon
					bar.updateBtn(index, R.string.area, icon)
				}
				10 -> {
					val icon = FooterIcons.swap
							?: BtnIcon(SwapIcon(), SwapIcon(), SwapIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.swap = icon
					bar.updateBtn(index, R.string.swap, icon)
				}
				11 -> {
					val icon = FooterIcons.border
							?: BtnIcon(BorderIcon(), BorderIcon(), BorderIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.border = icon
					bar.updateBtn(index, R.string.border, icon)
				}
				12 -> {
					val icon = FooterIcons.bounds
							?: BtnIcon(BoundsIcon(), BoundsIcon(), BoundsIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.bounds = icon
					bar.updateBtn(index, R.string.bounds, icon)
				}
				13 -> {
					val icon = FooterIcons.points
							?: BtnIcon(PointsIcon(), PointsIcon(), PointsIcon(), 0.88f, 0.748f, 0.88f)
					FooterIcons.points = icon
					bar.updateBtn(index, R.string.points, icon)
				}
			}
			bar.setBtnClickListener(index, clickListener)
		}
	}

	/**
	 * Maps a fill type to an index: 1 gives 0, 2 gives 1, 3 gives 7; every other value gives -1.
	 */
	override fun toTypeIndex(value: Int): Int {
		return when (value) {
			1 -> 0
			2 -> 1
			3 -> 7
			else -> -1
		}
	}

	override fun onStyleBarHidden() {}

	/**
	 * Shared StrokeTabs list, filled once with 0 and 1 and returned by reference.
	 */
	override fun getSets2(): ArrayList<Int> {
		if (StrokeTabs.ids == null) {
			StrokeTabs.ids = ArrayList()
			StrokeTabs.ids!!.add(0)
			StrokeTabs.ids!!.add(1)
		}
		return StrokeTabs.ids!!
	}

	/**
	 * Tab labels for the fill tabs, read from resources on every call.
	 */
	override fun getLabels(): ArrayList<String> {
		return FillTabs.getLabels(mResources)
	}

	/**
	 * Passes a font pick straight to the host activity, which applies it.
	 */
	override fun onFontSelected(name: String?, index: Int, typeface: Typeface) {
		listener.onFontSelected(name, index, typeface)
	}

	override fun onTouchStarted() {}

	/**
	 * Deleting is left to the host activity, which owns the grid images.
	 */
	override fun onDeleteRequested() {
		listener.deleteSelectedGridImg()
	}

	/**
	 * Same rule as getStylesSelectionBar: valid only while the view binding exists.
	 */
	override fun getOptionsActionsBar(): xe {
		return viewBinding!!.actionOptionsActionsBar
	}

	/**
	 * Shows the photo sub bar for a selected grid. gridImgBtnItems is built once with 3 to 8, plus
	 * swap id 2 first when there are several grids; later calls add or remove 2 at index 0 as the
	 * grid count changes. Example: first call with 3 grids gives 2, 3, 4, 5, 6, 7, 8; a later call
	 * with 1 grid drops the 2. The method ends in mode 6.
	 */
	override fun onGridImgSelected() {
		actionItemsBarContainer.hideMenu()
		titleBar.promptLabel.setText(R.string.edit_photo)
		val adapter = gridImgFooterAdapter ?: GridImgFooterAdapter()
		gridImgFooterAdapter = adapter
		val gridCount = getGridCount()
		if (gridImgBtnItems == null) {
			val items = ArrayList<Int>()
			gridImgBtnItems = items
			if (gridCount > 1) {
				items.add(2)
			}
			gridImgBtnItems!!.add(3)
			gridImgBtnItems!!.add(4)
			gridImgBtnItems!!.add(5)
			gridImgBtnItems!!.add(6)
			gridImgBtnItems!!.add(7)
			gridImgBtnItems!!.add(8)
		}
		//the swap button is only offered while there are other grids
		if (gridCount > 1) {
			if (gridImgBtnItems!![0] != 2) {
				gridImgBtnItems!!.add(0, 2)
			}
		} else {
			if (gridImgBtnItems!![0] == 2) {
				gridImgBtnItems!!.removeAt(0)
			}
		}
		adapter.actions = gridImgBtnItems!!
		val btnItems = gridImgFooterAdapter!!.actions
		val clickListener = gridImgFooterAdapter!!
		val bar = footerBar.subBar
		val size = btnItems.size
		// Unlike the main bar, the sub bar is rebuilt with true, which sets it apart from the main
		// bar's rebuild.
		bar.rebuildButtons(size, true)
		for (index in 0 until size) {
			when (btnItems[index]) {
				0 -> {
					val icon = FooterIcons.delete
							?: BtnIcon(DeleteIcon(), DeleteHighlightIcon(), DeleteIcon(), 0.95f, 0.95f, 0.95f)
					FooterIcons.delete = icon
					bar.updateBtn(index, R.string.delete, icon)
				}
				1 -> {
					val icon = FooterIcons.popup
							?: BtnIcon(PopupIcon(), PopupIcon(), PopupIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.popup = icon
					bar.updateBtn(index, R.string.popup, icon)
				}
				2 -> {
					val icon = FooterIcons.gridSwap
							?: BtnIcon(SwapIcon(), SwapIcon(), SwapIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.gridSwap = icon
					bar.updateBtn(index, R.string.swap, icon)
				}
				3 -> {
					val icon = FooterIcons.clip
							?: BtnIcon(ClipIcon(), ClipIcon(), ClipIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.clip = icon
					bar.updateBtn(index, R.string.clip, icon)
				}
				4 -> {
					val icon = FooterIcons.zoom
							?: BtnIcon(ZoomIcon(0), ZoomIcon(0), ZoomIcon(0), 1.0f, 0.85f, 1.0f)
					FooterIcons.zoom = icon
					bar.updateBtn(index, R.string.zoom, icon)
				}
				5 -> {
					val icon = FooterIcons.rotate
							?: BtnIcon(RotateIcon(), RotateIcon(), RotateIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.rotate = icon
					bar.updateBtn(index, R.string.rotate_p90, icon)
				}
				6 -> {
					val icon = FooterIcons.flip
							?: BtnIcon(FlipIcon(0), FlipIcon(0), FlipIcon(0), 1.0f, 0.85f, 1.0f)
					FooterIcons.flip = icon
					bar.updateBtn(index, R.string.flip, icon)
				}
				7 -> {
					val icon = FooterIcons.filters
							?: BtnIcon(FiltersIcon(), FiltersIcon(), FiltersIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.filters = icon
					bar.updateBtn(index, R.string.filters, icon)
				}
				8 -> {
					val icon = FooterIcons.vignette
							?: BtnIcon(VignetteIcon(), VignetteIcon(), VignetteIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.vignette = icon
					bar.updateBtn(index, R.string.vignette, icon)
				}
				9 -> {
					val icon = FooterIcons.copy
							?: BtnIcon(CopyIcon(), CopyIcon(), CopyIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.copy = icon
					bar.updateBtn(index, R.string.copy, icon)
				}
				10 -> {
					val icon = FooterIcons.corner
							?: BtnIcon(CornerIcon(), CornerIcon(), CornerIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.corner = icon
					bar.updateBtn(index, R.string.corner, icon)
				}
				11 -> {
					val icon = FooterIcons.replace
							?: BtnIcon(ReplaceIcon(), ReplaceIcon(), ReplaceIcon(), 1.0f, 0.85f, 1.0f)
					FooterIcons.replace = icon
					bar.updateBtn(index, R.string.replace, icon)
				}
			}
			bar.setBtnClickListener(index, clickListener)
		}
		// A relayout is needed because the number of buttons may have changed.
		bar.requestLayout()
		updateTitle()
		// Flips to the sub bar only from the main bar, so selecting another grid while the sub bar
		// shows does not flip it back.
		if (footerBar.displayedChild == 0) {
			e0_2.setFlipperAnimations(footerBar, 400, 400)
			footerBar.showNext()
		}
		clgController.mCollageMode = 6
	}

//******************************************************************************************
// constructor & initializer
//******************************************************************************************
	override fun onAttach(context: Context) {
		// The casts below throw ClassCastException unless the host context implements all three
		// types.
		super.onAttach(context)
		mContext = context
		mResources = context.resources
		manager = context as CollageManager
		listener = context as CollageListener
		adBannerManager = context as AdBannerManager
	}

	/**
	 * Maps values 4, 5 and 6 to 17, 18 and 19; any other value gives -1.
	 */
	override fun toStyleIndex(value: Int): Int {
		return when (value) {
			4 -> 17
			5 -> 18
			6 -> 19
			else -> -1
		}
	}

	/**
	 * Returns a fresh list of the 18 indices 0 to 17 on each call, unlike the cached id lists
	 * above.
	 */
	override fun getItemIndices(): ArrayList<Int> {
		val list = ArrayList<Int>()
		for (index in 0 until 18) {
			list.add(index)
		}
		return list
	}

//******************************************************************************************
// Lifecycle Callback
//******************************************************************************************
	override fun onCreateView(inflater: LayoutInflater
			, container: ViewGroup?
			, savedInstanceState: Bundle?): View {
		//view binding
		val root = inflater.inflate(R.layout.fragment_collage, container, false)
		// missingId always holds the id looked up most recently, so when a view is absent the
		// exception below names the first missing one; for example, a layout without footer_bar
		// fails with that id's name while the views before it had bound.
		var missingId = R.id.action_options_actions_bar
		val optionsActionsBarView = ViewBindings.findChildViewById<View>(root, R.id.action_options_actions_bar)
		if (optionsActionsBarView != null) {
			// The nested bars get their own binding from their view before the next lookup.
			val optionsActionsBar = xe.a(optionsActionsBarView)
			missingId = R.id.action_tabs_styles_selection_bar
			val stylesSelectionBarView = ViewBindings.findChildViewById<View>(root, R.id.action_tabs_styles_selection_bar)
			if (stylesSelectionBarView != null) {
				val stylesSelectionBar = StylesSelectionBarBinding.bind(stylesSelectionBarView)
				missingId = R.id.ad_view_container
				val adViewContainer: RelativeLayout? = ViewBindings.findChildViewById(root, R.id.ad_view_container)
				if (adViewContainer != null) {
					missingId = R.id.bkg_container
					val bkgContainer: LinearLayout? = ViewBindings.findChildViewById(root, R.id.bkg_container)
					if (bkgContainer != null) {
						missingId = R.id.footer_bar
						val footerBarView: FooterBar0Kt? = ViewBindings.findChildViewById(root, R.id.footer_bar)
						if (footerBarView != null) {
							missingId = R.id.grids_container
							val gridsContainer: LinearLayout? = ViewBindings.findChildViewById(root, R.id.grids_container)
							if (gridsContainer != null) {
								missingId = R.id.innerArea_container
								val innerAreaContainer: LinearLayout? = ViewBindings.findChildViewById(root,
										R.id.innerArea_container)
								if (innerAreaContainer != null) {
									missingId = R.id.main_container
									val mainContainer: LinearLayout? = ViewBindings.findChildViewById(root, R.id.main_container)
									if (mainContainer != null) {
										missingId = R.id.sb_container
										val sbContainer: LinearLayout? = ViewBindings.findChildViewById(root, R.id.sb_container)
										if (sbContainer != null) {
											missingId = R.id.title_bar
											val titleBarView = ViewBindings.findChildViewById<View>(root, R.id.title_bar)
											if (titleBarView != null) {
												val titleBarBinding = fk1.a(titleBarView)
												missingId = R.id.touch_container
												val touchContainer: LinearLayout? = ViewBindings.findChildViewById(root,
														R.id.touch_container)
												if (touchContainer != null) {
													missingId = R.id.view_components_container
													val viewComponentsContainer: RelativeLayout? = ViewBindings.findChildViewById(root,
															R.id.view_components_container)
													if (viewComponentsContainer != null) {
														// Only reached when all eleven children were found,
														// so the binding never holds a missing view.
														viewBinding = FragmentCollageBinding(root as RelativeLayout, optionsActionsBar,
																stylesSelectionBar, adViewContainer, bkgContainer, footerBarView,
																gridsContainer, innerAreaContainer, sbContainer, titleBarBinding,
																touchContainer, viewComponentsContainer)
														//layout constants
														val topBarHeight = mResources.getDimensionPixelSize(R.dimen.title_bar_height)
														val footerBarHeight = mResources.getDimensionPixelSize(R.dimen.footer_bar_height)
														layoutHelper = LayoutHelper(mResources, topBarHeight, footerBarHeight, null)
														//toast is shown above the footer bar and the ad banner
														val marginBottom = mResources.getDimensionPixelSize(R.dimen.footer_bar_height) +
																AdBannerView.BannerSizeHelper.getBannerHeight(mResources)
														// Adds the toast offset from resources to the footer
														// height and banner height, so toasts appear above
														// both bars.
														toastYOffset = mResources.getDimensionPixelSize(R.dimen.toast_y_offset) + marginBottom
														//banner
														val bannerAd = if (!manager.isAdRemoved()) {
															adBannerManager.getAdConfig()
														} else {
															null
														}
														if (bannerAd != null) {
															adBannerView = AdBannerView(viewBinding!!.adViewContainer, bannerAd,
																	adBannerManager.isAdEnabled())
														}
														return viewBinding!!.root
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when some required child is missing; the same failure is raised for each of
		// the nested lookups.
		throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
	}

	override fun onTouchFinished() {}

	/**
	 * The banner is destroyed before the fragment, matching the pause and resume calls below.
	 */
	override fun onDestroy() {
		adBannerView?.destroy()
		super.onDestroy()
	}

	/**
	 * Warns that the selected item went away, then returns to the main bar.
	 */
	override fun onItemReleased() {
		showToast(R.string.warning_toast__on_selected_item_removed, 0)
		resetToDefaultMode()
	}

	/**
	 * Releases the background layers, the vignette bitmap, grid data and overlay item bitmaps only
	 * after grids were loaded, so lateinit views are never touched before assignment; each recycle
	 * checks isRecycled first so a bitmap is recycled at most once. The item controllers are reset
	 * but kept, and viewBinding is cleared, so binding accessors fail until the view is made
	 * again.
	 */
	override fun onDestroyView() {
		if (hasLoadedGrids) {
			//release bitmap of bkg images in bkgView
			bkgView.mBkgMap.forEach { _, bkgLayer -> bkgLayer?.release() }
			bkgView.mBkgMap.clear()
			//releasing bitmap of gridsContainerView
			if (gridsContainerView.mVignetteBitmap?.isRecycled == false) {
				gridsContainerView.mVignetteBitmap!!.recycle()
				gridsContainerView.mVignetteBitmap = null
			}
			gridsContainerView.mGridsContainer.release()
			gridsContainerView.gridsArea.listener = null
			//sweep items for sbItemsContainerView
			val sbItems = sbItemsContainerView.sbItemsContainer
			sbItems.items.clear()
			if (sbItems.bitmap?.isRecycled == false) {
				sbItems.bitmap!!.recycle()
				sbItems.bitmap = null
			}
		}
		//for text items
		if (textController != null) {textController!!.reset()}
		//for sticker items
		if (stickerController != null) {stickerController!!.reset()}
		//for shape items
		if (shapeController != null) {shapeController!!.reset()}
		//for Decoration items
		if (decorationController != null) {decorationController!!.reset()}
		//for group items
		if (sbItemsController != null) {sbItemsController!!.reset()}
		//destroy viewBinding
		viewBinding = null
		super.onDestroyView()
	}

	override fun onItemMoved() {}

	/**
	 * Cancelling the toast here keeps a prompt from showing over another screen after the fragment
	 * pauses.
	 */
	override fun onPause() {
		adBannerView?.pauseAd()
		toast?.cancel()
		super.onPause()
	}

	/**
	 * Stores the request code only when it is one of 100 to 112; any other code leaves the
	 * previous pendingRequestCode in place. The value is passed to the host activity in every
	 * case.
	 */
	override fun onRequest(requestCode: Int, value: Int) {
		when (requestCode) {
			100 -> pendingRequestCode = 100
			101 -> pendingRequestCode = 101
			102 -> pendingRequestCode = 102
			103 -> pendingRequestCode = 103
			104 -> pendingRequestCode = 104
			105 -> pendingRequestCode = 105
			106 -> pendingRequestCode = 106
			107 -> pendingRequestCode = 107
			108 -> pendingRequestCode = 108
			109 -> pendingRequestCode = 109
			110 -> pendingRequestCode = 110
			111 -> pendingRequestCode = 111
			112 -> pendingRequestCode = 112
		}
		listener.onRequestValue(value)
	}

	/**
	 * The banner resumes after the fragment itself, the reverse of onPause.
	 */
	override fun onResume() {
		super.onResume()
		adBannerView?.resumeAd()
	}

	override fun onItemScaled() {}

	/**
	 * Shared PresetList list, filled once with 0, 1 and 2 and returned by reference.
	 */
	override fun getPresetIds(): ArrayList<Int> {
		if (PresetList.ids == null) {
			PresetList.ids = ArrayList()
			PresetList.ids!!.add(0)
			PresetList.ids!!.add(1)
			PresetList.ids!!.add(2)
		}
		return PresetList.ids!!
	}

	/**
	 * Tab labels for the style tabs, read from resources on every call.
	 */
	override fun getStyleLabels(): ArrayList<String> {
		return StyleTabs.getLabels(mResources)
	}

	/**
	 * Only 4 and 6 map, to 5 and 6; 5 and every other value give -1.
	 */
	override fun toModeIndex(value: Int): Int {
		return when (value) {
			4 -> 5
			6 -> 6
			else -> -1
		}
	}

	/**
	 * Maps tab 0 to 110 and tab 1 to 111; other tabs give -1.
	 */
	override fun toTabIndex(value: Int): Int {
		return when (value) {
			0 -> 110
			1 -> 111
			else -> -1
		}
	}

	/**
	 * Rotates the three levels: 1 gives 2, 2 gives 3, 3 gives 1; other values give -1.
	 */
	override fun toLevelIndex(value: Int): Int {
		return when (value) {
			1 -> 2
			2 -> 3
			3 -> 1
			else -> -1
		}
	}

	/**
	 * Maps values 4, 5 and 6 to 20, 21 and 22; any other value gives -1.
	 */
	override fun toIndex(value: Int): Int {
		return when (value) {
			4 -> 20
			5 -> 21
			6 -> 22
			else -> -1
		}
	}

	override fun onItemRotated() {}

	/**
	 * Cancels any shown toast first so messages replace each other instead of queueing; the new
	 * toast uses the short length (0) and bottom gravity (80) with toastYOffset as its lift.
	 */
	override fun showToast(resId: Int, duration: Int) {
		toast?.cancel()
		val newToast = Toast.makeText(mContext, resId, 0)
		toast = newToast
		newToast.setGravity(80, 0, toastYOffset)
		toast!!.show()
	}

	/**
	 * Handles main footer clicks. Ids 0, 10, 11 and 12 act as toggles: a second press on an open
	 * panel or active mode closes it, and a first press sets the prompt, opens the panel and sets
	 * the mode.
	 */
	inner class CollageFooterAdapter : FooterBtnsAdapter() {
		override fun onActionClick(view: View, id: Int) {
			// The pressed button is reselected below only when its panel opens, so a closing press
			// leaves no button highlighted.
			footerBar.mainBar.clearSelection()
			when (id) {
				0 -> {
					val layoutBar = actionItemsBarContainer.getEffectBar()
					val holder = layoutBar.host
					// Visibility 0 means VISIBLE; the layout list counts as open when the effect
					// bar is visible and its list shows the adapter from provider 0.
					val isLayoutListShown = if (holder.container.visibility == 0) {
						val adapter = layoutBar.getProvider(0)
						if (adapter != null) adapter == holder.stylesBar.adapter else false
					} else {
						false
					}
					// Closing drops the grid overlay mode to -1 and stops the extra redraw before
					// returning to mode 0.
					if (isLayoutListShown) {
						gridsContainerView.mGridsContainer.needsRedraw = false
						gridsContainerView.mGridsContainerMode = -1
						gridsContainerView.invalidate()
						resetToDefaultMode()
					} else {
						titleBar.promptLabel.setText(R.string.layout)
						updateTitle()
						actionItemsBarContainer.hideMenu()
						val bar = actionItemsBarContainer.getEffectBar()
						val controller = clgController
						val gridsContainer = gridsContainerView.gridsContainer
						bar.mListener = controller
						val layoutType = gridsContainer.getLayoutType()
						val gridCount = gridsContainer.itemCount
						val layoutItemIndex = controller.layoutItemIndex
						// The list adapter comes from the current layout type; when no provider
						// exists for that type the list is not shown, but the mode still changes
						// below.
						val adapter = bar.getProvider(layoutType)
						if (adapter != null) {
							val listHolder = bar.host
							listHolder.stylesBar.setBackgroundColor(0xFFFFFFFF.toInt())
							val isNewAdapter = adapter != listHolder.stylesBar.adapter
							adapter.itemClickListener = bar.lazyFactory.value
							adapter.halfInnerBorderWidth = gridCount
							adapter.itemCount = adapter.getHintStyle()
							adapter.selectedRange = null
							// The selected position is cleared to -1 before the current layout
							// index is set.
							adapter.selectedPosition = -1
							adapter.selectedPosition = layoutItemIndex
							// A new adapter is attached; the same adapter is only refreshed, which
							// keeps its scroll state.
							if (isNewAdapter) {
								listHolder.stylesBar.adapter = adapter
							} else {
								adapter.notifyDataSetChanged()
							}
							val selectedPosition = adapter.selectedPosition
							// A negative selection, meaning no layout chosen, scrolls to the
							// start.
							listHolder.scrollStylesTo(if (selectedPosition < 0) 0 else selectedPosition)
							listHolder.stylesBar.requestLayout()
							// 8 is GONE: the layout list shows without the tab strip, and 0 makes
							// the container visible.
							listHolder.tabsBar.visibility = 8
							listHolder.container.visibility = 0
						}
						view.isSelected = true
						clgController.clearEditing()
						// Mode 19 with grid mode 105 makes the grid view draw the layout overlay
						// until resetToDefaultMode or a second press.
						clgController.mCollageMode = 19
						val gridsView = clgController.gridsView
						gridsView.mGridsContainerMode = 105
						gridsView.mGridsContainer.needsRedraw = true
						gridsView.invalidate()
					}
				}
				3 -> {
					// Set 6 on the crop bar being selected means the background bar is already
					// open, so this press closes it.
					if (actionItemsBarContainer.getCropBar().views.isSetSelected(6)) {
						resetBars()
					} else {
						titleBar.promptLabel.setText(R.string.background)
						updateTitle()
						val bkgColor = bkgView.getColorBkg().getColor()
						// The tab follows the current colour background: shape type 0 opens tab 0
						// and shape type 2 opens tab 2; any other type opens no bar, though the
						// button is still marked selected.
						if (bkgColor != null && bkgColor.shapeType == 0) {
							showBkgBar(0)
						} else {
							val bkgColor1 = bkgView.getColorBkg().getColor()
							if (bkgColor1 != null && bkgColor1.shapeType == 2) {
								showBkgBar(2)
							}
						}
						view.isSelected = true
						clgController.clearEditing()
						clgController.mCollageMode = 0
					}
				}
				8 -> {
					// Leaves any edit before the host opens the add-items page.
					exitEditMode()
					val categories = ArrayList<Int>()
					// Selectable screens offer categories 1, 2, 3 and 5, plus 9 only when more
					// than one overlay item exists; otherwise only 1 is offered. Example:
					// selectable with 2 items gives 1, 2, 3, 5, 9.
					if (manager.isSelectable()) {
						categories.add(1)
						categories.add(2)
						categories.add(3)
						categories.add(5)
						if (sbItemsContainerView.sbItemsContainer.items.size > 1) {
							categories.add(9)
						}
					} else {
						categories.add(1)
					}
					val size = categories.size
					val categoryArray = IntArray(size)
					for (index in 0 until size) {
						categoryArray[index] = categories[index]
					}
					listener.openAddItemsPage(categoryArray)
				}
				10 -> {
					// Mode 5 is swap mode, so a second press clears the chosen grid (-1) and exits
					// it.
					if (clgController.mCollageMode == 5) {
						val gridsView = gridsContainerView
						gridsView.mGridsContainer.selectedGridIndex = -1
						gridsView.mGridsContainer.needsRedraw = false
						gridsView.mGridsContainerMode = -1
						gridsView.invalidate()
						resetToDefaultMode()
					} else {
						titleBar.promptLabel.setText(R.string.swap_2_grids_prompt)
						updateTitle()
						view.isSelected = true
						actionItemsBarContainer.hideMenu()
						clgController.clearEditing()
						clgController.mCollageMode = 5
						val gridsView = clgController.gridsView
						// Grid mode 101 with no selected grid waits for the user to pick the two
						// grids to swap.
						gridsView.mGridsContainerMode = 101
						gridsView.mGridsContainer.selectedGridIndex = -1
						gridsView.mGridsContainer.needsRedraw = true
						gridsView.invalidate()
					}
				}
				11 -> {
					val switcher = actionItemsBarContainer.getSizeBar().seekBar
					val currentAdapter = switcher.recyclerAdapter
					// The border list counts as open when the seek bar's switcher shows a
					// BorderAdapter list.
					if (switcher.isFilterListShowing && currentAdapter != null && currentAdapter is BorderAdapter) {
						resetBars()
					} else {
						titleBar.promptLabel.setText(R.string.border)
						updateTitle()
						actionItemsBarContainer.hideMenu()
						borderItems = borderItems ?: intArrayOf(1, 2, 3)
						val borderBar = actionItemsBarContainer.getSizeBar()
						val controller = clgController
						val items = borderItems!!
						// The controller serves as both the border manager and the bar style
						// manager.
						borderBar.mManager = controller
						borderBar.mBarStyleManager = controller
						borderBar.borderItems = items
						// Starts from the first offered border and keeps the current one only if
						// it is in the list. Example: with 1, 2, 3 offered, a current border of 2
						// stays 2, while a current border of 5 falls back to 1.
						var selectedItem = items[0]
						val currentItem = borderBar.manager.selectedBorder
						val barItems = borderBar.borderItems
						var itemIndex = -1
						for (index in barItems.indices) {
							if (currentItem == barItems[index]) {
								itemIndex = index
								break
							}
						}
						//keep the current border if it is still offered
						if (itemIndex >= 0) {
							selectedItem = currentItem
						}
						val borderAdapter = borderBar.manager
						borderAdapter.mBorderItems = borderBar.borderItems
						borderBar.manager.selectedBorder = selectedItem
						val barSwitcher = borderBar.seekBar
						val shownAdapter = barSwitcher.recyclerAdapter
						// Passes null when the switcher already holds a BorderAdapter, and the
						// border manager otherwise.
						barSwitcher.showFilterList(if (shownAdapter != null && shownAdapter is BorderAdapter) null else borderBar.manager)
						borderBar.refreshSeekBar(selectedItem)
						view.isSelected = true
						clgController.clearEditing()
						clgController.mCollageMode = 0
					}
				}
				12 -> {
					// Mode 1 is the bounds-drag mode set below, so a second press leaves it and
					// clears editing.
					if (clgController.mCollageMode == 1) {
						exitEditMode()
					} else {
						titleBar.promptLabel.setText(R.string.drag_to_change_layout)
						updateTitle()
						view.isSelected = true
						actionItemsBarContainer.hideMenu()
						clgController.clearEditing()
						clgController.mCollageMode = 1
						val gridsView = clgController.gridsView
						// Grid mode 103 lets the user drag grid bounds to change the layout, as
						// the prompt says.
						gridsView.mGridsContainerMode = 103
						gridsView.mGridsContainer.needsRedraw = true
						gridsView.invalidate()
					}
				}
			}
		}
	}

	/**
	 * Handles sub bar clicks for the selected grid photo. Most actions reset the grid's selected
	 * state and hide the open panel first, then act on the item returned by getSelectedItem or
	 * getSelectedImageData.
	 */
	inner class GridImgFooterAdapter : FooterBtnsAdapter() {
		override fun onActionClick(view: View, id: Int) {
			footerBar.subBar.clearSelection()
			when (id) {
				0 -> {
					gridsContainerView.resetSelectedGridState()
					actionItemsBarContainer.hideMenu()
					listener.deleteSelectedGridImg()
				}
				1 -> {
					gridsContainerView.resetSelectedGridState()
					actionItemsBarContainer.hideMenu()
					val controller = clgController
					val gridsView = controller.gridsView
					val grid = gridsView.mGridsContainer.getSelectedItem()
					var gridImgInfo: GridImgInfo? = null
					// Detaches the photo from its grid and keeps the crop only when the holder
					// fills its frame (1); a fitted photo pops out with no clip rect.
					if (grid != null && grid.hasClip()) {
						val imgHolder = grid.clip
						if (imgHolder != null) {
							grid.clip = null
							val clipRect = if (imgHolder.shouldFillFrame == 1) imgHolder.getClip().rect else null
							val info = imgHolder.imageData
							info.applyClipRect(clipRect)
							gridImgInfo = info
						}
					}
					// The drag state is reset only when a photo was actually taken out of the
					// grid.
					if (gridImgInfo != null) {
						gridsView.resetDragState()
					}
					//the grid img pops up as a free item in the center
					if (gridImgInfo != null) {
						controller.imgItemsContainer.addImageItem(GridImgInfo(gridImgInfo), PointF(0.5f, 0.5f))
					}
				}
				2 -> {
					val grid = gridsContainerView.gridsContainer.getSelectedItem()
					if (grid != null) {
						// index 1 marks a grid waiting for a swap partner: pressing again clears
						// the mark to 0, stops the highlight and cancels the prompt toast, while a
						// first press sets the mark, highlights it and shows the prompt.
						if (grid.index == 1) {
							val gridsContainer = gridsContainerView.gridsContainer
							val selectedGrid = gridsContainer.getSelectedItem()!!
							selectedGrid.index = 0
							gridsContainer.needsRedraw = false
							gridsContainerView.invalidate()
							toast?.cancel()
						} else {
							actionItemsBarContainer.hideMenu()
							val gridsContainer = gridsContainerView.gridsContainer
							val selectedGrid = gridsContainer.getSelectedItem()!!
							selectedGrid.index = 1
							gridsContainer.needsRedraw = true
							gridsContainerView.invalidate()
							view.isSelected = true
							showToast(R.string.swap_with_another_grid_prompt, 0)
						}
					}
				}
				3 -> {
					var isDefaultStyle = true
					// Any grid style other than 0 opens the clip page in its non-default form.
					if (gridsContainerView.gridStyle != 0) {
						isDefaultStyle = false
					}
					gridsContainerView.resetSelectedGridState()
					actionItemsBarContainer.hideMenu()
					listener.openClipPage(isDefaultStyle)
				}
				4 -> {
					val grid = gridsContainerView.gridsContainer.getSelectedItem()
					val imgHolder = if (grid != null && grid.hasClip()) grid.clip else null
					// Zoom is only offered for a photo with shouldFillFrame 0; other cases,
					// including an empty grid, get the fit-bounds toast.
					val isFitted = imgHolder != null && imgHolder.shouldFillFrame == 0
					gridsContainerView.resetSelectedGridState()
					if (isFitted) {
						// Action 14 being active means the zoom seek bar is open, so this press
						// closes it.
						if (actionItemsBarContainer.isActionEnabled(14)) {
							actionItemsBarContainer.hideMenu()
						} else {
							val zoomGrid = gridsContainerView.gridsContainer.getSelectedItem()
							if (zoomGrid != null) {
								val holder = zoomGrid.clip!!
								val imgSize = holder.imageData.size
								val bounds = zoomGrid.frameRect
								// Fresh zoom data is built from the image size and frame rect each
								// time the bar opens; the progress read below comes from it.
								zoomGrid.clipTool = GridZoomData(imgSize, bounds)
							}
							actionItemsBarContainer.hideMenu()
							actionItemsBarContainer.setSeekBarListener(gridsContainerView.getOnGridImgZoomSeekBarChangeListener())
							var progress = 0
							val selectedGrid = gridsContainerView.gridsContainer.getSelectedItem()
							if (selectedGrid != null) {
								progress = selectedGrid.clipTool!!.progress
							}
							// Seek bar action 14 runs from 0 to 100, starting at the grid's zoom
							// progress, or 0 without a selected grid.
							actionItemsBarContainer.optionsActionsBar.showSeekBar1(14, 100, progress)
							view.isSelected = true
						}
					} else {
						showToast(R.string.prompt_toast__fit_bounds_to_zoom, 0)
					}
				}
				5 -> {
					gridsContainerView.resetSelectedGridState()
					actionItemsBarContainer.hideMenu()
					val gridsView = gridsContainerView
					val mGridsContainer = gridsView.mGridsContainer
					val grid = mGridsContainer.getSelectedItem()
					if (grid != null) {
						// The container size is read before the offset reset so the relayout below
						// uses the whole area.
						val containerSize = mGridsContainer.offset
						val width = containerSize.width
						val height = containerSize.height
						val offset = grid.offset
						// Clearing the offset recentres the photo after the quarter turn.
						offset.width = 0
						offset.height = 0
						if (grid.hasClip()) {
							grid.clip!!.imageData.rotateClockwise()
							// Only a photo that fills its frame (1) needs a new layout for its
							// rotated size; any photo held by the grid is redrawn.
							if (grid.clip!!.shouldFillFrame == 1) {
								grid.onLayout(width, height, true)
							}
							grid.onInvalidate()
						}
					}
					gridsView.invalidate()
				}
				6 -> {
					gridsContainerView.resetSelectedGridState()
					val switcher = actionItemsBarContainer.optionsActionsBar
					val adapter = (switcher.adapterBinding.actionLayer as ActionLayerKt).adapter
					// The flip panel is open when the action layer shows a flip adapter, so this
					// press closes it.
					if (switcher.isActionLayerShowing && adapter != null && adapter is FlipAdapter) {
						actionItemsBarContainer.hideMenu()
					} else {
						val info = gridsContainerView.gridsContainer.getSelectedImageData()
						// A missing selection reads as not flipped on both axes.
						val isFlippedH = info?.isHorizontalFlipped ?: false
						val info2 = gridsContainerView.gridsContainer.getSelectedImageData()
						var isFlippedV = false
						if (info2 != null) {
							isFlippedV = info2.isVerticalFlipped
						}
						actionItemsBarContainer.hideMenu()
						val flipBar = actionItemsBarContainer.getOptionsBar()
						flipBar.setFlipStates(isFlippedH, isFlippedV, gridsContainerView)
						view.isSelected = true
					}
				}
				7 -> {
					actionItemsBarContainer.hideMenu()
					gridsContainerView.resetSelectedGridState()
					// Asserts a selected image, so the filters page opens with its saturation and
					// tint.
					val info = gridsContainerView.gridsContainer.getSelectedImageData()!!
					listener.openFiltersPage(info.saturation, info.tint)
				}
				8 -> {
					gridsContainerView.resetSelectedGridState()
					// Action 15 is the vignette seek bar, so an active one is closed instead.
					if (actionItemsBarContainer.isActionEnabled(15)) {
						actionItemsBarContainer.hideMenu()
					} else {
						actionItemsBarContainer.hideMenu()
						actionItemsBarContainer.setSeekBarListener(gridsContainerView.getOnGridImgVignetteAlphaChangeListener())
						val info = gridsContainerView.gridsContainer.getSelectedImageData()!!
						// The vignette bar runs from 0 to 255 and starts at the image's tint
						// value.
						actionItemsBarContainer.optionsActionsBar.showSeekBar1(15, 255, info.tint)
						view.isSelected = true
					}
				}
				9 -> {
					gridsContainerView.resetSelectedGridState()
					actionItemsBarContainer.hideMenu()
					val controller = clgController
					val gridsContainer = controller.gridsView.gridsContainer
					val grid = gridsContainer.getSelectedItem()
					var gridImgInfo: GridImgInfo? = null
					if (grid != null && grid.hasClip()) {
						val imgHolder = grid.clip!!
						// Copies the image data and applies the crop only when the source fills
						// its frame (1).
						val copy = GridImgInfo(imgHolder.imageData)
						copy.applyClipRect(if (imgHolder.shouldFillFrame == 1) imgHolder.getClip().rect else null)
						gridImgInfo = copy
					}
					if (gridImgInfo != null) {
						//the copy goes into the first empty grid, or becomes a free item
						val grids = gridsContainer.gridList
						val size = grids.size
						var gridIndex = 0
						// Scans grids in order for the first one without a photo and leaves -1
						// when all are filled.
						while (true) {
							if (gridIndex >= size) {
								gridIndex = -1
								break
							}
							if (!grids[gridIndex].hasClip()) {
								break
							}
							gridIndex++
						}
						if (gridIndex >= 0) {
							val gridsView = controller.gridsView
							val mGridsContainer = gridsView.mGridsContainer
							val targetGrid = mGridsContainer.gridList[gridIndex]
							val clipRect: Rect
							// A crop that came with the copy is reused as a new Rect, so the
							// source's rect is not shared.
							if (gridImgInfo.clipRect != null) {
								clipRect = Rect(gridImgInfo.clipRect!!)
							} else {
								//center crop the img to the ratio of the target grid
								val ratio = targetGrid.getCropAspectRatio()
								val imgSize = gridImgInfo.size
								val width = imgSize.width
								val height = imgSize.height
								clipRect = Rect()
								val widthF = width.toFloat()
								val heightF = height.toFloat()
								// Centre-crops to the target grid's aspect ratio. Example: a
								// 4000x3000 image into ratio 1.0 has 1.33 > 1, so clipWidth is
								// 3000 and left is 500, giving (500, 0, 3500, 3000); a 3000x4000
								// image takes the else branch, with clipHeight 3000 and top 500.
								if (1.0f * widthF / heightF > ratio) {
									val clipWidth = (heightF * ratio).toInt()
									val left = (width - clipWidth) / 2
									clipRect.set(left, 0, clipWidth + left, height)
								} else {
									val clipHeight = (widthF / ratio).toInt()
									val top = (height - clipHeight) / 2
									clipRect.set(0, top, width, clipHeight + top)
								}
							}
							// Clip type 1 fills the frame with the computed crop.
							targetGrid.clip = (mGridsContainer.createImageInfo(gridImgInfo, Clip(1, clipRect)))
							// The new photo is laid out to the container size only while offsets
							// are enabled; it is then selected so the sub bar acts on the copy.
							if (!mGridsContainer.isOffsetDisabled()) {
								val containerSize = mGridsContainer.offset
								targetGrid.onLayout(containerSize.width, containerSize.height, true)
							}
							targetGrid.onInvalidate()
							mGridsContainer.selectedGridIndex = gridIndex
							gridsView.invalidate()
						} else {
							// With no empty grid, the copy becomes a free item at the relative
							// point (0.5, 0.5).
							controller.gridsView.resetDragState()
							controller.imgItemsContainer.addImageItem(gridImgInfo, PointF(0.5f, 0.5f))
						}
						// The key is copied into a new string and its image info entry is added
						// again to the cache list under the cache lock; the lookup asserts the
						// entry exists and throws if it does not.
						val bitmapCache = controller.bitmapCache!!
						val key = StringBuilder(gridImgInfo.key).toString()
						synchronized(bitmapCache.lock) {
							bitmapCache.imageInfoList.add(bitmapCache.imgInfoMap[key]!!)
						}
					}
				}
				11 -> {
					gridsContainerView.resetSelectedGridState()
					actionItemsBarContainer.hideMenu()
					listener.replaceGridImg()
				}
			}
		}
	}

	/**
	 * Receives selection events from the overlay item handler; removal and ungrouping warn with a
	 * toast and return to the default mode.
	 */
	inner class SbItemsListener : SbItemsHandler.Callback {
		override fun onSelectionCanceled() {}

		override fun onItemChanged(item: SbItem?) {}

		override fun onItemRemoved() {
			showToast(R.string.warning_toast__on_selected_item_removed, 0)
			resetToDefaultMode()
		}

		override fun onGroupUngrouped() {
			showToast(R.string.warning_toast__on_selected_group_ungrouped, 0)
			resetToDefaultMode()
		}

		/**
		 * Picks the prompt, builds the controller for the item type once and binds its footer ids
		 * to the sub bar; types are 1 text, 2 sticker, 3 shape, 4 decoration and 5 group. Every
		 * path then flips to the sub bar if needed and sets mode 7.
		 */
		override fun onItemSelected(type: Int) {
			actionItemsBarContainer.hideMenu()
			when (type) {
				1 -> {//text item
					titleBar.promptLabel.setText(R.string.edit_text)
					if (textController == null) {
						textController = TextController.TextOptionsBarFactory.create(
								sbItemsContainerView
								, footerBar.subBar
								, actionItemsBarContainer
								, this@CollageFragment
								, this@CollageFragment
								, this@CollageFragment
								, this@CollageFragment
								, this@CollageFragment
								, this@CollageFragment
								, this@CollageFragment)
					}
					val footerBtnsAdapter = textController!!.footerAdapterLazy
							.value as TextController.ToolbarClickHandler
					// Text items on a non-selectable screen get the fixed ids 0, 1, 2, 3, 4, 5, 7
					// and 10, cached in categoryIds after the first use.
					footerBtnsAdapter.actions = if (manager.isSelectable()) {
						TextItem.FooterItems.getIds()
					} else {
						if (categoryIds == null) {
							categoryIds = ArrayList()
							categoryIds!!.add(0)
							categoryIds!!.add(1)
							categoryIds!!.add(2)
							categoryIds!!.add(3)
							categoryIds!!.add(4)
							categoryIds!!.add(5)
							categoryIds!!.add(7)
							categoryIds!!.add(10)
						}
						categoryIds!!
					}
					FooterBinder.bindStyleFooter(footerBar.subBar, footerBtnsAdapter.actions, footerBtnsAdapter)
				}
				2 -> {//sticker item
					titleBar.promptLabel.setText(R.string.edit_sticker)
					if (stickerController == null) {
						stickerController = StickerController(
								sbItemsContainerView
								, footerBar.subBar
								, actionItemsBarContainer
								, this@CollageFragment)
					}
					val footerBtnsAdapter = stickerController!!.footerAdapterLazy
							.value as StickerController.BarItemClickListener
					// Sticker footer ids 0, 1 and 2 are cached on the shared holder the first
					// time.
					if (StickerItem.FooterItems.ids == null) {
						StickerItem.FooterItems.ids = ArrayList()
						StickerItem.FooterItems.ids!!.add(0)
						StickerItem.FooterItems.ids!!.add(1)
						StickerItem.FooterItems.ids!!.add(2)
					}
					footerBtnsAdapter.actions = StickerItem.FooterItems.ids!!
					FooterBinder.bindStrokeFooter(footerBar.subBar, footerBtnsAdapter.actions, footerBtnsAdapter)
				}
				3 -> {//shape item
					titleBar.promptLabel.setText(R.string.shape)
					if (shapeController == null) {
						shapeController = ShapeController.ShapeToolbarFactory.create(
								sbItemsContainerView
								, footerBar.subBar
								, actionItemsBarContainer
								, this@CollageFragment
								, this@CollageFragment
								, this@CollageFragment
								, this@CollageFragment
								, this@CollageFragment
								, this@CollageFragment)
					}
					val footerBtnsAdapter = shapeController!!.footerAdapterLazy
							.value as ShapeController.ItemClickListener
					// Shape and decoration footers depend on the item itself, so they assert a
					// current item and rebuild the ids on each selection.
					val shapeItem = sbItemsContainerView.sbItemsContainer.currentItem()!!
					footerBtnsAdapter.actions = ShapeItem.FooterItems.create(shapeItem)
					FooterBinder.bindShapeFooterCompact(footerBar.subBar, footerBtnsAdapter.actions, footerBtnsAdapter)
				}
				4 -> {//the decoration for shapes & stickers
					titleBar.promptLabel.setText(R.string.decoration)
					if (decorationController == null) {
						decorationController = DecorationController.ToolbarControllerFactory.create(
								sbItemsContainerView
								, footerBar.subBar
								, actionItemsBarContainer
								, this@CollageFragment
								, this@CollageFragment
								, this@CollageFragment
								, this@CollageFragment
								, this@CollageFragment
								, this@CollageFragment)
					}
					val footerBtnsAdapter = decorationController!!.footerAdapterLazy
							.value as DecorationController.ToolbarClickListener
					val decoItem = sbItemsContainerView.sbItemsContainer.getSelectedBaseShape()!!
					footerBtnsAdapter.actions = DecoItem.FooterItems.create(decoItem)
					FooterBinder.bindShapeFooter(footerBar.subBar, footerBtnsAdapter.actions, footerBtnsAdapter)
				}
				5 -> {//group item
					titleBar.promptLabel.setText(R.string.group)
					val adapter = getGroupController().topBarListener
							.value as GroupController.TopBarClickListener
					// Group footer ids 0 to 3 are cached on the shared holder the first time.
					if (GroupItem.FooterItems.ids == null) {
						GroupItem.FooterItems.ids = ArrayList()
						GroupItem.FooterItems.ids!!.add(0)
						GroupItem.FooterItems.ids!!.add(1)
						GroupItem.FooterItems.ids!!.add(2)
						GroupItem.FooterItems.ids!!.add(3)
					}
					adapter.actions = GroupItem.FooterItems.ids!!
					FooterBinder.bindGroupFooter(footerBar.subBar, adapter.actions, adapter)
				}
			}
			updateTitle()
			// Same flip rule as onGridImgSelected: only leave child 0, never flip back while the
			// sub bar shows.
			if (footerBar.displayedChild == 0) {
				e0_2.setFlipperAnimations(footerBar, 400, 400)
				footerBar.showNext()
			}
			clgController.mCollageMode = 7
		}
	}

	/**
	 * In mode 18 the left title button ungroups items; in every other mode it leaves the edit.
	 */
	inner class LeftBtnClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			if (clgController.mCollageMode == 18) {
				getGroupController().ungroupItems()
			} else {
				exitEditMode()
			}
		}
	}

	/**
	 * In mode 18 the right title button groups the selected items; in every other mode it leaves
	 * the edit.
	 */
	inner class RightBtnClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			if (clgController.mCollageMode == 18) {
				getGroupController().groupSelectedItems()
			} else {
				exitEditMode()
			}
		}
	}
}
