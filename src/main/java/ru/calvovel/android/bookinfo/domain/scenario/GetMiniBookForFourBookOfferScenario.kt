/*
 * Starts one concurrent lookup per id in a four-book offer's arts list. Each lookup runs on the IO
 * dispatcher inside the caller's scope and converts the id to Long before calling the list-item
 * use case. The results come back as unawaited Deferred values, in the same order as the ids.
 */
package ru.calvovel.android.bookinfo.domain.scenario

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.FourBookOffer
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class GetMiniBookForFourBookOfferScenario(
    private val getListBookItemUseCase: GetListBookItemUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    /**
     * Returns at once without suspending, and the caller must await each Deferred. An empty arts
     * list gives an empty list.
     */
    operator fun invoke(fourBookOffer: FourBookOffer,
                        coroutineScope: CoroutineScope): List<Deferred<BookInfoDomain?>> =
        fourBookOffer.arts.map { bookId ->
            coroutineScope.async(coroutineDispatcherProvider.io()) {
                getListBookItemUseCase(bookId.toLong())
            }
        }
}
