/*
 * Builds a dispatcher once, at load time, around a Handler for the main looper. createHandler asks
 * for an asynchronous handler through reflection: createAsync on API 28 and up, otherwise the
 * three-argument constructor with async set to true.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {

    private val dispatcher: MainDispatcherBase?

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Any failure while building the handler or dispatcher is swallowed, and dispatcher stays
        // null.
        dispatcher = runCatching {
            ArrayDequeImpl(createHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        } else {
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                )
            } catch (error: NoSuchMethodException) {
                // If that constructor is missing, this returns an ordinary synchronous Handler.
                return Handler(looper)
            }
            constructor.newInstance(looper, null, true) as Handler
        }
    }
}
