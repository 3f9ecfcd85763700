/*
 * Serves as one click listener for two screens, chosen by classId. 0 starts discount card scanning
 * on an order fragment, and any other value shows the profile edit fragment's picture dialog.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order;

import android.view.View;

import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.profile.presentation.ProfileEditInfoFragment;

public final class OrderActionClickListener implements View.OnClickListener {
    public final int classId;
    public final BaseFragment fragment;

    /**
     * The fragment must match the classId: 0 needs an OrderFragment, anything else a
     * ProfileEditInfoFragment, or onClick throws ClassCastException.
     */
    public OrderActionClickListener(BaseFragment baseFragment, int i) {
        this.classId = i;
        this.fragment = baseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                OrderFragment orderFragment = (OrderFragment) this.fragment;
                OrderFragment.Companion companion = OrderFragment.Companion;
                orderFragment.setDiscountCardScanButtonClickListener();
                return;
            }
            default:
                ((ProfileEditInfoFragment) this.fragment).picDialog.show();
                return;
        }
    }
}
