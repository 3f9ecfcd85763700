/*
 * Wraps an index flow so its collectors receive only pages that pass the neighbour check of
 * PageChangeFilterCollector against the given state.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PdfPageListHandlePdfActionsInvokeSuspendInlinedFilterClosure1x1x1(
    private val flow: Flow<Int>,
    private val state: State<Int>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(PageChangeFilterCollector(collector, state))
    }
}
