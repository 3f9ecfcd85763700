package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * Represents a class responsible for fetching data related to a specific book's purchase
 * process, from the former implementation.
 *
 * @property model The [OrderViewModel] associated with this fetch operation.
 * @property artId The unique identifier of the book.
 */
class OldPurchaseProcessBooksFetch(
    private val model: OrderViewModel,
    private val artId: Long
) {

    /**
     * Same lookup as the new process: the cache is tried first, then the network, for the art id
     * given at construction.
     */
    suspend fun fetch() = model.getDetailedBookInfoScenario.invoke(
        artId,
        RequestDataStrategy.CACHE_OR_NETWORK,
    )
}
