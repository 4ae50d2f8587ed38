/*
 * Attaches suppressed exceptions through Throwable.addSuppressed when the runtime reports API 19
 * or later or no usable version, otherwise falls back to Suppressor.
 */
package app.compat

import suppression.Suppressor

open class SafeThrowableHandler : Suppressor() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = VersionHolder.sdkInt

        if (sdkInt == null || sdkInt >= 19)
            cause.addSuppressed(exception)
        else
            super.addSuppressed(cause, exception)
    }

    object VersionHolder {
        /**
         * Read reflectively so the class also loads off Android; a missing field, a non-Int or a
         * non-positive value yields null.
         */
        val sdkInt : Int? = run {
            val value = try {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null)
            } catch (_: Throwable) {
                return@run null
            }
            if (value is Int) value else return@run null
        }.let { if (it != null && it > 0) it else null }
    }
}
