/*
 * Describes one media file of a book, mapped three ways: Gson fields for JSON, OrmLite columns for
 * the BookMedias table, and a lenient Simple XML element named file.
 */
package ru.calvovel.android.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import org.simpleframework.xml.Root;

/**
 * 
 * Информация об аудиозаписи
 * 
 */
@Root(name = "file", strict = false)
public class CatalitBookMedia{

    public static final String COLUMN_ID = "_id";

    public static final String TABLE_NAME = "BookMedias";

    public static final String MIME_TYPE_PDF = "application/pdf";

    public static final String COLUMN_MEDIA_ID = "group_id";

    public static final String COLUMN_FILENAME = "filename";

    public static final String COLUMN_FILE_DESCRIPTION = "file_description";

    public static final String COLUMN_BOOK_MEDIA_GROUP_ID = "book_media_group_id";

    public static final String COLUMN_SECONDS = "seconds";
    
    public static final String COLUMN_MIME_TYPE = "mime_type";

    public static final String COLUMN_SIZE = "size";

    /**
     * Local row key generated by the database on insert; it is separate from the server id kept in
     * mediaGroupId.
     */
    @DatabaseField(generatedId = true, columnName = COLUMN_ID)
    public long id;

    /**
     * The JSON id key lands here and is stored in the group_id column rather than _id; getMediaId
     * returns this value.
     */
    @Expose
    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_MEDIA_ID)
    private long mediaGroupId;

    @Expose
    @SerializedName("mime_type")
    @DatabaseField(columnName = COLUMN_MIME_TYPE)
    private String mimeType;

    @Expose
    @SerializedName("filename")
    @DatabaseField(columnName = COLUMN_FILENAME)
    private String fileName;

    @Expose
    @SerializedName("size")
    @DatabaseField(columnName = COLUMN_SIZE)
    private long size;

    /**
     * transient keeps Gson from reading or writing it, so it is filled only through code and still
     * persisted by OrmLite.
     */
    @DatabaseField(columnName = COLUMN_FILE_DESCRIPTION)
    public transient String fileDescription;

    @SerializedName("seconds")
    @DatabaseField(columnName = COLUMN_SECONDS)
    private long seconds;
    
    public String getFileDescription() {
        return fileDescription;
    }

    public String getFileName() {
        return fileName;
    }

    public long getId() {
        return id;
    }

    public long getMediaId() {
        return mediaGroupId;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getSeconds() {
        return seconds;
    }

    public long getSize() {
        return size;
    }

    /**
     * Exact, case-sensitive match on application/pdf; a null mimeType gives false.
     */
    public boolean isPdf() {
        return MIME_TYPE_PDF.equals(mimeType);
    }

    /**
     * The argument is ignored and no group reference is stored on this object.
     */
    public void setBookMediaGroup(CatalitBookMediaGroup bookMediaGroup) {
    }

    public void setFileDescription(String fileDescription) {
        this.fileDescription = fileDescription;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public void setSize(long size) {
        this.size = size;
    }
    
}
