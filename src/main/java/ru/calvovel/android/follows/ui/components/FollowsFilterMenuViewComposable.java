/*
 * Re-calls FollowsFilterMenuView with a stored boolean and a dismiss callback on the Composer
 * supplied to invoke, discarding the boxed int argument.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FollowsFilterMenuViewComposable implements Function2 {
    public final int $$changed;
    /**
     * Holds the constructor's expanded flag and is passed first to FollowsFilterMenuView.
     */
    public final boolean $onDismissRequest;
    /**
     * Holds the onDismiss callback and is passed second.
     */
    public final Function0 $this_DropDownMenuItem;

    public FollowsFilterMenuViewComposable(boolean expanded, int changed, Function0 onDismiss) {
        this.$onDismissRequest = expanded;
        this.$this_DropDownMenuItem = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The changed mask gets its lowest bit set before updateChangedFlags, so 2 becomes 3.
        FollowsFilterMenuViewKt.FollowsFilterMenuView(this.$onDismissRequest, this.$this_DropDownMenuItem, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
