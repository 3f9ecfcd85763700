/*
 * Describes one downloadable file of a book: its size, media id, MIME type, file name, play length
 * in seconds and format. The same class is filled in three ways: by Gson from JSON, by Simple XML
 * from a "file" element with unknown children ignored, and by ORMLite from the BookMedias table.
 * In that table each row points to its owning BookMediaGroup through a foreign key column. The
 * file name drives the extension helpers, which fall back to the MIME type when the name has no
 * dot.
 */
package ru.calvovel.android.core.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.simpleframework.xml.Root;

/**
 * Class of BookMedia of a book
 */
@DatabaseTable(tableName = BookMedia.TABLE_NAME)
@Root(name = "file", strict = false)
public class BookMedia implements Parcelable {
    public static final String TABLE_NAME = "BookMedias";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_MEDIA_ID = "group_id";
    public static final String COLUMN_MIME_TYPE = "mime_type";
    public static final String COLUMN_FILENAME = "filename";
    public static final String COLUMN_SECONDS = "seconds";
    public static final String COLUMN_FILE_DESCRIPTION = "file_description";
    public static final String COLUMN_BOOK_MEDIA_GROUP_ID = "book_media_group_id";
    public static final String COLUMN_BOOK_FILE_FORMAT = "file_format";

    public static final String MIME_TYPE_PDF = "application/pdf";

    @Expose
    @DatabaseField(columnName = COLUMN_SIZE)
    @SerializedName(COLUMN_SIZE)
    private long mSize;

    /**
     * Stored in the column group_id but read from the JSON key id; the row's own key is mId.
     */
    @Expose
    @DatabaseField(columnName = COLUMN_MEDIA_ID)
    @SerializedName("id")
    private long mMediaId;

    @Expose
    @DatabaseField(columnName = COLUMN_MIME_TYPE)
    @SerializedName("mime_type")
    private String mMimeType;

    @Expose
    @DatabaseField(columnName = COLUMN_FILENAME)
    @SerializedName(COLUMN_FILENAME)
    private String mFileName;

    @SerializedName(COLUMN_SECONDS)
    @DatabaseField(columnName = COLUMN_SECONDS)
    private long mSeconds;

    @SerializedName(COLUMN_BOOK_FILE_FORMAT)
    @DatabaseField(columnName = COLUMN_BOOK_FILE_FORMAT)
    private String fileFormat;

    /**
     * Transient, so Gson skips it by default; it has no JSON key and is filled through
     * setFileDescription.
     */
    @DatabaseField(columnName = COLUMN_FILE_DESCRIPTION)
    private transient String mFileDescription;

    /**
     * The foreign column holds the owning group's generated id. Being transient, the field is
     * skipped by Gson, which would otherwise cycle, since the group's own list holds this media.
     */
    @DatabaseField(foreign = true, columnName = COLUMN_BOOK_MEDIA_GROUP_ID)
    private transient BookMediaGroup mBookMediaGroup;

    /**
     * Assigned by the database on insert; 0 until then.
     */
    @DatabaseField(generatedId = true, columnName = COLUMN_ID)
    private long mId;

    public BookMedia() {
    }

    public BookMediaGroup getBookMediaGroup() {
        return mBookMediaGroup;
    }

    public String getFileDescription() {
        return mFileDescription;
    }

    /**
     * Takes the text after the last dot, upper-cased, so "book.fb2.zip" gives "ZIP". With no dot
     * it upper-cases the MIME type instead, so "audio/mpeg" gives "AUDIO/MPEG".
     */
    public String getFileExtension() {
        return mFileName.contains(".")
                ? mFileName.substring(mFileName.lastIndexOf(".") + 1).toUpperCase()
                : mMimeType.toUpperCase();
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public String getFileName() {
        return mFileName;
    }

    /**
     * Cuts at the last dot, so "book.fb2.zip" gives "book.fb2"; a name without a dot comes back
     * unchanged.
     */
    public String getFileNameWithoutExtension() {
        return mFileName.contains(".")
                ? mFileName.substring(0, mFileName.lastIndexOf(".")) : mFileName;
    }

    /**
     * Returns the generated database ID
     *
     * @return generated database ID
     */
    public long getId() {
        return mId;
    }

    public long getMediaId() {
        return mMediaId;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public long getSeconds() {
        return mSeconds;
    }

    public long getSize() {
        return mSize;
    }

    /**
     * The constant comes first so a null MIME type gives false.
     */
    public boolean isPdf() {
        return MIME_TYPE_PDF.equals(mMimeType);
    }

    public void setBookMediaGroup(BookMediaGroup bookMediaGroup) {
        mBookMediaGroup = bookMediaGroup;
    }

    public void setFileDescription(String fileDescription) {
        mFileDescription = fileDescription;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    public void setSeconds(long seconds) {
        mSeconds = seconds;
    }

    public void setSize(long size) {
        mSize = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven fields in the order the Parcel constructor reads them. fileFormat and the group
     * link are not part of the parcel, so a copy has a null fileFormat and no group.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mSize);
        dest.writeLong(mMediaId);
        dest.writeString(mMimeType);
        dest.writeString(mFileName);
        dest.writeLong(mId);
        dest.writeLong(mSeconds);
        dest.writeString(mFileDescription);
    }

    public static final Parcelable.Creator<BookMedia> CREATOR = new Parcelable.Creator<BookMedia>() {
        public BookMedia createFromParcel(Parcel in) {
            return new BookMedia(in);
        }

        public BookMedia[] newArray(int size) {
            return new BookMedia[size];
        }
    };

    public BookMedia(Parcel in) {
        mSize = in.readLong();
        mMediaId = in.readLong();
        mMimeType = in.readString();
        mFileName = in.readString();
        mId = in.readLong();
        mSeconds = in.readLong();
        mFileDescription = in.readString();
    }
}
