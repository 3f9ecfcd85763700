/*
 * Captures the arguments of one LitresSubscriptionLandingLayout call so the Compose runtime can
 * replay that call when its recompose scope is invalidated. The runtime calls invoke with a
 * composer, and the stored state, search block state, callback, modifier and list state go back to
 * the layout unchanged, together with adjusted change flags.
 */
package ru.calvovel.android.subscription.ui.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.presentation.LitresSubscriptionScreenState;
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionSearchBlockState;

// Restarts LitresSubscriptionLandingLayout with the captured arguments on recomposition.
public final class LitresSubscriptionLandingLayoutContent implements Function2 {
    public final Function1 $callback;
    /**
     * Bitmask of the parameters left at their defaults in the original call, forwarded as is so
     * the restart resolves the same defaults again.
     */
    public final int $defaultFlags;
    public final LazyListState $listState;
    public final Modifier $modifier;
    public final SubscriptionSearchBlockState $searchBlockState;
    public final LitresSubscriptionScreenState $state;
    public final int $changed;

    public LitresSubscriptionLandingLayoutContent(LitresSubscriptionScreenState state, SubscriptionSearchBlockState searchBlockState, Function1 callback, Modifier modifier, LazyListState listState, int changed, int defaultFlags) {
        this.$state = state;
        this.$searchBlockState = searchBlockState;
        this.$callback = callback;
        this.$modifier = modifier;
        this.$listState = listState;
        this.$changed = changed;
        this.$defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets bit 0, the Compose force flag, so the layout recomposes instead of skipping, and
        // lets updateChangedFlags adjust the other per-parameter bits; the restart relies on the
        // captured $changed, not on the flags handed to invoke.
        LitresSubscriptionLandingLayoutKt.LitresSubscriptionLandingLayout(this.$state, this.$searchBlockState, this.$callback, this.$modifier, this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
