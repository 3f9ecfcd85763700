/*
 * Book rows are written and patched here through ORMLite. createOrUpdateBook first upserts the row
 * through BaseDao's createOrUpdate, which runs in its own transaction, and then runs
 * SaveBookRelationsTask in a second transaction on the DatabaseHelper singleton's connection
 * source. The static saveBookSequences writes sequence rows and book-to-sequence links through
 * DAOs taken from that same singleton. The two field-update methods change columns of the row
 * whose "_id" matches and then evict that id from the mini-book cache. Collaborators come from
 * Koin lazily and resolve on the first getValue() call.
 */
package ru.calvovel.android.core.db.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import app.db.tasks.SaveBookRelationsTask;

import java.sql.SQLException;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.configs.CrashlyticsTrackerConfig;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.di.data.MiniBookManagerCacheProvider;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.logger.Logger;

public class BooksDao extends ThreadCheckBaseDao<Book, Long> {
    public static final int defaultFlags = 0;

    /**
     * Resolved through Koin on first use, which happens only after an update succeeds in the
     * field-update methods below.
     */
    public final Lazy<MiniBookManagerCacheProvider> miniBookManagerCacheProvider = KoinJavaComponent.inject(MiniBookManagerCacheProvider.class);
    public final Lazy<CrashlyticsTrackerConfig> crashlyticsTrackerConfig = KoinJavaComponent.inject(CrashlyticsTrackerConfig.class);
    /** The same config under the name the save tasks read it by. */
    public final Lazy<CrashlyticsTrackerConfig> appConfig = crashlyticsTrackerConfig;
    /**
     * Hides BaseDao's own logger field with a second Koin lookup of Logger; BaseDao.save keeps
     * logging through the inherited field.
     */
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    /**
     * Create new BaseDao instance
     *
     * @param clazz model class
     * @throws SQLException
     */
    public BooksDao(Class<Book> clazz) throws SQLException {
        super(clazz);
    }

    /**
     * Create new BaseDao instance
     *
     * @param connectionSource source connection
     * @param clazz            model class
     * @throws SQLException
     */
    public BooksDao(ConnectionSource connectionSource, Class<Book> clazz) throws SQLException {
        super(connectionSource, clazz);
    }

    public BooksDao(ConnectionSource connectionSource, DatabaseTableConfig<Book> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }

    /**
     * Creates or updates a book in the database.
     *
     * @param book object
     * @throws SQLException If there are problems accessing the database.
     */
    public void createOrUpdateBook(@NonNull Book book) throws SQLException {
        // The row upsert commits in its own transaction before the relations task starts, so a
        // failure in the task does not roll the book row back, and a failure here means the task
        // never runs.
        createOrUpdate(book);
        final ConnectionSource connectionSource = DatabaseHelper.getInstance().getConnectionSource();
        TransactionManager.callInTransaction(connectionSource, new SaveBookRelationsTask(this, book));
    }

    /**
     * Saves the book's sequences (a sequence row is only inserted when missing) and upserts its
     * book-to-sequence links, keyed "hubId/sequenceId" as SaveBookRelationsTask does.
     */
    public static void saveBookSequences(@NonNull Book book) throws SQLException {
        DatabaseHelper helper = DatabaseHelper.getInstance();
        com.j256.ormlite.dao.Dao<ru.calvovel.android.core.models.Sequence, Long> sequencesDao = helper.getSequencesDao();
        com.j256.ormlite.dao.Dao<ru.calvovel.android.core.models.BookToSequence, String> linksDao = helper.getBookIdToSequenceIdDao();
        java.util.List<ru.calvovel.android.core.models.Sequence> sequences = book.getSequences();
        // A null list writes nothing; an empty list also writes nothing because the loop body
        // never runs.
        if (sequences == null) {
            return;
        }
        for (ru.calvovel.android.core.models.Sequence sequence : sequences) {
            sequencesDao.createIfNotExists(sequence);
            ru.calvovel.android.core.models.BookToSequence link = new ru.calvovel.android.core.models.BookToSequence(book, sequence);
            // Existence is checked by the composite id: hubId 42 and sequence id 7 give "42/7". A
            // hit updates the stored link with the new values and a miss inserts it.
            if (linksDao.queryForId(book.getHubId() + "/" + sequence.getId()) == null) {
                linksDao.create(link);
            } else {
                linksDao.update(link);
            }
        }
    }

    @Nullable
    public Book getBookByHubIdId(long bookId) throws SQLException {
        QueryBuilder<Book, Long> queryBuilder = queryBuilder();
        Where<Book, Long> where = queryBuilder.where();
        where.eq("_id", bookId);
        // Returns the first row whose "_id" equals the argument, or null when there is none.
        return queryForFirst(queryBuilder.prepare());
    }

    public void updateBookFieldValue(Long bookId, String fieldName, Object fieldValue) throws SQLException {
        UpdateBuilder<Book, Long> updateBuilder = updateBuilder();
        updateBuilder.where()
                .eq("_id", bookId);
        updateBuilder.updateColumnValue(fieldName, fieldValue);
        updateBuilder.update();
        // The cache entry is removed only after update() returns; if the update throws, the cached
        // entry for this id stays.
        miniBookManagerCacheProvider.getValue().deleteFromMiniBookCache(bookId);
    }

    public void updateBookFieldsValues(Long bookId, String[] fieldNames, Object[] fieldValues) throws SQLException {
        UpdateBuilder<Book, Long> updateBuilder = updateBuilder();
        updateBuilder.where()
                .eq("_id", bookId);
        // Names and values are paired by index, so fieldNames[i] is set to fieldValues[i], and all
        // columns go out in the single UPDATE issued below.
        for (int i=0; i<fieldNames.length; i++) {
            String fieldName = fieldNames[i];
            Object fieldValue = fieldValues[i];
            updateBuilder.updateColumnValue(fieldName, fieldValue);
        }
        updateBuilder.update();
        miniBookManagerCacheProvider.getValue().deleteFromMiniBookCache(bookId);
    }


}
