/*
 * Restart callback for the loaded banners block: it keeps the modifier, callbacks,
 * BannerLoadedState, a StateFlow and the two masks, and on each invocation re-runs
 * BannersBlockKt.BannersLoadedState with them. The flow object itself is captured, not a value
 * read from it, so the replayed call sees the flow's current state.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState;

public final class BannersBlockComposable implements Function2 {
    public final Callbacks $callbacks;
    public final int $$changed;
    public final int $$default;
    public final BlockLoadedState.BannerLoadedState $loadedState;
    public final Modifier $modifier;
    public final StateFlow $stateFlow;

    public BannersBlockComposable(Modifier modifier, Callbacks callbacks, BlockLoadedState.BannerLoadedState bannerLoadedState, StateFlow stateFlow, int i, int i2) {
        $modifier = modifier;
        $callbacks = callbacks;
        $loadedState = bannerLoadedState;
        $stateFlow = stateFlow;
        $$changed = i;
        $$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The invoke's own int is ignored. $$changed gets bit 0 set and goes through
        // updateChangedFlags, while $$default is forwarded unchanged for any parameter left at its
        // default.
        BannersBlockKt.BannersLoadedState($modifier, $callbacks, $loadedState, $stateFlow, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
