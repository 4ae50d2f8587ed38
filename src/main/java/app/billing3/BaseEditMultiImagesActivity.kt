/*
 * Base for screens that edit several images passed in the launching intent's EXTRA_STREAM list.
 * onCreate runs the subclass init hooks in a fixed order, then builds a main-looper UiHandler2 and
 * a SelectedImageCache over those URIs with this activity as its listener. Loading starts only
 * from onWindowFocusChanged, once the subclass reports no update dialog is needed and the media
 * permission is held. The load runs on a worker thread, and its outcome comes back as handler
 * messages. onDestroy recycles the decoded bitmaps while holding the cache's lock.
 */
package app.billing3

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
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
import app.imagecache.SelectedImageCache
import com.google.android.gms.internal.ads.fi2
import com.fenleza.square.R

abstract class BaseEditMultiImagesActivity : BaseSaveActivity(),
		SelectedImageCache.CacheListener,
		AppTooOldDialog.AppTooOldListener {
	final override fun onUpdateClicked() {
		StoreLauncher.PlayStoreLauncher.openPlayStoreApp(this, packageName)
		finish()
	}
	/**
	 * Posts LOAD_IMAGE_FINISHED through the main-looper handler, so onLoadStart and
	 * PostUiMessageRunnable are started from the UI thread whichever thread calls this.
	 */
	final override fun onCleared() {
		ensureUiReady()
		mBaseUiHandler.sendMessage(Message.obtain(mBaseUiHandler, LOAD_IMAGE_FINISHED))
	}
	final override fun onUpdateCancelled() {
		finish()
	}

	companion object {
		/**
		 * Message codes for UiHandler2; sharing the value 100 with REQUEST_EXTERNAL_STORAGE does
		 * not clash, because one is a Message.what and the other a permission request code.
		 */
		const val LOAD_IMAGE_FINISHED	= 100
		const val LOAD_IMAGE_FAILED		= 101

		private const val REQUEST_EXTERNAL_STORAGE	= 100

		const val DEFAULT_VALUE2		= 0
	}

	// Abstract methods
	//-----------------------------------------
	abstract fun initContentView()
	abstract fun initViews()
	abstract fun initData()
	abstract fun initHandlers()
	abstract fun initListeners()
	abstract fun initActionbarMenus()

	abstract fun isDialogNeeded(): Boolean
	abstract fun ensureUiReady()
	abstract fun releaseBuffers()
	abstract fun onLoadFailed()
	abstract fun onLoadStart()
	abstract fun onReleaseResources()
	//-----------------------------------------

	private var firstResumed = false

	/**
	 * Set once the permission has been asked for, so later focus gains never ask a second time.
	 */
	private var isPermissionRequested = false
	/**
	 * Set when the bitmap load thread starts; it blocks any second load on later focus gains.
	 */
	private var wasOnResumeCalledAlready = false
	/**
	 * Keeps the update dialog to at most one per activity instance.
	 */
	private var showAppTooOldDialog = false
	//-----------------------------------------

	lateinit var mImgsManager: SelectedImageCache
	lateinit var mBaseUiHandler: UiHandler2

	private var mCache: fi2? = null

	// Memory cache sized from the device's memory class, created on first use
	val cache: fi2
		get() {
			// Built on first access and then reused for the activity's life; loadBitmaps receives
			// this same instance.
			if (mCache == null) {
				val am = activityContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
				mCache = fi2(am.memoryClass)
			}
			return mCache!!
		}

	// Override Methods
	//==============================================================
	public final override fun onCreate(savedInstanceState: Bundle?) {
		// The superclass gets null, so it receives no saved state to restore from.
		super.onCreate(null)

		// These hooks run before the handler and image cache exist, so none of them may touch
		// mBaseUiHandler or mImgsManager.
		initContentView()
		initViews()
		initData()
		initHandlers()
		initListeners()
		initActionbarMenus()

		mBaseUiHandler = UiHandler2(this@BaseEditMultiImagesActivity)
		// The list is read from EXTRA_STREAM and is null when the intent lacks that extra; it goes
		// to SelectedImageCache unchanged.
		val uris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
		mImgsManager = SelectedImageCache(activityContext(), uris)
		mImgsManager.listener = this

		wasOnResumeCalledAlready = false

		// Lifts toasts above the footer and banner: for example, a 48 px footer, a 50 px banner
		// and an 8 px offset give 106 px.
		toastYOffset = appResources().getDimensionPixelSize(R.dimen.footer_bar_height) + BannerAdManager.BannerSizeHelper.getBannerHeight(appResources()) + appResources().getDimensionPixelSize(R.dimen.toast_y_offset)
		// Marks setup as complete; onDestroy and onWindowFocusChanged check it before using the
		// lateinit fields.
		firstResumed = true
	}

	/**
	 * Routes the persistable variant into the single-argument onCreate, so setup always goes
	 * through one path.
	 */
	final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
		onCreate(savedInstanceState)
	}

	public final override fun onResume() {
		super.onResume()
	}

	public final override fun onPause() {
		super.onPause()
	}

	public final override fun onDestroy() {
		// Subclass resources are released first; the cached bitmaps are then recycled and the map
		// emptied while the cache's lock is held.
		onReleaseResources()
		if (firstResumed) {
			val imgsManager = mImgsManager
			synchronized(imgsManager.lock) {
				if (imgsManager.mUriBitmapMap.isNotEmpty()) {
					for (bitmap in imgsManager.mUriBitmapMap.values) {
						bitmap.recycle()
					}
					imgsManager.mUriBitmapMap.clear()
				}
			}
			synchronized(mImgsManager.lock) {
				mImgsManager.imageInfoList.clear()
			}
		}
		super.onDestroy()
	}

	public final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		// Hands super a new empty Bundle, so nothing from the saved state is restored.
		super.onRestoreInstanceState(Bundle())
	}

	@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
	final override fun onRestoreInstanceState(bundle: Bundle?, outPersistentState: PersistableBundle?) {
		super.onRestoreInstanceState(Bundle())
	}

	public final override fun onSaveInstanceState(outState: Bundle) = super.onSaveInstanceState(outState)
	@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
	final override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
		super.onSaveInstanceState(outState, outPersistentState)
	}

	public final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		if (requestCode == REQUEST_EXTERNAL_STORAGE) {
			// An interrupted request delivers empty results
			if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				// Closes the screen on a denial or an interrupted request.
				finish()
			}
		}
	}

	final override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)

		// Focus gains before onCreate completes are ignored. Each later gain reruns the checks, so
		// after a granted permission the window regains focus and loading begins.
		if (hasFocus && firstResumed) {
			if (isDialogNeeded()) {
				if (!showAppTooOldDialog) {
					showAppTooOldDialog = true
					showDialogFragment(AppTooOldDialog())
				}
			} else if (!wasOnResumeCalledAlready) {
				// API 33 and up ask for READ_MEDIA_IMAGES; older versions ask for
				// WRITE_EXTERNAL_STORAGE.
				val permission = if (android.os.Build.VERSION.SDK_INT >= 33)
					android.Manifest.permission.READ_MEDIA_IMAGES
				else
					android.Manifest.permission.WRITE_EXTERNAL_STORAGE

				if (ContextCompat.checkSelfPermission(
						this,
						permission
					) == PackageManager.PERMISSION_GRANTED
				) {
					wasOnResumeCalledAlready = true
					showProgressBar()
					// Decoding runs off the UI thread. Only a false result from loadBitmaps is
					// posted from here, as LOAD_IMAGE_FAILED.
					Thread(
						Runnable {
							if (!mImgsManager.loadBitmaps(activityContext(), cache)) {
								mBaseUiHandler.sendMessage(Message.obtain(mBaseUiHandler, LOAD_IMAGE_FAILED))
							}
						}).start()
				} else if (!isPermissionRequested) {
					isPermissionRequested = true
					ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_EXTERNAL_STORAGE)
				}
			}
		}
	}

	// UiHandler2
	class UiHandler2(activity: BaseEditMultiImagesActivity) : Handler(Looper.getMainLooper()) {
		/**
		 * The handler is bound to the main looper, so handleMessage runs on the UI thread
		 * whichever thread sent the message.
		 */
		val mActivity: BaseEditMultiImagesActivity = activity

		override fun handleMessage(msg: Message) {
			super.handleMessage(msg)
			when(msg.what) {
				LOAD_IMAGE_FINISHED -> {
					// onLoadStart runs on the UI thread, then PostUiMessageRunnable continues on a
					// new worker thread.
					mActivity.onLoadStart()
					Thread(PostUiMessageRunnable(mActivity)).start()
				} // end of case LOAD_IMAGE_FINISHED

				LOAD_IMAGE_FAILED -> {
					// Hides the progress bar shown when loading began, then lets the subclass
					// react.
					mActivity.hideProgressBar()
					mActivity.onLoadFailed()
				} // end of case LOAD_IMAGE_FAILED
			}
		}
	}
	//>>======#======#======|END OF BASE METHODS|======#======#======#====
}
