/*
 * Key listener that consumes the back key for a BaseDialogFragment, turning it into that
 * fragment's backButtonAction, and leaves every other key unhandled.
 */
package ru.calvovel.android.commons.baseui.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {


    private final BaseDialogFragment dialog;

    public DialogBackKeyListener(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    // Consumes the back key; the back action runs when the key is released
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {

        BaseDialogFragment fragment = this.dialog;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return true;
            }

            fragment.backButtonAction();
            return true;
        }

        // Other keys return false, so the dialog's default handling of them continues.
        return false;
    }
}
