/*
 * Persists Book rows and their linked data: authors, genres and tags, sequences, media groups, the
 * listen-position bookmark and a mini-book cache. The central path is createOrUpdateBook, which
 * loads a few columns of the stored row through a per-thread prepared query and merges them into
 * the incoming book. The merge keeps local state such as read progress, local sources and listen
 * position, and clears or refreshes downloaded files when the server copy is newer. After the row
 * is written it saves the linked tables through other DAOs taken from DatabaseHelper.
 * createOrUpdateAcync runs the same path on an IO thread and reports back on the main thread,
 * while the field-update helpers evict the changed book from the mini-book cache.
 */
package ru.calvovel.android.db.dao;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.io.File;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.Author;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.BookCategory;
import ru.calvovel.android.models.BookMedia;
import ru.calvovel.android.models.BookMediaGroup;
import ru.calvovel.android.models.BookToAuthor;
import ru.calvovel.android.models.BookToBookCategory;
import ru.calvovel.android.models.BookToGenre;
import ru.calvovel.android.models.BookToSequence;
import ru.calvovel.android.models.Genre;
import ru.calvovel.android.models.Sequence;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.catalit.RequestExecutor;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.Utils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BooksDao extends BaseDaoImpl<Book, Long> {
    /**
     * One prepared query per thread, because each call writes its own id into the query's single
     * SelectArg before running it.
     */
    private ThreadLocal<PreparedQuery<Book>> mMutableFieldsQuery;
    /**
     * Set once _prepareQueries has created the ThreadLocal, so later calls reuse it.
     */
    private boolean mQueriesPrepared;

    public BooksDao(Class<Book> bookClass) throws SQLException {
        super(bookClass);
    }

    public BooksDao(ConnectionSource connectionSource, Class<Book> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public BooksDao(ConnectionSource connectionSource, DatabaseTableConfig<Book> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Returns null both when no row has this id and when the query fails.
     */
    public Book bookById(long id) {
        Book b = null;
        try {
            b = queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Turns SQLException into an unchecked RuntimeException for callers that cannot declare it.
     */
    public void updateBook(Book book) {
        try {
            update(book);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Saves books in list order; the first SQLException stops the loop and leaves earlier books
     * saved.
     */
    public void createOrUpdateBooks(List<Book> booksList) throws SQLException {
        for (Book book : booksList) {
            createOrUpdateBook(book);
        }
    }

    /**
     * The stored row b carries only the columns chosen in _prepareQueries, so anything not in that
     * list is absent from b.
     */
    public void createOrUpdateBook(Book book) throws SQLException {
        _prepareQueries();
        PreparedQuery<Book> preparedQuery = mMutableFieldsQuery.get();
        preparedQuery.setArgumentHolderValue(0, book.getHubId());
        Book b = queryForFirst(preparedQuery);
        // Runs only when the incoming added date is later than the stored one, meaning the server
        // has a newer edition of the book.
        if (b != null && book.getAddedString() != null && b.getAddedString() != null && RequestExecutor._parseDate(book.getAddedString()) > RequestExecutor._parseDate(b.getAddedString())) {
            // added_updated is not among the columns loaded into b, so the draft case re-reads
            // added_updated and added from the table.
            if (book.getIsDraftStatus()) {
                QueryBuilder<Book, Long> qb = DatabaseHelper.getInstance().getBooksDao().queryBuilder();
                Where<Book, Long> where = qb.selectColumns("added_updated", "added").where();
                where.eq("_id", book.getHubId());
                Book b_updated = qb.queryForFirst();
                book.setAddedUpdatedString(b_updated.getAddedUpdatedString());
                String file = LitresApp.getInstance().getExternalFilesDir(null) + "/books/" + book.getHubId();
                String file_updated = file + "-updated";
                String addedNew = book.getAddedString();
                // Example: stored added is A and incoming added is B, later than A. On the first
                // save added_updated is still empty, so hasUpdate is false; if the book file
                // exists, the book keeps A, records B as added_updated and downloads the new
                // edition beside the old file. On the next save with B again, added_updated equals
                // B, so hasUpdate is true and no download starts.
                boolean hasUpdate = book.getAddedUpdatedString() != null && book.getAddedUpdatedString().equals(book.getAddedString());
                File f = new File(file);
                // Without a downloaded file nothing is kept back, so the book is saved with the
                // new added date.
                if (f.exists()) {
                    book.setAddedString(b_updated.getAddedString());
                    if (!hasUpdate) {
                        book.setAddedUpdatedString(addedNew);
                        f = new File(file_updated);
                        // A leftover "-updated" file is deleted and downloaded again rather than
                        // reused.
                        if (!f.exists()) {
                            LTBookDownloadManager.INSTANCE.downloadBookForUpdated(book.getHubId());
                        } else {
                            LTBookDownloadManager.INSTANCE._deleteAndDownloadUpdatedBook(file_updated, book.getHubId());
                        }
                    }
                }
            } else {
                // For non-draft books a newer edition simply discards the downloaded files.
                LTBookDownloadManager.INSTANCE.deleteBookFiles(book.getHubId());
            }
        }
        // if book need to sync, try again
        if (b != null && b.needToSync() && b.getCompleteStatus() != book.getCompleteStatus()) {
            book.setCompleteStatus(b.getCompleteStatus());
            UpdateBuilder<Book, Long> ub = updateBuilder();
            ub.updateColumnValue("data_need_to_sync", false);
            ub.where().eq("_id", book.getHubId());
            ub.update();
            BookHelper.markBookAsRead(book.getHubId(), b.getCompleteStatus(), new BookHelper.MarkAsReadCallback() {
                @Override
                public void onSuccess(Book result) {
                    try {
                        createOrUpdateBook(result);
                    } catch (SQLException e) {
                        Timber.e(e, "Error on updating book after sync complete status");
                    }
                }

                @Override
                public void onError() {
                }
            });
            // Clears the flag on the incoming object too, so the full update below does not write
            // it back as true.
            book.setBookInfoNeedToSync(false);
        }

        if (b != null) {
            // Keeps the higher of the two percentages, so a server value never lowers local
            // reading progress.
            book.setReadPercent(Math.max(book.getReadPercent(), b.getReadPercent()));

            // if book changed rights from not mine to mine
            if (!b.isMine() && book.isMine() && BookHelper.isDownloaded(book.getHubId())) {
                LTBookDownloadManager.INSTANCE.deleteBookFiles(book.getHubId());
            }

            // Local sources, duration and listen position always come from the stored row; server
            // sources only fill in when the incoming book has none.
            book.setLocalBookSources(b.getLocalBookSources());
            if (book.getServerBookSources() == null && b.getServerBookSources() != null) {
                book.setServerBookSources(b.getServerBookSources());
            }
            book.setDuration(b.getDuration());
            book.setListenPosition(b.getListenPosition());
            // update writes every column of the incoming object, which is why the stored values
            // are copied into it first.
            update(book);
        } else
            create(book);

        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        // The listen position is itself a Bookmark and is upserted through the bookmark DAO on
        // every save.
        dbHelper.getBookmarkDao().createOrUpdate(book.getListenPosition());
        _saveBookAuthors(book);
        _saveBookTagsAndGenres(book);
        _saveBookSequences(book);
        if (book.getBookMediaGroups() != null && !book.getBookMediaGroups().isEmpty()) {
            _saveMediaGroups(book);
        }
        // Adding the book to the mini-book cache is the last step, after all linked rows are
        // written.
        dbHelper.getMiniBooksDao().addToCache(book);
    }

    /**
     * Clears all genre links of the book before re-adding the current list, so genres dropped by
     * the server disappear. An existing genre only has its title refreshed. Link ids take the form
     * "bookId/genreId"; after the delete, a link is found again only when the same genre appears
     * twice in the list, and then it is updated instead of created.
     */
    private void _saveBookTagsAndGenres(Book book) throws SQLException {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        Dao<Genre, Long> genreDao = dbHelper.getBookGenresDao();
        Dao<BookToGenre, String> bookToGenreDao = dbHelper.getBookToGenreDao();

        List<Genre> genreList = book.getGenresAndTagsList();
        // Delete old genres
        DeleteBuilder<BookToGenre, String> deleteBuilder = bookToGenreDao.deleteBuilder();
        deleteBuilder.where().eq("book_id", book.getHubId());
        deleteBuilder.delete();
        if (genreList != null) {
            for (Genre genre : genreList) {
                Genre genreDb = genreDao.queryForId(genre.getId());
                if (genreDb == null) {
                    genreDao.create(genre);
                } else {
                    genreDb.setTitle(genre.getTitle());
                    genreDao.update(genreDb);
                }

                BookToGenre bookToGenre = new BookToGenre(book, genre);
                String dbId = book.getHubId() + "/" + genre.getId();
                BookToGenre bookToGenreDb = bookToGenreDao.queryForId(dbId);
                if (bookToGenreDb == null)
                    bookToGenreDao.create(bookToGenre);
                else
                    bookToGenreDao.update(bookToGenre);
            }
        }
    }

    /**
     * Upserts each sequence and its "bookId/sequenceId" link. Existing links are not cleared
     * first, so this only adds or refreshes links.
     */
    private void _saveBookSequences(Book book) throws SQLException {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        Dao<Sequence, Long> sequencesDao = dbHelper.getSequencesDao();
        Dao<BookToSequence, String> bookToSequencesDao = dbHelper.getBookIdToSequenceIdDao();

        List<Sequence> sequenceList = book.getSequences();
        if (sequenceList != null) {
            for (Sequence sequence : sequenceList) {
                sequencesDao.createOrUpdate(sequence);

                BookToSequence bookToSequence = new BookToSequence(book, sequence);
                String dbId = book.getHubId() + "/" + sequence.getId();
                BookToSequence bookToSequenceDb = bookToSequencesDao.queryForId(dbId);
                if (bookToSequenceDb == null)
                    bookToSequencesDao.create(bookToSequence);
                else
                    bookToSequencesDao.update(bookToSequence);
            }
        }
    }

    private void _saveBookAuthors(Book book) throws SQLException {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        Dao<Author, String> authorDao = dbHelper.getAuthorDao();
        Dao<BookToAuthor, String> bookToAuthorDao = dbHelper.getBookToAuthorDao();

        List<Author> authorList = book.getPersons();

        if (authorList != null) {
            // An author without a catalit id is reported to Crashlytics as a non-fatal error with
            // the book id, then given a random id so it can still be stored.
            for (Author author : authorList) {
                if (author.getCatalitId() == null) {
                    FirebaseCrashlytics.getInstance().setCustomKey("book_id", book.getHubId());
                    FirebaseCrashlytics.getInstance().recordException(new NullPointerException("Author id missing"));
                    author.setCatalitId(Utils.getRandId());
                }
                Author resultAuthor = Author.updateOrCreateAuthor(authorDao, author);
                BookToAuthor bookToAuthor = new BookToAuthor(book, resultAuthor);
                // Link ids use the id of the author returned by updateOrCreateAuthor, in the form
                // "bookId/authorId".
                BookToAuthor bookToAuthorDb = bookToAuthorDao.queryForId(book.getHubId() + "/" + resultAuthor.getAuthorId());
                if (bookToAuthorDb == null)
                    bookToAuthorDao.create(bookToAuthor);
                else
                    bookToAuthorDao.update(bookToAuthor);
            }
        }
    }

    @SuppressWarnings("unused")
    private void _saveBookCategories(Book book) throws SQLException {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        Dao<BookCategory, Long> bookCategoryDao = dbHelper.getBookCategoryDao();
        Dao<BookToBookCategory, Long> bookToCategoryDao = dbHelper.getBookToCategoryDao();

        List<BookCategory> bookCategoryList = book.getCategories(false);

        if (bookCategoryList != null) {
            for (BookCategory category : bookCategoryList) {
                bookCategoryDao.createOrUpdate(category);
                BookToBookCategory bookToCategory = findBookToBookCategory(bookToCategoryDao, book.getHubId(), category.getCategoryId());
                if (bookToCategory == null)
                    bookToCategoryDao.create(new BookToBookCategory(book, category));
            }
        }
    }

    private void _saveMediaGroups(Book book) throws SQLException {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        Dao<BookMediaGroup, Long> mediaGroupDao = dbHelper.getBookMediaGroupDao();
        Dao<BookMedia, Long> mediaDao = dbHelper.getBookMediaDao();

        Collection<BookMediaGroup> mediaGroups = book.getBookMediaGroups();
        if (mediaGroups != null && !mediaGroups.isEmpty()) {
            for (BookMediaGroup mediaGroup : mediaGroups) {
                Collection<BookMedia> bookMediaList = mediaGroup.getBookMedias();
                // Groups with no media are skipped entirely. The back-references to book and group
                // are set before each upsert so the foreign keys get written.
                if (bookMediaList != null && !bookMediaList.isEmpty()) {
                    mediaGroup.setBook(book);
                    mediaGroupDao.createOrUpdate(mediaGroup);
                    for (BookMedia media : bookMediaList) {
                        media.setBookMediaGroup(mediaGroup);
                        mediaDao.createOrUpdate(media);
                    }
                }
            }
        }
    }

    /**
     * Updates one column of one book, then evicts that book from the mini-book cache so the next
     * read sees the new value.
     */
    public void updateBookFieldValue(Long id, String fieldName, Object fieldValue) throws SQLException {
        UpdateBuilder<Book, Long> ub = updateBuilder();
        ub.where().eq("_id", id);
        ub.updateColumnValue(fieldName, fieldValue);
        ub.update();

        DatabaseHelper.getInstance().getMiniBooksDao().removeFromCache(id);
    }

    /**
     * Names and values are paired by index, so fieldValues needs at least as many entries as
     * fieldNames. All columns change in one UPDATE, followed by one cache eviction.
     */
    public void updateBookFieldsValues(Long id, String[] fieldNames, Object[] fieldValues) throws SQLException {
        UpdateBuilder<Book, Long> ub = updateBuilder();
        ub.where().eq("_id", id);
        for(int i = 0; i < fieldNames.length; i++) {
            ub.updateColumnValue(fieldNames[i], fieldValues[i]);
        }
        ub.update();

        DatabaseHelper.getInstance().getMiniBooksDao().removeFromCache(id);
    }

    /**
     * Finds the link row by its book_id and author_id columns rather than by the composite string
     * id.
     */
    private BookToAuthor findBookToAuthor(Dao<BookToAuthor, String> bookToAuthorDao, long hubBookId, String id) throws SQLException {
        QueryBuilder<BookToAuthor, String> qb = bookToAuthorDao.queryBuilder();
        qb.where().eq("book_id", hubBookId).and().eq("author_id", id);

        return bookToAuthorDao.queryForFirst(qb.prepare());
    }

    private BookToBookCategory findBookToBookCategory(Dao<BookToBookCategory, Long> bookToBookCategoryDao, long bookHubId, long categoryId) throws SQLException {
        QueryBuilder<BookToBookCategory, Long> qb = bookToBookCategoryDao.queryBuilder();
        qb.where().eq("book_id", bookHubId).and().eq("book_category_id", categoryId);

        return bookToBookCategoryDao.queryForFirst(qb.prepare());
    }

    /**
     * Creates the ThreadLocal only once; each thread then builds its own prepared query the first
     * time it calls get. A query build failure surfaces as a RuntimeException from get, not as
     * SQLException.
     */
    private void _prepareQueries() throws SQLException {
        if (mQueriesPrepared)
            return;

        mMutableFieldsQuery = new ThreadLocal<PreparedQuery<Book>>() {
            @Override
            protected PreparedQuery<Book> initialValue() {
                try {
                    return queryBuilder().distinct().selectColumns("read_percent", "added", "is_mine", "local_book_sources",
                            "server_book_sources", "last_listen", "data_need_to_sync", "finished", "text_size", "_id")
                            .where()
                            .eq("_id", new SelectArg())
                            .prepare();
                } catch (SQLException e) {
                    throw new RuntimeException(e);
                }
            }
        };
        mQueriesPrepared = true;
    }

    /**
     * Unlike the mutable-fields query, this loads the whole row.
     */
    public Book getBookByHubIdId(long hubId) throws SQLException {
        QueryBuilder<Book, Long> qb = queryBuilder();
        qb.where().eq("_id", hubId);
        Book book = queryForFirst(qb.prepare());
        return book;
    }

    public List<Book> getLibraryBooks() throws SQLException {
        QueryBuilder<Book, Long> qb = queryBuilder();
        // Library books are those with a non-null, non-empty valid_till value.
        qb.where().isNotNull("valid_till").and().ne("valid_till", "");
        return query(qb.prepare());
    }

    /**
     * Do createOrUpdate async way
     *
     * @param book         book to create or update
     * @param onSaveListener listener (nullable)
     */
    public void createOrUpdateAcync(final Book book, @Nullable final BooksDao.OnSaveListener<Book> onSaveListener) {
        // createOrUpdateBook runs on the IO scheduler, and its result or any exception is
        // delivered on the Android main thread.
        Observable.create(new Observable.OnSubscribe<Book>() {
            @Override
            public void call(Subscriber<? super Book> subscriber) {
                try {
                    createOrUpdateBook(book);

                    subscriber.onNext(book);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(updatedBook -> {
                if (onSaveListener != null)
                    onSaveListener.onSaveSuccess(updatedBook);
            }, throwable -> {
                if (onSaveListener != null)
                    onSaveListener.onSaveFailure(throwable);
            });
    }

    /**
     * When used through createOrUpdateAcync, both callbacks arrive on the main thread;
     * onSaveFailure receives any exception thrown while saving.
     */
    public interface OnSaveListener<T> {
        void onSaveSuccess(T result);

        void onSaveFailure(Throwable error);
    }
}
