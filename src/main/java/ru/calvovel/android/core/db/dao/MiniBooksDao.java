package ru.calvovel.android.core.db.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import app.db.tasks.SaveMiniBookAuthorsTask;

import java.sql.SQLException;
import java.util.List;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.Author;
import ru.calvovel.android.core.models.book.database.MiniBook;

/**
 * DAO for MiniBook rows; authors can optionally be saved with the book.
 */
public class MiniBooksDao extends ThreadCheckBaseDao<MiniBook, Long> {
    public static final int defaultFlags = 0;

    /**
     * Create new BaseDao instance
     *
     * @param clazz model class
     * @throws SQLException
     */
    public MiniBooksDao(Class<MiniBook> clazz) throws SQLException {
        super(clazz);
    }

    /**
     * Create new BaseDao instance
     *
     * @param connectionSource source connection
     * @param clazz            model class
     * @throws SQLException
     */
    public MiniBooksDao(ConnectionSource connectionSource, Class<MiniBook> clazz) throws SQLException {
        super(connectionSource, clazz);
    }

    public MiniBooksDao(ConnectionSource connectionSource, DatabaseTableConfig<MiniBook> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }

    /**
     * Creates or updates a book in the database.
     *
     * @param book object
     * @throws SQLException If there are problems accessing the database.
     */
    public void createOrUpdateBook(@NonNull MiniBook book, @Nullable List<Author> authors) throws SQLException {
        // The book row is written first, outside the authors transaction.
        createOrUpdate(book);
        // A null list skips author saving and leaves any stored authors untouched, while an empty
        // list still runs the task.
        if (authors != null) {
            final ConnectionSource connectionSource = DatabaseHelper.getInstance().getConnectionSource();
            TransactionManager.callInTransaction(connectionSource, new SaveMiniBookAuthorsTask(this, authors, book));
        }
    }
}
