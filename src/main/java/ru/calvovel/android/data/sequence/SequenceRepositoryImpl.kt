/*
 * Serves book sequences (series) from a REST API, with a local ORM database as the cache. For an
 * author's sequences, the cache is read first. The network is used only when the cache read fails
 * or returns no rows, and the fetched list is then written back. For a single sequence it works
 * the other way round: the network is tried first, and the stored row is the fallback when the
 * request fails. A successful fetch stores the sequence, its authors and its nested series, then
 * syncs the subscription record. Subsequences and book numbers come only from the database.
 */
package ru.calvovel.android.data.sequence

import java.io.IOException
import java.sql.SQLException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.account.domain.SequenceSubscription
import ru.calvovel.android.account.domain.SequenceSubscriptionsRepository
import ru.calvovel.android.bookinfo.domain.model.SequenceDomain
import ru.calvovel.android.bookinfo.domain.sequence.LocalSequenceData
import ru.calvovel.android.bookinfo.domain.sequence.toSequenceData
import ru.calvovel.android.bookinfo.domain.sequence.toSequenceDomain
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.AuthorToSequence
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.SequenceToSubsequence
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.AuthorApi
import ru.calvovel.android.network.foundation.api.SequenceApi
import ru.calvovel.android.network.foundation.models.author.series.toSequenceList
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.sequence.domain.SequenceRepository

/**
 * Keeps no mutable state of its own; everything goes through the injected DAOs, the two API
 * clients and the subscription repository.
 */
