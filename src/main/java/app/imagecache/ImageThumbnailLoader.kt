package app.imagecache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import app.dialog.BitmapLoader
import com.fenleza.common.widget.ImageInfoQueried

/**
 * Holds one image's info, target size, bitmap and load callback; every field is public and
 * mutable.
 */
class ImageThumbnailLoader(private val context:Context){
	//1.【所有对象的更改方法】都需要上锁
	val lock = Any()

	//2.图片信息
	var imageInfo: ImageInfoQueried? = null

	//3.目标宽高
	var targetWidth: Int = 0
	var targetHeight: Int = 0

	//4.比特位图
	var bitmap: Bitmap? = null


	//5.图片加载完成的回调
	var listener: LoadListener? = null

	/** Decodes imageInfo within targetWidth x targetHeight pixels into bitmap (null when it fails), then tells the listener. */
	fun load(listener: LoadListener) {
		this.listener = listener
		val info = imageInfo
		// A decode that throws (no target size set yet gives a zero scale) counts as a failed one.
		val decoded = if (info == null) null else try {
			BitmapLoader.loadFittedBitmap(context, info, 0, targetWidth * targetHeight, Matrix())
		} catch (e: Exception) {
			null
		}
		synchronized(lock) { bitmap = decoded }
		listener.onLoaded()
	}

	interface LoadListener {
		fun onLoaded()
	}
}
