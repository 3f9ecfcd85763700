/*
 * Runnable that calls the helper's navigator.openBelverex with the book's hubId, using
 * EbookTrialUpgrade as the source.
 */
package ru.calvovel.android.reader.oldreader;

import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;

public final class OpenBelverexRunnable implements Runnable {
    public final ReaderSyncHelper readerSyncHelper;
    public final BookInfoDomain bookInfoDomain;

    public OpenBelverexRunnable(ReaderSyncHelper readerSyncHelper, BookInfoDomain bookInfoDomain) {
        this.readerSyncHelper = readerSyncHelper;
        this.bookInfoDomain = bookInfoDomain;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReaderSyncHelper readerSyncHelper = this.readerSyncHelper;
        BookInfoDomain bookInfoDomain = this.bookInfoDomain;
        readerSyncHelper.navigator.openBelverex(SourceInternal.EbookTrialUpgrade.INSTANCE, bookInfoDomain.getHubId());
    }
}
