/*
 * Fills one path holding a lower rectangle, a small line-and-arc shape inside it and an arch
 * above, all placed as fractions of size; updatePath rebuilds it and drawIcon fills it.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

class ArrowIcon4(value: Int = 0) : BaseIconDrawable(-1) {
  /**
   * Created on first use; getArrowPath returns this one instance, so every call in updatePath
   * extends the same path.
   */
  val arrowPathHolder by lazy { Path() }

  override fun getPaintTypes(): IntArray {
    return intArrayOf(1)
  }

  override fun drawIcon(canvas: Canvas) {
    canvas.drawPath(getArrowPath(), fillPaint)
  }

  override fun updatePath() {
    getArrowPath().reset()

    getArrowPath().moveTo(size * 0.16f, size * 0.47f)

    getArrowPath().lineTo(size * 0.84f, size * 0.47f)

    getArrowPath().lineTo(size * 0.84f, size * 0.91f)

    getArrowPath().lineTo(size * 0.16f, size * 0.91f)

    getArrowPath().close()

    getArrowPath().moveTo(size * 0.43f, size * 0.81f)

    getArrowPath().lineTo(size * 0.57f, size * 0.81f)

    // Circle of radius 0.07*size centred at (0.5, 0.63); the negative sweep runs 300 degrees back
    // from the 60 degree start.
    getArrowPath().arcTo(RectF(size * 0.43f, size * 0.56f, size * 0.57f, size * 0.7f), 60f, -300f)

    getArrowPath().close()

    getArrowPath().moveTo(size * 0.63f, size * 0.45f)

    getArrowPath().lineTo(size * 0.63f, size * 0.33f)

    // This inner arc (radius 0.13*size) and the outer arc below (0.23*size) share centre (0.5,
    // 0.33), giving a band 0.1*size thick: 10 at size 100.
    getArrowPath().arcTo(RectF(size * 0.37f, size * 0.2f, size * 0.63f, size * 0.46f), 0f, -180f)

    getArrowPath().lineTo(size * 0.37f, size * 0.45f)

    getArrowPath().lineTo(size * 0.27f, size * 0.45f)

    getArrowPath().lineTo(size * 0.27f, size * 0.33f)

    getArrowPath().arcTo(RectF(size * 0.27f, size * 0.1f, size * 0.73f, size * 0.56f), 180f, 180f)

    getArrowPath().lineTo(size * 0.73f, size * 0.45f)

    getArrowPath().close()
  }

  class ArrowPathFactory : Function0<Path> {
    override fun invoke(): Path = Path()

    companion object {
      val INSTANCE: ArrowPathFactory = ArrowPathFactory()
    }
  }

  fun getArrowPath(): Path {
    return arrowPathHolder
  }
}
