/*
 * Loads a detailed book and, for a TTS audio book, attaches the book named by its
 * alternativeTextArtId as linkedTtsBook. The first invoke loads through the server-source scenario
 * and hands the book to the second, which does the linking.
 */
package ru.calvovel.android.bookinfo.domain.scenario

import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class GetDetailedBookInfoWithServerBookSourceAndLinkedBookScenario(
    private val getDetailedBookInfoWithServerBookSourceScenario: GetDetailedBookInfoWithServerBookSourceScenario,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {


    suspend operator fun invoke(bookId: Long, requestDataStrategy: RequestDataStrategy): DetailedBookDomain? {
        val book = getDetailedBookInfoWithServerBookSourceScenario.invoke(bookId, requestDataStrategy)
        return invoke(book)
    }

    suspend operator fun invoke(book: DetailedBookDomain?): DetailedBookDomain? {
        val linkedTtsBookArtId = book?.alternativeTextArtId

        // The input comes back unchanged when it is null, when it is not a TTS audio book, when a
        // linked book is already set, or when it has no alternative id. The already-set case keeps
        // a book that is linked already from being loaded again.
        if (book == null || !book.isTtsAudioBook || book.linkedTtsBook != null || linkedTtsBookArtId == null) {
            return book
        }

        // The linked book may come from cache or network, so the lookup runs on the IO dispatcher.
        val linkedTtsBook = withContext(coroutineDispatcherProvider.io()) {
            getDetailedCardBookInfoUseCase.invoke(linkedTtsBookArtId, RequestDataStrategy.CACHE_OR_NETWORK)
        }

        // If the linked lookup fails, the original book is kept rather than returning null.
        if (linkedTtsBook == null) return book

        return book.copy(linkedTtsBook = linkedTtsBook)
    }

}
