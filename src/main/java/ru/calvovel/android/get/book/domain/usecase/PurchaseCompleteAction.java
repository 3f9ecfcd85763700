/*
 * Tells a purchase notify delegate that the item with the stored id completed, always tagging it
 * as MOVE_FULL_DRAFT, then returns Unit as a Kotlin Function1 must.
 */
package ru.calvovel.android.get.book.domain.usecase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.purchase.PurchaseItemType;
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate;

public final class PurchaseCompleteAction implements Function1 {

    public final long itemId;

    public PurchaseCompleteAction(long itemId) {
        this.itemId = itemId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a PurchaseNotifyDelegate or the cast throws.
        PurchaseNotifyDelegate it = (PurchaseNotifyDelegate) obj;
        it.onPurchaseComplete(this.itemId, PurchaseItemType.MOVE_FULL_DRAFT);
        return Unit.INSTANCE;
    }
}
