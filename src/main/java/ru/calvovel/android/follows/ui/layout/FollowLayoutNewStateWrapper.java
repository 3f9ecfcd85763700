/*
 * Captures one FollowLayoutContent call for replay by the Compose runtime: two list states, the
 * follow data and callbacks, a sticky flag, the items, the selected ids and an empty-state flag.
 * invoke forwards them in constructor order with an adjusted mask.
 */
package ru.calvovel.android.follows.ui.layout;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;

import ru.calvovel.android.follows.ui.model.FollowData;
import ru.calvovel.android.follows.ui.screens.FollowCallbacks;

public final class FollowLayoutNewStateWrapper implements Function2 {

    public final FollowCallbacks $callbacks;
    public final FollowData $followData;
    /**
     * A second LazyListState, separate from $listState. Both share a type, so mixing up the first
     * and fifth constructor arguments compiles but would attach each state to the other list.
     */
    public final LazyListState $headerListState;
    public final ImmutableList $items;
    public final LazyListState $listState;
    public final ImmutableSet $selectedIds;
    public final boolean $showEmpty;
    public final boolean $sticky;
    public final int $$changed;

    /**
     * The two boolean arguments, sticky fourth and show-empty eighth, are also the same type, so
     * their positions matter just as much.
     */
    public FollowLayoutNewStateWrapper(LazyListState lazyListState, FollowData followData, FollowCallbacks followCallbacks, boolean z, LazyListState lazyListState2, ImmutableList immutableList, ImmutableSet immutableSet, boolean z2, int i) {
        this.$listState = lazyListState;
        this.$followData = followData;
        this.$callbacks = followCallbacks;
        this.$sticky = z;
        this.$headerListState = lazyListState2;
        this.$items = immutableList;
        this.$selectedIds = immutableSet;
        this.$showEmpty = z2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // The stored mask gets bit 0 set and is passed through updateChangedFlags.
        FollowLayoutNewKt.FollowLayoutContent(this.$listState, this.$followData, this.$callbacks, this.$sticky, this.$headerListState, this.$items, this.$selectedIds, this.$showEmpty, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
