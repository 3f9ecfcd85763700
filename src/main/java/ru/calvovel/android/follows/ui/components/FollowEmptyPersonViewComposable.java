/*
 * Captures the FollowCallbacks and changed mask for FollowsEmptyViewKt.FollowEmptyPersonView and,
 * on invoke, calls it again on the given Composer while unboxing and ignoring the int second
 * argument.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.follows.ui.screens.FollowCallbacks;

public final class FollowEmptyPersonViewComposable implements Function2 {
    public final int $$changed;
    public final FollowCallbacks $callbacks;

    public FollowEmptyPersonViewComposable(FollowCallbacks callbacks, int changed) {
        this.$callbacks = callbacks;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The stored mask gets its lowest bit set before updateChangedFlags, so 0 goes in as 1.
        FollowsEmptyViewKt.FollowEmptyPersonView(this.$callbacks, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
