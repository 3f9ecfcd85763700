/*
 * Asks LibraryManager to request the book by hubId, then hides the helper's main action button.
 */
package ru.calvovel.android.reader.oldreader;

import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.shared.library.LibraryManager;

public final class RequestBookHideButtonTask implements Runnable {
    public final ReaderSyncHelper readerSyncHelper;
    public final BookInfoDomain bookInfoDomain;

    public RequestBookHideButtonTask(ReaderSyncHelper readerSyncHelper, BookInfoDomain bookInfoDomain) {
        this.readerSyncHelper = readerSyncHelper;
        this.bookInfoDomain = bookInfoDomain;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReaderSyncHelper readerSyncHelper = this.readerSyncHelper;
        BookInfoDomain bookInfoDomain = this.bookInfoDomain;
        LibraryManager.getInstance().requestTheBook(bookInfoDomain.getHubId());
        // 8 is View.GONE, so the button also stops taking up layout space.
        readerSyncHelper.mMainActionBtn.setVisibility(8);
    }
}
