/*
 * Groups a book's files by kind. valueType holds a numeric group code and mBookMedias holds the
 * files in that group. ORMLite stores the group in BookMediaGroups with a foreign link to its Book
 * and loads its BookMedia rows through their group column. Gson fills the files from "files" and
 * the code from "value". The is* checks compare valueType with the GROUP_ID constants.
 */
package ru.calvovel.android.core.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;

import org.simpleframework.xml.Root;

/**
 * Media book group class
 */
@DatabaseTable(tableName = BookMediaGroup.TABLE_NAME)
@Root(name = "group ", strict = false)
public class BookMediaGroup implements Parcelable {
    public static final String TABLE_NAME = "BookMediaGroups";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_GROUP_ID = "group_id";
    public static final String COLUMN_NAME = "name";

    public static final String EPUB_FILE_FORMAT = "epub";

    /**
     * Values of valueType tested by the is* methods below; for example, 10 makes isPdf true and 9
     * makes isPdfTrial true.
     */
    public static final int GROUP_ID_TEXT_FILES = 0;
    public static final int GROUP_ID_MATERIALS_FOR_AUDIO = 8;
    public static final int GROUP_ID_PDF_TRIAL = 9;
    public static final int GROUP_ID_PDF = 10;
    public static final int GROUP_ID_MATERIALS_FOR_PDF = 15;
    public static final long GROUP_AUDIO_TRIAL = 1;

    public static final int GROUP_ID_UNKNOWN = -1;
    @DatabaseField(foreign = true)
    private Book mBook;
    /**
     * Eager, so ORMLite loads the group's BookMedia rows whenever the group is queried, matched by
     * the foreign group column on BookMedia.
     */
    @ForeignCollectionField(eager = true)
    @SerializedName("files")
    @Expose
    private Collection<BookMedia> mBookMedias;

    /**
     * Numeric group code, persisted in the column named "name" even though it holds a number.
     */
    @Expose
    @DatabaseField(columnName = COLUMN_NAME)
    @SerializedName("value")
    private int valueType;

    /**
     * Generated on insert; BookMedia rows refer to their group by this id.
     */
    @DatabaseField(generatedId = true, columnName = COLUMN_ID)
    private long mId;

    public BookMediaGroup() {
    }

    public Book getBook() {
        return mBook;
    }

    public Collection<BookMedia> getBookMedias() {
        return mBookMedias;
    }

    public long getId() {
        return mId;
    }

    public int getValueType() {
        return valueType;
    }

    public boolean isAdditionalMaterialsForAudio() {
        return GROUP_ID_MATERIALS_FOR_AUDIO == valueType;
    }

    public boolean isAdditionalMaterialsForPdf() {
        return GROUP_ID_MATERIALS_FOR_PDF == valueType;
    }

    public boolean isPdf() {
        return GROUP_ID_PDF == valueType;
    }

    public boolean isPdfTrial() {
        return GROUP_ID_PDF_TRIAL == valueType;
    }

    public void setBook(final Book book) {
        mBook = book;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Copies the media collection into a list before parcelling. If mBookMedias is null, a null
        // list is written.
        dest.writeList(mBookMedias == null ? null : new ArrayList<>(mBookMedias));
        // The book link is not parcelled, so a group rebuilt from a parcel has a null book until
        // setBook is called.
        dest.writeInt(valueType);
        dest.writeLong(mId);
    }

    public static final Parcelable.Creator<BookMediaGroup> CREATOR = new Creator() {
        public BookMediaGroup createFromParcel(Parcel in) {
            return new BookMediaGroup(in);
        }

        public BookMediaGroup[] newArray(int size) {
            return new BookMediaGroup[size];
        }
    };

    /**
     * Reads in the write order: files, code, id. BookMedia's class loader lets the list rebuild
     * BookMedia items, and a null list written by writeToParcel reads back as null.
     */
    @SuppressWarnings("unchecked")
    public BookMediaGroup(Parcel in) {
        mBookMedias = in.readArrayList(BookMedia.class.getClassLoader());
        valueType = in.readInt();
        mId = in.readLong();
    }
}