class SequenceRepositoryImpl(
    internal val databaseHelper: DatabaseHelper,
    private val logger: Logger,
    private val sequenceApi: SequenceApi,
    private val authorApi: AuthorApi,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val subscriptionsRepository: SequenceSubscriptionsRepository
) : SequenceRepository {
    /**
     * The join keeps only sequences listed as children of sequenceId. Authors are looked up for
     * each child, and sequenceId is given as each child's parent.
     * Subscription state is left null.
     */
    override fun getSubsequences(sequenceId: Long): List<SequenceDomain> {
        val qClump =
            DatabaseHelper.getInstance().sequencesToSubsequenceDao.queryBuilder().apply {
                where().eq("sequence_id", sequenceId)
            }
        // A null query result gives an empty list, so callers never get null.
        return DatabaseHelper.getInstance().sequencesDao.queryBuilder()
            .join("_id", "sub_sequence_id", qClump).query()?.map { sequence ->
                sequence.toSequenceDomain(findAuthors(sequence.id), sequenceId, null)
            } ?: emptyList()
    }

    /**
     * A network failure is passed through unchanged. On success the fetched list is returned even
     * when caching it throws: runCatching only logs that error.
     */
    override suspend fun getRefreshedSequencesForAuthor(authorId: String): Either<NetworkFailure, List<Sequence>> {
        return when (val sequenceResponse = fetchAuthorSeries(authorId)) {
            is Either.Left -> sequenceResponse
            is Either.Right -> {
                val sequences = sequenceResponse.value
                runCatching {
                    cacheSequences(authorId, sequences)
                }
                    .onFailure {
                        logger.e("Can't save author sequences from database")
                    }

                Either.Right(sequences)
            }
        }
    }

    /**
     * The cache read comes first. An SQLException is logged and treated like an empty cache, so in
     * both cases the call falls through to getRefreshedSequencesForAuthor. For example, an author
     * with zero stored link rows always causes a network request.
     */
    override suspend fun getSequencesForAuthor(authorId: String): Either<NetworkFailure, List<Sequence>> {
        val sequences = try {
            getFromCache(authorId)
        } catch (e: SQLException) {
            logger.e("Can't get author sequences from database")
            null
        }

        // Comparing with true sends both null and an empty list to the refresh path.
        return if (sequences?.isNotEmpty() == true) {
            Either.Right(sequences)
        } else {
            getRefreshedSequencesForAuthor(authorId)
        }
    }

    /**
     * Reads the author-to-sequence link rows for sequenceId and keeps their authors. Rows whose
     * author is null are skipped, and no rows gives an empty list.
     */
    private fun findAuthors(sequenceId: Long): ArrayList<Author> {
        val authors = ArrayList<Author>()
        val queryResult = databaseHelper.authorToSequencesDao.queryBuilder().where()
            .eq("sequence_id", sequenceId).query()

        queryResult.forEach { seq -> seq.author?.let { authors.add(it) } }

        return authors
    }

    /**
     * Finds a link row where this sequence is the child and returns the parent's id. It gives null
     * when there is no such row or its parent is null. When several rows match, only the first one
     * found is used.
     */
    private fun findParentSequenceId(sequenceId: Long): Long? {
        val toSubsequenceDao = databaseHelper.sequencesToSubsequenceDao
        val dbSeqToSubSeq = toSubsequenceDao
            .queryBuilder()
            .where()
            .eq("sub_sequence_id", sequenceId)
            .queryForFirst()
        return dbSeqToSubSeq?.sequence?.id
    }

    /**
     * Runs on the IO dispatcher. The result has one entry per input book, in input order. A book
     * with no link row whose hubId matches gets a null number.
     */
    override suspend fun getBookToSequence(sequenceId: Long, books: List<MiniBookDomain>): List<SequenceBookInfo> {
        return withContext(dispatcherProvider.io()) {
            val bookToSequence = databaseHelper.bookIdToSequenceIdDao.queryBuilder()
                .where()
                .eq("sequence_id", sequenceId)
                .query()
            books.map { book ->
                val bookInfo = bookToSequence.firstOrNull {
                    it.book.hubId == book.hubId
                }
                SequenceBookInfo(book, bookInfo?.number)
            }
        }
    }

    /**
     * Tries the network first. On success it returns a domain model built from the fetched data
     * and stores that data locally. On failure it serves the stored row with its stored authors,
     * parent and subscription state, but only if that row exists; otherwise it returns the network
     * failure.
     */
    override suspend fun getSequence(sequenceId: Long): Either<NetworkFailure, SequenceDomain> {
        val sequenceResponse = try {
            // An empty body counts as a failed request, so the local copy is used.
            Either.Right(sequenceApi.getSequence(sequenceId) ?: throw IOException("Empty sequence response"))
        } catch (e: HttpException) {
            // The error body is read into a string once. That string is parsed for the error and
            // payload, and is also kept raw in the failure.
            val responseBodyString = e.response()?.errorBody()?.string()
            val error = responseBodyString?.errorResponse()
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = e,
                    foundationError = error?.error,
                    headers = e.response()?.headers()?.toMap().orEmpty(),
                    payload = error?.payload,
                    responseBodyString
                )
            )
        } catch (e: IOException) {
            // An unverified SSL peer is logged as well, but is still reported as NoConnection,
            // like any other IOException.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        }

        // When the request fails, fall back to the locally stored sequence
        if (sequenceResponse is Either.Left && databaseHelper.sequencesDao.idExists(sequenceId)) {
            val authors = findAuthors(sequenceId)
            // If the row cannot be loaded even though idExists was true, the original network
            // failure is returned.
            val ormitemsequence = databaseHelper.sequencesDao.queryForId(sequenceId)
                ?: return Either.Left(sequenceResponse.value)

            val parentId = findParentSequenceId(sequenceId)
            // Offline, subscription state comes only from the local subscription record.
            val isSubscribed = subscriptionsRepository.getSequenceSubscriptionById(sequenceId) != null
            return Either.Right(
                ormitemsequence.toSequenceDomain(
                    authors,
                    parentId,
                    isSubscribed,
                )
            )
        } else if (sequenceResponse is Either.Left) {
            return Either.Left(sequenceResponse.value)
        }

        // Both Left cases have returned above, so only a Right result reaches this cast.
        val actualSequence = (sequenceResponse as Either.Right).value

        val localData = actualSequence.payload.sequenceFoundation.toSequenceData()
        // The server's flag wins. When it is null, a stored subscription record counts as
        // subscribed.
        val isSubscribed = localData
            .isSubscribed
            ?: (subscriptionsRepository.getSequenceSubscriptionById(sequenceId) != null)
        // The parent sequence is written before its children, so nested series can be linked to
        // its local row.
        updateSequence(localData)
        actualSequence.payload.sequenceFoundation.nestedSeries.forEach { item ->
            val ormitemsequence = databaseHelper.sequencesDao.queryForId(sequenceId)
            if (ormitemsequence != null) {
                val suSeq = item.toSequenceData()

                // Each nested series gets its own sequence row, author rows and author links, then
                // a parent-to-child link row.
                databaseHelper.sequencesDao.createOrUpdate(suSeq.sequence)
                suSeq.authors.forEach { author ->
                    databaseHelper.authorDao.createOrUpdate(author)
                    databaseHelper.authorToSequencesDao.createOrUpdate(
                        AuthorToSequence(
                            author,
                            suSeq.sequence
                        )
                    )
                }
                databaseHelper.sequencesToSubsequenceDao.createOrUpdate(
                    SequenceToSubsequence(ormitemsequence, suSeq.sequence)
                )
            }
        }
        // The subscription is synced after the sequence row exists.
        updateSequenceSubscription(localData)
        // The returned model is built from the fetched data, not read back from the database.
        return Either.Right(
            localData.sequence.toSequenceDomain(localData.authors, localData.parentId, isSubscribed)
        )
    }

    /**
     * Errors map the same way as in getSequence: an IOException becomes NoConnection, and an
     * HttpException becomes HttpFailure with the parsed error body and headers.
     */
    private suspend fun fetchAuthorSeries(authorId: String): Either<NetworkFailure, List<Sequence>> {
        return try {
            val sequences = authorApi.getAuthorSeries(authorId)
            Either.Right(sequences.payload.data.toSequenceList())
        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
            }

            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val responseBodyString = e.response()?.errorBody()?.string()
            val error = responseBodyString?.errorResponse()
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = e,
                    foundationError = error?.error,
                    headers = e.response()?.headers()?.toMap().orEmpty(),
                    payload = error?.payload,
                    responseBodyString
                )
            )
        }
    }

    /**
     * Runs on Dispatchers.IO. If the author has no local row, nothing is stored, so the next
     * getSequencesForAuthor call for that author goes to the network again.
     */
    private suspend fun cacheSequences(authorId: String, sequences: List<Sequence>) {
        withContext(Dispatchers.IO) {
            val author = databaseHelper.authorDao.queryForId(authorId) ?: return@withContext
            sequences.forEach { sequence ->
                databaseHelper.sequencesDao.createOrUpdate(sequence)
                databaseHelper.authorToSequencesDao.createOrUpdate(AuthorToSequence(author, sequence))
            }
        }
    }

    /**
     * Link rows whose sequence is null are dropped, so a result that is empty only because of
     * those still triggers a refresh.
     */
    private suspend fun getFromCache(authorId: String): List<Sequence> {
        return withContext(Dispatchers.IO) {
            databaseHelper.authorToSequencesDao.queryBuilder().where()
                .eq("author_id", authorId).query()
                .mapNotNull { it.sequence }
        }
    }

    /**
     * Writes the sequence row first, then each author and its link to the sequence.
     */
    private suspend fun updateSequence(data: LocalSequenceData) {
        withContext(dispatcherProvider.io()) {
            databaseHelper.sequencesDao.createOrUpdate(data.sequence)
            data.authors.forEach { author ->
                databaseHelper.authorDao.createOrUpdate(author)
                databaseHelper.authorToSequencesDao.createOrUpdate(AuthorToSequence(author, data.sequence))
            }
        }
    }

    /**
     * true saves a subscription with the sequence's id and title, false deletes it, and null
     * leaves any stored record untouched.
     */
    private suspend fun updateSequenceSubscription(data: LocalSequenceData) {
        when (data.isSubscribed) {
            true -> {
                subscriptionsRepository.saveSequenceSubscription(
                    SequenceSubscription(
                        data.sequence.id,
                        data.sequence.title
                    )
                )
            }

            false -> {
                subscriptionsRepository.deleteSequenceSubscription(data.sequence.id)
            }

            null -> {}
        }
    }
}
