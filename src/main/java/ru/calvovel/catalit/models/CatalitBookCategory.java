package ru.calvovel.catalit.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Class representing book category
 */
@Root(name = "categorie", strict = false)
@DatabaseTable(tableName = CatalitBookCategory.TABLE_NAME)
public class CatalitBookCategory {
    /**
     * name of the db table
     */
    public static final String TABLE_NAME = "BookCategories";
    /**
     * name of the db table column for category id
     */
    public static final String COLUMN_CATEGORY_ID = "_id";
    /**
     * name of the db table column name
     */
    public static final String COLUMN_NAME = "name";

    /**
     * category id
     */
    @Attribute(name = "id")

    @DatabaseField(columnName = COLUMN_CATEGORY_ID, id = true)
    private long mCategoryId;
    /**
     * category name
     */
    @DatabaseField(columnName = COLUMN_NAME)
    @Attribute(name = "category_name")
    private String mName;

    /**
     * The XML attribute "id" also serves as the table's primary key, so saving a category with an
     * existing id replaces that row.
     */
    public long getCategoryId() {
        return mCategoryId;
    }

    /**
     * Category name from the "category_name" attribute, stored in the name column.
     */
    public String getName() {
        return mName;
    }
}
