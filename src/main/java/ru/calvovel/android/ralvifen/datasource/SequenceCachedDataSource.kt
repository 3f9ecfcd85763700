/*
 * Stores the nested sequences of one parent sequence and reads that sequence's cached books from
 * the local ORMLite database. getAllBooks joins four tables: the cache-to-book rows for this
 * cache, mini books filtered by aType, and the book-to-sequence links for sequenceId. It orders
 * the rows by book number and loads each mini book. getBooks pages over that full list.
 * saveResponse writes the nested sequences, their top arts and their parent links before handing
 * the response to the parent class, and clearCache also drops those links.
 */
package ru.calvovel.android.ralvifen.datasource

import com.j256.ormlite.dao.RawRowMapper
import java.sql.SQLException
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.dao.MiniBooksDao
import ru.calvovel.android.core.models.BookCacheInfo
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.SequenceToSubsequence
import ru.calvovel.android.network.response.BooksResponse

/**
 * CachedDataSource для сохранения ректурсивных слотов
 */
class SequenceCachedDataSource(
    private val sequenceId: Long,
    private val cacheId: String,
    private val aType: Int

) : MiniBookCachedDataSource(cacheId) {

    /**
     * Besides the parent's cache cleanup, deletes every sequence-to-subsequence row whose
     * sequence_id is this source's sequenceId.
     */
    override fun clearCache(cacheInfo: BookCacheInfo) {
        super.clearCache(cacheInfo)
        val topArtsDao = DatabaseHelper.getInstance().sequencesToSubsequenceDao
        val dq = topArtsDao.deleteBuilder()
        dq.where().eq("sequence_id", sequenceId)
        dq.delete()
    }

    override suspend fun getAllBooks(): Response<List<BookMainInfo>> {
        return suspendCancellableCoroutine { continuation ->
            val helper = DatabaseHelper.getInstance()
            val cacheToBookIdDao = helper.cacheIdToBookIdDao
            val miniBooksDao = helper.miniBooksDao
            val books: List<BookMainInfo> = try {
                val cacheInfo = helper
                    .bookCacheInfoDao.getCacheInfoById(cacheId)
                // With no cache info row for cacheId, the result is an empty list and no query
                // runs.
                if (cacheInfo != null) {
                    val miniBookQueryBuilder = miniBooksDao.queryBuilder()
                    // 2 keeps only type 1, 1 excludes types 1, 22 and 23
                    if (aType == 2) {
                        miniBookQueryBuilder.where().eq("type", 1)
                    } else if (aType == 1) {
                        miniBookQueryBuilder.where().ne("type", 1).and()
                            .ne("type", 22)
                            .and().ne("type", 23)
                    }
                    val cacheToBookIdQueryBuilder = cacheToBookIdDao.queryBuilder()
                    // Only book_id is selected, so the joined rows give the book ids that belong
                    // to this cache and pass the type filter.
                    cacheToBookIdQueryBuilder.selectColumns("book_id")
                    val joinSq = cacheToBookIdQueryBuilder
                        .join(
                            "book_id",
                            "_id", miniBookQueryBuilder
                        )
                    joinSq
                        .where().eq("cache_id", cacheInfo.getId())
                    val bookIdToSequenceIdQueryBuilder = helper.bookIdToSequenceIdDao.queryBuilder()
                    bookIdToSequenceIdQueryBuilder
                        .selectColumns("book_id", "book_number")
                        .join(
                            "book_id", "book_id",
                            joinSq
                        )
                    // Book ids and numbers come only from links to this sequenceId, so books of
                    // other sequences in the same cache are left out.
                    bookIdToSequenceIdQueryBuilder.where().eq("sequence_id", sequenceId)
                    val booksIds = helper.booksDao
                        .queryRaw(
                            bookIdToSequenceIdQueryBuilder.prepare().statement,
                            BookIdNumberMapper
                        )
                        .results
                    // Sorts by book number with null numbers last, for example numbers 3, null, 1
                    // become 1, 3, null.
                    booksIds.sortWith(compareBy(nullsLast(naturalOrder())) { it-> it.second })
                    val books: MutableList<BookMainInfo> = ArrayList<BookMainInfo>()
                    // The loader appends books in the sorted id order, so the returned list keeps
                    // that order.
                    miniBooksDao.callBatchTasks(MiniBookLoader(booksIds, books, miniBooksDao))
                    books
                } else {
                    emptyList()
                }
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
            continuation.safeResume(Result(books))
        }
    }

    override suspend fun getBooks(start: Int, count: Int): Response<List<BookMainInfo>> {
        val allBooks = getAllBooks()
        return when (allBooks) {
            is Result -> {
                val books = allBooks.data
                // When start equals the size, subList(size, size) also gives an empty list. For
                // example, with 10 books, start 8 and count 5 give subList(8, 10).
                if (start > books.size) {
                    Result(emptyList())
                } else {
                    Result(books.subList(start, Math.min(books.size, start + count)))
                }
            }
            is Error -> Error(allBooks.code, allBooks.message)
        }

    }

    override suspend fun saveResponse(response: BooksResponse): Response<List<BookMainInfo>> {
        val result = suspendCancellableCoroutine<Response<BooksResponse>>  {continuation ->
            try {

                response.nestedSequence?.let {
                    val helper = DatabaseHelper.getInstance()
                    for (sequence in it) {
                        // After cancellation the loop stops and returns without resuming the
                        // continuation.
                        if (!continuation.isActive) return@suspendCancellableCoroutine
                        // The parent sequence is looked up again on every pass, and a nested
                        // sequence is skipped when the parent row is absent.
                        val assignedSequence = helper.sequencesDao.queryForId(sequenceId) ?: continue
                        val topArtsDao = databaseHelper.sequencesTopArtDao
                        // Each top art gets its back-reference to the sequence before it is
                        // created.
                        sequence.topArts?.forEach {
                            it.sequence = sequence
                        }
                        // Old top arts for this nested sequence are deleted first, so the
                        // following create replaces them rather than adding duplicates.
                        val q = topArtsDao.deleteBuilder()
                        q.where().eq("sequence", sequence.id)
                        q.delete()
                        topArtsDao.create(sequence.topArts)
                        helper.sequencesDao.createOrUpdate(sequence)
                        helper.sequencesToSubsequenceDao.createOrUpdate(
                            SequenceToSubsequence(
                                assignedSequence,
                                sequence
                            )
                        )
                    }
                }

            } catch (e: SQLException) {
                // Only SQLException is mapped to error code -10 here.
                continuation.safeResume(Error(-10, "Can't save response"))
                return@suspendCancellableCoroutine
            }
            continuation.safeResume(Result(response))
        }

        // On a save error the parent's saveResponse is not called.
        if (result is Error) {
            return Error(result.code, result.message)
        }
        return super.saveResponse(response)
    }

    /**
     * Runs inside callBatchTasks and fills the shared books list with one bookById result per id
     * pair.
     */
    private class MiniBookLoader(val bookIds: List<Pair<Long, Long?>>, val books: MutableList<BookMainInfo>,
                                 val miniBooksDao: MiniBooksDao) : Callable<Unit> {
        override fun call() {
            bookIds.forEach {
                books.add(miniBooksDao.bookById(it.first))
            }
        }
    }

    private object BookIdNumberMapper : RawRowMapper<Pair<Long, Long?>> {
        override fun mapRow(columnNames: Array<String>, resultColumns: Array<String?>): Pair<Long, Long?> {
            // Column 0 is book_id and column 1 is book_number. A null or non-numeric book number
            // becomes null and is sorted last.
            return Pair(resultColumns[0]!!.toLong(), resultColumns[1]?.toLongOrNull())
        }
    }
}
