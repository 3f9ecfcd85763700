/*
 * Reads book records by hub id through an in-memory LRU cache of up to 1024 entries that sits in
 * front of the ORMLite table. bookById fills the cache on a miss. Nothing here drops entries when
 * rows change, so callers use clearCache, removeFromCache and addToCache to keep the cache in step
 * with writes made elsewhere.
 */
package ru.calvovel.android.db.dao;

import android.util.LruCache;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

import ru.calvovel.android.models.BookMainInfo;
import ru.calvovel.android.models.MiniBook;

public class MiniBooksDao extends BaseDaoImpl<MiniBook, Long> {
    private LruCache<Long, BookMainInfo> mCache = new LruCache<>(1024);

    public MiniBooksDao(ConnectionSource connectionSource,
            DatabaseTableConfig<MiniBook> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public MiniBooksDao(ConnectionSource connectionSource, Class<MiniBook> dataClass)
            throws SQLException {
        super(connectionSource, dataClass);
    }

    public MiniBooksDao(Class<MiniBook> dataClass) throws SQLException {
        super(dataClass);
    }

    public BookMainInfo bookById(long hubId) {
        BookMainInfo bookMainInfo = mCache.get(hubId);
        if (bookMainInfo == null) {
            try {
                // An id the table also lacks is not cached, so each later call for it queries
                // again and records another Crashlytics error; an SQLException is printed and null
                // is returned.
                bookMainInfo = queryForId(hubId);
                if (bookMainInfo != null) {
                    mCache.put(hubId, bookMainInfo);
                } else {
                    FirebaseCrashlytics.getInstance().recordException(new Error("There is no such book in database"));
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return bookMainInfo;
    }

    public void clearCache() {
        mCache = new LruCache<>(1024);
    }

    public void removeFromCache(long bookId) {
        mCache.remove(bookId);
    }

    public void addToCache(BookMainInfo book) {
        mCache.put(book.getHubId(), book);
    }
}
