package app.core.common.callbacks;

import android.content.DialogInterface;

/**
 * Neutral button of the second book gift error dialog: closes the dialog.
 */
public final class NeutralDismissListener implements DialogInterface.OnClickListener {

    public static final NeutralDismissListener instance = new NeutralDismissListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
