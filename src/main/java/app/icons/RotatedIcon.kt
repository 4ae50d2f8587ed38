/*
 * Fills and strokes a red body shape from ShapePaths, then draws a white detail glyph over it,
 * turned 20 degrees about the centre.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils

class RotatedIcon:BaseIconDrawable(){

  private val bodyPath=Path()
  private val detailPath=Path()

  override fun initPaints(){

    PaintUtils.setColor(strokePaint!!,0xFFAA0000L)

  }

  override fun computeBounds(){

    scratchRect.set(
      size*0.05f,
      size*0.05f,
      size*0.95f,
      size*0.95f
    )

  }

  override fun buildPaths(){

    bodyPath.reset()

    ShapePaths.makeHeartPath(bodyPath,size)

    strokePaint!!.strokeWidth=size*0.04f

    detailPath.reset()

    // The glyph is built for half the size and then moved a quarter of the size on each axis; at
    // size 100 it is laid out for 50 and shifted by 25, 25.
    ShapePaths.makeDotGlyphPath(detailPath,size*0.5f)

    detailPath.offset(size*0.25f,size*0.25f)

  }

  override fun drawContent(canvas:Canvas){

    PaintUtils.setColor(fillPaint!!,0xFFCC0000L)

    canvas.drawPath(bodyPath,fillPaint!!)

    canvas.drawPath(bodyPath,strokePaint!!)

    PaintUtils.setColor(fillPaint!!,0xFFFFFFFFL)

    canvas.save()

    // The rotation is in effect only for the detail glyph drawn after save().
    canvas.rotate(

      20f,

      centerX,
      centerY

    )

    PathCurves.drawAndRestore(

      fillPaint,

      canvas,

      detailPath,

      fillPaint

    )

  }

}
