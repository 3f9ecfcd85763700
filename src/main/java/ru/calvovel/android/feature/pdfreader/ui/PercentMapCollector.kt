/*
 * Reads each emitted value as a pair of pageCount and totalPages, then passes calculatePercent of
 * the two downstream as a single integer.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.utils.calculatePercent

class PercentMapCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val (pageCount, totalPages) = value as Pair<Int, Int>
        collector.emit(calculatePercent(pageCount, totalPages))
    }
}
