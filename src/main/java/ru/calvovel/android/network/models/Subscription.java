/*
 * Gson-mapped subscription entry with an id, a title and a code string that getSubscriptionType
 * turns into the client's SubscriptionType enum.
 */
package ru.calvovel.android.network.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class Subscription {

    @SerializedName("id")
    private long id;

    @SerializedName("title")
    private String title;

    @SerializedName("subscr")
    private String subscriptionCode;

    public long getId() {
        return id;
    }

    @Nullable
    public LTCatalitClient.SubscriptionType getSubscriptionType() {
        // Maps the known codes default, always and never to their enum values; any other non-null
        // code yields null.
        switch (subscriptionCode) {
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
        return title;
    }

    @Override
    public String toString() {
        // The debug text uses m-prefixed labels and prints the raw code rather than the mapped
        // type.
        StringBuilder sb = new StringBuilder("Subscription{mId=");
        sb.append(id);
        sb.append(", mTitle='").append(title).append('\'');
        sb.append(", mSubscriptionType='").append(subscriptionCode).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
