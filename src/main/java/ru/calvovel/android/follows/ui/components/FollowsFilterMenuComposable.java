/*
 * Re-calls FollowsFilterMenuViewKt.FollowsRadioButton with the captured checked flag on the
 * Composer passed to invoke, ignoring the boxed int argument.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FollowsFilterMenuComposable implements Function2 {
    public final int $$changed;
    public final boolean $checked;

    public FollowsFilterMenuComposable(boolean checked, int changed) {
        this.$checked = checked;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The mask is ORed with 1 first, so 0 reaches updateChangedFlags as 1.
        FollowsFilterMenuViewKt.FollowsRadioButton(this.$checked, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
