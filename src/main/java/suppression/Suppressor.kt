/*
 * Attaches suppressed exceptions by reflection and supplies a random source. On the first use of
 * the nested lookup class, its static init scans the public methods of Throwable once and caches
 * addSuppressed taking a single Throwable. addSuppressed calls that cached method and does nothing
 * when the lookup found none.
 */
package suppression

import app.random.RandomSource
import app.random.ThreadLocalRandomHolder
import java.lang.reflect.Method

open class Suppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Reading this field triggers the one-time lookup in the companion init if it has not run
        // yet.
        val _method = SuppressedMethodLookup.addSuppressedMethod
        // Calls cause.addSuppressed(exception); errors thrown by the target, such as a throwable
        // suppressing itself, arrive wrapped in InvocationTargetException.
        _method?.invoke(cause, exception)
    }

    open fun getStrategy(): RandomSource {
        // Returns a new holder on every call, not a shared one.
        return ThreadLocalRandomHolder()
    }

    internal class SuppressedMethodLookup {
        companion object {

            val addSuppressedMethod: Method?

            init {

                val allMethods = Throwable::class.java.methods
                var m: Method? = null

                for (method in allMethods) {
                    if (method.name == "addSuppressed") {
                        val params = method.parameterTypes
                        // Requires exactly one parameter of type Throwable, so any other overload
                        // with the same name is skipped.
                        if (params.size == 1 && params[0] == Throwable::class.java) {
                            m = method
                            break
                        }
                    }
                }
                // Stays null when no match is found, which turns addSuppressed into a no-op.
                addSuppressedMethod = m

                for (method in allMethods) {
                    if (method.name == "getSuppressed") {
                        break
                    }
                }
            }
        }
    }
}
