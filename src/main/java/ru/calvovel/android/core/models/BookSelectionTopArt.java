/*
 * Holds one top book entry of a book selection. Gson fills it from JSON, and ORMLite stores it in
 * its own table with a link to its BookSelection. It also travels between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order. The
 * selection link is not written, so an unparcelled copy has no selection.
 */
package ru.calvovel.android.core.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = BookSelectionTopArt.TABLE_NAME)
public class BookSelectionTopArt implements Parcelable {
    public static final String TABLE_NAME = "BookSelectionTopArt";

    public static final String COLUMN_HUB_ID = "hub_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_COVER = "cover";
    public static final String COLUMN_MARKS = "marks";
    public static final String COLUMN_AVAILABLE = "available";
    public static final String COLUMN_AVAILABLE_DATE = "available_date";
    public static final String COLUMN_SELECTION = "selection";

    /**
     * Local row key that ORMLite generates on insert; it is separate from the server id held in
     * hubId.
     */
    @DatabaseField(generatedId = true, columnName = "ID")
    private long mId;

    /**
     * Gson fills this from the JSON key id, and getId returns it rather than mId.
     */
    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_HUB_ID)
    private Long hubId;

    @SerializedName("name")
    @DatabaseField(columnName = COLUMN_NAME)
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

    /**
     * Stored as the selection's id. foreignAutoRefresh makes ORMLite load the full BookSelection
     * when this row is queried. This field is not parcelled.
     */
    @DatabaseField(columnName = COLUMN_SELECTION, foreign = true, foreignAutoRefresh = true)
    private BookSelection mSelection;

    public BookSelectionTopArt() {
    }

    public int getAvailable() {
        return available;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Returns the server id from JSON, which stays null when the JSON had no id.
     */
    public Long getId() {
        return hubId;
    }

    public float getMarks() {
        return marks;
    }

    public String getName() {
        return name;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setSelection(BookSelection selection) {
        mSelection = selection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mId);
        // writeValue records the type along with the value, so a null hubId survives the round
        // trip; the constructor reads it back with readValue.
        dest.writeValue(this.hubId);
        dest.writeString(this.name);
        dest.writeString(this.coverUrl);
        dest.writeFloat(this.marks);
        dest.writeInt(this.available);
        dest.writeString(this.availableDate);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; mSelection is left null.
     */
    public BookSelectionTopArt(Parcel in) {
        this.mId = in.readLong();
        this.hubId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.coverUrl = in.readString();
        this.marks = in.readFloat();
        this.available = in.readInt();
        this.availableDate = in.readString();
    }

    public static final Creator<BookSelectionTopArt> CREATOR = new Creator<BookSelectionTopArt>() {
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
