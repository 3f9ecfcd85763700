package ru.calvovel.android.paper.orderhistory.presentation.ui

import kotlinx.coroutines.flow.FlowCollector

// Forwards only `true` values to the downstream collector.
internal fun LoadMoreFilterCollector(collector: FlowCollector<Boolean>): FlowCollector<Boolean> =
    FlowCollector { if (it) collector.emit(it) }
