/*
 * Re-runs BookFinderQuizKt.BookFinderQuiz with its twelve captured arguments when Compose restarts
 * that scope. These are the modifier, title, subtitle, state, the callbacks, the pager state and
 * the page-change callback. The call spreads its change information over two masks plus one
 * default mask, and all three are stored so the replay matches the first call.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderState;

public final class BookFinderQuizComposable implements Function2 {
    public final BookFinderState $bookFinderState;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Modifier $modifier;
    public final Function2 $onAnswer;
    public final Function1 $onClose;
    public final Function0 $onNext;
    public final Function1 $onPageChange;
    public final Function0 $onRetry;
    public final Function1 $onSelect;
    public final Function0 $onStart;
    public final PagerState $pagerState;
    public final String $subTitle;
    public final String $title;

    /**
     * The constructor order (modifier, title, subtitle, state, four function slots, three
     * Function0 slots, pager state, page callback, then the masks) mirrors BookFinderQuiz's
     * parameter order. Because several slots share a type, swapping two of them would still
     * compile but would wire the wrong handler.
     */
    public BookFinderQuizComposable(Modifier modifier, String str, String str2, BookFinderState bookFinderState, Function1 function1, Function2 function2, Function1 function12, Function0 function0, Function0 function02, Function0 function03, PagerState pagerState, Function1 function13, int i, int i2, int i3) {
        $modifier = modifier;
        $title = str;
        $subTitle = str2;
        $bookFinderState = bookFinderState;
        $onSelect = function1;
        $onAnswer = function2;
        $onClose = function12;
        $onStart = function0;
        $onRetry = function02;
        $onNext = function03;
        $pagerState = pagerState;
        $onPageChange = function13;
        $$changed = i;
        $$changed1 = i2;
        $$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask, $$changed, gets bit 0 set before updateChangedFlags. $$changed1 is
        // normalised without it, and $$default goes through raw. The int passed to invoke plays no
        // part.
        BookFinderQuizKt.BookFinderQuiz($modifier, $title, $subTitle, $bookFinderState, $onSelect, $onAnswer, $onClose, $onStart, $onRetry, $onNext, $pagerState, $onPageChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
