/*
 * Dismisses the dialog it is attached to on any button click, whichever button it was.
 */
package permission;

import android.content.DialogInterface;

/**
 * Closes the permanently-denied dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
