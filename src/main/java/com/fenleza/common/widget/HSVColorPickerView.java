/*
 * Builds a modal color picker in code: a dimmed full-size backdrop centring a light panel with a
 * title, an HSV picker widget, two preview swatches and Cancel and OK buttons. setColor shows the
 * starting color in both swatches and hands it to the widget as HSV. As the widget reports colors
 * through onColorSelected, only selectedColor and the right swatch change, so the left swatch
 * keeps the starting color for comparison. The buttons do nothing here by themselves: callers
 * attach click listeners and read getSelectedColor. The backdrop consumes touches that reach it,
 * so views behind it do not react.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenleza.common.graphics.drawable.ColorSwatchDrawable;
import com.fenleza.square.R;
import app.picker.ColorSelectListener;

public class HSVColorPickerView extends LinearLayout implements ColorSelectListener {
	private TextView titleView = null;
	/**
	 * Returned by getSelectedColor; stays 0x00FFFFFF until setColor or the widget sets a color.
	 */
	private int selectedColor = 0x00FFFFFF;
	private HSVColorPickerWidget colorPickerWidget = null;
	private TextView okButton = null;
	private TextView cancelButton = null;
	private View leftColorView = null;
	private View rightColorView = null;

	public HSVColorPickerView(Context context) {
		super(context);
		init(context);
	}

	public HSVColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HSVColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		setClickable(false);
		// A translucent black backdrop behind the centred panel.
		setBackgroundColor(0x88000000);
		setGravity(Gravity.CENTER);
		setOrientation(VERTICAL);

		Resources resources = context.getResources();

		int screenWidth = resources.getDisplayMetrics().widthPixels;
		// The panel is 90% of the screen width and 1.17 times that high: a 1080 px wide screen
		// gives 972 by round(1137.24) = 1137.
		int layoutWidth = Math.round(screenWidth*0.9f);
		int layoutHeight = Math.round(layoutWidth*1.17f);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(VERTICAL);

		layout.setBackgroundColor(0xFFf2f2f2);
		layout.setLayoutParams(new LayoutParams(layoutWidth, layoutHeight));

		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setSingleLine(true);
		titleView.setEllipsize(TruncateAt.END);
		titleView.setTextColor(resources.getColor(R.color.txt_normal_color0));
		titleView.setText(R.string.color_selection);
		titleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);

		layout.addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.color_picker_title_bar_height)));

		View v = new View(context);
		v.setBackgroundColor(0xFFaabbcc);
		layout.addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.color_picker_title_bar_divider_height)));

		colorPickerWidget = new HSVColorPickerWidget(context);
		colorPickerWidget.setOnColorSelectListener(this);
		// Zero height with weight 1 gives the widget whatever height the fixed-height rows leave.
		layout.addView(colorPickerWidget,	new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));

		//色域双比较面板
		{
			//初始化面板
			LinearLayout colorPanel = new LinearLayout(context);
			colorPanel.setOrientation(HORIZONTAL);
			// Scales with the panel width: for 972 the swatch row is 165 px high with 117 px side
			// margins, and topMargin below is 29 px.
			int margin = Math.round(layoutWidth*0.12f);
			LayoutParams panelLP = new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(layoutWidth*0.17f));
			panelLP.setMargins(margin, 0, margin, 0);
			layout.addView(colorPanel, panelLP);

			//初始化参数
			float scaledDensity = resources.getDisplayMetrics().scaledDensity;
			// Width of the grey band that peeks out along the swatch edges; 4 px at scaledDensity
			// 2.0.
			int sideLength = Math.round(2f * scaledDensity);
			int topMargin = Math.round(layoutWidth*0.03f);

			//初始化组件：borderView_L
			RelativeLayout borderAndColorView_L = new RelativeLayout(context);
			// Weights 5, 6 and 5 split the row: of 972 - 2 * 117 = 738 px, each swatch gets about
			// 231 px and the middle spacer about 277 px. topMargin is applied as each child's
			// bottom margin.
			LinearLayout.LayoutParams lp_bcView_L = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 5.0f);
			lp_bcView_L.setMargins(0, 0, 0, topMargin);
			borderAndColorView_L.setLayoutParams(lp_bcView_L);

			View borderView_L = new View(context);
			borderView_L.setBackgroundColor(0xFF888888);

			RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// The grey view is inset by sideLength from the top and left, the color view added
			// after it by sideLength from the right and bottom; the color view draws on top, so
			// grey shows only as a band along the right and bottom edges.
			lp1.setMargins(sideLength, sideLength, 0, 0);//只设置右边、下边超出部分

			borderAndColorView_L.addView(borderView_L, lp1);

			//初始化组件：colorView_L
			leftColorView = new View(context);//色域对比的左面板
			leftColorView.setBackgroundColor(0xFF000000);

			lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

			lp1.setMargins(0, 0, sideLength, sideLength);//只设置左边、上边超出部分
			borderAndColorView_L.addView(leftColorView, lp1);

			// The middle cell shows a ColorSwatchDrawable set to grey between the two preview
			// swatches.
			ImageView ivChecker_L = new ImageView(context);
			lp_bcView_L = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 6.0f);
			lp_bcView_L.setMargins(0, 0, 0, topMargin);
			ivChecker_L.setLayoutParams(lp_bcView_L);

			ColorSwatchDrawable csd = new ColorSwatchDrawable();
			csd.setColor(0xFF888888);
			ivChecker_L.setImageDrawable(csd);

			//初始化组件：borderAndColorView_R
			RelativeLayout borderAndColorView_R = new RelativeLayout(context);
			LinearLayout.LayoutParams lp_bcView_R = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 5.0f);
			lp_bcView_R.setMargins(0, 0, 0, topMargin);
			borderAndColorView_R.setLayoutParams(lp_bcView_R);

			//初始化组件：borderView_R
			View borderView_R = new View(context);
			borderView_R.setBackgroundColor(0xFF888888);

			lp1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			lp1.setMargins(sideLength, sideLength, 0, 0);//只设置右边、下边超出部分
			borderAndColorView_R.addView(borderView_R, lp1);

			//初始化组件：colorView_R
			rightColorView = new View(context);//色域对比的右面板
			rightColorView.setBackgroundColor(0xFF000000);
			lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			lp1.setMargins(0, 0, sideLength, sideLength);//只设置左边、上边超出部分
			borderAndColorView_R.addView(rightColorView, lp1);

			//完成颜色面板的设置
			colorPanel.addView(borderAndColorView_L);
			colorPanel.addView(ivChecker_L);
			colorPanel.addView(borderAndColorView_R);
		}

		ImageView divider = new ImageView(context);
		divider.setBackgroundResource(R.drawable.common__divider_horizontal__light1);
		layout.addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout buttonBar = new LinearLayout(context);
		buttonBar.setOrientation(HORIZONTAL);
		layout.addView(buttonBar, new LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.color_picker_btn_height)));

		cancelButton = new TextView(context);
		cancelButton.setGravity(Gravity.CENTER);
		cancelButton.setSingleLine(true);
		cancelButton.setEllipsize(TruncateAt.END);
		cancelButton.setTextColor(resources.getColorStateList(R.color.common_selector__normal_black__press_white));
		cancelButton.setText(R.string.cancel);
		cancelButton.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);

		// Equal weights split the bar between the two buttons, with the divider at its own width
		// in between.
		LinearLayout.LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
		cancelButton.setLayoutParams(lp);

		cancelButton.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);

		divider = new ImageView(context);
		divider.setBackgroundResource(R.drawable.common__divider_vertical__light1);
		divider.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

		okButton = new TextView(context);
		okButton.setGravity(Gravity.CENTER);
		okButton.setSingleLine(true);
		okButton.setEllipsize(TruncateAt.END);
		okButton.setTextColor(resources.getColorStateList(R.color.common_selector__normal_txt_color0__press_white));
		okButton.setText(R.string.ok);
		okButton.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);

		lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
		okButton.setLayoutParams(lp);

		okButton.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);

		// The order of addView gives the left-to-right order: Cancel, divider, OK.
		buttonBar.addView(cancelButton);
		buttonBar.addView(divider);
		buttonBar.addView(okButton);

		// Added without params, so the size given through setLayoutParams earlier is kept.
		addView(layout);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Consumes every touch that reaches the backdrop so nothing behind the picker receives it.
		return true;
	}

	public void setOnBtnOkClickListener(OnClickListener listener) {
		okButton.setOnClickListener(listener);
	}

	public void setOnBtnCancelClickListener(OnClickListener listener) {
		cancelButton.setOnClickListener(listener);
	}

	public void setColor(int color) {
		selectedColor = color;
		// Both swatches show the starting color; later widget picks update only the right one.
		leftColorView.setBackgroundColor(selectedColor);
		rightColorView.setBackgroundColor(selectedColor);
		float[] hsv = new float[3];
		// Converted to HSV (hue in degrees, saturation and value from 0 to 1) because the widget
		// takes that form.
		Color.colorToHSV(color, hsv);
		colorPickerWidget.setColor(hsv);
	}

	public int getSelectedColor() {
		return selectedColor;
	}

	@Override
	public void onColorSelected(int color) {
		selectedColor = color;
		// The left swatch is left alone so it keeps the color passed to setColor.
		rightColorView.setBackgroundColor(selectedColor);
	}

	public void setTitle(int titleId) {
		// Replaces the default title resource set in init.
		titleView.setText(titleId);
	}
}
