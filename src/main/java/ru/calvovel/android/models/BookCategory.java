/*
 * Book category read from an XML element named "categorie" and stored in the BookCategories table,
 * with the server's numeric id as primary key. strict=false lets the parser ignore any attributes
 * and elements not mapped here. There are no setters, so both fields are filled only by the XML
 * parser or OrmLite.
 */
package ru.calvovel.android.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "categorie", strict = false)
@DatabaseTable(tableName = BookCategory.TABLE_NAME)
public class BookCategory {

    public static final String TABLE_NAME = "BookCategories";
    public static final String COLUMN_CATEGORY_ID = "_id";
    public static final String COLUMN_NAME = "name";

    @Attribute(name = "id")
    @DatabaseField(columnName = COLUMN_CATEGORY_ID, id = true)
    private long mCategoryId;

    @Attribute(name = "category_name")
    @DatabaseField(columnName = COLUMN_NAME)
    private String mName;

    public long getCategoryId() {
        return mCategoryId;
    }

    public String getName() {
        return mName;
    }
}
