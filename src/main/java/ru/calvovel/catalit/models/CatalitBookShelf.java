package ru.calvovel.catalit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.simpleframework.xml.Attribute;

/**
 * Class representing electronic bookshelf
 */
public class CatalitBookShelf {

    /**
     * server shelf id of 'read now' shelf
     */
    public static final Integer SERVER_SHELF_ID_READ_NOW = -1;
    /**
     * server shelf id of archive shelf
     */
    public static final Integer SERVER_SHELF_ID_ARCHIVE = 0;
    /**
     * serverid of unknown shelf
     */
    public static final Integer SERVER_SHELF_ID_UNKNOWN = Integer.MAX_VALUE;
    /**
     * localid of unknown shelf
     */
    public static final Long LOCAL_SHELF_ID_UNKNOWN = Long.MAX_VALUE;

    /**
     * name of the db table
     */
    public static final String TABLE_NAME = "BookShelves";
    /**
     * name of the db table column for shelf id
     */
    public static final String COLUMN_ID = "_id";
    /**
     * name of the db table column for shelf server id
     */
    public static final String COLUMN_SHELF_ID = "shelf_id";
    /**
     * name of the db table column for shelf title
     */
    public static final String COLUMN_TITLE = "title";
    /**
     * name of the db table column for shelf books count
     */
    public static final String COLUMN_BOOKS_COUNT = "books_count";
    /**
     * name of the db table column for shelf accessibility (0:private, 1:public)
     */
    public static final String COLUMN_IS_PUBLIC = "is_public";
    /**
     * shelf id in the database
     */

    @Expose
    private long mId;

    /**
     * server id of shelf
     */
    @SerializedName("id")
    @Attribute(name = "id")
    private Integer mServerShelfId;
    /**
     * shelf title
     */
    @SerializedName("title")
    @Attribute(name = "title")
    private String mTitle;

    /**
     * shelf accessibility
     */

    @SerializedName("is_public")
    private int mIsPublic;

    /**
     * shelves info
     */
    @SerializedName("folders")
    private List<CatalitBookShelf> mShelves;

    public CatalitBookShelf() {
    }

    public CatalitBookShelf(final String title, final Integer id) {
        setTitle(title);
        setServerShelfId(id);
    }

    public long getId() {
        return mId;
    }

    /**
     * @return true if this shelf is system
     */
    public boolean isSystem() {
        // Uses equals on boxed Integers, so a null server id is not a system shelf.
        return SERVER_SHELF_ID_READ_NOW.equals(mServerShelfId) || SERVER_SHELF_ID_ARCHIVE.equals(mServerShelfId);
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if the server id or title is null. The lowercased title
        // keeps the hash consistent with the case-insensitive equals.
        final int result = getServerShelfId() * 31 + getTitle().toLowerCase().hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final CatalitBookShelf that = (CatalitBookShelf) o;
        // Titles compare ignoring case and must be non-null. Ids compare by value, and two null
        // ids count as equal.
        return getTitle().equalsIgnoreCase(that.getTitle())
                && ((getServerShelfId() == null || that.getServerShelfId() == null)
                ? (getServerShelfId() == null && that.getServerShelfId() == null)
                : getServerShelfId().intValue() == that.getServerShelfId().intValue());
    }

    /**
     * server id of shelf
     */
    public Integer getServerShelfId() {
        return mServerShelfId;
    }

    /**
     * server id of shelf
     */
    public void setServerShelfId(Integer serverId) {
        this.mServerShelfId = serverId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }
}
