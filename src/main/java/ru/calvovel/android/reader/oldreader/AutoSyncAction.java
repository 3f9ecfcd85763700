/*
 * Runs one auto-sync tick for the open book. It fetches book metadata from the optional provider
 * and asks the helper to synchronize with the sync and quotes listeners, but only when the reader
 * book is an EPUB and metadata exists. Afterwards it clears the auto-sync flags once the user has
 * been idle for more than a minute.
 */
package ru.calvovel.android.reader.oldreader;

import java.util.concurrent.TimeUnit;

import ru.calvovel.android.reader.base.entities.BookMetadata;

import rx.functions.Action1;

public final class AutoSyncAction implements Action1 {
    public final ReaderSyncHelper helper;
    public final ReaderSyncHelper.BookMetadataProvider metadataProvider;
    public final ReaderSyncHelper.BookInfoSynchronizeListener syncListener;
    public final ReaderSyncHelper.BookInfoQuotesListener quotesListener;
    public final ReaderSyncHelper.OnStartAutoSync onStartAutoSync;

    public AutoSyncAction(ReaderSyncHelper helper, ReaderSyncHelper.BookMetadataProvider metadataProvider, ReaderSyncHelper.BookInfoSynchronizeListener syncListener, ReaderSyncHelper.BookInfoQuotesListener quotesListener, ReaderSyncHelper.OnStartAutoSync onStartAutoSync) {
        this.helper = helper;
        this.metadataProvider = metadataProvider;
        this.syncListener = syncListener;
        this.quotesListener = quotesListener;
        this.onStartAutoSync = onStartAutoSync;
    }

    @Override
    public final void call(Object value) {
        Long timestamp = (Long)value;
        ReaderSyncHelper helper = this.helper;
        ReaderSyncHelper.BookMetadataProvider provider = this.metadataProvider;
        BookMetadata metadata;
        // A null provider leaves metadata null, which skips synchronization below.
        if (provider != null) {
            metadata = ((ReaderSyncHelper.BookMetadataProvider)provider).getBookMetadata();
        } else {
            metadata = null;
        }

        if (helper.readerBook != null) {
            if (helper.readerBook.isEpub() && metadata != null) {
                helper.synchronize(this.syncListener, this.quotesListener, metadata);
            }
        }

        ReaderSyncHelper.OnStartAutoSync onAutoSync = this.onStartAutoSync;
        Long userActivity = onAutoSync.getLastUserActivityTime();
        long diff;
        // A missing activity time yields a difference of 0, so the flags are kept. Example:
        // activity 90 000 ms ago gives 90 000 > 60 000, and clearFlags runs.
        if (userActivity != null) {
            diff = System.currentTimeMillis() - userActivity;
        } else {
            diff = 0L;
        }
        if (diff > TimeUnit.MINUTES.toMillis(1L)) {
            ((ReaderSyncHelper.OnStartAutoSync)onAutoSync).clearFlags();
        }
    }
}
