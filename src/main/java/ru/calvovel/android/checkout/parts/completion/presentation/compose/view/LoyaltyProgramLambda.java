/*
 * Restart callback that Compose invokes to recompose the loyalty program view with the captured UI
 * model. It sets the lowest bit of the stored change flags and runs them through
 * updateChangedFlags; the Integer supplied by Compose is unboxed but its value goes unused.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.completion.presentation.model.LoyaltyProgramUiModel;

public final class LoyaltyProgramLambda implements Function2 {
    public final LoyaltyProgramUiModel loyaltyProgramUiModel;
    public final int changed;

    public LoyaltyProgramLambda(LoyaltyProgramUiModel loyaltyProgramUiModel, int changed) {
        this.loyaltyProgramUiModel = loyaltyProgramUiModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // No default-argument mask is passed because this view takes only the model and the flags.
        LoyaltyProgramViewKt.LoyaltyProgramView(
                this.loyaltyProgramUiModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
