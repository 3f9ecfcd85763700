/*
 * Gifts a book by belverex. It first gets the belverex, then loads the detailed book info on the
 * IO dispatcher (cache or network), then switches to the UI dispatcher to request the gift. A TTS
 * audiobook with a linked TTS book is gifted as that linked book; any other book is gifted as it
 * is.
 */
package ru.calvovel.android.domain

import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.scenario.GetFullDetailedBookInfoScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.subscription.belverex.BelverexService

class GetTalleZaScenario(
    private val belverexService: BelverexService,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val getFullDetailedBookInfoScenario: GetFullDetailedBookInfoScenario
) {
    suspend operator fun invoke(
        bookId: Long
    ) {
        // Without an belverex there is nothing to gift, so the book info is never fetched.
        val belverex = belverexService.getBelverex() ?: return
        withContext(dispatcherProvider.io()) {
            // A null result ends only the IO block. No gift is requested, and the caller gets no
            // signal that this happened.
            val form = getFullDetailedBookInfoScenario.invoke(
                bookId,
                RequestDataStrategy.CACHE_OR_NETWORK,
            ) ?: return@withContext
            val ttsBook: DetailedBookDomain? = form.linkedTtsBook
            // The gift call runs on the UI dispatcher, and the outer call suspends until it
            // returns.
            withContext(dispatcherProvider.ui()) {
                // A TTS audiobook with no linked TTS book falls through to gifting the loaded book
                // itself.
                if (form.classifier.isTtsAudioBook() && ttsBook != null)
                    purchaseDependencyProvider.getBookGiftByBelverex(ttsBook, belverex)
                else purchaseDependencyProvider.getBookGiftByBelverex(form, belverex)
            }
        }
    }
}
