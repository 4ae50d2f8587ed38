/*
 * Runs the single-photo editor around one OutputFragment. The base activity decodes the photo and
 * this class hands it to the fragment. The fragment's bars then call back here to open pages in
 * the sub container. Every page uses the one "SubFragment" tag, so opening a page replaces the
 * previous one and closing it removes whatever is shown. Saving leaves the UI thread: startSaving
 * records the request and posts message 102 to a private HandlerThread, which runs saveImage.
 * TryOutManager's trial state decides when the pro tools leave the footer and when the trial-end
 * dialog shows.
 */
package com.fenleza.square.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.ads.AdHost
import app.billing3.BaseEditSingleImageActivity
import android.graphics.Rect
import app.clip.ui.FreeClipFragment
import app.clip.ui.RectClipFragment
import app.clip.ui.ShapeClipFragment
import app.crop2.FragmentSwitchListener
import app.crop2.SizeF
import app.crop3.ClipController
import app.crop3.ClipPolygon
import app.crop3.ClipRectHolder
import app.crop3.CropSpec
import app.crop3.ShapeClip
import app.crop2.ImageSizeSelector as OutputImageSizePicker
import app.colorpicker.ColorPickerFragment
import app.dialog.CancelConfirmDialog
import app.dialog.RemoveItemDialog
import app.dialog.SaveDirErrorDialog as SaveDirDialog
import app.dialog.TrialLimitDialog as TrialEndDialog
import app.imagecache.FontManager
import app.square.AdUnitConfigPrimary
import app.square.sbitem.AddSbItemFragment as ItemsPickerFragment
import app.square.sbitem.ShapeStylePickerFragment as ShapesPickerFragment
import app.square.sbitem.TextContentFragment as TextEditorFragment
import app.sticker.TextSticker as TextItem
import app.style.OutputFragment
import color.filter.ColorAdjuster
import square.filter.FilterFragment
import app.ui.listeners.BaseBackToCloseFragment
import app.ui.listeners.DoneFragment
import app.ui.listeners.ShareFragment
import com.fenleza.common.widget.ImageInfoQueried
import com.fenleza.square.R
import manager.TryOutManager
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.sqrt

/**
 * The single-photo square editor: the host of OutputFragment. The single picker (PickImageFor 102)
 * starts it with the photo's ImageInfoQueried in EXTRA_STREAM; the base loads the photo, the
 * fragment makes the square canvas, and this activity opens the editor's pages and saves.
 */
