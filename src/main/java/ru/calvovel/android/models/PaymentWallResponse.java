/*
 * Gson-mapped reply to a payment request, carrying a success flag, a url, a payment name and
 * method, and an order id.
 */
package ru.calvovel.android.models;

import com.google.gson.annotations.SerializedName;

public class PaymentWallResponse {
    public static final String METHOD_REDIRECT = "Redirect";
    public static final String NAME_PAYMENT_WALL = "PaymentWall";

    @SerializedName("success")
    private boolean success;

    @SerializedName("url")
    private String url;

    @SerializedName("name")
    private String name;

    @SerializedName("method")
    private String method;

    @SerializedName("order_id")
    private long orderId;

    public String getUrl() {
        return url;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMethod() {
        return method;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getName() {
        return name;
    }

    /**
     * Calls equals on the constant, so a null name gives false instead of throwing.
     */
    public boolean isPaymentWall() {
        return NAME_PAYMENT_WALL.equals(name);
    }
}
