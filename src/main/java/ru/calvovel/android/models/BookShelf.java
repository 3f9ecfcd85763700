/*
 * Models a book shelf, read from JSON or from XML attributes and stored by ORMLite with a locally
 * generated key beside the server shelf id. Two server ids get special treatment: -1 and 0 mark
 * system shelves. A system shelf's displayed title comes from app string resources instead of the
 * stored title, and equality builds on that displayed title.
 */
package ru.calvovel.android.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.simpleframework.xml.Attribute;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;

@DatabaseTable(tableName = BookShelf.TABLE_NAME)
public class BookShelf {
    public static final String TABLE_NAME = "BookShelves";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_SHELF_ID = "shelf_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_IS_PUBLIC = "is_public";
    public static final String COLUMN_BOOKS_COUNT = "books_count";

    public static final Integer SERVER_SHELF_ID_READ_NOW = -1;
    public static final Integer SERVER_SHELF_ID_ARCHIVE = 0;
    public static final Integer SERVER_SHELF_ID_UNKNOWN = Integer.MAX_VALUE;

    public static final Long LOCAL_SHELF_ID_UNKNOWN = Long.MAX_VALUE;

    @Expose
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private long mId;

    @Attribute(name="id")
    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_SHELF_ID)
    private Integer mServerShelfId;

    @Attribute(name="title")
    @SerializedName("title")
    @DatabaseField(columnName = COLUMN_TITLE)
    private String mTitle;

    /**
     * This field has no DatabaseField, so nested shelves from "folders" exist only after JSON
     * parsing and are never stored.
     */
    @SerializedName("folders")
    private List<BookShelf> mShelves;

    @Expose
    @DatabaseField(columnName = COLUMN_BOOKS_COUNT )
    private long mBooksCount;

    @SerializedName("is_public")
    @DatabaseField(columnName = COLUMN_IS_PUBLIC)
    private int mIsPublic;

    public BookShelf() {
    }

    /**
     * mId stays 0 until ORMLite assigns a key on insert.
     */
    public BookShelf(String title, Integer shelfId) {
        this.mTitle = title;
        this.mServerShelfId = shelfId;
    }

    public long getId() {
        return mId;
    }

    public Integer getServerShelfId() {
        return mServerShelfId;
    }

    public void setServerShelfId(Integer shelfId) {
        mServerShelfId = shelfId;
    }

    public long getBooksCount() {
        return mBooksCount;
    }

    public void setBooksCount(long booksCount) {
        mBooksCount = booksCount;
    }

    /**
     * For ids -1 and 0 the stored mTitle is ignored and a localized string from the application
     * instance's resources is returned; any other id, including null, returns mTitle.
     */
    public String getTitle() {
        if (SERVER_SHELF_ID_READ_NOW.equals(mServerShelfId)) {
            return LitresApp.getInstance().getString(R.string.shelves_item_not_in_list);
        } else if (SERVER_SHELF_ID_ARCHIVE.equals(mServerShelfId)) {
            return LitresApp.getInstance().getString(R.string.shelves_item_archive);
        }
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Calls equals on the boxed constants, so a null id gives false.
     */
    public boolean isSystem() {
        return SERVER_SHELF_ID_READ_NOW.equals(mServerShelfId) || SERVER_SHELF_ID_ARCHIVE.equals(mServerShelfId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        BookShelf compared = (BookShelf) o;
        // Titles are compared without regard to case, so two shelves are equal only when their
        // titles match that way (or are both null) and their server ids match, or both ids are null.
        if (getTitle() == null ? compared.getTitle() != null : !getTitle().equalsIgnoreCase(compared.getTitle())) {
            return false;
        }

        // Ids are compared by intValue, so equal Integer objects that are distinct instances still
        // match. For example, id 5 "Fav" equals id 5 "fav", but ids 5 and 6 with equal titles do
        // not match. Two id-0 shelves always match, because getTitle replaces their stored titles.
        return (getServerShelfId() != null
                && compared.getServerShelfId() != null
                && getServerShelfId().intValue() == compared.getServerShelfId().intValue())
                || (getServerShelfId() == null && compared.getServerShelfId() == null);
    }

    @Override
    public int hashCode() {
        int result = (int) (getServerShelfId() ^ (getServerShelfId() >>> 32));
        result = 31 * result + getTitle().toLowerCase().hashCode();
        return result;
    }
}
