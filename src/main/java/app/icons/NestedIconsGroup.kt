/*
 * Draws a filled and outlined star-burst path as a backdrop, with four child icons laid over it.
 * buildPaths builds the path, sets the stroke width and gives each child its bounds at the origin
 * plus an offset. drawContent paints the backdrop and then each child under its own translation,
 * in the order top, rotating, left, right, so later children overlap earlier ones.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils
import app.paint.PathCurves
import util.MathUtils

class NestedIconsGroup : BaseIconDrawable() {

    private val path = Path()

    private var bigIconX = 0f
    private var bigIconY = 0f

    private var smallIconX = 0f
    private var smallIconY = 0f

    private var tinyIconX = 0f
    private var tinyIconY = 0f

    private var rotatingIconX = 0f
    private var rotatingIconY = 0f

    private val topIcon = TintedShapeDrawable(
        0xFFFF0000
    )

    private val leftIcon = GridPatternIcon(
        1
    ).apply {
        rotation = -10
    }

    private val rightIcon = GridPatternIcon(
        0
    ).apply {
        rotation = 8
    }

    private val rotatingIcon = StrokedCurveIcon().apply {
        rotation = 40
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint, 0xFFF2C600)
    }

    override fun buildPaths() {
        path.reset()

        ShapePaths.makeStarBurstPath(
            path,
            size
        )

        strokePaint.strokeWidth =
            size * 0.025f

        // 最大的上部图标
        val bigIconSize =
            MathUtils.roundToInt(size * 0.76f)

        topIcon.setBounds(
            0,
            0,
            bigIconSize,
            bigIconSize
        )

        // Half the leftover width centres it, so size 100 gives a 76-wide icon at x 12, starting
        // 11 down.
        bigIconX =
            (size - bigIconSize) * 0.5f

        bigIconY =
            size * 0.11f

        // 旋转的图标
        val centerIconSize =
            MathUtils.roundToInt(size * 0.33f)

        rotatingIcon.setBounds(
            0,
            0,
            centerIconSize,
            centerIconSize
        )

        rotatingIconX =
            size * 0.13f

        rotatingIconY =
            size * 0.55f

        // 左侧图标
        val smallIconSize =
            MathUtils.roundToInt(size * 0.35f)

        // Left and right share one size and one y. If the size rounds to 35 at size 100, they span
        // 8–43 and 57–92, so each sits 8 from its edge.
        leftIcon.setBounds(
            0,
            0,
            smallIconSize,
            smallIconSize
        )

        smallIconX =
            size * 0.08f

        smallIconY =
            size * 0.24f

        // 右侧图标
        rightIcon.setBounds(
            0,
            0,
            smallIconSize,
            smallIconSize
        )

        // The tiny fields position rightIcon.
        tinyIconX =
            size * 0.57f

        tinyIconY =
            size * 0.24f
    }

    override fun drawContent(canvas: Canvas) {

        canvas.drawPath(
            path,
            fillPaint
        )

        PathCurves.drawPathAndSave(
            strokePaint,
            canvas,
            path,
            strokePaint
        )

        // The restore below undoes this translation, but no save comes before it in this method;
        // that restore must pair with a save made by drawPathAndSave.
        canvas.translate(
            bigIconX,
            bigIconY
        )

        topIcon.draw(canvas)

        canvas.restore()

        // Each later child gets its own save/restore, so its offset starts from the untranslated
        // canvas.
        canvas.save()

        canvas.translate(
            rotatingIconX,
            rotatingIconY
        )

        rotatingIcon.draw(canvas)

        canvas.restore()

        canvas.save()

        canvas.translate(
            smallIconX,
            smallIconY
        )

        leftIcon.draw(canvas)

        canvas.restore()

        canvas.save()

        canvas.translate(
            tinyIconX,
            tinyIconY
        )

        rightIcon.draw(canvas)

        canvas.restore()
    }

    override fun computeBounds() {
        scratchRect.set(
            0f,
            0f,
            size,
            size
        )
    }
}
