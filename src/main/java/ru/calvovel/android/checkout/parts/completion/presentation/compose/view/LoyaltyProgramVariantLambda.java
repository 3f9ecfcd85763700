/*
 * Restart callback that Compose invokes to recompose the earned bonuses view for a fixed bonus
 * count. The Integer argument is unboxed but not used; the stored flags, with the lowest bit set
 * (for example 2 becomes 3), are passed on instead.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoyaltyProgramVariantLambda implements Function2 {
    public final int bonuses;
    public final int changed;

    public LoyaltyProgramVariantLambda(int bonuses, int changed) {
        this.bonuses = bonuses;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LoyaltyProgramViewKt.EarnedBonusesView(
                this.bonuses, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
