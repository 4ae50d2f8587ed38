/*
 * Draws a horizontal seek bar entirely on a Canvas: a thin grey track, a thicker blue progress
 * line from the left end to the thumb, and a round thumb. init turns fixed sizes into pixels,
 * onLayout places the track on the vertical centre and works out how many pixels one progress unit
 * spans, and updateThumbPosition turns the progress into the thumb centre and the end of the
 * progress line. Touches map the finger's x back to a progress value through the same scale. Both
 * setProgress and touch input go through setProgressInternal, which clamps to 0..maxProgress and
 * reports only real changes to the listener.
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

public class CommonSeekBar extends View {
	private int trackWidth = 0;
	private int trackHeight = 0;

	private Paint trackPaint = null;
	private Paint thumbPaint = null;

	private float trackStrokeWidth = 0;
	private float progressStrokeWidth = 0;
	private float thumbInnerRadius = 0;
	private float thumbRadius = 0;
	private float thumbStrokeWidth = 0;
	/**
	 * Space kept at each end so the thumb at 0 or at max fits wholly inside the view.
	 */
	private float horizontalPadding = 0;
	/**
	 * Four floats, start x, y and end x, y: one line segment for Canvas.drawLines.
	 */
	private float[] trackPoints = null;
	private float[] progressPoints = null;

	private int maxProgress = 100;
	/**
	 * Width of one progress unit in pixels; 0 until the first layout.
	 */
	private float pixelsPerUnit = 0;
	private int progress = 0;
	private PointF thumbCenter = null;

	/**
	 * Set on touch down, cleared on up or cancel; picks the thumb style in onDraw.
	 */
	private boolean pressed = false;

	private OnSeekBarChangeListener2 seekBarChangeListener = null;

	public CommonSeekBar(Context context) {
		super(context);
		init(context);
	}

	public CommonSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CommonSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public void setMaxProgress(int maxProgress) {
		this.maxProgress = maxProgress;
		// requestLayout because pixelsPerUnit is recomputed from maxProgress in onLayout; the
		// stored progress is left as it is.
		requestLayout();
	}

	public int getMaxProgress() {
		return maxProgress;
	}

	private void init(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		trackStrokeWidth = dm.scaledDensity;
		progressStrokeWidth = 4.0f * dm.scaledDensity;
		thumbStrokeWidth = 2.0f * dm.scaledDensity;
		thumbRadius = 14.0f * dm.scaledDensity;
		thumbInnerRadius = 5.0f * dm.scaledDensity;

		// Thumb radius plus ring stroke; with scaledDensity 2.0 that is 28 + 4 = 32 px.
		horizontalPadding = thumbRadius + thumbStrokeWidth;

		//trackPoints and progressPoints will be properly-set in onLayout()
		trackPoints = new float[4];
		trackPoints[0] = horizontalPadding;

		trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		trackPaint.setStyle(Paint.Style.STROKE);

		thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thumbPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		final int width = right - left;
		final int height = bottom - top;
		// Track end points are rebuilt only when the size changes.
		if(trackWidth != width || trackHeight != height) {
			trackWidth = width;
			trackHeight = height;

			if(trackPoints == null) {
				trackPoints = new float[4];
			}
			trackPoints[0] = horizontalPadding;
			trackPoints[2] = trackWidth - horizontalPadding;
			// Both ends share the centre y, so the track is a horizontal line through the middle
			// of the view.
			trackPoints[1] = trackPoints[3] = 0.5f * trackHeight;
		}

		// Recomputed on every layout so a new maxProgress takes effect. Example: width 500,
		// padding 32, max 100 gives (500 - 64) / 100 = 4.36 px per unit.
		pixelsPerUnit = (1.0f * trackWidth - 2.0f * horizontalPadding) / maxProgress;
		updateThumbPosition();
	}

	public void setProgress(int progress) {
		setProgressInternal(progress, false);
	}

	private void setProgressInternal(int progress, boolean fromUser) {
		if(progress > maxProgress) {
			progress = maxProgress;
		}

		if(progress < 0) {
			progress = 0;
		}

		// An unchanged value after clamping means no redraw and no callback, so repeated moves at
		// one spot or drags beyond either end notify only once.
		if(this.progress != progress) {
			this.progress = progress;

			updateThumbPosition();
			invalidate();

			if(seekBarChangeListener != null) {
				// fromUser is true only when the change came from onTouchEvent.
				seekBarChangeListener.onProgressChanged(this, this.progress, fromUser);
			}
		}
	}

	public int getProgress() {
		return progress;
	}

	private void updateThumbPosition() {
		if(thumbCenter == null) {
			thumbCenter = new PointF();
		}
		// With the numbers above, progress 50 gives x = 32 + 4.36 * 50 = 250; y follows the
		// track's centre line set in onLayout.
		thumbCenter.set(horizontalPadding + pixelsPerUnit * progress, trackPoints[1]);

		if(progressPoints == null) {
			progressPoints = new float[4];
		}
		progressPoints[0] = horizontalPadding;
		progressPoints[2] = thumbCenter.x;
		progressPoints[1] = progressPoints[3] = trackPoints[1];
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		//Draw the track
		trackPaint.setColor(0xFFc0c0c0);
		trackPaint.setStrokeWidth(trackStrokeWidth);
		canvas.drawLines(trackPoints, trackPaint);

		//Paint progress
		trackPaint.setColor(0xFF00c8ff);
		trackPaint.setStrokeWidth(progressStrokeWidth);
		canvas.drawLines(progressPoints, trackPaint);

		//Draw the thumb
		if(pressed) {
			thumbPaint.setColor(0x88c8f0ff);
			canvas.drawCircle(thumbCenter.x, thumbCenter.y, thumbRadius, thumbPaint);

			thumbPaint.setColor(0xFF00c8ff);
			canvas.drawCircle(thumbCenter.x, thumbCenter.y, thumbInnerRadius, thumbPaint);

			trackPaint.setColor(0xFF00c8ff);
			trackPaint.setStrokeWidth(thumbStrokeWidth);
			canvas.drawCircle(thumbCenter.x, thumbCenter.y, thumbRadius, trackPaint);
		} else {
			thumbPaint.setColor(0x8864d2ff);
			canvas.drawCircle(thumbCenter.x, thumbCenter.y, thumbRadius, thumbPaint);

			thumbPaint.setColor(0xFF00c8ff);
			canvas.drawCircle(thumbCenter.x, thumbCenter.y, thumbInnerRadius, thumbPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			// A disabled bar falls back to default View handling and never changes progress.
			return super.onTouchEvent(event);
		}

		switch(event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pressed = false;
			invalidate();

			// Reported for cancel as well as up, so onStopTrackingTouch closes every started
			// touch.
			if(seekBarChangeListener != null) {
				seekBarChangeListener.onStopTrackingTouch(this);
			}

			break;
		case MotionEvent.ACTION_DOWN:
			// Falls through to the move case, so a tap also jumps the thumb to the finger.
			pressed = true;

			if(seekBarChangeListener != null) {
				seekBarChangeListener.onStartTrackingTouch(this);
			}
			//no break;
		case MotionEvent.ACTION_MOVE:
			// The inverse of updateThumbPosition: x = 250 gives round(218 / 4.36) = 50; touches
			// left of the track give negative values and touches past its right end values above
			// max, and both are clamped.
			int progress = Math.round((event.getX() - horizontalPadding) / pixelsPerUnit);
			setProgressInternal(progress, true);
			break;
		}

		// Returning true keeps the rest of the gesture's events coming to this view.
		return true;
	}

	/**
	 * If this listener is set,
	 *  3 callback events will be triggered at 3 points:
	 *   onStartTrackingTouch when user start tracking touch;
	 *   onProgressChanged when progress has changed;
	 *   onStopTrackingTouch when user complete tracking touch;
	 *
	 */
	public void setOnSeekBarChangeListener(OnSeekBarChangeListener2 listener) {
		seekBarChangeListener = listener;
	}

	public interface OnSeekBarChangeListener2 {
		void onProgressChanged(CommonSeekBar seekBar, int progress, boolean fromUser);
		void onStartTrackingTouch(CommonSeekBar seekBar);
		void onStopTrackingTouch(CommonSeekBar seekBar);
	}
}
