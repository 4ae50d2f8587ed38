/*
 * Renders two shapes built from paths with native graphics and samples pixels to check their
 * geometry. A type 1 shape path icon is drawn into a 200 px bitmap, and the foliage clip path is
 * added for a 200x176 rect and filled. Pixel positions follow from the unit coordinates in the
 * comments times the drawing size, and transparent samples prove the gaps and notches are really
 * open.
 */
package app.paint

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.crop3.ShapeClip
import app.icons.ShapePathIcon
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PathHelpersTest {
    @Test
    fun plugIconIsBuiltFromItsMoveToStepAndFilledInThePaintColour() {
        // Type 1 starts with CurveBuilder.moveToScaled: moveTo(0.38, 0.43), the ear at x 0.3 next.
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // At 200 px, unit x 0.3 maps to 60 px and 0.38 to 76 px, so x 68 falls inside the ear.
        ShapePathIcon(1, true).apply { setBounds(0, 0, 200, 200) }.draw(Canvas(bitmap))

        assertEquals(Color.BLACK, bitmap.getPixel(68, 80)) // in the left ear, x 0.3-0.38, y 0.35-0.45
        assertEquals(Color.BLACK, bitmap.getPixel(80, 40)) // in the left prong, x 0.38-0.42
        assertEquals(Color.BLACK, bitmap.getPixel(120, 30)) // in the right prong, x 0.58-0.62
        // x 100 is unit 0.5, between the prong edges at 0.42 (84 px) and 0.58 (116 px).
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(100, 30)) // between the prongs
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(40, 40)) // left of the ear
    }

    @Test
    fun foliageClipIsASymmetricLeafFromBothQuadSteps() {
        // The lower right half comes from PathCurves.quadAndScale, the lower left from
        // CurveMath.quadAndScale, so mirrored points must both be inside.
        val path = Path()
        // The rect is 176 px high, so the notch point at unit y 0.173 maps to about 30 px and y 20
        // lies above it.
        ShapeClip.Shapes.addShapePath(path, ShapeClip.Shapes.FOLIAGE, RectF(0f, 0f, 200f, 176f))
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // A new Paint fills by default, so the whole interior of the path is painted green.
        Canvas(bitmap).drawPath(path, Paint().apply { color = Color.GREEN })

        assertEquals(Color.GREEN, bitmap.getPixel(180, 90)) // right edge near (0.969, 0.44)
        // x 20 mirrors x 180 about the centre line x 100.
        assertEquals(Color.GREEN, bitmap.getPixel(20, 90)) // its mirror on the left
        assertEquals(Color.GREEN, bitmap.getPixel(100, 160)) // above the tip at (0.5, 0.876)
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(100, 20)) // in the notch above (0.5, 0.173)
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(100, 190)) // below the tip
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(10, 170)) // outside the lower left curve
    }
}
