/*
 * Runs one of four unrelated composables, chosen by an integer tag, each with a single captured
 * argument. The constructor stores that argument untyped in content. invoke switches on kind,
 * casts content to the type its branch needs, casts the first argument to Composer, sets bit 0 of
 * the stored flags and converts them with updateChangedFlags. Tags 0 to 2 each pick their own
 * branch, and every other value falls through to planChangeBlock.
 */
package androidx.compose.foundation.text;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bonusannounce.presentation.score.LoyaltyStatusLayoutsKt;
import ru.calvovel.android.reviews.ui.compose.write.ErrorSnackbarKt;
import ru.calvovel.android.subscription.confirmchangeplan.ConfirmChangeSubscriptionPlanUiState;
import ru.calvovel.android.subscription.confirmchangeplan.presentation.ConfirmChangeSubscriptionPlanLayoutKt;

public final class ComposableDispatchLambda implements Function2 {
    /**
     * Branch selector. 0 calls BasicSecureTextFieldKt.a with a Function2, 1 calls
     * ErrorLoyaltyLayout with a Function0, and 2 calls ErrorSnackbar with a SnackbarHostState.
     */
    public final int kind;
    /**
     * Its runtime type must match what the kind's branch casts to, or invoke throws
     * ClassCastException. Nothing checks this at construction.
     */
    public final Object content;
    public final int changed;

    /**
     * Parameters arrive as content, changed, kind, which differs from the field order, so callers
     * pass the tag last.
     */
    public ComposableDispatchLambda(Object content, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Function2 function2 = (Function2) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here the Composer and flags come before the content lambda, whereas the other
                // branches put their captured value first.
                BasicSecureTextFieldKt.a(composer, updateChangedFlags, function2);
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) this.content;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LoyaltyStatusLayoutsKt.ErrorLoyaltyLayout(function0, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.content;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ErrorSnackbarKt.ErrorSnackbar(snackbarHostState, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here. For example, kind 7 still casts content to
            // ConfirmChangeSubscriptionPlanUiState.Data.
            default:
                ConfirmChangeSubscriptionPlanUiState.Data data = (ConfirmChangeSubscriptionPlanUiState.Data) this.content;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConfirmChangeSubscriptionPlanLayoutKt.planChangeBlock(data, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
