package ru.calvovel.android.core.db.dao;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.logger.Logger;

/**
 * Basic DAO implementation
 *
 */
public abstract class BaseDao<T, M> extends BaseDaoImpl<T, M> {
    public static final String ERROR_PART_MESSAGE = "Error occurred when call ";

    /**
     * Resolved through Koin only on first use, so building a DAO does not need the logger to be
     * registered yet.
     */
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    /**
     * Create new BaseDao instance
     *
     * @param clazz model class
     * @throws java.sql.SQLException
     */
    public BaseDao(Class<T> clazz) throws SQLException {
        super(clazz);
    }

    /**
     * Create new BaseDao instance
     *
     * @param connectionSource source connection
     * @param clazz            model class
     * @throws java.sql.SQLException
     */
    public BaseDao(ConnectionSource connectionSource, Class<T> clazz) throws SQLException {
        super(connectionSource, clazz);
    }

    public BaseDao(ConnectionSource connectionSource, DatabaseTableConfig<T> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }

    /**
     * BaseDaoImpl's createOrUpdate and createIfNotExists hold the DAO's lock while they wait for the
     * database connection. Here the connection is taken first, in a transaction of its own: a
     * transaction elsewhere that writes through this DAO can't then wait on a caller that waits
     * for its connection.
     */
    @Override
    public CreateOrUpdateStatus createOrUpdate(T data) throws SQLException {
        return TransactionManager.callInTransaction(getConnectionSource(), () -> super.createOrUpdate(data));
    }

    @Override
    public T createIfNotExists(T data) throws SQLException {
        return TransactionManager.callInTransaction(getConnectionSource(), () -> super.createIfNotExists(data));
    }

    /**
     * Never throws on a SQL failure: the error is logged and recorded as a non-fatal, and null is
     * returned, so null means the write did not happen.
     */
    public T save(T data) {
        T result = null;
        try {
            result = saveData(data);
        } catch (SQLException e) {
            logger.getValue().e(e, ERROR_PART_MESSAGE + getClass().getSimpleName() + "#save() data: " + data);
            // The custom key is set before recording so that this non-fatal report carries the
            // "error" priority.
            FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return result;
    }

    /**
     * Overridable save step; returns the same instance that was passed in, after createOrUpdate
     * has stored it.
     */
    public T saveData(T data) throws SQLException {
        createOrUpdate(data);
        return data;
    }

    /**
     * Loads one row by its id; subclasses (BookmarkDao, PlayerBookStateDao) override it.
     */
    protected T getData(M id) throws SQLException {
        return queryForId(id);
    }
}
