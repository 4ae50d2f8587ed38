/*
 * Job whose await returns a result of covariant type T.
 */
package app.dispatch

public interface Deferred<out T> : Job {
    public fun await(): T
}
