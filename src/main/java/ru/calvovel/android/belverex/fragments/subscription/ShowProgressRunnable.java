/*
 * Runnable that opens the shared progress dialog with the book card loading text, through
 * LTDialog.showProgressDialog.
 */
package ru.calvovel.android.belverex.fragments.subscription;

import ru.calvovel.android.belverex.R;
import ru.calvovel.android.ui.dialogs.LTDialog;

public final class ShowProgressRunnable implements Runnable {
    public ShowProgressRunnable() {
    }

    @Override
    public final void run() {
        BelverexFragment.Companion companion = BelverexFragment.Companion;
        LTDialog.showProgressDialog(R.string.book_card_loading_text);
    }
}
