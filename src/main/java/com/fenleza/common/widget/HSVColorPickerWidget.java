/*
 * Builds an HSV color picker from three parts laid out side by side: a V label column on the left,
 * a middle column with the saturation/value map above an S label, and a hue bar on the right. The
 * widget listens to both the hue bar and the map. When either one changes, it combines the bar's
 * hue with the map's S and V into one color, passes that color to the registered
 * ColorSelectListener and refreshes the labels. Hue is held only by the bar and S/V only by the
 * map, so every read of the current color queries both.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenleza.color.widget.HueSeekBarV0Kt;
import com.fenleza.color.widget.SvColorMapKt;
import com.fenleza.common.debug.Logger;
import app.picker.ColorSelectListener;

/*******************************************************************************
 * HSV Color picker widget
 *  └── a LinearLayout
 *       ├── S/V view: SVPickerView
 *       ├── Hue bar: HueBarView
 *       ├── labels that display S/V value
 */
public class HSVColorPickerWidget extends LinearLayout
		  implements HueSeekBarV0Kt.OnHueChangeListener, SvColorMapKt.OnSvSelectListener
{
	/**
	 * Constructors
	 */
	public HSVColorPickerWidget(Context context){
		super(context);
		initViews(context);
	}

	public HSVColorPickerWidget(Context context, AttributeSet attrs){
		super(context, attrs);
		initViews(context);
	}

	public HSVColorPickerWidget(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * Init views
	 */
	private SvColorMapKt svPicker = null;
	private HueSeekBarV0Kt hueBar = null;
	private TextView vLabel = null, sLabel = null;
	private void initViews(Context context){
		setOrientation(HORIZONTAL);
		// Sizes are scaled by the font scale density; at a scaledDensity of 2 the spacing is 40
		// px, the V label 80 px wide, the S label 50 px tall and the hue bar 120 px wide.
		final DisplayMetrics dm = context.getResources().getDisplayMetrics();
		final float sp = dm.scaledDensity;
		final int spacing = Math.round(sp * 20f);
		final int vLabelWidth = Math.round(sp * 40f), sLabelHeight = Math.round(sp * 25f);
		LayoutParams lp = null;
		
		//labelV
		vLabel = new TextView(context);
		lp = new LayoutParams(vLabelWidth, LayoutParams.MATCH_PARENT);
		vLabel.setTextColor(0xff000000);
		vLabel.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		vLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
		vLabel.setGravity(Gravity.CENTER);
		addView(vLabel, lp);
		
		//(canvasL, labelS) container
		final LinearLayout llCanvasLabelS = new LinearLayout(context);
		// Zero width with weight 1 gives this column all the width left after the fixed-width V
		// label and hue bar.
		lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
		llCanvasLabelS.setOrientation(VERTICAL);
		addView(llCanvasLabelS, lp);
		
		//canvasL
		svPicker = new SvColorMapKt(context);
		// Zero height with weight 1 lets the map take the column's height minus the S label; the
		// margins keep it off the top edge and away from the hue bar.
		lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
		lp.setMargins(0, spacing, spacing, 0);
		llCanvasLabelS.addView(svPicker, lp);
		
		//labelS
		sLabel = new TextView(context);
		lp = new LayoutParams(LayoutParams.MATCH_PARENT, sLabelHeight);
		sLabel.setTextColor(0xff000000);
		sLabel.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		sLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
		sLabel.setGravity(Gravity.CENTER);
		llCanvasLabelS.addView(sLabel, lp);
		
		//hueBar
		final int hueBarWidth = Math.round(sp * 60f);
		hueBar = new HueSeekBarV0Kt(context);
		lp = new LayoutParams(hueBarWidth, LayoutParams.MATCH_PARENT);
		addView(hueBar, lp);

		//init hue value and add listeners
		svPicker.setHue(hueBar.getHue());
		hueBar.setOnHueChangeListener(this);
		svPicker.setOnSvSelectListener(this);
	}


	/**
	 * Public accessable methods
	 */

	/**
	 * get selected color
	 */
	public int getSelectedColor(){
		// The map reports S and V as a two-element array in that order; HSVToColor turns the
		// assembled hue, S, V triple into an opaque ARGB int.
		float[] hsv = new float[3];
		float[] sv = svPicker.getSV();
		hsv[0] = hueBar.getHue();
		hsv[1] = sv[0];
		hsv[2] = sv[1];
		return Color.HSVToColor(hsv);
	}

	/**
	 *  set selected color.
	 */
	public void setColor(  float[] hsv ){
		// Expects hsv with at least three entries: hue, saturation, value. Labels round to two
		// decimals, e.g. S 0.456 becomes round(45.6) = 46, then 0.46, shown as "S (0.46)".
		Logger.log("ColorPicker.setColor()");
		svPicker.setColor( hsv );
		hueBar.setHue( hsv[0] );
		if (showLabels){
			sLabel.setText("S (" + Math.round(hsv[1]*100)/(float)100 + ")");
			vLabel.setText("V\n(" + Math.round(hsv[2]*100)/(float)100 + ")");
		}else {
			sLabel.setText("");
			vLabel.setText("");
		}
	}


	/**
	 * HueChangeListener
	 */
	@Override
	public void onHueChanged(float newAngle) {
		svPicker.setHue(newAngle);

		//Run callback first, then set S/V label
		float[] sv = svPicker.getSV();
		if (colorSelectListener != null) colorSelectListener.onColorSelected(Color.HSVToColor(new float[]{newAngle, sv[0], sv[1]}));
		
		if (showLabels == true){
			sLabel.setText("S (" + sv[0] + ")");
			vLabel.setText("V\n(" + sv[1] + ")");
		}else {
			sLabel.setText("");
			vLabel.setText("");
		}
	}


	/**
	 * SVChangeListener implementation
	 */
	@Override
	public void onSvChanged(float newS, float newV) {
		// Hue comes from the bar because the map reports only S and V.
		if (colorSelectListener != null) colorSelectListener.onColorSelected(Color.HSVToColor(new float[]{hueBar.getHue(), newS, newV}));
		
		if (showLabels == true){
			sLabel.setText("S (" + newS + ")");
			vLabel.setText("V\n(" + newV + ")");
		}else {
			sLabel.setText("");
			vLabel.setText("");
		}
	}
	
	
	/**
	  * OnColorSelectListener callback
	  */
	private ColorSelectListener colorSelectListener = null;
	/**
	 * Picks between writing S/V values into the labels and clearing them on each update.
	 */
	private boolean showLabels = false;

	public void setOnColorSelectListener(ColorSelectListener l){
		colorSelectListener = l;
	}
}
