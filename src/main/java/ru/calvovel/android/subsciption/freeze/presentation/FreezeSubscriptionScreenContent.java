/*
 * Captures a modifier, click callback, enabled flag and change flags for one
 * FreezeSubscriptionScreenBody call, and replays that call with the Composer that invoke receives.
 */
package ru.calvovel.android.subsciption.freeze.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FreezeSubscriptionScreenContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object value) {
        Composer composer = (Composer) obj;
        ((Integer) value).intValue();
        // For a stored $changed of 0 the body gets updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        FreezeSubscriptionScreenKt.FreezeSubscriptionScreenBody($modifier, $onClick, $enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public final Modifier $modifier;
    public final Function0 $onClick;
    public final boolean $enabled;
    public final int $changed;

    public FreezeSubscriptionScreenContent(Modifier $modifier, Function0 $onClick, boolean $enabled, int $changed) {
        this.$modifier = $modifier;
        this.$onClick = $onClick;
        this.$enabled = $enabled;
        this.$changed = $changed;
    }
}
