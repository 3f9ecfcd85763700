/*
 * Redraws the action part of a chapter row by calling ChapterRowActions with the stored RowScope,
 * chapter model, State, callback and mask. Only the Composer comes from invoke; the Integer
 * argument is unboxed and ignored.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChapterRowActionsComposable implements Function2 {

    /**
     * Scope of the enclosing row, kept so each redraw hands ChapterRowActions the same row scope
     * as the first draw.
     */
    public final RowScope rowScope;

    public final ChapterUiModel chapterUiModel;

    public final State state;

    public final Function1 callback;

    public final int changed;

    public ChapterRowActionsComposable(RowScope rowScope, ChapterUiModel chapterUiModel, State state, Function1 function1, int i) {
        this.rowScope = rowScope;
        this.chapterUiModel = chapterUiModel;
        this.state = state;
        this.callback = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int constant = ChaptersTabLayoutKt.chaptersTabConstant;
        // Same mask handling as the other wrappers here: bit 0 is set, then updateChangedFlags
        // runs before the call.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ChaptersTabLayoutKt.ChapterRowActions(this.rowScope, this.chapterUiModel, this.state, this.callback, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
