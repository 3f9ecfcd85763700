/*
 * Gson-mapped subscription with an id, a title and a raw type string that getSubscriptionType
 * turns into an LTCatalitClient.SubscriptionType value.
 */
package ru.calvovel.android.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class Subscription {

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

    @Nullable
    public LTCatalitClient.SubscriptionType getSubscriptionType() {
        // Maps "always", "default" and "never" to the matching constants; any other string, such
        // as "weekly", gives null, so callers must handle the nullable result.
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
            default:
                return null;
        }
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
