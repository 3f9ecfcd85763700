/*
 * Click handler for the main action button that runs the runnable of the first entry in the
 * helper's shared action list.
 */
package ru.calvovel.android.reader.oldreader;

import android.view.View;

import java.util.List;

import ru.calvovel.android.ui.adapters.holders.BookHolderAction;

public final class FirstActionClickListener implements View.OnClickListener {
    public final ReaderSyncHelper readerSyncHelper;

    public FirstActionClickListener(ReaderSyncHelper readerSyncHelper) {
        this.readerSyncHelper = readerSyncHelper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReaderSyncHelper readerSyncHelper = this.readerSyncHelper;
        readerSyncHelper.book.getHubId();
        List<BookHolderAction> list = readerSyncHelper.mActions;
        // Does nothing when the list is null or empty, or when the first action has no runnable,
        // as happens with the entry added during a download.
        if (list != null && !list.isEmpty() && readerSyncHelper.mActions.get(0).action != null) {
            readerSyncHelper.mActions.get(0).action.run();
        }
    }
}
