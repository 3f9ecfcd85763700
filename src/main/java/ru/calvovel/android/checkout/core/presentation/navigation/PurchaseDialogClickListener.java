/*
 * Turns clicks on the purchase-from-account dialog's buttons into results published through the
 * owning fragment.
 */
package ru.calvovel.android.checkout.core.presentation.navigation;

import android.content.DialogInterface;

public final class PurchaseDialogClickListener implements DialogInterface.OnClickListener {
    public final PurchaseFromAccountDialogFragment fragment;

    public PurchaseDialogClickListener(PurchaseFromAccountDialogFragment purchaseFromAccountDialogFragment) {
        this.fragment = purchaseFromAccountDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PurchaseFromAccountDialogFragment.Companion companion = PurchaseFromAccountDialogFragment.Companion;
        PurchaseFromAccountDialogFragment fragment = this.fragment;
        // Android's button constants map here: -3 (BUTTON_NEUTRAL) handles purchase from account,
        // -2 (BUTTON_NEGATIVE) refuses the purchase. Any other value, including -1
        // (BUTTON_POSITIVE), publishes nothing.
        if (i != -3) {
            if (i != -2) {
                return;
            }
            fragment.publishResult(UserNavigateAction.PurchaseDialog.RefusePurchase.INSTANCE);
        } else {
            fragment.publishResult(UserNavigateAction.PurchaseDialog.HandlePurchaseFromAccount.INSTANCE);
        }
    }
}
