/*
 * Captures one LoadMoreEffect call's list state, threshold, enabled flag, load callback and
 * changed mask, so the Compose runtime can replay that call through invoke with the Composer it
 * supplies.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoadMoreEffectWrapper implements Function2 {

    public final boolean $enabled;
    public final LazyListState $listState;
    public final Function0 $onLoadMore;
    public final int $threshold;
    public final int $$changed;

    /**
     * The constructor arguments run in a different order from the field declarations: list state,
     * threshold, enabled flag, callback, then mask.
     */
    public LoadMoreEffectWrapper(LazyListState lazyListState, int i, boolean z, Function0 function0, int i2) {
        this.$listState = lazyListState;
        this.$threshold = i;
        this.$enabled = z;
        this.$onLoadMore = function0;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // Before the call, the stored mask gets bit 0 set by OR-ing 1 and then passes through
        // updateChangedFlags.
        LoadMoreEffectKt.LoadMoreEffect(this.$listState, this.$threshold, this.$enabled, this.$onLoadMore, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
