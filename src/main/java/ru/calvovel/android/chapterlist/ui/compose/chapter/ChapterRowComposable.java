/*
 * Redraws the trailing part of a chapter row by calling ChapterTrailing with the stored RowScope,
 * chapter model, State, callback and mask, plus the Composer given to invoke. Its fields match
 * those of ChapterRowActionsComposable, but it calls ChapterTrailing, so the two classes are not
 * interchangeable.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChapterRowComposable implements Function2 {

    public final RowScope rowScope;

    public final ChapterUiModel chapterUiModel;

    /**
     * Kept as a State rather than a plain value, so a read during the call sees the value current
     * at that time, not one fixed at construction.
     */
    public final State state;

    public final Function1 callback;

    public final int changed;

    public ChapterRowComposable(RowScope rowScope, ChapterUiModel chapterUiModel, State state, Function1 function1, int i) {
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
        // For example, a changed of 0 becomes 1 and then passes through updateChangedFlags before
        // ChapterTrailing is called.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ChaptersTabLayoutKt.ChapterTrailing(this.rowScope, this.chapterUiModel, this.state, this.callback, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
