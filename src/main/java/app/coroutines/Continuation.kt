/*
 * Declares a resumable callback that carries its context and takes an untyped result.
 */
package app.coroutines

interface Continuation<in T> {
    val context: Context2
    fun resumeWith(result: Any?)
}
