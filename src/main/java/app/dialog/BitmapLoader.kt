/*
 * Decodes an image from a content Uri into a bitmap near a pixel budget. loadSampledBitmap opens
 * the Uri, reads only the bounds, picks a power-of-two sample size and decodes. While
 * queried.index is -1 it also stores the EXIF rotation there. A failed open or decode returns
 * null. loadFittedBitmap and loadCenterCroppedBitmap call it, then apply computeDownscale's factor
 * and that rotation through the caller's Matrix, which they reset and overwrite.
 */
package app.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.ParcelFileDescriptor
import androidx.exifinterface.media.ExifInterface
import com.fenleza.common.widget.ImageInfoQueried
import java.io.FileNotFoundException
import kotlin.math.sqrt

object BitmapLoader {

    /**
     * Gives the side factor that brings w*h down to about maxPx, or 1.0 when it is already within
     * budget. The factor is truncated to two decimals, so it never rounds up. Example: 2000x1500 =
     * 3,000,000 with maxPx 1,000,000 gives sqrt(0.333) = 0.577, cut to 0.57, so the result is
     * 1140x855 = 974,700.
     */
    fun computeDownscale(bitmap: Bitmap, maxPx: Int): Float {
        val w = bitmap.width
        val h = bitmap.height
        val product = w * h
        var downscale = 1.0f

        if (product > maxPx) {
            val ratio = maxPx * 1.0f / product
            val sqrt = sqrt(ratio.toDouble())
            downscale = (sqrt * 100).toInt().toFloat()
            downscale /= 100f
        }

        return downscale
    }

    //returns null or the loaded bitmap; stores the rotation in queried.index
    fun loadSampledBitmap(
            context: Context,
            queried: ImageInfoQueried,
            sampleLimit: Int,
            maxPx: Int
    ): Bitmap? {
        val contentResolver = context.contentResolver
        var pFileDescriptor: ParcelFileDescriptor? = null
        try {
            pFileDescriptor = contentResolver.openFileDescriptor(queried.uri, "r")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Open failures above are only logged; this null check turns them into a null result.
        if (pFileDescriptor == null) {
            return null
        }

        val fileDescriptor = pFileDescriptor.fileDescriptor
        if (fileDescriptor == null) {
            try {
                pFileDescriptor.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        val options = BitmapFactory.Options()

        //region #0 get sampling size
        var sampleSize = 1

        // A bounds-only decode fills outWidth and outHeight without allocating pixels; the flag is
        // cleared so the second decode returns a real bitmap.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
        options.inJustDecodeBounds = false

        val originWidth = options.outWidth
        val originHeight = options.outHeight
        var sampledWidth = originWidth
        var sampledHeight = originHeight

        // Doubles the sample size, so it stays a power of two, and recomputes the sampled sides
        // from the originals by integer division.
        fun setSampleSize(): Int {
            sampleSize *= 2
            sampledWidth = originWidth / sampleSize
            sampledHeight = originHeight / sampleSize
            return sampleSize
        }

        // Halves the sides until the pixel count fits maxPx, but stops once the count is at or
        // below sampleLimit, which can only happen when sampleLimit exceeds maxPx. Example:
        // 4000x3000 with maxPx 1,000,000 and sampleLimit 4,000,000 stops at size 2 (2000x1500);
        // with sampleLimit 0 it reaches 4 (1000x750).
        while (sampledWidth * sampledHeight > maxPx) {
            if (sampledWidth * sampledHeight <= sampleLimit) {
                break
            }
            setSampleSize()
        }
        options.inSampleSize = sampleSize
        //endregion

        //region #1 get bitmap to process as source
        var bitmap: Bitmap? = null
        try {
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
        } catch (e: OutOfMemoryError) {
            bitmap = null
        } catch (e: Exception) {
            bitmap = null
        }

        if (bitmap == null) {
            try {
                pFileDescriptor.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
        //endregion

        if (queried.index == -1) {
            //region #2 get rotation
            var rotation = 0
            var exif: ExifInterface? = null
            try {
                exif = ExifInterface(fileDescriptor)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            exif?.run {
                val orientation = getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED)
                // Only the three pure rotation tags map to degrees; undefined, normal and mirrored
                // orientations, and unreadable EXIF, all give 0.
                rotation = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            }
            // Stored even when it is 0, so later calls with the same queried skip the EXIF read.
            queried.index = rotation
            //endregion
        }

        try {
            pFileDescriptor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bitmap
    }

    fun loadFittedBitmap(
            context: Context,
            queried: ImageInfoQueried,
            sampleLimit: Int,
            maxPx: Int,
            matrix: Matrix
    ): Bitmap? {
        // Null if the sampled load fails. When downscale is 1.0 and the rotation is 0, the decoded
        // bitmap is returned untouched.
        var source: Bitmap? = loadSampledBitmap(context, queried, sampleLimit, maxPx)
                ?: return null
        val downscale = computeDownscale(source!!, maxPx)
        val rotation = queried.index.toFloat()

        if (downscale != 1.0f || queried.index != 0) {
            //region #6 place in origin bitmap to new bitmap after downscale and re-directing
            matrix.reset()
            matrix.postScale(downscale, downscale)
            // Scale comes before rotation, so a 90 or 270 degree turn swaps the scaled width and
            // height.
            matrix.postRotate(rotation)
            val dstBitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height,
                    matrix, true)
            //endregion

            if (source != dstBitmap) {
                // createBitmap may return the source itself, so the source is recycled only when a
                // new bitmap has replaced it.
                source.recycle()
            }

            source = dstBitmap
        }

        return source
    }

    /**
     * Always builds a new bitmap. Downscale is computed from the whole sampled bitmap, not the
     * square, so the square ends at or below maxPx.
     */
    fun loadCenterCroppedBitmap(
            context: Context,
            queried: ImageInfoQueried,
            sampleLimit: Int,
            maxPx: Int,
            matrix: Matrix
    ): Bitmap? {
        var source: Bitmap? = loadSampledBitmap(context, queried, sampleLimit, maxPx)
                ?: return null
        val downscale = computeDownscale(source!!, maxPx)
        val rotation = queried.index.toFloat()

        //region #5 scale and re-direction
        val totalWidth = source.width
        val totalHeight = source.height
        // The square side is the shorter edge; cropRatio and cropOffset are the square's left and
        // top edges. Example: 1500x2000 gives side 1500, cropRatio 0 and cropOffset 250.
        val cropWidth = if (totalWidth > totalHeight) totalHeight else totalWidth
        val cropRatio = (totalWidth - cropWidth) / 2
        val cropHeight = cropWidth
        val cropOffset = (totalHeight - cropHeight) / 2

        matrix.reset()
        matrix.postScale(downscale, downscale)
        matrix.postRotate(rotation)
        //endregion

        //region #6 place in origin bitmap to new bitmap after downscale and re-directing
        val dstBitmap = Bitmap.createBitmap(source, cropRatio, cropOffset, cropWidth, cropHeight,
                matrix, true)
        //endregion

        if (source != dstBitmap) {
            source.recycle()
        }

        source = dstBitmap

        return source
    }

}
