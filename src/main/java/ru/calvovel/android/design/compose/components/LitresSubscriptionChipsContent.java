/*
 * Calls the argument-free LitresSubscriptionChips composable again with the Composer given to
 * invoke.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LitresSubscriptionChipsContent implements Function2 {
    /**
     * The only captured value. It is forwarded through updateChangedFlags with its lowest bit set,
     * so 0 becomes updateChangedFlags(1).
     */
    public final int $$changed;

    public LitresSubscriptionChipsContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int chipCount = LitresChipKt.chipCount;
        LitresChipKt.LitresSubscriptionChips(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
