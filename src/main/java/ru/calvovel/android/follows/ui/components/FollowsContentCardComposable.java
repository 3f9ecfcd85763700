/*
 * Replays one FollowsContentCard call for a ContentData item, with its modifier and its click and
 * long-click handlers, on the Composer given to invoke, unboxing and dropping the int second
 * argument.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.follows.ui.model.FollowContentItem;

public final class FollowsContentCardComposable implements Function2 {
    public final int $$changed;
    /**
     * Holds the constructor's defaults argument, passed last to FollowsContentCard without
     * adjustment.
     */
    public final int $composer;
    public final FollowContentItem.ContentData $item;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final Function0 $onLongClick;

    public FollowsContentCardComposable(Modifier modifier, FollowContentItem.ContentData item, Function0 onClick, Function0 onLongClick, int changed, int defaults) {
        this.$modifier = modifier;
        this.$item = item;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$$changed = changed;
        this.$composer = defaults;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Only the changed mask is adjusted: it is ORed with 1, so 0 becomes 1, before
        // updateChangedFlags.
        FollowsContentCardKt.FollowsContentCard(this.$modifier, this.$item, this.$onClick, this.$onLongClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$composer);
        return Unit.INSTANCE;
    }
}
