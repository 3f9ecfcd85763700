/*
 * Links a BookCacheInfo to a Book as one ORMLite row. The uniqueCombo pair allows each cache/book
 * pair only once. The string key is derived lazily from the book's hub id and the cache tag.
 */
package ru.calvovel.android.models;

import ru.calvovel.android.core.models.Book;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "CacheIdToBookId")
public class CacheIdToBookId {
    public final static String COLUMN_CACHE_ID = "cache_id";
    public final static String COLUMN_BOOK_ID = "book_id";

    /**
     * useGetSet makes ORMLite read the key through getId, which fills it in on first access.
     */
    @DatabaseField(id = true, columnName = "_id", useGetSet = true)
    private String id;

    @DatabaseField(columnName = COLUMN_CACHE_ID, foreign = true, uniqueCombo = true)
    private BookCacheInfo mCacheInfo;

    @DatabaseField(columnName = COLUMN_BOOK_ID, foreign = true, uniqueCombo = true)
    private Book mBook;

    public CacheIdToBookId() {
    }

    public CacheIdToBookId(BookCacheInfo cacheId, Book book) {
        mCacheInfo = cacheId;
        mBook = book;
    }

    public final BookCacheInfo getCacheId() {
        return mCacheInfo;
    }

    public final void setCacheId(BookCacheInfo mCacheInfo) {
        this.mCacheInfo = mCacheInfo;
    }

    public final Book getBook() {
        return mBook;
    }

    public final void setBook(Book book) {
        this.mBook = book;
    }

    /**
     * Builds the key as "<hubId>/<cacheTag>", e.g. hub id 42 with tag "main" gives "42/main"; both
     * references must be non-null when the id is still unset.
     */
    public String getId() {
        if (id == null) {
            id = mBook.getHubId() + "/" + mCacheInfo.getCacheTag();
        }
    	return id;
    }
    public void setId(String id) {
    	this.id = id;
    }
}
