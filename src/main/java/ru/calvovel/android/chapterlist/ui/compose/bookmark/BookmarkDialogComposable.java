/*
 * Draws one of two composables, chosen by the kind that the constructor fixes, using the Composer
 * passed to invoke. The action-and-item constructor sets kind 0 and draws the rename dialog. The
 * text-and-list constructor sets kind 1 and draws the tag list layout. The first and second fields
 * are untyped and cast back in invoke, so their runtime types must match the kind, or a
 * ClassCastException is thrown.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListBlockKt;

public final class BookmarkDialogComposable implements Function2 {

    // 0: rename dialog, otherwise: simple tag list block
    public final int kind;

    public final Object first;

    public final Object second;

    public final Function2 callback;

    /**
     * Changed-flags mask from the caller, passed on to whichever composable is drawn after its
     * lowest bit is set.
     */
    public final int changed;

    public BookmarkDialogComposable(String text, PersistentList list, Function2 callback, int changed) {
        kind = 1;
        this.first = text;
        this.second = list;
        this.callback = callback;
        this.changed = changed;
    }

    public BookmarkDialogComposable(Function0 action, Function2 callback, BookmarkListItem item, int changed) {
        kind = 0;
        this.first = action;
        this.callback = callback;
        this.second = item;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Function0 action = (Function0) this.first;
                BookmarkListItem item = (BookmarkListItem) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Or-ing with 1 sets the lowest bit before updateChangedFlags runs, so a stored
                // mask of 0b100 goes in as 0b101.
                int iA = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BookmarkRenameDialogViewKt.BookmarkRenameDialogView(action, callback, item, composer, iA);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) this.first;
                PersistentList list = (PersistentList) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iA2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SimpleTagListBlockKt.SimpleTagListLayout(text, list, callback, composer2, iA2);
                return Unit.INSTANCE;
            }
        }
    }
}
