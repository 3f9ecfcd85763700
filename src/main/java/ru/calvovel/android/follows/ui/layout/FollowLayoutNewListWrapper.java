/*
 * Keeps every argument of one FollowPersonsBlockLoaded call, starting with a LazyListState, so the
 * Compose runtime can invoke that composable again with a new Composer. The selection callbacks,
 * refresh callback, item list, selected index and mask are stored once and forwarded in
 * constructor order.
 */
package ru.calvovel.android.follows.ui.layout;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class FollowLayoutNewListWrapper implements Function2 {

    public final ImmutableList $items;
    public final Function1 $onLongSelect;
    public final Function0 $onRefresh;
    public final Function1 $onSelect;
    public final int $selectedIndex;
    /**
     * The LazyListState handed to the constructor first; it is forwarded as the first argument of
     * FollowPersonsBlockLoaded.
     */
    public final LazyListState $this_FollowPersonsBlockLoaded;
    public final int $$changed;

    /**
     * The two Function1 arguments share a type, so the order select then long-select must be kept,
     * or the two handlers would be swapped without any compile error.
     */
    public FollowLayoutNewListWrapper(LazyListState lazyListState, Function1 function1, Function1 function12, Function0 function0, ImmutableList immutableList, int i, int i2) {
        this.$this_FollowPersonsBlockLoaded = lazyListState;
        this.$onSelect = function1;
        this.$onLongSelect = function12;
        this.$onRefresh = function0;
        this.$items = immutableList;
        this.$selectedIndex = i;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // The mask gets bit 0 set by OR-ing 1 before updateChangedFlags.
        FollowLayoutNewKt.FollowPersonsBlockLoaded(this.$this_FollowPersonsBlockLoaded, this.$onSelect, this.$onLongSelect, this.$onRefresh, this.$items, this.$selectedIndex, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
