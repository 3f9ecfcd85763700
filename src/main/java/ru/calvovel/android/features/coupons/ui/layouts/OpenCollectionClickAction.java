/*
 * Click handler that, when run, reports the captured collection id to the onOpenCollectionClick
 * callback and returns Unit.
 */
package ru.calvovel.android.features.coupons.ui.layouts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenCollectionClickAction implements Function0 {
    public final long collectionId;
    public final RedeemCouponCallbacks callbacks;

    public OpenCollectionClickAction(RedeemCouponCallbacks callbacks, long collectionId) {
        this.callbacks = callbacks;
        this.collectionId = collectionId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The long id is boxed with Long.valueOf because the callback is invoked through a generic
        // function interface.
        this.callbacks.getOnOpenCollectionClick().invoke(Long.valueOf(this.collectionId));
        return Unit.INSTANCE;
    }
}
