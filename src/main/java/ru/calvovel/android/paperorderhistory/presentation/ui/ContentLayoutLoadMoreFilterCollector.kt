/*
 * Sits between an upstream Boolean flow and a downstream collector, and suspends on the downstream
 * emit only for true.
 */
package ru.calvovel.android.paperorderhistory.presentation.ui

import kotlinx.coroutines.flow.FlowCollector

// Passes on only true values.
class ContentLayoutLoadMoreFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
