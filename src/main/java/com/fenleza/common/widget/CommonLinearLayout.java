/*
 * Lets a caller be told once about the next onDraw of this layout:
 * enableOnDrawCompletedNotification arms a flag, and the following onDraw calls the listener and
 * disarms it. With no listener set, the flag stays armed until a draw finds one.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenleza.common.debug.Logger;

public class CommonLinearLayout extends LinearLayout {
	private OnDrawCompletedListener onDrawCompletedListener = null;
	private boolean shouldNotifyOnDrawCompleted = false;

	public CommonLinearLayout(Context context) {
		super(context);
	}

	public CommonLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Logger.log("CheckNotify", "onDraw()...");

		super.onDraw(canvas);

		if(onDrawCompletedListener != null && shouldNotifyOnDrawCompleted) { 
			Logger.log("CheckNotify", "onDraw()...mOnDrawCompletedListener != null && mShouldNotifyOnDrawCompleted");
			onDrawCompletedListener.onDrawCompleted();
			// Cleared after the callback returns, so calling enableOnDrawCompletedNotification
			// from inside the callback is undone here.
			shouldNotifyOnDrawCompleted = false;
		}
	}

	public void enableOnDrawCompletedNotification() {
		Logger.log("CheckNotify", "enableOnDrawCompletedNotification()...");
		shouldNotifyOnDrawCompleted = true;
	}

	public void setOnDrawCompletedListener(OnDrawCompletedListener listener) {
		Logger.log("CheckNotify", "setOnDrawCompletedListener()...");
		onDrawCompletedListener = listener;
	}

	public interface OnDrawCompletedListener {
		void onDrawCompleted();
	}
}
