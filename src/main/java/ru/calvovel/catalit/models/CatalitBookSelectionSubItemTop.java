package ru.calvovel.catalit.models;

import com.google.gson.annotations.SerializedName;

/**
 * One of the top books listed with a book selection ("top_arts").
 */
public class CatalitBookSelectionSubItemTop {
    @SerializedName("id")
    private Long mHubId;

    @SerializedName("name")
    private String mName;

    @SerializedName("cover")
    private String mCover;
}
