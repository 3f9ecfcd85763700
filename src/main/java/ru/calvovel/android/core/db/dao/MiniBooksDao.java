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
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.book.Progress;
import ru.calvovel.android.core.models.book.database.MiniBook;
import ru.calvovel.android.core.wrappers.MiniBookInfoWrapper;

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

    /**
     * The stored row of this book as the BookMainInfo the list holders show (the core MiniBook of
     * the same "Books" row, wrapped); null when the book is not stored.
     */
    @Nullable
    public BookMainInfo bookById(long hubId) {
        MiniBook row = queryForId(hubId);
        return row != null ? MiniBookInfoWrapper.createWrapper(toCoreMiniBook(row)) : null;
    }

    /**
     * Copies the columns both models share; the listen position is left empty (the core MiniBook
     * fills an empty last-listen bookmark on first read) and the deprecated custom-book flag false.
     */
    private static ru.calvovel.android.core.models.MiniBook toCoreMiniBook(@NonNull MiniBook row) {
        Progress progress = row.getProgress();
        long draftExpChars = progress instanceof Progress.DraftProgress ? ((Progress.DraftProgress) progress).getExpectedChars() : 0L;
        ru.calvovel.android.core.models.MiniBook book = new ru.calvovel.android.core.models.MiniBook(row.getHubId(), row.getTitle(),
                row.getAuthors(), row.getInAppName(), row.getPrice(), row.getBasePrice(), row.getCoverUrl(),
                row.getAddedString(), row.getCompleteStatus(), row.getVoted1Count(), row.getVoted2Count(),
                row.getVoted3Count(), row.getVoted4Count(), row.getVoted5Count(), row.getReadPercent(),
                row.getDrmType(), row.getIsFree(), row.isInGifts() ? 1 : 0, row.getValidTill(),
                row.getLibraryAvailability(), row.canPreorder() ? 1 : 0, row.getAvailable(),
                row.getAvailiableDate(), draftExpChars, row.getMyBookState(), row.getPreorderSubscr(),
                row.getBookType(), false, row.getCoverWidth(), row.getCoverHeight(), row.getAlien(),
                row.getAvailBySubscr(), null, row.getDuration(), row.getLoadingState(), row.getLastUpdate(),
                row.getGenres(), row.isBookGotBySubsc() ? 1 : 0, row.getInAppPrice(), row.getInAppBasePrice(),
                row.canGetByBelverex() ? 1 : 0, row.isBookAvailableForFourBookCollection() ? 1 : 0,
                row.getLibraryApproved(), row.getLibraryVerdict(), row.getLibraryRejectedReason(),
                row.getDiscountPrice(), row.getDiscountPercent());
        book.setAvailableWithSubscription(row.getIsAvailableWithSubscription());
        book.setIsDraftFullFree(row.getIsDraftFullFree());
        book.setIsAdultContent(row.getIsAdultContent());
        return book;
    }
}
