/*
 * Maps the CacheIdToBookId join table through ORMLite, linking a Pre92Book to a BookCacheInfo, for
 * old-data migration only. The string key is built lazily from the book's hub id and the cache
 * tag.
 */
package ru.calvovel.android.core.db.oldmodels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.calvovel.android.core.models.BookCacheInfo;

@DatabaseTable(tableName = "CacheIdToBookId")
@kotlin.Deprecated(message = "Use only for old migration")
public class Pre92CacheIdToBookId {
    /**
     * useGetSet makes ORMLite go through getId and setId, so the key is built by getId when a new
     * row is written.
     */
    @DatabaseField(columnName = "_id", id = true, useGetSet = true)
    private String id;
    /**
     * uniqueCombo with cache_id means no two rows may hold the same book and cache pair.
     */
    @DatabaseField(columnName = "book_id", foreign = true, uniqueCombo = true)
    private Pre92Book mBook;
    @DatabaseField(columnName = "cache_id", foreign = true, uniqueCombo = true)
    private BookCacheInfo mCacheInfo;

    public Pre92CacheIdToBookId() {
    }

    public Pre92CacheIdToBookId(BookCacheInfo cacheInfo, Pre92Book book) {
        mCacheInfo = cacheInfo;
        mBook = book;
    }

    public final Pre92Book getBook() {
        return this.mBook;
    }

    public final BookCacheInfo getCacheId() {
        return this.mCacheInfo;
    }

    /**
     * Builds the key once and caches it. For example, hub id 42 and cache tag "abc" give "42/abc".
     * If id is unset and the book or cache info is null, this throws NullPointerException.
     */
    public String getId() {
        if (id == null) {
            this.id = mBook.getHubId() + "/" + mCacheInfo.getCacheTag();
        }
        return id;
    }

    public final void setBook(Pre92Book mBook) {
        this.mBook = mBook;
    }

    public final void setCacheId(BookCacheInfo mCacheInfo) {
        this.mCacheInfo = mCacheInfo;
    }

    /**
     * Setting an id here takes priority over the value getId would build.
     */
    public void setId(String id) {
        this.id = id;
    }
}
