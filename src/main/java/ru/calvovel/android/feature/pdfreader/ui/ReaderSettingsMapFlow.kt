/*
 * Adapts a flow of untyped values into a Boolean flow by passing each source value to a wrapping
 * collector.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReaderSettingsMapFlow(
    private val source: Flow<Any>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ReaderSettingsMapCollector(collector))
    }
}
