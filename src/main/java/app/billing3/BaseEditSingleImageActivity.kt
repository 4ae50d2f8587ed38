/*
 * Base for screens that edit one image. onCreate runs the subclass init hooks, with onPreInit
 * between initContentView and initViews, then creates an ImageThumbnailLoader and a main-looper
 * UiHandler4. Loading starts from onWindowFocusChanged once no update dialog is needed and the
 * media permission is granted. The loader then runs on a worker thread, and UiMessageCallback
 * posts PROCESSING_FINISHED back to the handler. onDestroy recycles the loaded bitmap under the
 * loader's lock and clears the loader's fields.
 */
package app.billing3

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PersistableBundle
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ads.BannerAdManager
import app.dialog.AppTooOldDialog
import app.dialog.StoreLauncher
import app.imagecache.ImageThumbnailLoader
import app.tasks.BackgroundTask
import com.fenleza.square.R

abstract class BaseEditSingleImageActivity : BaseSaveActivity(),
		AppTooOldDialog.AppTooOldListener {
	final override fun onUpdateClicked() {
		StoreLauncher.PlayStoreLauncher.openPlayStoreApp(this, packageName)
		finish()
	}
	final override fun onUpdateCancelled() {
		finish()
	}

	companion object {
		/**
		 * Message codes read by UiHandler4; 100 is also REQUEST_EXTERNAL_STORAGE, but that value
		 * lives in the separate space of permission request codes.
		 */
		const val PROCESSING_FINISHED	= 100
		const val LOAD_IMAGE_STARTED	= 101
		const val LOAD_IMAGE_FAILED		= 102

		private const val REQUEST_EXTERNAL_STORAGE	= 100

		const val DEFAULT_VALUE3		= 0
	}

	// Abstract methods
	//-----------------------------------------
	abstract fun initContentView()
	abstract fun initViews()
	abstract fun initData()
	abstract fun initHandlers()
	abstract fun initListeners()
	abstract fun initActionbarMenus()

	/**
	 * Optional hook, empty by default, called after the content view is set and before initViews.
	 */
	open fun onPreInit() {}

	abstract fun ensureUiReady()
	abstract fun releaseBuffers()
	abstract fun isDialogNeeded(): Boolean
	abstract fun onLoadFailed()
	abstract fun onLoadStart()
	abstract fun onReleaseResources()
	//-----------------------------------------

	private var cacheSize = 16

	private var isPermissionRequested = false
	/**
	 * Set when the loader thread starts, so refocusing never starts a second load.
	 */
	private var imageLoadingStarted = false
	/**
	 * Turned on only at the end of onCreate; onDestroy and onWindowFocusChanged check it before
	 * touching the lateinit fields.
	 */
	private var firstResumed = false
	/**
	 * Cleared only by onCreate and set when the dialog is shown, so the dialog appears at most
	 * once per instance.
	 */
	private var showAppTooOldDialog = false

	// Base methods
	//====================================================================================
	lateinit var mImgManager: ImageThumbnailLoader
	lateinit var mBaseUiHandler: UiHandler4
	//=====================================

	// Override Methods
	//==============================================================
	public final override fun onCreate(savedInstanceState: Bundle?) {
		// The superclass gets null in place of the saved state.
		super.onCreate(null)

		initContentView()
		onPreInit()
		initViews()
		initData()
		initHandlers()
		initListeners()
		initActionbarMenus()

		// Created after all the hooks have run, so no hook may use mImgManager or mBaseUiHandler.
		mImgManager = ImageThumbnailLoader(activityContext())
		mBaseUiHandler = UiHandler4(this@BaseEditSingleImageActivity)
		// For example, a 56 px footer, a 50 px banner and a 16 px offset place toasts 122 px up.
		toastYOffset = appResources().getDimensionPixelSize(R.dimen.footer_bar_height) + BannerAdManager.BannerSizeHelper.getBannerHeight(appResources()) + appResources().getDimensionPixelSize(R.dimen.toast_y_offset)

		showAppTooOldDialog = false
		firstResumed = true
	}

	final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
		onCreate(savedInstanceState)
	}

	public final override fun onDestroy() {
		onReleaseResources()
		if (firstResumed) {
			val imgManager = mImgManager
			synchronized(imgManager.lock) {
				val bitmap = imgManager.bitmap
				// Skips a bitmap that is null or already recycled.
				if (bitmap != null && !bitmap.isRecycled) {
					imgManager.bitmap!!.recycle()
				}
				// Both fields are cleared even when nothing was recycled, leaving the loader
				// empty.
				imgManager.bitmap = null
				imgManager.imageInfo = null
			}
		}
		super.onDestroy()
	}

	final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		if (requestCode == REQUEST_EXTERNAL_STORAGE) {
			// An interrupted request delivers empty results
			if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				// A denial or an interrupted request closes the screen.
				finish()
			}
		}
	}

	public final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		// Super receives an empty Bundle, so no saved state is restored.
		super.onRestoreInstanceState(Bundle())
	}

	@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
	public final override fun onRestoreInstanceState(bundle: Bundle?, outPersistentState: PersistableBundle?) {
		super.onRestoreInstanceState(Bundle())
	}

	public final override fun onSaveInstanceState(outState: Bundle) = super.onSaveInstanceState(outState)
	@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
	final override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) = super.onSaveInstanceState(outState, outPersistentState)

	final override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)

		// Runs on every focus gain after onCreate; the flags make the dialog, the permission
		// request and the load each happen at most once.
		if (hasFocus && firstResumed) {
			if (isDialogNeeded()) {
				if (!showAppTooOldDialog) {
					showAppTooOldDialog = true
					showDialogFragment(AppTooOldDialog())
				}
			} else if (!imageLoadingStarted) {
				val permission = if (android.os.Build.VERSION.SDK_INT >= 33)
					android.Manifest.permission.READ_MEDIA_IMAGES
				else
					android.Manifest.permission.WRITE_EXTERNAL_STORAGE

				if (ContextCompat.checkSelfPermission(
						this,
						permission
					) == PackageManager.PERMISSION_GRANTED
				) {
					imageLoadingStarted = true
					showProgressBar()
					// The worker thread runs the load; UiMessageCallback turns the loader's
					// onLoaded call into a PROCESSING_FINISHED message for this handler.
					Thread(Runnable { mImgManager.load(UiMessageCallback(this)) }).start()
				} else if (!isPermissionRequested) {
					isPermissionRequested = true
					ActivityCompat.requestPermissions(
						this,
						arrayOf(permission),
						REQUEST_EXTERNAL_STORAGE
					)
				}
			}
		}
	}
	//##############################################################

	// UiHandler4 : The handler for the UI thread
	//##############################################################
	class UiHandler4(activity: BaseEditSingleImageActivity) : Handler(Looper.getMainLooper()) {
		/**
		 * The handler is bound to the main looper, so these cases always run on the UI thread.
		 */
		val mActivity: BaseEditSingleImageActivity = activity

		override fun handleMessage(msg: Message) {
			super.handleMessage(msg)

			when(msg.what) {
				// The loader has finished; warn if no image could be decoded
				PROCESSING_FINISHED -> {
					// A null bitmap means decoding failed: the progress bar is hidden, a warning
					// toast is shown, and handling of this message stops.
					if (mActivity.mImgManager.bitmap == null) {
						mActivity.hideProgressBar()
						mActivity.showToast(R.string.warning_toast__fail_to_decode_image, 0)
						return
					}

					Thread(Runnable { mActivity.onLoadFailed() }).start()
				}

				LOAD_IMAGE_STARTED -> {
					// The subclass is told first on the UI thread, then BackgroundTask runs on its
					// own worker thread.
					mActivity.onLoadStart()
					Thread(BackgroundTask(mActivity)).start()
				}

				LOAD_IMAGE_FAILED -> {
					// Hides the progress bar before handing the failure to the subclass.
					mActivity.hideProgressBar()
					mActivity.onLoadFailed()
				} // end of case LOAD_IMAGE_FAILED
			}
		}
	}
	//##############################################################
	//>>======#======#======|END OF BASE METHODS|======#======#======#====
}
