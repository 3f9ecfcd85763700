/*
 * Gson container that groups subscriptions under the sequence, person and tag keys; a key missing
 * from the JSON leaves its list null.
 */
package ru.calvovel.android.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionItems {

    @SerializedName("sequence")
    private List<Subscription> mSequence;
    @SerializedName("person")
    private List<Subscription> mPerson;
    @SerializedName("tag")
    private List<Subscription> mTag;

    public List<Subscription> getSequence() {
        return mSequence;
    }

    public List<Subscription> getPerson() {
        return mPerson;
    }

    public List<Subscription> getTag() {
        return mTag;
    }
}
