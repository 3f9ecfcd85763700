/*
 * Renders one of two composables from a single captured payload, chosen by kind. Kind 0 draws the
 * in-app payment layout for a checkout UI state, and any other kind runs the focus-request helper
 * for a FocusRequester. The stored changed mask is replayed with bit 0 set on every invoke.
 */
package checkout.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.inapppayment.InAppPaymentLayoutKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState;
import ru.calvovel.android.commons.compose.FocusRequestKt;

public final class CheckoutComposeLambda implements Function2 {
    public final int changedFlags;
    // Selects which composable this shared lambda renders.
    public final int kind;
    /**
     * Holds the InAppPayment state for kind 0 and a FocusRequester for any other kind; a mismatch
     * throws ClassCastException on invoke.
     */
    public final Object data;

    public CheckoutComposeLambda(Object data, int changedFlags, int kind) {
        this.kind = kind;
        this.data = data;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Object data = this.data;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // A stored mask of 0 reaches updateChangedFlags as 1, while the incoming changed
                // value is unboxed and ignored.
                InAppPaymentLayoutKt.InAppPaymentLayout((PurchaseCheckoutUiState.InAppPayment) data, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Every kind other than 0, negative values included, runs the focus request for
                // the captured FocusRequester.
                FocusRequestKt.RequestFocusIfNeededAndExpanded((FocusRequester) data, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
