package com.fenleza.common.widget

/**
 * Factory to create a new [SeekBar2DirFloatKt.SeekBar2DirFloatBounds].
 */
object SeekBar2DirFloatAdapterFactory : (() -> SeekBar2DirFloatKt.SeekBar2DirFloatBounds) {
    /**
     * Returns a new instance on every call; nothing is cached.
     */
    override fun invoke() = SeekBar2DirFloatKt.SeekBar2DirFloatBounds()
}
