/*
 * Stores the arguments of one ScrollToTopEffect call so the Compose runtime can rerun it through
 * invoke. The mask is the first constructor argument, and it also comes first in the call, where
 * the Composer sits third.
 */
package ru.calvovel.android.follows.ui.layout;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.follows.ui.model.FollowData;
import ru.calvovel.android.follows.ui.screens.FollowCallbacks;

public final class FollowLayoutNewScrollWrapper implements Function2 {

    public final FollowCallbacks $callbacks;
    public final FollowData $followData;
    public final boolean $isSticky;
    public final LazyListState $listState;
    public final int $$changed;

    /**
     * The mask comes first here, then the list state, data, callbacks and sticky flag.
     */
    public FollowLayoutNewScrollWrapper(int i, LazyListState lazyListState, FollowData followData, FollowCallbacks followCallbacks, boolean z) {
        this.$$changed = i;
        this.$listState = lazyListState;
        this.$followData = followData;
        this.$callbacks = followCallbacks;
        this.$isSticky = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // The argument order must match ScrollToTopEffect exactly: the adjusted mask, the list
        // state, the Composer, then data, callbacks and sticky flag. The mask gets bit 0 set and
        // is passed through updateChangedFlags.
        FollowLayoutNewKt.ScrollToTopEffect(RecomposeScopeImplKt.updateChangedFlags(i | 1), this.$listState, composer, this.$followData, this.$callbacks, this.$isSticky);
        return Unit.INSTANCE;
    }
}
