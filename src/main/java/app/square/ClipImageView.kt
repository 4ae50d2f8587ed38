/*
 * Draws a loaded photo through a VignetteRenderer with a vignette bitmap over it, and provides
 * three seek bar listeners that tune the renderer. Each listener changes one renderer field only
 * when the progress value differs, then invalidates so onDraw repaints with the new settings.
 * Nothing is drawn until setImgManager supplies a loader. The renderer is sized once from the
 * constructor's width and height.
 */
package app.square

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import app.imagecache.ImageThumbnailLoader
import com.fenleza.common.widget.SeekBar1DirIntKt
import com.fenleza.common.widget.SeekBar1DirIntKt.SeekBar1DirIntListener

class ClipImageView(context: Context, width: Int, height: Int) : View(context) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var imgManager: ImageThumbnailLoader? = null
    /** The vignette overlay; the whole bitmap is drawn over the photo. */
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            if (value != null) srcRect.set(0, 0, value.width, value.height)
        }
    private var zoomIndexListener: ZoomIndexListener? = null
    private var vignetteAlphaListener: VignetteAlphaListener? = null
    private var cornerRadiusListener: CornerRadiusListener? = null
    private val srcRect = Rect()
    val image = VignetteRenderer().apply {
        viewSize.width = width
        viewSize.height = height
        pivot.set(width * 0.5f, height * 0.5f)
        // The pivot is the view centre, and the shadow radius is 1% of minSide(); for example, a
        // minSide() of 1000 gives 10.
        shadowRadius = (viewSize.minSide() * 0.01f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // debug text; nothing is logged
        val log = "onDraw()...mManager = $imgManager, mImage = $image"
        imgManager?.let {
            // The loader must already hold a bitmap, because the non-null assertion throws
            // otherwise.
            image.draw(canvas, it.bitmap!!, bitmap, srcRect, false)
        }
    }

    fun setImgManager(manager: ImageThumbnailLoader) {
        imgManager = manager
    }

    /**
     * Each getter creates its listener on first use and caches it, so later calls return the same
     * instance.
     */
    val onZoomIndexChangeListener: SeekBar1DirIntListener
        get() = (zoomIndexListener ?: ZoomIndexListener()).also {
            zoomIndexListener = it
        }

    fun getOnVignetteAlphaChangeListener(): SeekBar1DirIntListener = (vignetteAlphaListener
            ?: VignetteAlphaListener()).also {
        vignetteAlphaListener = it
    }

    val onRectClipCornerRadiusChangeListener: SeekBar1DirIntListener
        get() = (cornerRadiusListener ?: CornerRadiusListener()).also {
            cornerRadiusListener = it
        }

    inner class ZoomIndexListener : SeekBar1DirIntListener {

        override fun onStartTracking(seekBar: SeekBar1DirIntKt) {
        }

        override fun onStopTracking(seekBar: SeekBar1DirIntKt) {
        }

        override fun onProgressChanged(seekBar: SeekBar1DirIntKt, index: Int) {
            val f = image.feather
            if (f.count != index) {
                f.count = index
                // The offset follows the count; for example, index 4 with ratio 2 gives 8.5.
                f.offset = index * f.ratio + 0.5f
                invalidate()
            }
        }

    }

    inner class VignetteAlphaListener : SeekBar1DirIntListener {

        override fun onStartTracking(seekBar: SeekBar1DirIntKt) {
        }

        override fun onStopTracking(seekBar: SeekBar1DirIntKt) {
        }

        override fun onProgressChanged(seekBar: SeekBar1DirIntKt, index: Int) {
            if (image.baseInfo.tint != index) {
                image.baseInfo.tint = index
                invalidate()
            }
        }

    }

    inner class CornerRadiusListener : SeekBar1DirIntListener {

        override fun onStartTracking(seekBar: SeekBar1DirIntKt) {
        }

        override fun onStopTracking(seekBar: SeekBar1DirIntKt) {
        }

        override fun onProgressChanged(seekBar: SeekBar1DirIntKt, index: Int) {
            val v = image.vignette
            if (v.strength != index) {
                v.strength = index
                // The radius ratio grows by 0.5% per step. Index 20 gives 0.1, so on an 800 by 600
                // clip rect the corner radius is 600 times 0.1, which is 60.
                v.radiusRatio = index * 0.005f

                val clipPath = image.clipPath
                // The path is rebuilt from the current clipRect on every change, and strength 0
                // gives square corners.
                clipPath.reset()
                val roundRect = v.strength > 0
                val midRect = image.clipRect
                if (roundRect) {
                    val min = if (midRect.width() > midRect.height()) {
                        midRect.height()
                    } else {
                        midRect.width()
                    }
                    val radius = min * v.radiusRatio
                    clipPath.addRoundRect(midRect, radius, radius, Path.Direction.CW)
                } else {
                    clipPath.addRect(midRect, Path.Direction.CW)
                }
                invalidate()
            }
        }

    }
}
