/*
 * Base class for crop views that keeps a set of reused rectangles and the clip state. placeIn sets
 * viewRect, and updateCropRect shrinks it by inset into cropRect. fitCropToImage fits frameRect
 * inside the image to the aspect ratio of dstRect. clampOffset keeps offset inside cropRect, so it
 * should run after updateCropRect. applyClip must come before fitCropToImage, which dereferences
 * clip with !!.
 */
package app.crop

import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import app.crop2.IntSize
import app.crop3.CropScaleState
import app.geometry.RectTransform
import app.util.MathUtils

/**
 * 裁剪控制器基类，管理裁剪的通用状态和逻辑。
 */
abstract class CropController {
    /**
     * 裁剪框内边距
     */
    var inset = 0

    var scale: Float = 0f
    var pinchState: Int = 0
    var clipTool: CropScaleState? = null

    /**
     * 裁剪区域状态（包含图片数据 + ClipRectHolder）
     */
    var clip: ClipState? = null

    /**
     * These rectangles are vals, created once on first access, so they are always updated in place
     * rather than replaced.
     */
    val viewRect: Rect by lazy { Rect() }
    val cropRect: Rect by lazy { Rect() }
    val clipRect: Rect by lazy { Rect() }
    val frameRect: Rect by lazy { Rect() }
    val dstRect: Rect by lazy { Rect() }

    var activePointer: Int = -1

    // 裁剪框的偏移量
    val offset: IntSize by lazy { IntSize(0, 0) }

    // ── 公开访问器 ──

    fun getCropAspectRatio(): Float {
        // Float division, so a zero-height cropRect gives Infinity, or NaN when the width is also
        // zero.
        return cropRect.width() * 1.0f / cropRect.height()
    }

    // ── 抽象方法 ──

    abstract fun createClipPath(): Path
    abstract fun onInvalidate()
    abstract fun hitTest(touchedPt: Point, touchEventX: Int, touchEventY: Int): Boolean
    /** Sets viewRect from the cell's fractional bounds in an area of width × height pixels. */
    abstract fun placeIn(width: Int, height: Int)
    abstract fun onLayout(width: Int, height: Int, sizeChanged: Boolean)

    // ── 通用方法 ──

