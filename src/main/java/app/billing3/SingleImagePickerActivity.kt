/*
 * Lets the user pick one image by showing a folder list and then a grid of that folder's images,
 * each hosted as a fragment in its own container. Work is split across two handlers. Once
 * permission is granted, ImageDataManager loads the folders and calls onDataReady, which posts
 * message 0 to the main-thread UiHandler to add the folder list. Selecting a folder posts message
 * 6 to NonUiHandler on a background thread; it fills imageInfos and posts message 1 back to show
 * the grid. A clicked image is either returned as the result or forwarded to a target activity,
 * depending on pickFor.
 */
package app.billing3

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.Window
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.crop2.FragmentSwitchListener
import app.crop2.ImageEntry
import app.dialog.LoadingDialog
import app.imagecache.ImageDataManager
import app.ui.listeners.BaseBackToCloseFragment
import app.ui.listeners.FolderListFragment
import app.ui.listeners.ImageGridFragment
import com.fenleza.common.widget.ImageInfoQueried
import com.fenleza.square.R
import java.util.ArrayList

abstract class SingleImagePickerActivity(
) : BaseDialogActivity()
	, ImageDataManager.ImageFoldersListener
	, FolderListFragment.FolderDataSource
	, FolderListFragment.OnFolderSelectedListener
	, ImageGridFragment.ImageSource
	, ImageGridFragment.OnImageClickListener
	, FragmentSwitchListener {
	//common data
	lateinit var mManager: ImageDataManager
	// Both handlers are created in onCreate; touching them before that throws, which is why later
	// code checks initialized.
	lateinit var mUiHandler: UiHandler
	lateinit var mNonUiHandler: NonUiHandler
	// Written by onFolderSelected before message 6 is posted, then read by message 1 to build the
	// grid, so the value always matches the folder being shown.
	var folderPath = ""

	// A nested rather than inner class, so it reaches the activity only through the reference it
	// is given.
	class UiHandler(val activity: SingleImagePickerActivity) : Handler(Looper.getMainLooper()) {
		override fun handleMessage(msg: Message) {
			// Messages that arrive after finishing are dropped, so no fragment is committed on a
			// closing activity.
			if (activity.isFinishing) return
			super.handleMessage(msg)
			when (msg.what) {
				0 -> {
					val fragment = FolderListFragment()
					val args = Bundle()
					args.putBoolean("isPro", activity.isPro)
					fragment.arguments = args
					activity.addFragment(R.id.folder_list_container, fragment,
							"TagFolderList")
					// Closes the loading dialog that was opened in onWindowFocusChanged when
					// folder loading began.
					activity.dismissDialog()
				}
				1 -> {  // images of the selected folder are queried
					activity.dismissDialog()
					val factory = ImageGridFragment.ImageGridFragmentFactory
					val fragment = factory.newInstance(activity.folderPath, activity.isPro)
					activity.replaceFragment(R.id.img_grid_container, fragment,
							"TagImageGrid")
				}
				3 -> activity.finish()
			}
		}
	}
	// Runs on the looper of the ImgPicker HandlerThread, so the folder query stays off the main
	// thread.
	inner class NonUiHandler(looper: Looper) : Handler(looper) {
		override fun handleMessage(msg: Message) {
			if (this@SingleImagePickerActivity.isFinishing) return
			super.handleMessage(msg)
			when (msg.what) {
				6 -> {
					val a = this@SingleImagePickerActivity

					// The folder index comes boxed in obj; a missing or non-Int value falls back
					// to folder 0.
					val index = msg.obj as? Int ?: 0
					// Written on the background thread and read on the main thread only after
					// message 1 arrives, so the message order serializes access.
					a.imageInfos = a.mManager.queryImagesInFolder(a.requireContext(), index)

					a.mUiHandler.sendMessage(Message.obtain(a.mUiHandler, 1))
				}
			}
		}
	}
	// Null until the first folder is queried, and getImageCount reports 0 until then.
	var imageInfos: ArrayList<ImageInfoQueried>? = null
	//common data - end

	//override
	override fun onFragmentClosed(
		requestCode: Int,
		fragment: Fragment
	) {
		// Closing the folder list ends the picker, while closing the grid only removes it and goes
		// back to the folder list.
		if (fragment is FolderListFragment) {
			finish()
		} else if (fragment is ImageGridFragment) {
			removeFragment(fragment)
		}
	}

	//override - image grid fragment
	override fun getImageCount(): Int {
		return imageInfos?.size ?: 0
	}
	override fun getImageInfo(position: Int): ImageInfoQueried {
		// An out-of-range position, for example 5 when there are 3 images, gets a fallback entry
		// instead of an exception.
		if (imageInfos == null || position < 0 || position >= imageInfos!!.size) {
			return ImageInfoQueried(Uri.parse(""), 0)
		}
		return imageInfos!!.get(position)
	}
	fun findImageGridFragment() : ImageGridFragment? {
		val fragment = supportFragmentManager
				.findFragmentByTag("TagImageGrid")
		return if (fragment is ImageGridFragment) fragment else null
	}

	//override - clicked image
	override fun onImageClick(index: Int) {
		val imageInfo = getImageInfo(index)
		// Only 100 (return the image) and 102 (forward it) do anything; any other pickFor ignores
		// the click.
		when (pickFor) {
			100 -> {
				val intent = Intent()
				intent.putExtra(Intent.EXTRA_STREAM, imageInfo)
				setResult(RESULT_OK, intent); finish()
			}
			102 -> {
				val fragment = findImageGridFragment()!!
				// Saves the last visible row so that setupGrid, called when request 100 returns,
				// can scroll the rebuilt grid back to it.
				fragment.pendingScrollPosition =
						(fragment.b!!.plusButton as GridView).lastVisiblePosition
				val targetAction = targetAction
				val intent = Intent(targetAction)
				intent.putExtra(Intent.EXTRA_STREAM, imageInfo)
				intent.type = "image/*"
				prepareTargetIntent(intent, targetAction)
				launchActivityForResult(intent, 100)
				// release the grid while the target activity is shown
				val gridFragment = findImageGridFragment()
				if (gridFragment != null) {
					(gridFragment.b!!.plusButton as GridView).adapter = null
					gridFragment.gridAdapter?.release()
					gridFragment.gridAdapter = null
				}
			}
		}
	}

	//override - load ImageFolders
	override fun onDataReady() {  // on finish load image folders
		// The UiHandler moves the fragment work to the main thread, whatever thread the manager
		// calls this from.
		mUiHandler.sendMessage(Message.obtain(mUiHandler, 0))
	}

	//override - folder list fragment
	override fun getFolderCount(): Int {
		// Locks on the ImageDataManager class object. A result of -1 means the folders are not
		// loaded yet, which is different from 0, an empty list.
		synchronized (ImageDataManager::class.java) {
			return if (mManager.imageFolderList != null) {
				mManager.imageFolderList!!.size
			} else {
				-1
			}
		}
	}
	override fun getFolder(index: Int): ImageEntry {
		return mManager.getImageFolder(index)
	}
	override fun onFolderSelected(index: Int) {
		// Set before the message is posted so that message 1 sees this folder's name.
		folderPath = mManager.getImageFolder(index).displayName
		mNonUiHandler!!.sendMessage(Message.obtain(mNonUiHandler, 6, index))
	}

	// pick for which purpose
	var pickFor = -1
	var targetAction = ""

	// ad related
	@JvmField var isPro = false

	override fun onBackPressed() {
		val fragment = supportFragmentManager
				.findFragmentByTag("TagImageGrid")
		// Only the grid fragment is checked: it handles back itself, and with no grid the activity
		// finishes.
		if (fragment is BaseBackToCloseFragment) {
			fragment.onBackPressed()
		} else {
			finish()
		}
	}

	/** Readies the intent for the target screen of [action]; the caller then launches it (request 100). */
	abstract fun prepareTargetIntent(intent: Intent, action: String)
	override fun createDialogFragment(args: Bundle?): DialogFragment? {
		return null
	}
	override fun onActivityResultReceived(requestCode: Int, result: ActivityResult) {
		when (requestCode) {
			100 -> {
				val fragment = findImageGridFragment()
				fragment?.setupGrid()

				val data = result.data ?: return
				val isPro2 = data.getBooleanExtra(
						"CommonExtraName_isPro", isPro)
				// Pro status can only be turned on here, never off. Going from false to true
				// destroys the ad objects of both fragments.
				if (isPro2 && !isPro) {
					isPro = isPro2
					val folderListFragment = supportFragmentManager
							.findFragmentByTag("TagFolderList")
					if (folderListFragment is FolderListFragment) {
						folderListFragment.adManager?.destroy()
					}
					val imageGridFragment = supportFragmentManager
							.findFragmentByTag("TagImageGrid")
					if (imageGridFragment is ImageGridFragment) {
						imageGridFragment.mAdController?.destroy()
					}
				}
			}
		}
	}
	var permissionGranted = false  //for asking permission
	var permissionRequested = false  //for asking permission
	override fun onRequestPermissionsResult(
		requestCode: Int, permissions: Array<String>, grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		when (requestCode) {
			// An empty grantResults, as when the request is cancelled, counts as a denial and
			// finishes the activity.
			200 -> if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
				finish()
			}
		}
	}
	var initialized = false
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Called with both fragment tags before any new fragment is added under them.
		removeDialogsByTags(arrayOf("TagFolderList", "TagImageGrid"))

		requestWindowFeature(Window.FEATURE_NO_TITLE)
		val root = LayoutInflater.from(requireContext())
				.inflate(R.layout.activity_single_image_picker, null, false)
		// both fragment containers must exist in the layout
		for (id in intArrayOf(R.id.folder_list_container, R.id.img_grid_container)) {
			// Throws at startup if either fragment container is missing from the inflated layout.
			if (ViewBindings.findChildViewById<LinearLayout>(root, id) == null) {
				throw NullPointerException("Missing required view with ID: "
						+ root.resources.getResourceName(id))
			}
		}
		setContentView(root as RelativeLayout)

		//common data
		mManager = ImageDataManager.ImageDataManagerAccessor.getInstance(requireContext())!!
		val intent = intent
		isPro = intent.getBooleanExtra("CommonExtraName_isPro", false)
		pickFor = intent.getIntExtra("PickImageFor", -1)
		if (pickFor == 102) {
			// The forwarding mode needs this extra, and the !! throws if the caller left it out.
			targetAction = intent.getStringExtra("targetActivityAction")!!
		}
		mUiHandler = UiHandler(this)
		val thread = HandlerThread("ImgPicker")
		thread.start()
		mNonUiHandler = NonUiHandler(thread.looper)

		//for asking permission
		permissionGranted = false

		// Set last, so onWindowFocusChanged and onDestroy touch the handlers and the manager only
		// after they exist.
		initialized = true
	}
	override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)
		if (hasFocus) {
			// Checked each time the window gains focus until permission is granted.
			// permissionRequested limits the system prompt to one request, and the next focus gain
			// after a grant starts the load.
			if (!permissionGranted && initialized) {
				val imagesPermission =
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
							Manifest.permission.READ_MEDIA_IMAGES
						} else {
							Manifest.permission.WRITE_EXTERNAL_STORAGE
						}
				if (ContextCompat.checkSelfPermission(this, imagesPermission)
						== PackageManager.PERMISSION_GRANTED) {
					permissionGranted = true
					this.showDialogFragment(LoadingDialog())
					mManager.loadImageFolders(this)
				} else if (!permissionRequested){
					permissionRequested = true
					ActivityCompat.requestPermissions(this, arrayOf(imagesPermission), 200)
				}
			}
		}
	}
	override fun onDestroy() {
		//common data
		if (initialized) {
			// Quitting the looper ends the background thread and drops any folder query still
			// queued.
			mNonUiHandler.looper.quit()
			mManager.release2()
		}

		super.onDestroy()
	}
}
