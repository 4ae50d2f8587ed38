/*
 * Builds debug strings from identity hashes and continuations, and builds a set holding either one
 * sm0 or nothing, depending on a runtime flag.
 */
package app.dispatch

import app.coroutines.Continuation
import app.dispatch2.DispatchedCoroutine
import com.google.android.gms.internal.ads.bv0
import com.google.android.gms.internal.ads.ko
import com.google.android.gms.internal.ads.sm0
import com.google.android.gms.internal.ads.u40
import java.util.Collections

// --------------------------------- debug toString helpers ---------------------------------

object DebugStrings {
    fun toIdentityHash(any: Any): String {
        return Integer.toHexString(System.identityHashCode(any))
    }

    fun toDebugString(d: Continuation<*>): String {
        if (d is DispatchedCoroutine<*>) return d.toString()
        // Formats the object as its toString, then "@" and the hex identity hash; if that toString
        // throws, the class name takes its place.
        return runCatching { "$d@${toIdentityHash(d)}" }
            .getOrElse { d.javaClass.name + '@' + toIdentityHash(d) }
    }

    inline fun createOptionalSet(bv: bv0, u: u40): Set<Any> =
        if (ko.a.d() as Boolean) Collections.singleton(sm0(bv, u)) as Set<Any>
        else Collections.emptySet<Any>()
}
