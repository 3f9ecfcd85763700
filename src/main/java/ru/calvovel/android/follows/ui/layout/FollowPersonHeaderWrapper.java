/*
 * Stores a count, a click callback and a mask so the Compose runtime can rerun FollowPersonHeader
 * through invoke.
 */
package ru.calvovel.android.follows.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FollowPersonHeaderWrapper implements Function2 {

    public final int $$changed;
    public final int $count;
    public final Function0 $onClick;

    /**
     * Arguments come as count, mask, then callback; both ints share a type, so swapping them
     * compiles.
     */
    public FollowPersonHeaderWrapper(int i, int i2, Function0 function0) {
        this.$count = i;
        this.$onClick = function0;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // Bit 0 of the mask is set before updateChangedFlags.
        FollowLayoutKt.FollowPersonHeader(this.$count, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
