/*
 * Wraps one of two composable calls as a function of a Composer and a changed mask, so the call
 * can be run again later with the values captured here. The constructor used sets variant, and
 * variant picks the target in invoke. The two int fields swap roles between the variants.
 */
package ru.calvovel.android.features.brivito.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.subscription.changeplan.ChangeSubscriptionPlanUiState;
import ru.calvovel.android.subscription.changeplan.presentation.ChangeSubscriptionPlanLayoutKt;

public final class ChangePlanContentLambda implements Function2 {
    public final int variant;
    public final int primaryValue;
    public final Object subject;
    public final Function function;
    public final int secondaryValue;

    /**
     * Variant 1: primaryValue goes through as the first argument of ChangeSubscriptionPlanContent,
     * and secondaryValue is the changed mask that invoke ORs with 1.
     */
    public ChangePlanContentLambda(int primaryValue, ChangeSubscriptionPlanUiState.Data data, Function0 function0, int secondaryValue) {
        this.variant = 1;
        this.primaryValue = primaryValue;
        this.subject = data;
        this.function = function0;
        this.secondaryValue = secondaryValue;
    }

    /**
     * Variant 0: primaryValue is the changed mask for WhiteRoundedItemContainer, and
     * secondaryValue goes through unchanged as its last argument.
     */
    public ChangePlanContentLambda(Modifier modifier, Function3 function3, int primaryValue, int secondaryValue) {
        this.variant = 0;
        this.subject = modifier;
        this.function = function3;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        switch (this.variant) {
            case 0:
                Function3 function3 = (Function3) this.function;
                Modifier modifier = (Modifier) this.subject;
                Composer composer = (Composer) composerArgument;
                ((Integer) changedArgument).getClass();
                // The received mask is only cast to Integer and null-checked. The container gets
                // the captured primaryValue with bit 0 set instead.
                BriviToLayoutsKt.WhiteRoundedItemContainer(modifier, function3, composer, RecomposeScopeImplKt.updateChangedFlags(this.primaryValue | 1), this.secondaryValue);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.function;
                ChangeSubscriptionPlanUiState.Data data = (ChangeSubscriptionPlanUiState.Data) this.subject;
                Composer planComposer = (Composer) composerArgument;
                ((Integer) changedArgument).intValue();
                // Setting bit 0 turns a captured mask of 6 into 7 before updateChangedFlags
                // adjusts it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondaryValue | 1);
                ChangeSubscriptionPlanLayoutKt.ChangeSubscriptionPlanContent(this.primaryValue, data, function0, planComposer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
