/*
 * Keeps the user's book list in local ORMLite tables and serves it from there. The tables are book
 * sort descriptors, mini books, authors and the book-to-author links. getAllBooks and getBook read
 * the descriptors, attach a map of author id to name to each one, and pair it with a domain mini
 * book. saveFoundationOrCatalitResponse writes one network response into those tables inside a
 * single transaction and returns the same pairing. Read and save failures come back as Either.Left
 * with code -10; getAllBooks does this for any non-cancellation exception, and the save does it
 * only for SQLException.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.j256.ormlite.dao.RawRowMapper
import java.sql.SQLException
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ru.calvovel.android.audioserial.usecase.IsAudioSerialEnabledUseCase
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.BookSaveProcessor
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.foundation.convertPersonShortInfoToAuthor
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.ralvifen.BookListConverter
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.helpers.callInTransactionSuspend
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.BookSortDescriptor
import ru.calvovel.android.core.models.book.domain.MyBookInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.mybooks.data.BookDataSourceFailure
import ru.calvovel.android.mybooks.data.FoundationAndCatalitMyBookResponse
import ru.calvovel.android.mybooks.data.LocalBookDataSource
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * Implements LocalBookDataSource for MyBookInfo; paged reads are not supported, and clear and
 * removeBooks only touch the descriptor table.
 */
