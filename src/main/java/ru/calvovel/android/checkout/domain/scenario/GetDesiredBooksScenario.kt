/*
 * Loads the books behind a checkout product's desired items. It takes the ids chosen for display,
 * fetches each one concurrently on the IO dispatcher and returns the books that resolve.
 */
package ru.calvovel.android.checkout.domain.scenario

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.getAllDesiredProducts
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class GetDesiredBooksScenario(
    private val getListItemBookItemUseCase: GetListBookItemUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    suspend operator fun invoke(checkoutItem: CheckoutItem.Product): List<BookInfoDomain> {
        // coroutineScope waits for every async fetch, and if one throws, the rest are cancelled
        // and the exception propagates. awaitAll keeps the input order, and filterNotNull drops
        // ids whose lookup returned null.
        return coroutineScope {
            checkoutItem.getAllDesiredProducts()
                .bookIdsForShowUser()
                .map { bookId ->
                    async(coroutineDispatcherProvider.io()) { getListItemBookItemUseCase(bookId) }
                }
                .awaitAll()
                .filterNotNull()
        }
    }
}
