/*
 * Fills a white closed outline, draws four short dark strokes inside it that are clipped to that
 * outline, and then traces the outline on top. buildPaths rebuilds both paths and the stroke width
 * from size. drawContent only reads them, so buildPaths must have run for the current size first.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.paint.PathCurves
import app.paint.PaintUtils
import geometry.CurveMath

class ClippedIcon:BaseIconDrawable(){

  private val outlinePath=Path()
  private val innerPath=Path()

  override fun initPaints(){

    strokePaint!!.strokeJoin=Paint.Join.ROUND

    PaintUtils.setColor(strokePaint!!,0xFF333333L)

  }

  /**
   * At size 100 this gives (5, 35, 95, 65): the full width less 5 percent margins, but only the
   * middle 30 percent of the height.
   */
  override fun computeBounds(){

    scratchRect.set(
      size*0.05f,
      size*0.35f,
      size*0.95f,
      size*0.65f
    )

  }

  override fun buildPaths(){

    outlinePath.reset()

    val w=size

    outlinePath.moveTo(
      w*0.24f,
      w*0.395f
    )

    // The returned value becomes the x of the next quadratic control point.
    val first=CurveMath.quadStep(w,0.76f,outlinePath,w*0.5f,w*0.47f,w*0.395f,w,0.88f)

    outlinePath.quadTo(
      first,
      w*0.35f,
      w*0.93f,
      w*0.41f
    )

    outlinePath.quadTo(
      w*0.985f,
      w*0.485f,
      w*0.80f,
      w*0.57f
    )

    // The nested quadStep results supply the control x of the closing curve, which ends on the
    // moveTo point (0.24, 0.395).
    outlinePath.quadTo(
      CurveMath.quadStep(
        w,0.07f,outlinePath,
        CurveMath.quadStep(w,0.2f,outlinePath,w*0.5f,w*0.69f,w*0.57f,w,0.015f),
        w*0.485f,w*0.41f,w,0.12f
      ),
      w*0.35f,
      w*0.24f,
      w*0.395f
    )

    outlinePath.close()

    innerPath.reset()

    val h=size

    // Four separate strokes, each starting with its own moveTo and mirrored about x = 0.5 size:
    // 0.253 pairs with 0.747 and 0.415 with 0.585.
    innerPath.moveTo(
      h*0.253f,
      h*0.40f
    )

    innerPath.lineTo(
      h*0.187f,
      h*0.565f
    )

    innerPath.moveTo(
      h*0.415f,
      h*0.42f
    )

    innerPath.lineTo(
      h*0.378f,
      h*0.617f
    )

    innerPath.moveTo(
      h*0.585f,
      h*0.42f
    )

    innerPath.lineTo(
      h*0.622f,
      h*0.617f
    )

    innerPath.moveTo(
      h*0.747f,
      h*0.40f
    )

    innerPath.lineTo(
      h*0.813f,
      h*0.565f
    )

    strokePaint!!.strokeWidth=size*0.020f

  }

  override fun drawContent(canvas:Canvas){

    PaintUtils.setColor(fillPaint!!,0xFFFFFFFFL)

    canvas.drawPath(
      outlinePath,
      fillPaint!!
    )

    canvas.save()

    // The clip keeps the inner strokes inside the outline, and save() first records the unclipped
    // state for a later restore.
    canvas.clipPath(outlinePath)

    PathCurves.drawAndRestore(
      strokePaint,
      canvas,
      innerPath,
      strokePaint
    )

    // The outline is stroked last so it lies over the clipped ends of the inner strokes.
    canvas.drawPath(
      outlinePath,
      strokePaint!!
    )

  }

}
