/*
 * Re-runs the searched-today list shimmer composable, which takes nothing but the composer and
 * flags, so the only captured state is the caller's change flags.
 */
package ru.calvovel.android.shared.homepage.ui.holders.searchedtoday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchedTodayBlockListShimmerComposable implements Function2<Composer, Integer, Unit> {
    public final int changedFlags;

    public SearchedTodayBlockListShimmerComposable(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer integer) {
        // Bit 0 is set on the stored flags before updateChangedFlags, and the integer given to
        // invoke is ignored.
        SearchedTodayBlockListShimmerKt.SearchedTodayBlockListShimmer(
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
