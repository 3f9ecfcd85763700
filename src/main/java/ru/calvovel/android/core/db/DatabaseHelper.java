package ru.calvovel.android.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.configs.CrashlyticsTrackerConfig;
import ru.calvovel.android.core.db.dao.BookCacheInfoDao;
import ru.calvovel.android.core.db.dao.BookmarkDao;
import ru.calvovel.android.core.db.dao.BooksDao;
import ru.calvovel.android.core.db.dao.InappsDao;
import ru.calvovel.android.core.db.dao.MiniBooksDao;
import ru.calvovel.android.core.db.dao.PdfBookmarkDao;
import ru.calvovel.android.core.db.dao.SelectionNoteDao;
import ru.calvovel.android.core.db.dao.ThreadCheckBaseDao;
import ru.calvovel.android.core.db.helpers.TableItemGenerator;
import ru.calvovel.android.core.db.migrations.BaseMigration;
import ru.calvovel.android.core.db.migrations.MigrationGenerator;
import ru.calvovel.android.core.db.oldmodels.LegacyUserDbModel;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.di.app.BuildType;
import ru.calvovel.android.core.models.Author;
import ru.calvovel.android.core.models.AuthorSubscription;
import ru.calvovel.android.core.models.AuthorToSequence;
import ru.calvovel.android.core.models.BookCacheInfo;
import ru.calvovel.android.core.models.BookCollection;
import ru.calvovel.android.core.models.BookSortDescriptor;
import ru.calvovel.android.core.models.Bookmark;
import ru.calvovel.android.core.models.BookToAuthor;
import ru.calvovel.android.core.models.BookToSequence;
import ru.calvovel.android.core.models.CacheIdToBookId;
import ru.calvovel.android.core.models.DownloadedBookId;
import ru.calvovel.android.core.models.InappPurchase;
import ru.calvovel.android.core.models.ListenProgressEvent;
import ru.calvovel.android.core.models.PdfSelectionNote;
import ru.calvovel.android.core.models.SelectionNote;
import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.android.core.models.SequenceToSubsequence;
import ru.calvovel.android.core.models.SequenceTopArt;
import ru.calvovel.android.core.models.UserAuthCredentials;
import ru.calvovel.android.core.models.UserAuthCredentialsKt;
import ru.calvovel.android.core.models.book.LocalDbBook;
import ru.calvovel.android.core.models.book.PodcastCollectionDb;
import ru.calvovel.android.core.models.book.PodcastDbBook;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.models.book.database.MiniBook;
import ru.calvovel.android.core.models.genre.BookToGenre;
import ru.calvovel.android.core.models.genre.Genre;
import ru.calvovel.android.core.models.genre.GenreToChildren;
import ru.calvovel.android.core.models.player.FileChapterSource;
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.FileUtils;
import ru.calvovel.android.logger.Logger;

