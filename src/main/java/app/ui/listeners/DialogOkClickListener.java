/*
 * OK-button handler for a folder-name dialog: it closes the dialog, then passes the text typed
 * into dialogView to the owner's listener.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.crop2.DialogLayout;

public final class DialogOkClickListener implements DialogInterface.OnClickListener {
	public final CreateFolderDialog owner;
	public final DialogLayout dialogView;

	public DialogOkClickListener(CreateFolderDialog owner, DialogLayout dialogView) {
		this.owner = owner;
		this.dialogView = dialogView;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		int value = CreateFolderDialog.NO_ID;
		dialog.dismiss();
		CreateFolderDialog.Listener listener = owner.listener;
		// If no listener is registered, the entered name is dropped after the dialog closes.
		if (listener != null) {
			listener.onFolderNameEntered(dialogView.getEditorContent());
		}
	}
}
