/*
 * Book collection read from XML attributes and cached in the BooksCollections table under the
 * server id. It also serves as a CatalitBonusListItem. Only the id, name and items-left count
 * carry data, while the interface's image URL, validity and type methods return constant null or
 * 0. equals and hashCode cover all three stored fields.
 */
package ru.calvovel.android.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

import ru.calvovel.catalit.models.CatalitBonusListItem;

@Root(name = "collection", strict = false)
@DatabaseTable(tableName = BookCollection.TABLE_NAME)
public class BookCollection implements CatalitBonusListItem {

    public static final String TABLE_NAME = "BooksCollections";
    public static final String COLUMN_COLLECTION_ID = "collection_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_BOOKS_LEFT = "books_left";

    @Attribute(name = "id")
    @DatabaseField(columnName = COLUMN_COLLECTION_ID, id = true)
    private long mId;

    @Attribute(name = "name")
    @DatabaseField(columnName = COLUMN_TITLE)
    private String mName;

    /**
     * Kept as the raw attribute text and not parsed into a number.
     */
    @Attribute(name = "items_left")
    @DatabaseField(columnName = COLUMN_BOOKS_LEFT)
    private String mItemsLeft;

    public BookCollection() {
    }

    /**
     * Builds an instance without a name, so mName stays null until setName is called.
     */
    public BookCollection(long id, String noBooksLeft) {
        mId = id;
        mItemsLeft = noBooksLeft;
    }

    @Override
    public long getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getItemsLeft() {
        return mItemsLeft;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BookCollection that = (BookCollection) o;

        if (mId != that.mId) return false;
        // Null names are equal only to null names; the same rule applies to mItemsLeft below.
        if (mName != null ? !mName.equals(that.mName) : that.mName != null) return false;
        return mItemsLeft != null ? mItemsLeft.equals(that.mItemsLeft) : that.mItemsLeft == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its halves. For example, id 5 gives 5, and id
        // 2^32 gives 1.
        int result = (int) (mId ^ (mId >>> 32));
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mItemsLeft != null ? mItemsLeft.hashCode() : 0);
        return result;
    }

    /**
     * The name feeds equals and hashCode, so renaming an instance while it is held in a hash set
     * or used as a map key breaks lookups for it.
     */
    public void setName(String name) {
        mName = name;
    }

    @Override
    public void action() {

    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public long getValidTill() {
        return 0;
    }

    @Override
    public int getType() {
        return 0;
    }
}