import app.database.migrations.DatabaseMigrationTask;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Schema version handed to the open helper; raising it makes existing installs go through
     * onUpgrade, and onConfigure then requires, in non-release builds, a migration for the new
     * value and none above it.
     */
    private static final int DATABASE_VERSION = 159;
    private static final String DATABASE_NAME = "litres_read.db";
    /**
     * Chosen by getAppDbName when the configuration reports isReadFree, so the two app
     * configurations keep their data in separate files.
     */
    private static final String DATABASE_NAME_READ_FREE = "litres_read_free.db";
    /**
     * Crashlytics custom key that onUpgrade sets to "error" before recording a failed migration.
     */
    private static final String NON_FATAL_PRIORITY = "non_fatal_priority";
    private static final String MIGRATION_ORM_LITE_TAG = "MIGRATION_ORM_LITE";

    /**
     * Assigned only inside the class lock in getInstance; volatile so a thread that reads it
     * outside the lock sees a fully constructed helper.
     */
    public static volatile DatabaseHelper instance;
    /**
     * When null, resetDatabase skips deleting cached files and resetting the last-opened-book
     * preference.
     */
    @Nullable
    public final Context context;
    /**
     * Koin lazies: each dependency is looked up on its first getValue call, not when the helper is
     * constructed.
     */
    public final Lazy<CrashlyticsTrackerConfig> crashlyticsTrackerConfig = KoinJavaComponent.inject(CrashlyticsTrackerConfig.class);
    public final Lazy<SendNonFatalUseCase> sendNonFatalUseCase = KoinJavaComponent.inject(SendNonFatalUseCase.class);
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final Lazy<AppConfigurationProvider> appConfigurationProvider = KoinJavaComponent.inject(AppConfigurationProvider.class);
    public final Lazy<MigrationProvider> migrationProvider = KoinJavaComponent.inject(MigrationProvider.class);
    /**
     * Each DAO field starts null, is filled by its getter on first use and is set back to null by
     * close.
     */
    private BooksDao booksDao = null;
    private MiniBooksDao miniBooksDao = null;
    private BookCacheInfoDao bookCacheInfoDao;
    private ThreadCheckBaseDao<Author, String> authorDao;
    private ThreadCheckBaseDao<BookToAuthor, String> bookToAuthorDao;
    private ThreadCheckBaseDao<CacheIdToBookId, String> cacheIdToBookIdDao;
    private ThreadCheckBaseDao<BookSortDescriptor, Long> bookSortDescDao;
    private ThreadCheckBaseDao<BookToSequence, String> bookIdToSequenceIdDao;
    private ThreadCheckBaseDao<Sequence, Long> sequencesDao;
    private ThreadCheckBaseDao<SequenceToSubsequence, String> sequencesToSubsequenceDao;
    private ThreadCheckBaseDao<BookCollection, Long> bookCollectionsDao;
    private ThreadCheckBaseDao<AuthorToSequence, String> authorToSequencesDao;
    private ThreadCheckBaseDao<LocalDbBook, Long> localDbBookDao;
    private Dao<Genre, Long> bookGenresDao;
    private Dao<BookToGenre, String> bookToGenreDao;
    private Dao<GenreToChildren, Long> genreToChildrenDao;
    private Dao<AuthorSubscription, String> subscriptionDao;
    private Dao<ListenProgressEvent, Long> listenEventsDao;
    private BookmarkDao bookmarkDao;
    private InappsDao inappsDao;
    private SelectionNoteDao selectionNoteDao;
    private PdfBookmarkDao pdfBookmarkDao;
    private Dao<DownloadedBookId, Long> downloadedBooksDao;
    private Dao<PodcastCollectionDb, Long> podcastCollectionDao;
    private Dao<SequenceTopArt, Long> sequencesTopArtDao;
    private Dao<PodcastDbBook, Long> podcastBookDao;
    private Dao<FileChapterSource, Long> fileChapterSourcesDao;

    /**
     * Passes a null cursor factory so SQLite uses its default cursors; the file name is read once
     * here, so a later change of the read-free flag does not move an already built helper to the
     * other file.
     */
    public DatabaseHelper(@Nullable Context context) {
        super(context, getAppDbName(), null, DATABASE_VERSION);
        this.context = context;
    }

    public static String getAppDbName() {
        if (CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration().isReadFree()) {
            return DATABASE_NAME_READ_FREE;
        }
        return DATABASE_NAME;
    }

    /**
     * Returns null while no helper exists and the core dependency has no context. Otherwise at
     * most one helper is built: the field is read again inside the lock, so two threads that both
     * saw null do not both construct one.
     */
    public static DatabaseHelper getInstance() {
        DatabaseHelper databaseHelperInstance = DatabaseHelper.instance;
        Context context = CoreDependencyStorage.INSTANCE.getCoreDependency().getContext();
        if (databaseHelperInstance == null && context != null) {
            synchronized (DatabaseHelper.class) {
                databaseHelperInstance = DatabaseHelper.instance;
                if (databaseHelperInstance == null) {
                    databaseHelperInstance = new DatabaseHelper(context);
                    DatabaseHelper.instance = databaseHelperInstance;
                }
            }
        }
        return databaseHelperInstance;
    }

    /**
     * Walks the cursor's "name" column and returns true at the first exact match, false if the
     * rows run out or the cursor is empty. The finally block closes the cursor in every case,
     * including when getColumnIndexOrThrow throws because the cursor has no "name" column.
     */
    public static boolean containsNameValue(@NonNull Cursor cursor, @NonNull String name) {
        try {
            for (final int columnIndex = cursor.getColumnIndexOrThrow("name"); cursor.moveToNext(); ) {
                final String columnName = cursor.getString(columnIndex);
                if (columnName.equals(name)) {
                    return true;
                }
            }
            return false;
        } finally {
            cursor.close();
        }
    }

    public static boolean isFieldExist(@NonNull SupportSQLiteDatabase groupIdCursor, @NonNull String tableName, @NonNull String fieldName) {
        return containsNameValue(groupIdCursor.query("PRAGMA table_info(" + tableName + ")"),
                fieldName);
    }

    /**
     * Same check on a framework SQLiteDatabase; containsNameValue closes the cursor.
     */
    public static boolean isFieldExist(SQLiteDatabase db, String tableName, String fieldName) {
        Cursor c = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        return containsNameValue(c, fieldName);
    }

    /**
     * Binds tableName as an argument against sqlite_master. Index and trigger rows carry their
     * table's name in tbl_name, and DISTINCT folds them into one row, so any returned row means
     * the table is present.
     */
    public static boolean doesTableExist(@Nullable SQLiteDatabase db, @NonNull String tableName) {
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
                new String[]{tableName});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * Drops only after doesTableExist finds the table, so ignoreErrors governs other drop
     * failures, not a missing table. When recreate is set, the table is then created from clazz's
     * mapping whether or not a drop took place.
     */
    public static void dropTableIfExists(SQLiteDatabase database, ConnectionSource connectionSource, Class clazz,
            String tableName, boolean ignoreErrors, boolean recreate) throws SQLException {
        if (doesTableExist(database, tableName)) {
            TableUtils.dropTable(connectionSource, clazz, ignoreErrors);
        }
        if (recreate) {
            TableUtils.createTable(connectionSource, clazz);
        }
    }

    /**
     * Rebuilds the whole schema from scratch while keeping the user signed in. The steps must run
     * in this order: read the old login, drop, recreate, write the credentials, then delete files.
     */
    public final void resetDatabase(@NonNull SQLiteDatabase database, @NonNull ConnectionSource connectionSource) {

        logger.getValue().d("Try to recreate user auth credentials");

        // Read before any table is dropped, because the row is gone afterwards; the lambda given
        // for missing fields does nothing except return Unit.
        LegacyUserDbModel userModel = LegacyUserDbModel.selectModelFromBd(database, missingFields -> kotlin.Unit.INSTANCE);

        // Dropped with ignoreErrors set, and an SQLException is only logged, so one failing table
        // does not stop the remaining drops.
        for (Map.Entry<Class<?>, String> entity : TableItemGenerator.INSTANCE.getListTableItems().entrySet()) {
            try {
                TableUtils.dropTable(connectionSource, entity.getKey(), true);
            } catch (SQLException e) {
                logger.getValue().d(e, "Error recreating table " + entity.getValue());
            }
        }
        // Recreates from the same TableItemGenerator list; if any creation fails, onCreate
        // rethrows the error unchecked and the credential step below does not run.
        onCreate(database, connectionSource);

        // Credentials are written only when the legacy row had a non-empty login and the provider
        // has none yet, so credentials already stored are never overwritten.
        if (userModel != null && !userModel.getLogin().isEmpty() && migrationProvider.getValue().getCurrentAuthCredentials() == null) {
            UserAuthCredentials userAuthCredentials = new UserAuthCredentials(
                    userModel.getSid(),
                    userModel.getLogin(),
                    userModel.getPassword(),
                    UserAuthCredentialsKt.toLoginType(userModel.getLoginType()));
            migrationProvider.getValue().createUserAuthCredentialsFromMigration(userAuthCredentials);
        }
        logger.getValue().d("Finish recreate user auth credentials");

        if (context != null) {
            logger.getValue().d("Delete all cached books");
            // Deletes the app's external files root and both download directories from FileUtils,
            // since any book files there no longer match the emptied tables.
            File cacheRootFolder = context.getExternalFilesDir(null);
            File downloadDirExternal = FileUtils.getExternalDownloadDir(context);
            File downloadDirInternal = FileUtils.getInternalDownloadDir(context);
            FileUtils.deleteFolder(cacheRootFolder);
            FileUtils.deleteFolder(downloadDirExternal);
            FileUtils.deleteFolder(downloadDirInternal);

            // reset selected book
            LTPreferences.getInstance().putLong("ru.calvovel.android.reader.last.open.book.hubid", 0);
            logger.getValue().d("Finish deleting all cached books");
        }
    }

    /**
     * Empties the rows of each table in getNotRequiredTableItems and keeps their schema. The first
     * SQLException escapes from clearTable as a RuntimeException, so tables later in the map are
     * left as they were.
     */
    @WorkerThread
    public void clearNotRequiredData() {
        for (Map.Entry<Class<?>, String> entity : TableItemGenerator.INSTANCE.getNotRequiredTableItems().entrySet()) {
            clearTable(entity.getKey());
        }
    }

    /**
     * Deletes every row but keeps the table; the checked SQLException is rethrown unchecked, so
     * callers need not declare it.
     */
    public <T> void clearTable(@NonNull Class<T> clazz) {
        try {
            TableUtils.clearTable(connectionSource, clazz);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * VACUUM rewrites the database file to release free pages. SQLite rejects it inside an open
     * transaction, and any SQLiteException is logged and reported as false.
     */
    @WorkerThread
    public boolean shrinkDb() {
        try {
            getReadableDatabase().execSQL("VACUUM");
        } catch (SQLiteException exc) {
            logger.getValue().e(exc, "Error when VACUUM DB");
            return false;
        }

        return true;
    }

    /**
     * super.close shuts the connection source; clearing the cached DAOs makes the getters build
     * new ones on the next use instead of returning DAOs tied to the closed source.
     */
    @Override
    public void close() {
        super.close();
        booksDao = null;
        miniBooksDao = null;
        authorDao = null;
        bookToAuthorDao = null;
        bookCacheInfoDao = null;
        cacheIdToBookIdDao = null;
        bookSortDescDao = null;
        bookIdToSequenceIdDao = null;
        sequencesDao = null;
        sequencesToSubsequenceDao = null;
        localDbBookDao = null;
        bookGenresDao = null;
        bookToGenreDao = null;
        genreToChildrenDao = null;
        subscriptionDao = null;
        listenEventsDao = null;
        bookmarkDao = null;
        inappsDao = null;
        selectionNoteDao = null;
        pdfBookmarkDao = null;
        downloadedBooksDao = null;
        podcastCollectionDao = null;
        sequencesTopArtDao = null;
        podcastBookDao = null;
        fileChapterSourcesDao = null;
    }

    /**
     * Every getDao-based getter follows this pattern: OrmLite's getDao returns the DAO configured
     * for the entity class, and the result is assigned to a field of a fixed type, so a
     * differently typed configured DAO fails with ClassCastException. An SQLException is wrapped
     * in a RuntimeException and leaves the field null, so the next call tries again.
     */
    public Dao<Author, String> getAuthorDao() {
        if (authorDao == null) {
            try {
                authorDao = getDao(Author.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return authorDao;
    }

    /**
     * Requires BookCacheInfo's configured DAO class to be BookCacheInfoDao, since that is the
     * field's type.
     */
    public BookCacheInfoDao getBookCacheInfoDao() {
        if (bookCacheInfoDao == null) {
            try {
                bookCacheInfoDao = getDao(BookCacheInfo.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return bookCacheInfoDao;
    }

    public Dao<BookCollection, Long> getBookCollectionsDao() {
        if (bookCollectionsDao == null) {
            try {
                bookCollectionsDao = getDao(BookCollection.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return bookCollectionsDao;
    }

    public Dao<BookToSequence, String> getBookIdToSequenceIdDao() {
        if (bookIdToSequenceIdDao == null) {
            try {
                bookIdToSequenceIdDao = getDao(BookToSequence.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return bookIdToSequenceIdDao;
    }

    public Dao<BookSortDescriptor, Long> getBookSortDescDao() {
        if (bookSortDescDao == null) {
            try {
                bookSortDescDao = getDao(BookSortDescriptor.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return bookSortDescDao;
    }

    public Dao<BookToAuthor, String> getBookToAuthorDao() {
        if (bookToAuthorDao == null) {
            try {
                bookToAuthorDao = getDao(BookToAuthor.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return bookToAuthorDao;
    }

    /**
     * Requires Book to be mapped to BooksDao; the field type fixes the cast.
     */
    public BooksDao getBooksDao() {
        if (booksDao == null) {
            try {
                booksDao = getDao(Book.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return booksDao;
    }

    public Dao<CacheIdToBookId, String> getCacheIdToBookIdDao() {
        if (cacheIdToBookIdDao == null) {
            try {
                cacheIdToBookIdDao = getDao(CacheIdToBookId.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return cacheIdToBookIdDao;
    }

    public Dao<LocalDbBook, Long> getLocalDbBookDao() {
        if (localDbBookDao == null) {
            try {
                localDbBookDao = getDao(LocalDbBook.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return localDbBookDao;
    }

    /**
     * Requires MiniBook to be mapped to MiniBooksDao; the field type fixes the cast.
     */
    public MiniBooksDao getMiniBooksDao() {
        if (miniBooksDao == null) {
            try {
                miniBooksDao = getDao(MiniBook.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return miniBooksDao;
    }

    public Dao<Sequence, Long> getSequencesDao() {
        if (sequencesDao == null) {
            try {
                sequencesDao = getDao(Sequence.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return sequencesDao;
    }

    public Dao<SequenceToSubsequence, String> getSequencesToSubsequenceDao() {
        if (sequencesToSubsequenceDao == null) {
            try {
                sequencesToSubsequenceDao = getDao(SequenceToSubsequence.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return sequencesToSubsequenceDao;
    }

    public Dao<Genre, Long> getBookGenresDao() {
        if (bookGenresDao == null) {
            try {
                bookGenresDao = getDao(Genre.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return bookGenresDao;
    }

    public Dao<BookToGenre, String> getBookToGenreDao() {
        if (bookToGenreDao == null) {
            try {
                bookToGenreDao = getDao(BookToGenre.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return bookToGenreDao;
    }

    public Dao<GenreToChildren, Long> getGenreToChildrenDao() {
        if (genreToChildrenDao == null) {
            try {
                genreToChildrenDao = getDao(GenreToChildren.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return genreToChildrenDao;
    }

    public Dao<AuthorSubscription, String> getSubscriptionDao() {
        if (subscriptionDao == null) {
            try {
                subscriptionDao = getDao(AuthorSubscription.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return subscriptionDao;
    }

    public Dao<ListenProgressEvent, Long> getListenEventsDao() {
        if (listenEventsDao == null) {
            try {
                listenEventsDao = getDao(ListenProgressEvent.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return listenEventsDao;
    }

    public BookmarkDao getBookmarkDao() {
        if (bookmarkDao == null) {
            try {
                // Cast is explicit here; it holds only while Bookmark's configured DAO is a
                // BookmarkDao.
                bookmarkDao = (BookmarkDao) getDao(Bookmark.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return bookmarkDao;
    }

    public InappsDao getInappsDao() {
        // InappPurchase names no daoClass, so the DAO is built here rather than taken from getDao.
        if (inappsDao == null) {
            try {
                // Built on the helper's current connection source; once close clears the field,
                // the next call builds a new one.
                inappsDao = new InappsDao(getConnectionSource(), InappPurchase.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return inappsDao;
    }

    public SelectionNoteDao getSelectionNoteDao() {
        // SelectionNote names no daoClass, so the DAO is built here rather than taken from getDao.
        if (selectionNoteDao == null) {
            try {
                selectionNoteDao = new SelectionNoteDao(getConnectionSource(), SelectionNote.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return selectionNoteDao;
    }

    public PdfBookmarkDao getPdfBookmarkDao() {
        // PdfSelectionNote names no daoClass, so the DAO is built here rather than taken from getDao.
        if (pdfBookmarkDao == null) {
            try {
                pdfBookmarkDao = new PdfBookmarkDao(getConnectionSource(), PdfSelectionNote.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return pdfBookmarkDao;
    }

    public Dao<DownloadedBookId, Long> getDownloadedBooksDao() {
        if (downloadedBooksDao == null) {
            try {
                downloadedBooksDao = getDao(DownloadedBookId.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return downloadedBooksDao;
    }

    public Dao<PodcastCollectionDb, Long> getPodcastCollectionDao() {
        if (podcastCollectionDao == null) {
            try {
                podcastCollectionDao = getDao(PodcastCollectionDb.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return podcastCollectionDao;
    }

    public Dao<SequenceTopArt, Long> getSequencesTopArtDao() {
        if (sequencesTopArtDao == null) {
            try {
                sequencesTopArtDao = getDao(SequenceTopArt.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return sequencesTopArtDao;
    }

    public Dao<PodcastDbBook, Long> getPodcastBookDao() {
        if (podcastBookDao == null) {
            try {
                podcastBookDao = getDao(PodcastDbBook.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return podcastBookDao;
    }

    public Dao<FileChapterSource, Long> getFileChapterSourcesDao() {
        if (fileChapterSourcesDao == null) {
            try {
                fileChapterSourcesDao = getDao(FileChapterSource.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return fileChapterSourcesDao;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);

        // Non-release guard: any migration returned for DATABASE_VERSION means a migration is
        // numbered above the current version. For example, with the version at 159 and a migration
        // for 160, the list is non-empty and opening throws with "160" in the message.
        if (CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().buildType() != BuildType.Release) {
            List<BaseMigration> listMigrations = new MigrationGenerator(logger.getValue(), appConfigurationProvider.getValue(), migrationProvider.getValue()).getListMigrations(DATABASE_VERSION);

            // Check if user forgot to write new migrations and update DATABASE_VERSION
            if (!listMigrations.isEmpty()) {
                StringBuilder versionMigrations = new StringBuilder();

                for (BaseMigration migration : listMigrations) {
                    versionMigrations.append(migration.getMigrateVersion());

                    // Appends ", " after every entry except the last, so the message reads like
                    // "160, 161".
                    if (listMigrations.indexOf(migration) != listMigrations.size() - 1) {
                        versionMigrations.append(", ");
                    }
                }

                throw new IllegalStateException(String.format(Locale.getDefault(), "There is a migration with a version larger than the current one. Current ORM Lite Database version: %1$d. Migration versions that are larger: %2$s", DATABASE_VERSION, versionMigrations));
            }
        }

        // Second guard: the list for DATABASE_VERSION - 1 must not be empty, meaning a migration
        // exists for the current version. For example, raising the version to 159 without adding
        // its migration leaves the list for 158 empty and throws.
        if (CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().buildType() != BuildType.Release) {
            // Check if user incremented the database version, but forgot to add migration for this version
            List<BaseMigration> listMigrations = new MigrationGenerator(logger.getValue(), appConfigurationProvider.getValue(), migrationProvider.getValue()).getListMigrations(DATABASE_VERSION - 1);

            if (listMigrations.isEmpty()) {
                throw new IllegalStateException(String.format(Locale.getDefault(), "No migration for ORM Lite Database version: %d", DATABASE_VERSION));
            }
        }

        // Write-ahead logging lets readers run while a write commits. SQLite leaves foreign keys
        // off on each new connection, so they are switched on here, where every connection passes.
        setWriteAheadLoggingEnabled(true);
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            logger.getValue().d("onCreate");
            for (Map.Entry<Class<?>, String> entity : TableItemGenerator.INSTANCE.getListTableItems().entrySet()) {
                logger.getValue().d(entity.getValue());
                TableUtils.createTable(connectionSource, entity.getKey());
                logger.getValue().d("Finish create " + entity.getValue());
            }
        } catch (SQLException e) {
            logger.getValue().e(e, "Can't create database");
            throw new RuntimeException(e);
        }
        logger.getValue().d("finish create");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, final ConnectionSource connectionSource, int oldVersion, int newVersion) {
        final long start = System.currentTimeMillis();
        try {
            // The whole migration task runs in one transaction, so a failing step rolls back every
            // earlier step and leaves the data as it was at oldVersion.
            TransactionManager.callInTransaction(connectionSource,
                    new DatabaseMigrationTask(this, oldVersion, newVersion, database, connectionSource)
            );
        } catch (SQLException e) {
            logger.getValue().d(MIGRATION_ORM_LITE_TAG, "Error ORM Lite Migration");
            logger.getValue().d(e, "Error upgrading DB from " + oldVersion + " to " + newVersion);
            // Tags the Crashlytics report with the old version, the migration step and a priority
            // before the exception is recorded.
            FirebaseCrashlytics.getInstance().setCustomKey(crashlyticsTrackerConfig.getValue().getInfoCode(), "Old version = " + oldVersion);
            FirebaseCrashlytics.getInstance().setCustomKey(crashlyticsTrackerConfig.getValue().getDatabaseOrmliteMigrationStep(), "upgrading");
            FirebaseCrashlytics.getInstance().setCustomKey(NON_FATAL_PRIORITY, "error");
            FirebaseCrashlytics.getInstance().recordException(e);

            // When the configuration asks for migration checks, an Error is thrown; it is not
            // caught by ordinary exception handlers and stops the app. Otherwise the schema is
            // rebuilt, the user's data is lost and the login is kept.
            if (appConfigurationProvider.getValue().shouldCheckDatabaseMigration()) {
                throw new Error("Error upgrading DB", e);
            } else {
                // Runs after the rollback, on the same database; because onUpgrade then returns
                // normally, the open helper goes on to record newVersion.
                resetDatabase(database, connectionSource);
            }
        } finally {
            // In finally, so the elapsed time is logged even when the Error above is thrown.
            logger.getValue().i(MIGRATION_ORM_LITE_TAG, String.format(Locale.getDefault(),
                    "OrmLite migrations %d -> %d finished in %d ms", oldVersion, newVersion,
                    System.currentTimeMillis() - start));
        }
    }

    public static final class ColumnInfo2 {
        public final String name;
        public final String type;
        public final Integer notNull;
        public final String defaultValue;
        public final Integer primaryKey;

        public ColumnInfo2(Integer notNull, String name, String type, String defaultValue, Integer primaryKey) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.defaultValue = defaultValue;
            this.primaryKey = primaryKey;
        }
    }

    /**
     * Removes columns by rebuilding the table: read the current columns, drop the named ones,
     * create a new table, copy the kept columns from a renamed copy, then drop the copy. Only each
     * column's name, type, PRIMARY KEY, NOT NULL and DEFAULT carry into the new definition.
     */
    public <T> void dropColumn(SQLiteDatabase database, ConnectionSource connectionSource, Class<T> clazz, String tableName, List<String> columnsToRemove) throws SQLException {
        List<ColumnInfo2> columns = new ArrayList<>();
        // The cursor is read in column order, so the new table keeps the original column order.
        Cursor cursor = database.rawQuery("pragma table_info(" + tableName + ");", null);

        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String type = cursor.getString(cursor.getColumnIndex("type"));
            Integer notNull = cursor.getInt(cursor.getColumnIndex("notnull"));
            String defaultValue = cursor.getString(cursor.getColumnIndex("dflt_value"));
            Integer primaryKey = cursor.getInt(cursor.getColumnIndex("pk"));

            columns.add(new ColumnInfo2(notNull, name, type, defaultValue, primaryKey));
        }
        cursor.close();

        // Walks from the end so that remove(i) only shifts entries already visited; each name is
        // compared with TextUtils.equals, which also treats two nulls as equal.
        for (int i = columns.size() - 1; i >= 0; i--) {
            ColumnInfo2 column = columns.get(i);

            for (String columnNameToRemove : columnsToRemove) {
                if (TextUtils.equals(columnNameToRemove, column.name)) {
                    columns.remove(i);
                }
            }
        }

        StringBuilder createTableStatementBuilder = new StringBuilder();

        // The table name for CREATE comes from the class's OrmLite mapping, while the rename and
        // the copy use the tableName argument, so the two must name the same table.
        Dao<T, ?> dao = DaoManager.createDao(connectionSource, clazz);
        String tableRealName = ((BaseDaoImpl) dao).getTableInfo().getTableName();
        createTableStatementBuilder.append("CREATE TABLE ").append(tableRealName).append("(");

        // For example, columns id INTEGER pk=1, title TEXT notnull=1 and cover TEXT, with cover
        // removed, yield "id INTEGER PRIMARY KEY, title TEXT NOT NULL, " before trimming.
        for (ColumnInfo2 column : columns) {
            String name = column.name;
            String defaultValue = column.defaultValue;

            createTableStatementBuilder.append(name).append(" ").append(column.type);
            if (column.primaryKey > 0) {
                createTableStatementBuilder.append(" PRIMARY KEY");
            }
            if (column.notNull > 0) {
                createTableStatementBuilder.append(" NOT NULL");
            }

            if (defaultValue != null) {
                createTableStatementBuilder.append(" DEFAULT ").append(defaultValue);
            }

            createTableStatementBuilder.append(", ");
        }
        // Deletes the last two characters to take off the trailing ", " after the final column.
        if (createTableStatementBuilder.length() > 0) {
            createTableStatementBuilder.deleteCharAt(createTableStatementBuilder.length() - 1);
            createTableStatementBuilder.deleteCharAt(createTableStatementBuilder.length() - 1);
        }
        createTableStatementBuilder.append(");");

        List<String> columnNames = new ArrayList<>(columns.size());
        for (ColumnInfo2 column : columns) {
            columnNames.add(column.name);
        }

        String oldTableRealName = tableName + "_old";
        String columnsListString = TextUtils.join(",", columnNames);

        // Removes any copy left over from an earlier run before the rename, so the rename does not
        // collide with an existing table.
        database.execSQL("DROP TABLE IF EXISTS " + oldTableRealName + ";");
        database.execSQL("ALTER TABLE " + tableName + " RENAME TO " + oldTableRealName + ";");
        database.execSQL(createTableStatementBuilder.toString());
        // Copies only the kept columns, listed by name in the same order on both sides, so the
        // removed columns' values are discarded.
        database.execSQL("INSERT INTO " + tableName + "(" + columnsListString + ") SELECT " + columnsListString + " FROM " + oldTableRealName + ";");
        database.execSQL("DROP TABLE " + oldTableRealName + ";");
    }

    /**
     * Same pattern as the other getDao-based getters: created on first call, with SQLException
     * rethrown unchecked and the field left null for a retry.
     */
    public Dao<AuthorToSequence, String> getAuthorToSequencesDao() {
        if (authorToSequencesDao == null) {
            try {
                authorToSequencesDao = getDao(AuthorToSequence.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return authorToSequencesDao;
    }

}
