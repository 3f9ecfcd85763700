/*
 * Book collection read from XML attributes and stored by ORMLite in the BooksCollections table,
 * keyed by the collection id. As a bonus list item it always reports TYPE_COLLECTION, a validity
 * of 0 and no image, and its action does nothing. equals and hashCode both use the id, name and
 * items-left, so two objects match only when all three agree.
 */
package ru.calvovel.catalit.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "collection", strict = false)
@DatabaseTable(tableName = CatalitBookCollection.TABLE_NAME)
public class CatalitBookCollection implements CatalitBonusListItem {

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
     * Items left is kept as the text the XML attribute gives.
     */
    @Attribute(name = "items_left")
    @DatabaseField(columnName = COLUMN_BOOKS_LEFT)
    private String mItemsLeft;

    public CatalitBookCollection() {
    }

    /**
     * Leaves the name null until setName is called, and setting it changes the equals and hashCode
     * results.
     */
    public CatalitBookCollection(long id, String itemsLeft) {
        mId = id;
        mItemsLeft = itemsLeft;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getItemsLeft() {
        return mItemsLeft;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its two halves: id 5 gives 5, and id
        // 4294967296 (2^32) gives 1.
        int result = (int) (mId ^ (mId >>> 32));
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mItemsLeft != null ? mItemsLeft.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass instead of instanceof, so a subclass instance never equals a plain
        // collection.
        if (o == null || getClass() != o.getClass()) return false;
        final CatalitBookCollection that = (CatalitBookCollection) o;
        if (mId != that.mId) return false;
        if (mName != null ? !mName.equals(that.mName) : that.mName != null) return false;
        return mItemsLeft != null ? mItemsLeft.equals(that.mItemsLeft) : that.mItemsLeft == null;
    }

    @Override
    public int getType() {
        return TYPE_COLLECTION;
    }

    @Override
    public long getValidTill() {
        return 0;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public void action() {

    }
}
