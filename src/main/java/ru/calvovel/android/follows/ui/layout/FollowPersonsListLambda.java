/*
 * Replays a PersonsList call from a captured modifier, list state, two click handlers, items and
 * header flag, using the Composer passed to invoke.
 */
package ru.calvovel.android.follows.ui.layout;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FollowPersonsListLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final Function1 onMenuClick;
    public final Function1 onItemClick;
    public final kotlinx.collections.immutable.ImmutableList items;
    public final boolean showHeader;
    /**
     * Never altered after construction, so each invoke sends updateChangedFlags of this value with
     * bit 0 set and repeated invocations pass the same flags.
     */
    public final int changedFlags;

    public FollowPersonsListLambda(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState listState, Function1 onMenuClick, Function1 onItemClick, kotlinx.collections.immutable.ImmutableList items, boolean showHeader, int changedFlags) {
        this.modifier = modifier;
        this.listState = listState;
        this.onMenuClick = onMenuClick;
        this.onItemClick = onItemClick;
        this.items = items;
        this.showHeader = showHeader;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        ((Integer) arg1).intValue();
        // The two Function1 handlers are passed through without being called here; for example
        // changedFlags 0 becomes updateChangedFlags(1).
        FollowPersonsLayoutKt.PersonsList(modifier, listState, onMenuClick, onItemClick, 
            items, showHeader, composer, 
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
