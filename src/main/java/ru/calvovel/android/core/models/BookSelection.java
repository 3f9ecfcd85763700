/*
 * Models a book selection that Gson fills from JSON keys such as "category_name" and "top_arts".
 * ORMLite persists it in the BookSelection table, with its top arts as an eager foreign
 * collection, and Android parcels it between components. The local generated key mId is separate
 * from the server's mSelectionId. A group code drives the collection-kind checks, and the creation
 * date stays a raw string until getDate parses it.
 */
package ru.calvovel.android.core.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

@DatabaseTable(tableName = BookSelection.TABLE_NAME)
public class BookSelection implements Parcelable {
    public static final String TABLE_NAME = "BookSelection";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_SELECTION_ID = "selection_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_GROUP = "group";
    public static final String COLUMN_CREATION_DATE = "creation_date";
    public static final String COLUMN_ARTS_COUNT = "arts_count";
    public static final String COLUMN_PIC_EXT = "pic_ext";
    public static final String COLUMN_PIC_HEIGHT = "pic_height";
    public static final String COLUMN_DESCRIPTION = "description";

    /**
     * Local key generated on insert, separate from the server's selection id.
     */
    @DatabaseField(generatedId = true, columnName = COLUMN_ID)
    private Integer mId;

    /**
     * The server's id for the selection, read from the JSON key "id".
     */
    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_SELECTION_ID)
    private Integer mSelectionId;

    @SerializedName("category_name")
    @DatabaseField(columnName = COLUMN_TITLE)
    private String mTitle;

    /**
     * Group code tested by isBestOfMonth (6), isSchool (12) and isThematic (8).
     */
    @SerializedName("group")
    @DatabaseField(columnName = COLUMN_GROUP)
    private Integer mGroup;

    /**
     * Kept as the raw server string; getDate parses it on demand.
     */
    @SerializedName("date_create")
    @DatabaseField(columnName = COLUMN_CREATION_DATE)
    private String mDate;

    @SerializedName("arts_n")
    @DatabaseField(columnName = COLUMN_ARTS_COUNT)
    private Integer mArtsCount;

    /**
     * Eager foreign collection: ORMLite loads the BookSelectionTopArt rows together with the
     * selection.
     */
    @ForeignCollectionField(eager = true)
    @SerializedName("top_arts")
    private Collection<BookSelectionTopArt> mTopSubItems;

    @SerializedName("pic_ext")
    @DatabaseField(columnName = COLUMN_PIC_EXT)
    private String mPicExt;

    @SerializedName("pic_h")
    @DatabaseField(columnName = COLUMN_PIC_HEIGHT)
    private Integer mHeight;


    @SerializedName("description_html")
    @DatabaseField(columnName = COLUMN_DESCRIPTION)
    private String description;

    public BookSelection() {
    }

    public Integer getArtsCount() {
        return mArtsCount;
    }

    /**
     * Parses mDate in the format "yyyy-MM-dd HH:mm:ss", e.g. "2015-03-01 12:00:00". Unparseable
     * text falls back to the epoch. A null mDate also gives the epoch.
     */
    public Date getDate() {
        Date date = new Date(0);
        try {
            // The format is built on each call and uses the device's default time zone, so the
            // same string can map to different instants on devices in different zones.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (mDate != null) date = df.parse(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the server selection id unboxed to long, not the local generated mId.
     */
    public long getId() {
        return mSelectionId;
    }

    public String getPicExt() {
        return mPicExt;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Always returns a new list, so changes made by callers don't reach mTopSubItems; a null
     * collection gives an empty list.
     */
    public ArrayList<BookSelectionTopArt> getTopArts() {
        if (mTopSubItems == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(mTopSubItems);
    }

    /**
     * Is item a best of month collection
     *
     * @return true if item is a best of month collection
     */
    public boolean isBestOfMonth() {
        // The null check comes first, since comparing a null Integer with an int would unbox it
        // and throw.
        return mGroup != null && mGroup == 6;
    }

    /**
     * Is item a school collection
     *
     * @return true if item is a school collection
     */
    public boolean isSchool() {
        return mGroup != null && mGroup == 12;
    }

    /**
     * Is item a thematic collection
     *
     * @return true if item is a thematic collection
     */
    public boolean isThematic() {
        return mGroup != null && mGroup == 8;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Integers go through writeValue so that null survives the round trip, and the order must
     * match the Parcel constructor. Top arts are written through getTopArts, so a null collection
     * comes back as an empty list, not null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeValue(mId);
        dest.writeValue(mSelectionId);
        dest.writeValue(mGroup);
        dest.writeString(mDate);
        dest.writeValue(mArtsCount);
        dest.writeList(getTopArts());
        dest.writeString(mPicExt);
        dest.writeValue(mHeight);
        dest.writeString(description);
    }

    public static final Parcelable.Creator<BookSelection> CREATOR = new Parcelable.Creator<BookSelection>() {
        public BookSelection createFromParcel(Parcel in) {
            return new BookSelection(in);
        }

        public BookSelection[] newArray(int size) {
            return new BookSelection[size];
        }
    };

    /**
     * Each readValue yields an Integer or null. readArrayList rebuilds the top arts with
     * BookSelectionTopArt's class loader.
     */
    public BookSelection(Parcel in) {
        mTitle = in.readString();
        mId = (Integer) in.readValue(Integer.class.getClassLoader());
        mSelectionId = (Integer) in.readValue(Integer.class.getClassLoader());
        mGroup = (Integer) in.readValue(Integer.class.getClassLoader());
        mDate = in.readString();
        mArtsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        mTopSubItems = in.readArrayList(BookSelectionTopArt.class.getClassLoader());
        mPicExt = in.readString();
        mHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        description = in.readString();
    }

    /**
     * Compares each scalar field in turn, a null field matching only null, and returns false at
     * the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BookSelection that = (BookSelection) o;

        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        // mSelectionId is dereferenced without a null check; mId may be null for an unsaved
        // selection.
        if (mId != null ? !mId.equals(that.mId) : that.mId != null) return false;
        if (!mSelectionId.equals(that.mSelectionId)) return false;
        if (mGroup != null ? !mGroup.equals(that.mGroup) : that.mGroup != null) return false;
        if (mDate != null ? !mDate.equals(that.mDate) : that.mDate != null) return false;
        if (mArtsCount != null ? !mArtsCount.equals(that.mArtsCount) : that.mArtsCount != null)
            return false;
        if (mPicExt != null ? !mPicExt.equals(that.mPicExt) : that.mPicExt != null) return false;
        if (mHeight != null ? !mHeight.equals(that.mHeight) : that.mHeight != null) return false;
        return description != null ? description.equals(that.description) : that.description == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals with the 31-multiplier scheme, a null field counting as
        // 0.
        int result = mTitle != null ? mTitle.hashCode() : 0;
        // As in equals, mSelectionId must be non-null, and top arts are left out so
        // hashCode stays consistent with equals.
        result = 31 * result + (mId != null ? mId.hashCode() : 0);
        result = 31 * result + mSelectionId.hashCode();
        result = 31 * result + (mGroup != null ? mGroup.hashCode() : 0);
        result = 31 * result + (mDate != null ? mDate.hashCode() : 0);
        result = 31 * result + (mArtsCount != null ? mArtsCount.hashCode() : 0);
        result = 31 * result + (mPicExt != null ? mPicExt.hashCode() : 0);
        result = 31 * result + (mHeight != null ? mHeight.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }
}
