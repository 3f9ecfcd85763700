/*
 * Holds a book sequence that Gson reads from JSON, ORMLite stores in a table and Android passes
 * between components as a Parcelable. Only the id, title and two counts are table columns. The
 * book's position in the sequence and the top books come only from JSON or a parcel. The parcel
 * constructor reads fields in the exact order writeToParcel writes them, and equality depends on
 * the id alone.
 */
package ru.calvovel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = Sequence.TABLE_NAME)
public class Sequence implements Parcelable {

    public static final String TABLE_NAME      = "Sequences";
    public static final String COLUMN_ID       = "_id";
    public static final String COLUMN_TITLE    = "title";
    public static final String COLUMN_ARTS_COUNT    = "arts_count";
    public static final String COLUMN_REVIEWS_COUNT    = "reviews_count";
    @Deprecated
    public static final String COLUMN_ORDER_NUMBER = "order_nubber";

    /**
     * Primary key of the table, and the only field that equals and hashCode use.
     */
    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_ID, id = true)
    private long mId;

    @SerializedName("name")
    @DatabaseField(columnName = COLUMN_TITLE)
    private String mTitle;

    /**
     * Not a table column, so a Sequence loaded from the database has this null until setBookNumber
     * is called.
     */
    @SerializedName("sequence_number")
    private Long mBookPositionInSeq;

    @SerializedName("reviews_n")
    @DatabaseField(columnName = COLUMN_REVIEWS_COUNT)
    private Integer mReviewsCount;

    @SerializedName("arts_n")
    @DatabaseField(columnName = COLUMN_ARTS_COUNT)
    private Integer mArtsCount;

    /**
     * Also not a column; the no-argument constructor leaves it null, while the five-argument one
     * starts it as an empty list.
     */
    @SerializedName("top_arts")
    private List<Book> mTopArts;

    public Sequence() {
    }

    public Sequence(long id, String name, Long number, Integer reviewsCount, Integer artsCount) {
        this.mId = id;
        this.mTitle = name;
        this.mBookPositionInSeq = number;
        this.mReviewsCount = reviewsCount;
        this.mArtsCount = artsCount;
        this.mTopArts = new ArrayList<>();
    }

    public long getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public Long getBookNumber() {
        return mBookPositionInSeq;
    }

    public Integer getReviewsCount() {
        return mReviewsCount;
    }

    public Integer getArtsCount() {
        return mArtsCount;
    }

    public List<Book> getTopArts() {
        return mTopArts;
    }

    public void setBookNumber(Long mBookNumber) {
        this.mBookPositionInSeq = mBookNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mTitle);
        // writeValue tags each boxed value with its type, so a null position or count comes back
        // as null after the round trip.
        dest.writeValue(mBookPositionInSeq);
        dest.writeValue(mReviewsCount);
        dest.writeValue(mArtsCount);
        // A null list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(mTopArts);
    }

    /**
     * Must read in the same order writeToParcel writes; swapping two reads would put values in the
     * wrong fields or fail the casts.
     */
    protected Sequence(Parcel in) {
        mId = in.readLong();
        mTitle = in.readString();
        mBookPositionInSeq = (Long) in.readValue(Long.class.getClassLoader());
        mReviewsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        mArtsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        mTopArts = in.createTypedArrayList(Book.CREATOR);
    }

    public static final Creator<Sequence> CREATOR = new Creator<Sequence>() {
        @Override
        public Sequence createFromParcel(Parcel source) {
            return new Sequence(source);
        }

        @Override
        public Sequence[] newArray(int size) {
            return new Sequence[size];
        }
    };

    /**
     * Identity is the id alone, so two instances with different titles or counts are equal;
     * hashCode uses the id to match.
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
        // Folds the 64-bit id into an int by XOR of its high and low halves: id 5 gives 5, and ids
        // 1 and 4294967296 both give 1, which is allowed because they are not equal.
        return (int) (mId ^ (mId >>> 32));
    }
}
