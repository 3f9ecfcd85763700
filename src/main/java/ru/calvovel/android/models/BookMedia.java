/*
 * Holds one file of a book. Gson reads it from JSON or Simple reads it from XML, ORMLite stores it
 * in a table, and it is passed between components as a Parcelable. Each file links to its
 * BookMediaGroup through a foreign key column, and the name helpers split the file name into a
 * base and an extension for display.
 */
package ru.calvovel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.simpleframework.xml.Root;

@DatabaseTable(tableName = BookMedia.TABLE_NAME)
@Root(name = "file",strict = false)
public class BookMedia implements Parcelable {
    public final static String TABLE_NAME = "BookMedias";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_MEDIA_ID = "group_id";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_FILENAME = "filename";
    public static final String COLUMN_MIME_TYPE = "mime_type";
    public static final String COLUMN_SECONDS = "seconds";
    public static final String COLUMN_FILE_DESCRIPTION = "file_description";
    public static final String COLUMN_BOOK_MEDIA_GROUP_ID = "book_media_group_id";

    public static final String MIME_TYPE_PDF = "application/pdf";

    /**
     * Local row key that ORMLite assigns on insert; the server's "id" is held separately in
     * mMediaId, stored in the column named by COLUMN_MEDIA_ID.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private long mId;

    @Expose
    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_MEDIA_ID)
    private long mMediaId;

    @Expose
    @SerializedName("size")
    @DatabaseField(columnName = COLUMN_SIZE)
    private long mSize;

    @Expose
    @SerializedName("filename")
    @DatabaseField(columnName = COLUMN_FILENAME)
    private String mFileName;

    @SerializedName("seconds")
    @DatabaseField(columnName = COLUMN_SECONDS)
    private long mSeconds;

    @Expose
    @SerializedName("mime_type")
    @DatabaseField(columnName = COLUMN_MIME_TYPE)
    private String mMimeType;

    /**
     * Marking this field and mBookMediaGroup transient keeps them out of Gson, while ORMLite still
     * stores both as columns.
     */
    @DatabaseField(columnName = COLUMN_FILE_DESCRIPTION)
    private transient String mFileDescription;

    @DatabaseField(columnName = COLUMN_BOOK_MEDIA_GROUP_ID, foreign = true)
    private transient BookMediaGroup mBookMediaGroup;

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public long getMediaId() {
        return mMediaId;
    }

    public long getSize() {
        return mSize;
    }

    public void setSize(long size) {
        this.mSize = size;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        this.mFileName = fileName;
    }

    /**
     * Returns the upper-cased text after the last dot, so "book.mp3" gives "MP3" and "a.tar.gz"
     * gives "GZ". With no dot it falls back to the upper-cased MIME type, so "application/pdf"
     * gives "APPLICATION/PDF". mFileName must be non-null.
     */
    public String getFileExtension() {
        if (!mFileName.contains("."))
            return mMimeType.toUpperCase();

        return mFileName.substring(mFileName.lastIndexOf(".") + 1).toUpperCase();
    }

    /**
     * Returns the text before the last dot, so "book.mp3" gives "book" and ".hidden" gives an
     * empty string; a name without a dot comes back unchanged.
     */
    public String getFileNameWithoutExtension() {
        if (!mFileName.contains("."))
            return mFileName;

        return mFileName.substring(0, mFileName.lastIndexOf("."));
    }

    public long getSeconds() {
        return mSeconds;
    }

    public void setSeconds(long seconds) {
        this.mSeconds = seconds;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public void setMimeType(String mimeType) {
        this.mMimeType = mimeType;
    }

    public String getFileDescription() {
        return mFileDescription;
    }

    public void setFileDescription(String description) {
        this.mFileDescription = description;
    }

    public void setBookMediaGroup(BookMediaGroup bookMediaGroup) {
        mBookMediaGroup = bookMediaGroup;
    }

    public BookMediaGroup getBookMediaGroup() {
        return mBookMediaGroup;
    }

    /**
     * This is an exact, case-sensitive match, so a null or differently cased MIME type gives
     * false.
     */
    public boolean isPdf() {
        return MIME_TYPE_PDF.equals(mMimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in the order size, media id, MIME type, name, id, seconds, description,
     * and the Parcel constructor reads them in exactly that order, so any change must be made in
     * both. mBookMediaGroup is not written, so an unparcelled file has no group.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mSize);
        dest.writeLong(this.mMediaId);
        dest.writeString(this.mMimeType);
        dest.writeString(this.mFileName);
        dest.writeLong(this.mId);
        dest.writeLong(this.mSeconds);
        dest.writeString(this.mFileDescription);
    }

    /**
     * ORMLite needs a no-argument constructor to build objects from rows.
     */
    public  BookMedia(){}

    protected BookMedia(Parcel in) {
        this.mSize = in.readLong();
        this.mMediaId = in.readLong();
        this.mMimeType = in.readString();
        this.mFileName = in.readString();
        this.mId = in.readLong();
        this.mSeconds = in.readLong();
        mFileDescription = in.readString();
    }

    public static final Parcelable.Creator<BookMedia> CREATOR = new Parcelable.Creator<BookMedia>() {
        public BookMedia createFromParcel(Parcel source) {
            return new BookMedia(source);
        }

        public BookMedia[] newArray(int size) {
            return new BookMedia[size];
        }
    };
}
