/*
 * Clears the OrderFragment's payment type dialog reference once that dialog is dismissed, whatever
 * closed it.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order;

import android.content.DialogInterface;

public final class OrderDismissListener implements DialogInterface.OnDismissListener {
    public final OrderFragment fragment;

    public OrderDismissListener(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.paymentTypeDialog = null;
    }
}
