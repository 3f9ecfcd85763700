/*
 * Replays a FollowLoadingItem call with the captured modifier and masks on the Composer passed to
 * invoke, ignoring the boxed int second argument.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FollowLoadingItemComposable implements Function2 {
    public final int $$changed;
    public final int $count;
    public final Modifier $modifier;

    public FollowLoadingItemComposable(Modifier modifier, int changed, int count) {
        this.$modifier = modifier;
        this.$$changed = changed;
        // $count holds the third constructor argument and goes last to FollowLoadingItem, after
        // the adjusted changed mask, without being altered.
        this.$count = count;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        FollowLoadingItemKt.FollowLoadingItem(this.$modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$count);
        return Unit.INSTANCE;
    }
}
