/*
 * Callback interface receiving an integer step amount as delta.
 */
package app.picker

interface StepListener {
    fun onStep(delta: Int)
}
