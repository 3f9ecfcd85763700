/*
 * Kotlin Function1 callback that holds an item id and chapter index and, when invoked with a
 * download-manager delegate, reports that this chapter started downloading.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChapterDownloadStartNotifier implements Function1 {
    public final int chapterIndex;
    public final long itemId;

    public ChapterDownloadStartNotifier(long itemId, int chapterIndex) {
        this.itemId = itemId;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        LTBookDownloadManager.Delegate delegate = (LTBookDownloadManager.Delegate) obj;
        // Only ChapterDelegate implementations receive the start event; any other Delegate is
        // skipped and Unit is returned.
        if (delegate instanceof LTBookDownloadManager.ChapterDelegate) {
            ((LTBookDownloadManager.ChapterDelegate) delegate).onChapterDownloadStart(this.itemId, this.chapterIndex);
        }
        return Unit.INSTANCE;
    }
}
