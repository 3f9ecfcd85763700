/*
 * Redraws one bookmark row by calling BookmarkItem with a stored item, three stored callbacks and
 * a mask, plus the Composer given to invoke. All five fields are fixed at construction, so each
 * call draws the same item with the same callbacks. Only the Composer differs between calls.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookmarkItemsComposable implements Function2 {

    public final BookmarkListItem item;

    public final Function1 firstCallback;

    public final Function1 secondCallback;

    public final Function1 thirdCallback;

    public final int changed;

    public BookmarkItemsComposable(BookmarkListItem bookmarkListItem, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.item = bookmarkListItem;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function13;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set before conversion, so a stored changed of 0 enters
        // updateChangedFlags as 1, and 6 enters as 7.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BookmarksTabLayoutKt.BookmarkItem(this.item, this.firstCallback, this.secondCallback, this.thirdCallback, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
