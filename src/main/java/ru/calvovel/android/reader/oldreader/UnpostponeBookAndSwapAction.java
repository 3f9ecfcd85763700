/*
 * Removes the book from the postponed list kept by the LTBookListManager singleton. It then swaps
 * the matching entry in the shared action list for a postpone action. Together with
 * PostponeBookAndSwapAction it forms a toggle: each run creates the opposite runnable carrying the
 * new title, so the next run finds that entry by title and swaps it back.
 */
package ru.calvovel.android.reader.oldreader;

import android.content.Context;

import java.util.List;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.ralvifen.domain.PostponedBookListFoundationRepository;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.ui.adapters.holders.BookHolderAction;

public final class UnpostponeBookAndSwapAction implements Runnable {
    public final ReaderSyncHelper readerSyncHelper;
    public final BookInfoDomain bookInfoDomain;
    public final String actionTitle;
    public final Context context;

    public UnpostponeBookAndSwapAction(ReaderSyncHelper readerSyncHelper, BookInfoDomain bookInfoDomain, String actionTitle, Context context) {
        this.readerSyncHelper = readerSyncHelper;
        this.bookInfoDomain = bookInfoDomain;
        this.actionTitle = actionTitle;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Unlike the postpone path, which goes through the helper's postponeBookScenario, this
        // side reaches the list through the singleton.
        PostponedBookListFoundationRepository postponedBookList = LTBookListManager.getInstance().getPostponedBookList();
        BookInfoDomain bookInfoDomain = this.bookInfoDomain;
        postponedBookList.unpostponeBook(bookInfoDomain.getHubId());
        ReaderSyncHelper readerSyncHelper = this.readerSyncHelper;
        String str = this.actionTitle;
        Context context = this.context;
        // Only the first entry matching actionTitle, ignoring case, is replaced. Without a match,
        // the book is still unpostponed but the list stays as it was.
        for (BookHolderAction bookHolderAction : readerSyncHelper.mActions) {
            if (bookHolderAction.title.equalsIgnoreCase(str)) {
                readerSyncHelper.mActions.remove(bookHolderAction);
                List<BookHolderAction> list = readerSyncHelper.mActions;
                String string = context.getString(R.string.action_postpone);
                // The postpone entry goes to the end of the list, and the loop stops at once,
                // because further iteration after the list changes would throw
                // ConcurrentModificationException.
                list.add(new BookHolderAction(string, string, new PostponeBookAndSwapAction(readerSyncHelper, bookInfoDomain, string, context)));
                break;
            }
        }
    }
}
