/*
 * Builds a fixed blob outline, both for an editable box shape and for its icon preview. The
 * companion scales thirteen relative points by one size value and shifts them by an offset. The
 * shape passes its width and a negative half-size offset, so the outline sits around the local
 * origin. The preview passes pixel padding instead. The shape either hands the points to g0_2.j
 * with one value per point or joins them with straight lines. The preview always uses straight
 * lines.
 */
package app.shape2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import androidx.lifecycle.g0_2
import app.crop2.IntSize as ShapeHost
import app.icons2.BaseIconDrawable
import app.shapes3.BoxShape

class BlobShape(host: ShapeHost, viewWidth: Float, viewHeight: Float, center: PointF) :
    BoxShape(host, viewWidth, viewHeight, center) {

    companion object BlobPoints {

        /**
         * Both axes scale by the same size, so the table fixes the proportions: relative x spans 0
         * to 1 and y spans 0 to 0.9. For example, (0.2, 0) with size 100 and offset (-50, -45)
         * becomes (-30, -45). Points are appended, so callers pass a fresh list.
         */
        fun addPoints(points: ArrayList<PointF>, size: Float, offsetX: Float, offsetY: Float) {
            var blobX = offsetX
            var blobY = offsetY
            // Blob outline points, relative to the shape size
            val relPoints = arrayListOf(
                PointF(0.138f, 0.693f),
                PointF(0.0f, 0.600f),
                PointF(0.200f, 0.000f),
                PointF(0.890f, 0.150f),
                PointF(1.000f, 0.548f),
                PointF(0.905f, 0.626f),
                PointF(0.676f, 0.646f),
                PointF(0.650f, 0.710f),
                PointF(0.719f, 0.740f),
                PointF(0.575f, 0.900f),
                PointF(0.626f, 0.765f),
                PointF(0.560f, 0.749f),
                PointF(0.577f, 0.655f)
            )

            // Add cartoon blob points
            for (rel in relPoints) {
                points.add(
                    PointF(
                        blobX + rel.x * size,
                        blobY + rel.y * size
                    )
                )
            }
        }

    }

    init {
        buildPath()
        paint.strokeJoin = Paint.Join.ROUND
    }

    override fun updateSizes() {
        // With baseSize 500 the box is 100 by 90, and the 0.9 ratio matches the table's 0.9
        // vertical span.
        val size = baseSize * 0.2f
        shapeSize.width = size
        shapeSize.height = size * 0.9f
    }


    override fun initDrawModes() {
        drawModes.clear()
        drawModes.add(0)
        drawModes.add(2)
    }

    override fun buildPath() {

        val points = arrayListOf<PointF>()

        // Offsetting by half the width and half the height centres the points: with width 100, x
        // runs from -50 to 50 and y from -45 to 45.
        BlobPoints.addPoints(
            points,
            shapeSize.width,
            -shapeSize.width * 0.5f,
            -shapeSize.height * 0.5f
        )

        path.reset()

        if (smooth) {
            val radius = shapeSize.width * 0.05f
            val corners = arrayListOf<Float>()
            // The first six points get a value of 5% of the width and the rest get zero, one entry
            // per point.
            for (i in points.indices) corners.add(if (i < 6) radius else 0f)
            g0_2.j(path, points, corners)
        } else {
            for (i in points.indices) {
                val pt = points[i]
                if (i == 0) path.moveTo(pt.x, pt.y) else path.lineTo(pt.x, pt.y)
            }
            path.close()
        }

    }

    fun getScale(): Float {
        return 0.2f
    }

    override fun resetOrder() {
        order.clear()
        order.add(1)
        order.add(2)
        order.add(0)
    }


    class BlobPreview : BaseIconDrawable(-1) {
        val pathHolder = lazy(BlobPathFactory)

        override fun updatePath() {
            val size = size.toFloat()
            // With size 100 the padding is 5, the blob is 90 wide and the vertical offset is (100
            // - 81) / 2 = 9.5, so the blob spans x 5 to 95 and y 9.5 to 90.5.
            val padding = (size - size * 0.9f) * 0.5f
            val blobSize = size * 0.9f

            val points = arrayListOf<PointF>()

            addPoints(points, blobSize, padding, (size - 0.9f * blobSize) * 0.5f)

            pathHolder.value.reset()
            for (i in points.indices) {
                val pt = points[i]
                if (i == 0) pathHolder.value.moveTo(pt.x, pt.y) else pathHolder.value.lineTo(
                    pt.x,
                    pt.y
                )
            }

            pathHolder.value.close()

            strokePaint!!.strokeWidth = this.size * 0.02f
        }


        override fun drawIcon(c: Canvas) {
            // The fill is drawn at alpha 160 first, then the outline on top of it.
            fillPaint!!.alpha = 160
            c.drawPath(pathHolder.value, fillPaint!!)
            c.drawPath(pathHolder.value, strokePaint!!)
        }
    }
}
