/*
 * Draws one of four filled glyph shapes with white highlight shapes on top, the variant being
 * fixed by type at construction. The init block picks the fill colour. buildPaths rebuilds the
 * outline and detail paths from size and sets a thin stroke width, and computeBounds picks a
 * margin rect. drawContent strokes the outline, fills it in the type's colour, then fills the
 * details in white. A type outside 0 to 3 keeps the default colour, gets empty paths and leaves
 * scratchRect untouched.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.fragment.app.p0_2
import androidx.recyclerview.widget.o_2
import app.paint.PathCurves
import app.paint.PaintUtils
import curves.CurveBuilder

class TwoPathIcon(val type:Int):BaseIconDrawable(){

  private val outline=Path()
  private val detail =Path()
  /**
   * This default is the same value type 3 sets, so unmatched types also draw in it.
   */
  private var color=0xFFAA0000L

  init{

    when(type){

      1->{
        color=0xFF5F1F9EL
      }

      2->{

        color=0xFFFFC000L

      }


      0->{

        color=0xFF68B32EL

      }

      3->{

        color=0xFFAA0000L

      }

    }

  }

  override fun initPaints(){}

  override fun buildPaths(){

    // Both paths are reset before the type branch, so a rebuild for a new size replaces the old
    // geometry instead of adding to it.
    outline.reset()
    detail.reset()

    when(type){

      1->{

        val s=size

        // The type 1 outline is twelve cubics that end back on this start point before close().
        outline.moveTo(s*0.395f,s*0.145f)

        outline.cubicTo(
          s*0.315f, s*0.305f,
          s*0.305f, s*0.510f,
          s*0.415f, s*0.66f
        )

        outline.cubicTo(
          s*0.335f, s*0.55f,
          s*0.220f, s*0.565f,
          s*0.160f, s*0.62f
        )

        outline.cubicTo(
          s*0.090f, s*0.685f,
          s*0.125f, s*0.835f,
          s*0.270f, s*0.84f
        )

        outline.cubicTo(
          s*0.395f, s*0.84f,
          s*0.497f, s*0.794f,
          s*0.420f, s*0.615f
        )

        outline.cubicTo(
          s*0.360f, s*0.455f,
          s*0.400f, s*0.350f,
          s*0.445f, s*0.335f
        )

        outline.cubicTo(
          s*0.525f, s*0.405f,
          s*0.665f, s*0.285f,
          s*0.760f, s*0.320f
        )

        outline.cubicTo(
          s*0.735f, s*0.415f,
          s*0.715f, s*0.560f,
          s*0.805f, s*0.665f
        )

        outline.cubicTo(
          s*0.725f, s*0.585f,
          s*0.600f, s*0.585f,
          s*0.550f, s*0.670f
        )

        outline.cubicTo(
          s*0.498f, s*0.751f,
          s*0.560f, s*0.880f,
          s*0.705f, s*0.860f
        )

        outline.cubicTo(
          s*0.840f, s*0.845f,
          s*0.910f, s*0.760f,
          s*0.820f, s*0.635f
        )

        outline.cubicTo(
          s*0.740f, s*0.490f,
          s*0.865f, s*0.385f,
          s*0.850f, s*0.195f
        )

        outline.cubicTo(
          s*0.710f, s*0.120f,
          s*0.430f, s*0.315f,
          s*0.395f, s*0.145f
        )

        outline.close()

        // The first highlight loop uses two cubics that return to this point before close().
        detail.moveTo(
          s*0.375f,
          s*0.680f
        )

        detail.cubicTo(
          s*0.265f, s*0.520f,
          s*0.110f, s*0.670f,
          s*0.175f, s*0.710f
        )

        detail.cubicTo(
          s*0.245f, s*0.750f,
          s*0.300f, s*0.615f,
          s*0.375f, s*0.680f
        )

        detail.close()

        // The second highlight loop follows the same pattern on the right side.
        detail.moveTo(
          s*0.785f,
          s*0.695f
        )

        detail.cubicTo(
          s*0.680f, s*0.530f,
          s*0.505f, s*0.720f,
          s*0.605f, s*0.735f
        )

        detail.cubicTo(
          s*0.675f, s*0.750f,
          s*0.700f, s*0.650f,
          s*0.785f, s*0.695f
        )

        detail.close()

        // A third detail contour starts here, and o_2.d is given this same point again as its last
        // two arguments.
        detail.moveTo(
          s*0.395f,
          s*0.200f
        )

        o_2.d(
          s, 0.28f, detail,
          PathCurves.curveStep(s, 0.22f, detail, s*0.300f, s*0.355f, s*0.635f, s, 0.38f),
          s*0.395f, s*0.200f
        )

      }



      0->{

        val s=size

        // The type 0 outline is ten cubics from (0.295, 0.215) back to the same point; at size 100
        // the first one runs from (29.5, 21.5) to (79.5, 14.5).
        outline.moveTo(s*0.295f,s*0.215f)
        outline.cubicTo(s*0.455f,s*0.110f,s*0.540f,s*0.330f,s*0.795f,s*0.145f)
        outline.cubicTo(s*0.945f,s*0.545f,s*0.895f,s*0.800f,s*0.790f,s*0.845f)
        outline.cubicTo(s*0.595f,s*0.915f,s*0.490f,s*0.790f,s*0.585f,s*0.695f)
        outline.cubicTo(s*0.695f,s*0.600f,s*0.770f,s*0.685f,s*0.795f,s*0.735f)
        outline.cubicTo(s*0.865f,s*0.560f,s*0.825f,s*0.380f,s*0.780f,s*0.300f)
        outline.cubicTo(s*0.650f,s*0.440f,s*0.450f,s*0.290f,s*0.395f,s*0.345f)
        outline.cubicTo(s*0.520f,s*0.615f,s*0.440f,s*0.845f,s*0.285f,s*0.860f)
        outline.cubicTo(s*0.175f,s*0.865f,s*0.040f,s*0.770f,s*0.150f,s*0.660f)
        outline.cubicTo(s*0.260f,s*0.565f,s*0.345f,s*0.670f,s*0.335f,s*0.740f)
        outline.cubicTo(s*0.415f,s*0.755f,s*0.445f,s*0.430f,s*0.295f,s*0.215f)
        outline.close()

        // Two closed highlight loops, right then left, each ending on its own moveTo point.
        detail.moveTo(s*0.775f,s*0.755f)
        detail.cubicTo(s*0.685f,s*0.575f, s*0.550f,s*0.745f, s*0.605f,s*0.765f)
        detail.cubicTo(s*0.655f,s*0.780f, s*0.695f,s*0.705f, s*0.775f,s*0.755f)
        detail.close()
        detail.moveTo(s*0.315f,s*0.735f)
        detail.cubicTo(s*0.265f,s*0.56f, s*0.095f,s*0.715f, s*0.165f,s*0.74f)
        detail.cubicTo(s*0.220f,s*0.765f, s*0.255f,s*0.680f, s*0.315f,s*0.735f)
        detail.close()

        // The third detail contour has no moveTo of its own here; the moveStep result is its first
        // control x, and it closes after two cubics.
        detail.cubicTo(
          CurveBuilder.moveStep(s, 0.23f, detail, s*0.335f, s, 0.45f), s*0.175f,
          s*0.535f, s*0.305f,
          s*0.690f, s*0.234f
        )

        detail.cubicTo(
          s*0.510f, s*0.330f,
          s*0.485f, s*0.200f,
          s*0.365f, s*0.270f
        )

        detail.close()


      }


      2 -> {

        val s = size

        // The outline's first cubic takes its first control x from moveStep, which is also handed
        // the outline path.
        outline.cubicTo(
          CurveBuilder.moveStep(s, 0.11f, outline, s * 0.383f, s, 0.61f), s * 0.291f,
          s * 0.894f, s * 0.129f,
          s * 0.755f, s * 0.359f
        )

        outline.cubicTo(
          s * 0.677f, s * 0.485f,
          s * 0.73f, s * 0.55f,
          s * 0.829f, s * 0.537f
        )

        outline.cubicTo(
          s * 0.747f, s * 0.606f,
          s * 0.577f, s * 0.57f,
          s * 0.664f, s * 0.415f
        )

        outline.cubicTo(
          s * 0.723f, s * 0.318f,
          s * 0.598f, s * 0.288f,
          s * 0.547f, s * 0.351f
        )

        // The first control x of this fifth cubic comes from curveStep, which is also given the
        // outline path.
        outline.cubicTo(
          PathCurves.curveStep(s, 0.674f, outline, s * 0.508f, s * 0.402f, s * 0.625f, s, 0.7f), s * 0.708f,
          s * 0.68f, s * 0.812f,
          s * 0.507f, s * 0.879f
        )

        outline.cubicTo(
          s * 0.351f, s * 0.928f,
          s * 0.125f, s * 0.887f,
          s * 0.194f, s * 0.744f
        )

        outline.cubicTo(
          s * 0.26f, s * 0.616f,
          s * 0.401f, s * 0.602f,
          s * 0.555f, s * 0.665f
        )

        p0_2.i(s, 0.14f, outline, s * 0.462f, s * 0.26f, s * 0.372f)

        // The type 2 highlights are a closed loop of three cubics returning to (0.485, 0.69), then
        // a second contour of two cubics led by moveStep.
        detail.moveTo(s * 0.485f, s * 0.69f)

        detail.cubicTo(
          s * 0.405f, s * 0.625f,
          s * 0.29f, s * 0.65f,
          s * 0.26f, s * 0.725f
        )

        detail.cubicTo(
          s * 0.225f, s * 0.805f,
          s * 0.305f, s * 0.79f,
          s * 0.37f, s * 0.75f
        )

        detail.cubicTo(
          s * 0.43f, s * 0.71f,
          s * 0.55f, s * 0.75f,
          s * 0.485f, s * 0.69f
        )

        detail.close()

        detail.cubicTo(
          CurveBuilder.moveStep(s, 0.165f, detail, s * 0.41f, s, 0.52f), s * 0.26f,
          s * 0.695f, s * 0.195f,
          s * 0.725f, s * 0.27f
        )

        detail.cubicTo(
          s * 0.6f, s * 0.23f,
          s * 0.545f, s * 0.31f,
          s * 0.465f, s * 0.245f
        )

        detail.close()

      }


      3 -> {

        val s = size

        // Type 3 repeats type 2's layout with other coordinates: a moveStep-led cubic, three plain
        // cubics, a curveStep-led cubic, two more cubics, then p0_2.i.
        outline.cubicTo(
          CurveBuilder.moveStep(s, 0.106f, outline, s * 0.357f, s, 0.573f), s * 0.279f,
          s * 0.843f, s * 0.124f,
          s * 0.84f, s * 0.251f
        )

        outline.cubicTo(
          s * 0.821f, s * 0.363f,
          s * 0.721f, s * 0.451f,
          s * 0.799f, s * 0.538f
        )

        outline.cubicTo(
          s * 0.731f, s * 0.555f,
          s * 0.541f, s * 0.544f,
          s * 0.624f, s * 0.397f
        )

        outline.cubicTo(
          s * 0.68f, s * 0.304f,
          s * 0.561f, s * 0.276f,
          s * 0.513f, s * 0.336f
        )

        val a = PathCurves.curveStep(s, 0.643f, outline, s * 0.476f, s * 0.384f, s * 0.587f, s, 0.659f)
        // f is used twice, as the first control point's y and the second control point's x, which
        // is 67.6 at size 100.
        val f = s * 0.676f

        outline.cubicTo(
          a, f,
          f, s * 0.83f,
          s * 0.485f, s * 0.884f
        )

        outline.cubicTo(
          s * 0.32f, s * 0.937f,
          s * 0.111f, s * 0.846f,
          s * 0.177f, s * 0.71f
        )

        outline.cubicTo(
          s * 0.24f, s * 0.588f,
          s * 0.374f, s * 0.575f,
          s * 0.52f, s * 0.635f
        )

        p0_2.i(s, 0.217f, outline, s * 0.432f, s * 0.249f, s * 0.28f)

        // Type 3 builds the upper detail contour first and then the lower loop from (0.485,
        // 0.665), the reverse of type 2's order.
        detail.cubicTo(
          CurveBuilder.moveStep(s, 0.16f, detail, s * 0.365f, s, 0.425f), s * 0.245f,
          s * 0.67f, s * 0.19f,
          s * 0.72f, s * 0.255f
        )

        detail.cubicTo(
          s * 0.58f, s * 0.215f,
          s * 0.44f, s * 0.325f,
          s * 0.355f, s * 0.195f
        )

        detail.close()

        detail.moveTo(s*0.485f,s*0.665f)

        detail.cubicTo(
          s * 0.415f, s * 0.605f,
          s * 0.27f, s * 0.62f,
          s * 0.23f, s * 0.705f
        )

        detail.cubicTo(
          s * 0.2f, s * 0.77f,
          s * 0.275f, s * 0.79f,
          s * 0.33f, s * 0.74f
        )

        detail.cubicTo(
          s * 0.385f, s * 0.68f,
          s * 0.56f, s * 0.74f,
          s * 0.485f, s * 0.665f
        )

        detail.close()

      }




    }

    // This thin stroke is shared by all types and is 1 unit at size 100.
    strokePaint!!.strokeWidth = size*0.01f

  }



  override fun computeBounds(){

    // At size 100, type 1 gives (5, 10, 95, 90), types 2 and 3 give (10, 5, 90, 95), and type 0
    // gives (5, 5, 95, 95).
    when(type){

      1 -> scratchRect.set(
        size*0.05f,
        size*0.10f,
        size*0.95f,
        size*0.90f
      )

      3 -> scratchRect.set(
        size*0.10f,
        size*0.05f,
        size*0.90f,
        size*0.95f
      )

      2 -> scratchRect.set(
        size*0.10f,
        size*0.05f,
        size*0.90f,
        size*0.95f
      )

      0 -> scratchRect.set(
        size*0.05f,
        size*0.05f,
        size*0.95f,
        size*0.95f
      )

    }

  }


  override fun drawContent(canvas:Canvas){

    // The stroke is drawn before the fill, so the fill paints over any part of the stroke inside
    // the outline.
    canvas.drawPath(outline,strokePaint!!)

    PaintUtils.setColor(fillPaint!!,color)
    canvas.drawPath(outline,fillPaint!!)

    // The highlights are filled last in white so they sit over the coloured fill.
    PaintUtils.setColor(fillPaint!!,0xFFFFFFFFL)
    canvas.drawPath(detail,fillPaint!!)

  }


}
