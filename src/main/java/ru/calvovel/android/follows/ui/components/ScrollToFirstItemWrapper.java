/*
 * Captures the items, list state, enabled flag, scroll callback and changed mask of one
 * ScrollToFirstItemEffect call. The Compose runtime can then rerun that call through invoke,
 * handing in a Composer and an Integer that is only type-checked.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class ScrollToFirstItemWrapper implements Function2 {

    public final boolean $enabled;
    public final ImmutableList $items;
    public final LazyListState $listState;
    public final Function0 $onScrolled;
    public final int $$changed;

    /**
     * The items come first and the list state second here, unlike the field declaration order.
     * Swapping the two arguments at a call site would not type-check.
     */
    public ScrollToFirstItemWrapper(ImmutableList immutableList, LazyListState lazyListState, boolean z, Function0 function0, int i) {
        this.$items = immutableList;
        this.$listState = lazyListState;
        this.$enabled = z;
        this.$onScrolled = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // The stored mask has bit 0 set by OR-ing 1 and is passed through updateChangedFlags.
        ScrollToFirstItemEffectKt.ScrollToFirstItemEffect(this.$items, this.$listState, this.$enabled, this.$onScrolled, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
