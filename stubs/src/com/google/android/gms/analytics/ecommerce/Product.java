// Stand-in for Google Analytics for Android's ecommerce Product (see ../GoogleAnalytics.java).
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/** A product's fields, written into a hit under a product prefix such as "&pr1". */
public class Product {
    private final Map<String, String> fields = new HashMap<>();

    private Product put(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public Product setId(String id) {
        return put("id", id);
    }

    public Product setName(String name) {
        return put("nm", name);
    }

    public Product setCategory(String category) {
        return put("ca", category);
    }

    public Product setQuantity(int quantity) {
        return put("qt", Integer.toString(quantity));
    }

    public Product setPrice(double price) {
        return put("pr", Double.toString(price));
    }

    public Product setPosition(int position) {
        return put("ps", Integer.toString(position));
    }

    public Product setCustomMetric(int index, int value) {
        return put("cm" + index, Integer.toString(value));
    }

    public Map<String, String> build(String prefix) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            out.put(prefix + entry.getKey(), entry.getValue());
        }
        return out;
    }
}
