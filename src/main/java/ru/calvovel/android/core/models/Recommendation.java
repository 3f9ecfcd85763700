/*
 * Holds one recommendation that Gson reads from JSON: its id, several reason fields and the
 * recommended books. Only the books and the id have getters.
 */
package ru.calvovel.android.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Recommendation {

    @SerializedName("id")
    private long recommendationId;

    @SerializedName("reason_i")
    private long reasonIndex;

    @SerializedName("reason_id")
    private long reasonId;

    @SerializedName("reason")
    private String reason;

    @SerializedName("s_reason_name")
    private String reasonName;

    @SerializedName("art")
    private ArrayList<Book> books;

    /**
     * Returns the list Gson built itself, or null when the JSON had no art key.
     */
    public ArrayList<Book> getBooks() {
        return books;
    }

    public long getId() {
        return recommendationId;
    }
}
