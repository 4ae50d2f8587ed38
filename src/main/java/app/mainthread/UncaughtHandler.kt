/*
 * Coroutine exception handler that passes exceptions to the thread's pre-handler, found through
 * reflection, and does so only below API 28. The lookup runs once. Its result is cached in
 * _preHandler, where the element itself marks "not looked up yet", so a cached null (lookup
 * failed) is not retried.
 */
package app.mainthread

import android.os.Build
import app.coroutines.AbstractElement
import app.coroutines.Context
import app.dispatch.ExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier

@Suppress("PrivateApi", "SoonBlockedPrivateApi")
class UncaughtHandler : AbstractElement(ExceptionHandler), ExceptionHandler {

    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: Context, exception: Throwable) {
        // On API 28 and higher the exception is ignored here.
        if (Build.VERSION.SDK_INT >= 28) return

        // The getter is static, so it is invoked with no receiver. If the getter is missing, or
        // returns null or a non-handler, the exception is dropped.
        val preHandler = getPreHandler()?.invoke(null) ?: return
        val handler = preHandler as? Thread.UncaughtExceptionHandler ?: return
        handler.uncaughtException(Thread.currentThread(), exception)
    }

    private fun getPreHandler(): Method? {
        val value = _preHandler
        // Any value other than the sentinel is the cached result, including null.
        if (value !== this) return value as Method?

        var handler: Method? = null
        // Only a public static pre-handler getter is accepted; any lookup failure leaves it null.
        runCatching {
            val method = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
            val isStatic = Modifier.isPublic(method.modifiers) && Modifier.isStatic(method.modifiers)
            if (isStatic) handler = method
        }
        _preHandler = handler
        return handler
    }
}
