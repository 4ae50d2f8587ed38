/*
 * Composes a face from five child drawables and two paths of its own. buildPaths sizes each child
 * at the origin and stores the offsets that drawContent applies with canvas.translate, so the
 * canvas moves rather than the bounds. Painting runs back to front: backdrop, centered head, the
 * oval with the smile clipped inside it, then both eyes and the mouth drawable.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.math.MathUtils
import app.paint.PathCurves
import app.paint.PaintUtils

class ProfileIcon : BaseIconDrawable() {

    private val backdrop = WarningIcon(true)
    private val headDrawable = CurveGradientIcon()
    private val leftEye = MirrorArrowIcon(1)
    private val rightEye = MirrorArrowIcon(0)
    private val mouthDrawable = GlowPathIcon(false)
    private val circlePath = Path()
    private val smilePath = Path()

    private var innerOffsetX = 0f
    private var innerOffsetY = 0f
    private var leftX = 0f
    private var leftY = 0f
    private var topRightX = 0f
    private var topRightY = 0f
    private var bottomX = 0f
    private var bottomY = 0f

    init {
        // The two eyes share one class and differ only by constructor argument and these opposite
        // rotation values.
        leftEye.rotation = -20
        rightEye.rotation = 20
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }

    override fun buildPaths() {
        backdrop.setBounds(0, 0, width, height)
        val headSize = MathUtils.roundToInt(size * 0.58f)
        headDrawable.setBounds(0, 0, headSize, headSize)
        // Centers the head horizontally. For size 100, headSize is 58, which gives offsets (21,
        // 12).
        innerOffsetX = ((size - headSize) * 0.5f).toFloat()
        innerOffsetY = (size * 0.12f).toFloat()
        val mouthSize = MathUtils.roundToInt(size * 0.3f)
        mouthDrawable.setBounds(0, 0, mouthSize, mouthSize)
        // leftX is always 0, so the mouth drawable sits on the left edge.
        leftX = (0 * size).toFloat()
        leftY = (size * 0.2f).toFloat()
        val eyeSize = MathUtils.roundToInt(size * 0.45f)
        leftEye.setBounds(0, 0, eyeSize, eyeSize)
        rightEye.setBounds(0, 0, eyeSize, eyeSize)
        topRightX = (size * 0.05f).toFloat()
        topRightY = (size * 0.4f).toFloat()
        bottomX = (size * 0.5f).toFloat()
        bottomY = (size * 0.4f).toFloat()
        circlePath.reset()
        // The oval is twice as tall as it is wide, 10 by 20 for size 100.
        circlePath.addOval(RectF(size * 0.45f, size * 0.5f, size * 0.55f, size * 0.7f), Path.Direction.CCW)
        strokePaint!!.setStrokeWidth(size * 0.01f)
        smilePath.reset()
        // The smile spans x 0.4 to 0.6 of size, which is wider than the oval, so the clip in
        // drawContent trims it to the oval.
        smilePath.moveTo(size * 0.4f, size * 0.7f)
        smilePath.quadTo(size * 0.45f, size * 0.63f, size * 0.5f, size * 0.63f)
        smilePath.quadTo(size * 0.55f, size * 0.63f, size * 0.6f, size * 0.7f)
        smilePath.close()
    }

    override fun initPaints() {
        PaintUtils.setColor(strokePaint!!, 4288890687L)
    }

    override fun drawContent(canvas: Canvas) {
        backdrop.draw(canvas)
        canvas.save()
        canvas.translate(innerOffsetX, innerOffsetY)
        headDrawable.draw(canvas)
        canvas.restore()
        PaintUtils.setColor(fillPaint!!, 4288890687L)
        canvas.drawPath(circlePath, fillPaint!!)
        PaintUtils.setColor(fillPaint!!, 4293632153L)
        canvas.save()
        canvas.clipPath(circlePath)
        PathCurves.drawPathAndRestore(fillPaint, canvas, smilePath, fillPaint)
        PathCurves.drawPathAndSave(strokePaint, canvas, circlePath, strokePaint)
        // rightEye is drawn at (bottomX, bottomY) and leftEye at (topRightX, topRightY). For size
        // 100 these are (50, 40) and (5, 40).
        canvas.translate(bottomX, bottomY)
        rightEye.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(topRightX, topRightY)
        leftEye.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(leftX, leftY)
        mouthDrawable.draw(canvas)
        canvas.restore()
    }
}
