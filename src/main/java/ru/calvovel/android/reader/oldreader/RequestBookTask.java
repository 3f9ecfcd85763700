/*
 * Asks LibraryManager to request the book by hubId, then sets the main action button to GONE, the
 * same steps as RequestBookHideButtonTask.
 */
package ru.calvovel.android.reader.oldreader;

import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.shared.library.LibraryManager;

public final class RequestBookTask implements Runnable {
    public final ReaderSyncHelper readerSyncHelper;
    public final BookInfoDomain bookInfoDomain;

    public RequestBookTask(ReaderSyncHelper readerSyncHelper, BookInfoDomain bookInfoDomain) {
        this.readerSyncHelper = readerSyncHelper;
        this.bookInfoDomain = bookInfoDomain;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReaderSyncHelper readerSyncHelper = this.readerSyncHelper;
        BookInfoDomain bookInfoDomain = this.bookInfoDomain;
        LibraryManager.getInstance().requestTheBook(bookInfoDomain.getHubId());
        // The button is hidden only after requestTheBook returns.
        readerSyncHelper.mMainActionBtn.setVisibility(8);
    }
}
