/*
 * Builds a filter thumbnail button as a vertical stack in code: a strip that shows a selection
 * border when checked, a square preview image, and a small italic name label at the bottom. Sizes
 * come from dimension resources, and the order of the addView calls gives the top-to-bottom order.
 * Callers supply the preview bitmap, a color filter showing the filter's effect on it, the name
 * and the checked state.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenleza.common.graphics.drawable.SelectedBorderDrawable;
import com.fenleza.square.R;

public class FilterButton extends LinearLayout {
	private ImageView iconView  = null;
	private ImageView previewImage = null;
	private TextView nameLabel = null;

	public FilterButton(Context context) {
		super(context);
		init(context);
	}

	public FilterButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void setImageBitmap(Bitmap bitmap) {
		if(previewImage != null) {
			previewImage.setImageBitmap(bitmap);
		}
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);

		Resources resources = context.getResources();
		int buttonHeight = resources.getDimensionPixelSize(R.dimen.filter_toggle_height);
		int margin = resources.getDimensionPixelSize(R.dimen.toggle_margin_horizontal);
		iconView = new ImageView(context);
		// The selection strip spans the width less a margin on each side, at the
		// filter_toggle_height resource's height.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, buttonHeight);
		lp.setMargins(margin, 0, margin, 0);
		addView(iconView, lp);

		int previewLength = resources.getDimensionPixelSize(R.dimen.filter_length);
		int leftMargin = resources.getDimensionPixelSize(R.dimen.filter_margin_horizontal);
		previewImage = new ImageView(context);
		// Square preview, previewLength on each side, offset only from the left; CENTER_CROP fills
		// the square and crops the longer side of the bitmap.
		lp = new LayoutParams(previewLength, previewLength);
		lp.setMargins(leftMargin, 0, 0, 0);
		previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(previewImage, lp);

		nameLabel = new TextView(context);
		nameLabel.setTextColor(Color.WHITE);
		nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
		nameLabel.setGravity(Gravity.CENTER);
		nameLabel.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
		nameLabel.setSingleLine(true);
		nameLabel.setEllipsize(TextUtils.TruncateAt.END);
		// MATCH_PARENT height in a vertical LinearLayout lets the label take whatever height is
		// left under the two images.
		lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(nameLabel, lp);
	}

	public void setChecked(boolean isChecked) {
		if(isChecked) {
			// A new border drawable each time it is checked; null empties the strip so only the
			// background shows.
			iconView.setImageDrawable(new SelectedBorderDrawable());
		} else {
			iconView.setImageDrawable(null);
		}
	}

	public void setImgColorFilter(ColorFilter cf) {
		// Applied at draw time by the ImageView, tinting the preview without changing the bitmap.
		previewImage.setColorFilter(cf);
	}

	public void setFilterName(int resId) {
		nameLabel.setText(resId);
	}

	public void setFilterName(String name) {
		nameLabel.setText(name);
	}
}
