package com.fenleza.square.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Go: opens the picker of the photo to square. */
final class HomeGoClickListener implements View.OnClickListener {
	private final Activity activity;

	HomeGoClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent("com.fenleza.square.ui.single_image_picker").setPackage(activity.getPackageName()));
	}
}
