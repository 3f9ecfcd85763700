// Stand-in for Google Analytics for Android's ecommerce ProductAction (see ../GoogleAnalytics.java).
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/** The action on the products of a hit (a purchase, an add to cart, ...) with its transaction. */
public class ProductAction {
    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> fields = new HashMap<>();

    public ProductAction(String action) {
        fields.put("&pa", action);
    }

    public ProductAction setTransactionId(String transactionId) {
        fields.put("&ti", transactionId);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        fields.put("&tr", Double.toString(revenue));
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(fields);
    }
}
