/*
 * Draws an outlined silhouette traced with curve helpers, can mirror it left to right, and can lay
 * a rotated rotor shape over it. The constructor flags make both choices: facing sets the flip,
 * and withRotor decides whether buildPaths builds shieldPath and whether drawContent draws it.
 * drawContent reads outerPath, shieldPath and pivot, which buildPaths computes from size, so
 * buildPaths must run first.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.recyclerview.widget.o_2
import app.dialog.ShapePaths
import app.graphics.PathSteps
import app.paint.PathCurves
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc

/**
 * The flip is the reverse of MirroredPathIcon: here facing 1 leaves the icon unflipped and every
 * other value flips it.
 */
class ToggleMirrorIcon(
    facing: Int,
    private val withRotor: Boolean,
) : BaseIconDrawable() {
    private val outerPath = Path()
    private val shieldPath = Path()

    // -1 flips the icon horizontally around its center
    private val mirror = if (facing != 1) -1 else 1
    private var pivot = 0f

    override fun initPaints() {
        PaintUtils.setColor(strokePaint!!, 4282803614L)
    }

    override fun buildPaths() {
        outerPath.reset()
        outerPath.moveTo(0.24f * size, 0.2f * size)
        outerPath.quadTo(0.26f * size, 0.07f * size, 0.345f * size, 0.11f * size)
        val crownX = PathCurves.appendCurve(
            size, 0.115f, outerPath,
            PathSteps.appendStep(size, 0.42f, outerPath, 0.375f * size, 0.13f * size, 0.11f * size, size, 0.47f),
            0.085f * size, 0.52f * size, size, 0.56f,
        )
        outerPath.quadTo(crownX, 0.145f * size, 0.59f * size, 0.125f * size)
        outerPath.quadTo(0.64f * size, 0.1f * size, 0.675f * size, 0.12f * size)
        outerPath.quadTo(0.705f * size, 0.15f * size, 0.75f * size, 0.125f * size)
        val rightX = PathCurves.appendCurve(size, 0.135f, outerPath, 0.79f * size, 0.1f * size, 0.825f * size, size, 0.855f)
        // Each helper's result feeds into the next: edgeX goes into footX. footX is then used as
        // both the control x and the end x of the following curve.
        val edgeX = PathSteps.appendStep(size, 0.86f, outerPath, rightX, 0.165f * size, 0.24f * size, size, 0.875f)
        val footX = PathSteps.appendStep(
            size, 0.77f, outerPath, edgeX,
            uc.a(size, 0.5f, outerPath, edgeX, size, 0.66f),
            0.75f * size, size, 0.78f,
        )
        outerPath.quadTo(footX, 0.8f * size, footX, 0.9f * size)
        outerPath.lineTo(0.28f * size, 0.9f * size)
        o_2.d(
            size, 0.33f, outerPath,
            PathCurves.appendCurve(
                size, 0.365f, outerPath, 0.11f * size,
                PathCurves.appendCurve(
                    size, 0.46f, outerPath, 0.15f * size,
                    PathCurves.appendCurve(size, 0.74f, outerPath, 0.28f * size, 0.8f * size, 0.3f * size, size, 0.61f),
                    0.12f * size, size, 0.385f,
                ),
                0.165f * size, size, 0.225f,
            ),
            0.24f * size, 0.2f * size,
        )

        strokePaint!!.strokeWidth = 0.04f * size

        if (withRotor) {
            // At size 100 the rotor path is built at 44 px and pivot is 22, the middle of a 44 px
            // square, which is the point the 30° rotation in drawContent turns around.
            val rotorSize = 0.44f * size
            pivot = rotorSize * 0.5f
            shieldPath.reset()
            ShapePaths.makeRotorPath(shieldPath, rotorSize)
        }
    }

    override fun computeBounds() {
        boundsRect().set(0.1f * size, 0.05f * size, 0.9f * size, 0.95f * size)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        canvas.scale(mirror.toFloat(), 1.0f, centerX, centerY)
        canvas.drawPath(outerPath, fillPaint!!)
        canvas.drawPath(outerPath, strokePaint!!)
        if (withRotor) {
            canvas.save()
            // The rotor is placed inside the mirrored canvas state, so it flips together with the
            // outline.
            canvas.translate(0.3f * size, 0.23f * size)
            canvas.rotate(30.0f, pivot, pivot)
            PathCurves.drawAndRestore(strokePaint, canvas, shieldPath, strokePaint)
        }
        canvas.restore()
    }
}
