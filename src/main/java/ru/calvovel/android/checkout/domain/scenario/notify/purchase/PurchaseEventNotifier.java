package ru.calvovel.android.checkout.domain.scenario.notify.purchase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.purchase.PurchaseItemType;
import ru.calvovel.android.purchasecommon.domain.PurchaseNotifyDelegate;
import ru.calvovel.android.shelves.BookEventsListener;

public final class PurchaseEventNotifier implements Function1<Object, Unit> {

    public final int eventType;
    public final long id;
    /**
     * Holds a PurchaseItemType when eventType is 0, otherwise a List for onBooksOnShelfChanged.
     */
    public final Object payload;

    public PurchaseEventNotifier(int eventType,
                                  long id,
                                  Object payload) {
        this.eventType = eventType;
        this.id = id;
        this.payload = payload;
    }

    @Override
    public Unit invoke(Object o) {
        // 0 reports a failed purchase, any other type a change of books on a shelf
        switch (eventType){
            case 0:
                ((PurchaseNotifyDelegate) o).onPurchaseFail(
                        id,
                        ((PurchaseItemType) payload)
                );
                break;
            // Every non-zero eventType lands here, so the receiver must be a BookEventsListener
            // and the payload a List, passed as a raw type.
            default:
                ((BookEventsListener) o).onBooksOnShelfChanged(
                        id,
                        ((List) payload)
                );
                break;
        }

        return Unit.INSTANCE;
    }
}
