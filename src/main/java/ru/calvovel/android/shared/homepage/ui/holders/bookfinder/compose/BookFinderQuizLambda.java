/*
 * Re-runs the QuizPager composable with the items, click and long-click callbacks, retry callback
 * and pager state captured at construction. The Composer comes from the first invoke argument.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookFinderQuizLambda implements Function2 {
    public final List items;
    public final Function1 onBookClick;
    public final Function2 onBookLongClick;
    public final Function0 onRetry;
    public final PagerState pagerState;
    public final int changedFlags;

    public BookFinderQuizLambda(List list, Function1 function1, Function2 function2, Function0 function0, PagerState pagerState, int i) {
        this.items = list;
        this.onBookClick = function1;
        this.onBookLongClick = function2;
        this.onRetry = function0;
        this.pagerState = pagerState;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing in the lowest bit forces QuizPager to execute its body instead of skipping.
        // updateChangedFlags then adapts the captured per-parameter bits for this repeat call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BookFinderQuizKt.QuizPager(this.items, this.onBookClick, this.onBookLongClick, this.onRetry, this.pagerState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
