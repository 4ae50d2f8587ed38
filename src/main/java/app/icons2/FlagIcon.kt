/*
 * Draws a stroked rectangular frame holding a filled two-peak polygon and a small filled circle.
 * updatePath sizes the rectangle, the stroke width and both paths from size. drawIcon then paints
 * them in that order from the cached objects.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

class FlagIcon(color: Int): BaseIconDrawable(color) {
    val flagRect by lazy(LazyThreadSafetyMode.NONE, FlagRectFactory)
    private val flagPath by lazy(LazyThreadSafetyMode.NONE, FlagPathFactory)
    val dotPath by lazy(LazyThreadSafetyMode.NONE, FlagShapeFactory)

    override fun drawIcon(canvas: Canvas) {
        canvas.drawRect(flagRect, strokePaint!!)
        canvas.drawPath(getFlagPath(), fillPaint!!)
        canvas.drawPath(dotPath, fillPaint!!)
    }

    override fun updatePath() {
        flagRect.set(0.1f * size, 0.175f * size, 0.9f * size, 0.825f * size)
        // With size 100, the frame spans (10, 17.5) to (90, 82.5) and its stroke is 5 wide.
        strokePaint!!.strokeWidth = 0.05f * size
        getFlagPath().reset()
        // For size 100 the polygon climbs from (20, 72.5) to a peak at x 39, dips around x 58 to
        // 60.5, rises to a second peak at x 64, and closes along y 72.5.
        getFlagPath().moveTo(0.2f * size, 0.725f * size)
        getFlagPath().lineTo(0.39f * size, 0.34f * size)
        getFlagPath().lineTo(0.58f * size, 0.665f * size)
        getFlagPath().lineTo(0.605f * size, 0.66f * size)
        getFlagPath().lineTo(0.555f * size, 0.585f * size)
        getFlagPath().lineTo(0.64f * size, 0.465f * size)
        getFlagPath().lineTo(0.8f * size, 0.725f * size)
        getFlagPath().close()
        dotPath.reset()
        dotPath.addCircle(0.68f * size, 0.33f * size, 0.05f * size, Path.Direction.CCW)
    }

    @JvmName("flagPathOf") private fun getFlagPath() = flagPath

    companion object {
        object FlagRectFactory: Function0<RectF> {
            override fun invoke(): RectF {
                return RectF()
            }
        }

        object FlagPathFactory: Function0<Path> {
            override fun invoke(): Path {
                return Path()
            }
        }

        object FlagShapeFactory: Function0<Path> {
            override fun invoke(): Path {
                return Path()
            }
        }
    }
}
