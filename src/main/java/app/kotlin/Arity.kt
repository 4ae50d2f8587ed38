/*
 * Exposes through arity how many parameters a function-like object takes.
 */
package app.kotlin

interface Arity<out R> {
    val arity: Int
}
