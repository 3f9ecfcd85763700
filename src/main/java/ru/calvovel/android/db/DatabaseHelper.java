/*
 * Opens and versions the app's SQLite database through ORMLite, and hands out the DAOs the rest of
 * the app uses for books, authors, users, shelves, genres, selections and related tables. One
 * lazily created instance is shared by the whole process. For a new file, onCreate builds every
 * table from the current models. For an older file, onUpgrade runs a chain of version-gated schema
 * steps inside one transaction, then calls onDataUpgrade and onDatabaseClean, in that order, to
 * rewrite data and drop columns whose values were moved. The schema helpers isFieldExist,
 * isTableExist, getTableColumns and dropColumn let steps inspect the live schema and remove
 * columns by rebuilding a table. Each DAO getter creates its DAO on first call and caches it in a
 * field that close resets.
 */
package ru.calvovel.android.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.db.dao.BookCacheInfoDao;
import ru.calvovel.android.db.dao.BookmarkDao;
import ru.calvovel.android.db.dao.BooksDao;
import ru.calvovel.android.db.dao.InappsDao;
import ru.calvovel.android.db.dao.MiniBooksDao;
import ru.calvovel.android.db.dao.PdfBookmarkDao;
import ru.calvovel.android.db.dao.SelectionDao;
import ru.calvovel.android.db.dao.SelectionNoteDao;
import ru.calvovel.android.models.Author;
import ru.calvovel.android.models.AuthorSubscription;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.BookCacheInfo;
import ru.calvovel.android.models.BookCategory;
import ru.calvovel.android.models.BookCollection;
import ru.calvovel.android.models.BookMedia;
import ru.calvovel.android.models.BookMediaGroup;
import ru.calvovel.android.models.BookSelection;
import ru.calvovel.android.models.BookSelectionTopArt;
import ru.calvovel.android.models.BookShelf;
import ru.calvovel.android.models.BookSortDescriptor;
import ru.calvovel.android.models.BookToAuthor;
import ru.calvovel.android.models.BookToBookCategory;
import ru.calvovel.android.models.BookToGenre;
import ru.calvovel.android.models.BookToSequence;
import ru.calvovel.android.models.BookToTag;
import ru.calvovel.android.models.Bookmark;
import ru.calvovel.android.models.CacheIdToBookId;
import ru.calvovel.android.models.CountGenreBook;
import ru.calvovel.android.models.DownloadedBookId;
import ru.calvovel.android.models.Genre;
import ru.calvovel.android.models.InappPurchase;
import ru.calvovel.android.models.Library;
import ru.calvovel.android.models.MiniBook;
import ru.calvovel.android.models.Offer;
import ru.calvovel.android.models.PdfSelectionNote;
import ru.calvovel.android.models.Selection;
import ru.calvovel.android.models.SelectionNote;
import ru.calvovel.android.models.Sequence;
import ru.calvovel.android.models.Story;
import ru.calvovel.android.models.StoryElement;
import ru.calvovel.android.models.SubscriptionTele;
import ru.calvovel.android.models.User;
import ru.calvovel.catalit.models.CatalitTag;
import ru.calvovel.android.network.catalit.GenresManager;
import ru.calvovel.android.network.catalit.LTDomainHelper;
import ru.calvovel.android.network.catalit.News;
import ru.calvovel.android.network.catalit.oldreader.ReaderUtils;
import ru.calvovel.android.player.additional.PlayerBookState;
import ru.calvovel.android.reader.utils.ReaderPrefUtils;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.userlocalbooks.UserBook;

import timber.log.Timber;

