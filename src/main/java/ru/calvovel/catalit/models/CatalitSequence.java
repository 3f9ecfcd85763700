/*
 * Book series record read from JSON by Gson and stored by ORMLite in the "Sequences" table. Number
 * and counts are Integer objects, so values missing from the response stay null instead of 0. The
 * list of top books is filled from JSON only and has no column.
 */
package ru.calvovel.catalit.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable(tableName = CatalitSequence.TABLE_NAME)
public class CatalitSequence {

    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_ID, id = true)
    private long mId;

    @SerializedName("name")
    @DatabaseField(columnName = COLUMN_TITLE)
    private String mTitle;

    /**
     * Nullable; getNumber returns null when the response has no sequence_number.
     */
    @SerializedName("sequence_number")
    @DatabaseField(columnName = COLUMN_ORDER_NUMBER)
    private Integer mNumber;

    @SerializedName("reviews_n")
    @DatabaseField(columnName = COLUMN_REVIEWS_COUNT)
    private Integer mReviewsCount;

    @SerializedName("arts_n")
    @DatabaseField(columnName = COLUMN_ARTS_COUNT)
    private Integer mArtsCount;

    @SerializedName("top_arts")
    private List<CatalitBook> mTopArts;

    public long getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public Integer getNumber() {
        return mNumber;
    }

    public Integer getReviewsCount() {
        return mReviewsCount;
    }

    public Integer getArtsCount() {
        return mArtsCount;
    }

    public List<CatalitBook> getTopArts() {
        return mTopArts;
    }

    public static final String TABLE_NAME = "Sequences";

    public static final String COLUMN_ID = "_id";
    /**
     * No field in this class is mapped to this column name.
     */
    public static final String COLUMN_SEQUENCE_ID = "seq_id";
    public static final String COLUMN_TITLE = "title";
    /**
     * Must match the stored column name exactly; changing the spelling points the field at a
     * different column.
     */
    public static final String COLUMN_ORDER_NUMBER = "order_nubber";
    public static final String COLUMN_REVIEWS_COUNT = "reviews_count";
    public static final String COLUMN_ARTS_COUNT = "arts_count";
}
