package app.crop3;

import android.content.DialogInterface;

/**
 * Closes the dialog for every button, since the which argument is never read.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Unused read; accessing the static field makes sure its class is initialized.
        final int defaultStyle = StyleSelector.StylePickerDialog.DEFAULT_STYLE;
        dialog.dismiss();
    }
}
