/*
 * Keeps an ordered selection list that UI callbacks change and a background thread reads, always
 * under a lock on that list. Every change refreshes the bar through onSelectionChanged. Additions
 * also send message 1, so loadThumbnails decodes any thumbnail not yet cached and then posts a
 * refresh back to the UI thread. The bar reads count3 and getBitmap. Edit launches the editor with
 * request code 101, and an OK result from it replaces the selection. onCreate must run before any
 * message is sent, because it creates nonUiHandler.
 */
package app.billing3

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.ViewStub
import androidx.activity.result.ActivityResult
import app.dialog.BitmapLoader
import app.ui.listeners.RemoveAllDialogFragment
import app.ui.listeners.SelectedImagesBarFragment
import com.fenleza.common.widget.ImageInfoQueried
import com.fenleza.square.R
import com.fenleza.square.ui.SquareCollageActivityKt
import java.util.concurrent.ConcurrentHashMap

/**
 * The multi-image picker: the folder list, then a folder's grid, as the single picker shows them;
 * each tapped photo (up to 9, from any folder) goes into the selected-images bar, whose Edit opens
 * the collage editor with them. A cancelled editor hands its images back into the bar.
 */
class ImagePickerActivity : SingleImagePickerActivity(),
	SelectedImagesBarFragment.DataProvider,
	SelectedImagesBarFragment.Callback,
	RemoveAllDialogFragment.ConfirmListener {

	@JvmField var editAlwaysEnabled = false
	@JvmField var selectedImgsBar: SelectedImagesBarFragment? = null
	@JvmField var isResumed = false
	/** The picked images in bar order; the thumbnail thread reads it under its own lock. */
	@JvmField val selectedImages = ArrayList<ImageInfoQueried>()
	/** Message 1 decodes the bar's missing thumbnails on the picker's background thread. */
	@JvmField var nonUiHandler: Handler? = null
	/**
	 * Thumbnails are keyed by uri string and shared by duplicate picks. The map is concurrent
	 * because the background thread writes it while getBitmap reads it. Only onConfirm empties it.
	 */
	private val thumbnails = ConcurrentHashMap<String, Bitmap>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_image_picker)
		findViewById<ViewStub>(R.id.picker_stub).setOnInflateListener(FolderListInflateListener(this))
		// Uses the looper of the base class's background handler, so decoding runs on that thread.
		// Every message is reported as handled, including unknown ones.
		nonUiHandler = Handler(mNonUiHandler.looper) { msg ->
			if (msg.what == 1) loadThumbnails()
			true
		}
	}

	/** The folders are loaded: the stub's content, with the folder list and the bar, comes in. */
	override fun onDataReady() {
		mUiHandler.post { findViewById<ViewStub>(R.id.picker_stub)?.inflate() }
	}

	private fun loadThumbnails() {
		// side * side goes to the loader; for example, a 120 px side gives 14400.
		val side = resources.getDimensionPixelSize(R.dimen.selected_img_thumbnail_width)
		// Iterates over a snapshot taken under the lock, so adds and removes made during slow
		// decoding can't disturb the loop.
		for (info in synchronized(selectedImages) { ArrayList(selectedImages) }) {
			val key = info.uri.toString()
			if (!thumbnails.containsKey(key)) {
				// A null bitmap is never stored, so that image is tried again on the next message.
				BitmapLoader.loadCenterCroppedBitmap(this, info, 0, side * side, Matrix())?.let { thumbnails[key] = it }
			}
		}
		mUiHandler.post {
			dismissDialog()
			onSelectionChanged()
		}
	}

	fun onSelectionChanged() {
		// Skipped while the bar or its view is missing.
		if (selectedImgsBar?.view != null) selectedImgsBar!!.postNotifyDataSetChanged()
	}

	/** A tapped photo joins the selection, once more if it is there already, up to 9 in all. */
	override fun onImageClick(index: Int) {
		if (selectedImages.size >= 9) return
		// Tapping the same photo twice stores two copies, which share one thumbnail key.
		synchronized(selectedImages) { selectedImages.add(getImageInfo(index).copy()) }
		onSelectionChanged()
		nonUiHandler!!.sendMessage(Message.obtain(nonUiHandler, 1))
	}

	/** The multi-picker forwards no single photo: it is never started with PickImageFor 102. */
	override fun prepareTargetIntent(intent: Intent, action: String) {}

	//	SelectedImagesBarFragment.DataProvider	-->
	override fun getBitmap(selectedImgIndex: Int): Bitmap? =
		selectedImages.getOrNull(selectedImgIndex)?.let { thumbnails[it.uri.toString()] }

	override val count3: Int
		get() = selectedImages.size

	//	SelectedImagesBarFragment.Callback	-->
	/** The bar has no pick button of its own; photos are picked from the grid. */
	override fun onPickRequested() {}

	override fun onImageRemoved(selectedImgIndex: Int) {
		// The thumbnail stays cached, so picking that photo again needs no decode.
		synchronized(selectedImages) { selectedImages.removeAt(selectedImgIndex) }
		onSelectionChanged()
	}

	/** The bar has emptied itself: it shows the images again until the dialog's Yes clears them. */
	override fun onAllImagesRemoved() {
		onSelectionChanged()
		showDialogFragment(RemoveAllDialogFragment())
	}

	override fun onConfirm() {
		synchronized(selectedImages) { selectedImages.clear() }
		// Removing the selection and the thumbnail cache together keeps the cache from holding
		// bitmaps for images that are no longer picked.
		thumbnails.clear()
		onSelectionChanged()
	}

	override fun onEditRequested() {
		if (selectedImages.isEmpty()) return
		val intent = Intent(this, SquareCollageActivityKt::class.java)
		// A copy of the list is sent, so later changes to the bar don't reach the editor.
		intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(selectedImages))
		intent.putExtra("CommonExtraName_isPro", isPro)
		launchActivityForResult(intent, 101)
	}

	/** A cancelled collage editor returns the images it still holds: they fill the bar again. */
	override fun onActivityResultReceived(requestCode: Int, result: ActivityResult) {
		val data = result.data
		// Other request codes, non-OK results and results without data go to the base class.
		if (requestCode != 101 || result.resultCode != RESULT_OK || data == null) {
			return super.onActivityResultReceived(requestCode, result)
		}
		// The editor's pro flag replaces the local one; the current value is kept when the extra
		// is absent.
		isPro = data.getBooleanExtra("CommonExtraName_isPro", isPro)
		// Without an image list, only the pro flag changes.
		val images = data.getParcelableArrayListExtra<ImageInfoQueried>(Intent.EXTRA_STREAM) ?: return
		synchronized(selectedImages) {
			selectedImages.clear()
			selectedImages.addAll(images)
		}
		onSelectionChanged()
		// Decodes thumbnails for any returned image that is not yet cached.
		nonUiHandler!!.sendMessage(Message.obtain(nonUiHandler, 1))
	}
}
