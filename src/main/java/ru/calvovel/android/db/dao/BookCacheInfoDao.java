/*
 * Data access for BookCacheInfo rows, built on ORMLite's BaseDaoImpl with a Long id. Besides the
 * three ORMLite constructors, it adds one lookup that finds a cache record by its string tag
 * instead of by its numeric id.
 */
package ru.calvovel.android.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

import ru.calvovel.android.models.BookCacheInfo;

public class BookCacheInfoDao extends BaseDaoImpl<BookCacheInfo, Long> {

    public BookCacheInfoDao(Class<BookCacheInfo> bookCacheInfoClass) throws SQLException {
        super(bookCacheInfoClass);
    }

    public BookCacheInfoDao(ConnectionSource connectionSource, Class<BookCacheInfo> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public BookCacheInfoDao(ConnectionSource connectionSource, DatabaseTableConfig<BookCacheInfo> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Matches the given string against the cache_tag column and returns the first matching row. It
     * returns null when nothing matches or when the query fails; the SQLException is only printed.
     */
    public BookCacheInfo getCacheInfoById(String cacheId) {
        BookCacheInfo cacheInfo = null;
        try {
            QueryBuilder<BookCacheInfo, Long> queryBuilder = queryBuilder();
            queryBuilder.where().eq("cache_tag", cacheId);
            cacheInfo = queryForFirst(queryBuilder.prepare());
        } catch (SQLException sqlException) {
            sqlException.printStackTrace();
        }
        return cacheInfo;
    }
}