class SquareOutputActivityKt : BaseEditSingleImageActivity(),
	OutputFragment.ModeProvider,
	OutputFragment.OutputListener,
	AdHost,
	ItemsPickerFragment.OnCategorySelectedListener,
	ShapesPickerFragment.OnStyleSelectedListener,
	TextEditorFragment.FontManagerProvider,
	TextEditorFragment.FontPickerListener,
	DoneFragment.DoneListener,
	OutputImageSizePicker.OnSizeSelectedListener,
	OutputImageSizePicker.ImageSizeDialogFragment.ImageSizeDialogHost,
	CancelConfirmDialog.CancelConfirmListener,
	SaveDirDialog.SaveDirErrorListener,
	FragmentSwitchListener,
	RectClipFragment.ClipHost,
	ShapeClipFragment.ShapeClipHost,
	FreeClipFragment.ClipHost,
	ClipController,
	FilterFragment.Host,
	FilterFragment.FilterCallback,
	RemoveItemDialog.RemoveItemListener,
	ColorPickerFragment.OnColorChangeListener {

	/**
	 * Created in initActionbarMenus. Almost every callback reaches the canvas views through it, so
	 * none may run before then.
	 */
	lateinit var mMainFragment: OutputFragment
	private lateinit var mSubContainer: FrameLayout
	private lateinit var mNonUiHandler: Handler
	/**
	 * Set in ensureUiReady. It decides whether a save counts against the trial and when the trial
	 * is over.
	 */
	private lateinit var mTryOutManager: TryOutManager
	private lateinit var mFontManager: FontManager
	private lateinit var mOutputImageSizePicker: OutputImageSizePicker
	/**
	 * Index of the chosen output size in OutputImageSizePicker. It stays 0 until the user picks
	 * another, and it selects the pixel budget in prepareBitmapForSave.
	 */
	private var mOutputSize = 0
	/**
	 * 0 means save and 1 means share. It is written on the UI thread just before message 102 is
	 * posted and read by saveImage on the saving thread.
	 */
	private var mPendingRequest = 0
	/**
	 * False until the first onLoadFailed call, and used to tell that call apart from the second.
	 */
	private var mIsImageDecoded = false
	/**
	 * Set once the canvas has been shown; never cleared here.
	 */
	var hasShownViews = false

	// Start
	//==============================================================
	override fun initContentView() {}

	override fun initViews() {
		// Reuses the collage screen's layout: main_container holds OutputFragment, and
		// sub_fragment_container holds one page at a time.
		setContentView(R.layout.activity_collage)
		mSubContainer = findViewById(R.id.sub_fragment_container)
	}

	override fun initData() {
		// Saving runs on this looper; onReleaseResources quits it.
		val thread = HandlerThread("SquareOutputActivity")
		thread.start()
		// Any message other than 102 is consumed and ignored.
		mNonUiHandler = Handler(thread.looper) { msg ->
			if (msg.what == 102) saveImage(mPendingRequest)
			true
		}
	}

	override fun initHandlers() {}

	override fun initListeners() {}

	override fun initActionbarMenus() {
		// Must run before onLoadStart and every bar callback, since they all go through
		// mMainFragment.
		mMainFragment = OutputFragment()
		addFragment(R.id.main_container, mMainFragment, "MainFragment")
	}

	override fun setupViews() {}

	override fun onStart() {
		super.onStart()
		// The loader set up after the init methods gets the picked photo before the first window
		// focus starts the load: at most the screen's pixels.
		if (mImgManager.imageInfo == null) ensureUiReady()
	}

	/**
	 * Reads the photo's ImageInfoQueried from EXTRA_STREAM and sets the load target to the
	 * display's pixel size, then binds the shared managers. The TryOutManager check is repeated
	 * under the class lock, so only the first caller creates the instance.
	 */
	override fun ensureUiReady() {
		mImgManager.imageInfo = intent.getParcelableExtra<ImageInfoQueried>(Intent.EXTRA_STREAM)
		mImgManager.targetWidth = mResources.displayMetrics.widthPixels
		mImgManager.targetHeight = mResources.displayMetrics.heightPixels
		val context = requireContext()
		if (TryOutManager.sInstance == null) {
			synchronized(TryOutManager::class.java) {
				TryOutManager.sInstance = TryOutManager.sInstance ?: TryOutManager(context)
			}
		}
		mTryOutManager = TryOutManager.sInstance!!
		mFontManager = FontManager.FontManagerAccessor.getInstance(context)
		mOutputImageSizePicker = OutputImageSizePicker(mResources)
	}

	// The base calls this twice: from a worker once the photo is decoded (the canvas is then made
	// on the UI thread), and on the UI thread once that is done (the canvas is shown).
	override fun onLoadFailed() {
		if (!mIsImageDecoded) {
			mIsImageDecoded = true
			mBaseUiHandler.sendMessage(Message.obtain(mBaseUiHandler, LOAD_IMAGE_STARTED))
		} else {
			onViewsShown()
		}
	}

	override fun onLoadStart() {
		// Hands the loaded photo's manager to the fragment, which builds the square canvas from
		// it.
		mMainFragment.setupViews(mImgManager)
	}

	override fun releaseBuffers() {}

	fun onViewsShown() {
		hasShownViews = true
		// Past the trial, a user without pro is told so as the editor opens.
		if (!isProVersion() && !mTryOutManager.isInProbation()) showDialogFragment(TrialEndDialog())
	}

	override fun onReleaseResources() {
		mNonUiHandler.looper.quit()
	}

	override fun isDialogNeeded(): Boolean {
		// Pro users never expire by date; others after 2027-12-31.
		if (isProVersion()) return false
		// Fixed-width yyyyMMdd text sorts in calendar order, so comparing the strings compares the
		// days.
		return SimpleDateFormat("yyyyMMdd").format(Date()) > "20271231"
	}

	override fun createDialogFragment(bundle: Bundle?): DialogFragment? = null

	// Fragment roles
	//==============================================================
	override fun isAdFree() = isProVersion()

	override fun getAdConfig() = AdUnitConfigPrimary()

	/**
	 * Same rule as the picker screen: a missing key reads as -1, so ads stay off until 0 is
	 * stored.
	 */
	override fun isAdEnabled(): Boolean =
		getSharedPreferences("SquarePrefs", MODE_PRIVATE).getInt("GDPRConsentStatus", -1) == 0

	// The text bar's Edit hands the selected text's content, alignment and typeface: the text page
	// opens on them (request 202).
	override fun applyTypeface(name: String?, size: Int, typeface: Typeface) =
		showSubFragment(TextEditorFragment.Factory.newInstance(mFontManager, size, typeface, 202, name ?: "", isProVersion()))

	// An item bar's Delete asks before the selected item is removed.
	override fun onDismiss() = showDialogFragment(RemoveItemDialog())

	/**
	 * Deletes the item the container has selected; the confirmation dialog opened by onDismiss
	 * comes first.
	 */
	override fun onRemoveConfirmed() = mMainFragment.mSbItemsContainerView.deleteSelectedItem()

	// A bar's custom colour button asks for a colour: the colour picker opens on the bar's colour.
	override fun onIndexChanged(index: Int) = showSubFragment(ColorPickerFragment.newInstance(index))

	// The picked colour goes to the bar that asked, by its request.
	override fun onColorChanged(color: Int) =
		mMainFragment.mActionItemsBarContainer.onColorPicked(mMainFragment.mPendingRequest, color)

	/**
	 * Closes the picker first, then sends the colour to the bar exactly as a live change does.
	 */
	override fun onColorConfirmed(color: Int) {
		closeSubFragment()
		onColorChanged(color)
	}

	/**
	 * A chosen category opens the clip page of that kind: 0 rect, 1 shape, 2 free.
	 */
	override fun onCategoryChosen(index: Int) = openClipPage(index)

	// The filter page, on the photo's filter and vignette.
	override fun onSizeChanged(filterIndex: Int, vignetteAlpha: Int) =
		showSubFragment(FilterFragment.Factory.newInstance(filterIndex, vignetteAlpha, isProVersion()))

	/**
	 * Stores the three values in the photo's base info; a null colorAdjuster keeps the current
	 * contrast, saturation and brightness. updateColorFilter and a redraw then show them.
	 */
	override fun onFilterApplied(filterIndex: Int, colorAdjuster: ColorAdjuster?, vignetteAlpha: Int) {
		val info = mMainFragment.mImageView.image.baseInfo
		info.saturation = filterIndex
		colorAdjuster?.let { info.colorMatrixState.setParams(it.contrastParam.value, it.saturationParam.value, it.brightnessParam.value) }
		info.tint = vignetteAlpha
		info.updateColorFilter()
		mMainFragment.mImageView.invalidate()
	}

	override fun onFirstEdit() {}

	/**
	 * The photo's current clip rectangle, rounded to whole pixels.
	 */
	override val displayRect: Rect get() = Rect().also { mMainFragment.mImageView.image.clipRect.round(it) }

	/**
	 * The photo's live colour state, the same object onFilterApplied writes into.
	 */
	override val filterState: ColorAdjuster get() = mMainFragment.mImageView.image.baseInfo.colorMatrixState

	/**
	 * Opens the items picker restricted to the given categories.
	 */
	override fun onCategoriesChosen(categories: IntArray) {
		showSubFragment(ItemsPickerFragment.newInstance(categories))
	}

	// The title bar's close, and the text editor's close: a page open is closed, else the user is
	// asked whether to leave.
	override fun onClose() {
		if (supportFragmentManager.findFragmentByTag("SubFragment") != null) closeSubFragment()
		else showDialogFragment(CancelConfirmDialog())
	}

	/**
	 * Leaving after confirmation finishes the activity with no save.
	 */
	override fun onCancelConfirmed() = finish()

	// A page closes itself (its back or close button). The share page ends a save, as in the
	// collage editor: the share that ends the trial takes the pro tools then.
	override fun onFragmentClosed(position: Int, fragment: Fragment) {
		closeSubFragment()
		if (fragment is ShareFragment) onSaveResult(true)
	}

	override fun onBackPressed() {
		val fragment = supportFragmentManager.findFragmentByTag("SubFragment")
		if (fragment is BaseBackToCloseFragment) fragment.onBackPressed()
		// With no page open, Back first closes a tool's bar through its title bar's back, as in the
		// collage editor; then it asks to leave.
		else if (mMainFragment.mTitleBar.isSubBarShown()) mMainFragment.mTitleBar.mSubBar.binding.btnBack.performClick()
		else onClose()
	}

	// Items
	//==============================================================
	override fun onCategorySelected(category: Int) {
		// Closes the items picker before the next page or screen opens.
		closeSubFragment()
		// Category 1 copies the selected text's style into TextStyleHelper and opens the text page
		// for a new text (request 201). Category 2 opens the sticker screen for result 200.
		// Categories 3 and 5 open the shape pickers with styles 0 to 6, and 9 starts grouping. Any
		// other value only closes the page.
		when (category) {
			1 -> {
				TextItem.TextStyleHelper.copyStyleFrom(mMainFragment.mSbItemsContainerView.sbItemsContainer.selectedText)
				showSubFragment(TextEditorFragment.Factory.newInstance(1, -1, -1, 201, "",
					isProVersion()))
			}
			2 -> {
				// The pick comes back in onActivityResultReceived as request 200.
				val intent = Intent("com.fenleza.square.ui.sticker_selection")
				intent.putExtra("CommonExtraName_isPro", isProVersion())
				launchActivityForResult(intent, 200)
			}
			3 -> showSubFragment(ShapesPickerFragment.newInstance(3, getString(R.string.geometric_shape), intArrayOf(0, 1, 2, 3, 4, 5, 6)))
			5 -> showSubFragment(ShapesPickerFragment.newInstance(4, getString(R.string.decoration), intArrayOf(0, 1, 2, 3, 4, 5, 6)))
			9 -> mMainFragment.startGrouping()
		}
	}

	// A picked geometric shape (3) or decoration (4) is added to the canvas.
	override fun onStyleSelected(styleType: Int, itemStyle: Int) {
		closeSubFragment()
		if (styleType == 3) mMainFragment.mSbItemsContainerView.addDecoItem(itemStyle)
		else if (styleType == 4) mMainFragment.mSbItemsContainerView.addShapeItem(itemStyle)
	}

	override fun getFontManager() = mFontManager

	/**
	 * Request 202, from applyTypeface, changes the selected text. Any other request adds a new
	 * text at the canvas centre, unless fontName is empty, which only shows the no-content
	 * warning.
	 */
	override fun onFontSelected(fontName: String, index: Int, typeface: Typeface, requestCode: Int) {
		closeSubFragment()
		if (requestCode == 202) {
			mMainFragment.mSbItemsContainerView.setSelectedText(fontName, index, typeface)
		} else if (TextUtils.isEmpty(fontName)) {
			mMainFragment.showToast(R.string.warning_toast__new_text_with_no_content_warning, 0)
		} else {
			mMainFragment.mSbItemsContainerView.addTextItem(fontName, index, typeface, PointF(0.5f, 0.5f))
		}
	}

	/**
	 * A result for any other request, a cancelled result, or one with no data changes nothing.
	 */
	override fun onActivityResultReceived(requestCode: Int, result: ActivityResult) {
		val data = result.data
		// A picked sticker is placed at the centre of the canvas.
		if (requestCode == 200 && result.resultCode == RESULT_OK && data != null) {
			mMainFragment.mSbItemsContainerView.addPatternItem(data.getIntExtra("Category", 0),
				data.getIntExtra("Index", 0), PointF(0.5f, 0.5f))
		} else if (requestCode == 205 && result.resultCode == RESULT_OK && data != null) {
			// On success, row 2 of the done page shows the new save folder.
			if (mSaveDirManager.handleDirPickResult(this, data)) updateDoneFragment(getDefaultSaveDirPath(), 2)
			else showToast(R.string.warning_toast__operation_fail, 0)
		}
	}

	// Clip pages
	//==============================================================
	// The page for a clip kind: 0 rect, 1 shape, 2 free, each with its type picker shown.
	fun openClipPage(kind: Int) {
		// Any kind other than 1 or 2 opens the rect page. setMode cycles the pages: mode 0 opens
		// 1, 1 opens 2, and 2 opens 0.
		val args = Bundle().apply { putBoolean("showTypePicker", true); putBoolean("isPro", isProVersion()) }
		showSubFragment(when (kind) {
			1 -> ShapeClipFragment().apply { arguments = args; isReady = true }
			2 -> FreeClipFragment().apply { arguments = args; isViewReady = true }
			else -> RectClipFragment.newInstance(true, true, isProVersion())
		})
	}

	// A page's type picker tells its own kind: the next kind's page takes its place.
	override fun setMode(mode: Int) = openClipPage((mode + 1) % 3)

	/**
	 * Applying a clip closes the page, sets the clip on the photo and redraws it.
	 */
	override fun setClipShape(shape: ClipRectHolder) {
		closeSubFragment()
		mMainFragment.mImageView.image.setClip(shape)
		mMainFragment.mImageView.invalidate()
	}

	override fun reset() {}

	/**
	 * Needs a loaded photo, since the image manager's bitmap is read with !!.
	 */
	override val sourceBitmap: Bitmap get() = mImgManager.bitmap!!

	/**
	 * The clip pages get the same photo for both bitmaps.
	 */
	override val bitmap2: Bitmap get() = sourceBitmap

	/**
	 * The whole photo in its own pixels: the default area of a new clip.
	 */
	private val photoRect get() = Rect(0, 0, sourceBitmap.width, sourceBitmap.height)

	// Each kind starts from the clip last applied of that kind, else over the whole photo.
	override val clip2: CropSpec get() =
		mMainFragment.mImageView.image.clipCache[0]?.copy() as? CropSpec ?: CropSpec(0, photoRect)

	/**
	 * Cache slots match the page kinds: 0 rect, 1 shape, 2 free. A slot holding another type also
	 * falls back to the whole photo.
	 */
	override val clip: ShapeClip get() =
		mMainFragment.mImageView.image.clipCache[1]?.copy() as? ShapeClip ?: ShapeClip().apply { setRect(photoRect) }

	override val polygonClip: ClipPolygon get() =
		mMainFragment.mImageView.image.clipCache[2]?.copy() as? ClipPolygon ?: ClipPolygon().apply { setRect(photoRect) }

	// The rect clip's fixed ratio is the square canvas.
	override val targetSize: SizeF get() = mMainFragment.mBkgView.mViewSize.width.toFloat().let { SizeF(it, it) }

	// Done page and saving
	//==============================================================
	// The done page: the output size, the file format and the save folder.
	override fun onDone() = showSubFragment(createDonePage(mOutputImageSizePicker.getSizeName(mOutputSize)))

	/**
	 * The bar's done button and the done action open the same page, showing the current size name.
	 */
	override fun onDoneClick() = onDone()

	override fun onCloseClick() = closeSubFragment()

	override fun onBackClick() = closeSubFragment()

	/**
	 * Request 0 saves; onShareClick's request 1 shares.
	 */
	override fun onSaveClick() = startSaving(0)

	override fun onShareClick() = startSaving(1)

	// The done page's rows: the output size and the file format dialogs.
	override fun showOutputSizeDialog() = showDialogFragment(OutputImageSizePicker.ImageSizeDialogFragment().apply {
		// The dialog opens with the current size checked.
		arguments = Bundle().apply { putInt("selectedOutputImageSize", mOutputSize) }
	})

	override fun createAdapter2(activity: androidx.fragment.app.FragmentActivity, selectedOutputImageSize: Int) =
		mOutputImageSizePicker.getSizeAdapter(activity, selectedOutputImageSize)

	/**
	 * Each fetch registers this activity as the listener, so picks reach onSizeSelected.
	 */
	override fun getSizeListener() = mOutputImageSizePicker.lazyAdapter.value.also { it.mListener = this }

	override fun onFormatPickRequested() = showDialogFragment(app.crop2.SaveFormatPicker.SaveFormatDialogFragment().apply {
		// The dialog opens with the current save format checked.
		arguments = Bundle().apply { putInt("selectedCompressFormat", saveFormat) }
	})

	override fun onSizeSelected(size: Int) {
		// Picking the current size again leaves the done page unchanged.
		if (size != mOutputSize) {
			mOutputSize = size
			updateDoneFragment(mOutputImageSizePicker.getSizeName(size), 0)
		}
	}

	override fun onFormatChanged() {
		// Row 1 of the done page shows the format's name.
		updateDoneFragment(getFormatName(saveFormat), 1)
	}

	override fun onSaveDirDismissed(requestCode: Int) {
		// Only the folder dialog opened by startSaving (request 206) re-initialises the save
		// folder.
		if (requestCode == 206) initSaveDir()
	}

	fun startSaving(request: Int) {
		// Without folder access nothing is counted or saved, and the dialog's dismissal returns as
		// request 206.
		if (!hasSaveDirPermission()) {
			showDialogFragment(SaveDirDialog().apply { arguments = Bundle().apply { putInt("requestCode", 206) } })
			return
		}
		// The page is closed and progress shown before the save is posted, so the UI is settled
		// before the worker starts.
		closeSubFragment()
		showProgressBar()
		// Each save of a user without pro counts against the trial.
		if (!isProVersion() && mTryOutManager.isInProbation()) mTryOutManager.addTryTime()
		mPendingRequest = request
		mNonUiHandler.sendMessage(Message.obtain(mNonUiHandler, 102))
	}

	override fun prepareBitmapForSave() {
		// The pixel budget for the chosen size index.
		val maxPixels = outputPixelBudget(mOutputSize)
		val side = mMainFragment.mBkgView.mViewSize.width
		// The scale per side, rounded up to the next tenth.
		val scale = ((sqrt(maxPixels.toDouble() / (side * side)) * 10).toInt() + 1) / 10.0f
		// For example, a side of 1000 with a budget of 2,250,000 gives sqrt(2.25) = 1.5, times 10
		// is 15, plus 1 is 16. The scale is then 1.6 and the output 1600 by 1600. A result that is
		// already an exact tenth still goes up one tenth.
		val output = Bitmap.createBitmap((side * scale).toInt(), (side * scale).toInt(), Bitmap.Config.ARGB_8888)
		val canvas = Canvas(output)
		// Scaling the canvas lets the views draw at their on-screen size and fill the larger
		// bitmap.
		canvas.scale(scale, scale)
		// The order matters: background, then photo, then items, each painted over the one before.
		mMainFragment.mBkgView.draw(canvas)
		mMainFragment.mImageView.draw(canvas)
		mMainFragment.mSbItemsContainerView.sbItems.drawItems(canvas, true)
		// The base saves this bitmap; onSaveResult recycles it after a successful save.
		bitmap = output
	}

	override fun onSaveResult(success: Boolean) {
		if (success) {
			recycleBitmap()
			showToast(R.string.prompt_toast__image_saved, 0)
			// The save that ends the trial takes the pro tools from the footer.
			if (!isProVersion() && !mTryOutManager.isInProbation()) {
				mMainFragment.populateFooterItems(0)
				showDialogFragment(TrialEndDialog())
			}
		}
	}

	/**
	 * A saved image opens the share page with its URI; closing that page then ends the save
	 * through onFragmentClosed.
	 */
	override fun onImageSaved(imgUri: Uri) {
		showSubFragment(ShareFragment().apply { arguments = Bundle().apply { putParcelable("imgUri", imgUri) } })
	}

	/**
	 * Names differ only down to the second.
	 */
	override fun getFileName(): String = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmm_ss").format(Date())

	override fun getPreferredPackageNames(): Array<String>? = null

	// Upgrade
	//==============================================================
	override fun onUpgradeCompleted() {
		// Rebuilds the footer for the new pro state.
		if (isProVersion()) mMainFragment.populateFooterItems(0)
	}

	override fun onProVersionRequested(fragment: Fragment) {
		// The page that asked for pro is removed.
		removeFragment(fragment)
	}

	// Pages
	//==============================================================
	fun showSubFragment(fragment: Fragment) {
		// The page dims the editor behind it.
		mSubContainer.setBackgroundColor(0x77000000)
		// Using one tag means replacing the fragment keeps at most one page open.
		replaceFragment(R.id.sub_fragment_container, fragment, "SubFragment")
	}

	fun closeSubFragment() {
		// Also clears the dim that showSubFragment set.
		removeDialogByTag("SubFragment", 0)
		mSubContainer.setBackgroundColor(0)
	}

	fun updateDoneFragment(value: String, index: Int) {
		val subFragment = supportFragmentManager.findFragmentByTag("SubFragment")
		// Only an open done page is updated. Index 0 is the size row, 1 the format row and 2 the
		// save folder row.
		if (subFragment is DoneFragment) subFragment.mDone.setDescription(value, index)
	}
}
