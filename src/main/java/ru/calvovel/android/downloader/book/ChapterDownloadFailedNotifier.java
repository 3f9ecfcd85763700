/*
 * Kotlin Function1 callback that holds an item id and chapter index and, when invoked with a
 * download-manager delegate, reports that this chapter's download failed.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChapterDownloadFailedNotifier implements Function1 {
    public final int chapterIndex;
    public final long itemId;

    public ChapterDownloadFailedNotifier(long itemId, int chapterIndex) {
        this.itemId = itemId;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        LTBookDownloadManager.Delegate delegate = (LTBookDownloadManager.Delegate) obj;
        // Only ChapterDelegate implementations are told; no error code is passed for chapter
        // failures, unlike the whole-item failure callback.
        if (delegate instanceof LTBookDownloadManager.ChapterDelegate) {
            ((LTBookDownloadManager.ChapterDelegate) delegate).onChapterDownloadFailed(this.itemId, this.chapterIndex);
        }
        return Unit.INSTANCE;
    }
}
