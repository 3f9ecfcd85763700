/*
 * One Function2 class serves two composable calls, picked by the kind field fixed at construction.
 * Kind 0 repeats SplashYearReviewBoxContent inside a BoxScope with a Function0 action, and any
 * other kind repeats PlanPrices inside a ColumnScope with a SubscriptionPlanUiModel. The untyped
 * scope and argument fields are cast to whatever that branch needs, so each caller must pair them
 * with the matching kind.
 */
package ru.calvovel.android.year.review.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOptimalPlanPricesKt;

public final class YearReviewBlockContent implements Function2 {

    public final int kind;

    public final Object scope;
    public final Object argument;
    public final boolean flag;
    public final int changed;

    /**
     * Kind comes last, after changed; a scope or argument that does not match the chosen kind
     * throws ClassCastException when invoke casts it.
     */
    public YearReviewBlockContent(Object scope, Object argument, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.argument = argument;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0, such as 1 or -3, falls to the PlanPrices branch.
        switch (kind) {
            case 0: {
                BoxScope boxScope = (BoxScope) scope;
                Function0 action = (Function0) argument;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TextStyle textStyle = SplashYearReviewLayoutKt.textStyle;
                // Both branches forward flag unchanged and send changed with bit 0 set through
                // updateChangedFlags, so a stored 2 goes in as 3.
                SplashYearReviewLayoutKt.SplashYearReviewBoxContent(boxScope, action, flag, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) scope;
                SubscriptionPlanUiModel plan = (SubscriptionPlanUiModel) argument;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LitresSubscriptionLandingOptimalPlanPricesKt.PlanPrices(columnScope, plan, flag, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
