/*
 * Kotlin Function1 callback that holds an item id and chapter index and, when invoked with a
 * download-manager delegate, reports that this chapter's download was paused.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChapterDownloadPausedNotifier implements Function1 {
    public final int chapterIndex;
    public final long itemId;

    public ChapterDownloadPausedNotifier(long itemId, int chapterIndex) {
        this.itemId = itemId;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        LTBookDownloadManager.Delegate delegate = (LTBookDownloadManager.Delegate) obj;
        // Other delegate types are ignored without error, and the return value is always Unit.
        if (delegate instanceof LTBookDownloadManager.ChapterDelegate) {
            ((LTBookDownloadManager.ChapterDelegate) delegate).onChapterDownloadPaused(this.itemId, this.chapterIndex);
        }
        return Unit.INSTANCE;
    }
}
