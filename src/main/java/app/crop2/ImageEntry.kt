/*
 * Holds an optional key, a display name and optional queried image info. The nested comparator
 * orders entries by display name with String.compareTo, which is case-sensitive, so "Zoo" sorts
 * before "apple".
 */
package app.crop2

import com.fenleza.common.widget.ImageInfoQueried
import java.util.Comparator

class ImageEntry(key: String?, name: String, imageInfo: ImageInfoQueried?) {
    val key: String? = key
    val displayName: String = name
    val imageInfo: ImageInfoQueried? = imageInfo

    class ImageEntryNameComparator : Comparator<ImageEntry> {
        override fun compare(info0: ImageEntry, info1: ImageEntry): Int {
            return info0.displayName.compareTo(info1.displayName)
        }
    }
}
