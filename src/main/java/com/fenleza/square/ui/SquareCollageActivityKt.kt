/*
 * Runs the square collage editor. It builds the editor's stacked layers inside a CollageFragment
 * and forwards picker, dialog and bar callbacks to that fragment. It also drives saving, sharing,
 * trial counting and ads around the editor. Preference writes, font reloading, re-cropping a
 * replaced image and saving are posted as numbered messages to NonUiHandler on its own
 * HandlerThread, which reports back through UiHandler on the main looper. Sub pages all use the
 * "SubFragment" tag and container and come back through onFragmentClosed or their own callbacks.
 * Several entry points return early until ensureUiReady has found the fragment's view and set
 * mIsMainFragmentReady.
 */
package com.fenleza.square.ui

import app.paint.PaintUtils
import android.app.ActivityManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ViewAnimator

import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.internal.ads.pz
import com.fenleza.common.ui.DocPickerActivityKt
import com.fenleza.common.widget.ImageInfoQueried
import com.fenleza.square.R

import app.ads.AdHost
import app.ads.InterstitialAdManager
import app.square.AdUnitConfigSecondary
import app.billing3.BaseEditMultiImagesActivity
import billing.ProVerManager
import bitmap.CanvasBitmapPool
import app.blur.ColorBkg
import app.blur.GradientBkg
import app.blur.PatternBkg
import bkgdraw.BkgDrawer
import app.crop3.ClipRectHolder as Clip
import app.crop3.ClipController
import app.crop2.FragmentSwitchListener
import app.crop3.CropSpec as RectClip
import controller.BkgView
import controller.ClgController
import collage.CollageInitData
import host.ActionItemsBarContainerView as CollageActionItemsBars
import collageui.CollageBarConfig
import collageui.CollageListener
import collageui.CollageManager
import collageui.SquareAdConfig
import app.square.SquarePrefs
import ui.gradient.SolidColorShape as SolidColor
import color.filter.ColorAdjuster as ColorParamSet
import app.colorpicker.ColorPickerFragment
import colorstyle.ColorPickerStylePicker
import common.ArDataSet
import app.crop2.SaveFormatPicker.SaveFormatDialogFragment.SaveFormatHost as CompressFormatHost
import app.crop2.SaveFormatPicker as CompressFormatPicker
import app.crop2.SizeF as Dimension
import app.crop2.ImageState as ImageClipData
import common.InnerAreaView
import app.crop2.IntSize
import app.crop2.ImageSizeSelector as OutputImageSizePicker
import ui.TitleBar
import app.imagecache.FontManager
import app.imagecache.ImageAddTask
import app.imagecache.ImageDataManager as ImgDataManager
import app.dialog.CancelConfirmDialog
import app.dialog.PromptDialog
import app.dialog.RemoveItemDialog
import app.dialog.SaveDirErrorDialog as SaveDirDialog
import app.dialog.TrialLimitDialog as TrialEndDialog
import square.filter.FilterFragment
import app.footer.FooterBarButtons as FooterBarUtils
import app.shape3.RectPathShape as DefaultFrame
import app.square.sbitem.AddSbItemFragment as ItemsPickerFragment
import app.square.sbitem.ShapeStylePickerFragment as ShapesPickerFragment
import app.square.sbitem.TextContentFragment as TextEditorFragment
import app.sticker.StickerItem as BitmapItem
import app.sticker.TextSticker as TextItem
import app.style.CollageFragment
import manager.AppInfoManager
import manager.CommonPrefs
import manager.TryOutManager
import app.clip.ui.RectClipFragment as OptionsFragment
import app.grouping.GroupingTool as RegionBar
import resutil.ResUtils
import app.editor.widget.BitmapItemLayer as SbItemsContainer
import items.SbItemsContainerView
import share.SharePackages
import app.ui.listeners.ActionDonePromptFragment
import app.ui.listeners.AdsOrUpgradeFragment
import app.ui.listeners.BaseBackToCloseFragment
import subfragment.ButtonClickDispatcher
import app.ui.listeners.DoneFragment
import app.ui.listeners.ShareFragment
import subfragment.ViewClickDispatcher
import upgrade.UpgradeFragment
import app.audio.AspectRatios
import androidx.viewbinding.ViewBindings
import collage.GridsContainerView as SquareGridsContainerView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.math.roundToInt
import kotlin.math.sqrt

