/*
 * Hides a shown flag and then hands a stored bookmark to a callback. It does this as a no-argument
 * function that returns Unit, using three fields fixed at construction.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BookmarkDeleteAction implements Function0 {

    public final Function1 action;

    public final BookmarkListItem item;

    public final MutableState shownState;

    public BookmarkDeleteAction(Function1 function1, BookmarkListItem bookmarkListItem, MutableState mutableState) {
        this.action = function1;
        this.item = bookmarkListItem;
        this.shownState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The flag is set to false before the callback runs, so the hide is recorded even if the
        // callback throws.
        shownState.setValue(Boolean.FALSE);
        action.invoke(item);
        return Unit.INSTANCE;
    }
}
