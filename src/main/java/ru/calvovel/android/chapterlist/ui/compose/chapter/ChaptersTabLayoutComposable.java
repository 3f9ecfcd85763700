/*
 * Redraws the full chapters tab by calling ChaptersTabLayout with eleven stored values and two
 * masks, plus the Composer given to invoke. The constructor takes its thirteen arguments in the
 * same order as the fields. invoke forwards every stored value unchanged, except that both masks
 * pass through updateChangedFlags. Two masks are needed because, under the Compose changed-flags
 * convention, one int mask has room for only ten parameters.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.chapterlist.ui.compose.chapter.model.DraftChapterData;

public final class ChaptersTabLayoutComposable implements Function2 {

    public final boolean expanded;

    public final ImmutableList chapters;

    public final State state;

    public final Function1 firstCallback;

    public final Function1 secondCallback;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final Function0 thirdAction;

    public final int position;

    public final DraftChapterData draftChapterData;

    public final int offset;

    /**
     * First mask. invoke sets its lowest bit before updateChangedFlags, so only this mask carries
     * that bit.
     */
    public final int changed;

    /**
     * Second mask, for the parameters beyond the first mask's range. It goes through
     * updateChangedFlags with no bit added.
     */
    public final int changed1;

    public ChaptersTabLayoutComposable(boolean zIsChaptersTabExpanded, ImmutableList immutableList, State state, Function1 function1, Function1 function12, Function0 function0, Function0 function02, Function0 function03, int i, DraftChapterData draftChapterData, int i2, int i3, int i4) {
        this.expanded = zIsChaptersTabExpanded;
        this.chapters = immutableList;
        this.state = state;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.position = i;
        this.draftChapterData = draftChapterData;
        this.offset = i2;
        this.changed = i3;
        this.changed1 = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int constant = ChaptersTabLayoutKt.chaptersTabConstant;
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // No or-with-1 here. For example, a changed1 of 0 enters updateChangedFlags as 0, while a
        // changed of 0 enters it as 1.
        int iUpdateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ChaptersTabLayoutKt.ChaptersTabLayout(this.expanded, this.chapters, this.state, this.firstCallback, this.secondCallback, this.firstAction, this.secondAction, this.thirdAction, this.position, this.draftChapterData, this.offset, composer, iUpdateChangedFlags, iUpdateChangedFlags1);
        return Unit.INSTANCE;
    }
}
