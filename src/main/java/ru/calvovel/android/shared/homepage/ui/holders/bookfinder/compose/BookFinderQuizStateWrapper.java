/*
 * Restart callback for BookFinderQuizKt.QuizContent: it stores the quiz state, the visible flag,
 * the pager state, six callbacks and the change mask from one call, and repeats that call with the
 * supplied Composer so the quiz content can recompose by itself.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderState;

public final class BookFinderQuizStateWrapper implements Function2 {
    public final int $$changed;
    public final Function2 $onAnswer;
    public final Function1 $onBack;
    public final Function0 $onEnd;
    public final Function0 $onFinish;
    public final Function1 $onPage;
    public final Function1 $onShow;
    public final Function0 $onStart;
    public final PagerState $pagerState;
    public final BookFinderState $state;
    public final boolean $visible;

    /**
     * Parameter order tracks QuizContent's signature: state, a Function1, two Function0s, the
     * visible flag, another Function1, a Function2, a Function0, the pager state, a Function1 and
     * then the mask. Callbacks of the same type are told apart only by position.
     */
    public BookFinderQuizStateWrapper(BookFinderState bookFinderState, Function1 function1, Function0 function0, Function0 function02, boolean z, Function1 function12, Function2 function2, Function0 function03, PagerState pagerState, Function1 function13, int i) {
        $state = bookFinderState;
        $onBack = function1;
        $onStart = function0;
        $onFinish = function02;
        $visible = z;
        $onShow = function12;
        $onAnswer = function2;
        $onEnd = function03;
        $pagerState = pagerState;
        $onPage = function13;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // There is no default mask, so every argument is supplied. The captured $$changed has bit
        // 0 set and is normalised by updateChangedFlags, while the int passed to invoke is
        // ignored.
        BookFinderQuizKt.QuizContent($state, $onBack, $onStart, $onFinish, $visible, $onShow, $onAnswer, $onEnd, $pagerState, $onPage, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
