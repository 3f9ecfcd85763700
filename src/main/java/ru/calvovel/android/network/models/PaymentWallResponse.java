/*
 * Parses a payment request's JSON reply: the success flag, the order id, and the provider name,
 * redirect URL and method for continuing payment.
 */
package ru.calvovel.android.network.models;

import com.google.gson.annotations.SerializedName;

public class PaymentWallResponse {
    public static final String NAME_PAYMENT_WALL = "PaymentWall";
    public static final String METHOD_REDIRECT = "Redirect";

    @SerializedName("success")
    private boolean success;

    @SerializedName("order_id")
    private long orderId;

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    @SerializedName("method")
    private String method;

    public boolean isSuccess() {
        return success;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    /**
     * Exact, case-sensitive match on the constant; a null name gives false rather than throwing.
     */
    public boolean isPaymentWall() {
        return NAME_PAYMENT_WALL.equals(name);
    }
}
