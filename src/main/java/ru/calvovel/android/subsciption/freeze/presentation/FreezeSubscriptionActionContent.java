/*
 * Holds the enabled flag, click callback and change flags of one FreezeActionButton call, and
 * replays it with the Composer passed to invoke.
 */
package ru.calvovel.android.subsciption.freeze.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FreezeSubscriptionActionContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object value) {
        Composer composer = (Composer) obj;
        ((Integer) value).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        FreezeSubscriptionContentKt.FreezeActionButton($enabled, $onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public final boolean $enabled;
    public final Function0 $onClick;
    public final int $changed;

    /**
     * Takes $changed before $onClick, unlike the order FreezeActionButton uses, so callers must
     * pass arguments in this constructor's order.
     */
    public FreezeSubscriptionActionContent(boolean $enabled, int $changed, Function0 $onClick) {
        this.$enabled = $enabled;
        this.$onClick = $onClick;
        this.$changed = $changed;
    }
}
