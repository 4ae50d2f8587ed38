/*
 * Picks a RandomSource from the Android API level read at runtime, falling back to
 * CurrentThreadRandom when no level can be read.
 */
package app.device

import app.compat.SafeThrowableHandler
import app.random.RandomSource
import app.random.ThreadLocalRandomHolder
import app.random.current.CurrentThreadRandom

internal open class RendererFactory : SafeThrowableHandler() {
    public final override fun getRandomSource(): RandomSource {
        // Since sdkInt is either null or positive, the middle branch covers levels 1 to 33. For
        // example, level 33 gets ThreadLocalRandomHolder and level 34 gets CurrentThreadRandom.
        return when (BuildVersion.sdkInt) {
            null                -> CurrentThreadRandom()
            in 0 until 34       -> ThreadLocalRandomHolder()
            else                -> CurrentThreadRandom()
        }
    }

    // Reads Build.VERSION.SDK_INT reflectively; null when not running on Android.
    private object BuildVersion {
        val sdkInt: Int? = runCatching {
            val klass = Class.forName("android.os.Build\$VERSION")
            klass.getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf {
            0 < it
        }
    }
}
