/*
 * Re-runs one of seven composable functions with two captured arguments when the Compose runtime
 * restarts a recompose scope. The constructor stores a case index, the two arguments and the mask
 * of changed arguments from the first call. invoke receives the Composer from the runtime and
 * picks the target by index. It casts the captured arguments to that target's parameter types and
 * calls it with the captured mask after updateChangedFlags. All fields are final, so one instance
 * can be invoked any number of times with the same arguments.
 */
package app.compose.retained;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

import ru.calvovel.android.auth.root.AuthHostScreenKt;
import ru.calvovel.android.authorization.presentation.root.ClickableAuthTermsKt;
import ru.calvovel.android.authorization.presentation.root.TermsCallbacks;
import ru.calvovel.android.bonusannounce.presentation.score.LoyaltyLevelsPagerKt;
import ru.calvovel.android.bonusannounce.presentation.score.LoyaltyPagerItem;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.design.compose.components.models.MarketingLabelUiModel;
import ru.calvovel.android.slider.view.BookItemKt;
import ru.calvovel.android.softhardupdate.presentation.soft.SoftUpdateScreenKt;
import ru.calvovel.android.user.mybooks.presentation.ui.compose.CloudInfoScreenKt;

/* Recomposition lambda for several composables; caseIndex selects which one is re-invoked. */
public final class ClickableAuthTermsUpdater implements Function2 {
    /**
     * Selects the target. Values 0 to 5 each pick a specific composable; any other value, negative
     * or above 5, falls to the default branch that draws a marketing label.
     */
    public final int caseIndex;

    /**
     * Passed as the target's first parameter. Its runtime type must match the chosen case, or
     * invoke throws ClassCastException.
     */
    public final Object firstValue;

    /**
     * Passed as the target's second parameter, for example the content lambda in case 0 or the
     * Modifier in case 4 and the default.
     */
    public final Object secondValue;
    /**
     * Mask of changed arguments from the original call. It is reused on every restart instead of
     * the Integer that invoke receives.
     */
    public final int changedBits;

    /**
     * The argument order is mask, first value, index, second value, which differs from the field
     * order, so callers must keep to it.
     */
    public ClickableAuthTermsUpdater(int changed, Object first, int index, Object second) {
        this.caseIndex = index;
        this.firstValue = first;
        this.secondValue = second;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.caseIndex;
        int changed = this.changedBits;
        Object secondArg = this.secondValue;
        Object firstArg = this.firstValue;
        switch (index) {
            case 0:
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ProvidableCompositionLocal<RetainedValuesStore> localStore = LocalRetainedValuesStoreKt.getLocalRetainedValuesStore();
                // Makes the captured store the current retained-values store while the captured
                // content lambda composes.
                LocalRetainedValuesStoreKt.LocalRetainedValuesStoreProvider((RetainedValuesStore) firstArg, (Function2) secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) first;
                ((Integer) second).intValue();
                // As in every case, bit 0 is set on the captured mask before updateChangedFlags.
                // The Compose runtime reads that bit as a forced call, so the restarted target
                // runs instead of skipping.
                ClickableAuthTermsKt.ClickableAuthTerms((TermsCallbacks) firstArg, (Function1) secondArg, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) first;
                ((Integer) second).intValue();
                CloudInfoScreenKt.ItemInfo((String) firstArg, (AnnotatedString) secondArg, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) first;
                ((Integer) second).intValue();
                AuthHostScreenKt.AuthHostColumnContent((ColumnScope) firstArg, (Function0) secondArg, composer4, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) first;
                ((Integer) second).getClass();
                LoyaltyLevelsPagerKt.horizontalLoyaltyProgress((LoyaltyPagerItem) firstArg, (Modifier) secondArg, composer5, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) first;
                ((Integer) second).intValue();
                SoftUpdateScreenKt.ObserveUiAction((SharedFlow) firstArg, (ComposeFeatureNavigator) secondArg, composer6, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Reached for index 6 and for any index outside 0 to 5, including negatives.
            default:
                Composer composer7 = (Composer) first;
                ((Integer) second).getClass();
                BookItemKt.marketingLabelTextCut((MarketingLabelUiModel) firstArg, (Modifier) secondArg, composer7, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
