/*
 * Restart lambda for the snowflake decoration: it keeps only the modifier and changed mask of the
 * first Snowflake call. It replays that call with the Composer that Compose supplies.
 */
package ru.calvovel.android.subsciption.unfreeze.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnfreezeSubscriptionContentLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;

    public UnfreezeSubscriptionContentLambda(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the stored mask feeds the restart, with its lowest bit set; the Integer argument is
        // cast and dropped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UnfreezeSubscriptionContentKt.Snowflake(this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