    /**
     * 按 [dstRect] 的宽高比，在图片范围内计算 [frameRect]。
     */
    fun fitCropToImage() {
        // Throws NullPointerException when no clip has been applied.
        val state = clip!!
        val clipRect = this.clipRect
        // 按图片的翻转和旋转，将 clipRect 变换到 dstRect
        RectTransform.transformRect(clipRect, state.imageData.horizontalFlip, state.imageData.verticalFlip, state.imageData.rotation.h, dstRect)
        // After the transform, dstRect is only used for this ratio, which drives every branch
        // below.
        val dstAspectRatio = dstRect.width() * 1.0f / dstRect.height()

        val holder = clip!!.getClip()
        val clipRegion = holder.rect
        // frameRect is computed in image pixel coordinates, bounded by this size.
        val imageSize = state.imageData.size

        if (clipRegion != null) {
            val mFrameRect = frameRect
            // 图片边界
            val imageRectInClipRect = Rect(0, 0, imageSize.width, imageSize.height)

            val regionAspectRatio = clipRegion.width() * 1.0f / clipRegion.height()
            val rWidth = clipRegion.width()
            val rHeight = clipRegion.height()

            val tmpRegion = Rect(clipRegion)
            // If the region is relatively wider than the target, its height is extended; if it is
            // relatively taller, its width is extended. When the ratios are equal, neither branch
            // runs and frameRect becomes a copy of the region.
            when {
                regionAspectRatio > dstAspectRatio -> {
                    val moveB4Crop = MathUtils.roundToInt(rWidth / dstAspectRatio)
                    val w: Int
                    val h: Int
                    // Example with dst ratio 1 and region (0,0,400,200): moveB4Crop is 400. For an
                    // image only 300 tall, w = h = 300 and x = 200 - 150 = 50, giving
                    // (50,0,350,300).
                    if (moveB4Crop > imageRectInClipRect.height()) {// 目标比率不可达，需要缩放
                        w = (imageRectInClipRect.height() * dstAspectRatio).toInt()
                        h = imageRectInClipRect.height()
                        var y = tmpRegion.centerX() - w / 2
                        if (y < clipRegion.left) {
                            y = clipRegion.left
                        }
                        if (y + w > clipRegion.right) {
                            y = clipRegion.right - w
                        }
                        tmpRegion.set(y, imageRectInClipRect.top, y + w, imageRectInClipRect.top + h)
                    } else {
                        // With the same region in an image 1000 tall, top = 100 - 200 = -200. This
                        // is clamped to 0, giving (0,0,400,400).
                        var y = tmpRegion.centerY() - moveB4Crop / 2
                        if (y < imageRectInClipRect.top) {
                            y = imageRectInClipRect.top
                        }
                        tmpRegion.top = y
                        // If the extended span would reach the image bottom, it is shifted up to
                        // end exactly at the bottom.
                        if (tmpRegion.top + moveB4Crop >= imageRectInClipRect.bottom) {
                            y = imageRectInClipRect.bottom - moveB4Crop
                        }
                        tmpRegion.top = y
                        tmpRegion.bottom = tmpRegion.top + moveB4Crop
                    }
                }
                regionAspectRatio < dstAspectRatio -> {
                    // Example with dst ratio 1 and region (0,0,200,400): moveB4Crop is 400. If the
                    // image is at least 400 wide, the width grows to 400 around the region's
                    // centre and is clamped to the image's left and right edges.
                    val moveB4Crop = MathUtils.roundToInt(rHeight * dstAspectRatio)
                    val w: Int
                    val h: Int
                    if (moveB4Crop > imageRectInClipRect.width()) {// 目标比率不可达，需要缩放
                        w = imageRectInClipRect.width()
                        h = (imageRectInClipRect.width() / dstAspectRatio).toInt()
                        var y = tmpRegion.centerY() - h / 2
                        if (y < clipRegion.top) {
                            y = clipRegion.top
                        }
                        if (y + h > clipRegion.bottom) {
                            y = clipRegion.bottom - h
                        }
                        tmpRegion.set(imageRectInClipRect.left, y, imageRectInClipRect.left + w, y + h)
                    } else {
                        var y = tmpRegion.centerX() - moveB4Crop / 2
                        if (y < imageRectInClipRect.left) {
                            y = imageRectInClipRect.left
                        }
                        tmpRegion.left = y
                        if (tmpRegion.left + moveB4Crop >= imageRectInClipRect.right) {
                            y = imageRectInClipRect.right - moveB4Crop
                        }
                        tmpRegion.left = y
                        tmpRegion.right = tmpRegion.left + moveB4Crop
                    }
                }
            }
            mFrameRect.set(tmpRegion)
        } else {
            // 无裁剪区域时，在整张图片中居中取景
            val mFrameRect = frameRect
            val w = imageSize.width
            val h = imageSize.height
            val cAspectRatio = w * 1.0f / h
            if (cAspectRatio > dstAspectRatio) {
                val span = (h * dstAspectRatio).toInt()
                mFrameRect.set((w - span) / 2, 0, (w - span) / 2 + span, h)
            } else {
                val span = (w / dstAspectRatio).toInt()
                mFrameRect.set(0, (h - span) / 2, w, (h - span) / 2 + span)
            }
        }
    }

    /**
     * 修正偏移量，使裁剪框不超出裁剪区域。
     */
    fun clampOffset() {
        // Offsets are only kept for an aspect-locked clip; otherwise the frame cannot be moved.
        if (!hasClip() || clip!!.aspectLocked != 1) {
            offset.let { it.width = 0; it.height = 0 }
            return
        }
        if (offset.width != 0) {
            // Example with clipRect 100..300 and cropRect 50..400: an offset of -80 clamps to -50,
            // and +150 clamps to 100. If both edges overflow, only the left clamp applies.
            var newLeft = clipRect.left + offset.width
            val newRight = clipRect.right + offset.width
            when {
                newLeft < cropRect.left -> newLeft = cropRect.left
                newRight > cropRect.right -> newLeft = cropRect.right - clipRect.width()
            }
            offset.width = newLeft - clipRect.left
        }
        if (offset.height != 0) {
            var newTop = clipRect.top + offset.height
            val newBottom = clipRect.bottom + offset.height
            when {
                newTop < cropRect.top -> newTop = cropRect.top
                newBottom > cropRect.bottom -> newTop = cropRect.bottom - clipRect.height()
            }
            offset.height = newTop - clipRect.top
        }
    }

    /**
     * 更新裁剪框矩形（viewRect 缩小 inset 得到 cropRect）。
     */
    fun updateCropRect() {
        // Rect.set does not reorder edges, so an inset larger than half the view gives an inverted
        // rect with negative width or height.
        cropRect.set(
            viewRect.left + inset,
            viewRect.top + inset,
            viewRect.right - inset,
            viewRect.bottom - inset
        )
    }

    /**
     * Only pinchState 0 counts as free mode.
     */
    fun isFreeMode(): Boolean = pinchState == 0

    val fillColor: Int get() = pinchState

    fun hasClip(): Boolean = clip != null

    /**
     * 设置裁剪区域状态，并重置偏移量。
     */
    fun applyClip(clip: ClipState) {
        // Resetting the offset means a drag left over from a previous clip is not applied to the
        // new one.
        this.clip = clip
        offset.let { it.width = 0; it.height = 0 }
    }
}
