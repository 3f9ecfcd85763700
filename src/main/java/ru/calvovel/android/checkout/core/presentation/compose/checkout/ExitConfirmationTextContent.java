/*
 * Shows the body text of the exit-confirmation dialog. isTopUp picks either the top-up or the
 * product description string, which is drawn as one Text in the body-large typography style. When
 * the composer is allowed to skip, the body is not run and nothing is redrawn.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.typography.LitresTextStyles;

public final class ExitConfirmationTextContent implements Function2 {
    public final boolean isTopUp;

    public ExitConfirmationTextContent(boolean z) {
        this.isTopUp = z;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer $composer = (Composer) obj;
        int $changed = (Integer) num;
        // Two low bits equal to 2 let the composer skip. For example, $changed 2 can skip when
        // skipping is allowed, while 0 draws the text.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1178234051, $changed, -1, "ru.calvovel.android.checkout.core.presentation.compose.checkout.ExitConfirmationAlertDialog.<anonymous> (PurchaseCheckoutScreen.kt:236)");
            }
            boolean z = this.isTopUp;
            // true selects the top-up description and false selects the product description.
            int i = z ? ru.calvovel.android.strings.R.string.payment_processing_exit_confirmation_topup_description : ru.calvovel.android.strings.R.string.payment_processing_exit_confirmation_product_description;
            String desc = StringResources_androidKt.stringResource(i, $composer, 0);
            TextKt.Text_Nvy7gAk(desc, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, LitresTextStyles.INSTANCE.getBodyL(), $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
