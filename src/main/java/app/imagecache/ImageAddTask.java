/*
 * Adds one image to a SelectedImageCache in place of an earlier one: it decodes a fitted bitmap,
 * records the image and bitmap under the cache lock, drops the original only on success, then
 * reports the new URI to the listener.
 */
package app.imagecache;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.fenleza.common.widget.ImageInfoQueried;

import app.dialog.BitmapLoader;

public final class ImageAddTask implements Runnable {
    public final SelectedImageCache cache;
    public final ImageInfoQueried imageInfoQueried;
    public final String originalImgUri;
    public final String imgUri;

    public ImageAddTask(SelectedImageCache cache, ImageInfoQueried imageInfoQueried, String originalImgUri, String imgUri) {
        this.cache = cache;
        this.imageInfoQueried = imageInfoQueried;
        this.originalImgUri = originalImgUri;
        this.imgUri = imgUri;
    }

    @Override
    public void run() {
        SelectedImageCache cache = this.cache;
        ImageInfoQueried imageInfoQueried = this.imageInfoQueried;
        String originalImgUri = this.originalImgUri;
        String imgUri = this.imgUri;
        String imgUriString = imageInfoQueried.getUri().toString();
        // Decoding runs before cache.lock is taken, so the lock is not held while the bitmap
        // loads.
        Bitmap bitmap = BitmapLoader.INSTANCE.loadFittedBitmap(cache.context, imageInfoQueried, cache.getCurrentCount(), cache.getMaxCount(), new Matrix());
        synchronized (cache.lock) {
            if (bitmap != null) {
                cache.getImageInfoList().add(imageInfoQueried);
                // The map keys come from imageInfoQueried's URI, not from the imgUri field.
                cache.getImgInfoMap().put(imgUriString, imageInfoQueried);
                cache.getBitmapMap().put(imgUriString, bitmap);
            }
        }
        boolean imageLoaded = bitmap != null;
        // The original image is only dropped once its replacement has loaded
        if (imageLoaded) {
            cache.removeImage(originalImgUri);
        }
        synchronized (cache.lock) {
            SelectedImageCache.CacheListener cacheListener = cache.getListener();
            // A null argument tells the listener that the replacement failed to load; this call
            // runs while cache.lock is held.
            if (cacheListener != null) cacheListener.onImageRemoved(imageLoaded ? imgUri : null);
        }
    }
}
