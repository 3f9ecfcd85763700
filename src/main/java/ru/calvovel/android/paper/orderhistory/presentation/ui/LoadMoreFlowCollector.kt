/*
 * Collector that calls onLoadMore for every emitted value, ignoring whether that value is true or
 * false.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

import kotlinx.coroutines.flow.FlowCollector

internal fun LoadMoreFlowCollector(onLoadMore: () -> Unit): FlowCollector<Boolean> =
    FlowCollector { onLoadMore() }
