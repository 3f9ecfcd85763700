package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ArtsCarousel, keeping the item list, callbacks and pager state.
 */
public final class BookFinderQuizListWrapper implements Function2 {
    public final int $$changed;
    public final List $items;
    public final Function2 $onItemClick;
    public final Function0 $onNext;
    public final Function1 $onPage;
    public final PagerState $pagerState;

    public BookFinderQuizListWrapper(List list, Function1 function1, Function2 function2, Function0 function0, PagerState pagerState, int i) {
        $items = list;
        $onPage = function1;
        $onItemClick = function2;
        $onNext = function0;
        $pagerState = pagerState;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 forces the restarted carousel call to run rather than skip.
        BookFinderQuizKt.ArtsCarousel($items, $onPage, $onItemClick, $onNext, $pagerState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
