/*
 * A flow collector that is also handed a suspending action through onLoadMore.
 */
package ru.calvovel.android.commons.utils

import kotlinx.coroutines.flow.FlowCollector

interface PaginatedFlowCollector<T> : FlowCollector<T> {
    suspend fun onLoadMore(
        action: suspend () -> Unit,
    )
}
