package app.imagecache

import com.fenleza.common.debug.Logger

/** Debug log of this message (the imagecache classes log through it). */
fun String.logd() = Logger.log(this)
