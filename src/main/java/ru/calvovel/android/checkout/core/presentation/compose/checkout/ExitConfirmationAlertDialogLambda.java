/*
 * Captures the arguments of ExitConfirmationAlertDialog and calls that composable again with them
 * when the Compose runtime invokes this with a Composer and an int. The int is unboxed but not
 * used.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExitConfirmationAlertDialogLambda implements Function2 {
    public final boolean isTopUp;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changed;

    public ExitConfirmationAlertDialogLambda(boolean z, Function0 function0, Function0 function02, int i) {
        this.isTopUp = z;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the captured mask, e.g. 0 becomes 1, and passes the result through
        // updateChangedFlags before the call.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        PurchaseCheckoutScreenKt.ExitConfirmationAlertDialog(isTopUp, onConfirm, onDismiss, $composer, $changed);
        return Unit.INSTANCE;
    }
}
