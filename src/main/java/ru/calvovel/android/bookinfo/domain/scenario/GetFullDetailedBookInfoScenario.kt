/*
 * Loads a book's detailed card and, if it is a TTS audiobook, attaches its linked text edition.
 * The linked edition is found through the book entry's alternativeTextArtId. Those lookups always
 * use CACHE_OR_NETWORK, whatever strategy the caller passed. If either lookup gives null, the
 * whole result is null.
 */
package ru.calvovel.android.bookinfo.domain.scenario

import java.sql.SQLException
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class GetFullDetailedBookInfoScenario(
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val getBookUseCase: GetBookUseCase,
) {
    suspend operator fun invoke(bookId: Long, requestDataStrategy: RequestDataStrategy): DetailedBookDomain? {
        // An id of 0 returns null before any lookup.
        if (bookId == 0L) return null

        // getLinkedEBook runs inside this try, so an SQLException from the linked lookups is also
        // rethrown as a RuntimeException.
        return try {
            val fullDetailedBook =  getDetailedCardBookInfoUseCase.invoke(bookId, requestDataStrategy)
            if (fullDetailedBook?.isTtsAudioBook == true) getLinkedEBook(fullDetailedBook) else fullDetailedBook
        } catch (e: SQLException) {
            throw RuntimeException("Error on getting book from db", e)
        }
    }

    private suspend fun getLinkedEBook(detailedBookDomain: DetailedBookDomain): DetailedBookDomain? {
        // The entry is fetched by hubId, not by the card's own id. Its alternativeTextArtId is
        // passed through toLong() to get the card id to load.
        val linkedEBook = getBookUseCase.invoke(detailedBookDomain.hubId, RequestDataStrategy.CACHE_OR_NETWORK)?.alternativeTextArtId?.let {
            getDetailedCardBookInfoUseCase.invoke(it.toLong(), RequestDataStrategy.CACHE_OR_NETWORK)
        } ?: return null

        return detailedBookDomain.copy(linkedTtsBook = linkedEBook)
    }
}
