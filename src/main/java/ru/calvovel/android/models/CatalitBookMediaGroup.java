/*
 * Gson-mapped group of a book's media files, whose JSON value key gives a numeric group id used to
 * tell full PDF groups from PDF trials.
 */
package ru.calvovel.android.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.List;

import org.simpleframework.xml.Root;

import ru.calvovel.android.core.models.Book;

@Root(name = "group ", strict = false)
public class CatalitBookMediaGroup {

    public static final String COLUMN_ID = "_id";

    public static final String TABLE_NAME = "BookMediaGroups";

    public static final String COLUMN_GROUP_ID = "group_id";

    public static final String COLUMN_NAME = "name";

    public static final int GROUP_ID_UNKNOWN = -1;
    
    /**
     * Compared against the int groupId by widening it to long, so a group value of 9 matches here
     * and 10 matches GROUP_ID_PDF.
     */
    public static final long GROUP_ID_PDF_TRIAL = 9;

    public static final long GROUP_ID_PDF = 10;

    @Expose
    @SerializedName("value")
    private int groupId;

    @Expose
    @SerializedName("files")
    private List<CatalitBookMedia> bookMedias;

    /**
     * Returns the stored list itself, not a copy, and null when the JSON had no files array.
     */
    public Collection<CatalitBookMedia> getBookMedias() {
        return bookMedias;
    }

    public boolean isPdf() {
        return GROUP_ID_PDF == groupId;
    }
    
    public boolean isPdfTrial() {
        return GROUP_ID_PDF_TRIAL == groupId;
    }

    public void setBook(Book book) {
    }

}
