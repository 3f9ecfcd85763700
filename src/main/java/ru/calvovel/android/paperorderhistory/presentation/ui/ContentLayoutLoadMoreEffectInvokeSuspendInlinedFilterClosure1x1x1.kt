/*
 * Wraps a Boolean flow so that each collector receives it through the filtering collector, which
 * drops false values before they reach it.
 */
package ru.calvovel.android.paperorderhistory.presentation.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentLayoutLoadMoreEffectInvokeSuspendInlinedFilterClosure1x1x1(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        flow.collect(ContentLayoutLoadMoreFilterCollector(collector))
    }
}
