/*
 * Holds one product's id, name, prices, discount and list position, and converts them into a
 * Google Analytics ecommerce Product. The package-private setters return this, so code in this
 * package can build an instance fluently before calling getAnalyticsProduct.
 */
package ru.calvovel.android.utils.analytics;

import com.google.android.gms.analytics.ecommerce.Product;

public class TrackedProduct {

    /**
     * Marks an unset position; getAnalyticsProduct then leaves the position off the Product, so a
     * real position of -1 cannot be sent.
     */
    public static final int DEFAULT_POSITION = -1;
    private long mId;
    private String mName;
    private double mRawPrice;
    private double mDiscount;
    private double mPrice;
    private int mPosition = DEFAULT_POSITION;

    TrackedProduct(long id) {
        mId = id;
    }

    public long getHubId() {
        return mId;
    }

    public double getPrice() {
        return mPrice;
    }

    TrackedProduct setPrice(double price) {
        mPrice = price;
        return this;
    }

    public String getName() {
        return mName;
    }

    TrackedProduct setName(String name) {
        mName = name;
        return this;
    }

    public double getRawPrice() {
        return mRawPrice;
    }


    TrackedProduct setRawPrice(double rawPrice) {
        mRawPrice = rawPrice;
        return this;
    }

    public double getDiscount() {
        return mDiscount;
    }


    TrackedProduct setDiscount(double discount) {
        mDiscount = discount;
        return this;
    }

    public int getPosition() {
        return mPosition;
    }

    public TrackedProduct setPosition(int position) {
        mPosition = position;
        return this;
    }

    public Product getAnalyticsProduct(){
        // Quantity is fixed at 1 and the raw price is the reported price. Discount and final price
        // are cast to int for the custom metrics, which drops the fraction, e.g. 149.9 becomes
        // 149.
        Product product =  new Product()
                .setId(String.valueOf(getHubId()))
                .setName(getName())
                .setCategory("text")
                .setQuantity(1)
                .setPrice(getRawPrice())
                .setCustomMetric(-1, (int) getDiscount())
                .setCustomMetric(-1, (int) getPrice());
        if(getPosition() != DEFAULT_POSITION) {
            product.setPosition(getPosition());
        }
        return product;
    }
}
