/*
 * Three-way dispatcher used as a restart lambda: index 0 draws the payment method preview, 1 a pay
 * button preview, and any other value a horizontal book list preview. The index and change flags
 * are fixed at construction and invoke only reads them, so one instance always redraws the same
 * composable.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.PayButtonUiModelViewKt;
import ru.calvovel.android.slider.view.HorizontalBookListViewKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.PaymentMethodViewKt;

// Recomposition lambda that calls the composable selected by the case index.
public final class PaymentMethodPreviewDispatcher implements Function2 {
    /**
     * Only 0 and 1 have their own cases; 2 and every other value go to the default.
     */
    public final int caseIndex;
    public final int flags;
    public PaymentMethodPreviewDispatcher(int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int capture = this.caseIndex;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (capture) {
            case 0:
                // flags | 1 marks the call as forced before updateChangedFlags adjusts the mask
                // for the restarted call.
                PaymentMethodViewKt.PaymentMethodPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                PayButtonUiModelViewKt.PayByMegafonPbcButtonLightThemePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            default:
                HorizontalBookListViewKt.PreviewBookList(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

        }
    }
}
