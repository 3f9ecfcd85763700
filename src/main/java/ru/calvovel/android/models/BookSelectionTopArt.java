/*
 * Models one book shown inside a BookSelection: its server id, name, cover link, rating marks,
 * availability flag and availability date. ORMLite stores each entry in its own table with a
 * foreign key to the owning selection and refreshes that selection automatically on load. Each
 * entry is also parcelled as part of its selection.
 */
package ru.calvovel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "BookSelectionTopArt")
public class BookSelectionTopArt implements Parcelable {
    public final static String TABLE_NAME = "BookSelectionTopArt";

    public static final String COLUMN_SELECTION = "selection";
    public static final String COLUMN_AVAILABLE = "available";
    public static final String COLUMN_AVAILABLE_DATE = "available_date";
    public static final String COLUMN_HUB_ID = "hub_id";
    public static final String COLUMN_COVER = "cover";
    public static final String COLUMN_MARKS = "marks";
    public static final String COLUMN_NAME = "name";

    /**
     * With foreignAutoRefresh, ORMLite loads the whole BookSelection when this row is read, not
     * just its id; without setSelection the foreign column stays null.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = COLUMN_SELECTION)
    private BookSelection mSelection;

    /**
     * Local row key generated on insert; the server's id lives in hubId, and getId returns that
     * instead.
     */
    @DatabaseField(generatedId = true, columnName = "ID")
    private long mId;

    /**
     * A boxed Long, so a missing "id" in the JSON leaves it null and getId can return null.
     */
    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_HUB_ID)
    private Long hubId;

    @DatabaseField(columnName = COLUMN_NAME)
    @SerializedName("name")
    private String name;

    @SerializedName("cover")
    @DatabaseField(columnName = COLUMN_COVER)
    private String coverUrl;

    @SerializedName("marks")
    @DatabaseField(columnName = COLUMN_MARKS)
    private float marks;

    @SerializedName("available")
    @DatabaseField(columnName = COLUMN_AVAILABLE)
    private int available;

    @SerializedName("available_date")
    @DatabaseField(columnName = COLUMN_AVAILABLE_DATE)
    private String availableDate;

    public void setSelection(BookSelection selection) {
        mSelection = selection;
    }

    public Long getId() {
        return hubId;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public float getMarks() {
        return marks;
    }

    public int getAvailable() {
        return available;
    }

    public BookSelectionTopArt() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * mSelection is not written, so an unparcelled entry has no selection until setSelection is
     * called. hubId goes through writeValue so that null is kept. The constructor reads the fields
     * in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mId);
        dest.writeValue(this.hubId);
        dest.writeString(this.name);
        dest.writeString(this.coverUrl);
        dest.writeFloat(this.marks);
        dest.writeInt(this.available);
        dest.writeString(this.availableDate);
    }

    protected BookSelectionTopArt(Parcel in) {
        this.mId = in.readLong();
        this.hubId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.coverUrl = in.readString();
        this.marks = in.readFloat();
        this.available = in.readInt();
        this.availableDate = in.readString();
    }

    public static final Parcelable.Creator<BookSelectionTopArt> CREATOR = new Parcelable.Creator<BookSelectionTopArt>() {
        @Override
        public BookSelectionTopArt createFromParcel(Parcel source) {
            return new BookSelectionTopArt(source);
        }

        @Override
        public BookSelectionTopArt[] newArray(int size) {
            return new BookSelectionTopArt[size];
        }
    };
}
