package ru.calvovel.android.core.db.dao;

import androidx.annotation.Nullable;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

import ru.calvovel.android.core.models.BookCacheInfo;

/**
 * DAO for BookCacheInfo rows, keyed by a Long id but looked up here by cache tag.
 */
public class BookCacheInfoDao extends ThreadCheckBaseDao<BookCacheInfo, Long> {

    /**
     * Create new BaseDao instance
     *
     * @param clazz model class
     * @throws java.sql.SQLException
     */
    public BookCacheInfoDao(Class<BookCacheInfo> clazz) throws SQLException {
        super(clazz);
    }

    /**
     * Create new BaseDao instance
     *
     * @param connectionSource source connection
     * @param clazz            model class
     * @throws java.sql.SQLException
     */
    public BookCacheInfoDao(ConnectionSource connectionSource, Class<BookCacheInfo> clazz) throws SQLException {
        super(connectionSource, clazz);
    }

    public BookCacheInfoDao(ConnectionSource connectionSource, DatabaseTableConfig<BookCacheInfo> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }


    /**
     * Gets BookCacheInfo by its cache tag
     *
     * @param id bookCacheInfo cache tag
     * @return the first matching entry, or null if none or on error
     */
    @Nullable
    public BookCacheInfo getCacheInfoById(String id) {
        try {
            QueryBuilder<BookCacheInfo, Long> queryBuilder = queryBuilder();
            Where<BookCacheInfo, Long> where = queryBuilder.where();
            where.eq("cache_tag", id);
            // If several rows share a tag, only the first one returned by the query is used.
            return queryForFirst(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
