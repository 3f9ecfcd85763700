/*
 * Declares the per-art quote operations, keyed by artId, that the use cases in this package call.
 * They are local reads and writes of SelectionNote lists, server calls that return Either with a
 * NetworkFailure or a value, and a Flow of BookQuoteDomain lists. Callers branch on Left for
 * failure and Right for success.
 */
package ru.calvovel.android.bookquote.domain

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.bookquote.domain.models.BookQuoteDomain
import ru.calvovel.android.bookquote.domain.models.BookQuotePatchDomain
import ru.calvovel.android.core.models.SelectionNote
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface BookQuoteRepository {
    suspend fun getNotSyncedBookQuotesUseCase(artId: Long): List<BookQuoteDomain>
    /**
     * Unlike the other operations it neither suspends nor returns anything, so a caller gets no
     * result or failure back.
     */
    fun syncQuotes(artId: Long)
    suspend fun postQuoteForArt(
        artId: Long,
        quote: BookQuoteDomain
    ): Either<NetworkFailure, Unit>
    suspend fun getBookQuoteListFromLocal(artId: Long): List<SelectionNote>

    suspend fun getAllNotDeletedBookQuoteListFromLocal(artId: Long): List<SelectionNote>
    suspend fun updateBookQuoteInLocalStorage(bookQuote: SelectionNote)
    suspend fun getMarkedToDeleteBookQuoteList(artId: Long): List<SelectionNote>
    suspend fun removeMarkedToDeleteBookQuoteListFromLocalStorage(artId: Long)
    suspend fun overrideBookQuoteListInLocalStorage(artId: Long, newBookQuoteList: List<SelectionNote>)
    suspend fun patchQuote(
        artId: Long,
        quotePatch: BookQuotePatchDomain
    ): Either<NetworkFailure, Unit>
    /**
     * Takes the quote id as a String, the same id the delete use case reads from each
     * BookQuoteDomain.
     */
    suspend fun deleteQuote(
        artId: Long,
        quoteId: String
    ): Either<NetworkFailure, Unit>
    suspend fun requestQuotesForArt(
        artId: Long
    ): Either<NetworkFailure, List<BookQuoteDomain>>
    suspend fun updateLocalSyncedStatus(bookQuoteList: List<SelectionNote>)
    suspend fun insertQuotes(bookQuotes: List<BookQuoteDomain>)
    fun subscribeOnBookQuotesByArtId(artId: Long): Flow<List<BookQuoteDomain>>
    suspend fun clearLocalData()
}
