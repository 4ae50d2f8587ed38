/*
 * Renders one image clipped to a rectangle, rounded rectangle, shape or polygon, fitted and
 * centred in viewSize. setClip runs after viewSize and vignette are set: it stores the clip,
 * computes the fitted clipRect and the slightly larger drawRect, and builds clipPath. draw then
 * applies baseInfo's rotation, flips, colour filter and tint to these, on the shared paint or a
 * copy. baseInfo and clip are lateinit, so both must be set before draw or clipType.
 */
package app.square

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.SparseArray
import app.crop2.ImageState
import app.crop2.IntSize
import app.crop3.ClipRectHolder
import app.crop3.ClipPolygon
import app.crop3.ShapeClip
import app.path.PathBuilder
import app.paint.PaintUtils
import util.MathUtils
import java.util.ArrayList

/**
 * Draws a clipped image with an optional drop shadow and vignette overlay.
 * Reuses Paint and Path objects for draw performance.
 */
class VignetteRenderer {
  /**
   * Starts at 0×0; setClip fits the clip inside it, so set it first.
   */
  val viewSize: IntSize = IntSize(0, 0)
  lateinit var baseInfo: ImageState
  lateinit var clip: ClipRectHolder
    private set

  val pivot: PointF = PointF()

  // Reused objects for draw:
  val clipRect: RectF = RectF()
  val drawRect: RectF = RectF()
  val clipPath: Path = Path()
  /**
   * Flag 1 is Paint.ANTI_ALIAS_FLAG; draw changes this paint unless asked for a copy.
   */
  val paint: Paint = Paint(1)
  val feather: FeatherParams = FeatherParams()
  /**
   * setClip stores each clip under its kind, so a newer clip of a kind replaces the older one.
   */
  val clipCache: SparseArray<ClipRectHolder> = SparseArray()
  var shadowEnabled: Boolean = false
  var shadowRadius: Float = 0f
  val vignette: VignetteParams = VignetteParams()

  class VignetteParams {
    var strength: Int = 0
    // Computed once from strength at construction, giving 0; assigning strength later leaves it
    // unchanged.
    var radiusRatio: Float = strength * 0.005f
  }

  class FeatherParams {
    var count: Int = 100
    val ratio: Float = ((1 - 0.5f) / count)
    /**
     * Defaults give ratio 0.5 / 100 = 0.005 and offset 0.5 + 100 × 0.005 = 1.0, the scale draw
     * applies; changing count later updates neither.
     */
    var offset: Float = 0.5f + (count * ratio)
  }

  init {
    paint.style = Paint.Style.FILL
    paint.isDither = true
    paint.isFilterBitmap = true
    PaintUtils.setColor(paint, 0xFFFFFFFF)
  }

  /**
   * Base draw method. Draws a clipped image with: rotation, flip, color filter, shadow and vignette.
   * - baseImg: the base image (user's photo)
   * - overlayImg: optional overlay (vignette texture), can be null
   * - srcRect: source rectangle in the overlay bitmap
   * - copyPaint: draws with a copy of the shared paint
   */
  fun draw(canvas: Canvas, baseImg: Bitmap?, overlayImg: Bitmap?, srcRect: Rect, copyPaint: Boolean) {
    var activePaint = paint
    if (copyPaint) {
      activePaint = Paint(activePaint)
    }
    canvas.save()

    // Rotation and flip:
    if (baseInfo.rotationDegrees != 0) {
      canvas.rotate(baseInfo.rotationDegrees.toFloat(), pivot.x, pivot.y)
    }

    val scale = feather.offset
    val hFlip = if (baseInfo.isHorizontalFlipped) -1 else 1
    val vFlip = if (baseInfo.isVerticalFlipped) -1 else 1
    // Flips are negative scales about pivot; with offset 1.0 a horizontal flip scales by (-1, 1).
    canvas.scale((hFlip * scale), (vFlip * scale), pivot.x, pivot.y)

    // Drop shadow:
    if (shadowEnabled) {
      // The shadow fills clipPath in translucent black before the layer, so it sits under the
      // image; clearing the shadow layer keeps it off later draws.
      PaintUtils.setColor(activePaint, 0xAA000000)
      PaintUtils.setShadowLayer(activePaint, shadowRadius, 0f, 0f, 0xAA000000)
      canvas.drawPath(clipPath, activePaint)
      activePaint.setShadowLayer(0f, 0f, 0f, 0)
    }

    val modeSrcIn = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    val modeAtop = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    // The layer bounded by clipRect makes SRC_IN and SRC_ATOP composite against the white mask
    // only, not the canvas beneath.
    val saveCount = canvas.saveLayer(clipRect, null)

    // Draw the clipped base image:
    PaintUtils.setColor(activePaint, 0xFFFFFFFF)
    canvas.drawPath(clipPath, activePaint)
    // SRC_IN keeps the photo only where the white path was drawn.
    activePaint.setXfermode(modeSrcIn)
    activePaint.colorFilter = baseInfo.colorFilter
    // drawRect is 1 px larger than clipRect on each side, so the image covers the mask to its
    // edges.
    canvas.drawBitmap(baseImg, clip.rect, drawRect, activePaint)
    activePaint.colorFilter = null

    // Draw vignette overlay:
    val vignetteOpacity = baseInfo.tint
    // Tint is the overlay alpha; zero, null or recycled overlays skip it, and SRC_ATOP keeps it
    // inside the drawn image.
    if (vignetteOpacity != 0 && overlayImg != null && !overlayImg.isRecycled) {
      activePaint.setXfermode(modeAtop)
      activePaint.alpha = vignetteOpacity
      canvas.drawBitmap(overlayImg, srcRect, drawRect, activePaint)
    }

    // Alpha and xfermode are reset because the shared paint is reused; the layer is restored
    // before the outer save.
    activePaint.alpha = 0xFF
    activePaint.setXfermode(null)
    canvas.restoreToCount(saveCount)
    canvas.restore()
  }

