/*
 * Bundles three zero-argument callbacks behind one Function0, picking the behaviour by kind and
 * casting first and second to match. Kind 0 restores AuthActivity state from a Bundle. Kind 1
 * forwards an offer item to a click handler, but only when the item supports more-info clicks. Any
 * other kind retries a failed coupon redemption through the view model.
 */
package com.vk.id.internal.auth;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.dravazo.presentation.item.dravazo.MoreInfoClickable;
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;
import ru.calvovel.android.features.coupons.ui.viewmodel.RedeemCouponUIState;
import ru.calvovel.android.features.coupons.ui.viewmodel.RedeemCouponViewModel;

public final class AuthRedeemAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public AuthRedeemAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MoreInfoClickable moreInfoClickable = null;
        switch (this.kind) {
            case 0:
                // Here first is the Bundle and second the activity, so the argument order passed
                // to restoreFromBundle follows the fields.
                return AuthActivity.restoreFromBundle((Bundle) this.first, (AuthActivity) this.second);
            case 1:
                RegularOfferItem data = (RegularOfferItem) this.first;
                Function1 onItemClickHandler = (Function1) this.second;
                // An item that is not MoreInfoClickable, or a null item, leaves the local null, so
                // the handler is never called for it.
                if (data instanceof MoreInfoClickable) {
                    moreInfoClickable = (MoreInfoClickable) data;
                }
                if (moreInfoClickable != null) {
                    onItemClickHandler.invoke(moreInfoClickable);
                }
                return Unit.INSTANCE;
            default:
                RedeemCouponViewModel viewModel = (RedeemCouponViewModel) this.first;
                RedeemCouponUIState.RedeemingError error = (RedeemCouponUIState.RedeemingError) this.second;
                // The retry uses the coupon stored in the error state rather than any current
                // input.
                viewModel.redeemCoupon(error.getCouponForRetry());
                return Unit.INSTANCE;
        }
    }
}
