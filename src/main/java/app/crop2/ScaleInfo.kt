/*
 * stepSize splits max − 1 into levels parts: max 3 and levels 4 give 0.5.
 */
package app.crop2

class ScaleInfo(levels: Int, max: Float) {

    var stepSize: Float = (max - 1f) / levels
    var currentIndex: Int = 1
    var lastIndex: Int = -1
}
