/*
 * Calls one of two composables again with the state, callback and changed mask captured at
 * construction. Kind 0 draws the checkout RootLayout from a PurchaseCheckoutUiState and its view
 * model. Any other kind draws an AudioFragmentButton from its button state and click callback. The
 * Compose runtime calls invoke with a Composer and an int; the int is unboxed but otherwise
 * ignored.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutViewModel;
import ru.calvovel.android.customdebug.xmltocompose.XmlToComposeArtCellKt;
import ru.calvovel.android.tiles.viewholder.model.OpenAudioFragmentButtonState;

public final class CheckoutOrArtCellLambda implements Function2 {
    public final int kind;
    public final Object state;
    public final Object callback;
    public final int changed;

    /**
     * Argument order differs from field order: the first int is the changed mask and the third
     * argument is the kind.
     */
    public CheckoutOrArtCellLambda(int i, Object obj, int i2, Object obj2) {
        this.kind = i2;
        this.state = obj;
        this.callback = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ((Integer) obj2).intValue();
                // Bit 0 is ORed into the captured mask before updateChangedFlags, e.g. 4 becomes
                // 5.
                PurchaseCheckoutScreenKt.RootLayout((PurchaseCheckoutUiState) this.state, (PurchaseCheckoutViewModel) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                XmlToComposeArtCellKt.AudioFragmentButton((OpenAudioFragmentButtonState) this.state, (Function0) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
