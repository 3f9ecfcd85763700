/*
 * Runs one of two no-argument actions chosen by kind. Kind 0 comes from the callback-item-state
 * constructor: it hides a shown flag and then passes the bookmark item to the callback. Kind 1
 * comes from the popup constructor: it hands the stored function and layout direction to the popup
 * layout. The three Object fields hold different types for each kind and are only cast in invoke,
 * so a wrong type fails there.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark;

import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.material.internal.PopupLayout;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BookmarkMenuPopupAction implements Function0 {

    // 0: bookmark menu action, otherwise: popup layout update
    public final int kind;

    /**
     * Holds the Function1 callback in kind 0 and the PopupLayout in kind 1.
     */
    public final Object first;

    /**
     * Holds the BookmarkListItem in kind 0 and the Function0 in kind 1.
     */
    public final Object second;

    /**
     * Holds the MutableState of a Boolean in kind 0 and the LayoutDirection in kind 1.
     */
    public final Object third;

    public BookmarkMenuPopupAction(Function1 function1, BookmarkListItem bookmarkListItem, MutableState mutableState) {
        this.kind = 0;
        this.first = function1;
        this.second = bookmarkListItem;
        this.third = mutableState;
    }

    public BookmarkMenuPopupAction(PopupLayout popupLayout, Function0 function0, String tag, LayoutDirection layoutDirection) {
        this.kind = 1;
        this.first = popupLayout;
        this.second = function0;
        this.third = layoutDirection;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                Function1 function = (Function1) first;
                BookmarkListItem item = (BookmarkListItem) second;
                ((MutableState) third).setValue(Boolean.FALSE);
                function.invoke(item);
                return Unit.INSTANCE;
            }
            default: {
                PopupLayout layout = (PopupLayout) first;
                Function0 function = (Function0) second;
                LayoutDirection direction = (LayoutDirection) third;
                ProvidableCompositionLocal<String> compositionLocal = ExposedDropdownMenuPopup_androidKt.a;
                layout.c(function, direction);
                return Unit.INSTANCE;
            }
        }
    }
}
