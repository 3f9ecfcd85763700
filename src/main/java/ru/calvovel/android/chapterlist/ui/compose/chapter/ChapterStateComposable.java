/*
 * Redraws one chapter list entry by calling ChapterItem with the stored chapter model, State, two
 * callbacks and mask, plus the Composer passed to invoke. The Integer argument is unboxed and
 * dropped; a null there throws NullPointerException before ChapterItem runs.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChapterStateComposable implements Function2 {

    public final ChapterUiModel chapterUiModel;

    public final State state;

    public final Function1 firstCallback;

    public final Function1 secondCallback;

    /**
     * Mask from the caller. invoke sets its lowest bit and then applies updateChangedFlags, so a
     * stored 4 enters that call as 5.
     */
    public final int changed;

    public ChapterStateComposable(ChapterUiModel chapterUiModel, State state, Function1 function1, Function1 function12, int i) {
        this.chapterUiModel = chapterUiModel;
        this.state = state;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int constant = ChaptersTabLayoutKt.chaptersTabConstant;
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ChaptersTabLayoutKt.ChapterItem(this.chapterUiModel, this.state, this.firstCallback, this.secondCallback, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
