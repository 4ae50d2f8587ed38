/*
 * Fills one path made of six separate closed shapes. They are a wide top band with a shallow notch
 * in its lower edge, a small rectangle, two side-by-side bars of different widths, a downward
 * triangle and a short bottom bar. No two shapes overlap, so the fill rule does not change the
 * result. updatePath rebuilds the path from size, and drawIcon only fills it.
 */
package app.icons2

import android.graphics.Canvas

class PrinterShape : BaseIconDrawable(-1) {
    private val path by lazy { PathFactory5.invoke() }

    override fun getPaintTypes(): IntArray {
        return intArrayOf(1)
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
    }

    override fun updatePath() {
        path.reset()
        // The top band spans y 0.15 to 0.3, except between x 0.22 and 0.78, where its lower edge
        // rises to y 0.18.
        path.moveTo(size * 0.2f, size * 0.15f)
        path.lineTo(size * 0.8f, size * 0.15f)
        path.lineTo(size * 0.8f, size * 0.3f)
        path.lineTo(size * 0.78f, size * 0.3f)
        path.lineTo(size * 0.65f, size * 0.18f)
        path.lineTo(size * 0.35f, size * 0.18f)
        path.lineTo(size * 0.22f, size * 0.3f)
        path.lineTo(size * 0.2f, size * 0.3f)
        path.close()
        path.moveTo(size * 0.35f, size * 0.8f)
        path.lineTo(size * 0.35f, size * 0.85f)
        path.lineTo(size * 0.65f, size * 0.85f)
        path.lineTo(size * 0.65f, size * 0.8f)
        path.close()
        path.moveTo(size * 0.42f, size * 0.21f)
        path.lineTo(size * 0.42f, size * 0.31f)
        path.lineTo(size * 0.58f, size * 0.31f)
        path.lineTo(size * 0.58f, size * 0.21f)
        path.close()
        path.moveTo(size * 0.42f, size * 0.34f)
        path.lineTo(size * 0.42f, size * 0.65f)
        path.lineTo(size * 0.52f, size * 0.65f)
        path.lineTo(size * 0.52f, size * 0.34f)
        path.close()
        path.moveTo(size * 0.55f, size * 0.34f)
        path.lineTo(size * 0.55f, size * 0.65f)
        path.lineTo(size * 0.58f, size * 0.65f)
        path.lineTo(size * 0.58f, size * 0.34f)
        path.close()
        path.moveTo(size * 0.42f, size * 0.68f)
        path.lineTo(size * 0.5f, size * 0.78f)
        path.lineTo(size * 0.58f, size * 0.68f)
        path.close()
    }
}
