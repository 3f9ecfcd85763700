package callbacks.app.android.ui.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

import ru.calvovel.android.ui.dialogs.BaseDialogFragment;

/**
 * Routes the hardware back key to the dialog's backButtonAction instead of the default cancel
 * (as commons DialogBackKeyListener does for the commons base dialog).
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    private final BaseDialogFragment dialog;

    public DialogKeyListener(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    // Consumes the back key; the back action runs when the key is released
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return true;
            }
            dialog.backButtonAction();
            return true;
        }
        return false;
    }
}
