/*
 * Holds the arguments of a LitresSubscriptionScreenContent call, namely the item list, search
 * block state, list state and callback, so the Compose runtime can call it again when its scope is
 * invalidated. Unlike the layout and loading restarts, it carries no default mask, because the
 * call it replays takes none.
 */
package ru.calvovel.android.subscription.ui.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionSearchBlockState;

// Restarts the landing screen content with the captured arguments on recomposition.
public final class SubscriptionLandingSearchContent implements Function2 {
    public final Function1 $callback;
    public final int $changed;
    public final LazyListState $listState;
    public final ImmutableList $items;
    public final SubscriptionSearchBlockState $searchBlockState;

    /**
     * The constructor takes items, search block state, list state, callback and flags, which is
     * the same order the content function receives them.
     */
    public SubscriptionLandingSearchContent(ImmutableList items, SubscriptionSearchBlockState searchBlockState, LazyListState listState, Function1 callback, int changed) {
        this.$items = items;
        this.$searchBlockState = searchBlockState;
        this.$listState = listState;
        this.$callback = callback;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Forces recomposition through bit 0 and derives the flags from the captured $changed
        // rather than from the value given to invoke.
        LitresSubscriptionLandingLayoutKt.LitresSubscriptionScreenContent(this.$items, this.$searchBlockState, this.$listState, this.$callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
