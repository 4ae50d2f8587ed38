/*
 * Fills a plus sign with fillPaint. The plus is traced as one closed twelve-vertex outline whose
 * coordinates are all fractions of size.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class PlusIcon : BaseIconDrawable(-1) {
    private val plusPath = lazy { Path() }
    private val plusPath2: Path
        get() {
            return plusPath.value
        }

    override fun getPaintTypes(): IntArray {
        return intArrayOf(1)
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(plusPath2, fillPaint!!)
    }

    override fun updatePath() {
        plusPath2.reset()
        // Each arm is 0.14 of size thick and spans 0.1 to 0.9. At size 100, each bar runs from 10
        // to 90, is 14 wide and is centred on 50.
        plusPath2.moveTo(size * 0.43f, size * 0.1f)
        plusPath2.lineTo(size * 0.57f, size * 0.1f)
        plusPath2.lineTo(size * 0.57f, size * 0.43f)
        plusPath2.lineTo(size * 0.9f, size * 0.43f)
        plusPath2.lineTo(size * 0.9f, size * 0.57f)
        plusPath2.lineTo(size * 0.57f, size * 0.57f)
        plusPath2.lineTo(size * 0.57f, size * 0.9f)
        plusPath2.lineTo(size * 0.43f, size * 0.9f)
        plusPath2.lineTo(size * 0.43f, size * 0.57f)
        plusPath2.lineTo(size * 0.1f, size * 0.57f)
        plusPath2.lineTo(size * 0.1f, size * 0.43f)
        plusPath2.lineTo(size * 0.43f, size * 0.43f)
        plusPath2.close()
    }
}
