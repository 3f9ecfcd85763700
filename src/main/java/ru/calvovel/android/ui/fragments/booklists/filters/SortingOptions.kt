/*
 * Holds the sort orders a list offers and the one selected by default.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

data class SortingOptions(
    val availableArtOrders: List<ArtsOrderDomain>,
    val defaultArtOrder: ArtsOrderDomain
)
