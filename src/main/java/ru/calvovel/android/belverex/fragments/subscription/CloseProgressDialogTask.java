/*
 * Runnable that closes the progress dialog through the static LTDialog helper, so closing can be
 * scheduled anywhere a Runnable is accepted.
 */
package ru.calvovel.android.belverex.fragments.subscription;

import ru.calvovel.android.ui.dialogs.LTDialog;

public final class CloseProgressDialogTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        BelverexFragment.Companion companion = BelverexFragment.Companion;
        LTDialog.closeProgressDialog();
    }
}
