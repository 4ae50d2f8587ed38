/*
 * Draws the overlays for a crop selection: a dashed bounds rectangle, point markers and icon
 * handles. Handle, marker and zoom-icon sizes are fixed fractions of the shorter display side. The
 * handle icons are squares of twice handleSize. Each handle draw call shifts the canvas by
 * handleSize up and left so that the icon is centred on the given point. Each draw call saves and
 * restores the canvas, so the caller's transform is unchanged afterwards.
 */
package app.crop2

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import app.icons2.CheckBadgeIcon
import app.icons2.RefreshIcon
import app.icons2.SunIcon
import app.icons2.TrafficLightIcon
import app.paint.PaintUtils
import com.fenleza.square.R
import util.MathUtils

/**
 * 渲染选框手柄组件
 */
class SelectionHandles(res: Resources) {

    // 渲染相关成员
    private val mCircleRadius: Float
    /**
     * Half the side of each handle icon: 5% of the shorter display side, so 54 px on a 1080-wide
     * screen, giving 108 px icons.
     */
    private val mHandleSize: Int
    /**
     * Half of mCircleRadius; on a 1080-wide screen that is 9.72 px against an outer radius of
     * 19.44 px.
     */
    private val mInnerRadius: Float
    // paint
    private val mStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The stroke paint is exposed to callers, but drawBoundsHint sets its colour again on every
     * call.
     */
    val strokePaint get() = mStrokePaint
    // icons
    private val mTopLeftHandle = CheckBadgeIcon()
    /**
     * Its bounds are set to the same 2 × handleSize square as the other handles.
     */
    val topLeftHandle get() = mTopLeftHandle
    val handleSize: Float get() = mHandleSize.toFloat()
    private val mMoveHandle = RefreshIcon()
    private val mRotateHandle = SunIcon()

    init {
        mHandleSize = res.displayMetrics.run {
            MathUtils.roundToInt(Math.min(widthPixels, heightPixels) * 0.05f)
        }

        mCircleRadius = res.displayMetrics.run {
            Math.min(widthPixels, heightPixels) * 0.018f
        }
        mInnerRadius = mCircleRadius * 0.5f

        res.displayMetrics.run {
            MathUtils.roundToInt(Math.min(widthPixels, heightPixels) * 0.02f)
        }
    }

    private val zoomHandle = TrafficLightIcon()
    /**
     * Also 5% of the shorter side, but used as the full side of the zoom icon rather than as half
     * of it.
     */
    private val mZoomHandleIconWH = res.displayMetrics.run {
        MathUtils.roundToInt(Math.min(widthPixels, heightPixels) * 0.05f)
    }
    private val mHintBoundsStrokeWidth = res.getDimension(R.dimen.sb_item_selected_hint_bounds_stroke_width)

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below
     * mZoomHandleIconWH and mHintBoundsStrokeWidth; the first init block has already set
     * mHandleSize.
     */
    init {

        // paint
        mStrokePaint.apply {
            style = Paint.Style.STROKE
            // Dashes are 5 stroke widths long with 3-stroke-width gaps, so the pattern scales with
            // the line width.
            pathEffect = DashPathEffect(floatArrayOf(5 * mHintBoundsStrokeWidth, 3 * mHintBoundsStrokeWidth), 0f)
            strokeWidth = mHintBoundsStrokeWidth
        }

        mFillPaint.apply {
            style = Paint.Style.FILL
            PaintUtils.setColor(this, 0xFFFF0000L)
        }

        // icons
        mTopLeftHandle.setBounds(0, 0, 2* mHandleSize, 2* mHandleSize)

        mMoveHandle.setBounds(0, 0, 2* mHandleSize, 2* mHandleSize)
        mMoveHandle.scale = 0.9f

        mRotateHandle.setBounds(0, 0, 2* mHandleSize, 2* mHandleSize)

        zoomHandle.setBounds(0,0, mZoomHandleIconWH, mZoomHandleIconWH)
    }

    // methods
    fun drawBoundsHint(canvas: Canvas, bounds: RectF) {
        mStrokePaint.apply {
            color = Color.RED
            canvas.drawRect(bounds, this)
        }
    }

    fun drawPointMarker(canvas: Canvas, x: Float, y: Float) {
        // The white disc drawn over the red one at half the radius leaves a red ring with a white
        // centre. The colour is reset first on each call because the same paint is reused.
        mFillPaint.apply {
            PaintUtils.setColor(this, 0xFFFF0000L)
            canvas.drawCircle(x, y, mCircleRadius, this)

            PaintUtils.setColor(this, 0xFFFFFFFFL)
            canvas.drawCircle(x, y, mInnerRadius, this)
        }
    }

    fun drawPoint(canvas: Canvas, pt: PointF) {
        drawPointMarker(canvas, pt.x, pt.y)
    }

    fun drawMoveHandle(canvas: Canvas, point: PointF) {
        val x = point.x
        val y = point.y
        canvas.save()
        // Moving by handleSize up and left centres the 2 × handleSize icon on the given point.
        canvas.translate(x - mHandleSize, y - mHandleSize)
        mMoveHandle.draw(canvas)
        canvas.restore()
    }

    /**
     * Draws the move handle centered at the given point and the rotate handle below it.
     *
     * @param translatedHandleCentersX -- x of the move handle's center
     * @param translatedHandleCentersY -- y of the move handle's center
     * @param scaledTopLeftHandleOffset -- vertical offset of the rotate handle
     */
    fun drawHandles(canvas: Canvas, translatedHandleCentersX: Float, translatedHandleCentersY: Float, scaledTopLeftHandleOffset: Float) {
        canvas.save()
        canvas.translate(translatedHandleCentersX - mHandleSize, translatedHandleCentersY - mHandleSize)
        mMoveHandle.draw(canvas)

        // The second shift is added to the first, so the rotate handle sits
        // scaledTopLeftHandleOffset below the move handle's position; restore() then undoes both
        // shifts.
        canvas.translate(0f, scaledTopLeftHandleOffset)
        mRotateHandle.draw(canvas)
        canvas.restore()
    }

    fun drawRotateHandle(canvas: Canvas, anchorPt: PointF) {
        canvas.save()
        canvas.translate(anchorPt.x - mHandleSize, anchorPt.y - mHandleSize)
        mRotateHandle.draw(canvas)
        canvas.restore()
    }

}
