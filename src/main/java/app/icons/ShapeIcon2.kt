/*
 * Draws one of six shapes chosen by the constructor's code, painted twice: buildPaths fills the
 * path for that code and sets the inset, and drawContent shifts by the inset, passes the path to
 * PathCurves.drawCurve in one fixed colour, then draws it again in another.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import androidx.recyclerview.widget.o_2
import app.dialog.ShapePaths
import app.paint.PathCurves
import com.google.android.gms.internal.ads.b_2
import app.paint.PaintUtils

class ShapeIcon2 : BaseIconDrawable {

    private val shape: Int
    private val path = Path()
    private var inset = 0f

    constructor(shape: Int) {
        this.shape = shape
    }

    /**
     * Returns a single style entry, 1, in place of whatever the base class supplies.
     */
    override fun getPaintStyles(): IntArray {
        return intArrayOf(1)
    }

    override fun drawContent(canvas: Canvas) {
        // The fill colour is written here on every draw and changed again below, so initPaints
        // needs to set nothing; the second drawPath still runs under the inset translation, since
        // nothing restores the canvas in between.
        fillPaint!!.color = 0x55555555
        canvas.save()
        canvas.translate(inset, inset)
        PathCurves.drawCurve(fillPaint, canvas, path, fillPaint)
        PaintUtils.setColor(fillPaint!!, 0xFFFFFFFF)
        canvas.drawPath(path, fillPaint!!)
    }

    override fun buildPaths() {
        path.reset()
        // Codes 0, 3 and 4 share one rectangle spanning 0.05 to 0.95 of size across and 0.15 to
        // 0.85 down; any code outside 0 to 5 leaves the path empty.
        when (shape) {
            0 -> {
                val rect = RectF(size * 0.05f, size * 0.15f, size * 0.95f, size * 0.85f)
                path.addOval(rect, Path.Direction.CCW)
            }
            1 -> {
                val cx = centerX
                val cy = centerY
                val innerRadiusX = size * 0.386f
                val innerRadiusY = size * 0.257f
                val outerRadiusX = size * 0.45f
                val outerRadiusY = size * 0.32f
                // Points run clockwise from the top at cy - outerRadiusY; for size 100 that is cy
                // - 32, and the first inner point lands near cx + 6.0, cy - 25.4.
                path.moveTo(cx, cy - outerRadiusY)

                // Offsets alternate between the inner and the outer radius
                val dx1 = innerRadiusX * 0.156f
                val dy1 = innerRadiusY * 0.988f
                path.lineTo(cx + dx1, cy - dy1)
                val dx2 = outerRadiusX * 0.309f
                val dy2 = outerRadiusY * 0.951f
                path.lineTo(cx + dx2, cy - dy2)
                val dx3 = innerRadiusX * 0.454f
                val dy3 = innerRadiusY * 0.891f
                path.lineTo(cx + dx3, cy - dy3)
                val dx4 = outerRadiusX * 0.588f
                val dy4 = outerRadiusY * 0.809f
                path.lineTo(cx + dx4, cy - dy4)
                val dx5 = innerRadiusX * 0.707f
                val dy5 = innerRadiusY * 0.707f
                path.lineTo(cx + dx5, cy - dy5)
                val dx6 = outerRadiusX * 0.809f
                val dy6 = outerRadiusY * 0.588f
                path.lineTo(cx + dx6, cy - dy6)
                val dx7 = innerRadiusX * 0.891f
                val dy7 = innerRadiusY * 0.454f
                path.lineTo(cx + dx7, cy - dy7)
                val dx8 = outerRadiusX * 0.951f
                val dy8 = outerRadiusY * 0.309f
                path.lineTo(cx + dx8, cy - dy8)
                // Each factor pair here is the first pair swapped, 0.988 and 0.156, so the
                // top-to-right run is spaced alike from both ends.
                val dx9 = innerRadiusX * 0.988f
                val dy9 = innerRadiusY * 0.156f
                path.lineTo(cx + dx9, cy - dy9)
                path.lineTo(cx + outerRadiusX, cy)

                // The lower right quarter reuses the same offsets in reverse order with dy added,
                // reflecting the upper right quarter across cy.
                path.lineTo(cx + dx9, cy + dy9)
                path.lineTo(cx + dx8, cy + dy8)
                path.lineTo(cx + dx7, cy + dy7)
                path.lineTo(cx + dx6, cy + dy6)
                path.lineTo(cx + dx5, cy + dy5)
                path.lineTo(cx + dx4, cy + dy4)
                path.lineTo(cx + dx3, cy + dy3)
                path.lineTo(cx + dx2, cy + dy2)
                path.lineTo(cx + dx1, cy + dy1)
                path.lineTo(cx, cy + outerRadiusY)

                path.lineTo(cx - dx1, cy + dy1)
                // The returned values are used below as the x positions of the upper-left inner
                // points, where the right half uses cx + dx3 and so on.
                val x3 = o_2.a(path, cx - dx2, cy + dy2, cx, dx3, cy + dy3)
                val x5 = o_2.a(path, cx - dx4, cy + dy4, cx, dx5, cy + dy5)
                val x7 = o_2.a(path, cx - dx6, cy + dy6, cx, dx7, cy + dy7)
                val x9 = o_2.a(path, cx - dx8, cy + dy8, cx, dx9, cy + dy9)
                path.lineTo(cx - outerRadiusX, cy)

                // Walking back to the top, these x values alternate with cx - dx for the outer
                // points; close joins the last point to the start.
                path.lineTo(x9, cy - dy9)
                path.lineTo(cx - dx8, cy - dy8)
                path.lineTo(x7, cy - dy7)
                path.lineTo(cx - dx6, cy - dy6)
                path.lineTo(x5, cy - dy5)
                path.lineTo(cx - dx4, cy - dy4)
                path.lineTo(x3, cy - dy3)
                path.lineTo(cx - dx2, cy - dy2)
                path.lineTo(cx - dx1, cy - dy1)
                path.close()
            }
            2 -> {
                val cx = centerX
                val cy = centerY
                // Ten quadratic curves, symmetric about cx and cy, have controls on tipReach and
                // lobeRadius and ends mixing lobeRadius and edgeRadius; for size 100, topY is cy -
                // 24.4 and the first control sits 14.2 right of cx, 35.5 above cy.
                val lobeRadius = size * 0.367f
                val edgeRadius = size * 0.244f
                val tipReach = size * 0.55f
                val topY = cy - edgeRadius
                path.moveTo(cx, topY)

                val control1X = tipReach * 0.259f
                val control1Y = lobeRadius * 0.966f
                val end1X = lobeRadius * 0.5f
                val end1Y = edgeRadius * 0.866f
                path.quadTo(cx + control1X, cy - control1Y, cx + end1X, cy - end1Y)
                val control2X = tipReach * 0.766f
                val control2Y = lobeRadius * 0.643f
                val end2X = lobeRadius * 0.94f
                val end2Y = edgeRadius * 0.342f
                path.quadTo(cx + control2X, cy - control2Y, cx + end2X, cy - end2Y)
                path.quadTo(cx + tipReach, cy, cx + end2X, cy + end2Y)
                path.quadTo(cx + control2X, cy + control2Y, cx + end1X, cy + end1Y)
                path.quadTo(cx + control1X, cy + control1Y, cx, cy + edgeRadius)
                path.quadTo(cx - control1X, cy + control1Y, cx - end1X, cy + end1Y)
                path.quadTo(cx - control2X, cy + control2Y, cx - end2X, cy + end2Y)
                path.quadTo(cx - tipReach, cy, cx - end2X, cy - end2Y)
                path.quadTo(cx - control2X, cy - control2Y, cx - end1X, cy - end1Y)
                path.quadTo(cx - control1X, cy - control1Y, cx, topY)
                path.close()
            }
            3 -> {
                val rect = RectF(size * 0.05f, size * 0.15f, size * 0.95f, size * 0.85f)
                path.addRect(rect, Path.Direction.CCW)
            }
            4 -> {
                val rect = RectF(size * 0.05f, size * 0.15f, size * 0.95f, size * 0.85f)
                val radius = size * 0.13f
                path.addRoundRect(rect, radius, radius, Path.Direction.CCW)
            }
            5 -> {
                ShapePaths.makeHeartPath(path, size)
            }
        }
        // Set after every branch, so the translation in drawContent is 5 at size 100 whichever
        // shape was built.
        inset = size * 0.05f
    }

    override fun computeBounds() {
        scratchRect.set(size * 0.05f, size * 0.05f, size * 0.98f, size * 0.95f)
    }

    override fun initPaints() {}
}
