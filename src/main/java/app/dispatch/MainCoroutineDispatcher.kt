/*
 * Base for main dispatchers whose toString names Dispatchers.Main or its immediate form when this
 * is the registered main instance.
 */
package app.dispatch

import app.dispatch2.DispatcherHolder

abstract class MainCoroutineDispatcher : CoroutineDispatcher() {

    abstract fun getImmediate(): MainCoroutineDispatcher

    public override fun toString(): String {
        val main = DispatcherHolder.main
        val str = when {
            this === main -> "Dispatchers.Main"
            // An unsupported immediate variant becomes null, so the match fails and the generic
            // class-name form is used.
            this === try {
                main.getImmediate()
            } catch (e: UnsupportedOperationException) {
                null
            } -> "Dispatchers.Main.immediate"
            else -> null
        }
        return str ?: "${javaClass.simpleName}@${DebugStrings.toIdentityHash(this)}"
    }
}
