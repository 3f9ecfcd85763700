/*
 * Lets BookFinderQuizKt.CarouselDotIndicators recompose on its own: it captures the modifier, the
 * current page number, the pager state and both masks, and calls CarouselDotIndicators again with
 * them.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerStateBookFinderQuizWrapper implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $currentPage;
    public final PagerState $pagerState;
    public final Modifier $modifier;

    public PagerStateBookFinderQuizWrapper(Modifier modifier, int i, PagerState pagerState, int i2, int i3) {
        $modifier = modifier;
        $currentPage = i;
        $pagerState = pagerState;
        $$changed = i2;
        $$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The page number is the value captured when this object was created, not one read afresh
        // from the pager state. $$changed gets its low bit set via updateChangedFlags, $$default
        // is passed as is, and the int given to invoke is unused.
        BookFinderQuizKt.CarouselDotIndicators($modifier, $currentPage, $pagerState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
