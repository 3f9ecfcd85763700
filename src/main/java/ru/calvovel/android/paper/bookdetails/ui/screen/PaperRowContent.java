/*
 * Single restart callback class serving two composables. The constructor picks which one: a book
 * cover label taking a Modifier, or a row of text with an arrow taking a click function. kind and
 * an untyped payload record that choice, and invoke switches on kind to cast the payload back and
 * call the matching composable.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bonusannounce.presentation.common.RowTextWithArrowKt;

public final class PaperRowContent implements Function2 {
    // 0: book cover label, otherwise: row text with arrow
    public final int kind;
    /**
     * Holds a Modifier when kind is 0 and a Function0 otherwise. The constructors set kind and
     * payload together, so each cast in invoke matches its branch.
     */
    public final Object payload;
    public final int flags;
    public final int changedFlags;

    public PaperRowContent(Modifier modifier, int flags, int changedFlags) {
        this.kind = 0;
        this.payload = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    public PaperRowContent(int flags, int changedFlags, Function0 function0) {
        this.kind = 1;
        this.payload = function0;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The two int fields swap roles by branch. With kind 0, flags is the forced changed word
        // and changedFlags goes through untouched. Otherwise flags is RowTextWithArrow's first
        // argument and changedFlags is forced.
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: new PaperRowContent(modifier, 0, 2) calls PaperBookCoverLabel(modifier,
                // composer, updateChangedFlags(1), 2).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PaperComponentsKt.PaperBookCoverLabel((Modifier) this.payload, composer, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: new PaperRowContent(5, 0, fn) calls RowTextWithArrow(5, fn, composer,
                // updateChangedFlags(1)).
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RowTextWithArrowKt.RowTextWithArrow(this.flags, (Function0) this.payload, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
