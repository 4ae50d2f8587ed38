package app.billing3

import android.os.Message
import app.imagecache.ImageThumbnailLoader

// Forwards the loader's completion to the activity's UI handler
class UiMessageCallback(val mActivity: BaseEditSingleImageActivity) : ImageThumbnailLoader.LoadListener {
	/**
	 * Runs on the loader thread; the handler moves the work to the main thread.
	 */
	override fun onLoaded() {
		mActivity.mBaseUiHandler.sendMessage(Message.obtain(mActivity.mBaseUiHandler, BaseEditSingleImageActivity.PROCESSING_FINISHED))
	}
}