class MyBooksCachedDataSource(
    private val logger: Logger,
    private val bookListConverter: BookListConverter,
    private val syncedBookLocalDataSource: SyncedBookLocalDataSource,
    private val bookRepository: BookRepository,
    private val bookSaveProcessor: BookSaveProcessor,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookConverter: BookConverter,
    private val isAudioSerialEnabledUseCase: IsAudioSerialEnabledUseCase,
) : LocalBookDataSource<MyBookInfo> {

    /**
     * Fetched once when the object is built; getAllBooks and clear fetch the singleton again
     * instead of using this field.
     */
    private val databaseHelper = DatabaseHelper.getInstance()

    /**
     * Counts descriptor rows, not mini books, and narrows the Long count to Int.
     */
    override suspend fun getLocalCount(): Int = databaseHelper.bookSortDescDao.countOf().toInt()

    /**
     * Always 0, because this source keeps no banned books.
     */
    override suspend fun getLocalBannedCount(): Int = 0

    /**
     * Runs on Dispatchers.IO and returns books in the order the descriptor DAO gives them; an
     * empty table gives Right(empty list).
     */
    override suspend fun getAllBooks(): Either<BookDataSourceFailure, List<MyBookInfo>> =
        withContext(Dispatchers.IO) {
            val databaseHelper = DatabaseHelper.getInstance()
            val bookDao = databaseHelper.miniBooksDao

            return@withContext try {
                val bookSortDescriptors = databaseHelper.bookSortDescDao.queryForAll() ?: ArrayList()
                // Builds rows of (descriptor id, author catalit_id, author full_name) by joining
                // through BookToAuthor, keeping only authors whose type column equals 0; every
                // value comes back as a String.
                val preparedRawQuery = String.format(
                    Locale.US,
                    "SELECT `%s`.`%s`, `%s`.`%s`, `%s`.`%s` FROM `%s` JOIN `%s` ON `%s`.`%s` = `%s`.`%s` JOIN `%s` ON `%s`.`%s` = `%s`.`%s` and `%s`.`%s` = %d;",
                    "BookSortDescriptors", "_id",
                    "Authors", "catalit_id",
                    "Authors", "full_name",
                    "BookSortDescriptors",
                    "BookToAuthor", "BookSortDescriptors",
                    "_id", "BookToAuthor",
                    "book_id", "Authors",
                    "Authors", "_id",
                    "BookToAuthor", "author_id",
                    "Authors", "type", 0
                )
                val authorDescBooks = databaseHelper.bookSortDescDao.queryRaw(preparedRawQuery).results
                // Only mini books that have a matching descriptor _id are loaded; they are keyed
                // by hubId, and for a duplicate hubId toMap keeps the last row.
                val booksMap = bookDao.queryBuilder()
                    .join("_id", "_id", databaseHelper.bookSortDescDao.queryBuilder())
                    .query()
                    .map { it.hubId to it }
                    .toMap()

                Either.Right(bookSortDescriptors.mapNotNullTo(ArrayList()) { bookSortDescriptor ->
                    val authorIdToName = HashMap<String, String>()

                    // Every descriptor scans all author rows, so the cost is descriptors times
                    // rows; a row with any null column is skipped.
                    authorDescBooks.forEach { columns ->
                        if (columns[0] != null && columns[1] != null && columns[2] != null) {
                            val bookId = try {
                                // Parsing through Int means a value such as "12" becomes 12L,
                                // while a value outside Int range throws and is logged; it then
                                // becomes 0L and only matches a descriptor whose hubId is 0.
                                columns[0].toInt().toLong()
                            } catch (e: NumberFormatException) {
                                logger.e("Wrong hubId for BookSortDescriptor: ${columns[0]}")
                                0L
                            }
                            if (bookSortDescriptor.hubId == bookId) {
                                // If the same catalit id appears twice for one book, the later
                                // full name replaces the earlier one.
                                authorIdToName[columns[1]] = columns[2]
                            }
                        }
                    }
                    // A book with no matched authors gets a single placeholder entry, "-1" mapped
                    // to NO_AUTHORS_FULL_NAME, so callers never see an empty map here.
                    if (authorIdToName.isEmpty()) {
                        authorIdToName[NO_AUTHORS_CATALIT_ID] = NO_AUTHORS_FULL_NAME
                    }
                    bookSortDescriptor.authorIdToName = authorIdToName
                    val miniBook = booksMap[bookSortDescriptor.hubId]
                    if (miniBook != null) {
                        MyBookInfo(
                            bookConverter.databaseMiniBookMapToDomainMiniBook(miniBook),
                            bookSortDescriptor
                        )
                    } else {
                        // The missing cache entry is reported as a non-fatal error before the
                        // network fallback is tried.
                        FirebaseCrashlytics.getInstance()
                            .setCustomKey("non_fatal_priority", "error")
                        FirebaseCrashlytics.getInstance()
                            .recordException(
                                MyBooksDataSourceError(
                                    "Can't find user book in cache, bookId = ${bookSortDescriptor.hubId}"
                                )
                            )
                        // A book missing from the mini-book cache is fetched from the network; if
                        // that fails, checkNotNull throws and the outer catch turns the whole list
                        // into a Left.
                        val book = checkNotNull(
                            bookRepository.getBook(
                                bookSortDescriptor.hubId,
                                RequestDataStrategy.FORCE_NETWORK
                            ).rightOrNull()
                        ) { "There is no such book" }
                        val domainMiniBook = bookConverter.databaseBookMapToDomainMiniBook(book.book)
                        MyBookInfo(domainMiniBook, bookSortDescriptor)
                    }
                }.run {
                    // When audio serials are disabled, books flagged isAudioSerial are dropped;
                    // otherwise the whole list is copied as is.
                    if (isAudioSerialEnabledUseCase()) toList() else filterNot { it.miniBookDomain.isAudioSerial }
                })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e, "Error while getting from DB")
                Either.Left(
                    BookDataSourceFailure(
                        code = -10,
                        message = "Can't read books"
                    )
                )
            }
        }

    /**
     * Runs on the caller's dispatcher. Unlike getAllBooks, it has no author type filter and no
     * placeholder, so the map can be empty. Returns null when either the descriptor or its mini
     * book is missing.
     */
    override suspend fun getBook(bookId: Long): MyBookInfo? {
        val authorsDao = databaseHelper.authorDao
        val bookDao = databaseHelper.miniBooksDao
        val bookSortDescriptorDao = databaseHelper.bookSortDescDao

        val authorDescBooksQuery = databaseHelper.bookToAuthorDao.queryBuilder()
        authorDescBooksQuery.where().eq("book_id", bookId)
        val authorsToBooksQuery = authorsDao.queryBuilder()
            .selectColumns("catalit_id", "full_name")
            .join("_id", "author_id", authorDescBooksQuery)
        // The mapper turns each row into (catalit_id, full_name), and toMap keeps the last name
        // when an id repeats.
        val authorIdToName = authorsDao.queryRaw(
            authorsToBooksQuery.prepareStatementString(),
            RawRowMapper { _, resultColumns -> resultColumns[0] to resultColumns[1] }
        ).results.toMap()

        val bookQuery = bookSortDescriptorDao.queryBuilder()
        bookQuery.where().eq("_id", bookId)
        // The descriptor query for bookId is also the join target below, so the mini book found is
        // the one whose _id equals bookId.
        return bookQuery.where()
            .eq("_id", bookId).queryForFirst()?.let { bookSortDescriptor ->
                bookSortDescriptor.authorIdToName = authorIdToName
                bookDao.queryBuilder().join(
                    "_id",
                    "_id",
                    bookQuery
                ).queryForFirst()?.let { miniBook ->
                    MyBookInfo(
                        bookConverter.databaseMiniBookMapToDomainMiniBook(miniBook),
                        bookSortDescriptor
                    )
                }
            }
    }

    /**
     * Only SQLException becomes a Left; any other exception from conversion or saving reaches the
     * caller.
     */
    suspend fun saveFoundationOrCatalitResponse(
        response: FoundationAndCatalitMyBookResponse
    ): Either<BookDataSourceFailure, List<MyBookInfo>> {
        val booksIds = response.artListResponse.payload.data.map {
            it.id
        }
        // Synced-book data is read before the transaction starts and is used only to enrich the
        // returned domain books.
        val syncedBooksMap = syncedBookLocalDataSource.getSyncedBooksMapByIds(booksIds)
        val bookListResponse = response.artListResponse

        return try {
            databaseHelper.callInTransactionSuspend(
                coroutineDispatcherProvider.io(),
                databaseHelper.connectionSource
            ) {
                val domainBooks = ArrayList<MyBookInfo>()
                val dao = databaseHelper.bookSortDescDao
                val artList = bookListResponse.payload.data
                val books = bookListConverter.networkModelMapToDatabaseBook(artList)
                // Maps each book id to its converted authors; a null persons list gives an empty
                // list, and for a duplicate id the last entry wins.
                val authors = artList.associate {
                    val authorMap = it.persons?.map { person ->
                        convertPersonShortInfoToAuthor(person)
                    } ?: emptyList()
                    it.id to authorMap
                }
                // Books and authors are saved together, and each domain book returned by the save
                // is passed to the post-save processor.
                bookRepository.createOrUpdateBookList(books, authors).forEach { domainBook ->
                    bookSaveProcessor.processBookAfterSave(domainBook)
                }
                for (book in books) {
                    // Each descriptor is built from the saved database book and upserted, so
                    // running the save again for the same response replaces rows instead of adding
                    // new ones.
                    val bookSortDescriptor = BookSortDescriptor.createFromBook(book)
                    dao.createOrUpdate(bookSortDescriptor)
                    val domainMiniBook = bookConverter.databaseBookMapToDomainMiniBook(
                        book, syncedBook = syncedBooksMap[book.hubId]
                    )
                    domainBooks.add(
                        MyBookInfo(
                            domainMiniBook,
                            bookSortDescriptor
                        )
                    )
                }
                Either.Right(domainBooks)
            }
        } catch (e: SQLException) {
            Either.Left(
                BookDataSourceFailure(
                    code = -10,
                    message = "Can't save response"
                )
            )
        }
    }

    override suspend fun clear() {
        // The table is cleared on the calling thread, and the continuation resumes right after
        // that.
        suspendCancellableCoroutine<Unit> { continuation ->
            DatabaseHelper.getInstance().clearTable(BookSortDescriptor::class.java)
            continuation.safeResume(Unit)
        }
    }

    /**
     * Always throws, because this source only serves the full list through getAllBooks.
     */
    override suspend fun getBooks(start: Int, count: Int): Nothing {
        throw Exception("unsupported")
    }

    override suspend fun removeBooks(ids: List<Long>) {
        try {
            // Deletes descriptors by id from a mutable copy of the list; mini books and authors
            // are left in place.
            databaseHelper.bookSortDescDao.deleteIds(ids.toMutableList())
        } catch (e: SQLException) {
            // a failed delete leaves the cached descriptors as they are
        }
    }

    /**
     * Always true, so this source never asks for its cache to be refreshed.
     */
    override suspend fun isCacheValid(): Boolean = true

    public companion object {
        const val UNSET = -1
        /**
         * Placeholder author name, paired with NO_AUTHORS_CATALIT_ID, used in getAllBooks when no
         * author rows match a book.
         */
        const val NO_AUTHORS_FULL_NAME = "Автор Неопределен"
        const val NO_AUTHORS_CATALIT_ID = "-1"
    }

    /**
     * Only created to be recorded by Crashlytics in getAllBooks; it is never thrown here.
     */
    class MyBooksDataSourceError(message: String) :
        Exception(message)
}
