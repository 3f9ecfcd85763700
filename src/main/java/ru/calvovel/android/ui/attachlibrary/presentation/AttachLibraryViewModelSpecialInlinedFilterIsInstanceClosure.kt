/*
 * Wraps a flow so that collecting it passes only AttachLibraryState.Progress values downstream,
 * because each upstream value goes through FilterCollector.
 */
package ru.calvovel.android.ui.attachlibrary.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AttachLibraryViewModelSpecialInlinedFilterIsInstanceClosure(
    private val source: Flow<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(FilterCollector(collector))
    }
}
