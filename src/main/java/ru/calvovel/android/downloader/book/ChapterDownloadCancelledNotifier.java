/*
 * Kotlin Function1 callback that holds an item id and chapter index and, when invoked with a
 * download-manager delegate, reports that this chapter's download was cancelled.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChapterDownloadCancelledNotifier implements Function1 {
    public final int chapterIndex;
    public final long itemId;

    public ChapterDownloadCancelledNotifier(long itemId, int chapterIndex) {
        this.itemId = itemId;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        LTBookDownloadManager.Delegate delegate = (LTBookDownloadManager.Delegate) obj;
        // Plain Delegate listeners are skipped silently, because only ChapterDelegate
        // implementations take chapter events; the result is Unit in both cases.
        if (delegate instanceof LTBookDownloadManager.ChapterDelegate) {
            ((LTBookDownloadManager.ChapterDelegate) delegate).onChapterDownloadCancelled(this.itemId, this.chapterIndex);
        }
        return Unit.INSTANCE;
    }
}
