/*
 * Loads book info for each desired id of a checkout product. It starts one async load per id on
 * the IO dispatcher, waits for all of them, and drops nulls.
 */
package ru.calvovel.android.checkout.presentation.scenario

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.getAllDesiredIds
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class GetDesiredBooksScenario(
    private val getListItemBookItemUseCase: GetListBookItemUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    suspend operator fun invoke(
        checkoutItem: CheckoutItem.Product
    ): List<BookInfoDomain> {
        // coroutineScope returns only when every async child finishes, and a child that throws
        // cancels its siblings.
        return coroutineScope {
            // awaitAll keeps the order of the ids, so ids [3, 7] where 7 loads null give a list
            // with only book 3.
            checkoutItem.getAllDesiredIds()
                .map { desiredId ->
                    async(coroutineDispatcherProvider.io()) {
                        getListItemBookItemUseCase.invoke(desiredId)
                    }
                }.awaitAll()
                .filterNotNull()
        }
    }
}
