package ru.calvovel.android.reader.oldreader;

import ru.calvovel.android.core.models.book.domain.BookInfoDomain;

/**
 * Runnable of the "read" action of a book already on the device: opens it in the reader, the same
 * way the helper opens a book that became available.
 */
public final class ReadBookAction implements Runnable {
    public final ReaderSyncHelper readerSyncHelper;
    public final BookInfoDomain bookInfoDomain;

    public ReadBookAction(ReaderSyncHelper readerSyncHelper, BookInfoDomain bookInfoDomain) {
        this.readerSyncHelper = readerSyncHelper;
        this.bookInfoDomain = bookInfoDomain;
    }

    @Override // java.lang.Runnable
    public final void run() {
        readerSyncHelper.eBookLauncher.getValue().openBookAsync(bookInfoDomain.getHubId(), null);
    }
}
