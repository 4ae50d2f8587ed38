package app.picker

/**
 * A mutable index paired with an immutable float weight.
 */
class WeightedValue(var index: Int, val weight: Float)
