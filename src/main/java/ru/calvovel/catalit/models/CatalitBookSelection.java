/*
 * Book selection parsed from JSON by Gson and stored by ORMLite in the BookSelection table, keyed
 * by the server id. The top_arts sub-items have no column, so they exist only in the parsed
 * object.
 */
package ru.calvovel.catalit.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable(tableName = CatalitBookSelection.TABLE_NAME)
public class CatalitBookSelection {

    public static final String TABLE_NAME = "BookSelection";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_ARTS_COUNT = "arts_count";
    public static final String COLUMN_REVIEWS_COUNT = "reviews_count";

    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_ID, id = true)
    private Integer mId;

    @SerializedName("category_name")
    @DatabaseField(columnName = COLUMN_TITLE)
    private String mTitle;

    @SerializedName("arts_n")
    @DatabaseField(columnName = COLUMN_ARTS_COUNT)
    private Integer mArtsCount;

    @SerializedName("reviews_n")
    @DatabaseField(columnName = COLUMN_REVIEWS_COUNT)
    private Integer mReviewsCount;

    @SerializedName("top_arts")
    private List<CatalitBookSelectionSubItemTop> mTopSubItems;

    /**
     * Unboxes the Integer id to long, so a selection without an id throws NullPointerException
     * here.
     */
    public long getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns the boxed value, which is null when arts_n was absent from the JSON.
     */
    public Integer getArtsCount() {
        return mArtsCount;
    }
}
