/*
 * Runnable that closes the shared progress dialog through LTDialog.closeProgressDialog whenever it
 * runs.
 */
package ru.calvovel.android.belverex.fragments.subscription;

import ru.calvovel.android.ui.dialogs.LTDialog;

public final class HideProgressRunnable implements Runnable {
    public HideProgressRunnable() {
    }

    @Override
    public final void run() {
        BelverexFragment.Companion companion = BelverexFragment.Companion;
        LTDialog.closeProgressDialog();
    }
}
