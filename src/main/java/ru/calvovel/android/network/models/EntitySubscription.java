/*
 * Gson model for one subscription entry: an id, a title and the raw "subscr" string.
 * getSubscriptionType maps that string onto LTCatalitClient.SubscriptionType.
 */
package ru.calvovel.android.network.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.calvovel.android.network.catalit.LTCatalitClient;

@SuppressWarnings("unused")
public class EntitySubscription {
    @SerializedName("id")
    private long mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("subscr")
    private String mSubscriptionType;

    public long getId() {
        return mId;
    }

    @Nullable
    public LTCatalitClient.SubscriptionType getSubscriptionType() {
        // Matching is exact and case-sensitive. "always" gives ALWAYS, while "Always" or any
        // unknown value gives null. If "subscr" was absent from the JSON, the field is null and
        // switching on it throws NullPointerException.
        switch (mSubscriptionType) {
            case "default":
                return LTCatalitClient.SubscriptionType.DEFAULT;
            case "always":
                return LTCatalitClient.SubscriptionType.ALWAYS;
            case "never":
                return LTCatalitClient.SubscriptionType.NEVER;
            default:
                return null;
        }
    }

    public String getTitle() {
        return mTitle;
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
