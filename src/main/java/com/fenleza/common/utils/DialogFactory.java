/*
 * Builds the alert dialog for missing external storage; its OK button has no listener, so pressing
 * it only dismisses.
 */
package com.fenleza.common.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.fenleza.square.R;

/**
 * Dialog 3 of the old screens: no external storage to load images from or save them to.
 */
public final class DialogFactory {
	/**
	 * Static methods only; the class cannot be instantiated.
	 */
	private DialogFactory() {
	}

	public static Dialog createDialog(Context context) {
		return new AlertDialog.Builder(context)
				.setTitle(R.string.dialog_title__no_external_storage)
				.setMessage(R.string.dialog_message__insert_sd_card)
				.setPositiveButton(R.string.ok, null)
				.create();
	}
}
