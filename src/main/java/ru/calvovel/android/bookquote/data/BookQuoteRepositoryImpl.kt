/*
 * Keeps book quotes for an art in step between a Room DAO, the remote bookmark API and a
 * WorkManager background job. Rows read from the DAO are turned into domain models by the shared
 * mapper, and domain models are turned back into rows or request DTOs before they are written or
 * sent. Each remote call runs on the IO dispatcher inside the private request wrapper, so failures
 * come back as Either.Left values instead of exceptions. syncQuotes schedules a QuotesSyncWorker
 * for one art, and the SelectionNote methods read and rewrite that art's local rows by their
 * synced and marked-to-delete flags.
 */
package ru.calvovel.android.bookquote.data

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.bookquote.domain.models.BookQuoteDomain
import ru.calvovel.android.bookquote.domain.models.BookQuotePatchDomain
import ru.calvovel.android.commons.di.ApplicationContextProvider
import ru.calvovel.android.core.db.room.book.quote.BookQuoteDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.SelectionNote
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookmarkApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

/**
 * The methods work with two model families: BookQuoteDomain for the flow, the network calls and
 * insertQuotes, and SelectionNote for the local rows that the sync methods read and rewrite.
 */
class BookQuoteRepositoryImpl(
    private val applicationContextProvider: ApplicationContextProvider,
    private val bookQuoteDao: BookQuoteDao,
    internal val bookQuoteMapper: BookQuoteMapper,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookmarkApi: BookmarkApi
) : BookQuoteRepository {

    /**
     * flowOn applies only to the operators above it, so the DAO query is emitted on the IO
     * dispatcher. The list mapping below it runs in the collector's context.
     */
    override fun subscribeOnBookQuotesByArtId(artId: Long): Flow<List<BookQuoteDomain>> =
        bookQuoteDao
            .subscribeOnBookQuotesByArtId(artId)
            .flowOn(coroutineDispatcherProvider.io())
            .map { list -> list.map(bookQuoteMapper::mapDatabaseModelToQuoteDomain) }

    override suspend fun requestQuotesForArt(artId: Long): Either<NetworkFailure, List<BookQuoteDomain>> =
        withContext(coroutineDispatcherProvider.io()) {
            // On success, every item in payload.data becomes a domain quote that carries the artId
            // passed in. A failure skips the mapping and keeps its Left value.
            request { bookmarkApi.getTextQuotesForArt(artId) }.map { quotes ->
                quotes.payload.data.map { bookQuoteMapper.mapQuoteRequestDtoToQuoteDomain(artId, it) }
            }
        }

    override suspend fun insertQuotes(bookQuotes: List<BookQuoteDomain>) {
        withContext(coroutineDispatcherProvider.io()) {
            bookQuoteDao.insertList(bookQuotes.map(bookQuoteMapper::mapQuoteDomainToDatabaseModel))
        }
    }

    override suspend fun postQuoteForArt(artId: Long, quote: BookQuoteDomain): Either<NetworkFailure, Unit> =
        withContext(coroutineDispatcherProvider.io()) {
            request {
                // An IOException or HttpException thrown by the call or by throwIfNotSuccess
                // becomes a Left. Any other exception reaches the caller.
                bookmarkApi.createTextQuoteForArt(artId, bookQuoteMapper.mapQuoteDomainToRequestDto(quote))
                    .throwIfNotSuccess()
            }
        }

    override suspend fun patchQuote(artId: Long, quotePatch: BookQuotePatchDomain): Either<NetworkFailure, Unit> =
        withContext(coroutineDispatcherProvider.io()) {
            request {
                bookmarkApi.updateQuoteForArt(artId, quotePatch.id, bookQuoteMapper.mapPatchQuoteDomainToRequestDto(quotePatch))
                    .throwIfNotSuccess()
            }
        }

    override suspend fun deleteQuote(artId: Long, quoteId: String): Either<NetworkFailure, Unit> =
        withContext(coroutineDispatcherProvider.io()) {
            request {
                bookmarkApi.deleteQuoteForArtByQuoteId(artId, quoteId)
                    .throwIfNotSuccess()
            }
        }

    override suspend fun getNotSyncedBookQuotesUseCase(artId: Long): List<BookQuoteDomain> =
        withContext(coroutineDispatcherProvider.io()) {
            // The false filter keeps only the quotes for this art that are not yet marked as
            // synced.
            bookQuoteDao.getQuotesBySyncedStatusForArt(artId, false).map { bookQuoteMapper.mapDatabaseModelToQuoteDomain(it) }
        }

    override fun syncQuotes(artId: Long) {
        // The art id goes into the work's input Data under this key.
        val inputData = Data.Builder()
            .putLong("QUOTES_SYNC_TEXT_ART_ID", artId)
            .build()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The three-second initial delay together with the REPLACE policy below acts as a
        // debounce. If syncQuotes is called again for the same art before the job runs, the
        // pending job is cancelled and a new one takes its place.
        val workRequest = OneTimeWorkRequest.Builder(QuotesSyncWorker::class.java)
            .setInputData(inputData)
            .setInitialDelay(3L, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .addTag(QUOTE_WORK_SYNC_TAG)
            .build()
        // The unique work name is the art id followed by the tag. For art 42 that gives
        // "42TEXT_QUOTES_WORK_SYNC", so each art has its own job and jobs for different arts do
        // not replace one another.
        WorkManager.getInstance(applicationContextProvider.application)
            .beginUniqueWork(
                "$artId$QUOTE_WORK_SYNC_TAG",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
            .enqueue()
    }

    /**
     * Passing markedAsReadyToDelete = false returns only the quotes that are still live. Unlike
     * the network methods, this runs in the caller's coroutine context without a dispatcher
     * switch.
     */
    override suspend fun getAllNotDeletedBookQuoteListFromLocal(artId: Long): List<SelectionNote> {
        return bookQuoteDao
            .getBookQuoteListForArtByMarkedAsReadyToDelete(artId, markedAsReadyToDelete = false)
            .map { bookQuote ->
                bookQuoteMapper.mapDatabaseModelToDomain(bookQuote)
            }
    }

    override suspend fun clearLocalData() {
        bookQuoteDao.clearTable()
    }

    override suspend fun getBookQuoteListFromLocal(artId: Long): List<SelectionNote> {
        return bookQuoteDao
            .getAllBookQuoteListForArt(artId)
            .map { bookQuote ->
                bookQuoteMapper.mapDatabaseModelToDomain(bookQuote)
            }
    }

    /**
     * This is the opposite filter to getAllNotDeletedBookQuoteListFromLocal: only rows flagged for
     * deletion are returned.
     */
    override suspend fun getMarkedToDeleteBookQuoteList(artId: Long): List<SelectionNote> {
        return bookQuoteDao.getBookQuoteListForArtByMarkedAsReadyToDelete(artId, markedAsReadyToDelete = true)
            .map { bookQuote ->
                bookQuoteMapper.mapDatabaseModelToDomain(bookQuote)
            }
    }

    override suspend fun overrideBookQuoteListInLocalStorage(
        artId: Long,
        newBookQuoteList: List<SelectionNote>
    ) {
        // The whole new list is mapped to database rows first and then handed to the DAO in a
        // single call for this art.
        bookQuoteDao.overrideAllBookQuoteForArt(
            artId = artId,
            newBookQuoteEntityList = newBookQuoteList
                .map { bookQuote ->
                    bookQuoteMapper.mapDomainToDatabaseModel(bookQuote)
                }
        )
    }

    override suspend fun removeMarkedToDeleteBookQuoteListFromLocalStorage(artId: Long) {
        bookQuoteDao.deleteAllMarkedAsReadyToDelete(artId)
    }

    override suspend fun updateLocalSyncedStatus(bookQuoteList: List<SelectionNote>) {
        // The DAO is called once per quote, with that quote's own lastUpdate. An empty list makes
        // no DAO calls.
        bookQuoteList.forEach { bookQuote ->
            bookQuoteDao.markAsSyncedWithServer(
                bookQuoteId = bookQuote.id,
                lastUpdate = bookQuote.lastUpdate,
            )
        }
    }

    override suspend fun updateBookQuoteInLocalStorage(bookQuote: SelectionNote) {
        bookQuoteDao.insert(bookQuoteMapper.mapDomainToDatabaseModel(bookQuote))
    }

    // Wraps a network call: HTTP errors become HttpFailure, I/O errors become NoConnection.
    private inline fun <T> request(call: () -> T): Either<NetworkFailure, T> =
        try {
            Either.Right(call())
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is a subclass of IOException, so it is caught here. It is
            // logged through a Logger taken from Koin, and it is still reported as NoConnection
            // like any other I/O error.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read into a string only once, and that string is reused both for
            // parsing and as the raw body in the failure. If there is no response, the body,
            // parsed error and payload are null and the headers are an empty map.
            val errorBody = e.response()?.errorBody()?.string()
            val errorResponse = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    errorResponse?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    errorResponse?.payload,
                    errorBody
                )
            )
        }

    companion object {
        /**
         * This value is both the tag on every sync request and the suffix of each art's unique
         * work name.
         */
        const val QUOTE_WORK_SYNC_TAG = "TEXT_QUOTES_WORK_SYNC"
    }
}
