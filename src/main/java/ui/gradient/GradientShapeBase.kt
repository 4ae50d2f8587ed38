/*
 * Holds a linear gradient setup: an angle in degrees, endpoints and a list of weighted stops.
 * fillEndpoints works out, from the angle, start and end points for a width by height box. The
 * points are symmetric about the box center. buildGradient then turns the stored endpoints and
 * stops into a clamped LinearGradient. fillEndpoints must run before buildGradient, because
 * endpoints created lazily start at all zeros.
 */
package ui.gradient

import android.graphics.LinearGradient
import android.graphics.Shader
import app.picker.WeightedValue
import ui.shape.ColorSource

public abstract class GradientShapeBase : ColorSource() {

    public var gradient: LinearGradient? = null
    public var stops: ArrayList<WeightedValue> = ArrayList<WeightedValue>()

    /**
     * Both holders are created on first access by their factories; the angle starts at 0.
     */
    public val angleState: Lazy<AngleHolder> = lazy(AngleFactory)
    public val endpointsState: Lazy<EndpointsHolder> = lazy(EndpointsFactory)

    public class AngleHolder(angle: Int) {
        public var degrees: Int = 0

        init {
            // Brings any angle into 0..359, for example -90 becomes 270 and 450 becomes 90. Code
            // that later sets degrees directly skips this step.
            degrees = angle % 360
            degrees = if (degrees >= 0) degrees
            else degrees + 360
            var position: Int = degrees / 5
        }
    }

    public class EndpointsHolder {
        public var x1: Float = 0.0f
        public var y1: Float = 0.0f
        public var x2: Float = 0.0f
        public var y2: Float = 0.0f

        public fun setPoints(x1: Float, y1: Float, x2: Float, y2: Float) {
            this.x1 = x1
            this.y1 = y1
            this.x2 = x2
            this.y2 = y2
        }
    }

    public class StopsHolder(public val stops: ArrayList<WeightedValue>)

    private object AngleFactory : () -> AngleHolder {
        override fun invoke(): AngleHolder {
            return AngleHolder(0)
        }
    }

    private object EndpointsFactory : () -> EndpointsHolder {
        override fun invoke(): EndpointsHolder {
            return EndpointsHolder()
        }
    }

    public fun fillEndpoints(endpoints: EndpointsHolder, width: Float, height: Float) {
        var xMid: Float = (0.0f + width) * 0.5f
        var yMid: Float = (0.0f + height) * 0.5f
        val rawValue: Int = angleState.value.degrees
        // The four axis angles get fixed points: 0 runs top to bottom, 90 right to left, 180
        // bottom to top and 270 left to right.
        if (rawValue != 0) {

            if (rawValue != 90) {

                if (rawValue != 180) {

                    if (rawValue != 270) {
                        // The gradient line passes through the center with slope tan(degrees −
                        // 90), in radians, and the intercept makes it pass through (xMid, yMid).
                        val radians: Double = (rawValue - 90) * 0.017453292519943295
                        val slope: Float = Math.tan(radians).toFloat()
                        val intercept: Float = yMid - slope * xMid

                        // For 45° in a 100×200 box: slope −1, intercept 150, so the top crossing
                        // is at x=150, past the width. The right-edge branch then gives y=50, and
                        // the points are (100,50) to (0,150).
                        if (1 <= rawValue && rawValue < 90) {
                            val xAtTop = (0.0f - intercept) / slope

                            // If the line meets the top edge inside the box, the top and bottom
                            // edges are used; otherwise the side edges are used.
                            if (xAtTop <= width) {
                                val xOffset = xAtTop - xMid
                                endpoints.setPoints(xMid + xOffset, 0.0f, xMid - xOffset, height)

                            } else {
                                val yAtRight = width * slope + intercept
                                val yOffset = yAtRight - yMid
                                endpoints.setPoints(width, yMid + yOffset, 0.0f, yMid - yOffset)
                            }

                        } else if (91 <= rawValue && rawValue < 180) {
                            val xAtBottom = (height - intercept) / slope

                            if (xAtBottom <= width) {
                                val xOffset = xAtBottom - xMid
                                endpoints.setPoints(xMid + xOffset, height, xMid - xOffset, 0.0f)

                            } else {
                                val yAtRight = width * slope + intercept
                                val yOffset = yAtRight - yMid
                                endpoints.setPoints(width, yMid + yOffset, 0.0f, yMid - yOffset)
                            }

                        } else if (181 <= rawValue && rawValue < 270) {
                            val xAtBottom = (height - intercept) / slope

                            if (xAtBottom >= 0.0f) {
                                val xOffset = xAtBottom - xMid
                                endpoints.setPoints(xMid + xOffset, height, xMid - xOffset, 0.0f)

                            } else {
                                // The y value where the line crosses x=0, the left edge.
                                val yAtLeft = 0.0f * slope + intercept
                                val yOffset = yAtLeft - yMid
                                endpoints.setPoints(0.0f, yMid + yOffset, width, yMid - yOffset)
                            }

                        } else {
                            val xAtTop = (0.0f - intercept) / slope

                            if (xAtTop >= 0.0f) {
                                val xOffset = xAtTop - xMid
                                endpoints.setPoints(xMid + xOffset, 0.0f, xMid - xOffset, height)

                            } else {
                                val yAtLeft = 0.0f * slope + intercept
                                val yOffset = yAtLeft - yMid
                                endpoints.setPoints(0.0f, yMid + yOffset, width, yMid - yOffset)
                            }

                        }
                    } else {
                        endpoints.setPoints(0.0f, yMid, width, yMid)
                    }
                } else {
                    endpoints.setPoints(xMid, height, xMid, 0.0f)
                }
            } else {
                endpoints.setPoints(width, yMid, 0.0f, yMid)
            }
        } else {
            endpoints.setPoints(xMid, 0.0f, xMid, height)

        }
    }

    public fun getEndpoints(): EndpointsHolder {
        return endpointsState.value
    }

    public fun buildGradient() {
        val x1: Float = getEndpoints().x1
        val y1: Float = getEndpoints().y1
        val x2: Float = getEndpoints().x2
        val y2: Float = getEndpoints().y2

        // Each stop's index becomes its color and its weight becomes its position. LinearGradient
        // throws if fewer than two colors are given, so stops needs at least two entries.
        val stopArray = IntArray(stops.size)
        val positionArray = FloatArray(stops.size)

        for ((i, stop) in stops.withIndex()) {
            stopArray[i] = stop.index
            positionArray[i] = stop.weight
        }

        gradient = LinearGradient(
            x1, y1,
            x2, y2,
            stopArray, positionArray,
            Shader.TileMode.CLAMP
        )
    }
}