class SquareCollageActivityKt
    : BaseEditMultiImagesActivity()
    , FragmentSwitchListener
    , CollageManager
    , CollageListener
    , ColorPickerFragment.OnColorChangeListener
    , ColorPickerStylePicker.StyleDialog.Listener
    , ColorPickerStylePicker.Host
    , FilterFragment.Host
    , FilterFragment.FilterCallback
    , OptionsFragment.ClipHost
    , ClipController
    , ItemsPickerFragment.OnCategorySelectedListener
    , ShapesPickerFragment.OnStyleSelectedListener
    , TextEditorFragment.FontManagerProvider
    , TextEditorFragment.FontPickerListener
    , DoneFragment.DoneListener
    , OutputImageSizePicker.ImageSizeDialogFragment.ImageSizeDialogHost
    , OutputImageSizePicker.OnSizeSelectedListener
    , CancelConfirmDialog.CancelConfirmListener
    , RemoveItemDialog.RemoveItemListener
    , SaveDirDialog.SaveDirErrorListener
    , PromptDialog.PromptListener
    , ActionDonePromptFragment.PromptListener
    , AdHost
    , CompressFormatHost {

    // Assigned in ensureUiReady. checkTrialNumberToAction reads it to compare the live trial state
    // with the cached one in mIsInProbation.
    private lateinit var mTryOutManager: TryOutManager
    // Cached trial state, refreshed by startSaving before the try is counted. When the live state
    // turns false while this is still true, the save just made was the one that ended the trial.
    private var mIsInProbation = true
    // Mirrors the "hasTryOutPromptShown" preference. onFirstEdit sets it and persists it through
    // message 104, so the trial prompt appears once.
    private var mHasTryOutPromptShown = false
    // Set when an upgrade screen is opened from the ads prompt. onFragmentClosed then treats
    // closing that screen like closing the ads prompt.
    private var mIsFromAdsPrompt = false

    // Built in initViews from the inflated root and its three containers. showSubFragment and
    // closeSubFragment set the background colour of its k view.
    private lateinit var mViewBinding: pz
    // Set by ensureUiReady only when the fragment is added and has a view. onLoadStart,
    // releaseBuffers and onFirstEdit return early while it is false.
    private var mIsMainFragmentReady = false
    private lateinit var mMainFragment: CollageFragment
    // Set by initActionbarMenus. Together with the ready flag it decides whether onBackPressed and
    // onCancelConfirmed may read the fragment's editor state.
    private var mIsMainFragmentAdded = false

    private lateinit var mUiHandler: UiHandler
    private lateinit var mNonUiHandler: NonUiHandler
    // True only after initData has started the background thread. onReleaseResources checks it
    // first, because reading the lateinit handler before that would throw.
    private var mHasNonUiThread = false

    private lateinit var mColorPickerStylePicker: ColorPickerStylePicker
    private lateinit var mFontManager: FontManager
    private lateinit var mImgDataManager: ImgDataManager
    // Becomes true only at the end of ensureUiReady, after every manager below has been assigned.
    // onReleaseResources releases the managers only in that case.
    private var mManagersInitialized = false
    private lateinit var mSquarePrefs: SquarePrefs
    // 0 for save and 1 for share, as passed to startSaving. Message 102 reads it on the background
    // thread, so it is set before that message is sent.
    private var mPendingRequest = 0
    private lateinit var mOutputImageSizePicker: OutputImageSizePicker
    // Index of the chosen output size. It is loaded from the "outputSize" preference, shown in row
    // 0 of the done panel, and written back by message 101.
    private var mOutputSize = 0

    // The interstitial shown after saves (created once the views are shown, for non-pro users) and
    // how many were shown.
    var adManager: InterstitialAdManager? = null
    // checkTrialNumberToAction reduces this modulo 2. The ads prompt is therefore offered only
    // after an even number of interstitials have been shown.
    var counter = 0

    // The ad is shown and counted only when one is loaded. action then runs straight after the
    // show call whether an ad appeared or not.
    fun showInterstitialThen(action: () -> Unit) {
        adManager?.interstitialAd?.let {
            it.show(this)
            counter++
        }
        action()
    }

    // The manager is created at most once and only for non-pro users. isAdEnabled is read at
    // construction and decides whether ads are enabled.
    fun onViewsShown() {
        if (!isProVersion() && adManager == null) {
            adManager = InterstitialAdManager(this, AdUnitConfigSecondary(), isAdEnabled())
        }
    }

    // The upgrade screen; its upgrade button comes back through onProVersionRequested.
    fun onUpgradeClick() {
        // The empty Bundle carries no "showBtnAds" flag. The upgrade screen opened from the ads
        // prompt in onProVersionRequested does carry it.
        showSubFragment(0, UpgradeFragment().apply { arguments = Bundle() })
    }

    // Called again from initViews once the content view is set; nothing more to set up here.
    override fun initContentView() {}

    // The collage fragment asks under these names: no ad for pro users, and editing items is a pro
    // feature (or the trial's).
    override fun isAdRemoved() = isPro()
    override fun isSelectable() = canUseProFeatures()
    // The text bar's Edit hands the selected text's content, alignment and typeface: the text
    // editor opens on them (request 202).
    override fun onFontSelected(name: String?, index: Int, typeface: Typeface) = onEditTextRequested(name ?: "", index, typeface)

    // Closing the done panel, by its close button or Back.
    override fun onCloseClick() = closeSubFragment(0)
    override fun onBackClick() = closeSubFragment(0)
    // The text editor's "pick fonts folder" opens the folder picker (request 204).
    override fun onClose() = onFontsDirPickRequested()

    // The base reports the end of loading here: the layers are shown.
    override fun onLoadFailed() = onFirstEdit()

    // Decides what closing each sub page triggers. Closing the ads prompt, or an upgrade screen
    // opened from it, closes with request 0 and shows a loaded interstitial, counting it. Closing
    // the done panel persists the format and size through message 101. Closing the share page
    // brings back the edit layout that startSaving hid, runs the trial check for non-pro users and
    // recycles the saved bitmap. Any other page closes with its own request code.
    override fun onFragmentClosed(requestCode: Int, fragment: Fragment) {
        if (fragment is AdsOrUpgradeFragment || (fragment is UpgradeFragment && mIsFromAdsPrompt)) {
            closeSubFragment(0)
            adManager?.let { manager ->
                var hasShownAd = false
                val interstitialAd = manager.interstitialAd
                if (interstitialAd != null) {
                    interstitialAd.show(this)
                    hasShownAd = true
                }
                if (hasShownAd) counter++
            }
        } else if (fragment is DoneFragment) {
            closeSubFragment(requestCode)
            mNonUiHandler.sendMessage(Message.obtain(mNonUiHandler, 101))
        } else if (fragment is ShareFragment) {
            mMainFragment.viewBinding!!.editLayout.visibility = View.VISIBLE
            if (isProVersion()) {
                closeSubFragment(requestCode)
            } else {
                closeSubFragment(0)
                checkTrialNumberToAction()
            }
            recycleBitmap()
        } else {
            closeSubFragment(requestCode)
        }
    }

    // The upgrade screen's button starts billing, but only when a network is available. Any other
    // asker, such as the ads prompt or the done prompt, first gets a loaded interstitial (if any)
    // and then an upgrade screen. In both branches the asking fragment is removed and the dimmed
    // background is cleared.
    override fun onProVersionRequested(fragment: Fragment) {
        if (fragment is UpgradeFragment) {
            removeFragment(fragment)
            (mViewBinding.k as FrameLayout).setBackgroundColor(0)
            // The device counts as online only when the active network uses Wi-Fi or cellular
            // transport. With no network or another transport, the warning is shown and the method
            // returns before the progress bar appears.
            val manager = requireContext().getSystemService("connectivity") as ConnectivityManager
            var isConnected = false
            val activeNetwork = manager.activeNetwork
            if (activeNetwork != null) {
                val capabilities = manager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null
                        && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                    isConnected = true
                }
            }
            if (!isConnected) {
                showNoNetworkWarning()
                return
            }
            showProgressBar()
            startUpgrade()
        } else {
            removeFragment(fragment)
            (mViewBinding.k as FrameLayout).setBackgroundColor(0)
            showInterstitialThen {
                hideProgressBar()
                // The flag records whether the upgrade screen came from the ads prompt. When it
                // did, the screen gets an ads button, and onFragmentClosed treats its close like
                // an ads prompt.
                mIsFromAdsPrompt = fragment is AdsOrUpgradeFragment
                val upgradeFragment = UpgradeFragment()
                if (mIsFromAdsPrompt) {
                    val bundle = Bundle()
                    bundle.putBoolean("showBtnAds", true)
                    upgradeFragment.arguments = bundle
                } else {
                    upgradeFragment.arguments = Bundle()
                }
                showSubFragment(0, upgradeFragment)
            }
        }
    }

    // Picking the size already in use does nothing. A new size updates row 0 of the done panel and
    // is persisted later by message 101.
    override fun onSizeSelected(outputSize: Int) {
        if (outputSize != mOutputSize) {
            mOutputSize = outputSize
            updateDoneFragment(mOutputImageSizePicker.getSizeName(outputSize), 0)
        }
    }

    // Request 0 marks a plain save. onShareClick passes 1, and saveImage receives the value
    // through mPendingRequest.
    override fun onSaveClick() {
        startSaving(0)
    }

    // Only pro users are affected: the banner is destroyed and the footer is rebuilt from the grid
    // count. onUpgradeCompleted arrives here too.
    override fun onUpgradeReady() {
        if (isProVersion()) {
            mMainFragment.adBannerView?.destroy()
            mMainFragment.setupMainFooterBar(mMainFragment.getGridCount())
        }
    }

    override fun getYearLabel(): String {
        return mResources.getString(R.string.year)
    }

    // Every read of imageInfoList in this class holds the manager's lock, as this one does.
    override fun getSelectedImagesCount(): Int {
        val imgsManager = mImgsManager
        return synchronized(imgsManager.lock) {
            imgsManager.imageInfoList.size
        }
    }

    override fun getAdConfig(): SquareAdConfig = SquareAdConfig()

    // Stores the effect id, the three colour-matrix values and the alpha in the selected image's
    // clip data, then rebuilds its colour filter. paramSet must be non-null whenever an image is
    // selected. With no selection nothing is written and nothing is redrawn.
    override fun onFilterApplied(effectId: Int, paramSet: ColorParamSet?, alpha: Int) {
        val gridsView = mMainFragment.gridsContainerView
        val clipData = gridsView.mGridsContainer.getSelectedImageData()
        val isUpdated = if (clipData != null) {
            clipData.saturation = effectId
            clipData.colorMatrixState.setParams(paramSet!!.contrastParam.value, paramSet.saturationParam.value, paramSet.brightnessParam.value)
            clipData.tint = alpha
            clipData.updateColorFilter()
            true
        } else {
            false
        }
        if (isUpdated) gridsView.invalidate()
    }

    override fun reset() {}

    override fun openClipPage(flag: Boolean) {
        showSubFragment(100, OptionsFragment.newInstance(false, flag, isProVersion()))
    }

    // The picker's lazy adapter is created on first access. Each call points its listener back at
    // this activity before returning it.
    override fun getColorPickerStyleAdapter(): ColorPickerStylePicker.StyleAdapter {
        val adapterLazy = mColorPickerStylePicker.mAdapter
        adapterLazy.value.mListener = this
        return adapterLazy.value
    }

    // Creates the shared CommonPrefs once under the class lock. The inner ?: stops a thread that
    // waited on the lock from replacing an instance made in the meantime.
    override fun createPreferences(): CommonPrefs {
        val context = requireContext()
        if (CommonPrefs.sInstance == null) {
            synchronized(CommonPrefs::class.java) {
                CommonPrefs.sInstance = CommonPrefs.sInstance ?: CommonPrefs(context)
            }
        }
        return CommonPrefs.sInstance!!
    }

    // The category is the value onCategorySelected gave ShapesPickerFragment.newInstance. Type 3
    // sends 3, which adds a deco item here, and type 5 sends 4, which adds a shape item. Any other
    // category only closes the picker.
    override fun onStyleSelected(category: Int, index: Int) {
        closeSubFragment(0)
        if (category == 3) {
            mMainFragment.sbItemsContainerView.addDecoItem(index)
        } else if (category == 4) {
            mMainFragment.sbItemsContainerView.addShapeItem(index)
        }
    }

    override fun createAppInfoManager(): AppInfoManager = AppInfoManager.getInstance(requireContext())

    // Gives the selected grid's image the new clip. The image is laid out again at the container's
    // offset size unless offsets are disabled, then redrawn. With no selected grid, or one without
    // an image, only the picker closes and the view redraws.
    override fun setClipShape(clip: Clip) {
        closeSubFragment(0)
        val gridsContainer = mMainFragment.gridsContainerView.gridsContainer
        val grid = gridsContainer.getSelectedItem()
        if (grid != null && grid.hasClip()) {
            grid.clip!!.setClip(clip)
            if (!gridsContainer.isOffsetDisabled()) {
                val viewSize = gridsContainer.offset
                grid.onLayout(viewSize.width, viewSize.height, true)
            }
            grid.onInvalidate()
        }
        mMainFragment.gridsContainerView.invalidate()
    }

    override fun onShareClick() {
        startSaving(1)
    }

    override fun onPromptClosed() {}

    // Starting state for a new collage: the default frame, the aspect-ratio data and an opaque
    // white colour background. onLoadStart reads these to size the layers and set the background.
    override fun createCollageInitData(): CollageInitData {
        val frame = DefaultFrame()
        val arDataSet = ArDataSet(100, 2.0f)
        val bkg = ColorBkg()
        bkg.mColor = SolidColor(0xFFFFFFFF.toInt())
        return CollageInitData(arDataSet, bkg, frame)
    }

    override fun onUpgradeCompleted() {
        onUpgradeReady()
    }

    override fun createBarConfig(): CollageBarConfig = CollageBarConfig()

    override fun createAdapter2(activity: FragmentActivity, position: Int): OutputImageSizePicker.SizeAdapter {
        return mOutputImageSizePicker.getSizeAdapter(activity, position)
    }

    // The name is "IMG_" followed by the current local time in the yyyyMMdd_HHmm_ss pattern. Two
    // saves within the same second therefore get the same name.
    override fun getFileName(): String {
        val prefix = "IMG"
        return (if (prefix.trim().isEmpty()) "" else prefix + "_") +
                SimpleDateFormat("yyyyMMdd_HHmm_ss").format(Date())
    }

    override fun onTryOutSuccess() {}

    override fun onPanelClosed() {}

    // Needs a selected grid with image data; the !! throws otherwise.
    override val filterState: ColorParamSet? get() {
        return mMainFragment.gridsContainerView.gridsContainer.getSelectedImageData()!!.colorMatrixState
    }

    // Renders the collage off screen for saving. It allocates an output bitmap scaled to fit the
    // pixel budget of the chosen size and draws the background at output size. It then scales the
    // canvas and draws the inner area, grids and items in view coordinates. Finally it hands the
    // result to this.bitmap.
    override fun prepareBitmapForSave() {
        // JPEG has no alpha channel, so it gets a white background
        val bkgColor = if (saveFormat == 0) -1 else 0
        // Pixel budget for the chosen size index. The loop below derives the output scale from the
        // budget divided by the canvas's own pixel count.
        val maxPixels = outputPixelBudget(mOutputSize)

        val controller = mMainFragment.clgController
        val canvasSize = controller.mCanvasSize
        val canvasPixels = canvasSize.height * canvasSize.width
        var modulator = 1.0f
        // shrink the output until the bitmap fits into memory
        while (true) {
            val ratio = (maxPixels * modulator / canvasPixels).toDouble()
            try {
                // Truncates sqrt(ratio) to a tenth and adds one tenth. Ratio 4.0 gives sqrt 2.0,
                // then 20 + 1, so the scale is 2.1. Ratio 3.6 gives 1.897, then 18 + 1, so the
                // scale is 1.9. Because of the added tenth the bitmap can slightly exceed the
                // budget, and the scale is at least 0.1 for any finite non-negative ratio.
                val scale = ((sqrt(ratio) * 10).toInt() + 1) / 10.0f
                controller.mOutputScale = scale
                if (scale > 0.0f) {
                    controller.mOutputBitmap = Bitmap.createBitmap((canvasSize.width * scale).toInt(),
                            (canvasSize.height * scale).toInt(), Bitmap.Config.ARGB_8888)
                } else {
                    controller.mOutputBitmap = null
                }
                break
            } catch (e: OutOfMemoryError) {
                modulator -= 0.1f
                if (modulator <= 0.0f) {
                    controller.mOutputBitmap = null
                    break
                }
            }
        }

        val outputBitmap = controller.mOutputBitmap
        if (outputBitmap == null) {
            // A scale of -1 marks the failed allocation for anyone reading mOutputScale. The
            // method then hands a null bitmap on.
            controller.mOutputScale = -1.0f
        }
        val bitmap: Bitmap?
        if (outputBitmap == null) {
            bitmap = null
        } else {
            val canvas = Canvas(controller.mOutputBitmap!!)
            // -1 is opaque white and 0 is fully transparent. Whatever the background path leaves
            // uncovered keeps this fill.
            canvas.drawColor(bkgColor)
            val width = controller.mOutputBitmap!!.width
            val height = controller.mOutputBitmap!!.height
            val bkgView = controller.bkgView
            // Only the currently selected background style is drawn, and nothing is drawn when the
            // map has no entry for it. The frame path is built at output size, not view size.
            val bkg = bkgView.mBkgMap[bkgView.mSelectedBkgStyle]
            if (bkg != null) {
                val path = bkgView.mFrame!!.createPath(width, height)
                val paint = Paint(bkgView.mBkgPaint)
                if (bkgView.mFrame!!.hasShadow()) {
                    // The shadow radius is 1% of the shorter side, so a 2000x1500 output gets 15
                    // px. The shadow is drawn with its own path pass, then the copied paint's
                    // shadow layer is reset through PaintUtils before the fill is drawn.
                    val shadowRadius = (if (width > height) height else width) * 0.01f
                    paint.color = -11184811
                    paint.setShadowLayer(shadowRadius, 0.0f, 0.0f, -11184811)
                    canvas.drawPath(path!!, paint)
                    PaintUtils.setShadowLayer(paint, 0.0f, 0.0f, 0.0f, 0L)
                }
                // Type 0 hands the ColorBkg, paint, path and output size to b_2.e. Type 1 draws
                // the gradient inside the path, using the shorter side as its extent.
                when (bkg.type) {
                    0 -> com.google.android.gms.internal.ads.b_2.e(canvas, bkg as ColorBkg, paint, path,
                            IntSize(width, height))
                    1 -> BkgDrawer.drawGradient(canvas, bkg as GradientBkg, paint, path,
                            if (width > height) height else width)
                    2 -> {
                        val patternBkg = bkg as PatternBkg
                        Rect(0, 0, width, height)
                        canvas.save()
                        if (path != null) {
                            canvas.clipPath(path)
                        }
                        canvas.restore()
                    }
                }
            }
            // The scale is applied only after the background, which is already in output pixels.
            // The inner area, grids and items below are in view coordinates, so at scale 2.1 a 100
            // px grid lands as 210 px.
            val scale = controller.mOutputScale
            canvas.scale(scale, scale)
            val innerAreaView = controller.mInnerAreaView
            // An area colour of 0 is fully transparent, so the rectangle is drawn only for any
            // other colour.
            if (innerAreaView.mAreaColor != 0) {
                canvas.drawRect(innerAreaView.mAreaRect, Paint(innerAreaView.mPaint))
            }
            controller.gridsView.drawGrids(canvas, true)
            controller.imgItemsContainer.sbItems.drawItems(canvas, true)
            bitmap = controller.mOutputBitmap
        }
        this.bitmap = bitmap
        // After this, this.bitmap is the only field here that holds the render. recycleBitmap
        // releases it once the save result or share page is handled.
        mMainFragment.clgController.mOutputBitmap = null
    }

    override val sourceBitmap: Bitmap get() {
        return mMainFragment.getSelectedGridBitmap()!!
    }

    override fun initHandlers() {}

    // Only the dialog that startSaving opens with request 206 runs initSaveDir again when it is
    // dismissed.
    override fun onSaveDirDismissed(requestCode: Int) {
        if (requestCode == 206) {
            initSaveDir()
        }
    }

    // The share page receives the saved image's Uri under "imgUri". Closing it goes through the
    // ShareFragment branch of onFragmentClosed.
    override fun onImageSaved(imgUri: Uri) {
        val shareFragment = ShareFragment()
        val bundle = Bundle()
        bundle.putParcelable("imgUri", imgUri)
        shareFragment.arguments = bundle
        showSubFragment(100, shareFragment)
    }

    // The dialog opens on the current saveFormat. A new choice comes back through onFormatChanged,
    // which updates row 1 of the done panel.
    override fun onFormatPickRequested() {
        val bundle = Bundle()
        bundle.putInt("selectedCompressFormat", saveFormat)
        val dialog = CompressFormatPicker.SaveFormatDialogFragment()
        dialog.arguments = bundle
        showDialogFragment(dialog)
    }

    // The edit layout that startSaving hid comes back whatever the outcome. On success the bitmap
    // is recycled: pro users get a toast and everyone else goes through checkTrialNumberToAction.
    // On failure the bitmap is kept.
    override fun onSaveResult(isSuccessful: Boolean) {
        mMainFragment.viewBinding!!.editLayout.visibility = View.VISIBLE
        if (isSuccessful) {
            recycleBitmap()
            if (isProVersion()) {
                showToast(R.string.prompt_toast__image_saved, 0)
            } else {
                checkTrialNumberToAction()
            }
        }
    }

    // Request 202 makes onFontSelected rewrite the selected text instead of adding a new one.
    override fun onEditTextRequested(content: String, color: Int, typeface: Typeface) {
        showTextEditor(content, color, typeface, 202)
    }

    override fun setMode(index: Int) {}

    override fun onFormatChanged() {
        updateDoneFragment(getFormatName(saveFormat), 1)
    }

    // This only asks for confirmation. onRemoveConfirmed does the removal.
    override fun deleteSelectedGridImg() {
        showDialogFragment(RemoveItemDialog())
    }

    override fun onBeforeGridsViewCreated() {}

    // With no selected grid, or no frame rect, an empty Rect is returned.
    override val displayRect: Rect get() {
        val grid = mMainFragment.gridsContainerView.gridsContainer.getSelectedItem()
        val rect = grid?.frameRect
        return rect ?: Rect()
    }

    // The first call stores a fixed default list in the shared SharePackages field. Later calls,
    // and any list stored there beforehand, return that cached array unchanged.
    override fun getPreferredPackageNames(): Array<String> {
        var packageNames = SharePackages.sPackageNames
        if (packageNames == null) {
            packageNames = arrayOf("com.instagram.android", "com.facebook.katana", "com.fenleza.assistant",
                    "com.twitter.android", "jp.naver.line.android", "com.facebook.orca", "com.google.android.gm",
                    "com.android.email", "com.joelapenna.foursquared")
        }
        SharePackages.sPackageNames = packageNames
        return packageNames
    }

    override fun onDoneClick() {
        // Rows 0, 1 and 2 are the output size, format and save directory slots. updateDoneFragment
        // refers to them by the same indexes.
        showSubFragment(0, createDonePage(mOutputImageSizePicker.getSizeName(mOutputSize)))
    }

    override fun initListeners() {}

    override fun showCancelConfirmDialog() {
        showDialogFragment(CancelConfirmDialog())
    }

    // Hands the images back to the calling screen. Grid images are collected in cell order,
    // followed by the URIs of the image items. The list is trimmed to at most nine, turned into
    // copies of their ImageInfoQueried entries, and returned with the pro flag. When the fragment
    // is not added or not ready, the activity just finishes without setting a result.
    override fun onCancelConfirmed() {
        if (mIsMainFragmentAdded && mIsMainFragmentReady) {
            val controller = mMainFragment.clgController
            var imgUris = ArrayList<Uri>()
            val gridsContainer = controller.gridsView.gridsContainer
            val gridUris = ArrayList<Uri>()
            val gridList = gridsContainer.gridList
            if (gridList.isNotEmpty()) {
                for (index in 0 until gridList.size) {
                    val grid = gridList[index]
                    // A cell without an image, or whose clip has no key, adds nothing.
                    val uri = if (grid.hasClip()) grid.clip!!.imageData.key else null
                    if (uri != null) {
                        gridUris.add(Uri.parse(uri))
                    }
                }
            }
            imgUris.addAll(gridUris)
            imgUris.addAll(controller.imgItemsContainer.imgUris)

            // at most 9 images are returned, duplicates are removed first
            val overCount = imgUris.size - 9
            if (overCount > 0) {
                val uniqueUris = ArrayList<Uri>()
                val duplicatedUris = ArrayList<Uri>()
                for (index in 0 until imgUris.size) {
                    val uri = imgUris[index]
                    if (!uniqueUris.contains(uri)) {
                        uniqueUris.add(uri)
                    } else {
                        duplicatedUris.add(uri)
                    }
                }
                // When the repeats are dropped and exactly nine remain, the unique list is used:
                // 11 URIs with 2 repeats leave 9. Otherwise the first overCount repeats are each
                // removed once, and ArrayList.remove drops the earliest match. For example, 11
                // URIs with 8 unique values and 3 repeats give overCount 2, and two removals leave
                // 9.
                if (uniqueUris.size == 9) {
                    imgUris.clear()
                    imgUris = uniqueUris
                } else {
                    uniqueUris.clear()
                    for (index in 0 until overCount) {
                        imgUris.remove(duplicatedUris[index])
                    }
                }
            }

            val imgsManager = mImgsManager
            val imageInfos = ArrayList<Parcelable>()
            for (uri in imgUris) {
                // Only URIs known to imgInfoMap are returned, each as a copy of its entry. Unknown
                // URIs are skipped, so fewer than the collected count may come back.
                val queried = imgsManager.imgInfoMap[uri.toString()] ?: continue
                imageInfos.add(queried.copy())
            }
            val intent = Intent()
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", imageInfos)
            intent.putExtra("CommonExtraName_isPro", isProVersion())
            // -1 is Activity.RESULT_OK, and the images go under the standard EXTRA_STREAM key.
            setResult(-1, intent)
            finish()
            return
        }
        finish()
    }

    // In mode 6 the selected grid loses its image: the clip is cleared, the loader drops the
    // image, the grid selection is reset and the touched item is released. In mode 7 the selected
    // item in the items layer is deleted. Other modes do nothing.
    override fun onRemoveConfirmed() {
        val mainFragment = mMainFragment
        val mode = mainFragment.clgController.mCollageMode
        if (mode == 6) {
            val gridsView = mainFragment.gridsContainerView
            val gridsContainer = gridsView.mGridsContainer
            val grid = gridsContainer.getSelectedItem()
            if (grid != null && grid.hasClip()) {
                val uriRemoved = grid.clip!!.imageData.key
                grid.clip = null
                gridsContainer.bitmapLoader!!.removeImage(uriRemoved)
            }
            gridsView.resetSelectedGridState()
            gridsView.mGridsContainer.touchedItem?.onItemReleased()
        } else if (mode == 7) {
            mainFragment.sbItemsContainerView.deleteSelectedItem()
        }
    }

    override fun isPro(): Boolean {
        return isProVersion()
    }

    override fun createColorPickerStyleItem(activity: FragmentActivity, position: Int): ColorPickerStylePicker.StyleItemHolder {
        return mColorPickerStylePicker.createItem(activity, position)
    }

    // Looks up the three required containers in order, with missingId tracking the one being
    // checked. The exception therefore names the first container that is absent. Only when all
    // three exist is the binding built, the content set and initContentView called.
    override fun initViews() {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.activity_collage, null, false)
        var missingId = R.id.main_container
        val mainContainer = ViewBindings.findChildViewById<View>(view, R.id.main_container) as FrameLayout?
        if (mainContainer != null) {
            missingId = R.id.prompt_fragment_container
            val promptContainer = ViewBindings.findChildViewById<View>(view, R.id.prompt_fragment_container) as FrameLayout?
            if (promptContainer != null) {
                missingId = R.id.sub_fragment_container
                val subContainer = ViewBindings.findChildViewById<View>(view, R.id.sub_fragment_container) as FrameLayout?
                if (subContainer != null) {
                    val root = view as RelativeLayout
                    mViewBinding = pz(root, mainContainer, promptContainer, subContainer)
                    setContentView(root)
                    initContentView()
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // The picker opens on the current colour. Its changes and confirmation come back through
    // onColorChanged and onColorConfirmed.
    override fun onRequestValue(color: Int) {
        showSubFragment(0, ColorPickerFragment.newInstance(color))
    }

    // Starts the "CollageActivity" HandlerThread. Preference writes, font reloading, re-cropping
    // and saving then run off the main thread, and onReleaseResources quits its looper.
    override fun initData() {
        mUiHandler = UiHandler(this)
        val thread = HandlerThread("CollageActivity")
        thread.start()
        mNonUiHandler = NonUiHandler(thread.looper)
        mHasNonUiThread = true
    }

    override fun openFiltersPage(effectId: Int, alpha: Int) {
        showSubFragment(100, FilterFragment.Factory.newInstance(effectId, alpha, isProVersion()))
    }

    // Adds the collage fragment to main_container under the "MainFragment" tag, which
    // removeAllFragments also uses.
    override fun initActionbarMenus() {
        mMainFragment = CollageFragment()
        addFragment(R.id.main_container, mMainFragment, "MainFragment")
        mIsMainFragmentAdded = true
    }

    override fun openAddItemsPage(types: IntArray) {
        showSubFragment(0, ItemsPickerFragment.newInstance(types))
    }

    override fun setupViews() {}

    // Returns the selected grid's destination size, or null with no selection. When the image is
    // turned an odd number of quarter turns the sides are swapped: a 300x200 destination with
    // rotation 1 gives 200x300.
    override val targetSize: Dimension? get() {
        val grid = mMainFragment.gridsContainerView.gridsContainer.getSelectedItem() ?: return null
        if (!grid.hasClip()) {
            return Dimension(grid.dstRect.width().toFloat(), grid.dstRect.height().toFloat())
        }
        // odd quarter turns swap width and height
        return when (grid.clip!!.imageData.rotation.h) {
            1, 3 -> Dimension(grid.dstRect.height().toFloat(), grid.dstRect.width().toFloat())
            else -> Dimension(grid.dstRect.width().toFloat(), grid.dstRect.height().toFloat())
        }
    }

    override fun getFontManager(): FontManager {
        return mFontManager
    }

    override fun isDialogNeeded(): Boolean {
        if (isProVersion()) return false
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        return if (year > 2027) {
            true
        } else if (year >= 2027) {
            val month = calendar.get(Calendar.MONTH) + 1
            month > 12 || (month >= 12 && calendar.get(Calendar.DAY_OF_MONTH) > 31)
        } else {
            false
        }
    }

    // Ads are enabled only when the stored "GDPRConsentStatus" equals 0. A missing key reads -1,
    // so ads stay off until a value is stored.
    override fun isAdEnabled(): Boolean {
        return getSharedPreferences("SquarePrefs", MODE_PRIVATE).getInt("GDPRConsentStatus", -1) == 0
    }

    // Records whether the fragment is added and has a view, and returns at once if not. In that
    // case no manager is assigned and mManagersInitialized stays false. Otherwise it sets up the
    // trial manager, the pickers, the font and image managers and SquarePrefs, then loads the
    // saved output size and the prompt flag.
    override fun ensureUiReady() {
        val mainFragment = mMainFragment
        val isReady = mainFragment.isAdded && mainFragment.view != null
        mIsMainFragmentReady = isReady
        if (!isReady) return

        val context = requireContext()
        // Same once-only creation under a class lock as in createPreferences.
        if (TryOutManager.sInstance == null) {
            synchronized(TryOutManager::class.java) {
                TryOutManager.sInstance = TryOutManager.sInstance ?: TryOutManager(context)
            }
        }
        val tryOutManager = TryOutManager.sInstance!!
        mTryOutManager = tryOutManager
        mIsInProbation = tryOutManager.isInProbation()

        mColorPickerStylePicker = ColorPickerStylePicker()
        mOutputImageSizePicker = OutputImageSizePicker(mResources)
        mFontManager = FontManager.FontManagerAccessor.getInstance(requireContext())
        mImgDataManager = ImgDataManager.ImageDataManagerAccessor.getInstance(requireContext())

        val prefsContext = requireContext()
        if (SquarePrefs.instance == null) {
            synchronized(SquarePrefs::class.java) {
                if (SquarePrefs.instance == null) {
                    SquarePrefs.instance = SquarePrefs(prefsContext)
                }
            }
        }
        val squarePrefs = SquarePrefs.instance!!
        mSquarePrefs = squarePrefs
        // A size that was never saved reads as index 0.
        mOutputSize = squarePrefs.prefs.getInt("outputSize", 0)
        saveFormat = 0
        mHasTryOutPromptShown = mSquarePrefs.prefs.getBoolean("hasTryOutPromptShown", false)
        mManagersInitialized = true
    }

    // Wires the activity's image manager into the controller, the grids view and the items
    // container. Loaded images are then placed: into grid cells with a centre crop when the layout
    // has cells, or otherwise as scattered items. Finally the grid and background views each get a
    // canvas bitmap from the pool. Nothing happens until the fragment is ready.
    override fun releaseBuffers() {
        if (!mIsMainFragmentReady) return

        val mainFragment = mMainFragment
        val imgsManager = mImgsManager
        val controller = mainFragment.clgController
        controller.bitmapCache = imgsManager
        controller.gridsView.setSelectedImgsManager(imgsManager)
        controller.imgItemsContainer.sbItemsContainer.bitmapManager = imgsManager

        if (mainFragment.gridsContainerView.gridsContainer.itemCount > 0) {
            val gridsContainer = mainFragment.gridsContainerView.gridsContainer
            val gridsImgsManager = gridsContainer.bitmapLoader
            if (gridsImgsManager != null) {
                val size = synchronized(gridsImgsManager.lock) {
                    gridsImgsManager.imageInfoList.size
                }
                // Image i goes into cell i. An image whose bitmap is missing or recycled leaves
                // its cell untouched.
                for (index in 0 until size) {
                    val uri = gridsContainer.bitmapLoader!!.getUriAt(index)
                    val bitmap = gridsContainer.bitmapLoader!!.getBitmap(uri)
                    if (bitmap != null && !bitmap.isRecycled) {
                        val grid = gridsContainer.gridList[index]
                        val bitmapSize = IntSize(bitmap.width, bitmap.height)
                        val aspectRatio = grid.getCropAspectRatio()
                        val width = bitmapSize.width
                        val height = bitmapSize.height
                        // center crop of the bitmap to the grid's aspect ratio
                        val rect = Rect()
                        val widthF = width.toFloat()
                        val heightF = height.toFloat()
                        // Crops the centre of the bitmap to the cell's width-to-height ratio. For
                        // 4000x3000 and ratio 1.0, 1.33 > 1.0 gives cropWidth 3000 and left 500,
                        // so the rect is (500, 0, 3500, 3000). For 3000x4000, cropHeight is 3000
                        // and top 500.
                        if (1.0f * widthF / heightF > aspectRatio) {
                            val cropWidth = (heightF * aspectRatio).toInt()
                            val left = (width - cropWidth) / 2
                            rect.set(left, 0, cropWidth + left, height)
                        } else {
                            val cropHeight = (widthF / aspectRatio).toInt()
                            val top = (height - cropHeight) / 2
                            rect.set(0, top, width, cropHeight + top)
                        }
                        // Cells get mode-1 clips, while items below get mode-0 clips over the
                        // whole bitmap. clip2 refits mode-1 clips to the grid's frame rect.
                        grid.clip = gridsContainer.loadImageInfo(uri, bitmapSize, RectClip(1, rect))
                        if (!gridsContainer.isOffsetDisabled()) {
                            val viewSize = gridsContainer.offset
                            grid.onLayout(viewSize.width, viewSize.height, true)
                        }
                        grid.onInvalidate()
                    }
                }
            }
        } else {
            val sbItemsContainer = mainFragment.sbItemsContainerView.sbItemsContainer
            val sbImgsManager = sbItemsContainer.bitmapManager
            val imagesCount = synchronized(sbImgsManager.lock) {
                sbImgsManager.imageInfoList.size
            }
            // Counts 1 to 9 each pick a fixed table. Any other count falls back to the same
            // builder as a single image.
            if (imagesCount > 0) {
                val boundsViewAdapter = sbItemsContainer.boundsMap["BoundsView"]!!
                val boundsSize = boundsViewAdapter.size
                val maxItemWidth = boundsViewAdapter.scale
                val itemSizeRatio = sbItemsContainer.density

                // item layouts by image count: center, scale, rotation
                val sbItems: ArrayList<BitmapItem> = when (imagesCount) {
                    1 -> com.google.android.gms.internal.ads.b_2.o(boundsSize, maxItemWidth, itemSizeRatio)
                    2 -> ArrayList<BitmapItem>().apply {
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.66f, 0.35f), 1.0f, 9))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.35f, 0.66f), 1.0f, -9))
                    }
                    3 -> ArrayList<BitmapItem>().apply {
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.34f, 0.25f), 0.76f, 0))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.33f, 0.73f), 0.74f, -5))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.68f, 0.48f), 0.74f, 4))
                    }
                    4 -> ArrayList<BitmapItem>().apply {
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.3f, 0.23f), 0.77f, -4))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.7f, 0.32f), 0.72f, -4))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.3f, 0.66f), 0.69f, 0))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.69f, 0.79f), 0.72f, 0))
                    }
                    5 -> ArrayList<BitmapItem>().apply {
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.33f, 0.21f), 0.8f, 0))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.71f, 0.37f), 0.68f, 1))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.23f, 0.56f), 0.56f, 0))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.22f, 0.79f), 0.56f, -12))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.7f, 0.78f), 0.65f, 3))
                    }
                    6 -> ArrayList<BitmapItem>().apply {
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.26f, 0.2f), 0.63f, -3))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.72f, 0.23f), 0.65f, 9))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.29f, 0.56f), 0.61f, -1))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.76f, 0.48f), 0.58f, 0))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.24f, 0.7f), 0.61f, -6))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.71f, 0.83f), 0.64f, 0))
                    }
                    7 -> ArrayList<BitmapItem>().apply {
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.24f, 0.19f), 0.55f, -7))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.44f, 0.33f), 0.54f, 7))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.74f, 0.19f), 0.58f, -7))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.21f, 0.59f), 0.48f, -5))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.62f, 0.65f), 0.55f, 0))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.28f, 0.82f), 0.49f, -5))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.75f, 0.84f), 0.5f, 11))
                    }
                    8 -> ArrayList<BitmapItem>().apply {
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.22f, 0.2f), 0.55f, -6))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.45f, 0.27f), 0.5f, 15))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.76f, 0.18f), 0.55f, 7))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.26f, 0.5f), 0.53f, -4))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.77f, 0.51f), 0.57f, 0))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.22f, 0.81f), 0.55f, -5))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.46f, 0.68f), 0.57f, -3))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.74f, 0.81f), 0.59f, -8))
                    }
                    9 -> ArrayList<BitmapItem>().apply {
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.18f, 0.21f), 0.51f, -10))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.48f, 0.25f), 0.51f, -9))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.77f, 0.17f), 0.49f, 0))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.23f, 0.52f), 0.53f, 11))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.5f, 0.54f), 0.49f, 1))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.79f, 0.51f), 0.53f, 10))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.16f, 0.81f), 0.51f, -11))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.47f, 0.82f), 0.47f, -8))
                        add(BitmapItem(boundsSize, maxItemWidth, itemSizeRatio, PointF(0.79f, 0.82f), 0.53f, 1))
                    }
                    else -> com.google.android.gms.internal.ads.b_2.o(boundsSize, maxItemWidth, itemSizeRatio)
                }

                // Image i takes slot i of the table. A missing bitmap leaves its slot unused
                // without shifting later images. Each item gets the container as manager, a clip
                // over the whole bitmap and the "BoundsView" bounds tag before it joins the
                // container.
                for (index in 0 until imagesCount) {
                    val uri = sbItemsContainer.bitmapManager.getUriAt(index)
                    val bitmap = sbItemsContainer.bitmapManager.getBitmap(uri)
                    if (bitmap != null && index >= 0 && index < sbItems.size) {
                        val item = sbItems[index]
                        val clipData = ImageClipData(uri, IntSize(bitmap.width, bitmap.height))
                        item.manager = sbItemsContainer
                        item.baseInfo = clipData
                        item.setClip(RectClip(0, Rect(0, 0, bitmap.width, bitmap.height)))
                        item.boundsTag = "BoundsView"
                        sbItemsContainer.items.add(item)
                    }
                }
            }
        }

        val gridsView = mainFragment.gridsContainerView
        // Each of the two views gets its own pooled bitmap, and its canvas bounds are set to that
        // bitmap's size.
        val gridsCanvasBitmap = CanvasBitmapPool.obtain()
        gridsView.mCanvasBitmap = gridsCanvasBitmap
        val gridsWidth = gridsCanvasBitmap.width
        val gridsHeight = gridsView.mCanvasBitmap!!.height
        gridsView.mCanvasBounds.set(0, 0, gridsWidth, gridsHeight)

        val bkgView = mainFragment.bkgView
        val bkgCanvasBitmap = CanvasBitmapPool.obtain()
        bkgView.mCanvasBitmap = bkgCanvasBitmap
        val bkgWidth = bkgCanvasBitmap.width
        val bkgHeight = bkgView.mCanvasBitmap!!.height
        bkgView.mCanvasBounds.set(0, 0, bkgWidth, bkgHeight)
    }

    // Same lazy-adapter pattern as getColorPickerStyleAdapter, for the size list.
    override fun getSizeListener(): OutputImageSizePicker.SizeItemClickListener {
        val adapterLazy = mOutputImageSizePicker.lazyAdapter
        adapterLazy.value.mListener = this
        return adapterLazy.value
    }

    // Sizes and creates the editor's layers: background, inner area, grids, items and a touch
    // view. Each is created at one fitted size, centred in its container and kept GONE until
    // onFirstEdit shows it. The controller is then built over all of them, and the footer and
    // title bars are set up. Nothing happens until the fragment is ready.
    override fun onLoadStart() {
        if (!mIsMainFragmentReady) return

        val mainFragment = mMainFragment
        val initData = createCollageInitData()
        val viewSizeCalculator = mainFragment.layoutHelper!!
        val arDataSet = initData.mArDataSet

        val ratioIndex = arDataSet.mRatioIndex
        // The ratio is the preset's height divided by its width, or 1.0 when the preset is missing
        // or the index is -1. Orientation 1 inverts it, 0 keeps it, and any other value gives a
        // square.
        val ratio: Float = if (ratioIndex != -1) {
            val ratioSize = AspectRatios.getRatioSize(ratioIndex)
            if (ratioSize == null) 1.0f else ratioSize.height / ratioSize.width
        } else {
            0 * arDataSet.mCustomValue + 1.0f
        }
        val orientation = arDataSet.mOrientation
        val aspectRatio = if (orientation == 1) {
            1.0f / ratio
        } else if (orientation == 0) {
            ratio / 1.0f
        } else {
            1.0f
        }

        // Pro users get the limit from mMaxHeightNoAds, everyone else mMaxHeight.
        var viewHeight = if (isPro()) {
            viewSizeCalculator.mMaxHeightNoAds
        } else {
            viewSizeCalculator.mMaxHeight
        }
        var viewWidth = viewSizeCalculator.mMaxWidth
        val maxWidth = viewWidth.toFloat()
        val maxHeight = viewHeight.toFloat()
        // Fits the aspect ratio inside the maximum box. With a 1080x1500 box and aspect 0.75, 0.72
        // is not greater than 0.75, so the height becomes 1080 / 0.75 = 1440 and the view is
        // 1080x1440. With a 1080x1300 box, 0.83 > 0.75, so the width becomes 975.
        if (1.0f * maxWidth / maxHeight > aspectRatio) {
            viewWidth = (maxHeight * aspectRatio).roundToInt()
        } else {
            viewHeight = (maxWidth / aspectRatio).roundToInt()
        }

        val imagesCount = getSelectedImagesCount()

        val bkg = initData.mBkg
        val frame = initData.mFrame
        val bkgView = BkgView(mainFragment.mContext)
        val viewSize = bkgView.mViewSize
        viewSize.width = viewWidth
        viewSize.height = viewHeight
        bkgView.mViewBounds.set(0, 0, viewWidth, viewHeight)
        if (bkg is ColorBkg) {
            bkgView.setColorBkg(bkg)
        }
        BkgView.setFrame(bkgView, frame)
        mainFragment.bkgView = bkgView
        bkgView.visibility = View.GONE
        mainFragment.viewBinding!!.bkgViewContainer.gravity = Gravity.CENTER
        mainFragment.viewBinding!!.bkgViewContainer.addView(mainFragment.bkgView,
                LinearLayout.LayoutParams(viewWidth, viewHeight))

        mainFragment.mInnerAreaView = InnerAreaView(mainFragment.mContext, initData.mInnerAreaColor)
        mainFragment.mInnerAreaView.visibility = View.GONE
        mainFragment.viewBinding!!.innerAreaViewContainer.gravity = Gravity.CENTER
        mainFragment.viewBinding!!.innerAreaViewContainer.addView(mainFragment.mInnerAreaView,
                LinearLayout.LayoutParams(viewWidth, viewHeight))

        val gridsContext = mainFragment.mContext
        onBeforeGridsViewCreated()
        mainFragment.gridsContainerView = SquareGridsContainerView(gridsContext, 0)
        // The cells' vignette, drawn whole over each cell (onDestroyView recycles it).
        mainFragment.gridsContainerView.mVignetteBitmap = app.filter.createVignetteBitmap().also {
            mainFragment.gridsContainerView.mVignetteSrc.set(0, 0, it.width, it.height)
        }
        mainFragment.gridsContainerView.visibility = View.GONE
        mainFragment.viewBinding!!.gridsViewContainer.gravity = Gravity.CENTER
        mainFragment.viewBinding!!.gridsViewContainer.addView(mainFragment.gridsContainerView,
                LinearLayout.LayoutParams(viewWidth, viewHeight))
        // The fragment receives the container's touch events. onRemoveConfirmed later calls
        // onItemReleased on it.
        mainFragment.gridsContainerView.gridsContainer.touchedItem = mainFragment

        mainFragment.sbItemsContainerView = SbItemsContainerView(mainFragment.mContext)
        mainFragment.sbItemsContainerView.setBackgroundColor(0)
        val sbItemsContainer: SbItemsContainer = mainFragment.sbItemsContainerView.sbItemsContainer
        sbItemsContainer.listener = mainFragment.SbItemsListener()
        mainFragment.sbItemsContainerView.visibility = View.GONE
        mainFragment.viewBinding!!.sbItemsViewContainer.gravity = Gravity.CENTER
        mainFragment.viewBinding!!.sbItemsViewContainer.addView(mainFragment.sbItemsContainerView,
                LinearLayout.LayoutParams(viewWidth, viewHeight))

        mainFragment.mTouchView = View(mainFragment.mContext)
        mainFragment.viewBinding!!.touchViewContainer.gravity = Gravity.CENTER
        mainFragment.viewBinding!!.touchViewContainer.addView(mainFragment.mTouchView,
                LinearLayout.LayoutParams(viewWidth, viewHeight))

        // The controller is built last because it takes every layer plus the image count.
        // prepareBitmapForSave, releaseBuffers and onRemoveConfirmed reach the layers through it.
        mainFragment.clgController = ClgController(viewWidth, viewHeight, imagesCount,
                initData.mGridSpacing, initData.mGridMargin, initData.mGridRoundness, initData.mGridStyle,
                mainFragment.bkgView, mainFragment.mInnerAreaView, mainFragment.gridsContainerView,
                mainFragment.sbItemsContainerView, mainFragment.mTouchView)

        mainFragment.actionItemsBarContainer = CollageActionItemsBars(mainFragment, mainFragment.resources)

        mainFragment.footerBar = mainFragment.viewBinding!!.footerBar
        // Both footer bars take the full screen width and the footer_bar_height dimension. They
        // differ only in background colour, and the sub bar's back button gets its own
        // pressed-state background.
        val widthPixels = mainFragment.mResources.displayMetrics.widthPixels
        val footerBarHeight = mainFragment.mResources.getDimensionPixelSize(R.dimen.footer_bar_height)
        val footerBarSize = IntSize(widthPixels, footerBarHeight)
        mainFragment.footerBar.mainBar.applySize(footerBarSize,
                ResUtils.getColor(R.color.title_bar_bkg_color, mainFragment.mResources))
        mainFragment.footerBar.subBar.applySize(footerBarSize,
                ResUtils.getColor(R.color.sub_bkg_color, mainFragment.mResources))
        mainFragment.footerBar.subBar.btnBack
                .setBackgroundResource(R.drawable.common_selector__normal_gray5__press_bkg_click1)
        // The main footer is built for the current image count. onUpgradeReady and
        // checkTrialNumberToAction rebuild it when the pro or trial state changes.
        mainFragment.setupMainFooterBar(imagesCount)

        mainFragment.titleBar = TitleBar(mainFragment.viewBinding!!.titleBar)
        mainFragment.titleBar.mMainBar.binding.title.setText(R.string.square_collage)
        mainFragment.titleBar.mMainBar.binding.btnLeft.setOnClickListener(ViewClickDispatcher(3, mainFragment))
        mainFragment.titleBar.mMainBar.binding.btnRight.setOnClickListener(ButtonClickDispatcher(4, mainFragment))
        // The title bar's action button is cleared and disabled at start-up.
        val titleBarActions = mainFragment.titleBar.mMainBar.binding
        titleBarActions.btnAction.setOnClickListener(null)
        titleBarActions.actionIcon.setImageDrawable(null)
        titleBarActions.btnAction.isEnabled = false
        (mainFragment.titleBar.mSubBar.binding.btnBack as ImageView)
                .setOnClickListener(mainFragment.TitleBarBackClickListener())
        mainFragment.footerBar.subBar.setOnBtnBackClickListener(mainFragment.FooterBackClickListener())
    }

    // Opens the document picker on the current fonts folder. The chosen path comes back with
    // request 204 in onActivityResultReceived.
    override fun onFontsDirPickRequested() {
        DocPickerActivityKt.startForResult(this, mFontManager.fontsDirPath, false, false,
                intArrayOf(100, 101), 204)
    }

    // The looper is quit only if initData started it. The managers are released only if
    // ensureUiReady assigned them all. The size popup's loader is released only when the popup
    // exists.
    override fun onReleaseResources() {
        if (mHasNonUiThread) {
            mNonUiHandler.looper.quit()
        }
        if (mManagersInitialized) {
            mImgDataManager.release2()
            mFontManager.release()
            val sizePopup = mOutputImageSizePicker.mSizePopup
            if (sizePopup != null) {
                sizePopup.mLoader.value.release()
            }
        }
    }

    // An open sub page handles Back first: back-to-close pages handle it themselves, done prompts
    // report closing through their listener, and anything else is closed. Without a sub page, Back
    // while nothing is loaded asks to cancel. Otherwise, in order, Back leaves edit mode, hides
    // the item bars, ungroups in mode 18 or goes back in the title sub bar, and asks to cancel
    // only when none of these apply. When the fragment is not ready the activity just finishes.
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag("SubFragment")
        if (fragment != null) {
            if (fragment is BaseBackToCloseFragment) {
                fragment.onBackPressed()
            } else if (fragment is ActionDonePromptFragment) {
                fragment.promptListener?.onPromptClosed(fragment.promptFor)
            } else {
                closeSubFragment(0)
            }
        } else {
            if (mIsMainFragmentAdded && mIsMainFragmentReady) {
                val mainFragment = mMainFragment
                if (!mainFragment.hasLoadedGrids) {
                    showCancelConfirmDialog()
                } else {
                    val footerBar: ViewAnimator = mainFragment.footerBar
                    if (footerBar.displayedChild == 0 && mainFragment.titleBar.isSubBarShown()) {
                        mainFragment.exitEditMode()
                        return
                    }
                    if (mainFragment.actionItemsBarContainer.isBarsShowing) {
                        mainFragment.actionItemsBarContainer.hideMenu()
                        mainFragment.footerBar.subBar.clearSelection()
                    } else if (mainFragment.clgController.mCollageMode == 18) {
                        mainFragment.getGroupController().ungroupItems()
                    } else if (mainFragment.titleBar.isSubBarShown()) {
                        (mainFragment.titleBar.mSubBar.binding.btnBack as ImageView).performClick()
                    } else {
                        showCancelConfirmDialog()
                    }
                }
                return
            }
            finish()
        }
    }

    // Acts on the item type picked in the add-items page, after closing that page. Type 1 opens
    // the text editor for a new text, and type 2 launches sticker selection. Types 3 and 5 open
    // the shape picker, with categories 3 and 4 respectively. Type 9 enters region selection.
    // Other types only close the page.
    override fun onCategorySelected(type: Int) {
        closeSubFragment(0)
        when (type) {
            1 -> {
                // The new text's style is copied from the selected text before the editor opens.
                // Request 201 makes onFontSelected add the result as a new item.
                TextItem.TextStyleHelper.copyStyleFrom(mMainFragment.sbItemsContainerView.sbItemsContainer.selectedText)
                showTextEditor("", TextItem.TextBody.defaultStyle, TextItem.TextBody.defaultTypeface, 201)
            }
            2 -> {
                // The chosen sticker returns with request 200 and is placed at the centre by
                // onActivityResultReceived.
                val intent = Intent("com.fenleza.square.ui.sticker_selection")
                intent.putExtra("hasSquarePhotoInstalled", true)
                intent.putExtra("hasPinstaPhotoInstalled", true)
                intent.putExtra("CommonExtraName_isPro", isProVersion())
                launchActivityForResult(intent, 200)
            }
            3 -> {
                val title = mResources.getString(R.string.geometric_shape)
                showSubFragment(0, ShapesPickerFragment.newInstance(3, title, intArrayOf(0, 1, 2, 3, 4, 5, 6)))
            }
            5 -> {
                val title = mResources.getString(R.string.decoration)
                showSubFragment(0, ShapesPickerFragment.newInstance(4, title, intArrayOf(0, 1, 2, 3, 4, 5, 6)))
            }
            9 -> {
                val mainFragment = mMainFragment
                mainFragment.titleBar.mSubBar.setTitle(R.string.adjust_region_to_select_items)
                val barConfig = mainFragment.getGroupController().bottomBarListener.value as RegionBar.GroupClickListener
                // The region actions list is created once and shared through a static field. Later
                // selections reuse it.
                if (SbItemsContainer.RegionActions.sList == null) {
                    SbItemsContainer.RegionActions.sList = ArrayList<Int>().apply {
                        add(0)
                        add(1)
                    }
                }
                val regionActions = SbItemsContainer.RegionActions.sList!!
                barConfig.actions = regionActions
                FooterBarUtils.bindSelectionFooter(mainFragment.footerBar.subBar, barConfig.actions, barConfig)
                mainFragment.updateTitle()
                val footerBar = mainFragment.footerBar
                // The footer flips to the sub bar only when the main bar is showing, so choosing
                // this again does not flip it back.
                if (footerBar.displayedChild == 0) {
                    androidx.lifecycle.e0_2.setFlipperAnimations(footerBar, 400, 400)
                    footerBar.showNext()
                }
                val controller = mainFragment.clgController
                // Mode 18 makes onBackPressed ungroup the items instead of cancelling.
                controller.mCollageMode = 18
                controller.imgItemsContainer.enterCropMode()
            }
        }
    }

    override fun removeAllFragments() {
        removeDialogsByTags(arrayOf("MainFragment", "SubFragment", "PromptFragmentTag"))
    }

    // Returns the selected image's clip only when its kind is 0. Mode 1 clips are first refitted
    // to the grid's current frame rect. Without a selected grid holding such a clip, the !!
    // throws.
    override val clip2: RectClip get() {
        val gridsContainer = mMainFragment.gridsContainerView.gridsContainer
        val grid = gridsContainer.getSelectedItem()
        val clipImage = grid?.clip
        val clip: Clip? = if (clipImage != null) clipImage.getClip() else null
        var rectClip: RectClip? = null
        if (clip != null && clip.getKind() == 0) {
            rectClip = clip as RectClip
            if (rectClip.mode == 1) {
                val selectedGrid = mMainFragment.gridsContainerView.gridsContainer.getSelectedItem()
                rectClip.setRect(selectedGrid?.frameRect)
            }
        }
        return rectClip!!
    }

    // Prompt 100 follows a normal save and leads to the upgrade screen. Prompt 101 follows the
    // save that ended the trial and leads to the trial-end dialog. Any other prompt just closes.
    override fun onPromptClosed(promptFor: Int) {
        when (promptFor) {
            100 -> {
                closeSubFragment(0)
                onUpgradeClick()
            }
            101 -> {
                closeSubFragment(0)
                showDialogFragment(TrialEndDialog())
            }
            else -> closeSubFragment(0)
        }
    }

    // Shows the four editor layers that onLoadStart created hidden and marks the grids as loaded,
    // which changes how onBackPressed behaves. It then sets up the interstitial for non-pro users.
    // The first time ever, it persists the prompt flag and shows non-pro users the trial prompt.
    // On later runs, non-pro users whose trial has ended get the trial-end dialog.
    override fun onFirstEdit() {
        if (!mIsMainFragmentReady) return

        val mainFragment = mMainFragment
        mainFragment.bkgView.visibility = View.VISIBLE
        mainFragment.mInnerAreaView.visibility = View.VISIBLE
        mainFragment.gridsContainerView.visibility = View.VISIBLE
        mainFragment.sbItemsContainerView.visibility = View.VISIBLE
        mainFragment.hasLoadedGrids = true

        onViewsShown()

        if (!mHasTryOutPromptShown) {
            mHasTryOutPromptShown = true
            mNonUiHandler.sendMessage(Message.obtain(mNonUiHandler, 104))
            if (!isProVersion()) {
                val msgFormat = mResources.getString(R.string.trial_prompt_msg_v0)
                // The trial prompt's message gets the try count through String.format. Its close
                // button returns request 207.
                val maxTryTimes = 10
                val promptMsg = String.format(msgFormat, maxTryTimes)
                val promptTitle = mResources.getString(R.string.trial_prompt_title_v0)
                val bundle = Bundle()
                bundle.putString("PromptTitle", promptTitle)
                bundle.putString("PromptMsg", promptMsg)
                bundle.putString("BtnCloseLabel", "OK")
                bundle.putInt("RequestCode", 207)
                val dialog = PromptDialog()
                dialog.arguments = bundle
                showDialogFragment(dialog)
            }
        } else if (!isProVersion()) {
            if (!mTryOutManager.isInProbation()) {
                showDialogFragment(TrialEndDialog())
            }
        }
    }

    // The dialog opens on the current size. A new pick comes back through onSizeSelected.
    override fun showOutputSizeDialog() {
        val bundle = Bundle()
        bundle.putInt("selectedOutputImageSize", mOutputSize)
        val dialog = OutputImageSizePicker.ImageSizeDialogFragment()
        dialog.arguments = bundle
        showDialogFragment(dialog)
    }

    override fun createDialogFragment(deliveredResult: Bundle?): androidx.fragment.app.DialogFragment? {
        return null
    }

    // Chooses what follows a save for users who are not pro. When this save just ended the trial,
    // the footer is rebuilt and prompt 101 is shown. Otherwise the ads-or-upgrade page is shown
    // when the interstitial counter is even and the pro product is available. In every other case
    // prompt 100 is shown.
    fun checkTrialNumberToAction() {
        if (mIsInProbation && !mTryOutManager.isInProbation()) {
            mIsInProbation = false
            mMainFragment.setupMainFooterBar(mMainFragment.getGridCount())
            val saveResultText = mResources.getString(R.string.prompt_toast__image_saved)
            val fragment = ActionDonePromptFragment()
            val bundle = Bundle()
            bundle.putString("mainInfo", saveResultText)
            bundle.putInt("promptFor", 101)
            fragment.arguments = bundle
            showSubFragment(0, fragment)
            return
        }

        // After one interstitial the counter is 1, so prompt 100 appears. After two it reduces to
        // 0, and the ads prompt may appear.
        counter %= 2
        if (counter == 0) {
            val showAdsPrompt = if (!isProVersion()) {
                val proVerManager = mProVerManager
                // The product flag is read under the ProVerManager class lock.
                synchronized(ProVerManager::class.java) {
                    proVerManager.mIsProductAvailable
                }
            } else {
                false
            }
            if (showAdsPrompt) {
                val saveResultText = mResources.getString(R.string.prompt_toast__image_saved)
                val fragment = AdsOrUpgradeFragment()
                val bundle = Bundle()
                bundle.putString("mainInfo", saveResultText)
                fragment.arguments = bundle
                showSubFragment(0, fragment)
                return
            }
        }

        val saveResultText = mResources.getString(R.string.prompt_toast__image_saved)
        val fragment = ActionDonePromptFragment()
        val bundle = Bundle()
        bundle.putString("mainInfo", saveResultText)
        bundle.putInt("promptFor", 100)
        fragment.arguments = bundle
        showSubFragment(0, fragment)
    }

    // Request 200 is the sticker picker: on RESULT_OK (-1) the picked category and index add a
    // pattern item at the centre. The other requests also need RESULT_OK: 203 replaces the
    // selected cell's image, 204 sets the fonts folder and 205 sets the save folder. Unknown codes
    // are ignored.
    override fun onActivityResultReceived(requestCode: Int, result: ActivityResult) {
        if (requestCode == 200) {
            if (result.resultCode == -1) {
                val data = result.data
                if (data != null) {
                    val category = data.getIntExtra("Category", 0)
                    val index = result.data!!.getIntExtra("Index", 0)
                    mMainFragment.sbItemsContainerView.addPatternItem(category, index, PointF(0.5f, 0.5f))
                }
            }
        } else if (result.resultCode == -1) {
            when (requestCode) {
                203 -> {
                    val data = result.data
                    if (data != null) {
                        // Replaces the selected cell's image with the picked one while a progress
                        // bar shows. Its URI and the original's are handed to the image manager,
                        // either directly or through an ImageAddTask thread. The re-crop then
                        // arrives through onImageRemoved.
                        val queried = data.getParcelableExtra<Parcelable>("android.intent.extra.STREAM")!! as ImageInfoQueried
                        showProgressBar()
                        val clipData = mMainFragment.gridsContainerView.gridsContainer.getSelectedImageData()!!
                        val originalImgUri = clipData.key
                        val imgsManager = mImgsManager
                        synchronized(imgsManager.lock) {
                            val imgUri = queried.uri.toString()
                            if (imgsManager.imageInfoList.contains(queried)) {
                                imgsManager.imageInfoList.add(queried)
                                imgsManager.removeImage(originalImgUri)
                                imgsManager.listener?.onImageRemoved(imgUri)
                            } else {
                                Thread(ImageAddTask(imgsManager, queried, originalImgUri, imgUri)).start()
                            }
                        }
                    }
                }
                204 -> {
                    val data = result.data
                    if (data != null) {
                        val fontsDirPath = data.getStringExtra("DocFilePathPicked")
                        if (fontsDirPath != null) {
                            showProgressBar()
                            val subFragment = supportFragmentManager.findFragmentByTag("SubFragment")
                            // The open text editor's font list is detached while message 100
                            // reloads fonts in the background. UiHandler then refreshes it and
                            // hides the progress bar.
                            if (subFragment != null && subFragment is TextEditorFragment) {
                                (subFragment.binding!!.listView as ListView).adapter = null
                            }
                            mNonUiHandler.sendMessage(Message.obtain(mNonUiHandler, 100, fontsDirPath))
                        }
                    }
                }
                205 -> {
                    val data = result.data
                    // The picked folder is handled only when there is data and initialized is
                    // true. Success updates row 2 of the done panel, and anything else shows a
                    // failure toast.
                    val isDirSaved = if (data != null && initialized) {
                        mSaveDirManager.handleDirPickResult(this, data)
                    } else {
                        false
                    }
                    if (isDirSaved) {
                        updateDoneFragment(getDefaultSaveDirPath(), 2)
                    } else {
                        showToast(R.string.warning_toast__operation_fail, 0)
                    }
                }
                else -> {}
            }
        }
    }

    // The request code goes through the editor and back to onFontSelected: 201 adds a new text and
    // 202 edits the selected one.
    fun showTextEditor(content: String, color: Int, typeface: Typeface?, requestCode: Int) {
        showSubFragment(100, TextEditorFragment.Factory.newInstance(mFontManager, color, typeface, requestCode,
                content, isProVersion()))
    }

    override fun showColorPickerStyleDialog(style: Int) {
        val bundle = Bundle()
        bundle.putInt("selectedStyle", style)
        val dialog = ColorPickerStylePicker.StyleDialog()
        dialog.arguments = bundle
        showDialogFragment(dialog)
    }

    // The colour reaches the colour picker only when it is the open sub page. Otherwise it is
    // dropped.
    override fun onColorPicked(color: Int) {
        val subFragment = supportFragmentManager.findFragmentByTag("SubFragment")
        if (subFragment != null && subFragment is ColorPickerFragment) {
            subFragment.updateColor(color)
        }
    }

    // A colour from the colour picker goes to the bar that asked for it, by its request.
    // Confirming also closes the picker.
    override fun onColorChanged(color: Int) =
        mMainFragment.actionItemsBarContainer.onColorPicked(mMainFragment.pendingRequestCode, color)

    // The picker is closed first, then the colour is applied as a normal change.
    override fun onColorConfirmed(color: Int) {
        closeSubFragment(0)
        onColorChanged(color)
    }

    // Without permission for the save folder, this only shows the folder dialog (request 206) and
    // stops. Otherwise it closes the done panel and shows progress. It queues message 101 to
    // persist the format and size, then counts a try if the trial is still running. Finally it
    // hides the edit layout and queues message 102, which saves. One looper runs both messages in
    // order, so the settings are stored before saving starts.
    fun startSaving(request: Int) {
        if (!hasSaveDirPermission()) {
            val dialog = SaveDirDialog()
            val bundle = Bundle()
            bundle.putInt("requestCode", 206)
            dialog.arguments = bundle
            showDialogFragment(dialog)
            return
        }
        closeSubFragment(0)
        showProgressBar()
        mNonUiHandler.sendMessage(Message.obtain(mNonUiHandler, 101))
        // mIsInProbation is refreshed before the try is counted. checkTrialNumberToAction then
        // sees whether this very save ended the trial.
        if (mTryOutManager.isInProbation()) {
            mIsInProbation = mTryOutManager.isInProbation()
            mTryOutManager.addTryTime()
        }
        mPendingRequest = request
        mMainFragment.viewBinding!!.editLayout.visibility = View.INVISIBLE
        mNonUiHandler.sendMessage(Message.obtain(mNonUiHandler, 102))
    }

    // Applying closes the text page, as confirming a colour closes the picker.
    override fun onFontSelected(content: String, color: Int, typeface: Typeface, requestCode: Int) {
        closeSubFragment(0)
        // Request 201 adds the text at the centre, but empty content only shows a warning toast.
        // Request 202 rewrites the selected text. Any other code just closes the page.
        if (requestCode == 201) {
            val mainFragment = mMainFragment
            if (TextUtils.isEmpty(content)) {
                mainFragment.showToast(R.string.warning_toast__new_text_with_no_content_warning, 0)
            } else {
                mainFragment.sbItemsContainerView.addTextItem(content, color, typeface, PointF(0.5f, 0.5f))
            }
        } else if (requestCode == 202) {
            mMainFragment.sbItemsContainerView.setSelectedText(content, color, typeface)
        }
    }

    // Passes the request code on to the base's removal and clears the dim that showSubFragment
    // set.
    fun closeSubFragment(requestCode: Int) {
        removeDialogByTag("SubFragment", requestCode)
        (mViewBinding.k as FrameLayout).setBackgroundColor(0)
    }

    override val bitmap2: Bitmap get() {
        return mMainFragment.getSelectedGridBitmap()!!
    }

    override fun onItemsUpdated() {}

    // closeSubFragment undoes this dim. The page replaces whatever sat in sub_fragment_container
    // under the "SubFragment" tag.
    fun showSubFragment(requestCode: Int, fragment: Fragment) {
        // dim the screen behind the sub fragment
        (mViewBinding.k as FrameLayout).setBackgroundColor(0x77000000)
        replaceFragment(R.id.sub_fragment_container, fragment, "SubFragment")
    }

    // Does nothing unless the done panel is the open sub page. Row 0 is the output size, row 1 the
    // format and row 2 the save folder.
    fun updateDoneFragment(value: String, index: Int) {
        val subFragment = supportFragmentManager.findFragmentByTag("SubFragment")
        if (subFragment != null && subFragment is DoneFragment) {
            subFragment.mDone.setDescription(value, index)
        }
    }

    // The picked image comes back with request 203 and replaces the selected cell's image.
    override fun replaceGridImg() {
        val isPro = isProVersion()
        val intent = Intent("com.fenleza.square.ui.single_image_picker")
        intent.putExtra("CommonExtraName_isPro", isPro)
        intent.putExtra("PickImageFor", 100)
        launchActivityForResult(intent, 203)
    }

    // The tab goes to the action bar that is open. Bars 103 to 111 and bar 112 all switch the
    // colour bar's style and notify its listener.
    override fun onStyleTabSelected(tabIndex: Int) {
        val mainFragment = mMainFragment
        when (mainFragment.mCurrentActionBar) {
            100 -> mainFragment.showBkgBar(tabIndex)
            101 -> mainFragment.actionItemsBarContainer.getFrameBar().onStyleSelected(tabIndex)
            102 -> mainFragment.actionItemsBarContainer.getSizeBar().setSelectedIndex(tabIndex)
            in 103..111 -> {
                val colorBar = mainFragment.actionItemsBarContainer.getColorBar()
                colorBar.mBarStyleManager.toBarStyle(tabIndex)
                colorBar.mListener.onChanged2()
            }
            112 -> {
                val monoColorBar = mainFragment.actionItemsBarContainer.getColorBar()
                monoColorBar.mBarStyleManager.toBarStyle(tabIndex)
                monoColorBar.mListener.onChanged2()
            }
            else -> {}
        }
    }

    // A non-null URI has the background thread re-crop the selected cell with that image (message
    // 103). A null one goes straight to the failure branch of UiHandler.
    override fun onImageRemoved(imgUri: String?) {
        if (imgUri != null) {
            mNonUiHandler.sendMessage(Message.obtain(mNonUiHandler, 103, imgUri))
        } else {
            mUiHandler.sendMessage(Message.obtain(mUiHandler, 101, false))
        }
    }

    // Runs queued work in arrival order on the background looper. Message 100 stores and reloads
    // the fonts folder, 101 persists the format and output size, and 102 saves. Message 103
    // re-crops the selected cell and 104 records that the trial prompt was shown. commit blocks
    // until the preferences are written, which here only holds up this thread.
    inner class NonUiHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // A String path is stored and the fonts are reloaded. With any other payload the
                // reload is skipped, but the UI is still told to refresh and hide its progress
                // bar.
                100 -> {
                    val obj = msg.obj
                    if (obj != null) {
                        if (obj is String) {
                            val prefs = mFontManager.mPrefs!!
                            val editor = prefs.edit()
                            editor.putString("FontsDirPath", obj)
                            editor.commit()
                            mFontManager.reloadFonts()
                        }
                    }
                    mUiHandler.sendMessage(Message.obtain(mUiHandler, 100))
                }
                101 -> {
                    val editor = mSquarePrefs.prefs.edit()
                    editor.putInt("compressFormat", saveFormat)
                    editor.putInt("outputSize", mOutputSize)
                    editor.commit()
                }
                102 -> saveImage(mPendingRequest)
                // Fits the replacement image into the selected cell with the same centre crop as
                // releaseBuffers, then lays it out and marks it for redraw. The UI message always
                // carries true, even when there was no selection or bitmap to apply.
                103 -> {
                    val mainFragment = mMainFragment
                    val imgUri = msg.obj as String
                    val gridsContainer = mainFragment.gridsContainerView.gridsContainer
                    val grid = gridsContainer.getSelectedItem()
                    if (grid != null) {
                        val bitmap = gridsContainer.bitmapLoader!!.getBitmap(imgUri)
                        if (bitmap != null && !bitmap.isRecycled) {
                            val bitmapSize = IntSize(bitmap.width, bitmap.height)
                            val aspectRatio = grid.getCropAspectRatio()
                            val width = bitmapSize.width
                            val height = bitmapSize.height
                            // center crop of the bitmap to the grid's aspect ratio
                            val rect = Rect()
                            val widthF = width.toFloat()
                            val heightF = height.toFloat()
                            if (1.0f * widthF / heightF > aspectRatio) {
                                val cropWidth = (heightF * aspectRatio).toInt()
                                val left = (width - cropWidth) / 2
                                rect.set(left, 0, cropWidth + left, height)
                            } else {
                                val cropHeight = (widthF / aspectRatio).toInt()
                                val top = (height - cropHeight) / 2
                                rect.set(0, top, width, cropHeight + top)
                            }
                            grid.clip = gridsContainer.loadImageInfo(imgUri, bitmapSize, RectClip(1, rect))
                            if (!gridsContainer.isOffsetDisabled()) {
                                val viewSize = gridsContainer.offset
                                grid.onLayout(viewSize.width, viewSize.height, true)
                            }
                            grid.onInvalidate()
                        }
                    }
                    mUiHandler.sendMessage(Message.obtain(mUiHandler, 101, true))
                }
                104 -> {
                    val editor = mSquarePrefs.prefs.edit()
                    editor.putBoolean("hasTryOutPromptShown", true)
                    editor.commit()
                }
                else -> {}
            }
        }
    }

    // Runs on the main looper and holds the activity given at construction. Message 100 refreshes
    // an open text editor's font list. Message 101 redraws the grids on success or shows a failure
    // toast. Both then hide the progress bar.
    class UiHandler(activity: SquareCollageActivityKt) : Handler(Looper.getMainLooper()) {
        private val activity = activity

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = this.activity
            when (msg.what) {
                100 -> {
                    val subFragment = activity.supportFragmentManager.findFragmentByTag("SubFragment")
                    if (subFragment != null && subFragment is TextEditorFragment) {
                        subFragment.refreshFontList()
                    }
                    activity.hideProgressBar()
                }
                101 -> {
                    val isSuccessful = msg.obj as Boolean
                    val mainFragment = activity.mMainFragment
                    if (isSuccessful) {
                        mainFragment.gridsContainerView.invalidate()
                    } else {
                        mainFragment.showToast(R.string.warning_toast__operation_fail, 0)
                    }
                    activity.hideProgressBar()
                }
                else -> {}
            }
        }
    }
}
