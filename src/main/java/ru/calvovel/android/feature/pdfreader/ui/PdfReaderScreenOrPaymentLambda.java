/*
 * Replays one of two single-argument composables with a Composer. One is ReadReportEffect for the
 * render view model; the other is the cardView layout of the subscription plan confirmation for a
 * payment method model. One captured model field and one flag word serve both cases.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel;
import ru.calvovel.android.subscription.confirmchangeplan.presentation.ConfirmChangeSubscriptionPlanLayoutKt;

// classId 0 runs the read report effect, any other value renders the payment method
public final class PdfReaderScreenOrPaymentLambda implements Function2 {
    public final int classId;
    public final Object $model;
    public final int $$changed;

    /**
     * The classId is the last parameter even though it is assigned first, so callers must pass
     * model, flags, then id.
     */
    public PdfReaderScreenOrPaymentLambda(Object model, int changed, int classId) {
        this.classId = classId;
        this.$model = model;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        int classId = this.classId;
        Object model = this.$model;
        int changedValue = this.$$changed;
        switch (classId) {
            case 0:
                // The model is cast to the type the branch expects, so a classId that does not
                // match the stored model throws a ClassCastException.
                PdfRenderViewModel pdfRenderViewModel = (PdfRenderViewModel) model;
                Composer composer = (Composer) obj;
                ((Integer) changed).intValue();
                // Both branches set the lowest bit of the stored flags and pass them through
                // updateChangedFlags.
                PdfReaderScreenKt.ReadReportEffect(pdfRenderViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                return Unit.INSTANCE;
            default:
                PaymentMethodUiModel paymentMethodUiModel = (PaymentMethodUiModel) model;
                Composer composer2 = (Composer) obj;
                ((Integer) changed).intValue();
                ConfirmChangeSubscriptionPlanLayoutKt.cardView(paymentMethodUiModel, composer2, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                return Unit.INSTANCE;
        }
    }
}
