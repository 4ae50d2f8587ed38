package com.fenleza.common.widget

/**
 * Factory to create a new [SeekBar2DirIntKt.SeekBar2DirIntBounds].
 */
object SeekBar2DirIntAdapterFactory : (() -> SeekBar2DirIntKt.SeekBar2DirIntBounds) {
    /**
     * Returns a new instance on every call; nothing is cached.
     */
    override fun invoke() = SeekBar2DirIntKt.SeekBar2DirIntBounds()
}
