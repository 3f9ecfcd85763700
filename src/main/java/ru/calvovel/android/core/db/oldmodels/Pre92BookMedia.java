/*
 * Maps rows of the BookMedias table through ORMLite, for use in migrating old data only. Each row
 * describes one media file: format, MIME type, file name, description, size and seconds. It links
 * to its Pre92BookMediaGroup through a foreign key. ORMLite fills the fields by reflection, and
 * the getters and setters give other code access to them.
 */
package ru.calvovel.android.core.db.oldmodels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "BookMedias")
@kotlin.Deprecated(message = "Use only for old migration")
public class Pre92BookMedia {
    /**
     * Has a getter but no setter, so code outside the class only reads it; ORMLite fills it from
     * the file_format column.
     */
    @DatabaseField(columnName = "file_format")
    private String fileFormat;

    public Pre92BookMediaGroup getBookMediaGroup() {
        return mBookMediaGroup;
    }

    public String getFileDescription() {
        return mFileDescription;
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public String getFileName() {
        return mFileName;
    }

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

    public void setBookMediaGroup(Pre92BookMediaGroup bookMediaGroup) {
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

    public void setMediaId(long mediaId) {
        mMediaId = mediaId;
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

    /**
     * generatedId means the database assigns the key on insert, and ORMLite writes it back into
     * this field.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    private long mId;
    /**
     * Plain long stored in group_id. It is kept apart from the foreign group reference, which uses
     * the book_media_group_id column.
     */
    @DatabaseField(columnName = "group_id")
    private long mMediaId;
    /**
     * foreign stores only the group's id in book_media_group_id. Without foreignAutoRefresh,
     * ORMLite gives a loaded row a group object with only its id filled. transient keeps it out of
     * Java serialization but not out of ORMLite.
     */
    @DatabaseField(columnName = "book_media_group_id", foreign = true)
    private transient Pre92BookMediaGroup mBookMediaGroup;
    @DatabaseField(columnName = "mime_type")
    private String mMimeType;
    @DatabaseField(columnName = "filename")
    private String mFileName;
    /**
     * transient only affects Java serialization; ORMLite still reads and writes file_description.
     */
    @DatabaseField(columnName = "file_description")
    private transient String mFileDescription;
    @DatabaseField(columnName = "size")
    private long mSize;
    @DatabaseField(columnName = "seconds")
    private long mSeconds;

}
