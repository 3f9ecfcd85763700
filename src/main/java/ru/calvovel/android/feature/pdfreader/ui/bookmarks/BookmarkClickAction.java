/*
 * Binds one bookmark to a one-argument click handler so it can be passed where a no-argument
 * callback is expected.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BookmarkClickAction implements Function0 {
    public final PdfBookmarkUI bookmark;
    public final Function1 onClick;

    public BookmarkClickAction(Function1 onClick, PdfBookmarkUI bookmark) {
        this.onClick = onClick;
        this.bookmark = bookmark;
    }

    @Override
    public final Object invoke() {
        // The same bookmark instance is handed to the handler on every call.
        this.onClick.invoke(this.bookmark);
        return Unit.INSTANCE;
    }
}
