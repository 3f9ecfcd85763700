/*
 * Wraps a purchase-complete notification as a function: it holds a purchase id and item type, and
 * each invoke hands both to the given delegate's onPurchaseComplete and returns Unit.
 */
package ru.calvovel.android.checkout.domain.scenario.notify.purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.purchase.PurchaseItemType;
import ru.calvovel.android.purchasecommon.domain.PurchaseNotifyDelegate;

public final class PurchaseCompleteNotifier implements Function1<PurchaseNotifyDelegate, Unit> {
    public final long purchaseId;
    public final PurchaseItemType itemType;

    public PurchaseCompleteNotifier(long purchaseId, PurchaseItemType itemType) {
        this.purchaseId = purchaseId;
        this.itemType = itemType;
    }

    @Override
    public Unit invoke(PurchaseNotifyDelegate purchaseNotifyDelegate) {
        // The stored id and type are passed unchanged on every call, so one instance can notify
        // several delegates in turn.
        purchaseNotifyDelegate.onPurchaseComplete(purchaseId, itemType);
        return Unit.INSTANCE;
    }
}
