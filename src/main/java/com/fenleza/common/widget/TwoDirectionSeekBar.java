/*
 * Draws a horizontal seek bar whose value runs from -maxProgress to +maxProgress, with zero at the
 * center. Layout derives the track geometry and a pixels-per-unit scale from the view width. Both
 * setProgress and touch events clamp the value, move the thumb and notify the listener only when
 * the value actually changes. The drawing shows a gray track with a center tick, a colored line
 * from the center to the thumb, and a thumb whose look depends on whether it is being touched.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class TwoDirectionSeekBar extends View
{

	//constructors
	public TwoDirectionSeekBar(Context context){
		super(context);
		init( context );
	}

	public TwoDirectionSeekBar(Context context, AttributeSet attrs){
		super(context, attrs);
		init( context );
	}

	public TwoDirectionSeekBar(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init( context );
	}


	//vars for layout
	private int viewWidth = 0, viewHeight = 0;
	private float centerX = 0;
	private Paint strokePaint = null, fillPaint = null;
	private float baseStrokeWidth = 0, progressStrokeWidth = 0;
	/**
	 * trackInset is the thumb's outer radius plus its ring width, so a thumb at either end stays
	 * inside the view; at scaledDensity 2 that is 28 + 4 = 32 px.
	 */
	private float thumbInnerRadius = 0, thumbOuterRadius = 0, thumbRingWidth = 0, trackInset = 0;

	/**
	 * Eight values for drawLines, i.e. two segments: the horizontal track and the vertical center
	 * tick.
	 */
	private float[] baseLinePoints = null;
	private float[] progressLinePoints = null;
	private int maxProgress = 100;

	//var for Progress/Thumb
	private float pixelsPerUnit = 0;
	private int progress = 0;
	private PointF thumbCenter = null;
	private boolean touched = false;
	/**
	 * requestLayout makes onLayout recompute pixelsPerUnit for the new range.
	 */
	public void setMaxProgress( int newMaxProgress ){
		maxProgress = newMaxProgress;
		requestLayout();
	}
	public int getMaxProgress(){
		return maxProgress;
	}

	// init
	private void init(Context context){
		final DisplayMetrics dm = context.getResources().getDisplayMetrics();
		baseStrokeWidth = 1f * dm.scaledDensity;
		progressStrokeWidth = 4f * dm.scaledDensity;
		thumbRingWidth = 2f * dm.scaledDensity;
		thumbOuterRadius = 14f * dm.scaledDensity;
		thumbInnerRadius = 5f * dm.scaledDensity;
		trackInset = thumbOuterRadius + thumbRingWidth;

		baseLinePoints = new float[8];
		baseLinePoints[0] = trackInset;

		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
	}


	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom){
		super.onLayout(changed, left, top, right, bottom);
		int newWidth = right - left, newHeight = bottom - top;
		if (viewWidth != newWidth || viewHeight != newHeight){
			viewWidth = newWidth;
			viewHeight = newHeight;
			//recompute base line points only when the size changes
			centerX = viewWidth * 0.5f;
			if (baseLinePoints == null) baseLinePoints = new float[8];
			baseLinePoints[0] = trackInset;
			baseLinePoints[1] = viewHeight * 0.5f;
			baseLinePoints[2] = viewWidth - baseLinePoints[0];
			baseLinePoints[3] = baseLinePoints[1];
			baseLinePoints[4] = centerX;
			baseLinePoints[5] = viewHeight * 0.2f;
			baseLinePoints[6] = centerX;
			baseLinePoints[7] = viewHeight * 0.8f;
		}

		// Recomputed on every layout, not only on size changes, because it also depends on
		// maxProgress. The usable track covers 2*maxProgress units; e.g. width 1064, inset 32 and
		// maximum 100 give 1000/200 = 5 px per unit.
		pixelsPerUnit = ((float)viewWidth - 2 * trackInset) / (maxProgress * 2);

		updateThumb();
	}



	public void setProgress(int newProgress){
		updateProgress(newProgress, false);
	}


	private void updateProgress(int newProgress, boolean fromUser){
		//range limit;
		if (newProgress > maxProgress) newProgress = maxProgress;
		if (newProgress < -maxProgress) newProgress = -maxProgress;

		//apply progress change and callback
		if (progress != newProgress){
			progress = newProgress;
			updateThumb();
			invalidate();
			if (seekBarListener != null){
				seekBarListener.onProgressChanged(this, progress, fromUser);
			}
		}
	}
	
	
	public int getProgress(){
		return progress;
	}


	private void updateThumb(){
		//set thumb center x/y
		if (thumbCenter == null) thumbCenter = new PointF();
		// With 5 px per unit and a center at 532, progress 40 puts the thumb at x 732 and -40 puts
		// it at 332.
		thumbCenter.set(centerX + pixelsPerUnit * progress, baseLinePoints[1]);

		//set progress lines' points
		if (progressLinePoints == null) progressLinePoints = new float[4];
		progressLinePoints[0] = centerX;
		progressLinePoints[2] = thumbCenter.x;
		progressLinePoints[1] = progressLinePoints[3] = baseLinePoints[1];
	}


	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);

		//draw base lines
		strokePaint.setColor(0xffc0c0c0);
		strokePaint.setStrokeWidth(baseStrokeWidth);
		canvas.drawLines(baseLinePoints, strokePaint);

		//draw progress line
		if (progress > 0) strokePaint.setColor(0xff50be28);
		else strokePaint.setColor(0xffffc800);
		strokePaint.setStrokeWidth(progressStrokeWidth);
		canvas.drawLines(progressLinePoints, strokePaint);

		if (touched){
			//draw thumb
			fillPaint.setColor(0x88c8f0ff);
			canvas.drawCircle(thumbCenter.x, thumbCenter.y, thumbOuterRadius, fillPaint);
			fillPaint.setColor(0xff00c8ff);
			canvas.drawCircle(thumbCenter.x, thumbCenter.y, thumbInnerRadius, fillPaint);
			//draw thumb ring
			strokePaint.setColor(0xff00c8ff);
			strokePaint.setStrokeWidth(thumbRingWidth);
			canvas.drawCircle(thumbCenter.x, thumbCenter.y, thumbOuterRadius, strokePaint);
		}else{
			//draw thumb
			fillPaint.setColor(0x8864d2ff);
			canvas.drawCircle(thumbCenter.x, thumbCenter.y, thumbOuterRadius, fillPaint);
			fillPaint.setColor(0xff00c8ff);
			canvas.drawCircle(thumbCenter.x, thumbCenter.y, thumbInnerRadius, fillPaint);
		}
	}


	@Override
	public boolean onTouchEvent(MotionEvent event){

		// A disabled bar falls back to View's default touch handling.
		if (isEnabled() == false){
			//disable touch response when disabled
			return super.onTouchEvent(event);
		}

		switch (event.getAction()){

			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				// Set before updateProgress so that any redraw it triggers already shows the
				// pressed thumb.
				touched = true;
				int newProgress = 0;
				// Inverse of the thumb mapping: x 600 with center 532 and 5 px per unit gives
				// 13.6, rounded to 14; positions past the track ends are clamped by
				// updateProgress.
				newProgress = Math.round((event.getX() - centerX) / pixelsPerUnit);
				updateProgress(newProgress, true);
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				touched = false;
				// Release does not change progress, so an explicit redraw is needed to restore the
				// unpressed thumb.
				invalidate();
				break;

			default:
		}

		// Consuming every event keeps later move and up events coming to this view.
		return true;
	}


	/**
	 * On seek bar change listener
	 */
	private OnSeekBarChangeListener seekBarListener = null;

	public void setOnSeekBarChangeListener(OnSeekBarChangeListener l){
		seekBarListener = l;
	}

	public interface OnSeekBarChangeListener {
		void onProgressChanged(TwoDirectionSeekBar seekBar, int progress, boolean fromUser);
	}
}
