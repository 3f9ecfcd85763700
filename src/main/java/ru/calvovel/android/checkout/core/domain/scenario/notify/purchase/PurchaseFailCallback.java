/*
 * Carries a purchase id and item type and, when invoked with a PurchaseNotifyDelegate, reports a
 * failed purchase for that pair through onPurchaseFail, then returns Unit.
 */
package ru.calvovel.android.checkout.core.domain.scenario.notify.purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.purchase.PurchaseItemType;
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate;

public final class PurchaseFailCallback implements Function1 {
    public final long id;
    public final PurchaseItemType itemType;

    public PurchaseFailCallback(long j, PurchaseItemType purchaseItemType) {
        this.id = j;
        this.itemType = purchaseItemType;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a PurchaseNotifyDelegate, or the cast below throws
        // ClassCastException.
        PurchaseItemType art = this.itemType;
        ((PurchaseNotifyDelegate) obj).onPurchaseFail(id, art);
        return Unit.INSTANCE;
    }
}
