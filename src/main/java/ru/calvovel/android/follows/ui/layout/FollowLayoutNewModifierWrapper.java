/*
 * Replays one UpdatesHeader call for the Compose runtime, storing the modifier and two integer
 * masks.
 */
package ru.calvovel.android.follows.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FollowLayoutNewModifierWrapper implements Function2 {

    public final int $$changed;
    public final int $$changed1;
    public final Modifier $modifier;

    /**
     * The first int goes to $$changed1 and the second to $$changed.
     */
    public FollowLayoutNewModifierWrapper(Modifier modifier, int i, int i2) {
        this.$modifier = modifier;
        this.$$changed1 = i;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.$$changed1;
        // Only $$changed1 gets bit 0 set and passes through updateChangedFlags; $$changed is
        // passed as stored in the last position.
        FollowLayoutNewKt.UpdatesHeader(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.$$changed);
        return Unit.INSTANCE;
    }
}
