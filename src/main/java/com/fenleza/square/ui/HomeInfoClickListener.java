/*
 * Opens the about screen (ApInfoActivity) with an explicit intent on tap.
 */
package com.fenleza.square.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Info: opens the app's about screen. */
final class HomeInfoClickListener implements View.OnClickListener {
	private final Activity activity;

	HomeInfoClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ApInfoActivity.class));
	}
}
