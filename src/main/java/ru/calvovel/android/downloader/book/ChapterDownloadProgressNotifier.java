/*
 * Kotlin Function1 callback that carries a chapter's progress, as downloaded and total byte counts
 * for one item id and chapter index, and passes it to a download-manager delegate when invoked.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChapterDownloadProgressNotifier implements Function1 {
    public final int chapterIndex;
    public final long downloadedBytes;
    public final long itemId;
    public final long totalBytes;

    public ChapterDownloadProgressNotifier(long itemId, int chapterIndex, long downloadedBytes, long totalBytes) {
        this.itemId = itemId;
        this.chapterIndex = chapterIndex;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final Object invoke(Object obj) {
        LTBookDownloadManager.Delegate delegate = (LTBookDownloadManager.Delegate) obj;
        // Delegates that are not ChapterDelegate ignore the event; the byte counts are passed on
        // unchanged, so turning them into a percentage is left to the receiver, and a zero total
        // is not guarded here.
        if (delegate instanceof LTBookDownloadManager.ChapterDelegate) {
            ((LTBookDownloadManager.ChapterDelegate) delegate).onChapterDownloadProgressChanged(this.itemId, this.chapterIndex, this.downloadedBytes, this.totalBytes);
        }
        return Unit.INSTANCE;
    }
}
