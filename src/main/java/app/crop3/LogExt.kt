/*
 * Both extensions send the receiver string to Logger.log unchanged.
 */
package app.crop3

import com.fenleza.common.debug.Logger

/** Debug log lines of the crop views. */
internal fun String.logi() = Logger.log(this)

internal fun String.d() = Logger.log(this)
