/*
 * Draws a shape chosen by type three times: a partly transparent gray copy under an inset
 * translation, then a white copy, then three black dots across it. buildPaths sets every field
 * from size. mDotsXPosArray is lateinit, so drawing before buildPaths throws.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils

class DotsLoader(val type:Int):BaseIconDrawable(){

  private val path=Path()

  private var dotRadius=0f
  private lateinit var mDotsXPosArray:FloatArray
  private var dotsY=0f
  private var inset=0f

  override fun initPaints(){}

  override fun getPaintStyles() = intArrayOf(1)

  override fun computeBounds(){

    scratchRect.set(

      size*0.05f,
      size*0.05f,
      size*0.98f,
      size*0.95f

    )

  }

  override fun buildPaths(){

    path.reset()

    // Only types 0 and 1 add geometry, and any other value leaves the path empty.
    when(type){

      0->ShapePaths.makeDotsPath(path,size)
      1->ShapePaths.makeBarsPath(path,size)

    }

    dotRadius=size*0.040f

    // At size 100 the dots sit at x 34, 50 and 66 on y 45, with radius 4.
    mDotsXPosArray=floatArrayOf(

      size*0.34f,
      size*0.50f,
      size*0.66f

    )

    dotsY=size*0.45f

    inset=size*0.05f

  }

  override fun drawContent(canvas:Canvas){

    fillPaint!!.color=0x55555555

    canvas.save()
    // The gray pass below is drawn with this shift, which is 5 units at size 100.
    canvas.translate(inset,inset)

    PathCurves.drawAndRestore(fillPaint,canvas,path,fillPaint)

    PaintUtils.setColor(fillPaint!!,0xFFFFFFFFL)
    canvas.drawPath(path,fillPaint!!)

    PaintUtils.setColor(fillPaint!!,0xFF000000L)

    repeat(3){

      canvas.drawCircle(

        mDotsXPosArray[it],
        dotsY,
        dotRadius,
        fillPaint!!

      )

    }

  }

}
