/*
 * Abstract Incomplete state and Transform whose handle receives a nullable cause.
 */
package app.dispatch

import app.func.Transform

abstract class CompletionHandler : Incomplete, Transform<Throwable?> {
    abstract fun handle(cause: Throwable?)
}
