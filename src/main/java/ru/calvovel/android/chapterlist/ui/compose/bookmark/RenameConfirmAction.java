/*
 * Confirms a rename. It reads the current text from a state holder, passes that text with the
 * bookmark item to the rename callback, and then runs a completion action.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenameConfirmAction implements Function0 {

    public final Function2 onRename;

    public final BookmarkListItem item;

    public final Function0 onDone;

    public final MutableState textState;

    public RenameConfirmAction(Function2 function2, BookmarkListItem bookmarkListItem, Function0 function0, MutableState mutableState) {
        this.onRename = function2;
        this.item = bookmarkListItem;
        this.onDone = function0;
        this.textState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The text is read when invoke runs, not at construction, so it reflects edits made up to
        // that moment; the cast requires the state to hold a String or null.
        String value = (String) textState.getValue();
        onRename.invoke(value, item);
        // onDone runs only after onRename returns; if onRename throws, onDone is skipped.
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
