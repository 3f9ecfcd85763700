/*
 * Gson container that groups subscriptions by what is followed: persons, sequences and tags. A
 * list stays null when its key is absent from the response.
 */
package ru.calvovel.catalit.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatalitSubscriptionItems {
    @SerializedName("person")
    private List<CatalitSubscription> mPerson;

    @SerializedName("sequence")
    private List<CatalitSubscription> mSequence;

    @SerializedName("tag")
    private List<CatalitSubscription> mTag;

    public List<CatalitSubscription> getSequence() {
        return mSequence;
    }

    public List<CatalitSubscription> getPerson() {
        return mPerson;
    }

    public List<CatalitSubscription> getTag() {
        return mTag;
    }
}
