/*
 * Starts a book download through the DownloadBookScenario resolved from Koin, but only when the
 * book is neither downloaded nor already downloading. It then rebuilds the reader's available
 * actions. The check stops a repeated run from starting a second download for the same hubId.
 */
package ru.calvovel.android.reader.oldreader;

import android.content.Context;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.downloader.book.DownloadBookScenario;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;

public final class DownloadBookIfNeededTask implements Runnable {
    public final ReaderSyncHelper readerSyncHelper;
    public final BookInfoDomain bookInfoDomain;
    public final Context context;

    public DownloadBookIfNeededTask(ReaderSyncHelper readerSyncHelper, BookInfoDomain bookInfoDomain, Context context) {
        this.readerSyncHelper = readerSyncHelper;
        this.bookInfoDomain = bookInfoDomain;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReaderSyncHelper readerSyncHelper = this.readerSyncHelper;
        BookInfoDomain bookInfoDomain = this.bookInfoDomain;
        Context context = this.context;
        LTBookDownloadManager lTBookDownloadManager = LTBookDownloadManager.INSTANCE;
        if (!lTBookDownloadManager.downloadInProgressForBook(bookInfoDomain.getHubId()) && !bookInfoDomain.isDownloaded()) {
            ((DownloadBookScenario) KoinJavaComponent.get(DownloadBookScenario.class)).invokeJava(bookInfoDomain);
        }
        // This runs whether or not a download was started, so the actions are refreshed in both
        // cases.
        readerSyncHelper._setupAvailableActions(bookInfoDomain, context);
    }
}
