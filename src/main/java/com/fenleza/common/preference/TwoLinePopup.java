/*
 * Builds a fixed-height, two-line list row in code: a bold white label on top, a smaller grey
 * description under it, and an arrow icon pinned to the right edge. init creates the three child
 * views and links them with RelativeLayout rules that refer to hard-coded view ids, so both text
 * lines stop short of the icon. setLayoutParams forces the row height that init derived from the
 * display's scaled density, whatever height the caller passes. The selected index is only stored
 * for callers; nothing in this class reads it.
 */
package com.fenleza.common.preference;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenleza.common.graphics.drawable.PopupArrowDrawable;
import com.fenleza.square.R;

public class TwoLinePopup extends RelativeLayout {
	/**
	 * Cached from the display metrics in init and used to turn the fixed size constants into
	 * pixels.
	 */
	private float scaledDensity = 0;
	private ImageView icon = null;
	private TextView label = null;
	private TextView description = null;

	/**
	 * Row height in pixels, set once in init and imposed on every later setLayoutParams call.
	 */
	private int itemHeight = 0;
	private int selectedIndex = 0;

	public TwoLinePopup(Context context) {
		super(context);
		init(context);
	}

	public TwoLinePopup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TwoLinePopup(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		scaledDensity = dm.scaledDensity;

		//component heights
		itemHeight = Math.round(50f * scaledDensity);
		// With scaledDensity 2.0 the row is 100 px high, the icon an 80 px square and its margins
		// 10 px; 40 plus two margins of 5 equals the row's 50, so the icon fills the row
		// vertically.
		int smallViewSize = Math.round(40f * scaledDensity);
		int margin = Math.round(5f * scaledDensity);

		//icon
		icon = new ImageView(context);
		// Ids 1000, 1001 and 1002 exist as anchors for the LEFT_OF and BELOW rules below; changing
		// one means changing every rule that names it.
		icon.setId(1000);
		Drawable arrowDrawable = new PopupArrowDrawable();
		icon.setImageDrawable(arrowDrawable);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(smallViewSize, smallViewSize);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp.setMargins(margin, margin, margin, margin);
		addView(icon, lp);

		//label
		int labelMargin = Math.round(5f * scaledDensity);
		int horizontalPadding = Math.round(15f * scaledDensity);
		label = new TextView(context);
		label.setId(1001);
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
		label.setTextColor(Color.WHITE);
		label.setSingleLine(true);
		label.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		label.setTypeface(Typeface.DEFAULT_BOLD);
		label.setShadowLayer(1f, 1f, 1f, Color.BLACK);

		lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(ALIGN_PARENT_TOP);
		// MATCH_PARENT width together with LEFT_OF the icon makes the label span from its left
		// margin to the icon's left edge, so long text ends before the arrow.
		lp.addRule(LEFT_OF, 1000);
		lp.topMargin = labelMargin;
		lp.leftMargin = horizontalPadding;
		addView(label, lp);

		//description
		description = new TextView(context);
		description.setId(1002);

		lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Sits under the label with the same horizontal span and left padding, so the two lines
		// start at the same x.
		lp.addRule(RelativeLayout.BELOW, 1001);
		lp.addRule(RelativeLayout.LEFT_OF, 1000);
		lp.leftMargin = horizontalPadding;
		description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
		description.setTextColor(0xFFAAAAAA);
		description.setSingleLine(true);
		description.setEllipsize(TextUtils.TruncateAt.END);
		description.setTypeface(Typeface.DEFAULT_BOLD);
		description.setShadowLayer(1f, 1f, 1f, Color.BLACK);
		addView(description, lp);

		setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		// Writes the fixed height into the caller's own params object before passing it on, so the
		// row stays itemHeight tall in any parent.
		params.height = itemHeight;
		super.setLayoutParams(params);
	}

	public void setLabel(String params) {
		label.setText(params);
	}

	/**
	 * The int overloads take a string resource id, not a number to display.
	 */
	public void setLabel(int params) {
		label.setText(params);
	}

	public void setDescription(String description) {
		this.description.setText(description);
	}

	public void setDescription(int description) {
		this.description.setText(description);
	}

	public String getDescription() {
		// Returns the view's current text, so it is an empty string until a description has been
		// set.
		return description.getText().toString();
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void hideIcon() {
		if(icon != null) {
			// GONE, not INVISIBLE, so the icon also stops taking space in the layout.
			icon.setVisibility(View.GONE);
		}
	}
}
