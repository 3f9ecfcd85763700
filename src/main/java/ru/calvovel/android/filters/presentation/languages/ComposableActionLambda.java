/*
 * Acts as a Function2 that takes a Composer and an Integer and calls one of two composables again
 * with the arguments it captured. kind picks the target: 0 calls ShowResultsButton, and any other
 * value calls ConfirmChangeSubscriptionPlanScreen. The three untyped slots are cast only inside
 * invoke, so a wrong argument type shows up only when the lambda runs.
 */
package ru.calvovel.android.filters.presentation.languages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.subscription.ConfirmChangeSubscriptionPlanArgs;
import ru.calvovel.android.design.compose.components.ButtonType;
import ru.calvovel.android.subscription.confirmchangeplan.ConfirmChangeSubscriptionPlanViewModel;
import ru.calvovel.android.subscription.confirmchangeplan.presentation.ConfirmChangeSubscriptionPlanScreenKt;

public final class ComposableActionLambda implements Function2 {
    // Selects which composable is invoked
    public final int kind;

    /**
     * The slots are read by position. For kind 0 they hold a Modifier, a ButtonType and a
     * Function0 listener. For any other kind they hold ConfirmChangeSubscriptionPlanArgs, a
     * ComposeFeatureNavigator and a ConfirmChangeSubscriptionPlanViewModel.
     */
    public final Object first;

    public final int defaults;

    public final Object second;

    public final int changed;

    public final Object third;

    /**
     * The constructor order differs from the field order: changed, first, defaults, second, kind,
     * third.
     */
    public ComposableActionLambda(int changed, Object first, int defaults, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit of the stored changed mask is set, then normalised by
                // updateChangedFlags, while defaults is passed on unchanged. For example, a stored
                // changed of 6 becomes 7 before normalising.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 listener = (Function0) this.third;
                FilterLanguagesLayoutKt.ShowResultsButton((Modifier) this.first, (ButtonType) this.second, listener, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            // Any kind other than 0, not just 1, takes this branch.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConfirmChangeSubscriptionPlanArgs args = (ConfirmChangeSubscriptionPlanArgs) this.first;
                ConfirmChangeSubscriptionPlanScreenKt.ConfirmChangeSubscriptionPlanScreen(args, (ComposeFeatureNavigator) this.second, (ConfirmChangeSubscriptionPlanViewModel) this.third, composer2, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
