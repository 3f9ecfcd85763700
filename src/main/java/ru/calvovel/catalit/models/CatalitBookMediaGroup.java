/*
 * Group of book media files parsed from JSON by Gson and stored by ORMLite in BookMediaGroups,
 * with a generated row id and a foreign reference to its CatalitBook that is set through setBook.
 * The JSON value code drives the format checks: isPdf matches 10 and isPdfTrial matches 9.
 */
package ru.calvovel.catalit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.List;

import org.simpleframework.xml.Root;

@Root(name = "group ", strict = false)
@DatabaseTable(tableName = CatalitBookMediaGroup.TABLE_NAME)
public class CatalitBookMediaGroup {
    
    public static final int GROUP_ID_UNKNOWN = -1;
    
    public static final long GROUP_ID_PDF_TRIAL = 9;
    public static final long GROUP_ID_PDF = 10;

    public static final String TABLE_NAME = "BookMediaGroups";
    
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_GROUP_ID = "group_id";
    public static final String COLUMN_NAME = "name";
    
    /** id */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private long mId;

    /** name */
    @Expose
    @DatabaseField(columnName = COLUMN_NAME)
    @SerializedName("value")
    private int valueType;

    /** book medias **/
    @Expose
    @SerializedName("files")
    private List<CatalitBookMedia> mBookMedias;

    /**
     * Returns the parsed list itself, not a copy. The list has no database column, so only JSON
     * parsing fills it and it may be null.
     */
    public Collection<CatalitBookMedia> getBookMedias() {
        return mBookMedias;
    }

    /** book foreign */
    @DatabaseField(foreign = true)
    private CatalitBook mBook;
    
    public void setBook(CatalitBook book) {
        mBook = book;
    }

    public boolean isPdf() {
        // The int code widens to long for the comparison, and GROUP_ID_UNKNOWN (-1) matches
        // neither check.
        return GROUP_ID_PDF == valueType;
    }

    public boolean isPdfTrial() {
        return GROUP_ID_PDF_TRIAL == valueType;
    }
}
