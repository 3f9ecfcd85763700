/*
 * Treats cancelling the payment-type dialog as a choice: on cancel, it hands the dialog's
 * currently checked variant to the dialog's own variant listener.
 */
package checkout.payment;

import android.content.DialogInterface;

import ru.calvovel.android.checkout.core.presentation.purchase.order.paymenttypes.SelectPaymentTypeDialog;

public final class PaymentTypeCancelListener implements DialogInterface.OnCancelListener {
    public final SelectPaymentTypeDialog dialog;

    public PaymentTypeCancelListener(SelectPaymentTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        SelectPaymentTypeDialog dialog = this.dialog;
        // Both fields are read at cancel time, so the variant reported is the one checked then,
        // not the one checked when the listener was built.
        dialog.variantCheckedListener.onVarialtChecked(dialog.checkedVariant);
    }
}
