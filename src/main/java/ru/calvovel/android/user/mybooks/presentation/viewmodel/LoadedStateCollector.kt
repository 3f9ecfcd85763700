/*
 * Filters a stream of MyBooksState values: emit hands a value to the wrapped collector, and
 * suspends until it is taken, only when it is a LoadedState.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Passes on only loaded states.
class LoadedStateCollector(
    val collector: FlowCollector<MyBooksState>
) : FlowCollector<MyBooksState> {
    override suspend fun emit(value: MyBooksState) {
        if (value is MyBooksState.LoadedState) {
            collector.emit(value)
        }
    }
}
