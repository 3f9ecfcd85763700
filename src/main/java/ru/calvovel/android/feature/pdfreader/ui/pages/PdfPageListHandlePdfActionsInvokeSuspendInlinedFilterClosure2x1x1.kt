/*
 * Wraps an index flow so its collectors receive only non-negative indices that differ from the
 * state's value, using ListScrollFilterCollector.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PdfPageListHandlePdfActionsInvokeSuspendInlinedFilterClosure2x1x1(
    private val flow: Flow<Int>,
    private val state: State<Int>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(ListScrollFilterCollector(collector, state))
    }
}
