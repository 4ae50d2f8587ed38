/*
 * A ClassReference over a plain Java Class, whose equality and hash follow the wrapped Class.
 */
package app.kotlin

class ClassReference2(override val jClass: Class<*>) : ClassReference {

    override fun equals(other: Any?): Boolean = other is ClassReference2 && jClass == other.jClass

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
