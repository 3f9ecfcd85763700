/*
 * Forwards each value to the wrapped collector only when it is zero or greater, and drops negative
 * values.
 */
package ru.calvovel.android.author.ui.aboutperson

import kotlinx.coroutines.flow.FlowCollector

internal class AnnotatedStringFilterCollector(
    private val collector: FlowCollector<@JvmWildcard Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value >= 0) {
            collector.emit(value)
        }
    }
}
