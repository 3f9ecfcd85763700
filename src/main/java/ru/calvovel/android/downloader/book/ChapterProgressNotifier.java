/*
 * Packages a chapter progress update so it can be applied to a delegate as a Function1; invoke
 * casts its argument to Delegate and forwards item id, chapter index and both counters.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChapterProgressNotifier implements Function1 {
    public final int chapterIndex;
    public final long itemId;
    /**
     * current and total travel unchanged; no ratio is computed here, so 300 of 1200 reaches the
     * delegate as those two numbers.
     */
    public final long current;
    public final long total;

    public ChapterProgressNotifier(long itemId, int chapterIndex, long current, long total) {
        this.itemId = itemId;
        this.chapterIndex = chapterIndex;
        this.current = current;
        this.total = total;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object delegateObject) {
        long itemId = this.itemId;
        int chapterIndex = this.chapterIndex;
        long current = this.current;
        long total = this.total;
        LTBookDownloadManager.Delegate delegate = (LTBookDownloadManager.Delegate) delegateObject;
        // A delegate that is not a ChapterDelegate gets no progress call, and invoke returns Unit
        // either way.
        if (delegate instanceof LTBookDownloadManager.ChapterDelegate) {
            ((LTBookDownloadManager.ChapterDelegate) delegate).onChapterDownloadProgressChanged(itemId, chapterIndex, current, total);
        }
        return Unit.INSTANCE;
    }
}
