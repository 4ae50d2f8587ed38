/*
 * Draws a filled and outlined makeStarBurstPath shape, then layers four child drawables over it.
 * buildPaths sizes each child as a fraction of size and records its offset. drawContent translates
 * to each offset in turn and draws inner, outer, tail, then handle, so later children paint over
 * earlier ones.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import math.MathUtils
import app.paint.PathCurves
import app.dialog.ShapePaths

class LayeredIcon2 : BaseIconDrawable() {
    private val path = Path()

    private val innerShape = TintedShapeDrawable(0xFFFF0000)
    private var nOffsetX = 0f
    private var nOffsetY = 0f

    private val outerShape = MirroredPathIcon2(1)
    private var oOffsetX = 0f
    private var oOffsetY = 0f

    private val tailShape = PencilIcon()
    private var pOffsetX = 0f
    private var pOffsetY = 0f

    private val handleShape = ClipShape().apply {
        rotation = -35
    }
    private var qOffsetX = 0f
    private var qOffsetY = 0f

    override fun drawContent(c: Canvas) {

        c.drawPath(path, fillPaint!!)
        PathCurves.drawPathAndSave(strokePaint, c, path, strokePaint)

        c.translate(nOffsetX, nOffsetY)
        innerShape.draw(c)
        c.restore()

        // Each save and restore pair undoes its translate, so every offset is measured from the
        // icon's origin and not from the previous child.
        c.save()
        c.translate(oOffsetX, oOffsetY)
        outerShape.draw(c)
        c.restore()

        c.save()
        c.translate(pOffsetX, pOffsetY)
        tailShape.draw(c)
        c.restore()

        c.save()
        c.translate(qOffsetX, qOffsetY)
        handleShape.draw(c)
        c.restore()
    }

    override fun initPaints() {

        PaintUtils.setColor(fillPaint!!, 0xFFF2C600)
    }

    override fun computeBounds() {

        scratchRect.set(0f, 0f, size, size)
    }

    override fun buildPaths() {

        val sz = size

        path.reset()
        ShapePaths.makeStarBurstPath(path, sz)
        strokePaint!!.strokeWidth = sz * 0.025f

        // Each child gets a square integer bound from roundToInt. With size 100 these are inner 70
        // at (15, 15), outer 36 at (-1, 55), tail 30 at (70, 40) and handle 30 at (-3, 17.5).
        val nSize = MathUtils.roundToInt(sz * 0.70f)
        nOffsetX = (sz - nSize) * 0.5f
        nOffsetY = sz * 0.15f
        innerShape.setBounds(0, 0, nSize, nSize)

        val oSize = MathUtils.roundToInt(sz * 0.36f)
        oOffsetX = -sz * 0.01f
        oOffsetY = sz * 0.55f
        outerShape.setBounds(0, 0, oSize, oSize)

        val pSize = MathUtils.roundToInt(sz * 0.30f)
        pOffsetX = sz * 0.70f
        pOffsetY = sz * 0.40f
        tailShape.setBounds(0, 0, pSize, pSize)

        val qSize = MathUtils.roundToInt(sz * 0.30f)
        qOffsetX = -sz * 0.03f
        qOffsetY = sz * 0.175f
        handleShape.setBounds(0, 0, qSize, qSize)
    }
}
