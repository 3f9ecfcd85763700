/*
 * Runnable that opens the progress dialog through the static LTDialog helper, labelled with the
 * loading text string from the audio module's resources.
 */
package ru.calvovel.android.belverex.fragments.subscription;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.ui.dialogs.LTDialog;

public final class ShowProgressDialogTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        BelverexFragment.Companion companion = BelverexFragment.Companion;
        LTDialog.showProgressDialog(R.string.book_card_loading_text);
    }
}
