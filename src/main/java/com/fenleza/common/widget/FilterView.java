/*
 * Shows one region of a bitmap scaled to fit the view, aspect ratio kept and centred, optionally
 * recoloured through a color matrix and overlaid with a vignette image. setBitmap stores the
 * bitmap and a copy of the source rectangle and requests layout; onLayout fits that rectangle into
 * the view to get the destination rectangle; onDraw paints the bitmap and then the vignette into
 * the same destination. The vignette's strength is the alpha of its paint, and at 0 it is not
 * drawn.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenleza.common.debug.Logger;

public class FilterView extends View {
	private Bitmap bitmap = null;
	private Paint bitmapPaint = null;
	private Bitmap vignetteBitmap = null;
	private Paint vignettePaint = null;
	private Rect vignetteSrcRect = null;
	private Rect bitmapSrcRect = null;
	/**
	 * Computed in onLayout and shared by both draw passes; null until the first layout with a
	 * bitmap.
	 */
	private RectF bitmapDstRect = null;

	public FilterView(Context context) {
		super(context);
		init();
	}

	public FilterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Bitmap filtering smooths the scaling from source to destination size.
		bitmapPaint.setFilterBitmap(true);
		bitmapPaint.setDither(true);

		vignettePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		vignettePaint.setFilterBitmap(true);
		vignettePaint.setDither(true);

		loadVignetteBitmap();
	}

	public void loadVignetteBitmap() {
		vignetteBitmap = app.filter.FilterUtilsKt.createVignetteBitmap();
		// The source rect covers the whole vignette image, so it is stretched to whatever
		// destination the photo gets.
		vignetteSrcRect = new Rect(0, 0, vignetteBitmap.getWidth(), vignetteBitmap.getHeight());
	}

	public int getVignetteAlpha() {
		return vignettePaint.getAlpha();
	}

	public void setVignetteAlpha(int alpha) {
		// Paint alpha, 0 to 255; 0 skips the vignette pass in onDraw.
		vignettePaint.setAlpha(alpha);
	}

	public void setBitmap(Bitmap bitmap, Rect srcRect) {
		Logger.log("CheckBitmap", "setBitmap...");
		this.bitmap = bitmap;
		if(this.bitmap != null) {
			// Copied, so later changes to the caller's rect do not move the drawn region.
			bitmapSrcRect = new Rect(srcRect);

			// Layout is needed because the destination rect depends on srcRect; a null bitmap
			// triggers neither call.
			requestLayout();
			invalidate();
		}
	}

	public void setColorFilterMatrix(float[] matrix) {
		// ColorMatrixColorFilter takes a 4x5 matrix as 20 floats; it is set on the bitmap paint
		// only, so the vignette is not recoloured.
		bitmapPaint.setColorFilter(new ColorMatrixColorFilter(matrix));
	}

	public void clearBitmap() {
		// After this, onDraw draws nothing until a new bitmap is set.
		bitmap = null;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		Logger.log("CheckBitmap", "onLayout()...");
		super.onLayout(changed, left, top, right, bottom);

		if(bitmap != null) {
			Logger.log("CheckBitmap", "mBitmap != null");
			int viewWidth = right - left;
			int viewHeight = bottom - top;
			float viewAspect = 1.0f * viewWidth / viewHeight;
			float aspect = 1.0f * bitmapSrcRect.width() / bitmapSrcRect.height();

			float drawWidth = viewWidth;
			float drawHeight = viewHeight;
			// A wider source fills the width, a taller one fills the height, equal aspects fill
			// both. Example: view 1000x800 (1.25) and source 400x400 (1.0) take the second branch:
			// height 800, width 800.
			if(aspect > viewAspect) {
				drawWidth = viewWidth;
				drawHeight = drawWidth / aspect;
			} else if(aspect < viewAspect) {
				drawHeight = viewHeight;
				drawWidth = drawHeight * aspect;
			}

			// leftMargin ends up as the vertical offset and rightMargin as the horizontal one,
			// each half the spare space; in the example 0 and 100, so the destination is (100, 0,
			// 900, 800).
			float leftMargin = 0;
			if(viewHeight != drawHeight) {
				leftMargin = 0.5f * (viewHeight - drawHeight);
			}
			float rightMargin = 0;
			if(viewWidth != drawWidth) {
				rightMargin = 0.5f * (viewWidth - drawWidth);
			}

			if(bitmapDstRect == null) {
				bitmapDstRect = new RectF();
			}
			bitmapDstRect.set(rightMargin, leftMargin, rightMargin + drawWidth, leftMargin + drawHeight);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Logger.log("CheckBitmap", "onDraw()");

		if(bitmap != null) {
			canvas.drawBitmap(bitmap, bitmapSrcRect, bitmapDstRect, bitmapPaint);

			if(vignettePaint.getAlpha() != 0) {
				// Drawn over the photo with the same destination rect, so the vignette lines up
				// with the image edges.
				canvas.drawBitmap(vignetteBitmap, vignetteSrcRect, bitmapDstRect, vignettePaint);
			}
		}
	}
}
