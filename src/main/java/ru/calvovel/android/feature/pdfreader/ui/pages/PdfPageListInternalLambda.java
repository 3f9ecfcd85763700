/*
 * Re-runs listPdfPages with the list and pager states, the top bar and reader states, the
 * landscape and loading flags and the callbacks captured at construction. The states are held by
 * reference, so a restart reads whatever they hold at that moment. The two booleans keep the
 * values they had when this object was built. The Composer arrives as the first argument, and the
 * Integer second argument is unboxed but unused.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.feature.pdfreader.ui.PdfReaderCallbacks;

public final class PdfPageListInternalLambda implements Function2 {
    public final LazyListState listState;
    public final PagerState pagerState;
    public final State topBarState;
    /**
     * Fixed for each instance, so a new flag value needs a new object.
     */
    public final boolean isLandscapeMode;
    public final boolean isBookLoading;
    public final State readerState;
    public final PdfReaderCallbacks callbacks;
    /**
     * Changed mask of the original call. invoke sets bit 0 on it so the restarted call is forced
     * to recompose rather than skip.
     */
    public final int changed;

    public PdfPageListInternalLambda(LazyListState lazyListState, PagerState pagerState, State topBarState, boolean isLandscapeMode, boolean isBookLoading, State readerState, PdfReaderCallbacks callbacks, int changed) {
        this.listState = lazyListState;
        this.pagerState = pagerState;
        this.topBarState = topBarState;
        this.isLandscapeMode = isLandscapeMode;
        this.isBookLoading = isBookLoading;
        this.readerState = readerState;
        this.callbacks = callbacks;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LazyListState lazyListState = this.listState;
        PagerState pagerState = this.pagerState;
        State topBarState = this.topBarState;
        boolean isLandscapeMode = this.isLandscapeMode;
        boolean isBookLoading = this.isBookLoading;
        State readerState = this.readerState;
        PdfReaderCallbacks callbacks = this.callbacks;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PdfPageListKt.listPdfPages(lazyListState, pagerState, topBarState, isLandscapeMode, isBookLoading, readerState, callbacks, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
