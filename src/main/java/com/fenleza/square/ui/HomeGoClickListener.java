/*
 * Starts the single-image picker on the home screen's Go button. The picker's intent is pinned to
 * this app's package, and the picker is told to forward the pick to the square editor's action.
 */
package com.fenleza.square.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenleza.square.R;

/** Go: opens the picker of the photo to square. */
final class HomeGoClickListener implements View.OnClickListener {
	private final Activity activity;

	HomeGoClickListener(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The target action comes from the action_square_output string resource, so the picker and
	 * editor must agree on it.
	 */
	@Override
	public void onClick(View v) {
		// The picked photo is forwarded to the square editor's action (PickImageFor 102).
		activity.startActivity(new Intent("com.fenleza.square.ui.single_image_picker").setPackage(activity.getPackageName())
				.putExtra("PickImageFor", 102)
				.putExtra("targetActivityAction", activity.getString(R.string.action_square_output)));
	}
}
