/*
 * Holds the subscription lists Gson reads from the "person", "sequence" and "tag" keys. Each
 * getter swaps a missing list for an empty one, so callers never get null.
 */
package ru.calvovel.android.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EntitySubscriptionItems {
    @SerializedName("person")
    private List<EntitySubscription> persons;

    @SerializedName("sequence")
    private List<EntitySubscription> sequences;

    @SerializedName("tag")
    private List<EntitySubscription> tags;

    public List<EntitySubscription> getPerson() {
        // An absent key leaves the field null. The list created here is stored, so later calls
        // return the same list and changes made through it persist.
        if (persons == null) {
            persons = new ArrayList<>();
        }
        return persons;
    }

    public List<EntitySubscription> getSequence() {
        if (sequences == null) {
            sequences = new ArrayList<>();
        }
        return sequences;
    }

    public List<EntitySubscription> getTag() {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        return tags;
    }
}
