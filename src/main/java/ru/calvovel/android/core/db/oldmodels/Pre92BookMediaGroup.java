/*
 * Maps rows of the BookMediaGroups table through ORMLite, for old-data migration only. Each group
 * belongs to one Pre92Book and owns the Pre92BookMedia rows that point back at it. ORMLite uses
 * the no-arg constructor when reading rows.
 */
package ru.calvovel.android.core.db.oldmodels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

@DatabaseTable(tableName = "BookMediaGroups")
@kotlin.Deprecated(message = "Use only for old migration")
public class Pre92BookMediaGroup {
    public Pre92BookMediaGroup() {
    }

    /**
     * Sets the id and type by hand, so a group built this way already has a key before any insert.
     */
    public Pre92BookMediaGroup(long id, int type) {
        this.mId = id;
        valueType = type;
    }

    public Pre92Book getBook() {
        return mBook;
    }

    public Collection<Pre92BookMedia> getBookMedias() {
        return mBookMedias;
    }

    public long getId() {
        return mId;
    }

    public void setBook(Pre92Book book) {
        mBook = book;
    }

    @DatabaseField(columnName = "_id", generatedId = true)
    private long mId;
    /**
     * The int type value is stored in a column named name.
     */
    @DatabaseField(columnName = "name")
    private int valueType;

    /**
     * Only the book's id is stored in this row; the default column name comes from ORMLite's
     * foreign-field naming.
     */
    @DatabaseField(foreign = true)
    private Pre92Book mBook;

    /**
     * eager loads every Pre92BookMedia whose foreign group field points at this row as soon as the
     * group is read.
     */
    @ForeignCollectionField(eager = true)
    private Collection<Pre92BookMedia> mBookMedias;
}
