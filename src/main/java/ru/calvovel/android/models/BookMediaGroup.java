/*
 * Groups a book's files by kind: valueType, read from the server's "value", decides whether the
 * group is a PDF, a PDF trial, or extra material for PDF or for audio. ORMLite stores each group
 * with a foreign link to its Book and loads the group's BookMedia rows as a foreign collection.
 * The group is parcelled together with its files.
 */
package ru.calvovel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import ru.calvovel.android.core.models.Book;
import java.util.Collection;

import org.simpleframework.xml.Root;

@DatabaseTable(tableName = BookMediaGroup.TABLE_NAME)
@Root(name = "group ",strict = false)
public class BookMediaGroup implements Parcelable {
    public static final String TABLE_NAME = "BookMediaGroups";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_GROUP_ID = "group_id";

    public static final int GROUP_ID_UNKNOWN = -1;

    public static final int GROUP_ID_PDF = 10;
    public static final int GROUP_ID_PDF_TRIAL = 9;
    public static final int GROUP_ID_MATERIALS_FOR_PDF = 15;
    public static final int GROUP_ID_MATERIALS_FOR_AUDIO = 8;
    public static final long GROUP_AUDIO_TRIAL = 1;


    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private long mId;

    /**
     * Stored in the column named by COLUMN_NAME, although it holds the numeric kind that isPdf and
     * the other checks compare against.
     */
    @Expose
    @SerializedName("value")
    @DatabaseField(columnName = COLUMN_NAME)
    private int valueType;

    @DatabaseField(foreign = true)
    private Book mBook;

    /**
     * Gson fills this from "files", or ORMLite fills it from the BookMedia rows whose foreign key
     * points at this group; the no-argument constructor leaves it null.
     */
    @Expose
    @SerializedName("files")
    @ForeignCollectionField
    private Collection<BookMedia> mBookMedias;

    public Collection<BookMedia> getBookMedias() {
        return mBookMedias;
    }

    public void setBook(Book book) {
        this.mBook = book;
    }

    public Book getBook() {
        return mBook;
    }

    /**
     * Each check is a plain equality on valueType and the constants differ, so at most one check
     * holds; a value such as 1 or -1 makes all four false.
     */
    public boolean isPdf(){
        return GROUP_ID_PDF == valueType;
    }

    public boolean isPdfTrial(){
        return GROUP_ID_PDF_TRIAL == valueType;
    }
    public boolean isAdditionalMaterialsForPdf(){ return GROUP_ID_MATERIALS_FOR_PDF == valueType; }
    public boolean isAdditionalMaterialsForAudio() { return GROUP_ID_MATERIALS_FOR_AUDIO == valueType; }

    public int getValueType(){
        return valueType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null mBookMedias is written as a null list. The media list goes first, so the
        // constructor must read it first. mBook is not carried in the parcel.
        dest.writeList(mBookMedias == null ? null : new ArrayList<>(mBookMedias));
        dest.writeInt(this.valueType);
        dest.writeLong(this.mId);
    }

    public  BookMediaGroup(){}

    /**
     * readArrayList rebuilds each file with BookMedia's class loader, so every entry comes back
     * through BookMedia.CREATOR; mBook stays null.
     */
    protected BookMediaGroup(Parcel in) {
        this.mBookMedias = in.readArrayList(BookMedia.class.getClassLoader());
        this.valueType = in.readInt();
        this.mId = in.readLong();
    }

    public static final Parcelable.Creator<BookMediaGroup> CREATOR = new Parcelable.Creator<BookMediaGroup>() {
        public BookMediaGroup createFromParcel(Parcel source) {
            return new BookMediaGroup(source);
        }

        public BookMediaGroup[] newArray(int size) {
            return new BookMediaGroup[size];
        }
    };
}
