/*
 * Packages a fragment-deleted event as a Function1 that tells a delegate which item id was
 * affected.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentDeletedCallback implements Function1 {
    public final long itemId;

    public FragmentDeletedCallback(long itemId) {
        this.itemId = itemId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object delegateObject) {
        long itemId = this.itemId;
        LTBookDownloadManager.Delegate delegate = (LTBookDownloadManager.Delegate) delegateObject;
        // No ChapterDelegate check here: every Delegate receives onFragmentDeleted.
        delegate.onFragmentDeleted(itemId);
        return Unit.INSTANCE;
    }
}
