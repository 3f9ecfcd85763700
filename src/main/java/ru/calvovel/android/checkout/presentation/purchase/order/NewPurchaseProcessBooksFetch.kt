package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * A class responsible for fetching detailed book information for the new purchase process.
 *
 * @property model The view model instance that holds the necessary contextual information.
 * @property artId The unique identifier (art id) used to fetch detailed book info.
 */
class NewPurchaseProcessBooksFetch(
    private val model: OrderViewModel,
    private val artId: Long
) {
    /**
     * Cached book details are used when present, otherwise the network is queried; the result type
     * is whatever the scenario returns for this art id.
     */
    suspend fun fetch() = model.getDetailedBookInfoScenario.invoke(
        artId,
        RequestDataStrategy.CACHE_OR_NETWORK,
    )
}
