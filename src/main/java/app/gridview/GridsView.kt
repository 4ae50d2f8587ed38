/*
 * Renders a collage grid through a drawing delegate chosen by layout type: 0 free bound, 1 free
 * point, 2 free line. It reports the grid style and corner radius, flips the selected item's clip
 * when a button is pressed, prepares an offscreen color bitmap for free point grids, copies the
 * inner border spacing into the delegate, and draws the overlay plus drag points or hints. The
 * typed accessors cast mGridsContainer, which throws on a mismatch, so each caller checks
 * getLayoutType first. Drag points and hints are drawn only when not exporting.
 */
package app.gridview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import app.collage.FreeBoundGridDrawer
import app.geometry.RectTransform
import app.guide.FreeLineRenderer
import collage.freepoint.FreePointGridDrawer
import app.paint.PaintUtils
import com.fenleza.common.widget.FlipToggleController
import util.MathUtils

class GridsView(context: Context, layoutType: Int) : GridsBaseView(context, layoutType),
		FlipToggleController.FlipListener {
	companion object {
		const val DEFAULT_VALUE = 0
	}

	/** The canvas bitmap taken from the shared pool, and its bounds. */
	var mCanvasBitmap: Bitmap? = null
	val mCanvasBounds = android.graphics.Rect()

	override val gridStyle: Int
		get() = mGridsContainer.getLayoutType()

	/**
	 * For example, with a radius of 12 and a half border of 3, types 1 and 2 give 15, while type 0
	 * stays at 12.
	 */
	override val cornerRadius: Float
		get() {
			val layoutType = mGridsContainer.getLayoutType()
			var bonus = 0f
			// free point (1) and free line (2) grids add half of the inner border
			if (layoutType == 1) {
				bonus = mHalfInnerBorderWidthValue.toFloat()
			} else if (layoutType == 2) {
				bonus = mHalfInnerBorderWidthValue.toFloat()
			}
			return mGridCornerRadiusValue + bonus
		}

	/**
	 * Any other value leaves the current mGridsContainer in place.
	 */
	override fun setupGridStyle(layoutType: Int) {
		when (layoutType) {
			0 -> mGridsContainer = FreeBoundGridDrawer(resources)
			1 -> mGridsContainer = FreePointGridDrawer(resources)
			2 -> mGridsContainer = FreeLineRenderer(resources)
		}
	}

	/**
	 * Each button negates one flip sign and then recomputes dstRect from clipRect with both flips
	 * and the rotation; invalidate runs even when nothing is selected.
	 */
	override fun onButtonClick(buttonIndex: Int) {
		when (buttonIndex) {
			0-> {
				// flip horizontally
				val imageItem = mGridsContainer.getSelectedItem()
				if (imageItem != null && imageItem.hasClip()) {
					val clip = imageItem.clip!!

					val imageData = clip.imageData
					val hf = imageData.horizontalFlip
					// Multiplying by -1 toggles the sign, so pressing the button twice restores
					// the original flip.
					imageData.horizontalFlip = hf * -1

					RectTransform.transformRect(imageItem.clipRect,
							imageData.horizontalFlip,
							imageData.verticalFlip,
							imageData.rotation.h,
							imageItem.dstRect)
				}
				invalidate()
			}
			1-> {
				// flip vertically
				val imageItem = mGridsContainer.getSelectedItem()
				if (imageItem != null && imageItem.hasClip()) {
					val clip = imageItem.clip!!

					val imageData = clip.imageData
					val vf = imageData.verticalFlip
					imageData.verticalFlip = vf * -1

					RectTransform.transformRect(imageItem.clipRect,
							imageData.horizontalFlip,
							imageData.verticalFlip,
							imageData.rotation.h,
							imageItem.dstRect)
				}
				invalidate()
			}
		}
	}

	/**
	 * Only free point grids use this: it makes colorBitmap match the offset size, reallocating it
	 * when the size differs, binds a canvas to it and asks the container to redraw into it.
	 */
	fun initBitmapCanvas() {
		if (mGridsContainer.getLayoutType() == 1) {
			val container = fpGridsContainer
			try {
				val bitmap = container.colorBitmap
				val width = container.offset.width
				val height = container.offset.height
				if (bitmap == null) {
					container.colorBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
				} else {
					if (bitmap.width != width || bitmap.height != height) {
						// The wrong-sized bitmap is recycled before the new one is allocated, so
						// both are never held at once.
						bitmap.recycle()
						container.colorBitmap = null
						container.colorBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
					}
				}
				container.colorCanvas = Canvas(container.colorBitmap!!)
			} catch (e: OutOfMemoryError) {
				// not enough memory for the color bitmap; go on without it
			}
			// Called whether or not the allocation succeeded.
			container.redrawColorBitmap()
		}
	}

	/**
	 * This cast is valid only while the layout type is 1; the two accessors below need types 0 and
	 * 2.
	 */
	val fpGridsContainer: FreePointGridDrawer
		get() = mGridsContainer as FreePointGridDrawer

	val fbGridsContainer: FreeBoundGridDrawer
		get() = mGridsContainer as FreeBoundGridDrawer

	val flGridsContainer: FreeLineRenderer
		get() = mGridsContainer as FreeLineRenderer

	/**
	 * rowCount becomes the full inner border width and strokeWidth becomes scale plus that width;
	 * e.g. a half border of 3 and a scale of 2 give 6 and 8. Type 0 is left unchanged.
	 */
	fun updateGridSpacing() {
		val layoutType = mGridsContainer.getLayoutType()
		if (layoutType == 1) {
			fpGridsContainer.apply {
				rowCount = 2 * mHalfInnerBorderWidthValue
				strokeWidth = scale + rowCount
			}

		} else if (layoutType == 2) {
			flGridsContainer.apply {
				rowCount = 2 * mHalfInnerBorderWidthValue
				strokeWidth = scale + rowCount
			}

		}
	}

	/**
	 * An empty container draws nothing. For export, the paints are copied so that export drawing
	 * uses its own Paint objects. mVignetteBitmap must be non-null at this point. All drawing is
	 * shifted to the grids area's top-left corner.
	 */
	override fun drawGrids(canvas: Canvas, _isExport: Boolean) {
		val container = mGridsContainer
		if (container.itemCount <= 0) {
			return
		}
		val src = mVignetteSrc
		val bp = if (_isExport) Paint(mBitmapPaint) else mBitmapPaint
		val sp = if (_isExport) Paint(mStrokePaint) else mStrokePaint
		val dst = mVignetteBitmap!!
		canvas.save()
		canvas.translate(mGridsArea.region.left.toFloat(), mGridsArea.region.top.toFloat())
		container.drawOverlay(canvas, bp, sp, dst, src, container.needsRedraw)
		if (!_isExport) {
			val layoutType = container.getLayoutType()
			if (layoutType == 1) {
				// free point grid: drag points
				if (mGridsContainerMode == 104) {
					val n = fpGridsContainer
					val d = mGridsDragHintDrawer
					if (!n.showBounds) {
						val points = n.gridPoints
						if (points != null && points.isNotEmpty()) {
							for (point in points) {
								if (point.dragType == 1) {
									continue
								}
								val p = point.toScreenPoint(n.offset.width, n.offset.height)
								// the first drawn point becomes the selected one when none is selected yet
								val selected = n.selectedPoint ?: point
								// Storing the selection here keeps the same point selected in
								// later frames.
								n.selectedPoint = selected
								val cx = p.x.toFloat()
								val cy = p.y.toFloat()
								val isSelected = point === selected
								var fillPaint = d.fillPaint
								PaintUtils.setColor(fillPaint, 0xFFD25A78)
								// Each handle is a filled circle of dragRadius; the selected one
								// also gets a white centre of half that radius.
								canvas.drawCircle(cx, cy, d.dragRadius, fillPaint)
								if (isSelected) {
									fillPaint = d.fillPaint
									PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
									canvas.drawCircle(cx, cy, 0.5f * d.dragRadius, fillPaint)
								}
							}
						}
					}
				}

			} else if (layoutType == 0) {
				// free bound grid: bound hints
				if (mGridsContainerMode == 103) {
					val n = fbGridsContainer
					val d = mGridsDragHintDrawer
					// Bound hints appear only while no edge is selected, and bounds in mode 0 are
					// skipped.
					if (n.selectedEdge == null) {
						val points = n.extraBounds
						if (points != null && points.isNotEmpty()) {
							for (point in points) {
								if (point.mode != 0) {
									val canvasW = n.offset.width
									val canvasH = n.offset.height
									val scale = point.scale
									// scale holds fractions of the canvas size; e.g. (0.5, 0.25)
									// on 800x600 gives a centre of (400, 150), and the top-left
									// corner is then pulled back by hintHalfSize.
									val ctr = Point(MathUtils.round(scale.x * canvasW), MathUtils.round(scale.y * canvasH))
									var cx = ctr.x.toFloat() - d.hintHalfSize
									var cy = ctr.y.toFloat() - d.hintHalfSize
									// Mode 1 draws the first drawable and mode 2 the second; any
									// other non-zero mode draws nothing.
									when (point.mode) {
										1 -> {
											// save and restore keep this translation from carrying
											// over into the next hint.
											canvas.save()
											canvas.translate(cx, cy)
											d.firstHintDrawable.draw(canvas)
											canvas.restore()
										}
										2 -> {
											canvas.save()
											canvas.translate(cx, cy)
											d.secondHintDrawable.draw(canvas)
											canvas.restore()
										}
									}
								}
							}
						}
					}
				}

			} else if (layoutType == 2) {
				if (mGridsContainerMode == 103) {
					// free line grid: line hints
					val n = flGridsContainer
					val d = mGridsDragHintDrawer

					// Line hints appear only while no line is selected, each centred on its line's
					// midpoint; lines of kind 0 are skipped.
					if (n.selectedLine == null) {
						val lines = n.lines
						if (lines != null && lines.isNotEmpty()) {
							for (line in lines) {
								if (line.kind == 0) {
									continue
								}
								var ctr = line.getMidpoint(n.offset.width, n.offset.height)
								var cx = ctr.x.toFloat() - d.hintHalfSize
								var cy = ctr.y.toFloat() - d.hintHalfSize
								when (line.kind) {
									1 -> {
										canvas.save()
										canvas.translate(cx, cy)
										d.firstHintDrawable.draw(canvas)
										canvas.restore()
									}
									2 -> {
										canvas.save()
										canvas.translate(cx, cy)
										d.secondHintDrawable.draw(canvas)
										canvas.restore()
									}
								}
							}
						}
					}
				} else if (mGridsContainerMode == 104) {
					// free line grid: drag points
					val n = flGridsContainer
					val d = mGridsDragHintDrawer

					// Handles are drawn only while firstPoint is null, and only for movable points
					// whose selected line has kind 1 or 2.
					if (n.firstPoint == null) {
						val points = n.points
						if (points != null && points.isNotEmpty()) {
							val cnt = points.size
							for (index in 0 until cnt) {
								val point = points[index]
								val lineA = point.selectedLine
								if (!point.isMovable || lineA == null || lineA.kind == 0) {
									continue
								}
								var ctr = point.scaledPoint(n.offset.width, n.offset.height)
								var cx = ctr.x.toFloat()
								var cy = ctr.y.toFloat()
								// The outer color matches the hint drawable color of the same
								// kind, with a white centre of half the radius.
								when (lineA.kind) {
									1 -> {
										var fillPaint = d.fillPaint
										PaintUtils.setColor(fillPaint, 0xFF4385D4)
										canvas.drawCircle(cx, cy, d.dragRadius, fillPaint)
										fillPaint = d.fillPaint
										PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
										canvas.drawCircle(cx, cy, 0.5f * d.dragRadius, fillPaint)
									}
									2 -> {
										var fillPaint = d.fillPaint
										PaintUtils.setColor(fillPaint, 0xFF3CAE48)
										canvas.drawCircle(cx, cy, d.dragRadius, fillPaint)
										fillPaint = d.fillPaint
										PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
										canvas.drawCircle(cx, cy, 0.5f * d.dragRadius, fillPaint)
									}
								}
							}
						}
					}
				}
			}
		}
		// Undoes the shift to the grids area made after the empty-container check.
		canvas.restore()
	}
}