  val baseInfoValue: ImageState get() = baseInfo

  val clipType: Int get() = clip.getKind()

  fun setClip(clipHolder: ClipRectHolder) {
    clip = clipHolder.copy()
    clipCache.put(clip.getKind(), clip)
    val rect = clip.rect!!

    val widthRatio = rect.width() * 1.0f / rect.height()
    val viewWidth = viewSize.width.toFloat()
    val viewHeight = viewSize.height.toFloat()
    var top: Int
    val width: Int
    val left: Int
    val height: Int

    // E.g. view 1000×800 and clip 400×200: 2.0 > 1.25, so fittedHeight is 500, top 150, height 800
    // − 300 = 500. Height is rebuilt from top, so an odd gap adds a pixel.
    if (widthRatio > (viewWidth * 1.0f / viewHeight)) {
      // Fit to width:
      var fittedHeight = MathUtils.round((viewWidth / widthRatio))
      if (fittedHeight >= viewSize.height) {
        fittedHeight = viewSize.height
      }
      top = (viewSize.height - fittedHeight) / 2
      width = viewSize.width
      height = viewSize.height - (2 * top)
      left = 0
    } else {
      // Fit to height:
      var fittedWidth = MathUtils.round((viewHeight * widthRatio))
      if (fittedWidth >= viewSize.width) {
        fittedWidth = viewSize.width
      }
      left = (viewSize.width - fittedWidth) / 2
      top = 0
      height = viewSize.height
      width = viewSize.width - (2 * left)
    }

    val destRect = clipRect
    destRect.set(left.toFloat(), top.toFloat(), (left + width).toFloat(), (top + height).toFloat())
    drawRect.set((destRect.left - 1f), (destRect.top - 1f), (destRect.right + 1f), (destRect.bottom + 1f))

    val path = clipPath
    path.reset()

    // Kind 0 uses a rectangle, rounded by radiusRatio × the shorter side when strength is
    // positive; 1 a shape from its type; 2 a polygon from normalized points. Any other kind leaves
    // clipPath empty.
    when (clip.getKind()) {
      0 -> {
        if (vignette.strength > 0) {
          val minDimension = if ((destRect.width() > destRect.height())) destRect.height() else destRect.width()
          val corner = (vignette.radiusRatio * minDimension)
          path.addRoundRect(destRect, corner, corner, Path.Direction.CW)
        } else {
          path.addRect(destRect, Path.Direction.CW)
        }
      }
      1 -> {
        ShapeClip.Shapes.addShapePath(path, (clip as ShapeClip).type, destRect)
      }
      2 -> {
        @Suppress("UNCHECKED_CAST")
        PathBuilder.buildPolygonPath(path, (clip as ClipPolygon).normalizedPoints as ArrayList<PointF>, destRect)
      }
    }
  }
}
