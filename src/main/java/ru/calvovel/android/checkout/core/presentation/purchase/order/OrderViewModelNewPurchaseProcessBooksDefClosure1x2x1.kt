/*
 * A suspending function value that loads detailed info for the book with the given artId through
 * the view model's scenario, using the CACHE_OR_NETWORK strategy.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class OrderViewModelNewPurchaseProcessBooksDefClosure1x2x1(
    private val model: OrderViewModel,
    private val artId: Long
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = model.getDetailedBookInfoScenario.invoke(
        bookId = artId,
        requestDataStrategy = RequestDataStrategy.CACHE_OR_NETWORK
    )
}
