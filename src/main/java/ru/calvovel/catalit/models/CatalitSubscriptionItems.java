package ru.calvovel.catalit.models;

import com.google.b.a.c_2;

import java.util.List;

/**
 * Subscriptions grouped by kind: persons, series and tags. Each list is null when its key is
 * missing.
 */
public class CatalitSubscriptionItems {
    @c_2(a = "person")
    private List<CatalitSubscription> mPerson;

    @c_2(a = "sequence")
    private List<CatalitSubscription> mSequence;

    @c_2(a = "tag")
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
