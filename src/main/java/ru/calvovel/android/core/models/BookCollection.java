/*
 * Maps one row of the BooksCollections table through ORMLite, holding a caller-supplied collection
 * id, a title and a books-left value kept as text. ORMLite uses the no-argument constructor when
 * it reads rows. The other two constructors build instances in code, and one of them leaves the
 * title null so setName can fill it later. Equality and hashing cover all three fields, so two
 * instances match only when id, title and books-left text are all equal.
 */
package ru.calvovel.android.core.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.calvovel.android.core.db.dao.ThreadCheckBaseDao;

@DatabaseTable(daoClass = ThreadCheckBaseDao.class, tableName = BookCollection.TABLE_NAME)
public class BookCollection {

    public static final String TABLE_NAME = "BooksCollections";
    public static final String COLUMN_COLLECTION_ID = "collection_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_BOOKS_LEFT = "books_left";

    /**
     * id = true makes this the primary key as supplied, not generated, so every instance needs its
     * id set before it is saved.
     */
    @DatabaseField(id = true, columnName = COLUMN_COLLECTION_ID)
    private long mId;
    /**
     * Kept as text, so equals compares it as a string: "5" and "05" count as different values.
     */
    @DatabaseField(columnName = COLUMN_BOOKS_LEFT)
    private String mItemsLeft;
    @DatabaseField(columnName = COLUMN_TITLE)
    private String mName;

    public BookCollection() {
    }

    /**
     * The title stays null here, and equals treats null as a value of its own, so this instance
     * only equals another whose title is also null.
     */
    public BookCollection(long id, String itemsLeft) {
        mId = id;
        mItemsLeft = itemsLeft;
    }

    public BookCollection(long id, String itemsLeft, String name) {
        mId = id;
        mItemsLeft = itemsLeft;
        mName = name;
    }

    public long getId() {
        return mId;
    }

    public String getItemsLeft() {
        return mItemsLeft;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BookCollection that = (BookCollection) o;

        if (mId != that.mId) return false;
        if (mName != null ? !mName.equals(that.mName) : that.mName != null) return false;
        return mItemsLeft != null ? mItemsLeft.equals(that.mItemsLeft) : that.mItemsLeft == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, then mixes in the
        // title and books-left with the multiplier 31; a null field contributes 0.
        int result = (int) (mId ^ (mId >>> 32));
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mItemsLeft != null ? mItemsLeft.hashCode() : 0);
        return result;
    }
}
