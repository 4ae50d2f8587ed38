/*
 * Confirm-button handler that closes the dialog and then tells the owning fragment's
 * ConfirmListener to go ahead.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
	public final RemoveAllDialogFragment owner;

	public DialogConfirmClickListener(RemoveAllDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		int value = RemoveAllDialogFragment.DEFAULT_THEME;
		dialog.dismiss();
		// There is no null check here, so the owner's listener must be set before this button can
		// be pressed.
		RemoveAllDialogFragment.ConfirmListener listener = owner.listener;
		listener.onConfirm();
	}
}
