/*
 * Gson-mapped subscriptions grouped by sequence, person and tag. Each getter replaces a missing
 * list with an empty one and stores it. As a result callers never get null, and later calls return
 * the same list instance, including any changes callers made to it.
 */
package ru.calvovel.android.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionItems {
    @SerializedName("sequence")
    private List<Subscription> sequences;
    @SerializedName("person")
    private List<Subscription> persons;
    @SerializedName("tag")
    private List<Subscription> tags;

    public List<Subscription> getPerson() {
        if (persons == null) {
            persons = new ArrayList<>();
        }

        return persons;
    }

    public List<Subscription> getSequence() {
        if (sequences == null) {
            sequences = new ArrayList<>();
        }
        return sequences;
    }

    public List<Subscription> getTag() {
        if (tags == null) {
            tags = new ArrayList<>();
        }

        return tags;
    }
}
