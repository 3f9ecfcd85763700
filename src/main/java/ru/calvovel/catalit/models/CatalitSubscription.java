package ru.calvovel.catalit.models;

import com.google.b.a.c_2;

import ru.calvovel.catalit.LTCatalitClient;

public class CatalitSubscription {
    @c_2(a ="id")
    private long mId;

    @c_2(a ="title")
    private String mTitle;

    @c_2(a ="subscr")
    private String mSubscriptionType;

    public long getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Maps the server's subscription string to the enum. An unknown value returns null, and a null
     * value throws a NullPointerException from the switch.
     */
    public LTCatalitClient.SubscriptionType getSubscriptionType() {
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
