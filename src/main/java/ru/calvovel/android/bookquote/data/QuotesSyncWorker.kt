/*
 * Reconciles one book's quotes between local storage and the server as a background WorkManager
 * job. doWork reads the book's art id from the input data, fetches the server list, flags locally
 * synced quotes the server no longer has, then sorts the unsynced local quotes into create, delete
 * and patch lists. applyQuoteChanges sends those lists, merges the returned quotes over the server
 * list by id, and saveQuotesAndRemoveMarked stores the result and then purges marked rows. Every
 * dependency is a lazy Koin inject, so none is resolved until first use.
 */
package ru.calvovel.android.bookquote.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.bookquote.domain.DeleteBookQuotesAndReturnThemUseCase
import ru.calvovel.android.bookquote.domain.GetBookQuoteListFromLocalUseCase
import ru.calvovel.android.bookquote.domain.GetNotSyncedBookQuotesUseCase
import ru.calvovel.android.bookquote.domain.InsertQuotesUseCase
import ru.calvovel.android.bookquote.domain.PatchBookQuotesAndReturnThemUseCase
import ru.calvovel.android.bookquote.domain.PostBookQuotesAndReturnThemUseCase
import ru.calvovel.android.bookquote.domain.RemoveMarkedToDeleteBookQuoteListFromLocalStorageUseCase
import ru.calvovel.android.bookquote.domain.RequestBookQuotesUseCase
import ru.calvovel.android.bookquote.domain.mapper.BookQuoteDomainMapper
import ru.calvovel.android.bookquote.domain.models.BookQuoteDomain
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.models.SelectionNote
import ru.calvovel.android.logger.Logger

class QuotesSyncWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

    companion object {
        /**
         * Input-data key for the book's art id. A missing value reads as the default -1, which
         * doWork treats as failure.
         */
        const val QUOTES_SYNC_TEXT_ART_ID = "QUOTES_SYNC_TEXT_ART_ID"
        /**
         * Used as the log tag for every log line this worker writes.
         */
        const val SYNC_QUOTES_WORKER_TAG = "SYNC_QUOTES_WORKER_TAG"
    }

    private val logger: Logger by inject()
    private val insertQuotesUseCase: InsertQuotesUseCase by inject()
    private val getBookQuoteListFromLocalUseCase: GetBookQuoteListFromLocalUseCase by inject()
    private val removeMarkedToDeleteQuotesUseCase: RemoveMarkedToDeleteBookQuoteListFromLocalStorageUseCase by inject()
    private val getNotSyncedBookQuotesUseCase: GetNotSyncedBookQuotesUseCase by inject()
    private val deleteBookQuotesUseCase: DeleteBookQuotesAndReturnThemUseCase by inject()
    private val patchBookQuotesUseCase: PatchBookQuotesAndReturnThemUseCase by inject()
    private val postBookQuotesUseCase: PostBookQuotesAndReturnThemUseCase by inject()
    private val requestBookQuotesUseCase: RequestBookQuotesUseCase by inject()
    private val bookQuoteDomainMapper: BookQuoteDomainMapper by inject()
    private val diInitializer: DiInitializer by inject()

    /**
     * Runs the three server calls in order (post, patch, delete), keying each returned list by
     * quote id. If any call throws, nothing is saved locally.
     */
    private suspend fun applyQuoteChanges(
        quotesToUpdate: MutableList<BookQuoteDomain>,
        quotesToCreate: MutableList<BookQuoteDomain>,
        quotesToDelete: MutableList<BookQuoteDomain>,
        serverQuotes: List<BookQuoteDomain>,
        artId: Long
    ): Result {
        // When there is nothing to send, no network call is made and the fetched server list is
        // stored unchanged.
        if (quotesToCreate.isEmpty() && quotesToDelete.isEmpty() && quotesToUpdate.isEmpty()) {
            saveQuotesAndRemoveMarked(artId, serverQuotes)
            return Result.success()
        }

        val createQuotesResult = postBookQuotesUseCase(artId, quotesToCreate)
            .associateBy { it.id }

        val patchQuotesResult = patchBookQuotesUseCase(artId, quotesToUpdate)
            .associateBy { it.id }

        val deleteQuotesResult = deleteBookQuotesUseCase(artId, quotesToDelete)
            .associateBy { it.id }

        // Merge order matters: Map plus and putAll let later entries win on a shared id. For id 5
        // present in the server list and also returned by patch, the patched copy is stored. A
        // delete result outranks a create result, and a patch result outranks both.
        val updatedServerQuotes = serverQuotes.associateBy { it.id }.toMutableMap()
        updatedServerQuotes.putAll(createQuotesResult + deleteQuotesResult + patchQuotesResult)

        saveQuotesAndRemoveMarked(artId, updatedServerQuotes.values.toList())
        return Result.success()
    }

    override suspend fun doWork(): Result {
        // Runs before any other injected field is touched, so the other lazy injects resolve only
        // after this call.
        diInitializer.initDi(this::class.java)
        // The -1 default is the only value treated as "no id". Any other long, including 0, passes
        // the check.
        val artId = inputData.getLong(QUOTES_SYNC_TEXT_ART_ID, -1)
        if (artId == -1L) {
            logger.d(SYNC_QUOTES_WORKER_TAG, "TextQuotesSyncWorker failed for book: $artId")
            return Result.failure()
        }
        logger.d(SYNC_QUOTES_WORKER_TAG, "TextQuotesSyncWorker start for book: $artId")
        // A null server response fails the run before any local write happens.
        val serverQuotes =
            requestBookQuotesUseCase.invoke(artId) ?: return Result.failure()

        // Runs before the unsynced quotes are read, so that query sees the quotes flagged here.
        insertMissingSyncedQuotes(artId, serverQuotes)

        val localQuotesNotSynced = getNotSyncedBookQuotesUseCase(artId)

        logger.d(SYNC_QUOTES_WORKER_TAG, "------")
        logger.d(SYNC_QUOTES_WORKER_TAG, "Start resolving local not synced quotes status")
        val quotesToDelete = mutableListOf<BookQuoteDomain>()
        val quotesToCreate = mutableListOf<BookQuoteDomain>()
        val quotesToUpdate = mutableListOf<BookQuoteDomain>()
        // Indexes the server list by id so each local quote is matched with a single lookup.
        val serverQuotesById = serverQuotes.associateBy { it.id }
        localQuotesNotSynced.forEach { notSyncQuote: BookQuoteDomain ->
            logger.d(SYNC_QUOTES_WORKER_TAG, "notSyncQuote: $notSyncQuote")
            val serverQuote = serverQuotesById[notSyncQuote.id]
            when {
                // Unknown to the server and still wanted, so it is posted as new.
                serverQuote == null && notSyncQuote.isMarkedToBeDeleted.not() -> {
                    quotesToCreate.add(notSyncQuote)
                    logger.d(SYNC_QUOTES_WORKER_TAG, "New Quote added: ${notSyncQuote.id}")
                }

                serverQuote == null && notSyncQuote.isMarkedToBeDeleted -> {
                    // not on the server, nothing to delete there
                }

                // Present on the server but deleted locally, so a delete request is sent.
                serverQuote != null && notSyncQuote.isMarkedToBeDeleted -> {
                    quotesToDelete.add(notSyncQuote)
                    logger.d(SYNC_QUOTES_WORKER_TAG, "Quote to delete: ${notSyncQuote.id}")
                }

                // A local copy whose createdAt is later than the server's is patched. For example,
                // local 200 against server 150 is patched, while an equal or earlier value falls
                // through to "not modified".
                serverQuote != null && notSyncQuote.createdAt > serverQuote.createdAt -> {
                    quotesToUpdate.add(notSyncQuote)
                    logger.d(SYNC_QUOTES_WORKER_TAG, "Quote to patch: ${notSyncQuote.id}")
                }

                else -> {
                    logger.d(SYNC_QUOTES_WORKER_TAG, "Quote not modified: ${notSyncQuote.id}")
                }
            }
        }
        logger.d(SYNC_QUOTES_WORKER_TAG, "------")

        return applyQuoteChanges(
            quotesToCreate = quotesToCreate,
            quotesToDelete = quotesToDelete,
            quotesToUpdate = quotesToUpdate,
            serverQuotes = serverQuotes,
            artId = artId
        )
    }

    // Local quotes that were synced but are gone from the server get marked and stored again.
    private suspend fun insertMissingSyncedQuotes(
        artId: Long,
        serverQuotes: List<BookQuoteDomain>
    ) {
        // Only rows already flagged as synced are considered, converted from SelectionNote to the
        // domain model.
        val localQuotes =
            getBookQuoteListFromLocalUseCase(artId)
                .filter { it.synchronizedWithServer }
                .map { bookQuoteDomainMapper.mapSelectionNoteDoBookQuoteDomain(it) }
        // A set gives constant-time membership checks in the filter below.
        val serverQuoteIds = serverQuotes.map { it.id }.toSet()
        // insertQuotesUseCase is called even when no quote is missing, in which case it receives
        // an empty list.
        localQuotes.filter { quote ->
            serverQuoteIds.contains(quote.id).not()
        }
            .map { it.copy(isMarkedToBeDeleted = true) }
            .let { insertQuotesUseCase(it) }
    }

    private suspend fun saveQuotesAndRemoveMarked(artId: Long, list: List<BookQuoteDomain>) {
        logger.d(SYNC_QUOTES_WORKER_TAG, "resumeCompleteSyncSuccessResult: $list")
        // The insert runs first and the purge by art id second, so marked quotes in the list just
        // written are purged in the same pass.
        insertQuotesUseCase(list)
        removeMarkedToDeleteQuotesUseCase(artId)
    }
}
