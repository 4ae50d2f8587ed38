/*
 * Opens a fixed store page on tap through HomePhotoAppClickListener.openStorePage.
 */
package com.fenleza.square.ui;

import android.app.Activity;
import android.view.View;

/** Promotion button: opens the store page of the other photo app. */
final class HomeOtherAppClickListener implements View.OnClickListener {
	private final Activity activity;

	HomeOtherAppClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HomePhotoAppClickListener.openStorePage(activity, "com.example.pinstaphoto");
	}
}
