/*
 * Packages a chapter-complete event so it can be applied to a delegate as a Function1; invoke
 * casts its argument to Delegate and forwards the stored item id and chapter index.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChapterCompleteNotifier implements Function1 {
    public final int chapterIndex;
    public final long itemId;

    public ChapterCompleteNotifier(long itemId, int chapterIndex) {
        this.itemId = itemId;
        this.chapterIndex = chapterIndex;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object delegateObject) {
        long itemId = this.itemId;
        int chapterIndex = this.chapterIndex;
        LTBookDownloadManager.Delegate delegate = (LTBookDownloadManager.Delegate) delegateObject;
        // A delegate that is not a ChapterDelegate receives nothing, and invoke returns Unit
        // either way.
        if (delegate instanceof LTBookDownloadManager.ChapterDelegate) {
            ((LTBookDownloadManager.ChapterDelegate) delegate).onChapterDownloadComplete(itemId, chapterIndex);
        }
        return Unit.INSTANCE;
    }
}
