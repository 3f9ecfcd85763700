/*
 * Gson model of one subscription: an id, a title and a mode string, which getSubscriptionType maps
 * to the client's SubscriptionType enum.
 */
package ru.calvovel.catalit.models;

import com.google.gson.annotations.SerializedName;

import ru.calvovel.catalit.LTCatalitClient;

public class CatalitSubscription {
    @SerializedName("id")
    private long mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("subscr")
    private String mSubscriptionType;

    public long getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public LTCatalitClient.SubscriptionType getSubscriptionType() {
        // "always", "default" and "never" map to the matching constants; any other string returns
        // null, and a null mode throws NullPointerException from the switch.
        switch (mSubscriptionType) {
            case "always": {
                return LTCatalitClient.SubscriptionType.ALWAYS;
            }
            case "default": {
                return LTCatalitClient.SubscriptionType.DEFAULT;
            }
            case "never": {
                return LTCatalitClient.SubscriptionType.NEVER;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "Subscription{" +
                "mId=" + mId +
                ", mTitle='" + mTitle + '\'' +
                ", mSubscriptionType='" + mSubscriptionType + '\'' +
                '}';
    }
}
