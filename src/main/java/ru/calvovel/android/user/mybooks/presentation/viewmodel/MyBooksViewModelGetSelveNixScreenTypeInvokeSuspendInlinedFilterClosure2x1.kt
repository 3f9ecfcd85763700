/*
 * Wraps a MyBooksState flow so that collecting it collects the source through LoadedStateCollector
 * and delivers only LoadedState values. Each collect runs the source again.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyBooksViewModelGetSelveNixScreenTypeInvokeSuspendInlinedFilterClosure2x1(
    val flow: Flow<MyBooksState>
) : Flow<MyBooksState> {
    override suspend fun collect(collector: FlowCollector<MyBooksState>) {
        flow.collect(LoadedStateCollector(collector))
    }
}
