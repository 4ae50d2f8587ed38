/*
 * Handle whose dispose does nothing and which never accepts child cancellation.
 */
package app.dispatch

public object NonDisposableHandle : Disposable, ChildHandle {
    override fun dispose() {}
    override fun childCancelled(cause: Throwable): Boolean = false
    override fun toString(): String = "NonDisposableHandle"
}
