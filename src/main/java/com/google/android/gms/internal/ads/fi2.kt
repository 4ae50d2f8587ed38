/*
 * The limit is in bytes: a memory class of 64 gives 64 × 1024 × 1024 / 8 = 8,388,608, and each
 * bitmap counts its byteCount toward it.
 */
package com.google.android.gms.internal.ads

import android.graphics.Bitmap
import android.util.LruCache

/**
 * The multi-image editor's bitmap memory cache, keyed by image uri: an eighth of the app's memory
 * class (in MB), bitmaps weighed by their byte count.
 */
class fi2(memoryClass: Int) : LruCache<String, Bitmap>(memoryClass * 1024 * 1024 / 8) {
    override fun sizeOf(key: String, value: Bitmap) = value.byteCount
}
