/*
 * Postpones the book through the helper's postpone scenario with the Reader source. It then
 * replaces the matching entry in the shared action list with an unpostpone action.
 * UnpostponeBookAndSwapAction does the reverse, so running the two in turn flips the entry back
 * and forth.
 */
package ru.calvovel.android.reader.oldreader;

import android.content.Context;

import java.util.List;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.ui.adapters.holders.BookHolderAction;

public final class PostponeBookAndSwapAction implements Runnable {
    public final ReaderSyncHelper readerSyncHelper;
    public final BookInfoDomain bookInfoDomain;
    public final String actionTitle;
    public final Context context;

    public PostponeBookAndSwapAction(ReaderSyncHelper readerSyncHelper, BookInfoDomain bookInfoDomain, String actionTitle, Context context) {
        this.readerSyncHelper = readerSyncHelper;
        this.bookInfoDomain = bookInfoDomain;
        this.actionTitle = actionTitle;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReaderSyncHelper readerSyncHelper = this.readerSyncHelper;
        BookInfoDomain bookInfoDomain = this.bookInfoDomain;
        String str = this.actionTitle;
        Context context = this.context;
        readerSyncHelper.postponeBookScenario.invoke(bookInfoDomain, SourceInternal.Reader.INSTANCE);
        // Only the first entry whose title equals actionTitle, ignoring case, is swapped. If no
        // title matches, the list is unchanged but the book is still postponed.
        for (BookHolderAction bookHolderAction : readerSyncHelper.mActions) {
            if (bookHolderAction.title.equalsIgnoreCase(str)) {
                readerSyncHelper.mActions.remove(bookHolderAction);
                List<BookHolderAction> list = readerSyncHelper.mActions;
                String string = context.getString(R.string.action_unpostpone);
                // The new entry is appended at the end, so [Postpone, Read] becomes [Read,
                // Unpostpone]. Its own title becomes the next actionTitle, which lets the reverse
                // swap find it. The break must come right after the change, because continuing the
                // for-each loop over a list modified this way would throw
                // ConcurrentModificationException.
                list.add(new BookHolderAction(string, string, new UnpostponeBookAndSwapAction(readerSyncHelper, bookInfoDomain, string, context)));
                break;
            }
        }
    }
}
