package com.fenleza.square.ui;

import android.content.Intent;
import android.view.View;

/** Share app: sends the app's store link through an app the user picks. */
final class ApInfoShareClickListener implements View.OnClickListener {
	private final ApInfoActivity activity;

	ApInfoShareClickListener(ApInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		activity.startActivity(Intent.createChooser(intent, null));
	}
}