/**
 * Singleton ORMLite open helper. Every caller shares the one instance from getInstance, and that
 * instance owns the connection source used by all cached DAOs and by the migration code below.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Passed to the superclass as the schema version. When a file stored with a lower number is
     * opened, onUpgrade receives the stored value as oldVersion, and every step gated by
     * "oldVersion < N" with N above it runs. A new schema change therefore needs this number
     * raised and a new step gated on the new value.
     */
    private static final int DATABASE_VERSION = 68;
    /**
     * Name of the file the platform opens in the app's database directory. Changing it leaves the
     * old file untouched and starts a new, empty database through onCreate instead of migrating.
     */
    private static final String DATABASE_NAME = "litres_read.db";
    /**
     * Cached DAO fields. Each starts null and is filled by its getter on first use; close sets
     * most of them back to null, so the next getter call after close builds a fresh DAO.
     */
    private BookmarkDao bookmarkDao;
    /**
     * Typed as the custom BooksDao. getBooksDao casts the result of getDao, which succeeds only
     * when ORMLite builds a BooksDao for the Book model.
     */
    private BooksDao mBooksDao;
    private InappsDao mInappsDao;
    private MiniBooksDao mMiniBooksDao;
    /**
     * DAO for UserBook rows, whose table is made by onCreate and by the version 66 step.
     */
    private Dao<UserBook, Long> userLocalBooksDao;
    private Dao<Selection.Note, Long> mNotesDao;
    private Dao<BookCategory, Long> mBookCategoriesDao;
    private Dao<CatalitTag, Long> mTagsDao;
    private Dao<BookMediaGroup, Long> mBookMediaGroupsDao;
    private Dao<BookMedia, Long> mBookMediasDao;
    private Dao<BookToAuthor, String> mBookToAuthorsDao;
    private Dao<BookToBookCategory, Long> mBookToCategoriesDao;
    private Dao<BookToTag, Long> mBookToTagDao;
    private Dao<CacheIdToBookId, String> mCacheIdToBookIdDao;
    private BookCacheInfoDao mBookCacheInfoDao;
    private Dao<BookSortDescriptor, Long> mBookSortDescDao;
    private Dao<User, Long> mUsersDao;
    private Dao<BookShelf, Long> mShelvesDao;
    private Dao<AuthorSubscription, String> mSubscriptionDao;
    private Dao<SubscriptionTele, Long> mSubscriptionTeleDao;
    private Dao<Author, String> mAuthorsDao;
    private Dao<DownloadedBookId, Long> mDownloadedBooksDao;
    private Dao<Offer, Long> mOffersDao;
    private Dao<BookSelectionTopArt, Long> mBookSelectionTopArt;
    private Dao<BookCollection, Long> mBookCollections;
    private Dao<BookToSequence, String> mBookIdToSequenceIdDao;
    private Dao<Sequence, Long> mSequencesDao;
    private Dao<Library, Long> mLibraryDao;
    private Dao<Genre, Long> mBookGenresDao;
    private Dao<BookToGenre, String> mBookToGenreDao;
    private Dao<News, String> mNewsDao;
    /**
     * Filled by getSelectionsDao. getBookSelectionDao keeps its own field for the same model and
     * key type, so the two getters cache separately.
     */
    private Dao<BookSelection, Long> mSelectionsDao;
    private Dao<Story, Long> storiesDao;
    private Dao<StoryElement, Long> storyElementDao;
    private Dao<CountGenreBook, Long> countGenreBooksDao;
    /**
     * Holds the SelectionDao for the Selection model and is filled by getSelectionDao. The
     * Bookmark model's DAO is kept separately in bookmarkDao.
     */
    private SelectionDao mBookmarksDao;
    private SelectionNoteDao mSelectionNotesDao;
    /**
     * Shared by getPdfBookmarkDao and getPdfSelectionNoteDao, which both build it from
     * PdfSelectionNote. Whichever getter runs first fills it for both.
     */
    private PdfBookmarkDao mPdfBookmarkDao;
    /**
     * Second cache for the BookSelection DAO, read and written only by getBookSelectionDao.
     */
    private Dao<BookSelection, Long> bookSelectionsDao;

    /**
     * Volatile, so a thread that reads a non-null reference outside the lock in getInstance sees a
     * fully constructed helper. This is what makes the double-checked locking in getInstance
     * correct.
     */
    private static volatile DatabaseHelper sInstance;

    /**
     * Private, so instances come only from getInstance. The null argument selects the platform's
     * default cursor factory.
     */
    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * @return singleton instance of DBHelper or null
     */
    public static DatabaseHelper getInstance() {
        // Reads the volatile field once into a local. After initialization the common path costs
        // one volatile read and takes no lock.
        DatabaseHelper localInstance = sInstance;
        // Without an application instance there is no Context to open the file with, so the method
        // skips the lock and returns null. Callers must handle a null result in that window.
        if (localInstance == null && LitresApp.getInstance() != null) {
            synchronized (DatabaseHelper.class) {
                // Re-read under the lock: another thread may have created the helper between the
                // first check and entering the monitor. Without this second check, two helpers
                // could be built for the same file.
                localInstance = sInstance;
                if (localInstance == null) {
                    // Assigns the field and the local together, so the new helper is both
                    // published and returned. Construction only records the name and version; the
                    // file is opened on first database access, and that is when onCreate or
                    // onUpgrade runs.
                    sInstance = localInstance = new DatabaseHelper(LitresApp.getInstance());
                }
            }
        }
        // Null only when the application instance was null at the first check.
        return localInstance;
    }

    /**
     * Extracts the point expressions from an fb2 xpointer string. A range
     * "fb2#xpointer(point(/1/2/3.10)/range-to(point(/1/2/5.4)))" gives ["/1/2/3.10", "/1/2/5.4"].
     * A single point "fb2#xpointer(point(/1/2/3.10))" gives ["/1/2/3.10"]. Any other text gives an
     * empty list. A null argument throws, because Pattern.matcher needs a non-null input.
     */
    public static List<String> cutPointer(String pointer) {
        List<String> pointers = new ArrayList<>();
        // Each capture "[^)]+" stops at the first closing parenthesis, so a point text can never
        // contain ")". The range pattern needs both a start and a range-to point.
        Pattern p = Pattern.compile("fb2#xpointer\\(point\\(([^)]+)\\)/range-to\\(point\\(([^)]+)");
        Matcher m = p.matcher(pointer);
        // Captures only the first point. It is used only when the range pattern finds nothing.
        Pattern p1 = Pattern.compile("fb2#xpointer\\(point\\(([^)]+)");
        Matcher m1 = p1.matcher(pointer);

        // find searches the whole string, so text before "fb2#xpointer" does not stop a match. The
        // range form is tried first because the single-point pattern also matches the start of a
        // range and would lose its end point.
        if (m.find()) {
            pointers.add(m.group(1));
            pointers.add(m.group(2));
        } else if (m1.find()) {
            pointers.add(m1.group(1));
        }

        // The version 37 data step skips an empty result, otherwise reads index 0, and reads index
        // 1 only when the size is above one.
        return pointers;
    }

    /**
     * The platform calls this only when the file has no stored version yet. An existing database
     * goes through onUpgrade instead, so a table a model needs must be created both here and in a
     * migration step.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            Timber.d("onCreate");
            // Each call builds the table from the model's current ORMLite annotations, independent
            // of any migration history.
            TableUtils.createTable(connectionSource, User.class);
            TableUtils.createTable(connectionSource, BookMediaGroup.class);
            TableUtils.createTable(connectionSource, BookMedia.class);
            TableUtils.createTable(connectionSource, Book.class);
            TableUtils.createTable(connectionSource, Selection.class);
            TableUtils.createTable(connectionSource, PdfSelectionNote.class);
            TableUtils.createTable(connectionSource, Selection.Note.class);
            TableUtils.createTable(connectionSource, Author.class);
            TableUtils.createTable(connectionSource, BookCategory.class);
            TableUtils.createTable(connectionSource, CatalitTag.class);
            TableUtils.createTable(connectionSource, BookToAuthor.class);
            TableUtils.createTable(connectionSource, BookToBookCategory.class);
            TableUtils.createTable(connectionSource, BookToTag.class);
            TableUtils.createTable(connectionSource, BookCacheInfo.class);
            TableUtils.createTable(connectionSource, CacheIdToBookId.class);
            TableUtils.createTable(connectionSource, BookSortDescriptor.class);
            TableUtils.createTable(connectionSource, InappPurchase.class);
            TableUtils.createTable(connectionSource, BookShelf.class);
            TableUtils.createTable(connectionSource, AuthorSubscription.class);
            TableUtils.createTable(connectionSource, DownloadedBookId.class);
            TableUtils.createTable(connectionSource, Offer.class);
            TableUtils.createTable(connectionSource, BookCollection.class);
            TableUtils.createTable(connectionSource, News.class);
            TableUtils.createTable(connectionSource, BookSelection.class);

            TableUtils.createTable(connectionSource, Genre.class);
            TableUtils.createTable(connectionSource, BookToGenre.class);

            TableUtils.createTable(connectionSource, Sequence.class);
            TableUtils.createTable(connectionSource, BookToSequence.class);
            TableUtils.createTable(connectionSource, Library.class);
            TableUtils.createTable(connectionSource, BookSelectionTopArt.class);

            TableUtils.createTable(connectionSource, SelectionNote.class);
            TableUtils.createTable(connectionSource, SubscriptionTele.class);

            TableUtils.createTable(connectionSource, Story.class);
            TableUtils.createTable(connectionSource, StoryElement.class);

            TableUtils.createTable(connectionSource, Bookmark.class);
            TableUtils.createTable(connectionSource, CountGenreBook.class);
            TableUtils.createTable(connectionSource, UserBook.class);

        } catch (SQLException e) {
            // Failures are logged and rethrown unchecked. The platform's surrounding transaction
            // is then not committed, and opening the database fails instead of leaving a partial
            // schema.
            Timber.e(e, "Can't create database");
            throw new RuntimeException(e);
        }
    }

    /**
     * Row holder for the version 32 step. The raw query maps each (_id, title) pair straight into
     * it, so that step does not depend on the current Book model's fields.
     */
    private static class Migration32Book {
        final long bookId;
        final String title;

        private Migration32Book(long bookId, String title) {
            this.bookId = bookId;
            this.title = title;
        }
    }

    /**
     * Row holder for an author in the version 32 step. It is built from the raw columns author_id,
     * first_name, last_name and full_name, and getReverseFullName supplies the sort key for the
     * descriptor's authors column.
     */
    private static class Migration32Author {
        final String id;
        final String firstName;
        final String lastName;
        final String fullName;

        private Migration32Author(String id, String firstName, String lastName, String fullName) {
            this.id = id;
            this.firstName = firstName;
            this.lastName = lastName;
            this.fullName = fullName;
        }

        public String getId() {
            return id;
        }

        /**
         * Builds a "last first" name. First "Ann" and last "Lee" give "Lee Ann". With only one of
         * the two present, that one is returned as is. With neither, the words of full_name are
         * used in reverse order, and with nothing at all the result is an empty string. Null and
         * empty values both count as absent.
         */
        public String getReverseFullName() {
            int first = firstName != null ? firstName.length() : 0;
            int last = lastName != null ? lastName.length() : 0;

            // Reached only when both parts have at least one character; "%s %s" puts exactly one
            // space between them.
            if (first > 0 && last > 0) {
                return String.format("%s %s", lastName, firstName);
            }

            if (first > 0) return firstName;
            if (last > 0) return lastName;

            // Reached only when first and last names are both null or empty; full_name is split on
            // single spaces.
            if ((fullName != null) && (fullName.length() > 0)) {
                String[] names = fullName.split(" ");
                String res = "";
                for (int i = names.length - 1; i > -1; i--) {
                    res += names[i];
                }
                return res;
            }

            // An empty result lets callers sort and join without null checks. The version 32 step
            // later replaces an all-empty authors string with U+2000.
            return "";
        }
    }

    private static class TableField {
        final String name;
        final String type;
        final String defaultValue;
        final Integer notnull;
        final Integer pk;

        private TableField(String name, String type, Integer notnull, String defaultValue, Integer pk) {
            this.name = name;
            this.type = type;
            this.notnull = notnull;
            this.defaultValue = defaultValue;
            this.pk = pk;
        }
    }

    /**
     * The platform calls this when the stored version is below DATABASE_VERSION. Steps are plain
     * if blocks in ascending version order, so a database at version 20 runs every step from 21 up
     * in one pass. Many steps check isFieldExist or isTableExist first, so a step that meets a
     * schema already containing its change does nothing instead of failing the transaction.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Everything runs in one ORMLite transaction. A SQLException anywhere rolls back all
        // earlier steps, then lands in the catch below, where it is reported and not rethrown.
        try {
            DatabaseHelper helper = this;
            // The lambda mixes raw SQL on sqLiteDatabase with DAO calls. Both target the database
            // being upgraded.
            TransactionManager.callInTransaction(connectionSource, () -> {
                Timber.d("migration start");

                // An "add column" step without an isFieldExist guard assumes the column is absent
                // at that version. If the column already exists, SQLite rejects the statement with
                // a duplicate-column error and the whole upgrade rolls back.
                if (oldVersion < 2) {
                    // executeRaw runs the SQL text as given. Which DAO issues it does not matter,
                    // so later steps that alter Users, BookShelves or library through the books,
                    // bookmark or users DAO behave the same.
                    getBooksDao().executeRaw(String.format("alter table %s add column %s bit;", "Books", "is_free"));
                }
                if (oldVersion < 3) {
                    TableUtils.createTable(connectionSource, Offer.class);
                    getBooksDao().executeRaw(String.format("alter table %s add column %s float;", "Books", "base_price"));
                    // Sets first_load_date to 0 on every BooksCacheInfo row; the version 6 step
                    // repeats the same reset.
                    getBookCacheInfoDao().executeRaw(String.format("UPDATE %s SET %s=0;", "BooksCacheInfo", "first_load_date"));
                }
                // Creates the BookCollection table and adds Books.in_gifts.
                if (oldVersion < 4) {
                    TableUtils.createTable(connectionSource, BookCollection.class);
                    getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "in_gifts"));
                }
                if (oldVersion < 5) {
                    getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "biblio_libhouse_group"));
                }
                // Each column in this step is added only if missing, so the step also works on a
                // table that already has some of them.
                if (oldVersion < 6) {
                    if (!isFieldExist(sqLiteDatabase, "Users", "biblio_domain")) {
                        getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "biblio_domain"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Users", "biblio_name")) {
                        getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "biblio_name"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Users", "biblio_logo_path")) {
                        getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "biblio_logo_path"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Users", "biblio_group")) {
                        getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "biblio_group"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Books", "library_availability")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s string;", "Books", "library_availability"));
                    }

                    if (!isFieldExist(sqLiteDatabase, "Books", "library_requested")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "library_requested"));
                    }

                    if (!isFieldExist(sqLiteDatabase, "Books", "library_fund")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "library_fund"));
                    }

                    if (!isFieldExist(sqLiteDatabase, "Books", "library_busy")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "library_busy"));
                    }

                    if (!isFieldExist(sqLiteDatabase, "Books", "library_queue_size")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "library_queue_size"));
                    }

                    // Same first_load_date reset as the version 3 step. A database older than 3
                    // gets it twice, with the same result.
                    getBookCacheInfoDao().executeRaw(String.format("UPDATE %s SET %s=0;", "BooksCacheInfo", "first_load_date"));
                }
                if (oldVersion < 7) {
                    // Two discount columns on Inapps, added without a guard.
                    getInappsDao().executeRaw(String.format("alter table %s add column %s int;", "Inapps", "discount_size"));
                    getInappsDao().executeRaw(String.format("alter table %s add column %s int;", "Inapps", "discount_minutes"));
                }
                if (oldVersion < 8) {
                    // read_percent on BookSortDescriptors is declared as string.
                    getBookSortDescDao().executeRaw(String.format("alter table %s add column %s string;", "BookSortDescriptors", "read_percent"));
                }
                if (oldVersion < 9) {
                    getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "file_type"));
                }
                // Drops and recreates BookToTag and CacheIdToBookId from their current models and
                // empties BooksCacheInfo. Every stored row in those three tables is discarded.
                if (oldVersion < 10) {
                    // The true argument tells ORMLite to ignore drop errors such as a missing
                    // table, so the step goes on to recreate it.
                    TableUtils.dropTable(connectionSource, BookToTag.class, true);
                    TableUtils.dropTable(connectionSource, CacheIdToBookId.class, true);
                    // clearTable deletes all rows but keeps the table and its columns, unlike the
                    // drops around it.
                    TableUtils.clearTable(connectionSource, BookCacheInfo.class);
                    TableUtils.createTable(connectionSource, BookToTag.class);
                    TableUtils.createTable(connectionSource, CacheIdToBookId.class);
                }

                if (oldVersion < 11) {
                    // Adds logged_by and six login id and name columns to Users, none of them
                    // guarded.
                    getUsersDao().executeRaw(String.format("alter table %s add column %s int;", "Users", "logged_by"));
                    getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "ok_user_id"));
                    getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "ok_user_name"));
                    getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "ml_user_id"));
                    getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "ml_user_name"));
                    getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "gp_user_id"));
                    getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "gp_user_name"));
                }

                if (oldVersion < 12) {
                    // Adds currency, country and region to Users without guards.
                    getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "currency"));
                    getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "country"));
                    getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "region"));
                }

                if (oldVersion < 13) {
                    // Adds added_date to BookSortDescriptors through the books DAO, then fills it
                    // for every existing row.
                    getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "BookSortDescriptors", "added_date"));
                    // System.currentTimeMillis is read once and concatenated into the SQL, so
                    // every pre-existing descriptor receives the same millisecond timestamp.
                    getBooksDao().executeRaw("UPDATE BookSortDescriptors SET added_date = " + System.currentTimeMillis());
                }

                if (oldVersion < 14) {
                    // Adds level and role to Authors.
                    getAuthorDao().executeRaw(String.format("alter table %s add column %s string;", "Authors", "level"));
                    getAuthorDao().executeRaw(String.format("alter table %s add column %s string;", "Authors", "role"));
                }

                if (oldVersion < 15) {
                    // Adds mark_to_delete to bookmark; the version 16 rebuild copies it over.
                    getBookmarkDao().executeRaw(String.format("alter table %s add column %s string;", "bookmark", "mark_to_delete"));
                }

                // Version 16 step. It adds author, subscription and book columns and creates the
                // sequence, genre and library tables. It then rebuilds bookmark, BookToAuthor and
                // Users to drop columns or change types, and finally loads genres and gives every
                // BookToAuthor row a new key.
                if (oldVersion < 16) {
                    Timber.d("start migration to version cat V2 ");
                    // Авторы
                    getAuthorDao().executeRaw(String.format("alter table %s add column %s string;", "Authors", "photo_url"));
                    getAuthorDao().executeRaw(String.format("alter table %s add column %s string;", "Authors", "description_html"));
                    getAuthorDao().executeRaw(String.format("alter table %s add column %s string;", "Authors", "full_name"));
                    getAuthorDao().executeRaw(String.format("alter table %s add column %s string;", "Authors", "type"));
                    getAuthorDao().executeRaw(String.format("alter table %s add column %s string;", "Authors", "last_update"));
                    getAuthorDao().executeRaw(String.format("alter table %s add column %s string;", "Authors", "last_rodit"));
                    getAuthorDao().executeRaw(String.format("alter table %s add column %s string;", "Authors", "full_rodit"));
                    getAuthorDao().executeRaw(String.format("alter table %s add column %s string;", "Authors", "reviews_n"));
                    Timber.d("author table has been modified");

                    // Подписка на авторов
                    getSubscriptionDao().executeRaw(String.format("alter table %s add column %s string;", "AuthorSubscription", "subscription_type"));
                    Timber.d("subscription table has been modified");
                    // is_mine is added to Books in the same step as the author columns.
                    getBooksDao().executeRaw(String.format("alter table %s add column %s string;", "Books", "is_mine"));

                    // Серии, Жанры, Библиотеки
                    TableUtils.createTable(connectionSource, Sequence.class);
                    // Created from the current models, so these tables have the columns their
                    // models declare at this version of the code.
                    TableUtils.createTable(connectionSource, Genre.class);
                    TableUtils.createTable(connectionSource, BookToSequence.class);
                    TableUtils.createTable(connectionSource, BookToGenre.class);
                    TableUtils.createTable(connectionSource, Library.class);
                    Timber.d("create tables Sequence,  Genre,  BookToSequence,  BookToGenre, CatalitLibrary");


                    //закладки
                    getBookmarkDao().executeRaw(String.format("alter table %s add column %s integer;", "bookmark", "book_id"));
                    // bookmark_class and xpath_start are created here and filled just below,
                    // before the table is rebuilt.
                    getBookmarkDao().executeRaw(String.format("alter table %s add column %s string;", "bookmark", "bookmark_class"));
                    getBookmarkDao().executeRaw(String.format("alter table %s add column %s string;", "bookmark", "xpath_start"));
                    Timber.d("bookmark table has been modified");

                    // Correlated subquery: each bookmark gets the Books._id of the book whose
                    // book_id equals its old bookId value. A bookmark with no matching book gets
                    // NULL.
                    getBookmarkDao().executeRaw("UPDATE bookmark SET book_id = ("
                            + "SELECT Books._id"
                            + " FROM Books"
                            + " WHERE Books.book_id"
                            + " = bookmark.bookId"
                            + ");");
                    getBookmarkDao().executeRaw("UPDATE bookmark SET bookmark_class = " + " + " + "bookmarkClass" + ";");
                    Timber.d("bookmark table set bookId");

                    // Maps each row to (id, start pointer). For
                    // "fb2#xpointer(point(/1/2/3.10)/range-to(point(/1/2/5.4)))", indexOf(")")
                    // finds the ")" after "3.10", and lastIndexOf("(") before it finds the "("
                    // after "point", so the start pointer is "/1/2/3.10". getResults reads every
                    // row before any update runs.
                    List<Pair<String, String>> results = getBookmarkDao().queryRaw("SELECT id, selection FROM bookmark", (columnNames, resultColumns) -> {
                        String selectionPointer = resultColumns[1];
                        // Takes the text between the last "(" before the first ")" and that ")" of
                        // the selection pointer as the start position. A selection with no "(" or
                        // ")" makes substring throw and stops the migration.
                        String startPointer = selectionPointer.substring(selectionPointer.lastIndexOf("(", selectionPointer.indexOf(")")) + 1, selectionPointer.indexOf(")"));
                        return new Pair<>(resultColumns[0], startPointer);
                    }, new String[]{}).getResults();

                    // Results are fully in memory at this point, so the updates that follow do not
                    // disturb the finished query.
                    Timber.d("bookmark table get selections");
                    for (Pair<String, String> pair : results) {
                        // Each row gets the xpath_start of its own selection, matched by id.
                        getBookmarkDao().executeRaw("UPDATE bookmark SET xpath_start = ? WHERE id = ?;",
                                pair.second, pair.first);
                    }

                    Timber.d("bookmark table set selections(xpath_start)");

                    Timber.d("bookmark prepare to remove unused fialds");
                    // Column removal by rebuild: the old table is renamed, an empty bookmark table
                    // is created from the current Bookmark model, the listed columns are copied
                    // row by row, and the old table is dropped. Old columns left out of the INSERT
                    // are lost.
                    sqLiteDatabase.execSQL("ALTER TABLE bookmark RENAME TO bookmark_old;");
                    // The new table gets exactly the columns the Bookmark model declares. Each
                    // name in the INSERT below must be one of them.
                    TableUtils.createTable(connectionSource, Bookmark.class);

                    Timber.d("bookmark copy table");
                    // "select *" keeps every old column readable. If a listed column is missing
                    // from bookmark_old, getColumnIndex returns -1, the getter throws, and the
                    // upgrade rolls back.
                    Cursor cursor = sqLiteDatabase.rawQuery("select * from bookmark_old", null);
                    // On an empty table moveToFirst fails and isAfterLast is already true, so the
                    // loop body never runs.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Column names are single-quoted. SQLite accepts a quoted string where an
                        // identifier is expected, which also lets the keyword "group" serve as a
                        // column name.
                        sqLiteDatabase.execSQL("INSERT INTO bookmark" +
                                "('id', "
                                + "'book_id', "
                                + "'group', "
                                + "'mark_to_delete', "
                                + "'lastUpdate', "
                                + "'xpath_start', "
                                + "'bookmark_class', "
                                + "'title', "
                                + "'synchronizedWithServer') VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?);",
                                new Object[]{cursor.getString(cursor.getColumnIndex("id")),
                                        cursor.getLong(cursor.getColumnIndex("book_id")),
                                        cursor.getString(cursor.getColumnIndex("group")),
                                        cursor.getString(cursor.getColumnIndex("mark_to_delete")),
                                        cursor.getString(cursor.getColumnIndex("lastUpdate")),
                                        cursor.getString(cursor.getColumnIndex("xpath_start")),
                                        cursor.getString(cursor.getColumnIndex("bookmark_class")),
                                        cursor.getString(cursor.getColumnIndex("title")),
                                        cursor.getString(cursor.getColumnIndex("synchronizedWithServer"))
                                });
                        // Advances to the next row; the loop ends when the cursor passes the last
                        // row.
                        cursor.moveToNext();
                    }
                    // Closed before the old table is dropped.
                    cursor.close();
                    Timber.d("bookmark table data copied");

                    // Dropped only after every row has been copied.
                    sqLiteDatabase.execSQL("DROP TABLE bookmark_old;");
                    Timber.d("bookmark table unused fialds removes");

                    //BookToAuthor
                    getBookToAuthorDao().executeRaw("ALTER TABLE BookToAuthor RENAME TO tmp;");
                    // BookToAuthor is rebuilt by hand with a text _id and INT ids. The copy below
                    // fills only book_id and author_id, so _id stays NULL until the end of this
                    // step gives every row a key.
                    getBookToAuthorDao().executeRaw("CREATE TABLE BookToAuthor(_id String, "
                            + "book_id" + " INT, "
                            + "author_id" + " INT "
                            + ");");
                    // Copies every pair from tmp, duplicates included.
                    getBookToAuthorDao().executeRaw("INSERT INTO BookToAuthor (book_id, author_id)"
                            + "\n   SELECT book_id, author_id"
                            + "\n   FROM tmp;");
                    // Drops tmp only after the copy has finished.
                    getBookToAuthorDao().executeRaw("DROP TABLE tmp;");
                    Timber.d("book to author column type changed");

                    //User
                    Timber.d("prepare remove user unused columns");
                    // Same rename, create, copy and drop rebuild as for bookmark, applied to Users
                    // with the current User model. Every old column the INSERT lists must exist in
                    // Users_old.
                    sqLiteDatabase.execSQL("ALTER TABLE Users RENAME TO Users_old;");
                    TableUtils.createTable(connectionSource, User.class);
                    Cursor cursor1 = sqLiteDatabase.rawQuery("select * from Users_old", null);
                    cursor1.moveToFirst();
                    while (!cursor1.isAfterLast()) {
                        // Values are bound by position, so the column list and the Object array
                        // must match one to one. The array reads _id as long, balance as double,
                        // and the counters and flags as int.
                        sqLiteDatabase.execSQL("INSERT INTO Users" +
                                "('_id', "
                                + "'sid', "
                                + "'login', "
                                + "'password', "
                                + "'first_name', "
                                + "'middle_name', "
                                + "'last_name', "
                                + "'nickname', "
                                + "'email', "
                                + "'site', "
                                + "'phone', "
                                + "'city', "
                                + "'can_rebill', "
                                + "'gender', "
                                + "'balance', "
                                + "'is_temporary_account', "
                                + "'biblio_type', "
                                + "'fb_user_name', "
                                + "'fb_user_id', "
                                + "'vk_user_name', "
                                + "'vk_user_id', "
                                + "'tw_user_name', "
                                + "'tw_user_id', "
                                + "'ok_user_name', "
                                + "'ok_user_id', "
                                + "'gp_user_name', "
                                + "'gp_user_id', "
                                + "'ml_user_name', "
                                + "'ml_user_id', "
                                + "'reviews_cnt', "
                                + "'quotes_cnt', "
                                + "'logged_by', "
                                + "'currency', "
                                + "'country', "
                                + "'region') VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                                new Object[]{cursor1.getLong(cursor1.getColumnIndex("_id")),
                                        cursor1.getString(cursor1.getColumnIndex("sid")),
                                        cursor1.getString(cursor1.getColumnIndex("login")),
                                        cursor1.getString(cursor1.getColumnIndex("password")),
                                        cursor1.getString(cursor1.getColumnIndex("first_name")),
                                        cursor1.getString(cursor1.getColumnIndex("middle_name")),
                                        cursor1.getString(cursor1.getColumnIndex("last_name")),
                                        cursor1.getString(cursor1.getColumnIndex("nickname")),
                                        cursor1.getString(cursor1.getColumnIndex("email")),
                                        cursor1.getString(cursor1.getColumnIndex("site")),
                                        cursor1.getString(cursor1.getColumnIndex("phone")),
                                        cursor1.getString(cursor1.getColumnIndex("city")),
                                        cursor1.getInt(cursor1.getColumnIndex("can_rebill")),
                                        cursor1.getString(cursor1.getColumnIndex("gender")),
                                        cursor1.getDouble(cursor1.getColumnIndex("balance")),
                                        cursor1.getInt(cursor1.getColumnIndex("is_temporary_account")),
                                        cursor1.getInt(cursor1.getColumnIndex("biblio_type")),
                                        cursor1.getString(cursor1.getColumnIndex("fb_user_name")),
                                        cursor1.getString(cursor1.getColumnIndex("fb_user_id")),
                                        cursor1.getString(cursor1.getColumnIndex("vk_user_name")),
                                        cursor1.getString(cursor1.getColumnIndex("vk_user_id")),
                                        cursor1.getString(cursor1.getColumnIndex("tw_user_name")),
                                        cursor1.getString(cursor1.getColumnIndex("tw_user_id")),
                                        cursor1.getString(cursor1.getColumnIndex("ok_user_name")),
                                        cursor1.getString(cursor1.getColumnIndex("ok_user_id")),
                                        cursor1.getString(cursor1.getColumnIndex("gp_user_name")),
                                        cursor1.getString(cursor1.getColumnIndex("gp_user_id")),
                                        cursor1.getString(cursor1.getColumnIndex("ml_user_name")),
                                        cursor1.getString(cursor1.getColumnIndex("ml_user_id")),
                                        cursor1.getInt(cursor1.getColumnIndex("reviews_cnt")),
                                        cursor1.getInt(cursor1.getColumnIndex("quotes_cnt")),
                                        cursor1.getInt(cursor1.getColumnIndex("logged_by")),
                                        cursor1.getString(cursor1.getColumnIndex("currency")),
                                        cursor1.getString(cursor1.getColumnIndex("country")),
                                        cursor1.getString(cursor1.getColumnIndex("region"))
                                });
                        cursor1.moveToNext();
                    }
                    cursor1.close();
                    // Users_old is dropped only after all rows are copied.
                    sqLiteDatabase.execSQL("DROP TABLE Users_old;");
                    Timber.d("user table unused columns removed");

                    // Loads the bundled genre list, remaps ids and links books to genres (see
                    // update_genres). It must run after the genre tables are created earlier in
                    // this step.
                    update_genres();
                    Timber.d("genres has been updated");
                    // All links are read through the DAO before the table is dropped, then written
                    // back under the new key.
                    List<BookToAuthor> bookToAuthorList = getBookToAuthorDao().queryForAll();

                    // The drop and create from the current BookToAuthor model replace the
                    // hand-built table from earlier in this step.
                    dropTable(BookToAuthor.class);
                    TableUtils.createTable(connectionSource, BookToAuthor.class);

                    Dao<BookToAuthor, String> bookToAuthorDao = getBookToAuthorDao();
                    for (BookToAuthor bookToAuthor : bookToAuthorList) {
                        // Key format is "bookHubId/authorId": book hub id 123 with author id "456"
                        // gives "123/456". A row whose book or author reference is null throws a
                        // NullPointerException, which rolls back the upgrade. createOrUpdate makes
                        // two rows with the same pair end as one.
                        bookToAuthor.setId(bookToAuthor.getBook().getHubId() + "/" + bookToAuthor.getAuthor().getAuthorId());
                        bookToAuthorDao.createOrUpdate(bookToAuthor);
                    }

                    Timber.d("end migration to version cat2");
                }
                if (oldVersion < 17) {
                    Timber.d("start migration to version 17");
                    // Adds first_time_sale to Books without a guard.
                    getBooksDao().executeRaw(String.format("alter table %s add column %s string;", "Books", "first_time_sale"));
                    Timber.d("end migration to version 17");
                }
                if (oldVersion < 18) {
                    Timber.d("start migration to version 18");
                    // No IF EXISTS, so a database without BookFileTypes fails here and the whole
                    // upgrade rolls back.
                    sqLiteDatabase.execSQL("drop table BookFileTypes");
                    Timber.d("end migration to version 18");
                }

                if (oldVersion < 19) {
                    // minage is added as an integer column on Books.
                    getBooksDao().executeRaw(String.format("alter table %s add column %s integer;", "Books", "minage"));
                }

                if (oldVersion < 20) {
                    // last_change is added as a string column on Books.
                    getBooksDao().executeRaw(String.format("alter table %s add column %s string;", "Books", "last_change"));
                }

                if (oldVersion < 21) {
                    // Versions 21 and 23 guard the same columns, so a database that passes through
                    // both adds each column only once.
                    if (!isFieldExist(sqLiteDatabase, "bookmark", "percent")) {
                        getBookmarkDao().executeRaw(String.format("alter table %s add column %s integer;", "bookmark", "percent"));
                    }
                }

                if (oldVersion < 22) {
                    if (!isFieldExist(sqLiteDatabase, "Books", "readed_percent")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s integer;", "Books", "readed_percent"));
                    }
                }

                if (oldVersion < 23) {

                    // The else branches only log that the column is already there.
                    if (!isFieldExist(sqLiteDatabase, "bookmark", "percent")) {
                        getBookmarkDao().executeRaw(String.format("alter table %s add column %s integer;", "bookmark", "percent"));
                    } else {
                        Timber.d("column percent already exists");
                    }

                    if (!isFieldExist(sqLiteDatabase, "Books", "readed_percent")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s integer;", "Books", "readed_percent"));
                    } else {
                        Timber.d("column readed_percent already exists");
                    }
                }

                if (oldVersion < 24) {
                    // Each profile column on Users is guarded, so this step can be run again
                    // safely.
                    if (!isFieldExist(sqLiteDatabase, "Users", "profile_privacy")) {
                        getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "profile_privacy"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Users", "i_follow_cnt")) {
                        getUsersDao().executeRaw(String.format("alter table %s add column %s integer;", "Users", "i_follow_cnt"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Users", "userpic_ext")) {
                        getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "userpic_ext"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Users", "my_followers_cnt")) {
                        getUsersDao().executeRaw(String.format("alter table %s add column %s integer;", "Users", "my_followers_cnt"));
                    }
                }

                // Finds the _id of every book with type 4 and deletes those rows from Books and,
                // by the same _id, from BookSortDescriptors. A descriptor shares its _id with its
                // book.
                if (oldVersion < 25) {
                    // Built with the query builder but run raw, so each row maps to just its _id
                    // text.
                    List<String> ids = getBooksDao().queryRaw(
                            getBooksDao()
                                    .queryBuilder()
                                    .selectColumns("_id")
                                    .where()
                                    .eq("type", 4)
                                    .prepare()
                                    .getStatement(),
                            (columnNames, resultColumns) -> resultColumns[0], new String[]{})
                            .getResults();

                    // Both deletes are skipped when no id matched.
                    if (ids != null && ids.size() > 0) {
                        // Deletes the matching Books rows in one statement.
                        DeleteBuilder<Book, Long> builder = getBooksDao().deleteBuilder();
                        builder.where().in("_id", ids);
                        builder.delete();

                        // Deletes the descriptors by the same ids, so no descriptor outlives its
                        // book.
                        DeleteBuilder<BookSortDescriptor, Long> sortBuilder = getBookSortDescDao().deleteBuilder();
                        sortBuilder.where().in("_id", ids);
                        sortBuilder.delete();
                    }
                }

                // Version 27 step: rebuilds playingBookState from the current PlayerBookState
                // model, keeping only book_id and last_listen.
                if (oldVersion < 27) {
                    Timber.d("v27 playerBookState prepare to remove in_player field");
                    sqLiteDatabase.execSQL("ALTER TABLE playingBookState RENAME TO playingBookState_old;");
                    // The new table has the PlayerBookState model's columns, and the INSERT below
                    // fills two of them.
                    TableUtils.createTable(connectionSource, PlayerBookState.class);

                    // Empty tables skip the copy loop, as in the bookmark rebuild.
                    Cursor cursor = sqLiteDatabase.rawQuery("select * from playingBookState_old", null);
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        sqLiteDatabase.execSQL("INSERT INTO playingBookState('" +
                                        "book_id" + "', '" +
                                        "last_listen" + "')" +
                                        " VALUES (?, ?);",
                                new Object[]{cursor.getString(cursor.getColumnIndex("book_id")),
                                        cursor.getString(cursor.getColumnIndex("last_listen"))
                                });
                        cursor.moveToNext();
                    }
                    cursor.close();
                    // playingBookState_old is dropped only after every row is copied.
                    sqLiteDatabase.execSQL("DROP TABLE playingBookState_old;");
                    Timber.d("playerBookState table unused fields removed");
                }

                if (oldVersion < 28) {
                    Timber.d("drop table BookState");
                    // IF EXISTS makes this a no-op on databases without book_states.
                    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `book_states`;");
                    Timber.d("BookState table dropped");
                }

                // Version 29 step: authors get a composite key. Each new _id is the old _id plus
                // "/" plus type, and the old _id moves to author_id, so _id "456" with type 1
                // becomes _id "456/1" and author_id "456". BookToAuthor links are then rewritten
                // to point at the new keys.
                if (oldVersion < 29) {
                    Timber.d("Begin add id to author table");
                    sqLiteDatabase.execSQL("ALTER TABLE Authors RENAME TO Authors_old;");
                    TableUtils.createTable(connectionSource, Author.class);

                    Cursor cursor = sqLiteDatabase.rawQuery("select * from Authors_old", null);
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // The first bound value builds the composite key; the second keeps the
                        // plain id in author_id for the join below.
                        sqLiteDatabase.execSQL("INSERT INTO Authors('"
                                        + "_id" + "', "
                                        + "'author_id', "
                                        + "'first_name', "
                                        + "'last_name', "
                                        + "'middle_name', "
                                        + "'full_name', "
                                        + "'type', "
                                        + "'photo_url', "
                                        + "'last_update', "
                                        + "'last_rodit', "
                                        + "'full_rodit', "
                                        + "'reviews_n', "
                                        + "'level', "
                                        + "'description_html') VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
                                new Object[]{
                                        cursor.getString(cursor.getColumnIndex("_id")) + "/" + cursor.getInt(cursor.getColumnIndex("type")),
                                        cursor.getString(cursor.getColumnIndex("_id")),
                                        cursor.getString(cursor.getColumnIndex("first_name")),
                                        cursor.getString(cursor.getColumnIndex("last_name")),
                                        cursor.getString(cursor.getColumnIndex("middle_name")),
                                        cursor.getString(cursor.getColumnIndex("full_name")),
                                        cursor.getInt(cursor.getColumnIndex("type")),
                                        cursor.getString(cursor.getColumnIndex("photo_url")),
                                        cursor.getString(cursor.getColumnIndex("last_update")),
                                        cursor.getString(cursor.getColumnIndex("last_rodit")),
                                        cursor.getString(cursor.getColumnIndex("full_rodit")),
                                        cursor.getString(cursor.getColumnIndex("reviews_n")),
                                        cursor.getInt(cursor.getColumnIndex("level")),
                                        cursor.getString(cursor.getColumnIndex("description_html"))
                                });
                        cursor.moveToNext();
                    }
                    cursor.close();
                    // The old table is dropped before the links are rewritten, because the join
                    // reads the new Authors table.
                    sqLiteDatabase.execSQL("DROP TABLE Authors_old;");

                    Timber.d("Update BookToAuthor table");
                    // Inner join on the plain author id finds each link's new author key. A link
                    // whose author is missing from Authors gives no row and is lost when the table
                    // is cleared below.
                    Cursor cursor2 = sqLiteDatabase.rawQuery("SELECT BookToAuthor.book_id, Authors._id FROM BookToAuthor INNER JOIN Authors ON BookToAuthor.author_id=Authors.author_id", null);
                    cursor2.moveToFirst();
                    // Pairs are collected in memory and the cursor is closed before BookToAuthor
                    // is emptied and refilled.
                    List<Pair<String, String>> pairList = new ArrayList<>();
                    while (!cursor2.isAfterLast()) {
                        pairList.add(new Pair<>(cursor2.getString(cursor2.getColumnIndex("book_id")), cursor2.getString(cursor2.getColumnIndex("_id"))));
                        cursor2.moveToNext();
                    }
                    cursor2.close();
                    // Removes every link row; the loop below writes back only the joined pairs.
                    sqLiteDatabase.execSQL("delete from BookToAuthor");
                    for (Pair<String, String> pair : pairList) {
                        String bookId = pair.first;
                        String authorId = pair.second;
                        // The new link key is "bookId/authorKey", so book 123 with author "456/1"
                        // gives "123/456/1".
                        sqLiteDatabase.execSQL("INSERT INTO BookToAuthor('"
                                        + "_id" + "', "
                                        + "'book_id', "
                                        + "'author_id') VALUES (?, ?, ?);",
                                new Object[]{bookId + "/" + authorId, bookId, authorId});
                    }
                    Timber.d("End add id to author table");
                }

                if (oldVersion < 30) {
                    if (!isFieldExist(sqLiteDatabase, "Users", "birth_date")) {
                        Timber.d("Begin add birthdate to user table");
                        // Adds birth_date to Users through the bookmark DAO, which works because
                        // executeRaw is table-agnostic.
                        getBookmarkDao().executeRaw(String.format(
                                "alter table %s add column %s integer;",
                                "Users",
                                "birth_date"));
                        Timber.d("End add birthdate to user table");
                    }
                }

                if (oldVersion < 31) {
                    // Adds book_number to BookToSequence only if it is missing; the version 32
                    // step reads this column.
                    if (!isFieldExist(sqLiteDatabase, "BookToSequence", "book_number")) {
                        getBookIdToSequenceIdDao().executeRaw(
                                String.format(
                                        "alter table %s add column %s bigint;",
                                        "BookToSequence",
                                        "book_number"
                                )
                        );
                    }
                }

                // Version 32 step. It adds sequence, authors and shelves columns to
                // BookSortDescriptors and is_public to BookShelves. It then fills title, sequence,
                // authors and shelves for every descriptor whose book exists. The data part runs
                // only if at least one of those columns was added here.
                if (oldVersion < 32) {
                    Timber.d("Begin multishelves migration");
                    boolean isNeedMigration = false;

                    if (!isFieldExist(sqLiteDatabase, "BookSortDescriptors", "sequence_id")) {
                        getBookSortDescDao().executeRaw(
                                String.format(
                                        "alter table %s add column %s bigint;",
                                        "BookSortDescriptors",
                                        "sequence_id"
                                )
                        );
                        isNeedMigration = true;
                    }

                    if (!isFieldExist(sqLiteDatabase, "BookSortDescriptors", "sequence")) {
                        getBookSortDescDao().executeRaw(
                                String.format(
                                        "alter table %s add column %s string;",
                                        "BookSortDescriptors",
                                        "sequence")
                        );
                        isNeedMigration = true;
                    }

                    if (!isFieldExist(sqLiteDatabase, "BookSortDescriptors", "authors_ids")) {
                        getBookSortDescDao().executeRaw(
                                String.format(
                                        "alter table %s add column %s string;",
                                        "BookSortDescriptors",
                                        "authors_ids"
                                )
                        );
                        isNeedMigration = true;
                    }

                    // Declared with the type name SERIALIZABLE, which SQLite accepts as written.
                    // The data part below stores a one-element list per descriptor here.
                    if (!isFieldExist(sqLiteDatabase, "BookSortDescriptors", "shelves_ids")) {
                        getBookSortDescDao().executeRaw(
                                String.format(
                                        "alter table %s add column %s SERIALIZABLE;",
                                        "BookSortDescriptors",
                                        "shelves_ids"
                                )
                        );
                        isNeedMigration = true;
                    }

                    if (!isFieldExist(sqLiteDatabase, "BookShelves", "is_public")) {
                        getUsersDao().executeRaw(
                                String.format(
                                        "alter table %s add column %s integer;",
                                        "BookShelves",
                                        "is_public"
                                )
                        );
                        isNeedMigration = true;
                    }

                    // isNeedMigration stays false when all five columns already existed, so a
                    // schema that already has them skips the row rewrites.
                    if (isNeedMigration) {
                        // Selects _id and title of every book that has a sort descriptor, matched
                        // by equal _id.
                        List<Migration32Book> books = getBooksDao().queryRaw(
                                getBooksDao()
                                        .queryBuilder()
                                        .selectColumns("_id", "title")
                                        .where()
                                        .in("_id", helper.getBookSortDescDao().queryBuilder().selectColumns("_id"))
                                        .prepare()
                                        .getStatement(),
                                (columnNames, resultColumns) -> new Migration32Book(Long.parseLong(resultColumns[0]), resultColumns[1]),
                                new String[]{}
                        ).getResults();

                        // Each book gets its own update builder, filtered to the descriptor with
                        // the same _id. The builder collects all column values and runs once.
                        for (Migration32Book book : books) {
                            UpdateBuilder<BookSortDescriptor, Long> builder = getBookSortDescDao().updateBuilder();
                            builder.where().eq("_id", book.bookId);

                            // A null title is stored as "Unknown".
                            builder.updateColumnValue(
                                    "title",
                                    book.title == null ? "Unknown" : book.title
                            );

                            // Reads the book's sequences with their book_number. bookId is a long,
                            // so only digits are concatenated into the SQL. The mapper passes
                            // column 0 as id, column 1 as title, column 4 (book_number) as the
                            // third constructor argument, and columns 2 and 3 as the counts.
                            List<Sequence> sequences = getSequencesDao().queryRaw("SELECT `"
                                            + "Sequences`.`_id`, `"
                                            + "Sequences`.`title`, `"
                                            + "Sequences`.`reviews_count`, `"
                                            + "Sequences`.`arts_count`, `"
                                            + "BookToSequence`.`book_number`" +
                                            " FROM `Sequences`"
                                            + " LEFT JOIN `BookToSequence`"
                                            + " ON `Sequences`.`_id` = `BookToSequence`.`sequence_id`"
                                            + " WHERE `BookToSequence`.`book_id` = " + book.bookId + " ",
                                    (columnNames, resultColumns) -> new Sequence(
                                            resultColumns[0] != null ? Integer.valueOf(resultColumns[0]) : null,
                                            resultColumns[1],
                                            resultColumns[4] != null ? Long.valueOf(resultColumns[4]) : null,
                                            resultColumns[2] != null ? Integer.valueOf(resultColumns[2]) : null,
                                            resultColumns[3] != null ? Integer.valueOf(resultColumns[3]) : null
                                    ),
                                    new String[]{}
                            ).getResults();

                            // -1 and null mark a book without a sequence. When a book has several
                            // sequences, only the first row is used.
                            long sequenceId = -1;
                            String sequenceTitle = null;

                            if (sequences != null && sequences.size() > 0) {
                                sequenceId = sequences.get(0).getId();
                                sequenceTitle = sequences.get(0).getTitle();
                            }

                            // Limits the author links to this book; the join below matches
                            // Authors._id against their author_id.
                            QueryBuilder<BookToAuthor, String> authorsIdQuery = getBookToAuthorDao().queryBuilder().selectColumns("_id", "book_id", "author_id");
                            authorsIdQuery.where().eq("book_id", book.bookId);

                            // Keeps only authors of type 0 and selects the four columns
                            // Migration32Author needs, in that order.
                            String sql = getAuthorDao().queryBuilder()
                                    .join("_id", "author_id", authorsIdQuery)
                                    .selectColumns("author_id", "first_name", "last_name", "full_name")
                                    .where()
                                    .eq("type", 0)
                                    .prepare()
                                    .getStatement();

                            List<Migration32Author> authors = getAuthorDao().queryRaw(sql,
                                    (columnNames, resultColumns) -> new Migration32Author(
                                            resultColumns[0],
                                            resultColumns[1],
                                            resultColumns[2],
                                            resultColumns[3]
                                    ), new String[]{}
                            ).getResults();

                            // Both lists are sized to the author count; names and ids are added in
                            // query order.
                            List<String> authorsNames = new ArrayList<>(authors.size());
                            List<String> authorsIds = new ArrayList<>(authors.size());

                            for (Migration32Author author : authors) {
                                authorsNames.add(author.getReverseFullName());
                                authorsIds.add(author.getId());
                            }

                            // Only the names are sorted; authors_ids keeps query order. Authors
                            // "Young Ann" and "Baker Tom" give the authors value "Baker Tom;Young
                            // Ann".
                            Collections.sort(authorsNames);

                            // TextUtils.join on an empty list gives an empty string; the check
                            // below replaces that.
                            String authorsString = TextUtils.join(";", authorsNames);
                            String authorsIdsString = TextUtils.join(";", authorsIds).trim();
                            authorsString = authorsString.trim();

                            // An empty authors string becomes the single character U+2000, so
                            // every descriptor gets a non-empty authors value.
                            if (authorsString.length() == 0) {
                                authorsString = String.format("%c", '\u2000');
                            }

                            // SelectArg binds the value as a statement argument instead of
                            // inlining it, so quotes in titles or names cannot break the UPDATE. A
                            // null sequence title is bound as NULL.
                            SelectArg sequenceSelectArg = new SelectArg(sequenceTitle);
                            SelectArg authorsSelectArg = new SelectArg(authorsString);

                            // All four values go into the same builder as the title, so one UPDATE
                            // writes them together.
                            builder.updateColumnValue("sequence_id", sequenceId);
                            builder.updateColumnValue("sequence", sequenceSelectArg);
                            builder.updateColumnValue("authors", authorsSelectArg);
                            builder.updateColumnValue("authors_ids", authorsIdsString);

                            // A failure on one descriptor is ignored, and the loop continues with
                            // the next book.
                            try {
                                builder.update();
                            } catch (SQLException ignored) {
                            }

                        }

                        // Maps each descriptor _id to its single old shelf_id. It must be read
                        // before that column is dropped below.
                        Map<Long, Long> booksToShelves = new HashMap<>();

                        // Reads every descriptor. If shelf_id were already gone, getColumnIndex
                        // would return -1 and the read would throw.
                        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM BookSortDescriptors", null);
                        try {
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                booksToShelves.put(
                                        cursor.getLong(cursor.getColumnIndex("_id")),
                                        cursor.getLong(cursor.getColumnIndex("shelf_id"))
                                );
                                cursor.moveToNext();
                            }

                        } finally {
                            // The finally block closes the cursor even when a read throws.
                            if (!cursor.isClosed()) cursor.close();
                        }

                        // dropColumn rebuilds BookSortDescriptors without shelf_id. The check
                        // avoids a needless rebuild when the column is already gone.
                        if (isFieldExist(sqLiteDatabase, "BookSortDescriptors", "shelf_id")) {
                            dropColumn(sqLiteDatabase, connectionSource, BookSortDescriptor.class, "BookSortDescriptors", Collections.singletonList("shelf_id"));
                        }

                        // A single builder is used for every entry; each pass resets it first.
                        UpdateBuilder<BookSortDescriptor, Long> sortDescriptorLongUpdateBuilder = getBookSortDescDao().updateBuilder();

                        for (Map.Entry<Long, Long> entry : booksToShelves.entrySet()) {
                            // Entries with a null key or value are skipped.
                            if (entry.getKey() == null || entry.getValue() == null) continue;

                            // The same builder is reused and reset on each pass, so every update
                            // targets only the current entry.
                            sortDescriptorLongUpdateBuilder.reset();
                            // Filters the update to the one descriptor this entry belongs to.
                            sortDescriptorLongUpdateBuilder.where().eq("_id", entry.getKey());
                            // Descriptor 123 on shelf 7 gets shelves_ids [7].
                            sortDescriptorLongUpdateBuilder.updateColumnValue("shelves_ids", new ArrayList<>(Collections.singleton(entry.getValue())));
                            sortDescriptorLongUpdateBuilder.update();
                        }
                    }

                    Timber.d("End multishelves migration");
                }

                // Adds books_count to Users as bigint. The version 38 step guards the same column,
                // so it is added only once.
                if (oldVersion < 33) {
                    if (!isFieldExist(sqLiteDatabase, "Users", "books_count")) {
                        Timber.d("start migration add field books_count to user");
                        // executeRaw through the BookToSequence DAO still targets Users, since the
                        // table is named in the SQL.
                        getBookIdToSequenceIdDao().executeRaw(
                                String.format(
                                        "alter table %s add column %s bigint;",
                                        "Users",
                                        "books_count"
                                )
                        );
                        Timber.d("end migration add field books_count to user");
                    }
                }

                if (oldVersion < 34) {
                    Timber.d("start migration createTable news");
                    // createTableIfNotExists leaves an existing News table as it is.
                    TableUtils.createTableIfNotExists(connectionSource, News.class);
                    Timber.d("end migration createTable news");
                }

                if (oldVersion < 35) {
                    // Adds reviews_cnt to Books through the sort descriptor DAO, only if it is
                    // missing.
                    if (!isFieldExist(sqLiteDatabase, "Books", "reviews_cnt")) {
                        Timber.d("start migration add field reviews_cnt to table: Books");
                        //adding the new field for book table
                        getBookSortDescDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "reviews_cnt"));
                        Timber.d("end migration add field reviews_cnt to table: Books");
                    }
                }

                if (oldVersion < 36) {
                    // Version 36 step: adds genres_ids to BookSortDescriptors and fills it for
                    // each descriptor with that book's genre ids. The version 51 step later drops
                    // this column.
                    if (!isFieldExist(sqLiteDatabase, "BookSortDescriptors", "genres_ids")) {
                        Timber.d("start migration add field genres_ids to table: BookSortDescriptors");
                        //adding the new field for sort descriptor table
                        getBookSortDescDao().executeRaw(String.format("alter table %s add column %s string;", "BookSortDescriptors", "genres_ids"));

                        // Loads every descriptor id first and closes the cursor. Each book's
                        // genres are then queried separately.
                        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * " +
                                " FROM BookSortDescriptors", null);
                        cursor.moveToFirst();
                        // The list is sized from the cursor's row count.
                        List<Long> ids = new ArrayList<>(cursor.getCount());
                        while (!cursor.isAfterLast()) {
                            ids.add(cursor.getLong(cursor.getColumnIndex("_id")));
                            cursor.moveToNext();
                        }
                        cursor.close();

                        //going through each book
                        for (Long bookId : ids) {
                            //collecting the book's non-tag genres, most popular first
                            Cursor cursor2 = sqLiteDatabase.rawQuery("SELECT `BookToGenre`.`genre_id`" +
                                    " FROM `BookToGenre`" +
                                    " LEFT OUTER JOIN `genres` on `BookToGenre`.`genre_id` = `genres`.`_id`" +
                                    " WHERE `book_id` = " + bookId +
                                    " AND `genres`.`is_tag` != 1" +
                                    " ORDER BY `genres`.`arts_n` DESC;", null);
                            // The query's LEFT OUTER JOIN plus "is_tag != 1" also drops links
                            // whose genre row is missing: their is_tag is NULL, and NULL != 1 is
                            // not true.
                            ArrayList<Long> genresIds;
                            cursor2.moveToFirst();
                            genresIds = new ArrayList<>(cursor2.getCount());
                            while (!cursor2.isAfterLast()) {
                                genresIds.add(cursor2.getLong(cursor2.getColumnIndex("genre_id")));
                                cursor2.moveToNext();
                            }
                            cursor2.close();

                            // Genres 5 (arts_n 900) and 8 (arts_n 300) give "5;8". A book with no
                            // genres gets an empty string.
                            String genresIdsString = TextUtils.join(";", genresIds);

                            // The value is inlined between double quotes and contains only digits
                            // and semicolons. The id is a Long, so the WHERE clause gets digits
                            // only.
                            getBookCacheInfoDao().executeRaw(
                                    String.format("UPDATE `%s` SET `%s` = \"%s\" WHERE `%s` = %s;",
                                            "BookSortDescriptors", "genres_ids", genresIdsString,
                                            "_id", bookId));
                        }

                        Timber.d("end migration add field genres_ids to table: BookSortDescriptors");
                    }
                }

                if (oldVersion < 37) {
                    // Adds Authors.disabled and sets it to 0 on every existing row, so no author
                    // starts with NULL there.
                    if (!isFieldExist(sqLiteDatabase, "Authors", "disabled")) {
                        Timber.d("start migration add field disabled to table: Authors");

                        getBookSortDescDao().executeRaw(
                                String.format(
                                        "alter table `%s` add column `%s` int;",
                                        "Authors",
                                        "disabled"
                                )
                        );

                        getBookSortDescDao().executeRaw(
                                String.format(
                                        "UPDATE `%s` SET `%s` = 0;",
                                        "Authors",
                                        "disabled"
                                )
                        );

                        Timber.d("end migration add field disabled to table: Authors");
                    }
                }

                if (oldVersion < 38) {
                    // Same books_count column as version 33, added only when missing; here it is
                    // declared int.
                    if (!isFieldExist(sqLiteDatabase, "Users", "books_count")) {
                        //adding the new field for user table
                        getBookSortDescDao().executeRaw(String.format("alter table %s add column %s int;", "Users", "books_count"));

                    }
                }

                if (oldVersion < 39) {
                    // Adds descr (int) and bonus_balance (real) to Users, each only if missing.
                    // The version 51 step moves bonus_balance into virtual_balance.
                    if (!isFieldExist(sqLiteDatabase, "Users", "descr")) {
                        Timber.d("add field books_count to user");
                        getUsersDao().executeRaw(String.format(
                                "alter table %s add column %s int;",
                                "Users",
                                "descr"
                        ));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Users", "bonus_balance")) {
                        getUsersDao().executeRaw(String.format(
                                "alter table %s add column %s real;",
                                "Users",
                                "bonus_balance"
                        ));
                    }
                }

                // Version 42 step: adds finished to Books and BookSortDescriptors and derives it
                // from the read percent, where 100 gives 1 and any other value gives 0.
                if (oldVersion < 42) {
                    // Data conversion runs only when a column was added in this step.
                    boolean isNeedDataMigration = false;
                    // The descriptor column is considered only when Books lacked finished.
                    if (!isFieldExist(sqLiteDatabase, "Books", "finished")) {
                        Timber.d("start migration add field finished to table: Books");

                        //adding the new field for book table
                        if (!isFieldExist(sqLiteDatabase, "Books", "finished")) {
                            getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "finished"));
                            isNeedDataMigration = true;
                        }
                        Timber.d("end migration add field finished to table: Books");
                        Timber.d("start migration add field finished to table: BookSortDescriptors");
                        if (!isFieldExist(sqLiteDatabase, "BookSortDescriptors", "finished")) {
                            getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "BookSortDescriptors", "finished"));
                            isNeedDataMigration = true;
                        }

                    }
                    if (isNeedDataMigration) {
                        Timber.d("end migration add field finished to table: BookSortDescriptors");
                        // Book _id mapped to readed_percent, read with a raw cursor.
                        Map<Long, Long> booksToPercent = new HashMap<>();

                        Cursor cursor = sqLiteDatabase.rawQuery("SELECT " +
                                "_id, " +
                                "readed_percent" +
                                " FROM Books", null);
                        try {
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                booksToPercent.put(
                                        cursor.getLong(cursor.getColumnIndex("_id")),
                                        cursor.getLong(cursor.getColumnIndex("readed_percent"))
                                );
                                cursor.moveToNext();
                            }
                        } finally {
                            if (!cursor.isClosed()) cursor.close();
                        }

                        // A new builder per entry, so no state carries over between books.
                        for (Map.Entry<Long, Long> entry : booksToPercent.entrySet()) {
                            UpdateBuilder<Book, Long> builder = getBooksDao().updateBuilder();
                            // Entries with a null key or value are skipped; the builder made for
                            // them is discarded.
                            if (entry.getKey() == null || entry.getValue() == null) continue;
                            builder.where().eq("_id", entry.getKey());

                            // getValue() is a Long compared with the int 100. Java unboxes it, so
                            // the comparison is numeric: 100 gives 1 and 99 gives 0.
                            builder.updateColumnValue("finished", entry.getValue() == 100 ? 1 : 0);
                            builder.update();
                        }

                        // Same derivation for descriptors, read from their own read_percent
                        // column.
                        Map<Long, Long> sortDescr = new HashMap<>();

                        Cursor cursor2 = sqLiteDatabase.rawQuery("SELECT " +
                                "_id, " +
                                "read_percent" +
                                " FROM BookSortDescriptors", null);
                        try {
                            cursor2.moveToFirst();
                            while (!cursor2.isAfterLast()) {
                                sortDescr.put(
                                        cursor2.getLong(cursor2.getColumnIndex("_id")),
                                        cursor2.getLong(cursor2.getColumnIndex("read_percent"))
                                );
                                cursor2.moveToNext();
                            }
                        } finally {
                            if (!cursor2.isClosed()) cursor2.close();
                        }

                        for (Map.Entry<Long, Long> entry : sortDescr.entrySet()) {
                            UpdateBuilder<BookSortDescriptor, Long> builder = getBookSortDescDao().updateBuilder();
                            if (entry.getKey() == null || entry.getValue() == null) continue;
                            builder.where().eq("_id", entry.getKey());

                            // Same 100 to 1, otherwise 0 rule as for Books.
                            builder.updateColumnValue("finished", entry.getValue() == 100 ? 1 : 0);
                            builder.update();
                        }
                    }
                }

                if (oldVersion < 43) {
                    Timber.d("start migration add field offer_price to table: Offers");
                    //adding the new field for Offer table
                    if (!isFieldExist(sqLiteDatabase, "Offers", "offer_price")) {
                        // Adds offer_price to Offers as float, only if missing.
                        getBookSortDescDao().executeRaw(String.format("alter table %s add column %s float;", "Offers", "offer_price"));
                    }
                    Timber.d("end migration add field offer_price to table: Offers");
                }

                if (oldVersion < 44) {
                    //adding the new field for book table
                    if (!isFieldExist(sqLiteDatabase, "Books", "lang")) {
                        Timber.d("start migration add field lang to table: Books");
                        getBooksDao().executeRaw(String.format("alter table %s add column %s string;", "Books", "lang"));
                        Timber.d("end migration add field lang to table: Books");
                    }

                    // Version 44: once the descriptor table gets lang, every missing or empty lang
                    // in both Books and BookSortDescriptors is set to "rus".
                    if (!isFieldExist(sqLiteDatabase, "BookSortDescriptors", "lang")) {
                        //adding the new field for sort descriptor table
                        Timber.d("start migration add field lang to table: BookSortDescriptors");
                        getBooksDao().executeRaw(String.format("alter table %s add column %s string;", "BookSortDescriptors", "lang"));
                        Timber.d("end migration add field lang to table: BookSortDescriptors");

                        // Goes through getInstance() rather than this; getInstance returns the
                        // shared helper.
                        UpdateBuilder<Book, Long> booksBuilder = DatabaseHelper.getInstance().getBooksDao().updateBuilder();
                        // NULL and empty string are both treated as no language.
                        booksBuilder.where().isNull("lang").or().eq("lang", "");
                        booksBuilder.updateColumnValue("lang", "rus").update();

                        UpdateBuilder<BookSortDescriptor, Long> sd_builder = DatabaseHelper.getInstance().getBookSortDescDao().updateBuilder();
                        sd_builder.where().isNull("lang").or().eq("lang", "");
                        sd_builder.updateColumnValue("lang", "rus").update();
                    }
                }

                if (oldVersion < 45) {
                    Timber.d("start migration add field bulk_ids to table: Inapps");
                    //adding the new field for Inapps table
                    if (!isFieldExist(sqLiteDatabase, "Inapps", "bulk_ids")) {
                        // Adds bulk_ids to Inapps, only if missing.
                        getBooksDao().executeRaw(String.format("alter table %s add column %s string;", "Inapps", "bulk_ids"));
                    }
                    Timber.d("end migration add field bulk_ids to table: Inapps");
                }

                // Version 46: moves last_listen into Books from playingBookState, then drops
                // playingBookState and removes obsolete Books columns.
                if (oldVersion < 46) {
                    boolean isDataMigrationNeeded = false;
                    Timber.d("start migration add field last_listen to table: Books");
                    if (!isFieldExist(sqLiteDatabase, "Books", "last_listen")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s string;", "Books", "last_listen"));
                        isDataMigrationNeeded = true;
                    }
                    Timber.d("end migration add field last_listen to table: Books");

                    if (isDataMigrationNeeded) {

                        Timber.d("start migration copy data to  last_listen to table: Books");
                        // Correlated subquery copies each book's last_listen. Books without a
                        // player row get NULL.
                        getBooksDao().executeRaw("UPDATE `Books` SET `last_listen` =(SELECT `playingBookState`.`last_listen` FROM `playingBookState` WHERE `Books`.`_id`=`playingBookState`.`book_id`);");
                        Timber.d("end migration copy data to last_listen to table: Books");

                        Timber.d("start migration remove field player_state from table: Books");
                        // No IF EXISTS, so this step needs playingBookState to exist whenever
                        // last_listen had to be added.
                        sqLiteDatabase.execSQL("DROP TABLE playingBookState;");
                        // Books is rebuilt without the listed columns only if player_state is
                        // still present.
                        if (isFieldExist(sqLiteDatabase, "Books", "player_state")) {
                            // The seven names are removed in one rebuild; names absent from Books
                            // are ignored by dropColumn.
                            dropColumn(sqLiteDatabase, connectionSource, Book.class, "Books"
                                    , Arrays.asList("player_state", "file_type", "sequence_number",
                                            "book_id", "read_percent", "reader_id", "reader_name"));
                        }
                        Timber.d("end migration remove field player_state from table: Books");
                    }


                }

                // Merges a leftover Books_old table back into Books and then removes it.
                if (oldVersion < 49) {
                    //Books_old remains only if an earlier column drop failed midway
                    if (isTableExist(sqLiteDatabase, "Books_old")) {
                        Timber.d("start fix migration");
                        // Current Books columns minus the same seven names the version 46 step
                        // drops.
                        List<TableField> tableFields = getTableColumns("Books", sqLiteDatabase);
                        // Walks from the end, so removing index i does not shift entries not yet
                        // visited.
                        for (int i = tableFields.size() - 1; i >= 0; i--) {
                            String fieldName = tableFields.get(i).name;
                            for (String name : Arrays.asList("player_state", "file_type", "sequence_number",
                                    "book_id", "read_percent", "reader_id", "reader_name")) {
                                if (TextUtils.equals(name, fieldName)) {
                                    tableFields.remove(i);
                                }
                            }
                        }

                        // Only the names are needed for the copy statement.
                        List<String> columnsNames = new ArrayList<>(tableFields.size());

                        for (TableField field : tableFields) {
                            columnsNames.add(field.name);
                        }
                        // The same comma-joined list serves as both the insert and the select
                        // columns, so every remaining Books column must also exist in Books_old or
                        // the INSERT fails.
                        String fields = TextUtils.join(",", columnsNames);
                        /// INSERT OR IGNORE не позволит вставить в случае дубликатов

                        sqLiteDatabase.execSQL("INSERT OR IGNORE INTO Books(" + fields + ") SELECT " + fields + " FROM Books_old;");
                        // Once Books_old is gone, a later pass through this step skips the block.
                        sqLiteDatabase.execSQL("DROP TABLE Books_old;");
                        Timber.d("end fix migration");
                    }
                }


                if (oldVersion < 50) {
                    Timber.d("start migration subscriptions");
                    // Creates the subscription_tele table only if absent, then adds the two string
                    // columns if missing.
                    TableUtils.createTableIfNotExists(connectionSource, SubscriptionTele.class);
                    if (!isFieldExist(sqLiteDatabase, "Books", "avail_by_subscr")) {
                        getBooksDao().executeRaw(String.format(
                                "alter table %s add column %s string;",
                                "Books",
                                "avail_by_subscr"
                        ));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Users", "subscr")) {
                        getBooksDao().executeRaw(String.format(
                                "alter table %s add column %s string;",
                                "Users",
                                "subscr"
                        ));
                    }
                    Timber.d("end migration subscriptions");
                }

                // Version 51 step: creates the reader tables, moves bonus_balance, _id and
                // readed_percent values into new columns by add, copy and drop, adds many Books
                // columns, and removes old columns from BookSortDescriptors and Sequences.
                if (oldVersion < 51) {
                    Timber.d("start migration to read DB");
                    Timber.d("  start migration create tables");
                    // createTableIfNotExists leaves any table that already exists untouched.
                    TableUtils.createTableIfNotExists(connectionSource, Selection.class);
                    TableUtils.createTableIfNotExists(connectionSource, BookSelection.class);
                    TableUtils.createTableIfNotExists(connectionSource, BookSelectionTopArt.class);
                    TableUtils.createTableIfNotExists(connectionSource, SelectionNote.class);
                    TableUtils.createTableIfNotExists(connectionSource, Story.class);
                    TableUtils.createTableIfNotExists(connectionSource, StoryElement.class);
                    TableUtils.createTableIfNotExists(connectionSource, PdfSelectionNote.class);
                    TableUtils.createTableIfNotExists(connectionSource, Selection.Note.class);
                    Timber.d("  end migration create tables");

                    // Adds subscr_partner to subscription_tele, only if missing.
                    if (!isFieldExist(sqLiteDatabase, "subscription_tele", "subscr_partner")) {
                        Timber.d("  start migration add field %s to table: %s", "subscr_partner", "subscription_tele");
                        getSubscriptionTeleDao().executeRaw(String.format(
                                "alter table %s add column %s string;",
                                "subscription_tele",
                                "subscr_partner"
                        ));
                        Timber.d("  end migration add field %s to table: %s ", "subscr_partner", "subscription_tele");
                    }

                    // hubAB is added to Users through the books DAO, only if missing.
                    if (!isFieldExist(sqLiteDatabase, "Users", "hubAB")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s string;", "Users", "hubAB"));
                    }

                    // Rename by copy: add virtual_balance, copy each row's bonus_balance into it,
                    // then rebuild Users without bonus_balance. It is guarded on virtual_balance,
                    // so the copy runs once.
                    if (!isFieldExist(sqLiteDatabase, "Users", "virtual_balance")) {
                        Timber.d("  start migration rename user field");

                        getUsersDao().executeRaw(String.format("alter table %s add column %s int;",
                                "Users",
                                "virtual_balance"));
                        // The qualified column in the SET expression refers to the same row, so
                        // each user keeps its own value.
                        getUsersDao().executeRaw(String.format("update %s set %s=%s.%s;",
                                "Users",
                                "virtual_balance",
                                "Users",
                                "bonus_balance"));

                        // Users is rebuilt from its live columns minus bonus_balance.
                        dropColumn(sqLiteDatabase, connectionSource, User.class, "Users", Collections.singletonList("bonus_balance"));
                        Timber.d("  end migration rename user field");
                    }

                    // catalit_id takes each author's _id, then the author_id column is removed in
                    // a rebuild.
                    if (!isFieldExist(sqLiteDatabase, "Authors", "catalit_id")) {
                        Timber.d("  start migration rename author field");
                        getAuthorDao().executeRaw(String.format("alter table %s add column %s string;", "Authors", "catalit_id"));
                        getAuthorDao().executeRaw(String.format("update %s set %s=%s.%s;", "Authors", "catalit_id", "Authors", "_id"));
                        dropColumn(sqLiteDatabase, connectionSource, Author.class, "Authors", Collections.singletonList("author_id"));
                        Timber.d("  end migration rename author field");
                    }

                    Timber.d("  start migration drop BookSortDescriptor column");
                    // Not guarded: if genres_ids is already gone, dropColumn rebuilds the table
                    // with the same columns.
                    dropColumn(sqLiteDatabase, connectionSource, BookSortDescriptor.class, "BookSortDescriptors", Collections.singletonList("genres_ids"));
                    Timber.d("  end migration drop BookSortDescriptor column");

                    // read_percent takes each book's readed_percent. readed_percent, sequence and
                    // sequence_id are then dropped in one rebuild.
                    if (!isFieldExist(sqLiteDatabase, "Books", "read_percent")) {
                        Timber.d("  start migration rename read_percent column");
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "read_percent"));
                        getAuthorDao().executeRaw(String.format("update %s set %s=%s.%s;", "Books", "read_percent", "Books", "readed_percent"));
                        dropColumn(sqLiteDatabase, connectionSource, Book.class, "Books", Arrays.asList("readed_percent", "sequence", "sequence_id"));
                        Timber.d("  end migration rename read_percent column");
                    }

                    Timber.d("  start migration add columns to book table");
                    // Each new Books column is guarded separately, so a partly migrated table gets
                    // only the missing ones.
                    if (!isFieldExist(sqLiteDatabase, "Books", "cover_height")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "cover_height"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Books", "cover_width")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "cover_width"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Books", "exp_chars")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "exp_chars"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Books", "exp_update_freq")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "exp_update_freq"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Books", "draft_subscription")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "draft_subscription"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Books", "is_custom_book")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "is_custom_book"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Books", "custom_loading_state")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "custom_loading_state"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Books", "added_updated")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s string;", "Books", "added_updated"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Books", "synced_with_server")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "synced_with_server"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Books", "custom_path_file")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s string;", "Books", "custom_path_file"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Books", "custom_sync_id")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "custom_sync_id"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Books", "can_preorder")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "can_preorder"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Books", "book_available")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "book_available"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Books", "available_date")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s string;", "Books", "available_date"));
                    }
                    if (!isFieldExist(sqLiteDatabase, "Books", "preorder_subscription")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "preorder_subscription"));
                    }
                    Timber.d("  end migration add columns to book table");

                    Timber.d("  start migration drop columns to sequence table");
                    // The name is used as written. If Sequences has no such column, the table is
                    // rebuilt with the same columns.
                    dropColumn(sqLiteDatabase, connectionSource, Sequence.class, "Sequences", Arrays.asList("order_nubber"));
                    Timber.d("  end migration drop columns to sequence table");


                    Timber.d("end migration to read DB");
                }


                // Version 52: recomputes the authors of every sort descriptor from Authors rows of
                // type 0 linked to the descriptor's book.
                if (oldVersion < 52) {
                    Timber.d("start migration to fix authors");
                    // Adds the descriptor type column, only if missing; the version 64 data step
                    // fills it.
                    if (!isFieldExist(sqLiteDatabase, "BookSortDescriptors", "type")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "BookSortDescriptors", "type"));
                    }

                    // Loads every descriptor into memory and writes each one back with a full
                    // update.
                    for (BookSortDescriptor sortDescriptor : getInstance().getBookSortDescDao().queryForAll()) {
                        QueryBuilder<BookToAuthor, String> bookToAutorBuilder = helper.getBookToAuthorDao().queryBuilder();
                        // Links are filtered by the descriptor's hub id, which is the book id used
                        // in BookToAuthor.
                        bookToAutorBuilder.where().eq("book_id", sortDescriptor.getHubId());
                        // leftJoin with the filtered BookToAuthor builder limits the authors to
                        // this book's links, and eq("type", 0) keeps only type 0.
                        List<Author> authors = helper.getAuthorDao().queryBuilder().
                                leftJoin(bookToAutorBuilder).
                                where().
                                eq("type", 0).
                                query();
                        // The computed author list goes to _setAuthors before the whole descriptor
                        // is saved.
                        sortDescriptor._setAuthors(authors);
                        helper.getBookSortDescDao().update(sortDescriptor);
                    }
                    Timber.d("end migration to fix authors");
                }

                if (oldVersion < 55){
                    // Adds alien and file_pending to Books, each only if missing.
                    if (!isFieldExist(sqLiteDatabase, "Books", "alien")){
                        Timber.d("start migration add alien field to Books");
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "alien"));
                        Timber.d("end migration add alien field to Books");
                    }
                    if (!isFieldExist(sqLiteDatabase, "Books", "file_pending")){
                        Timber.d("start migration add file_pending field to Books");
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "file_pending"));
                        Timber.d("end migration add file_pending field to Books");
                    }
                }

                if (oldVersion < 60) {
                    Timber.d("start migration add field %s to table: %s", "sber_user_name", "Users");
                    // Adds two string columns to Users, each only if missing.
                    if (!isFieldExist(sqLiteDatabase, "Users", "sber_user_name")) {
                        getUsersDao().executeRaw(String.format(
                                "alter table %s add column %s string;",
                                "Users",
                                "sber_user_name"
                        ));
                    }

                    Timber.d("end migration add field %s to table: %s ", "sber_user_name", "Users");

                    Timber.d("start migration add field %s to table: %s", "sber_user_id", "Users");

                    if (!isFieldExist(sqLiteDatabase, "Users", "sber_user_id")) {
                        getUsersDao().executeRaw(String.format(
                                "alter table %s add column %s string;",
                                "Users",
                                "sber_user_id"
                        ));
                    }

                    Timber.d("end migration add field %s to table: %s ", "sber_user_id", "Users");

                }

                if (oldVersion < 61){
                    Timber.d("start migration remove unused fields from table: %s", "Books" );
                    // Unguarded. If these names are already gone, dropColumn rebuilds Books with
                    // the same columns.
                    dropColumn(sqLiteDatabase, connectionSource, Book.class, "Books", Arrays.asList("book_id", "daily_book", "daily_book_date"));
                    Timber.d("end migration remove unused fields from table: %s", "Books" );

                }

                if (oldVersion < 63){
                    Timber.d("start migration add field %s to table: %s", "data_need_to_sync", "Books" );
                    // Adds data_need_to_sync to Books, only if missing.
                    if (!isFieldExist(sqLiteDatabase, "Books", "data_need_to_sync")){
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "data_need_to_sync"));
                    }
                    Timber.d("end migration add field %s to table: %s ", "data_need_to_sync", "Books" );
                }

                // Version 64: adds eight columns to the library table through the users DAO, each
                // only if missing.
                if (oldVersion < 64){
                    Timber.d("start migration add field %s to table: %s", "lib_rules", "library" );
                    if (!isFieldExist(sqLiteDatabase, "library", "lib_rules")){
                        getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "library", "lib_rules"));
                    }
                    Timber.d("end migration add field %s to table: %s ", "lib_rules", "library" );

                    Timber.d("start migration add field %s to table: %s", "lib_mail", "library" );
                    if (!isFieldExist(sqLiteDatabase, "library", "lib_mail")){
                        getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "library", "lib_mail"));
                    }
                    Timber.d("end migration add field %s to table: %s ", "lib_mail", "library" );

                    Timber.d("start migration add field %s to table: %s", "lib_phone", "library" );
                    if (!isFieldExist(sqLiteDatabase, "library", "lib_phone")){
                        getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "library", "lib_phone"));
                    }
                    Timber.d("end migration add field %s to table: %s ", "lib_phone", "library" );

                    Timber.d("start migration add field %s to table: %s", "block_reason", "library" );
                    if (!isFieldExist(sqLiteDatabase, "library", "block_reason")){
                        getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "library", "block_reason"));
                    }
                    Timber.d("end migration add field %s to table: %s ", "block_reason", "library" );

                    Timber.d("start migration add field %s to table: %s", "lib_fio", "library" );
                    if (!isFieldExist(sqLiteDatabase, "library", "lib_fio")){
                        getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "library", "lib_fio"));
                    }
                    Timber.d("end migration add field %s to table: %s ", "lib_fio", "library" );

                    Timber.d("start migration add field %s to table: %s", "block_time", "library" );
                    if (!isFieldExist(sqLiteDatabase, "library", "block_time")){
                        getUsersDao().executeRaw(String.format("alter table %s add column %s string;", "library", "block_time"));
                    }
                    Timber.d("end migration add field %s to table: %s ", "block_time", "library" );

                    Timber.d("start migration add field %s to table: %s", "is_blocked", "library" );
                    if (!isFieldExist(sqLiteDatabase, "library", "is_blocked")){
                        getUsersDao().executeRaw(String.format("alter table %s add column %s integer;", "library", "is_blocked"));
                    }
                    Timber.d("end migration add field %s to table: %s ", "is_blocked", "library" );

                    Timber.d("start migration add field %s to table: %s", "puid", "library" );
                    if (!isFieldExist(sqLiteDatabase, "library", "puid")){
                        // DEFAULT 0 gives every existing library row puid 0 instead of NULL.
                        getUsersDao().executeRaw(String.format("alter table %s add column %s integer default 0;", "library", "puid"));
                    }
                    Timber.d("end migration add field %s to table: %s ", "puid", "library" );

                }

                // Three blocks gated on version 65 run one after another in source order.
                if (oldVersion < 65){
                    // Creates CountGenreBook's table when no table named CountGenre exists.
                    if (!isTableExist(sqLiteDatabase, "CountGenre")){
                        TableUtils.createTable(connectionSource, CountGenreBook.class);
                    }
                }

                if (oldVersion < 65){
                    Timber.d("start migration add fields from listen app");

                    // Two blob columns for book sources on Books, each added only if missing.
                    if (!isFieldExist(sqLiteDatabase, "Books", "server_book_sources")){
                        getBooksDao().executeRaw(String.format(
                                "alter table %s add column %s blob;",
                                "Books",
                                "server_book_sources"
                        ));
                    }

                    if (!isFieldExist(sqLiteDatabase, "Books", "local_book_sources")){
                        getBooksDao().executeRaw(String.format(
                                "alter table %s add column %s blob;",
                                "Books",
                                "local_book_sources"
                        ));
                    }

                    // last_listen was already added by version 46 on most paths; the guard keeps
                    // this from failing then.
                    if (!isFieldExist(sqLiteDatabase, "Books", "last_listen")) {
                        getBooksDao().executeRaw(String.format("alter table %s add column %s string;", "Books", "last_listen"));
                    }

                    Timber.d("end migration add fields from listen app");
                }

                if (oldVersion < 65){
                    Timber.d("start migration add field type for descriptor");

                    // Same guard as the version 52 step, so type is added at most once.
                    if (!isFieldExist(sqLiteDatabase, "BookSortDescriptors", "type")){
                        getBooksDao().executeRaw(String.format(
                                "alter table %s add column %s int;",
                                "BookSortDescriptors",
                                "type"
                        ));
                    }

                    Timber.d("end migration add field type for descriptor");
                }

                if (oldVersion < 66) {
                    Timber.d("start migration create table user_books");
                    // Creates the UserBook table only if absent.
                    TableUtils.createTableIfNotExists(connectionSource, UserBook.class);
                    Timber.d("end migration create table user_books");
                }

                if (oldVersion < 66) {
                    // Books.file_pending is tried by versions 55, 66, 67 and 68. The guard means
                    // only the first step that finds it missing adds it.
                    if (!isFieldExist(sqLiteDatabase, "Books", "file_pending")) {
                        Timber.d("start migration add file_pending field to Books");
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "file_pending"));
                        Timber.d("end migration add file_pending field to Books");
                    }
                }

                if (oldVersion < 67) {
                    if (!isFieldExist(sqLiteDatabase, "Books", "file_pending")) {
                        Timber.d("start migration add file_pending field to Books");
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "file_pending"));
                        Timber.d("end migration add file_pending field to Books");
                    }
                }

                if (oldVersion < 68) {
                    // Adds real_money to Users as real, only if missing.
                    if (!isFieldExist(sqLiteDatabase, "Users", "real_money")) {
                        Timber.d("start migration add correct_real_balance field to User");
                        getUsersDao().executeRaw(String.format("alter table %s add column %s real;", "Users", "real_money"));
                        Timber.d("end migration add correct_real_balance field to User");
                    }
                }

                if (oldVersion < 68) {
                    if (!isFieldExist(sqLiteDatabase, "Books", "file_pending")) {
                        Timber.d("start migration add file_pending field to Books");
                        getBooksDao().executeRaw(String.format("alter table %s add column %s int;", "Books", "file_pending"));
                        Timber.d("end migration add file_pending field to Books");
                    }
                }

                // Data rewrites run only after every schema step, so the columns they read and
                // write exist. onDatabaseClean comes last because it drops genres.arts_n, which
                // the version 63 data step still reads.
                onDataUpgrade(sqLiteDatabase, connectionSource, oldVersion, newVersion);
                onDatabaseClean(sqLiteDatabase, connectionSource, oldVersion, newVersion);
                // The callable's return value is not used.
                return null;
            });
        } catch (SQLException e) {
            // A SQLException has already rolled back the transaction when it lands here. It is
            // logged and recorded in Crashlytics with the old version and the phase name, then
            // swallowed, so the caller sees a normal return.
            Timber.d(e, "Error upgrading DB from " + oldVersion + " to " + newVersion);
            FirebaseCrashlytics.getInstance().setCustomKey("info_code", "Old version = " + oldVersion);
            // "upgrading" marks failures from this transaction; onDataUpgrade uses "updating" and
            // onDatabaseClean uses "cleaning".
            FirebaseCrashlytics.getInstance().setCustomKey("migration_step", "upgrading");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Version-gated data rewrites, called from onUpgrade after the schema steps. It has its own
     * callInTransaction and catch, so a SQLException here is reported with "updating", and
     * onUpgrade still goes on to onDatabaseClean.
     */
    public void onDataUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            DatabaseHelper helper = this;
            TransactionManager.callInTransaction(connectionSource, () -> {
                // Repeats the genre load and BookToAuthor rekeying from the version 16 schema
                // step. A database below 16 goes through both, and createOrUpdate writes the same
                // keys again the second time.
                if (oldVersion < 17) {

                    update_genres();
                    List<BookToAuthor> bookToAuthorList = getBookToAuthorDao().queryForAll();

                    dropTable(BookToAuthor.class);
                    TableUtils.createTable(connectionSource, BookToAuthor.class);

                    Dao<BookToAuthor, String> bookToAuthorDao = getBookToAuthorDao();
                    for (BookToAuthor bookToAuthor : bookToAuthorList) {
                        bookToAuthor.setId(bookToAuthor.getBook().getHubId() + "/" + bookToAuthor.getAuthor().getAuthorId());
                        bookToAuthorDao.createOrUpdate(bookToAuthor);
                    }
                }
                // Rebuilds News from the current model: every row is read through the DAO, the
                // table is dropped and recreated, and the rows are written back with
                // createOrUpdate.
                if (oldVersion < 22) {
                    // The cursor stays open through the rebuild and is closed at the end of the
                    // block.
                    Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM News LIMIT 0", null);
                    if (cursor.getCount() == 0) {
                        // Reads all rows before the drop, because dropping discards them.
                        List<News> newsList = getNewsDao().queryForAll();
                        dropTable(News.class);
                        TableUtils.createTable(connectionSource, News.class);
                        Dao<News, String> newsDao = getNewsDao();
                        for (News news : newsList) {
                            newsDao.createOrUpdate(news);
                        }
                    }
                    cursor.close();
                }
                // Version 28 data step. It does the same as the version 32 schema step but through
                // the Book model's getters: each book with a descriptor has the descriptor's
                // sequence, authors and authors_ids filled, and a missing title becomes "Unknown"
                // in both the book and the descriptor.
                if (oldVersion < 28) {
                    for (Book book : helper.getBooksDao().
                            queryBuilder().
                            where().
                            in("_id", helper.getBookSortDescDao().
                                    queryBuilder().selectColumns("_id")).
                            query()) {
                        // Filters on the book's hub id, which equals the descriptor _id.
                        UpdateBuilder<BookSortDescriptor, Long> builder = helper.getBookSortDescDao().updateBuilder();
                        builder.where().eq("_id", book.getHubId());

                        // The title change is saved on the book itself and on the descriptor.
                        if (book.getTitle() == null) {
                            book.setTitle("Unknown");
                            helper.getBooksDao().createOrUpdateBook(book);
                            builder.updateColumnValue("title", "Unknown");
                        }

                        // The first sequence wins; without one, -1 and NULL are written.
                        List<Sequence> sequences = book.getSequences();
                        long sequenceId = -1;
                        String sequenceTitle = null;

                        if (sequences != null && sequences.size() > 0) {
                            sequenceId = sequences.get(0).getId();
                            sequenceTitle = sequences.get(0).getTitle();
                        }

                        // authors.size() is called directly, so the book's author list must be
                        // non-null.
                        List<Author> authors = book.getAuthorList();

                        List<String> authorsNames = new ArrayList<>(authors.size());
                        List<String> authorsIds = new ArrayList<>(authors.size());

                        for (Author author : authors) {
                            authorsNames.add(author.getReverseFullName());
                            authorsIds.add(author.getAuthorId());
                        }

                        // Names are sorted and ids stay in list order, as in version 32; an empty
                        // result becomes U+2000 below.
                        Collections.sort(authorsNames);

                        String authorsString = TextUtils.join(";", authorsNames);
                        String authorsIdsString = TextUtils.join(";", authorsIds).trim();

                        authorsString = authorsString.trim();

                        if (authorsString.length() == 0) {
                            authorsString = String.format("%c", '\u2000');
                        }

                        SelectArg sequenceSelectArg = new SelectArg(sequenceTitle);
                        SelectArg authorsSelectArg = new SelectArg(authorsString);

                        builder.updateColumnValue("sequence_id", sequenceId);
                        builder.updateColumnValue("sequence", sequenceSelectArg);
                        builder.updateColumnValue("authors", authorsSelectArg);
                        builder.updateColumnValue("authors_ids", authorsIdsString);

                        // Unlike version 32, a failure here is not caught per book, so one failing
                        // descriptor stops the whole data step.
                        builder.update();
                    }
                }
                // Version 37: converts old Selection rows and their notes into SelectionNote
                // records through ReaderUtils.addSelection, then drops the Selection and Note
                // tables.
                if (oldVersion < 37) {
                    // Both tables are read in full before any conversion.
                    List<Selection> selections = new ArrayList<>();
                    selections.addAll(helper.getSelectionDao().queryForAll());

                    List<Selection.Note> notes = new ArrayList<>();
                    notes.addAll(helper.getNoteDao().queryForAll());

                    for (Selection selection : selections) {
                        // Returns one pointer, two pointers, or an empty list; a selection with an
                        // empty list is skipped.
                        List<String> pointers = cutPointer(selection.getSelectionPointer());

                        // Skipped: selections whose notes are null, and those whose pointer yields
                        // no points.
                        if (selection.getNotes() == null || pointers.isEmpty()) continue;

                        // The art id is bound as an argument. With no matching row, nothing is
                        // written for this selection.
                        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM Books WHERE book_id = ?", new String[]{selection.getArtId()});

                        if (cursor.getCount() > 0) {
                            SelectionNote selectionNote;
                            cursor.moveToFirst();
                            // Uses the first matching row's _id as the book id for the new record.
                            long bookId = cursor.getLong(cursor.getColumnIndex("_id"));

                            // The first text argument is the first note's text, or "" with no
                            // notes. The second is the second note's text; failing that, with
                            // group 1 and at least one note, the first note's text again;
                            // otherwise "". Start and end xpaths come from cutPointer, with a null
                            // end for a single point.
                            selectionNote = new SelectionNote(Utils.getRandId(), bookId,
                                    selection.getNotes().size() == 0 ? "" : selection.getNotes().get(0).getText(),
                                    selection.getNotes().size() > 1 ? selection.getNotes().get(1).getText() : (selection.getGroup() == 1 && selection.getNotes().size() != 0 ? selection.getNotes().get(0).getText() : ""),
                                    pointers.get(0), pointers.size() > 1 ? pointers.get(1) : null,
                                    selection.getGroup(), selection.getSelectionColor(),
                                    "0000-00-00 00:00:00", 0);
                            // Each converted record is marked synchronized before it is stored.
                            selectionNote.setSynchronized(true);
                            // Applies only when a range has identical start and end points
                            // containing ".". A single point has a null end and never matches.
                            if ((selectionNote.getXpathStart().equals(selectionNote.getXpathEnd())) &&
                                    (selectionNote.getXpathStart().contains("."))) {
                                // The end offset moves forward by the selection text length: start
                                // "/1/2/3.10" with text "hello" gives end "/1/2/3.15". Only the
                                // first two dot-separated parts are used.
                                selectionNote.setXpathEnd(selectionNote.getXpathStart().split("\\.")[0] + "." +
                                        (Integer.parseInt(selectionNote.getXpathStart().split("\\.")[1]) + selectionNote.getSelectionText().length()));
                            }
                            ReaderUtils.addSelection(selectionNote);
                        }

                        if (!cursor.isClosed()) cursor.close();
                    }
                    // The tables are dropped after the loop, so selections skipped above are
                    // discarded with them.
                    helper.dropTable(Selection.class);
                    helper.dropTable(Selection.Note.class);
                }

                // Version 39: same shelf_id to shelves_ids move as the version 32 step, for rows
                // that still have shelf_id.
                if (oldVersion < 39) {

                    Map<Long, Long> bookTosShelvesIds = new HashMap<>();

                    Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM BookSortDescriptors", null);
                    try {
                        cursor.moveToFirst();
                        // If shelf_id is gone, the loop stops at once, the map stays empty and the
                        // updates below do nothing.
                        while (!cursor.isAfterLast() && cursor.getColumnIndex("shelf_id") >= 0) {
                            bookTosShelvesIds.put(
                                    cursor.getLong(cursor.getColumnIndex("_id")),
                                    cursor.getLong(cursor.getColumnIndex("shelf_id"))
                            );
                            cursor.moveToNext();
                        }

                    } finally {
                        if (!cursor.isClosed()) cursor.close();
                    }

                    // Rebuilds the table without shelf_id only when the column is still there.
                    if (isFieldExist(sqLiteDatabase, "BookSortDescriptors", "shelf_id")) {
                        dropColumn(sqLiteDatabase, connectionSource, BookSortDescriptor.class, "BookSortDescriptors", Collections.singletonList("shelf_id"));
                    }

                    UpdateBuilder<BookSortDescriptor, Long> sortDescriptorLongUpdateBuilder = getBookSortDescDao().updateBuilder();

                    for (Map.Entry<Long, Long> entry : bookTosShelvesIds.entrySet()) {
                        if (entry.getKey() == null || entry.getValue() == null) continue;

                        // reset clears the previous entry's where clause and value before each
                        // update.
                        sortDescriptorLongUpdateBuilder.reset();
                        sortDescriptorLongUpdateBuilder.where().eq("_id", entry.getKey());
                        sortDescriptorLongUpdateBuilder.updateColumnValue("shelves_ids", new ArrayList<>(Collections.singleton(entry.getValue())));
                        sortDescriptorLongUpdateBuilder.update();
                    }
                }

                if (oldVersion < 47) {
                    // Version 47: sets catalit_id to _id for every author, the same statement as
                    // the version 51 schema step.
                    getAuthorDao().executeRaw(String.format("update %s set %s=%s.%s;", "Authors", "catalit_id", "Authors", "_id"));
                }

                // Version 49: recomputes finished from read_percent (100 gives 1, otherwise 0) for
                // Books and descriptors. Books.read_percent exists by now because the version 51
                // schema step already ran in onUpgrade.
                if (oldVersion < 49) {
                    Map<Long, Long> booksToPercent = new HashMap<>();

                    Cursor cursor = sqLiteDatabase.rawQuery("SELECT " +
                            "_id, " +
                            "read_percent" +
                            " FROM Books", null);
                    try {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            booksToPercent.put(
                                    cursor.getLong(cursor.getColumnIndex("_id")),
                                    cursor.getLong(cursor.getColumnIndex("read_percent"))
                            );
                            cursor.moveToNext();
                        }
                    } finally {
                        if (!cursor.isClosed()) cursor.close();
                    }

                    // Entries with a null key or value are skipped before a builder is made.
                    for (Map.Entry<Long, Long> entry : booksToPercent.entrySet()) {
                        if (entry.getKey() == null || entry.getValue() == null) continue;
                        UpdateBuilder<Book, Long> builder = helper.getBooksDao().updateBuilder();
                        builder.where().eq("_id", entry.getKey());

                        builder.updateColumnValue("finished", entry.getValue() == 100 ? 1 : 0);
                        builder.update();
                    }

                    Map<Long, Long> booksToPercentDescr = new HashMap<>();

                    // Same derivation from the descriptors' own read_percent.
                    Cursor cursor2 = sqLiteDatabase.rawQuery("SELECT " +
                            "_id, " +
                            "read_percent" +
                            " FROM BookSortDescriptors", null);
                    try {
                        cursor2.moveToFirst();
                        while (!cursor2.isAfterLast()) {
                            booksToPercentDescr.put(
                                    cursor2.getLong(cursor2.getColumnIndex("_id")),
                                    cursor2.getLong(cursor2.getColumnIndex("read_percent"))
                            );
                            cursor2.moveToNext();
                        }
                    } finally {
                        if (!cursor2.isClosed()) cursor2.close();
                    }

                    for (Map.Entry<Long, Long> entry : booksToPercentDescr.entrySet()) {


                        if (entry.getKey() == null || entry.getValue() == null) continue;
                        UpdateBuilder<BookSortDescriptor, Long> builder = helper.getBookSortDescDao().updateBuilder();
                        builder.where().eq("_id", entry.getKey());

                        builder.updateColumnValue("finished", entry.getValue() == 100 ? 1 : 0);
                        builder.update();
                    }
                }

                // Version 51: same "rus" fill for missing lang as the version 44 step.
                if (oldVersion < 51) {
                    UpdateBuilder<Book, Long> booksBuilder = DatabaseHelper.getInstance().getBooksDao().updateBuilder();
                    booksBuilder.where().isNull("lang").or().eq("lang", "");
                    booksBuilder.updateColumnValue("lang", "rus").update();

                    UpdateBuilder<BookSortDescriptor, Long> sd_builder = DatabaseHelper.getInstance().getBookSortDescDao().updateBuilder();
                    sd_builder.where().isNull("lang").or().eq("lang", "");
                    sd_builder.updateColumnValue("lang", "rus").update();
                }

                // Version 57: three ordered updates on Books. First alien is set to 10 for types
                // 20 and 21, then type 20 becomes 0 and type 21 becomes 4. Changing types first
                // would leave no rows of type 20 or 21 for the alien update.
                if (oldVersion < 57){
                    UpdateBuilder<Book, Long> booksBuilder = DatabaseHelper.getInstance().getBooksDao().updateBuilder();
                    booksBuilder
                            .updateColumnValue("alien", 10)
                            .where().eq("type", 20)
                            .or().eq("type", 21);
                    booksBuilder.update();
                    // reset clears the previous column value and where clause, so each update
                    // carries only its own.
                    booksBuilder.reset();
                    booksBuilder.updateColumnValue("type", 0)
                    .where().eq("type", 20);
                    booksBuilder.update();
                    booksBuilder.reset();
                    booksBuilder.updateColumnValue("type", 4)
                    .where().eq("type", 21);
                    booksBuilder.update();
                }

                // Version 58: subscription cleanup based on subscription_tele rows with status at
                // least 1 and _id at most 6, and on stored preferences.
                if (oldVersion < 58) {

                    List<SubscriptionTele> subscriptionTeles = helper.getSubscriptionTeleDao()
                            .queryBuilder().where().ge("status", 1)
                            .and().le("_id", 6).query();

                    if (subscriptionTeles.size() > 0) {
                        // Runs only when the stored flag equals 1. The partner field is then set
                        // on every subscription_tele row, since the update has no where clause,
                        // and two preference keys are removed.
                        if (LTPreferences.getInstance().getInt("ru.calvovel.android.valid.megafon", 0) == 1) {

                            helper.getSubscriptionTeleDao().updateBuilder()
                                    .updateColumnValue("subscr_partner", "megafon").update();

                            LTPreferences.getInstance().remove("ru.calvovel.android.subscription.provider");
                            LTPreferences.getInstance().remove("ru.calvovel.android.valid.megafon");

                        }
                    } else {
                        // With no matching rows, three preference keys are cleared.
                        LTPreferences.getInstance().remove("ru.calvovel.android.subscription.provider");
                        LTPreferences.getInstance().remove("ru.calvovel.android.valid.megafon");
                        LTPreferences.getInstance().remove("ru.calvovel.android.domain.megafon");
                        // If the saved domain equals the one LTDomainHelper's getter returns, the
                        // saved domain is removed and the base domain restored. equals is called
                        // on the getter's value, so a null saved domain just fails the comparison.
                        if (LTDomainHelper.getInstance().getMegafonDomain().equals(LTPreferences.getInstance().getString("ru.calvovel.android.domain", null))) {
                            LTPreferences.getInstance().remove("ru.calvovel.android.domain");
                            LTDomainHelper.getInstance().setBaseDomainLitres();
                        }
                    }

                }

                if (oldVersion < 62) {
                    // Version 62: a stored reader animation type of 2 is reset to 0; other values
                    // stay.
                    if (ReaderPrefUtils.getAnimationType(LitresApp.getInstance()) == 2)
                        ReaderPrefUtils.setAnimationType(LitresApp.getInstance(), 0);
                }

                // Version 63: copies each genre's arts_n into a new CountGenreBook row before
                // onDatabaseClean removes arts_n from genres.
                if (oldVersion < 63){
                    Cursor cursor = sqLiteDatabase.rawQuery(String.format("select %s,%s from %s", "_id", "arts_n", "genres"),null);
                    List<CountGenreBook> genresCounts = new ArrayList<>();
                    try {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()){
                            // Each genre row yields one CountGenreBook built from its _id and
                            // arts_n.
                            genresCounts.add(new CountGenreBook(new Genre(cursor.getInt(cursor.getColumnIndex("_id")),null), -1, cursor.getInt(cursor.getColumnIndex("arts_n"))));
                            cursor.moveToNext();
                        }
                    } finally {
                        if (!cursor.isClosed()) cursor.close();
                    }
                    // All rows are inserted with one create call on the list.
                    helper.getCountGenreBookDao().create(genresCounts);
                }

                if (oldVersion < 64){
                    Timber.d("Start migration data. Set book type for sort descriptor");
                    // Copies each book's type into the descriptor with the same _id; descriptors
                    // without a book get NULL.
                    helper.getBookSortDescDao().executeRaw(String.format("UPDATE %s SET %s=(SELECT %s.%s from %s WHERE %s.%s=%s.%s);","BookSortDescriptors", "type", "Books", "type", "Books", "Books", "_id","BookSortDescriptors", "_id"));
                    Timber.d("Finish migration data. Set book type for sort descriptor");
                }

                if (oldVersion < 65){
                    // Creates the bookmark table only when absent.
                    TableUtils.createTableIfNotExists(connectionSource, Bookmark.class);
                }

                Timber.d("end migration");
                return null;
            });
        } catch (SQLException e) {
            // Same reporting as onUpgrade's catch, tagged as the data phase.
            Timber.d(e, "Error upgrading DB from " + oldVersion + " to " + newVersion);
            FirebaseCrashlytics.getInstance().setCustomKey("info_code", "Old version = " + oldVersion);
            FirebaseCrashlytics.getInstance().setCustomKey("migration_step", "updating");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Drops columns whose data was already moved. It is called last from onUpgrade, with its own
     * transaction and a catch tagged "cleaning".
     */
    private void onDatabaseClean(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            DatabaseHelper helper = this;
            TransactionManager.callInTransaction(connectionSource, () -> {
                if (oldVersion < 63){
                    // The guard keeps a repeated run from rebuilding genres.
                    if (isFieldExist(sqLiteDatabase, "genres", "arts_n")){
                        // Rebuilds genres without arts_n; the version 63 data step has already
                        // copied the counts.
                        helper.dropColumn(sqLiteDatabase, connectionSource, Genre.class, "genres", Collections.singletonList("arts_n"));
                    }
                }
                return null;
            });
        } catch (SQLException e) {
            Timber.d(e, "Error cleaning DB from " + oldVersion + " to " + newVersion);
            FirebaseCrashlytics.getInstance().setCustomKey("info_code", "Old version = " + oldVersion);
            FirebaseCrashlytics.getInstance().setCustomKey("migration_step", "cleaning");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /* Метод заполнения таблицы жанров из файла.
     * Для сравнения таблицы с БД из файла, а также всем старым пользователям, которые проходят этот метод,
     * обновляем модель книг в БД
     */


    private void update_genres() {
        // Loads the base genres with their children and remaps old ids through the genres_mapping
        // resource. It upserts every genre, reloads genres through GenresManager._readGenres, and
        // sets the mgr_tag17 preference. It then links each book to its genres by token. Both the
        // version 16 schema step and the version 17 data step call it.
        List<Genre> genresArray = GenresManager._readBaseGenresDeprecated();

        List<Genre> additionalGenres = new ArrayList<>();

        for (Genre genre : genresArray) {
            // fillGenresList is given the genre's own id, and getChildren then returns the
            // children that are gathered here.
            genre.fillGenresList(genre.getId());
            List<Genre> dbGenres = genre.getChildren();
            additionalGenres.addAll(dbGenres);
        }

        // Appended after the loop, because adding to genresArray while the for-each walks it would
        // throw ConcurrentModificationException.
        genresArray.addAll(additionalGenres);


        // Old id to new id map; an unreadable file gives fewer or no entries.
        HashMap<Long, Long> migrationArray = readGenresMap();

        Dao<Genre, Long> genresDao = DatabaseHelper.getInstance().getBookGenresDao();

        for (Genre genre : genresArray) {
            // A mapping line "12:340" stores genre 12 under id 340. Genres without a mapping keep
            // their id.
            if (migrationArray.containsKey(genre.getId())) {
                Long newId = migrationArray.get(genre.getId());
                genre.setId(newId);
            }

            // A failing genre is printed and skipped, and the rest are still written.
            try {
                genresDao.createOrUpdate(genre);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        GenresManager._readGenres();


        // The flag is set even if some upserts failed.
        LTPreferences.getInstance().putBoolean("mgr_tag17", true);

        // Any exception in this loop ends linking silently; links created before it remain.
        try {
            for (Book b : getInstance().getBooksDao().queryForAll()) {
                String bookGenresStringArray = b.getGenres();
                // A book's genres are ";"-separated tokens; a book without genres and a token with
                // no matching genre are skipped.
                if (bookGenresStringArray == null) continue;
                // Each ";"-separated token in the book's genre string is looked up on its own, so
                // "prose;poetry" gives two lookups.
                for (String stringArray : bookGenresStringArray.split(";")) {
                    Dao<Genre, Long> genresDao2 = DatabaseHelper.getInstance().getBookGenresDao();
                    // in() with a single value acts as equality on token, and the first matching
                    // genre is used.
                    List<Genre> genresArray2 = genresDao2.query(genresDao2.queryBuilder().where().in("token", stringArray).prepare());
                    if (genresArray2.isEmpty()) continue;

                    BookToGenre booksToGenre = new BookToGenre(b, genresArray2.get(0));

                    Dao genresFromBookDao = DatabaseHelper.getInstance().getBookToGenreDao();

                    // The link key is "bookHubId/genreId", for example "123/340". An existing link
                    // is updated, otherwise a new one is created.
                    BookToGenre entry = (BookToGenre) genresFromBookDao.queryForId("" + b.getHubId() + "/" + genresArray2.get(0).getId());

                    if (entry == null) {
                        genresFromBookDao.create(booksToGenre);
                    } else {
                        genresFromBookDao.update(booksToGenre);
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Looks in sqlite_master for entries whose tbl_name equals the argument. A table and its
     * indexes share tbl_name, so DISTINCT folds them into one row. The = comparison is
     * case-sensitive.
     */
    public boolean isTableExist(SQLiteDatabase db, String tableName)
    {
        // The name is placed inside single quotes in the SQL, so it must be a plain table name.
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '"+ tableName +"'", null);
        if(cursor!=null) {
            if(cursor.getCount()>0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * Parses genres_mapping lines "old:new", trimming spaces and skipping lines starting with
     * "//", so " 12 : 340" maps 12 to 340. A malformed line (blank, no ":", or not a number)
     * throws inside the loop, is caught, and ends reading; the mappings read so far are returned.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Long, Long> readGenresMap() {

        HashMap<Long, Long> result = new HashMap<>();

        // The reader is closed in the finally block whether or not parsing stopped early.
        BufferedReader input = new BufferedReader(new InputStreamReader(
                LitresApp.getInstance().getResources().openRawResource(R.raw.genres_mapping)));

        String line;
        try {
            line = input.readLine();
            while (line != null) {
                if (!line.startsWith("//")) {
                    result.put(Long.parseLong(line.split(":")[0].trim()), Long.parseLong(line.split(":")[1].trim()));
                }
                line = input.readLine();
            }
        } catch (Exception ignored) {
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean isFieldExist(SQLiteDatabase inDatabase, String inTableName, String fieldToCheck) {
        Cursor inCursor = null;
        boolean result = false;

        try {
            inCursor = inDatabase.rawQuery("PRAGMA table_info(" + inTableName + ")", null);
            int index = inCursor.getColumnIndexOrThrow("name");
            while (inCursor.moveToNext()) {
                String str = inCursor.getString(index);
                if (str.equals(fieldToCheck)) {
                    result = true;
                    break;
                }
            }
        } finally {
            if (inCursor != null) {
                inCursor.close();
            }
        }
        return result;
    }

    /**
     * Pattern shared by every DAO getter: build with getDao on first call, cache in the field, and
     * rethrow SQLException unchecked. There is no locking, so two threads that both see null each
     * call getDao, and the later assignment stays. The cast throws ClassCastException if Book's
     * DAO is not a BooksDao.
     */
    public BooksDao getBooksDao() {
        if (mBooksDao == null) {
            try {
                mBooksDao = (BooksDao) getDao(Book.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return mBooksDao;
    }

    /**
     * News rows are keyed by String.
     */
    public Dao<News, String> getNewsDao() {
        if (mNewsDao == null) {
            try {
                mNewsDao = getDao(News.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return mNewsDao;
    }

    /**
     * BookSelection DAO cached in mSelectionsDao, separate from getBookSelectionDao's field.
     */
    public Dao<BookSelection, Long> getSelectionsDao() {
        if (mSelectionsDao == null) {
            try {
                mSelectionsDao = getDao(BookSelection.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mSelectionsDao;
    }

    /**
     * Casts the MiniBook DAO to the custom MiniBooksDao.
     */
    public MiniBooksDao getMiniBooksDao() {
        if (mMiniBooksDao == null) {
            try {
                mMiniBooksDao = (MiniBooksDao) getDao(MiniBook.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mMiniBooksDao;
    }

    /**
     * Fills the same field as getPdfSelectionNoteDao.
     */
    public PdfBookmarkDao getPdfBookmarkDao() {
        if (mPdfBookmarkDao == null) {
            try {
                mPdfBookmarkDao = (PdfBookmarkDao) getDao(PdfSelectionNote.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mPdfBookmarkDao;
    }

    /**
     * Returns the Selection model's DAO, cached in mBookmarksDao.
     */
    public SelectionDao getSelectionDao() {
        if (mBookmarksDao == null) {
            try {
                mBookmarksDao = (SelectionDao) getDao(Selection.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mBookmarksDao;
    }

    /**
     * DAO for the nested Selection.Note model.
     */
    public Dao<Selection.Note, Long> getNoteDao() {
        if (mNotesDao == null) {
            try {
                mNotesDao = getDao(Selection.Note.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mNotesDao;
    }

    /**
     * Author keys are Strings; after the version 29 step they take the form "456/1".
     */
    public Dao<Author, String> getAuthorDao() {
        if (mAuthorsDao == null) {
            try {
                mAuthorsDao = getDao(Author.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mAuthorsDao;
    }

    public Dao<Library, Long> getLibraryDao() {
        if (mLibraryDao == null) {
            try {
                mLibraryDao = getDao(Library.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mLibraryDao;
    }

    public Dao<SubscriptionTele, Long> getSubscriptionTeleDao() {
        if (mSubscriptionTeleDao == null) {
            try {
                mSubscriptionTeleDao = getDao(SubscriptionTele.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mSubscriptionTeleDao;
    }

    public Dao<BookCategory, Long> getBookCategoryDao() {
        if (mBookCategoriesDao == null) {
            try {
                mBookCategoriesDao = getDao(BookCategory.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mBookCategoriesDao;
    }

    public Dao<CatalitTag, Long> getTagDao() {
        if (mTagsDao == null) {
            try {
                mTagsDao = getDao(CatalitTag.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mTagsDao;
    }

    public Dao<BookMediaGroup, Long> getBookMediaGroupDao() {
        if (mBookMediaGroupsDao == null) {
            try {
                mBookMediaGroupsDao = getDao(BookMediaGroup.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mBookMediaGroupsDao;
    }

    public Dao<BookMedia, Long> getBookMediaDao() {
        if (mBookMediasDao == null) {
            try {
                mBookMediasDao = getDao(BookMedia.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mBookMediasDao;
    }

    /**
     * Link keys follow the "bookId/authorKey" form set by the migrations.
     */
    public Dao<BookToAuthor, String> getBookToAuthorDao() {
        if (mBookToAuthorsDao == null) {
            try {
                mBookToAuthorsDao = getDao(BookToAuthor.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mBookToAuthorsDao;
    }

    public Dao<BookToBookCategory, Long> getBookToCategoryDao() {
        if (mBookToCategoriesDao == null) {
            try {
                mBookToCategoriesDao = getDao(BookToBookCategory.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mBookToCategoriesDao;
    }

    public Dao<BookToTag, Long> getBookToTagDao() {
        if (mBookToTagDao == null) {
            try {
                mBookToTagDao = getDao(BookToTag.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mBookToTagDao;
    }

    /**
     * Casts to the custom BookCacheInfoDao.
     */
    public BookCacheInfoDao getBookCacheInfoDao() {
        if (mBookCacheInfoDao == null) {
            try {
                mBookCacheInfoDao = (BookCacheInfoDao) getDao(BookCacheInfo.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mBookCacheInfoDao;
    }

    public Dao<CacheIdToBookId, String> getCacheIdToBookIdDao() {
        if (mCacheIdToBookIdDao == null) {
            try {
                mCacheIdToBookIdDao = getDao(CacheIdToBookId.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mCacheIdToBookIdDao;
    }

    /**
     * Descriptor _id equals its book's _id throughout the migrations.
     */
    public Dao<BookSortDescriptor, Long> getBookSortDescDao() {
        if (mBookSortDescDao == null) {
            try {
                mBookSortDescDao = getDao(BookSortDescriptor.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mBookSortDescDao;
    }

    public Dao<User, Long> getUsersDao() {
        if (mUsersDao == null) {
            try {
                mUsersDao = getDao(User.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mUsersDao;
    }

    /**
     * Casts the InappPurchase DAO to InappsDao.
     */
    public InappsDao getInappsDao() {
        if (mInappsDao == null) {
            try {
                mInappsDao = (InappsDao) getDao(InappPurchase.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mInappsDao;
    }

    public Dao<BookShelf, Long> getShelvesDao() {
        if (mShelvesDao == null) {
            try {
                mShelvesDao = getDao(BookShelf.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mShelvesDao;
    }

    public Dao<AuthorSubscription, String> getSubscriptionDao() {
        if (mSubscriptionDao == null) {
            try {
                mSubscriptionDao = getDao(AuthorSubscription.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mSubscriptionDao;
    }

    public Dao<DownloadedBookId, Long> getDownloadedBooksDao() {
        if (mDownloadedBooksDao == null) {
            try {
                mDownloadedBooksDao = getDao(DownloadedBookId.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mDownloadedBooksDao;
    }

    public Dao<Offer, Long> getOffersDao() {
        if (mOffersDao == null) {
            try {
                mOffersDao = getDao(Offer.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mOffersDao;
    }

    public Dao<BookSelectionTopArt, Long> getBookSelectionTopArtDao() {
        if (mBookSelectionTopArt == null) {
            try {
                mBookSelectionTopArt = getDao(BookSelectionTopArt.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mBookSelectionTopArt;
    }

    public Dao<BookCollection, Long> getBookCollectionsDao() {
        if (mBookCollections == null) {
            try {
                mBookCollections = getDao(BookCollection.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mBookCollections;
    }

    public Dao<BookToSequence, String> getBookIdToSequenceIdDao() {
        if (mBookIdToSequenceIdDao == null) {
            try {
                mBookIdToSequenceIdDao = getDao(BookToSequence.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mBookIdToSequenceIdDao;
    }

    public Dao<Sequence, Long> getSequencesDao() {
        if (mSequencesDao == null) {
            try {
                mSequencesDao = getDao(Sequence.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mSequencesDao;
    }

    public Dao<Genre, Long> getBookGenresDao() {
        if (mBookGenresDao == null) {
            try {
                mBookGenresDao = getDao(Genre.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mBookGenresDao;
    }

    /**
     * Link keys follow the "bookHubId/genreId" form used by update_genres.
     */
    public Dao<BookToGenre, String> getBookToGenreDao() {
        if (mBookToGenreDao == null) {
            try {
                mBookToGenreDao = getDao(BookToGenre.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mBookToGenreDao;
    }

    /**
     * Same model as getSelectionsDao, but cached in bookSelectionsDao.
     */
    public Dao<BookSelection, Long> getBookSelectionDao() {
        if (bookSelectionsDao == null) {
            try {
                bookSelectionsDao = getDao(BookSelection.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return bookSelectionsDao;
    }

    public Dao<UserBook, Long> getUserLocalBooksDao() {
        if (userLocalBooksDao == null) {
            try {
                userLocalBooksDao = getDao(UserBook.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return userLocalBooksDao;
    }


    public Dao<Story, Long> getStoryDao() {
        if (storiesDao == null) {
            try {
                storiesDao = getDao(Story.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return storiesDao;
    }

    public Dao<StoryElement, Long> getStoryElementDao() {
        if (storyElementDao == null) {
            try {
                storyElementDao = getDao(StoryElement.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return storyElementDao;
    }

    public Dao<CountGenreBook, Long> getCountGenreBookDao() {
        if (countGenreBooksDao == null ) {
            try {
                countGenreBooksDao = getDao(CountGenreBook.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return countGenreBooksDao;
    }

    /**
     * Casts the Bookmark DAO to the custom BookmarkDao.
     */
    public BookmarkDao getBookmarkDao() {
        if (bookmarkDao == null) {
            try {
                bookmarkDao = (BookmarkDao) getDao(Bookmark.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return bookmarkDao;
    }

    /**
     * Deletes every row of the model's table through the helper's connection source; the table
     * itself stays. SQLException is rethrown unchecked.
     */
    public <T> void clearTable(Class<T> clazz) {
        try {
            TableUtils.clearTable(connectionSource, clazz);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * ignoreErrors is true, so a missing table is not an error. The catch rethrows any
     * SQLException unchecked.
     */
    private  <T> void dropTable(Class<T> clazz) {
        try {
            TableUtils.dropTable(connectionSource, clazz, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    private List<TableField> getTableColumns(String tableName, SQLiteDatabase db) {

        List<TableField> result = new ArrayList<>();

        Cursor cursor = db.rawQuery("pragma table_info(" + tableName + ");", null);
        while (cursor.moveToNext()) {
            result.add(new TableField(
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("type")),
                    cursor.getInt(cursor.getColumnIndex("notnull")),
                    cursor.getString(cursor.getColumnIndex("dflt_value")),
                    cursor.getInt(cursor.getColumnIndex("pk"))
            ));
        }
        cursor.close();

        return result;
    }

    /**
     * Removes columns by rebuilding the table. It reads the live columns, drops the listed names,
     * builds CREATE TABLE from the rest, renames the table to "<name>_old", creates the new one,
     * copies the kept columns, and drops the old table. Names not present in the table are
     * ignored, so the table is then rebuilt unchanged.
     */
    private <T> void dropColumn(SQLiteDatabase db, ConnectionSource connectionSource, Class<T> clazz , String tableName, List<String> dropColumnsList) throws SQLException {
        // Columns come from the live table, not from the model, so added columns survive the
        // rebuild.
        List<TableField> columns = getTableColumns(tableName, db);
        // Walks from the end, so removing index i does not shift entries not yet visited.
        for (int i = columns.size()-1; i >= 0; i--){
            String name = columns.get(i).name;
            for (String column : dropColumnsList){
                if (TextUtils.equals(column, name)){
                    columns.remove(i);
                }
            }
        }

        StringBuilder createFields = new StringBuilder();
        // The DAO is created only to read the model's table name, so clazz must map to the same
        // table as tableName.
        BaseDaoImpl dao = (BaseDaoImpl) DaoManager.createDao(connectionSource, clazz);

        createFields.append("CREATE TABLE ");
        // CREATE uses the model's table name while the other statements use tableName, so the two
        // must name the same table.
        createFields.append(dao.getTableInfo().getTableName());
        createFields.append("(");
        for (TableField column : columns){
            createFields.append(column.name);
            createFields.append(" ");
            // The declared type is copied verbatim; a column declared without a type gets an empty
            // string here.
            createFields.append(column.type);

            // Any pk value above 0 adds PRIMARY KEY to that column's own definition.
            if(column.pk != null) {
                if (column.pk > 0){
                    createFields.append(" PRIMARY KEY");
                }
            }

            if(column.notnull != null) {
                if (column.notnull > 0) {
                    createFields.append(" NOT NULL");
                }
            }

            // The default expression text is appended as stored, quotes included.
            if(column.defaultValue != null) {
                createFields.append(" DEFAULT ");
                createFields.append(column.defaultValue);
            }

            // Every column ends with ", "; the trailing separator is removed below.
            createFields.append(", ");
        }

        // Removes the final ", ": "CREATE TABLE genres(_id INTEGER PRIMARY KEY, token VARCHAR, "
        // becomes "...token VARCHAR" before ");" is appended.
        if (createFields.length() > 0) {
            createFields.deleteCharAt(createFields.length() - 1);
            createFields.deleteCharAt(createFields.length() - 1);
        }
        createFields.append(");");

        List<String> insertFields = new ArrayList<>(columns.size());

        for (TableField column : columns){
            insertFields.add(column.name);
        }

        // One comma-joined list serves as both the insert and the select columns, so values land
        // in same-named columns.
        String fields = TextUtils.join(",", insertFields);

        // Clears a leftover "<name>_old" table so the rename below can use that name.
        db.execSQL("DROP TABLE IF EXISTS " +  tableName + "_old;");
        // The rename keeps the data while the new table takes the original name.
        db.execSQL("ALTER TABLE " + tableName + " RENAME TO " + tableName + "_old;");
        db.execSQL(createFields.toString());
        // Copies only the kept columns, for example INSERT INTO genres(_id,token) SELECT _id,token
        // FROM genres_old.
        db.execSQL("INSERT INTO " + tableName + "(" + fields + ") " + "SELECT " + fields + " FROM " + tableName + "_old;");
        // All statements run directly on db, inside whatever transaction the caller holds.
        db.execSQL("DROP TABLE " + tableName + "_old;");
    }
    /**
     * Casts the SelectionNote DAO to SelectionNoteDao.
     */
    public SelectionNoteDao getSelectionNoteDao() {
        if (mSelectionNotesDao == null) {
            try {
                mSelectionNotesDao = (SelectionNoteDao) getDao(SelectionNote.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mSelectionNotesDao;
    }

    /**
     * Same body and field as getPdfBookmarkDao.
     */
    public PdfBookmarkDao getPdfSelectionNoteDao() {
        if (mPdfBookmarkDao == null) {
            try {
                mPdfBookmarkDao = (PdfBookmarkDao) getDao(PdfSelectionNote.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return mPdfBookmarkDao;
    }

    /**
     * Closes the helper and clears the cached DAOs listed here. The singleton field is left as is,
     * so getInstance keeps returning this helper after close.
     */
    @Override
    public void close() {
        super.close();

        // Once cleared, the next getter call builds a new DAO against the connection source.
        mBooksDao = null;
        mMiniBooksDao = null;
        mBookmarksDao = null;
        mPdfBookmarkDao = null;
        mAuthorsDao = null;
        mBookCategoriesDao = null;
        mTagsDao = null;
        mBookMediaGroupsDao = null;
        mBookMediasDao = null;
        mBookToAuthorsDao = null;
        mBookToCategoriesDao = null;
        mBookToTagDao = null;
        mBookCacheInfoDao = null;
        mCacheIdToBookIdDao = null;
        mBookSortDescDao = null;
        mUsersDao = null;
        mInappsDao = null;
        mShelvesDao = null;
        mSubscriptionDao = null;
        mDownloadedBooksDao = null;
        mOffersDao = null;
        mBookGenresDao = null;
        mBookIdToSequenceIdDao = null;
        mSequencesDao = null;
        mBookToGenreDao = null;
        mLibraryDao = null;
        storiesDao = null;
        storyElementDao = null;
        countGenreBooksDao = null;
        bookmarkDao = null;
        userLocalBooksDao = null;
    }
}
