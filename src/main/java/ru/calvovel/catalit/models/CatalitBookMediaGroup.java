package ru.calvovel.catalit.models;

import com.google.b.a.a_2;
import com.google.b.a.c_2;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.List;

import org.simpleframework.xml.Root;

/**
 * The root element name includes a trailing space.
 */
@Root(name = "group ", strict = false)
@DatabaseTable(tableName = CatalitBookMediaGroup.TABLE_NAME)
public class CatalitBookMediaGroup {
    
    /**
     * GROUP_ID_UNKNOWN is an int, while the PDF ids are longs compared against valueType.
     */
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
    @a_2
    @DatabaseField(columnName = COLUMN_NAME)
    @c_2(a = "value")
    private int valueType;

    /** book medias **/
    @a_2
    @c_2(a = "files")
    private List<CatalitBookMedia> mBookMedias;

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
        return GROUP_ID_PDF == valueType;
    }

    public boolean isPdfTrial() {
        return GROUP_ID_PDF_TRIAL == valueType;
    }
}
