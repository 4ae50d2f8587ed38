package app.crop2

import util.MathUtils

class SliderState(private val range: Float, var ratio: Float) {

    // min, max for the active area in px
    var minPx: Int = 0
    private var maxPx: Int = 0
    private var span: Int = 0

    // current position of the slider dot in px
    var value: Int = 0
        private set
    private var offset: Int = 0

    fun setViewSize(width: Float) {
        maxPx = MathUtils.roundToInt(width * range)
        // minPx is always 0, since the width is multiplied by zero.
        minPx = MathUtils.roundToInt(width * 0.0f)
        span = maxPx - minPx

        // E.g. width 500, range 0.8 and ratio 0.5 give maxPx 400 and value 200.
        value = MathUtils.roundToInt(maxPx * ratio)
        if (value < minPx) {
            value = minPx
        }

        offset = value - minPx
    }

    fun setOffset(offset: Int) {
        this.offset = offset

        // The offset is not clamped, so value and ratio can leave the active area.
        value = minPx + this.offset
        // If maxPx is 0, as it is before setViewSize, this float division gives Infinity or NaN.
        ratio = value.toFloat() * 1f / maxPx
    }
}
