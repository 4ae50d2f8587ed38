/*
 * Builds a square editing canvas from a loaded photo and drives the footer and title bars that
 * edit it. The host activity must implement ModeProvider, OutputListener and AdHost, because
 * onAttach casts the context to all three. setupViews must run after onCreateView and before any
 * bar is tapped, since it fills the lateinit views, the controller and the bars. The footer
 * flipper shows the main bar as child 0 and a sub bar otherwise, and the controller's touchMode
 * records what is open: 0 for nothing, 1 for an item's bar, 2 for group selection. Per-item
 * helpers are created on first use and reset in onDestroyView.
 */
package app.style

import app.ads.AdHost
import app.ads.BannerAdManager
import app.ads.BannerAdManager.BannerSizeHelper
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import app.crop2.ImageState
import app.crop2.IntSize
import app.crop3.CropSpec
import app.filter.createVignetteBitmap
import app.imagecache.ImageThumbnailLoader
import resutil.ResUtils
import ui.LayoutHelper
import androidx.fragment.app.Fragment
import androidx.lifecycle.e0_2
import bkg.BkgPanBar
import bkgbar.show
import app.blur.StyleAdapter
import colorbar.ColorRequestListener
import colorbar.ColorTabsSource
import com.google.android.gms.internal.ads.xe
import com.fenleza.common.widget.FooterBar0Kt
import com.fenleza.square.R
import app.style.ActionItemClickListener
import common.TitleBar
import common.ToastHost
import databinding.FragmentSquareOutputBinding
import app.binding.StylesPanelBinding
import decoration.DecorationColorBar
import deco.editor.DecoToolbarController as DecorationHelper
import decoration.DecorationStyleSource
import decoration.DecorationTabsSource
import app.footer.FooterBarButtons as FooterBars
import app.grouping.GroupingTool as GroupHelper
import icons.AddIcon
import icons.BlurIcon
import icons.ClipFrameIcon
import icons.ClipIcon
import icons.ColorIcon
import icons.CornerIcon
import icons.FiltersIcon
import icons.FlipIcon
import icons.RotateIcon
import icons.ShadowIcon
import icons.StateIcon
import icons.VignetteIcon
import icons.ZoomIcon
import sbitem.DecoItem as DecorationItem
import sbitem.GroupItem
import app.sticker.ItemBase
import sbitem.SbItem
import sbitem.ShapeItem
import sbitem.StickerItem
import sbitem.TextItem
import options.BkgColorTabs
import options.DecorationTabs
import options.FooterIcons
import options.ShapeTabs
import options.TextTabs
import palette.ColorTabs
import presets.PresetLists
import items.SbItemsHandler as SbItemsContainer
import items.SbItemsContainerView
import shape.ShapeColorBar
import app.shape4.ShapeToolbarController as ShapeHelper
import shape.ShapeStyleSource
import shape.ShapeTabsSource
import app.square.ExtendedToolBarsManager as ActionItemsBarContainer
import app.square.BarsHost
import app.square.BkgView
import app.square.ClipImageView
import app.square.BkgTouchHandler
import app.labelbar.LabelBtnBarPresenter as StickerHelper
import text.TextColorBar
import app.shadow.panel.TextOptionsBar as TextEditHelper
import text.TextFontBar
import text.TextShadowBar
import text.TextTabsSource

