/*
 * Restricted continuation reporting arity 2 through b(); when h is null, toString delegates to
 * p_2.a.
 */
package r9

import coroutines.internal.RestrictedContinuation
import app.kotlin.p_2

abstract class h_2(completion: p9.d_2<Any?>?) :RestrictedContinuation(completion), w9.e<Any?> {


    @JvmField
    val arity = 2


    final override fun b(): Int = arity


    final override fun toString(): String =

        if (h == null)


            p_2.a(this)


        else super.toString()
}
