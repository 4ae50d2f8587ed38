package app.imagecache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Parcelable
import android.util.LruCache
import app.dialog.BitmapLoader
import com.fenleza.common.widget.ImageInfoQueried

/**
 * 保存已选图片的信息及其比特位图，读取与移除时上锁
 */
class SelectedImageCache(@JvmField val context:Context, imageList:ArrayList<out Parcelable>?){
	//1.【操作】对所有对象的更改方法都需要上锁
	@JvmField val lock = Any()

	//2.数据列表：已选图片的信息，同一个 uri 可出现多次
	val imageInfoList = ArrayList<ImageInfoQueried>()

	//3.数据图
	val bitmapMap = HashMap<String, Bitmap>()//key：imgUri，value：Bitmap
	val mUriBitmapMap get() = bitmapMap

	//4.图片信息查询的 Map，key 为图片 uri，重复的 uri 只保留第一次加入的信息
	val imgInfoMap = HashMap<String, ImageInfoQueried>()

	//5.计数
	var currentCount = 0
	var maxCount = 0
	//6.回调
	var listener: CacheListener? = null

	//A.初始化：初始数据传递过来后
	init {
		// A null or empty list leaves all three collections empty and currentCount at 0.
		if (imageList!=null && imageList.isNotEmpty()) {
			for (parcel in imageList) {
				val imgInfo: ImageInfoQueried = when (parcel) {
					is ImageInfoQueried -> {
						parcel
					}
					is Uri -> {
						//	传入的是 Uri 时，包装成 ImageInfoQueried
						ImageInfoQueried(parcel, -1)
					}
					else -> {
						// Other Parcelable types still add an entry, so imageInfoList keeps one
						// item per input element.
						ImageInfoQueried(Uri.parse(""), 0)
					}
				}
				val imgUri: String = imgInfo.uri.toString()
				imageInfoList.add(imgInfo)
				// Only the first info for a uri is kept in the map; later duplicates live only in
				// the list.
				if (!imgInfoMap.keys.contains(imgUri)) {
					imgInfoMap[imgUri] = imgInfo
				}
			}
		}
	}

	fun getBitmap(imgUri: String): Bitmap? {
		synchronized(lock) {
			return bitmapMap[imgUri]
		}
	}

	fun getUriAt(pos: Int): String {
		//【注意】对容器的长度获取，需要上锁 - 所有对持久数据的结构性更改，需要上锁
		synchronized(lock) {
			if (pos < 0 || pos >= imageInfoList.size) {
				// An out-of-range position returns an empty string instead of throwing.
				return ""
			}
			return imageInfoList[pos].uri.toString()
		}
	}

	fun removeImage(key: String) {
		synchronized(lock) {
			val imgInfo = imgInfoMap[key]
			if (imgInfo != null) {
				// ArrayList.remove drops only the first equal element, so each call removes at
				// most one entry.
				imageInfoList.remove(imgInfo)
				// 列表中已没有该图片时，才释放它的信息与比特位图
				if (!imageInfoList.contains(imgInfo)) {
					imgInfoMap.remove(key)
					val bitmap = bitmapMap.remove(key)
					// An already recycled bitmap is skipped, since it must not be recycled again.
					if (bitmap!=null && !bitmap.isRecycled) {
						bitmap.recycle()
					}
				}
			}
		}
	}

	/**
	 * Decodes every listed image into bitmapMap, each within an equal share of the memory cache
	 * (4 bytes a pixel); a bitmap still in the cache is reused. False when one cannot be decoded;
	 * otherwise the listener hears onCleared.
	 */
	fun loadBitmaps(context: Context, cache: LruCache<String, Bitmap>): Boolean {
		val infos = synchronized(lock) { ArrayList(imgInfoMap.entries) }
		maxCount = cache.maxSize() / 4 / maxOf(1, infos.size)
		for ((imgUri, imgInfo) in infos) {
			val bitmap = cache.get(imgUri)?.takeIf { !it.isRecycled }
				?: BitmapLoader.loadFittedBitmap(context, imgInfo, currentCount, maxCount, Matrix()) ?: return false
			cache.put(imgUri, bitmap)
			synchronized(lock) { bitmapMap[imgUri] = bitmap }
		}
		listener?.onCleared()
		return true
	}

	interface CacheListener {
		fun onImageRemoved(imgUri: String?)
		fun onCleared()
	}
}
