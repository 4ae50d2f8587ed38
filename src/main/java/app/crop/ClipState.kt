/*
 * Holds an image's state together with its current clip holder and derives aspectLocked from that
 * holder. Both constructors go through setClip, so aspectLocked is computed at construction.
 */
package app.crop

import app.crop2.ImageState
import app.crop2.IntSize
import app.crop3.ClipRectHolder
import app.crop3.CropSpec

/**
 * 裁剪区域状态
 */
open class ClipState {
    var aspectLocked = 0
    val shouldFillFrame: Int get() = aspectLocked
    val imageData: ImageState
    lateinit var mClip: ClipRectHolder

    constructor(imageFullPath: String, originalSize: IntSize, clip: CropSpec) {
        this.imageData = ImageState(imageFullPath, originalSize)
        setClip(clip)
    }

    constructor(imageData: ImageState, clip: CropSpec) {
        this.imageData = imageData
        setClip(clip)
    }

    fun getClip(): ClipRectHolder {
        return mClip
    }

    /**
     * 设置裁剪，并据此计算 [aspectLocked]。
     */
    fun setClip(clip: ClipRectHolder) {
        this.mClip = clip
        // Any holder whose kind is not 0 gives 1. A kind-0 holder is cast to CropSpec, which
        // throws ClassCastException if it is some other type; there, mode 1 gives 0 and any other
        // mode gives 1.
        aspectLocked = if (getClip().getKind() == 0) {
            if ((getClip() as CropSpec).mode != 1) 1 else 0
        } else {
            1
        }
    }
}
