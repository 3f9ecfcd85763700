/*
 * Maps a book category both to an ORMLite table row and to a lenient Simple XML element. This lets
 * one object parsed from the XML attributes be stored directly.
 */
package ru.calvovel.android.core.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@DatabaseTable(tableName = BookCategory.TABLE_NAME)
@Root(name = "categorie", strict = false)
public class BookCategory {
    public final static String TABLE_NAME = "BookCategories";

    public final static String COLUMN_CATEGORY_ID = "_id";
    public final static String COLUMN_NAME = "name";

    /**
     * The XML id attribute doubles as the table's primary key, so a category keeps the id it
     * arrived with rather than one generated by the database.
     */
    @DatabaseField(columnName = COLUMN_CATEGORY_ID, id = true)
    @Attribute(name = "id")
    public long mCategoryId;

    @DatabaseField(columnName = COLUMN_NAME)
    @Attribute(name = "category_name")
    public String mName;

    /**
     * ORMLite and Simple XML both need this no-argument constructor to create instances.
     */
    public BookCategory() {

    }

    public long getCategoryId() {
        return mCategoryId;
    }

    public String getName() {
        return mName;
    }
}
