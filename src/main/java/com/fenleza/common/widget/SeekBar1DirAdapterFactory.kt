package com.fenleza.common.widget

/**
 * Factory to create a new [SeekBar1DirIntKt.SeekBar1DirIntBounds].
 */
object SeekBar1DirAdapterFactory : (() -> SeekBar1DirIntKt.SeekBar1DirIntBounds) {
    /**
     * Returns a new instance on every call; nothing is cached.
     */
    override fun invoke() = SeekBar1DirIntKt.SeekBar1DirIntBounds()
}
