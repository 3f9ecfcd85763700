/*
 * Packages a chapter-cancelled event so it can be applied to a delegate as a Function1; invoke
 * casts its argument to Delegate and forwards the stored item id and chapter index.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChapterCancelledNotifier implements Function1 {
    public final int chapterIndex;
    public final long itemId;

    public ChapterCancelledNotifier(long itemId, int chapterIndex) {
        this.itemId = itemId;
        this.chapterIndex = chapterIndex;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object delegateObject) {
        long itemId = this.itemId;
        int chapterIndex = this.chapterIndex;
        LTBookDownloadManager.Delegate delegate = (LTBookDownloadManager.Delegate) delegateObject;
        // Only delegates that also implement ChapterDelegate get the call; plain delegates are
        // skipped, yet invoke still returns Unit.
        if (delegate instanceof LTBookDownloadManager.ChapterDelegate) {
            ((LTBookDownloadManager.ChapterDelegate) delegate).onChapterDownloadCancelled(itemId, chapterIndex);
        }
        return Unit.INSTANCE;
    }
}
