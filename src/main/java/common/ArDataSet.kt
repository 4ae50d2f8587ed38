/*
 * A mutable ratio choice; orientation starts at 0, the ratio as given.
 */
package common

/**
 * The canvas aspect ratio: an index into AspectRatios (-1 for the custom value) and an orientation
 * (0 as given, 1 swapped, other values square).
 */
class ArDataSet(var mRatioIndex: Int, var mCustomValue: Float) {
    var mOrientation = 0
}
