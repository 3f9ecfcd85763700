/*
 * A book series stored as an ORMLite row and filled from JSON through Gson. Lists of ids for top
 * arts and newest arts are held as comma-joined strings in single columns and split back into
 * lists by their getters. Count getters replace null with 0. Identity is the id alone, which
 * equals and hashCode share. The series number comes only from JSON or constructors and has no
 * column.
 */
package ru.calvovel.android.core.models;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.calvovel.android.core.db.dao.ThreadCheckBaseDao;

@DatabaseTable(tableName = Sequence.TABLE_NAME, daoClass = ThreadCheckBaseDao.class)
public class Sequence {
    public static final String TABLE_NAME = "Sequences";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TITLE = "title";
    @Deprecated
    public static final String COLUMN_ORDER_NUMBER = "order_nubber";
    public static final String COLUMN_REVIEWS_COUNT = "reviews_count";
    public static final String COLUMN_ARTS_COUNT = "arts_count";
    public static final String COLUMN_TOP_ARTS = "top_arts";
	public static final String COLUMN_DESCRIPTION = "description";
	public static final String COLUMN_AVERAGE_RATE = "average_rate";
    public static final String COLUMN_UNIQUE_ARTS_COUNT = "unique_arts_count";
    public static final String COLUMN_NEWEST_ARTS_IDS = "newest_arts_ids";

    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_ID, id = true)
    private long mId;

    @SerializedName("name")
    @DatabaseField(columnName = COLUMN_TITLE)
    private String mTitle;

    /**
     * There is no DatabaseField here, so this value is lost when a row is read back from the
     * table.
     */
    @SerializedName("sequence_number")
    private Long bookNumber;

    @SerializedName("reviews_n")
    @DatabaseField(columnName = COLUMN_REVIEWS_COUNT)
    private Integer mReviewsCount;

	@SerializedName("arts_n")
	@DatabaseField(columnName = COLUMN_ARTS_COUNT)
	private Integer mArtsCount;

	// count of unique arts
	@DatabaseField(columnName = COLUMN_UNIQUE_ARTS_COUNT)
	private Integer mUniqueArtsCount;

    // String splitted by comma
    @SerializedName("top_arts")
    @DatabaseField(columnName = COLUMN_TOP_ARTS)
    private String mTopArts;

    /**
     * This field and the next one, along with the unique count and newest ids, have no
     * SerializedName, so their JSON keys are not the column names.
     */
    @DatabaseField(columnName = COLUMN_AVERAGE_RATE)
    @Nullable
    private Float mAverageRate;

    @DatabaseField(columnName = COLUMN_DESCRIPTION)
    @Nullable
    private String mDescription;

    @DatabaseField(columnName = "newest_arts_ids")
    private String mNewestArtsIds;

    public Sequence() {

    }

    public Sequence(long id) {
        mId = id;
    }

    public Sequence(long id,
                    @NonNull String title,
                    @Nullable Long bookNumber,
                    @Nullable Integer reviewsCount,
                    @Nullable Integer uniqueArtsCount,
                    @NonNull String topArtIds
    ) {
        mId = id;
        mTitle = title;
        this.bookNumber = bookNumber;
        mReviewsCount = reviewsCount;
	    mUniqueArtsCount = uniqueArtsCount;
	    mTopArts =  topArtIds;
    }

    public Sequence(long id,
                    @NonNull String title,
                    @Nullable Integer artsCount,
		            @Nullable Integer uniqueArtsCount,
                    @Nullable Collection<Long> topArts
                    ) {
        mId = id;
        mTitle = title;
        mArtsCount = artsCount;
	    mUniqueArtsCount = uniqueArtsCount;
        // An empty or null collection leaves the field null, which getTopArtIds reads as an empty
        // list. For example, [10, 20] is stored as "10,20".
        if (topArts != null && !topArts.isEmpty()) {
            mTopArts = TextUtils.join(",", topArts);
        }
    }

    public Sequence(long id,
                    @NonNull String title,
		            @Nullable Integer uniqueArtsCount,
                    @Nullable Collection<Long> arts,
                    @Nullable Long bookNumber
    ) {
        mId = id;
        mTitle = title;
	    mUniqueArtsCount = uniqueArtsCount;
        // These ids go into the same column as top arts, so getTopArtIds returns them.
        if (arts != null && !arts.isEmpty()) {
            mTopArts = TextUtils.join(",", arts);
        }
        this.bookNumber = bookNumber;
    }

    /**
     * The reviews count is marked NonNull here, but the getter still handles null.
     */
    public Sequence(long id,
                    @NonNull String title,
                    @NonNull Integer reviewsCount,
                    @Nullable Integer artsCount,
		            @Nullable Integer uniqueArtsCount,
                    @Nullable Collection<Long> topArts,
                    @Nullable Collection<Integer> newestArtsIds,
                    @Nullable Float average_rate,
                    @Nullable String description) {
        mId = id;
        mTitle = title;
        mReviewsCount = reviewsCount;
        mArtsCount = artsCount;
	    mUniqueArtsCount = uniqueArtsCount;
        if (topArts != null && !topArts.isEmpty()) {
            mTopArts = TextUtils.join(",", topArts);
        }
	    if (newestArtsIds != null && !newestArtsIds.isEmpty()) {
		    mNewestArtsIds = TextUtils.join(",", newestArtsIds);
	    }
        mAverageRate = average_rate;
        mDescription = description;
    }

    public Long getBookNumber() {
        return bookNumber;
    }

    public void setBookNumber(Long bookNumber) {
        this.bookNumber = bookNumber;
    }

    /**
     * Identity is the id only. Title and counts are ignored, and hashCode uses the id to
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Sequence sequence = (Sequence) o;

        return mId == sequence.mId;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of the id into the low ones, so ids that differ only above bit 31
        // still hash differently, and the hash stays in step with equals on id.
        return (int) (mId ^ (mId >>> 32));
    }

    @NonNull
    public Integer getArtsCount() {
        if (mArtsCount != null) return mArtsCount;
        return 0;
    }

    public Float getAverageRate() {
        return mAverageRate;
    }

    public String getDescription() {
        return this.mDescription;
    }

	public long getId() {
        return mId;
    }

	/**
	 * Entries that do not parse are dropped instead of failing the whole list. For example,
	 * "3,x,5" gives [3, 5].
	 */
	public List<Integer> getNewestArtsIds() {
		if (mNewestArtsIds == null || mNewestArtsIds.isEmpty()) return new ArrayList<>();
		String[] strings = mNewestArtsIds.split(",");
		List<Integer> ids = new ArrayList<>(strings.length);
		for (String string : strings) {
			try {
				ids.add(Integer.parseInt(string));
			} catch (NumberFormatException e) {
				// skip non-numeric entries
			}
		}
		return ids;
	}

	@NonNull
    public Integer getReviewsCount() {
        if (mReviewsCount != null) return mReviewsCount;
        return 0;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Each call builds a new list, so changing it does not change the stored string. For example,
     * "10,20" gives [10, 20].
     */
    public List<Long> getTopArtIds() {
        if (mTopArts == null || mTopArts.isEmpty()) return new ArrayList<>();
        String[] strings = mTopArts.split(",");
        List<Long> ids = new ArrayList<>(strings.length);
        for (String string : strings) {
            try {
                ids.add(Long.parseLong(string));
            } catch (NumberFormatException e) {
                // skip non-numeric entries
            }
        }
        return ids;
    }

	@NonNull
	public Integer getUniqueArtsCount() {
		if (mUniqueArtsCount != null) return mUniqueArtsCount;
		return 0;
	}

	public void setUniqueArtsCount(Integer uniqueArtsCount) {
		this.mUniqueArtsCount = uniqueArtsCount;
	}
}
