/*
 * Base for lambdas that carry their arity; toString delegates to LambdaRenderer.
 */
package app.kotlin

import java.io.Serializable

abstract class Lambda<out R>(override val arity: Int) : Arity<R>, Serializable {

    override fun toString(): String {
        ReflectionHolder.factory.javaClass
        return LambdaRenderer.renderLambdaToString(this)
    }
}
