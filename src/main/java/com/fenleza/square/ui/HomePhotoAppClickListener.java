/*
 * Opens a fixed store listing on tap. The static openStorePage helper is shared with
 * HomeOtherAppClickListener, so both buttons fail the same quiet way.
 */
package com.fenleza.square.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Promotion button: opens the store page of the photo app. */
final class HomePhotoAppClickListener implements View.OnClickListener {
	private final Activity activity;

	HomePhotoAppClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		openStorePage(activity, "com.example.photofancie.lite");
	}

	/** A store that can't be opened is only logged. */
	static void openStorePage(Activity activity, String packageName) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
