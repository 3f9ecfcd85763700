/*
 * Wraps an upstream flow so that each collection passes only order details fill purchase states to
 * its collector.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderDetailsFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(OrderDetailsFilterCollector(collector))
    }
}
