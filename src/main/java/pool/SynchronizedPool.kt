/*
 * Wraps the inherited d and e calls in a lock, so threads sharing one pool take turns.
 */
package pool

import com.google.android.gms.internal.ads.xg0

class SynchronizedPool<T> : xg0<T>(12) {

    val lock = Object()

    override fun d(): T? {
        synchronized(lock) {
            return super.d()
        }
    }

    override fun e(instance: T): Boolean {
        synchronized(lock) {
            return super.e(instance)
        }
    }
}
