// Stand-in for the Crashlytics Answers library (not served): events are written to the crash reporter's log (see stubs/README.md).
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {

    @Override
    String getEventType() {
        return "purchase";
    }

    public PurchaseEvent putItemId(String value) {
        attributes.put("itemId", value);
        return this;
    }
    public PurchaseEvent putItemName(String value) {
        attributes.put("itemName", value);
        return this;
    }
    public PurchaseEvent putItemPrice(BigDecimal value) {
        attributes.put("itemPrice", value);
        return this;
    }
    public PurchaseEvent putCurrency(Currency value) {
        attributes.put("currency", value.getCurrencyCode());
        return this;
    }
}
