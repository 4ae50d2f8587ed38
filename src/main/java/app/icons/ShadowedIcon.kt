/*
 * Draws a back shape chosen by type, first as a gray copy and then as a white copy. A closed
 * polygonal front outline is then stroked over it and lifted upward by shadowOffsetY. buildPaths
 * derives both paths and all three float fields from size. drawContent sets the stroke colour and
 * width on every draw, so the stroke paint is left in that state afterwards.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PathCurves
import app.dialog.ShapePaths
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc

class ShadowedIcon(val type:Int):BaseIconDrawable(){

  private val frontPath=Path()
  private val backPath=Path()

  private var shadowOffsetY=0f
  private var strokeWidth=0f
  private var inset=0f

  override fun initPaints(){}

  override fun computeBounds(){

    scratchRect.set(
      size*0.05f,
      size*0.05f,
      size*0.98f,
      size*0.95f
    )

  }

  override fun buildPaths(){

    frontPath.reset()

    val elevate=size*0.22f

    // The outline is laid out in a box of side 0.56 size and then moved by elevate; at size 100
    // its points span 5.6 to 50.4 before the move and 27.6 to 72.4 after it.
    val scale=size*0.56f

    frontPath.moveTo(
      scale*0.10f,
      scale*0.45f
    )

    frontPath.lineTo(
      scale*0.30f,
      scale*0.45f
    )

    frontPath.lineTo(
      uc.a(scale,0.43f,frontPath,scale*0.32f,scale,0.48f),
      scale*0.22f
    )

    frontPath.lineTo(
      scale*0.46f,
      scale*0.10f
    )

    frontPath.lineTo(
      scale*0.55f,
      scale*0.10f
    )

    frontPath.lineTo(
      uc.a(scale,0.2f,frontPath,scale*0.60f,scale,0.58f),
      scale*0.37f
    )

    frontPath.lineTo(
      scale*0.80f,
      scale*0.37f
    )

    frontPath.lineTo(
      scale*0.90f,
      scale*0.47f
    )

    frontPath.lineTo(
      scale*0.85f,
      scale*0.80f
    )

    frontPath.lineTo(
      scale*0.75f,
      scale*0.90f
    )

    frontPath.lineTo(
      scale*0.40f,
      scale*0.90f
    )

    frontPath.lineTo(
      scale*0.30f,
      scale*0.80f
    )

    frontPath.lineTo(
      scale*0.10f,
      scale*0.80f
    )

    frontPath.close()

    frontPath.offset(
      elevate,
      elevate
    )

    backPath.reset()

    // Types other than 0 and 1 leave backPath empty, so only the front outline shows.
    when(type){

      0->ShapePaths.makeDotsPath(backPath,size)
      1->ShapePaths.makeBarsPath(backPath,size)

    }

    // This value is negative, so the front outline is drawn 7 units higher at size 100.
    shadowOffsetY=-size*0.07f

    strokeWidth=size*0.03f

    inset=size*0.05f

  }

  override fun drawContent(canvas:Canvas){

    fillPaint!!.color=0x55555555

    canvas.save()
    canvas.translate(inset,inset)

    PathCurves.drawAndRestore(fillPaint,canvas,backPath,fillPaint)

    PaintUtils.setColor(fillPaint!!,0xFFFFFFFFL)
    canvas.drawPath(backPath,fillPaint!!)

    PaintUtils.setColor(strokePaint!!,0xFF46659EL)
    strokePaint!!.strokeWidth=strokeWidth

    canvas.save()
    canvas.translate(0f,shadowOffsetY)

    PathCurves.drawAndRestore(strokePaint,canvas,frontPath,strokePaint)

  }

}
