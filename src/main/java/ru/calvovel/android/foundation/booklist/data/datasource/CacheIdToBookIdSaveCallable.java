/*
 * Links a book to a cache record through an ORMLite Dao of link rows. call looks for a row
 * matching both the cache and the book. When none exists, it rewrites every row of that cache,
 * with the new link first.
 */
package ru.calvovel.android.foundation.booklist.data.datasource;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.calvovel.android.core.models.BookCacheInfo;
import ru.calvovel.android.core.models.CacheIdToBookId;
import ru.calvovel.android.core.models.book.database.MiniBook;

public final class CacheIdToBookIdSaveCallable implements Callable {
    public final MiniBook book;
    public final BookCacheInfo cacheInfo;
    public final Dao dao;

    @Override
    public final Object call() throws SQLException {
        LocalBookFoundationDataSourceImpl.Companion companion = LocalBookFoundationDataSourceImpl.Companion;
        Dao dao = this.dao;
        Where where = dao.queryBuilder().where();
        BookCacheInfo cacheInfo = this.cacheInfo;
        // A null cacheInfo makes the query match a null cache_id. The trailing and() leaves the
        // query open for the book condition.
        Where bookWhere = where.eq("cache_id", cacheInfo != null ? Long.valueOf(cacheInfo.getId()) : null).and();
        MiniBook book = this.book;
        // Only link the book once; a new link is put first among the cache's existing links.
        if ((CacheIdToBookId) bookWhere.eq("book_id", book.getHubId()).queryForFirst() == null) {
            CacheIdToBookId link = new CacheIdToBookId(cacheInfo, book);
            // The cache's existing rows are read before the delete below, so they survive in
            // memory and are written back. A null result becomes an empty list.
            List list = dao.queryBuilder().where().eq("cache_id", link.getCacheId().getId()).query();
            if (list == null) {
                list = new ArrayList<>();
            }
            DeleteBuilder builder = dao.deleteBuilder();
            builder.where().eq("cache_id", link.getCacheId().getId());
            builder.delete();
            // Example: cache 5 holds links to books A and B. Saving C deletes both rows and
            // creates C, A, B in that order.
            list.add(0, link);
            dao.create(list);
        }
        return Unit.INSTANCE;
    }

    public CacheIdToBookIdSaveCallable(Dao dao, BookCacheInfo cacheInfo, MiniBook book) {
        this.dao = dao;
        this.cacheInfo = cacheInfo;
        this.book = book;
    }
}
