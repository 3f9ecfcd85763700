/*
 * Models one curated book selection from the server: title, group, creation date, count, picture
 * details, HTML description and a list of top books. ORMLite keeps it in a table keyed by the
 * server id and loads its BookSelectionTopArt rows eagerly as a foreign collection. The selection
 * is parcelled together with those rows. getDate turns the stored text date into a Date, and
 * getTopArts hands out a copy of the top books.
 */
package ru.calvovel.android.models;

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

@DatabaseTable(tableName = "BookSelection")
public class BookSelection implements Parcelable {
    public final static String TABLE_NAME = "BookSelection";

    public final static String COLUMN_ID = "_id";
    public final static String COLUMN_TITLE = "title";
    public final static String COLUMN_GROUP = "group";
    public final static String COLUMN_CREATION_DATE = "creation_date";
    public final static String COLUMN_ARTS_COUNT = "arts_count";
    public final static String COLUMN_PIC_EXT = "pic_ext";
    public final static String COLUMN_PIC_HEIGHT = "pic_height";
    public final static String COLUMN_DESCRIPTION = "description";

    /**
     * The server id doubles as the primary key (id = true), so ORMLite generates none and the id
     * must be set before insert.
     */
    @DatabaseField(columnName = COLUMN_ID, id = true)
    @SerializedName("id")
    private Integer mId;

    @SerializedName("group")
    @DatabaseField(columnName = COLUMN_GROUP)
    private Integer mGroup;

    @DatabaseField(columnName = COLUMN_TITLE)
    @SerializedName("category_name")
    private String mTitle;

    @DatabaseField(columnName = COLUMN_CREATION_DATE)
    @SerializedName("date_create")
    private String mDate;

    @DatabaseField(columnName = COLUMN_ARTS_COUNT)
    @SerializedName("arts_n")
    private Integer mArtsCount;

    @DatabaseField(columnName = COLUMN_PIC_EXT)
    @SerializedName("pic_ext")
    private String mPicExt;

    @DatabaseField(columnName = COLUMN_PIC_HEIGHT)
    @SerializedName("pic_h")
    private Integer mHeight;

    /**
     * eager = true makes ORMLite load the top books together with the selection rather than on
     * first access.
     */
    @ForeignCollectionField(eager = true)
    @SerializedName("top_arts")
    private Collection<BookSelectionTopArt> mTopSubItems;

    @DatabaseField(columnName = COLUMN_DESCRIPTION)
    @SerializedName("description_html")
    private String description;

    public BookSelection() {
    }

    public String getPicExt() {
        return mPicExt;
    }

    /**
     * Unboxes mId, so mId must be non-null; the int value is widened to long.
     */
    public long getId() {
        return mId.intValue();
    }

    public String getTitle() {
        return mTitle;
    }

    public Integer getArtsCount() {
        return mArtsCount;
    }

    /**
     * Both checks are null-safe: a null group gives false, and only the exact values 6 and 8
     * match.
     */
    public boolean isBestOfMonth() {
        return mGroup != null && mGroup == 6;
    }

    public boolean isThematic() {
        return mGroup != null && mGroup == 8;
    }

    /**
     * Returns a new list on every call, empty when no top books are set, so callers may change it
     * without touching this selection.
     */
    public ArrayList<BookSelectionTopArt> getTopArts() {
        return mTopSubItems == null ? new ArrayList<BookSelectionTopArt>() : new ArrayList<>(mTopSubItems);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", for example "2020-05-01 12:00:00", in the device's default
     * time zone. When parsing fails, or mDate is null, the epoch, Date(0), is returned.
     */
    public Date getDate() {
        Date result = new Date(0);

        // SimpleDateFormat is not thread-safe, and creating one per call means concurrent callers
        // never share an instance.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (mDate != null) result = dateFormat.parse(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * mId, mGroup, mArtsCount and mHeight go through writeValue, so a null survives the trip. A
     * null top-books collection is written as an empty list, so an unparcelled selection always
     * has a list. The constructor must read in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTitle);
        dest.writeValue(this.mId);
        dest.writeValue(this.mGroup);
        dest.writeString(this.mDate);
        dest.writeValue(this.mArtsCount);
        dest.writeList(mTopSubItems == null ? new ArrayList<BookSelectionTopArt>() : new ArrayList<>(mTopSubItems));
        dest.writeString(this.mPicExt);
        dest.writeValue(this.mHeight);
        dest.writeString(this.description);
    }

    protected BookSelection(Parcel in) {
        this.mTitle = in.readString();
        this.mId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mGroup = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mDate = in.readString();
        this.mArtsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Entries come back through BookSelectionTopArt.CREATOR, which does not restore their link
        // back to this selection.
        this.mTopSubItems = in.readArrayList(BookSelectionTopArt.class.getClassLoader());
        this.mPicExt = in.readString();
        this.mHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.description = in.readString();
    }

    public static final Parcelable.Creator<BookSelection> CREATOR = new Parcelable.Creator<BookSelection>() {
        public BookSelection createFromParcel(Parcel source) {
            return new BookSelection(source);
        }

        public BookSelection[] newArray(int size) {
            return new BookSelection[size];
        }
    };
}
