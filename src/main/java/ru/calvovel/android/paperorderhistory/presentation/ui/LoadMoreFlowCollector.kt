/*
 * Calls onLoadMore on every emission and ignores the value, so any filtering must happen upstream.
 */
package ru.calvovel.android.paperorderhistory.presentation.ui

import kotlinx.coroutines.flow.FlowCollector

class LoadMoreFlowCollector(
    private val onLoadMore: () -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onLoadMore()
    }
}
