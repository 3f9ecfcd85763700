/*
 * Re-runs one of two composables when Compose recomposes a scope. Each constructor fixes the
 * variant and stores that composable's arguments in generic fields, and invoke casts them back and
 * calls the matching function with the composer it is handed. The int fields change meaning with
 * the variant, so a constructor and its switch branch must agree on which slot holds what.
 */
package ru.calvovel.android.solnovio.ui.choosechapter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel;
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementHeadersKt;

/* Recompose lambda shared by two composables; variant selects which one is invoked. */
public final class ChooseChapterLambda implements Function2 {

    /**
     * Only the navigator constructor sets 0 and only the subscription-data constructor sets 1;
     * invoke sends any value other than 0 to the default branch.
     */
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Holds the changed flags in variant 0, but in variant 1 a plain int argument that is passed
     * through unmodified.
     */
    public final int firstIntArg;
    /**
     * Holds the defaults mask in variant 0 and the changed flags in variant 1.
     */
    public final int secondIntArg;

    public ChooseChapterLambda(LitresSubscriptionManagementUiState.Data data, int intArg, SubscriptionStatusUiModel.Active active, Function0<Unit> function0, int changed) {
        this.variant = 1;
        this.firstArg = data;
        this.firstIntArg = intArg;
        this.secondArg = active;
        this.thirdArg = function0;
        this.secondIntArg = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.variant) {
            case 0:
                ((Integer) changedArg).intValue();
                // Only the changed flags get bit 0 set and go through updateChangedFlags; the
                // defaults mask in secondIntArg is passed as stored.
                ChooseChapterScreenKt.ChooseChapterScreen((ComposeFeatureNavigator) this.firstArg, (ComposeScreen.ChooseChapterBottomSheet) this.secondArg, (ChooseChapterViewModel) this.thirdArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.firstIntArg | 1), this.secondIntArg);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                // Here secondIntArg is the flags word, so it, not firstIntArg, is the value ORed
                // with 1.
                LitresSubscriptionManagementHeadersKt.litresSubscriptionActiveHeader((LitresSubscriptionManagementUiState.Data) this.firstArg, this.firstIntArg, (SubscriptionStatusUiModel.Active) this.secondArg, (Function0) this.thirdArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.secondIntArg | 1));
                return Unit.INSTANCE;
        }
    }

    public ChooseChapterLambda(ComposeFeatureNavigator composeFeatureNavigator, ComposeScreen.ChooseChapterBottomSheet chooseChapterBottomSheet, ChooseChapterViewModel chooseChapterViewModel, int changed, int defaults) {
        this.variant = 0;
        this.firstArg = composeFeatureNavigator;
        this.secondArg = chooseChapterBottomSheet;
        this.thirdArg = chooseChapterViewModel;
        this.firstIntArg = changed;
        this.secondIntArg = defaults;
    }
}