class OutputFragment:
				Fragment(),
				TextFontBar.FontListener,
				TextColorBar.ColorListener,
				TextTabsSource,
				TextShadowBar.ShadowListener,
				TextEditHelper.TextStyleListener,
				BkgPanBar.PanListener,
				ShapeColorBar.ColorListener,
				ShapeTabsSource,
				ShapeStyleSource,
				DecorationColorBar.ColorListener,
				DecorationTabsSource,
				DecorationStyleSource,
				GroupHelper.GroupingBoundsListener,
				GroupHelper.GroupingToolActions,
				ColorRequestListener,
				ColorTabsSource,
				ToastHost,
				BarsHost
{
	///////////////////////////////////////////////////////////////////////////////////////////////
	// interfaces
	///////////////////////////////////////////////////////////////////////////////////////////////

	override val styleSource: StylesPanelBinding get() = mViewBinding!!.actionTabsStylesSelectionBar

	// These callbacks need no work on this screen, so they return Unit.
	override fun commitSets() = Unit

	override fun reset() = Unit

	override fun clearSelection() = Unit

	// Each id from 100 to 112 is stored unchanged as the pending request, and any other id leaves
	// the previous value. For example, id 105 sets mPendingRequest to 105, while id 99 keeps the
	// old value. The new value goes to the host in every case.
	override fun onValueChanged(listenerId: Int, newValue: Int) {
		when(listenerId) {
			100 -> mPendingRequest = 100
			101 -> mPendingRequest = 101
			102 -> mPendingRequest = 102
			103 -> mPendingRequest = 103
			104 -> mPendingRequest = 104
			105 -> mPendingRequest = 105
			106 -> mPendingRequest = 106
			107 -> mPendingRequest = 107
			108 -> mPendingRequest = 108
			109 -> mPendingRequest = 109
			110 -> mPendingRequest = 110
			111 -> mPendingRequest = 111
			112 -> mPendingRequest = 112
		}
		mListener.onIndexChanged(newValue)
	}

	override fun onAfterEdit() = Unit

	override fun onBeforeEdit() = Unit

	override fun onBeforeGrouping() = Unit

	override fun onSetsChanged() = Unit

	// Only the touch mode and bars are cleared, not the item selection, unlike
	// resetControllerMode.
	override fun onPreviewChanged() {
		clearControllerMode()
	}

	override val layoutHolder: xe get() = mViewBinding!!.actionOptionsActionsBar

	// The casts throw ClassCastException if the host lacks an interface. onCreateView relies on
	// these fields, so this must run first.
	override fun onAttach(context: Context) {
		super.onAttach(context)
		mContext = context
		mResources = context.resources
		mManager = context as ModeProvider
		mListener = context as OutputListener
		mAdBannerManager = context as AdHost
	}

	// The toast offset adds toast_y_offset to the banner height and the footer height, so toasts
	// appear above both. A banner is made only when the host is not ad-free and supplies a config.
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
							  savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_square_output, container, false)
		mViewBinding = FragmentSquareOutputBinding.bind(view)
		val footerBarHeight = mResources.getDimensionPixelSize(R.dimen.footer_bar_height)
		val bottomHeight = BannerSizeHelper.getBannerHeight(mResources) + footerBarHeight
		mToastYOffset =
			mResources.getDimensionPixelSize(R.dimen.toast_y_offset) + bottomHeight
		val adConfig = if (!mManager.isAdFree()) mAdBannerManager.getAdConfig() else null
		if (adConfig != null) {
			mAdBanner = BannerAdManager(mViewBinding!!.adViewContainer, adConfig, mAdBannerManager.isAdEnabled())
		}
		return mViewBinding!!.root
	}

	// The banner lives as long as the fragment, not the view, so it is destroyed here rather than
	// in onDestroyView.
	override fun onDestroy() {
		mAdBanner?.destroy()
		super.onDestroy()
	}

	// Background bitmaps are released only when setupViews ran, because mBkgView is lateinit and
	// reading it earlier throws. Null map entries are skipped. Clearing the binding makes later
	// binding reads with !! throw.
	override fun onDestroyView() {
		if (mHasBkgViews) with(mBkgView) {
			val size = mBkgMap.size()
			for (i in 0 until size) mBkgMap.valueAt(i)?.release()
		}

		mEditTextHelper?.reset()
		mStickerHelper?.reset()
		mShapeHelper?.reset()
		mDecorationHelper?.reset()
		mGroupHelper?.reset()

		mViewBinding = null
		super.onDestroyView()
	}

	// Cancelling the toast keeps it from showing over whatever screen comes next.
	override fun onPause() {
		mAdBanner?.pauseAd()
		mToast?.cancel()
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		mAdBanner?.resumeAd()
	}

	override fun hide() = Unit

	override fun refreshSets() = Unit

	// The labels are read from resources on each call.
	override fun getShapeTabLabels(): ArrayList<String> = ShapeTabs.getLabels(mResources)

	override fun getTextTabLabels(): ArrayList<String> = TextTabs.getLabels(mResources)

	override fun getDecorationTabLabels(): ArrayList<String> = DecorationTabs.getLabels(mResources)

	override fun applyTypeface(name: String, size: Int, typeface: Typeface) =
			mListener.applyTypeface(name, size, typeface)

	// An update from an editing bar closes this screen through the host.
	override fun onUpdate() {
		mListener.onDismiss()
	}

	override fun getPresetList() = PresetLists.get()

	// Returns the 18 style ids 0 through 17.
	override fun getStyles() = (0 until 18).toCollection(ArrayList())

	// The list [0, 1] is built on first call and stored on TextTabs, so every caller gets the same
	// ArrayList instance.
	override fun getTextTabIds(): ArrayList<Int> {
		if (TextTabs.ids == null) {
			TextTabs.ids = ArrayList<Int>().apply {
				add(0)
				add(1)
			}
		}
		return TextTabs.ids!!
	}

	override fun getShapeTabIds(): ArrayList<Int> {
		if (ShapeTabs.ids == null) {
			ShapeTabs.ids = ArrayList<Int>().apply {
				add(0)
				add(1)
			}
		}
		return ShapeTabs.ids!!
	}

	// Works like getTextTabIds but holds three ids, [0, 1, 2].
	override fun getDecorationTabIds(): ArrayList<Int> {
		if (DecorationTabs.ids == null) {
			DecorationTabs.ids = ArrayList<Int>().apply {
				add(0)
				add(1)
				add(2)
			}
		}
		return DecorationTabs.ids!!
	}

	// Shared like the other tab lists, built once on ColorTabs.
	override fun getColorTabIds(): ArrayList<Int> {
		if (ColorTabs.ids == null) {
			ColorTabs.ids = ArrayList<Int>().apply {
				add(0)
				add(1)
				add(2)
			}
		}
		return ColorTabs.ids!!
	}

	// Ids with no mapping give -1, here and in the mappers below.
	override fun styleOf(listenerId: Int) = when (listenerId) {
		0 -> 106
		1 -> 2
		else -> -1
	}

	// Maps 4, 5 and 6 to 17, 18 and 19, which is the value plus 13. For example, 5 gives 18 and 7
	// gives -1.
	override fun mapIndex(value: Int) = when (value) {
		4 -> 17
		5 -> 18
		6 -> 19
		else -> -1
	}

	// Unlike mapIndex, 5 is not mapped here and gives -1.
	override fun mapValue(listenerId: Int) = when (listenerId) {
		4 -> 104
		6 -> 105
		else -> -1
	}

	// Maps 4, 5 and 6 to 20, 21 and 22, which is the id plus 16.
	override fun toIndex(listenerId: Int) = when (listenerId) {
		4 -> 20
		5 -> 21
		6 -> 22
		else -> -1
	}

	// The results 107 to 109 fall in the range that onValueChanged records as a pending request.
	override fun toIndex2(listenerId: Int) = when (listenerId) {
		0 -> 107
		1 -> 108
		2 -> 109
		else -> -1
	}

	// Index 0 has no code and gives -1, while 3 jumps to 103.
	override fun toShapeRequestCode(index: Int) = when (index) {
		1 -> 0
		2 -> 1
		3 -> 103
		else -> -1
	}

	// 110 and 111 also fall in onValueChanged's recorded range.
	override fun toAlphaRequestCode(index: Int) = when (index) {
		0 -> 110
		1 -> 111
		else -> -1
	}

	// The duration argument is not used; the toast is always short.
	override fun showToast(resId: Int, duration: Int) {
		// Cancelling the previous toast stops several toasts from queuing one after another.
		mToast?.cancel()
		mToast = Toast.makeText(mContext, resId, Toast.LENGTH_SHORT)
		mToast!!.setGravity(Gravity.BOTTOM, 0, mToastYOffset)
		mToast!!.show()
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	// companion object
	///////////////////////////////////////////////////////////////////////////////////////////////

	companion object {
		/**
		 * An open sub page is closed first, so the bars are back on the main bar before the host
		 * opens the category.
		 */
		fun notifyCategorySelected(fragment: OutputFragment, index: Int) {
			if (fragment.mTitleBar.isSubPageShown) fragment.refreshBars()
			fragment.mListener.onCategoryChosen(index)
		}
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	// inner classes
	///////////////////////////////////////////////////////////////////////////////////////////////

	inner class ActionBarClickListener: ActionItemClickListener() {
		/**
		 * The cases match the ids that populateFooterItems places in actions.
		 */
		override fun onActionClick(v: View, index: Int) {
			// Clearing the main bar first leaves only the tapped button selected, which the
			// branches below set.
			mFooterBar.mainBar.clearSelection()
			when (index) {
				// Action 0 passes the kind of the current clip as the category, while action 1
				// always passes 0.
				0 -> notifyCategorySelected(this@OutputFragment, mImageView.image.clip.getKind())
				1 -> notifyCategorySelected(this@OutputFragment, 0)
				2 -> {
					// If the action bar already reports 100 as enabled, a second tap closes the
					// bars instead of reopening the seek bar.
					if (mActionItemsBarContainer.isActionEnabled(100)) {
						refreshBars()
						return
					}
					mTitleBar.subTitleBar.setTitle(R.string.zoom)
					collapseTitleBar()
					v.isSelected = true
					mActionItemsBarContainer.hideMenu()
					mActionItemsBarContainer.setSeekBarListener(mImageView.onZoomIndexChangeListener)
					// The first argument is the same id, 100, that the check above tests.
					mActionItemsBarContainer.optionsActionsBar.showSeekBar1(
						100,
						100,
						mImageView.image.feather.count
					)
				}
				3 -> {
					if (mTitleBar.isSubPageShown) refreshBars()
					// Rotating and flipping take effect at once and only need a redraw; any open
					// sub page is closed first.
					mImageView.image.baseInfo.rotateClockwise()
					mImageView.invalidate()
				}
				4 -> {
					if (mTitleBar.isSubPageShown) refreshBars()
					// Multiplying by -1 flips the sign, so two taps bring back the first state.
					mImageView.image.baseInfo.horizontalFlip *= -1
					mImageView.invalidate()
				}
				5 -> {
					if (mActionItemsBarContainer.isActionEnabled(101)) {
						refreshBars()
						return
					}
					mTitleBar.subTitleBar.setTitle(R.string.corner)
					collapseTitleBar()
					v.isSelected = true
					mActionItemsBarContainer.hideMenu()
					mActionItemsBarContainer.setSeekBarListener(mImageView.onRectClipCornerRadiusChangeListener)
					mActionItemsBarContainer.optionsActionsBar.showSeekBar1(
						101,
						30,
						mImageView.image.vignette.strength
					)
				}
				6 -> {
					if (mTitleBar.isSubPageShown) refreshBars()
					val image = mImageView.image
					// Each tap toggles the shadow on or off.
					image.shadowEnabled = !image.shadowEnabled
					mImageView.invalidate()
				}
				7 -> {
					if (mActionItemsBarContainer.isActionEnabled(102)) {
						refreshBars()
						return
					}
					mTitleBar.subTitleBar.setTitle(R.string.vignette)
					collapseTitleBar()
					v.isSelected = true
					mActionItemsBarContainer.hideMenu()
					mActionItemsBarContainer.setSeekBarListener(mImageView.getOnVignetteAlphaChangeListener())
					mActionItemsBarContainer.optionsActionsBar.showSeekBar1(
						102,
						255,
						mImageView.image.baseInfo.tint
					)
				}
				8 -> {
					if (mTitleBar.isSubPageShown) refreshBars()
					val params = mImageView.image.baseInfo
					// The host receives the current saturation and tint as the two arguments of
					// onSizeChanged.
					mListener.onSizeChanged(params.saturation, params.tint)
				}
				9 -> {
					mTitleBar.subTitleBar.setTitle(R.string.background)
					// The background listener is made once and reused on later taps.
					val bkgListener = mBkgClickListener ?: BkgClickListener()
					mBkgClickListener = bkgListener
					// Background style ids are built once and shared through BkgView.ListHolder.integerList.
					if (BkgView.ListHolder.integerList == null) {
						BkgView.ListHolder.integerList = ArrayList<Int>().apply {
							add(0)
							add(1)
						}
					}
					// The shared ids [0, 1] give two buttons: Color for id 0 and Blur for id 1.
					bkgListener.actions = BkgView.ListHolder.integerList!!
					val ids = mBkgClickListener!!.actions
					val clickListener = mBkgClickListener!!
					val bar = mFooterBar.subBar
					val size = ids.size
					bar.rebuildButtons(size, true)
					for (i in 0 until size) {
						when (ids[i]) {
							0 -> {
								// Icons are cached on FooterIcons, so each StateIcon is built only
								// once.
								val icon = FooterIcons.color
									?: StateIcon(ColorIcon(), ColorIcon(), ColorIcon(), 1.0f, 0.85f, 1.0f)
								FooterIcons.color = icon
								bar.updateBtn(i, R.string.color, icon)
							}
							1 -> {
								val icon = FooterIcons.blur
									?: StateIcon(BlurIcon(), BlurIcon(), BlurIcon(), 1.0f, 0.85f, 1.0f)
								FooterIcons.blur = icon
								bar.updateBtn(i, R.string.blur, icon)
							}
						}
						bar.setBtnClickListener(i, clickListener)
					}
					bar.scrollToStart()
					collapseTitleBar()
					// The flipper advances only from child 0, so a repeated tap while the sub bar
					// shows does not flip back to the main bar.
					if (mFooterBar.displayedChild == 0) {
						e0_2.setFlipperAnimations(mFooterBar, 400, 400)
						mFooterBar.showNext()
					}
					mFooterBar.subBar.selectBtn(mBkgClickListener!!.actions.indexOf(mBkgView.selectedBkgStyle))
					// In style 0 only isSelectedColorKind0 opens tab 0; both other branches open
					// tab 2. Style 3 opens the pan bar instead.
					when (mBkgView.selectedBkgStyle) {
						0 -> if (mBkgView.isSelectedColorKind0) showBkgActionBar(0) else if (mBkgView.isSelectedColorKind2) showBkgActionBar(
							2
						) else showBkgActionBar(2)
						3 -> {
							mActionItemsBarContainer.hideMenu()
							mActionItemsBarContainer.panBarOfOutput.bind(this@OutputFragment, mBkgView, mBkgView)
						}
					}
				}
				10 -> {
					// A second tap while the color bar has set 6 selected closes the bars.
					if (mActionItemsBarContainer.getCropBar().views.isSetSelected(6)) {
						refreshBars()
						return
					}
					mTitleBar.subTitleBar.setTitle(R.string.background)
					collapseTitleBar()
					if (mBkgView.isSelectedColorKind0) showBkgActionBar(0) else if (mBkgView.isSelectedColorKind2) showBkgActionBar(
						2
					) else showBkgActionBar(2)
					v.isSelected = true
				}
				11 -> {
					if (mTitleBar.isSubPageShown) refreshBars()
					val list = ArrayList<Int>()
					// The pro tools offer categories 1, 2, 3 and 5, plus 9 only while the
					// container can accept another image. Otherwise only 1 is offered.
					if (mManager.canUseProFeatures()) {
						list.add(1)
						list.add(2)
						list.add(3)
						list.add(5)
						if (mSbItemsContainerView.sbItemsContainer.items.size > 1) list.add(9)
					}
					else {
						list.add(1)
					}
					// The host receives the allowed categories as an IntArray.
					mListener.onCategoriesChosen(list.toIntArray())
				}
			}
		}
	}

	// Handles the two buttons of the background sub bar, Color and Blur. Each one switches the
	// background style and opens its own bar, or closes that bar if it is already showing.
	inner class BkgClickListener : ActionItemClickListener() {
		override fun onActionClick(v: View, index: Int) {
			// The sub bar's selection is cleared so only the tapped button ends up selected.
			mFooterBar.subBar.clearSelection()
			when (index) {
				0 -> {
					// Tapping Color while its bar shows set 6 just hides the menu, acting as a
					// toggle.
					if (mActionItemsBarContainer.getCropBar().views.isSetSelected(6)) {
						mActionItemsBarContainer.hideMenu()
					} else {
						// The view is redrawn only when the style actually changes.
						if (mBkgView.selectedBkgStyle != 0) {
							mBkgView.selectedBkgStyle = 0
							mBkgView.invalidate()
						}
						if (mBkgView.isSelectedColorKind0) showBkgActionBar(0) else if (mBkgView.isSelectedColorKind2) {
							showBkgActionBar(
								2
							)
						} else {
							showBkgActionBar(
								2
							)
						}
						v.isSelected = true
					}
				}
				1 -> {
					val listPanel = mActionItemsBarContainer.panBarOfOutput.widgetPanel
					val adapter = listPanel.recyclerAdapter
					// Tapping Blur while the panel shows a StyleAdapter list hides it. Otherwise
					// the style is switched to 3 and the pan bar is bound.
					if (listPanel.isFilterListShowing && adapter != null && adapter is StyleAdapter) {
						mActionItemsBarContainer.hideMenu()
					} else {
						if (mBkgView.selectedBkgStyle != 3) {
							mBkgView.selectedBkgStyle = 3
							mBkgView.invalidate()
						}
						mActionItemsBarContainer.hideMenu()
						mActionItemsBarContainer.panBarOfOutput.bind(this@OutputFragment, mBkgView, mBkgView)
						v.isSelected = true
					}
				}
			}
		}
	}

	// Callbacks the host activity receives from this screen; onAttach requires the context to
	// implement it.
	interface OutputListener {
		fun onCategoryChosen(index: Int)

		fun applyTypeface(name: String?, size: Int, typeface: Typeface)

		fun onDismiss()

		fun onDone()

		fun onClose()

		fun onIndexChanged(index: Int)

		fun onSizeChanged(filterIndex: Int, vignetteAlpha: Int)

		fun onCategoriesChosen(categories: IntArray)
	}

	// isAdFree is read when the view is created and when the canvas size is chosen.
	// canUseProFeatures is read each time a footer list is built.
	interface ModeProvider {
		// Functions, as the editor activities already have them: the pro tools are offered to pro
		// users and while the trial lasts.
		fun canUseProFeatures(): Boolean

		fun isAdFree(): Boolean
	}

	// Attached to the sub footer's back button. In touch mode 2 it groups the selected items;
	// otherwise it leaves the current mode.
	inner class ConfirmClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			if (mController.touchMode == 2) {
				getGroupHelper().groupSelectedItems()
			} else {
				resetControllerMode()
			}
		}
	}

	// Attached to the title sub bar's back button. In touch mode 2 it ungroups; otherwise it
	// leaves the current mode.
	inner class CancelClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			if (mController.touchMode == 2) {
				getGroupHelper().ungroupItems()
			} else {
				resetControllerMode()
			}
		}
	}

	// Receives events from the items container, both as its listener and as its out-of-bounds
	// listener.
	inner class SbItemsCallback : SbItemsContainer.Callback, ItemBase.OutOfBoundsListener {
		override fun onSelectionCanceled() {
			clearControllerMode()
		}

		// A press off every item: an item's bar (mode 1) closes as its selection is canceled.
		override fun onOutOfBounds() {
			if (mController.touchMode == 1) onSelectionCanceled()
		}

		/**
		 * Item changes need no bar update here.
		 */
		override fun onItemChanged(item: SbItem?) = Unit

		/**
		 * The toast tells the user why the open bar closed.
		 */
		override fun onItemRemoved() {
			showToast(R.string.warning_toast__on_selected_item_removed, 0)
			clearControllerMode()
		}

		override fun onGroupUngrouped() {
			showToast(R.string.warning_toast__on_selected_group_ungrouped, 0)
			clearControllerMode()
		}

		/**
		 * Types 1 to 5 open the bars for text, sticker, shape, decoration and group. Each helper
		 * is created once, with this fragment passed for each listener interface it implements.
		 * Any type still flips to the sub bar and sets touch mode 1, which onOutOfBounds and
		 * resetControllerMode check.
		 */
		override fun onItemSelected(type: Int) {
			val fragment = this@OutputFragment
			mActionItemsBarContainer.hideMenu()
			when (type) {
				1 -> {
					mTitleBar.subTitleBar.setTitle(R.string.edit_text)
					val helper = mEditTextHelper ?: TextEditHelper.TextOptionsBarFactory.create(
						mSbItemsContainerView, mFooterBar.subBar, mActionItemsBarContainer,
						fragment, fragment, fragment, fragment, fragment, fragment, fragment
					)
					mEditTextHelper = helper
					val listener = helper.footerAdapterLazy.value as TextEditHelper.ToolbarClickHandler
					// Pro users get TextItem's full id list; others get the fixed list below.
					val ids: ArrayList<Int> = if (mManager.canUseProFeatures()) {
						TextItem.FooterItems.getIds()
					} else {
						// Without the pro tools, text editing offers this fixed set of tabs,
						// built once per fragment.
						if (mDefaultCategories == null) {
							mDefaultCategories = ArrayList<Int>().apply {
								add(0)
								add(1)
								add(2)
								add(3)
								add(4)
								add(5)
								add(7)
								add(10)
							}
						}
						mDefaultCategories!!
					}
					listener.actions = ids
					FooterBars.bindStyleFooter(mFooterBar.subBar, listener.actions, listener)
				}
				2 -> {
					mTitleBar.subTitleBar.setTitle(R.string.edit_sticker)
					val helper = mStickerHelper ?: StickerHelper(
						mSbItemsContainerView, mFooterBar.subBar, mActionItemsBarContainer, fragment
					)
					mStickerHelper = helper
					val listener = helper.footerAdapterLazy.value as StickerHelper.BarItemClickListener
					// The sticker ids [0, 1, 2] are built once and shared on
					// StickerItem.FooterItems.
					if (StickerItem.FooterItems.ids == null) {
						StickerItem.FooterItems.ids = ArrayList<Int>().apply {
							add(0)
							add(1)
							add(2)
						}
					}
					listener.actions = StickerItem.FooterItems.ids!!
					FooterBars.bindStrokeFooter(mFooterBar.subBar, listener.actions, listener)
				}
				3 -> {
					mTitleBar.subTitleBar.setTitle(R.string.shape)
					val helper = mShapeHelper ?: ShapeHelper.ShapeToolbarFactory.create(
						mSbItemsContainerView, mFooterBar.subBar, mActionItemsBarContainer,
						fragment, fragment, fragment, fragment, fragment, fragment
					)
					mShapeHelper = helper
					val listener = helper.footerAdapterLazy.value as ShapeHelper.ItemClickListener
					// The !! throws if no selectedDash is set when type 3 arrives. The footer ids
					// are then derived from that item.
					val shape = mSbItemsContainerView.sbItemsContainer.selectedDash!!
					listener.actions = ShapeItem.FooterItems.create(shape)
					FooterBars.bindShapeFooterCompact(mFooterBar.subBar, listener.actions, listener)
				}
				4 -> {
					mTitleBar.subTitleBar.setTitle(R.string.decoration)
					val helper = mDecorationHelper ?: DecorationHelper.ToolbarControllerFactory.create(
						mSbItemsContainerView, mFooterBar.subBar, mActionItemsBarContainer,
						fragment, fragment, fragment, fragment, fragment, fragment
					)
					mDecorationHelper = helper
					val listener = helper.footerAdapterLazy.value as DecorationHelper.ToolbarClickListener
					// Decoration ids come from selectedShape, which also must not be null.
					val decoration = mSbItemsContainerView.sbItemsContainer.selectedShape!!
					listener.actions = DecorationItem.FooterItems.create(decoration)
					FooterBars.bindShapeFooter(mFooterBar.subBar, listener.actions, listener)
				}
				5 -> {
					mTitleBar.subTitleBar.setTitle(R.string.group)
					val listener = getGroupHelper().topBarListener.value as GroupHelper.TopBarClickListener
					// The group ids [0, 1, 2, 3] are built once and shared.
					if (GroupItem.FooterItems.ids == null) {
						GroupItem.FooterItems.ids = ArrayList<Int>().apply {
							add(0)
							add(1)
							add(2)
							add(3)
						}
					}
					listener.actions = GroupItem.FooterItems.ids!!
					FooterBars.bindGroupFooter(mFooterBar.subBar, listener.actions, listener)
				}
			}
			collapseTitleBar()
			if (mFooterBar.displayedChild == 0) {
				e0_2.setFlipperAnimations(mFooterBar, 400, 400)
				mFooterBar.showNext()
			}
			// Mode 1 marks an item bar as open; resetControllerMode and onOutOfBounds read it.
			mController.touchMode = 1
		}
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	// fun
	///////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Makes the canvas once the host has loaded the photo: the largest square between the bars
	 * holds the background, the clipped photo, the items and the touch layer, and the bars get
	 * their buttons.
	 */
	fun setupViews(imgManager: ImageThumbnailLoader) {
		// The binding must exist, so this cannot run after onDestroyView.
		val binding = mViewBinding!!
		val layout = LayoutHelper(mResources, mResources.getDimensionPixelSize(R.dimen.title_bar_height),
			mResources.getDimensionPixelSize(R.dimen.footer_bar_height), null)
		// The canvas is the smaller of the usable width and height, using the taller height when
		// there are no ads. For example, a width of 1080 and a height of 1400 give a 1080 square.
		val side = Math.min(layout.mMaxWidth, if (mManager.isAdFree()) layout.mMaxHeightNoAds else layout.mMaxHeight)
		val photo = imgManager.bitmap!!

		mBkgView = BkgView(mContext)
		mBkgView.mViewSize.width = side
		mBkgView.mViewSize.height = side
		mBkgView.mViewBounds.set(0, 0, side, side)
		// The background starts as the colour style, plain white.
		mBkgView.setColorBkg(mBkgView.getColorBkg())
		// The blur background starts from a copy of the photo at most 200 px on its longer side.
		val blurScale = Math.min(1f, 200f / Math.max(photo.width, photo.height))
		// A 4000×3000 photo gives a scale of 0.05 and a 200×150 copy. A 100×80 photo keeps scale
		// 1, since min caps it. max(1, …) keeps very thin photos at least 1 px on each side; for
		// example, 4000×10 becomes 200×1.
		mBkgView.setMinBlurBitmap(Bitmap.createScaledBitmap(photo, Math.max(1, (photo.width * blurScale).toInt()),
			Math.max(1, (photo.height * blurScale).toInt()), true))
		// This flag tells onDestroyView that mBkgView has been assigned.
		mHasBkgViews = true

		mImageView = ClipImageView(mContext, side, side)
		mImageView.setImgManager(imgManager)
		mImageView.bitmap = createVignetteBitmap()
		// The !! throws if the loader has no image info.
		mImageView.image.baseInfo = ImageState(imgManager.imageInfo!!.uri.toString(), IntSize(photo.width, photo.height))
		// The clip starts as the whole photo with kind 0.
		mImageView.image.setClip(CropSpec(0, Rect(0, 0, photo.width, photo.height)))

		mSbItemsContainerView = SbItemsContainerView(mContext)
		mSbItemsContainerView.setBackgroundColor(0)
		val itemsCallback = SbItemsCallback()
		mSbItemsContainerView.sbItemsContainer.listener = itemsCallback
		mSbItemsContainerView.sbItemsContainer.outOfBoundsListener = itemsCallback
		mView = View(mContext)
		// Later layers are drawn on top, so the order is background, clipped photo, items, and an
		// empty touch view on the very top. Each layer is side × side and centred.
		for (layer in arrayOf(mBkgView, mImageView, mSbItemsContainerView, mView)) {
			binding.viewComponentsContainer.addView(layer, RelativeLayout.LayoutParams(side, side).apply {
				addRule(RelativeLayout.CENTER_IN_PARENT)
			})
		}
		// The controller gets all four layers and the same size.
		mController = BkgTouchHandler(side, side, mBkgView, mImageView, mSbItemsContainerView, mView)
		mActionItemsBarContainer = ActionItemsBarContainer(this, mResources)

		mFooterBar = binding.footerBar
		// Both footer bars span the full screen width at the footer height.
		val footerBarSize = IntSize(mResources.displayMetrics.widthPixels, mResources.getDimensionPixelSize(R.dimen.footer_bar_height))
		mFooterBar.mainBar.applySize(footerBarSize, ResUtils.getColor(R.color.title_bar_bkg_color, mResources))
		mFooterBar.subBar.applySize(footerBarSize, ResUtils.getColor(R.color.sub_bkg_color, mResources))
		mFooterBar.subBar.setOnBtnBackClickListener(ConfirmClickListener())
		// With a length of 0, the corner action is included for pro users.
		populateFooterItems(0)

		mTitleBar = TitleBar(binding.titleBar)
		mTitleBar.mMainBar.binding.title.setText(R.string.app_name)
		mTitleBar.mMainBar.binding.btnLeft.setOnClickListener { mListener.onClose() }
		mTitleBar.mMainBar.binding.btnRight.setOnClickListener { mListener.onDone() }
		mTitleBar.mSubBar.binding.btnBack.setOnClickListener(CancelClickListener())
	}

	// Mode 1 clears the item selection only when selectedIndex is a valid index. Modes other than
	// 0, 1 and 2 reset the sb mode to -1. Every mode ends at 0 with the bars refreshed.
	fun resetControllerMode() {
		val controller = mController
		when (controller.touchMode) {
			0, 2 -> {
			}
			1 -> {
				val view = controller.itemsContainer
				val container = view.sbItemsContainer
				val index = container.selectedIndex
				if (index >= 0 && index < container.items.size) {
					view.clearSelection()
				}
			}
			else -> {
				val view = controller.itemsContainer
				view.setSbMode(-1)
				view.invalidate()
			}
		}
		controller.touchMode = 0
		refreshBars()
	}

	// Unlike resetControllerMode, this leaves the item selection and the sb mode untouched.
	fun clearControllerMode() {
		mController.touchMode = 0
		refreshBars()
	}

	// Closes any menu, clears both footer selections, flips back to the main bar when the sub bar
	// shows, and hides the title sub page.
	fun refreshBars() {
		mActionItemsBarContainer.hideMenu()
		mFooterBar.subBar.clearSelection()
		mFooterBar.mainBar.clearSelection()
		if (mFooterBar.displayedChild != 0) {
			e0_2.setFlipperAnimations(mFooterBar, 300, 300)
			mFooterBar.showNext()
		}
		mTitleBar.hideSubPage()
	}

	// The helper is made on first use and kept, so the confirm, cancel and group branches share
	// one instance.
	fun getGroupHelper(): GroupHelper {
		val helper = mGroupHelper ?: GroupHelper(
			mSbItemsContainerView, mFooterBar.subBar, mActionItemsBarContainer, this, this, this
		)
		mGroupHelper = helper
		return helper
	}

	// The add page's Group: a region over the canvas (touch mode 2) picks the items; the footer's
	// Cancel and OK leave it or group them, as in the collage editor.
	fun startGrouping() {
		mTitleBar.subTitleBar.setTitle(R.string.adjust_region_to_select_items)
		val listener = getGroupHelper().bottomBarListener.value
		// The region actions [0, 1] are built once and shared through RegionActions.sList.
		if (app.editor.widget.BitmapItemLayer.RegionActions.sList == null) app.editor.widget.BitmapItemLayer.RegionActions.sList = arrayListOf(0, 1)
		listener.actions = app.editor.widget.BitmapItemLayer.RegionActions.sList!!
		FooterBars.bindSelectionFooter(mFooterBar.subBar, listener.actions, listener)
		collapseTitleBar()
		if (mFooterBar.displayedChild == 0) {
			e0_2.setFlipperAnimations(mFooterBar, 400, 400)
			mFooterBar.showNext()
		}
		// Mode 2 makes ConfirmClickListener group and CancelClickListener ungroup.
		mController.touchMode = 2
		mSbItemsContainerView.enterCropMode()
	}

	// index picks the colour tab that opens first, matching the 0 or 2 chosen by the callers.
	fun showBkgActionBar(index: Int) {
		mActionItemsBarContainer.hideMenu()
		val colorBar = mActionItemsBarContainer.getCropBar()
		colorBar.show(
			mBkgView, mBkgView, this, mBkgView, mBkgView, this,
			BkgColorTabs.getIds(), BkgColorTabs.getLabels(mResources), index, this
		)
	}

	// Shows the title bar's sub page, which refreshBars hides again.
	fun collapseTitleBar() {
		mTitleBar.showSubPage()
	}

	// A new id list is built on each call. Pro users get 0, 2, 3, 4, 5, 6, 7, 8, 9 and 11 (ten
	// buttons), or nine without 5 when videoLength is not 0. Others get 1, 3, 7, 8, 10 and 11 (six
	// buttons).
	fun populateFooterItems(videoLength: Int) {
		val l = mActionItemsClickListener ?: ActionBarClickListener()
		mActionItemsClickListener = l
		val list: ArrayList<Int>
		if (mManager.canUseProFeatures()) {
			list = ArrayList()
			with(list) {
				add(0)
				add(2)
				add(3)
				add(4)
				if (videoLength == 0) add(5)
				add(6)
				add(7)
				add(8)
				add(9)
				add(11)
			}
		} else {
			list = ArrayList()
			with(list) {
				add(1)
				add(3)
				add(7)
				add(8)
				add(10)
				add(11)
			}
		}
		l.actions = list
		val ids = mActionItemsClickListener!!.actions
		val clickListener = mActionItemsClickListener!!
		with(mFooterBar.mainBar) {
			val size = ids.size
			rebuildButtons(size, false)
			for (i in 0 until size) {
				when (ids[i]) {
					0 -> {
						val icon = FooterIcons.clip
							?: StateIcon(ClipIcon(), ClipIcon(), ClipIcon(), 0.9f, 0.765f, 0.9f)
						FooterIcons.clip = icon
						updateBtn(
							i,
							R.string.clip,
							icon
						)
					}
					1 -> {
						val icon = FooterIcons.clipFrame
							?: StateIcon(ClipFrameIcon(), ClipFrameIcon(), ClipFrameIcon(), 1.0f, 0.85f, 1.0f)
						FooterIcons.clipFrame = icon
						updateBtn(
							i,
							R.string.clip,
							icon
						)
					}
					2 -> {
						val icon = FooterIcons.zoom
							?: StateIcon(ZoomIcon(0), ZoomIcon(0), ZoomIcon(0), 1.0f, 0.85f, 1.0f)
						FooterIcons.zoom = icon
						updateBtn(
							i,
							R.string.zoom,
							icon
						)
					}
					3 -> {
						val icon = FooterIcons.rotate
							?: StateIcon(RotateIcon(), RotateIcon(), RotateIcon(), 1.0f, 0.85f, 1.0f)
						FooterIcons.rotate = icon
						updateBtn(
							i,
							R.string.rotate_p90,
							icon
						)
					}
					4 -> {
						val icon = FooterIcons.flip
							?: StateIcon(FlipIcon(1), FlipIcon(1), FlipIcon(1), 1.0f, 0.85f, 1.0f)
						FooterIcons.flip = icon
						updateBtn(
							i,
							R.string.flip,
							icon
						)
					}
					5 -> {
						val icon = FooterIcons.corner
							?: StateIcon(CornerIcon(), CornerIcon(), CornerIcon(), 1.0f, 0.85f, 1.0f)
						FooterIcons.corner = icon
						updateBtn(
							i,
							R.string.corner,
							icon
						)
					}
					6 -> {
						val icon = FooterIcons.shadow
							?: StateIcon(ShadowIcon(), ShadowIcon(), ShadowIcon(), 0.95f, 0.8075f, 0.95f)
						FooterIcons.shadow = icon
						updateBtn(
							i,
							R.string.shadow,
							icon
						)
					}
					7 -> {
						val icon = FooterIcons.vignette
							?: StateIcon(VignetteIcon(), VignetteIcon(), VignetteIcon(), 1.0f, 0.85f, 1.0f)
						FooterIcons.vignette = icon
						updateBtn(
							i,
							R.string.vignette,
							icon
						)
					}
					8 -> {
						val icon = FooterIcons.filters
							?: StateIcon(FiltersIcon(), FiltersIcon(), FiltersIcon(), 1.0f, 0.85f, 1.0f)
						FooterIcons.filters = icon
						updateBtn(
							i,
							R.string.filters,
							icon
						)
					}
					// Ids 9 and 10 share the Background label and icon. 9 opens the background sub
					// bar, while 10 opens the colour bar directly.
					9 -> updateBtn(
						i,
						R.string.background,
						FooterIcons.getBackgroundIcon()
					)
					10 -> updateBtn(
						i,
						R.string.background,
						FooterIcons.getBackgroundIcon()
					)
					11 -> {
						val icon = FooterIcons.add
							?: StateIcon(AddIcon(), AddIcon(), AddIcon(), 1.0f, 0.85f, 1.0f)
						FooterIcons.add = icon
						updateBtn(
							i,
							R.string.add,
							icon
						)
					}
				}
				// Every button shares one listener, which tells the buttons apart by its actions
				// list.
				setBtnClickListener(i, clickListener)
			}

			scrollToStart()
		}
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	// properties
	///////////////////////////////////////////////////////////////////////////////////////////////

	private lateinit var mContext: Context

	private lateinit var mResources: Resources

	private lateinit var mManager: ModeProvider

	// Set in onAttach from the host context.
	lateinit var mListener: OutputListener

	lateinit var mBkgView: BkgView

	lateinit var mImageView: ClipImageView

	lateinit var mSbItemsContainerView: SbItemsContainerView

	private lateinit var mView: View

	// Holds touchMode: 0 when nothing is open, 1 when an item bar is open, and 2 during group
	// selection.
	private lateinit var mController: BkgTouchHandler

	lateinit var mTitleBar: TitleBar

	private lateinit var mFooterBar: FooterBar0Kt

	// Stays false until setupViews builds the background view.
	private var mHasBkgViews = false

	// Created on the first populateFooterItems call and reused after that.
	private var mActionItemsClickListener: ActionBarClickListener? = null

	lateinit var mActionItemsBarContainer: ActionItemsBarContainer

	private lateinit var mAdBannerManager: AdHost

	// Stays null when the host is ad-free or gives no config, so each banner call is guarded with
	// ?.
	private var mAdBanner: BannerAdManager? = null

	// The item helpers are null until their item type is first selected.
	private var mEditTextHelper: TextEditHelper? = null

	private var mStickerHelper: StickerHelper? = null

	private var mShapeHelper: ShapeHelper? = null

	private var mDecorationHelper: DecorationHelper? = null

	private var mGroupHelper: GroupHelper? = null

	private var mToast: Toast? = null

	// Set in onCreateView and used as the toast's bottom offset.
	private var mToastYOffset = 0

	private var mBkgClickListener: BkgClickListener? = null

	private var mViewBinding: FragmentSquareOutputBinding? = null

	// Built on the first non-pro text selection and reused after that.
	private var mDefaultCategories: ArrayList<Int>? = null

	// -1 until onValueChanged records an id from 100 to 112; only onValueChanged writes it in this
	// class.
	var mPendingRequest = -1
}
