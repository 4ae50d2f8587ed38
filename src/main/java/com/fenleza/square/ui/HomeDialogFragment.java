/*
 * Builds the home screen's dialogs from the "DialogId" argument. Dialog 7 is built here. Any other
 * id goes to the HomeActivity's onCreateDialog, and if that returns null the fragment's default
 * dialog is used, so the fragment must be attached to a HomeActivity.
 */
package com.fenleza.square.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.fenleza.square.R;

/**
 * Home screen dialogs by "DialogId": 7 tells that the licence check failed and closes the app;
 * the others are the activity's own (0 loading, 3 no storage).
 */
public class HomeDialogFragment extends DialogFragment {
	static HomeDialogFragment newInstance(Bundle args) {
		HomeDialogFragment fragment = new HomeDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	@SuppressWarnings("deprecation")
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = requireArguments();
		int dialogId = args.getInt("DialogId");
		if (dialogId == 7) {
			// Back and outside taps cannot dismiss it; the only way out is the button, which
			// finishes the activity.
			setCancelable(false);
			return new AlertDialog.Builder(requireContext())
					.setTitle(R.string.dialog_title__license_check_failed)
					.setMessage(R.string.dialog_message__license_check_failed)
					.setPositiveButton(R.string.close, (dialog, which) -> requireActivity().finish())
					.create();
		}
		Dialog dialog = ((HomeActivity) requireActivity()).onCreateDialog(dialogId, args);
		return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
	}
}
