/*
 * Narrows an untyped flow to WebtoonState.Progress.Content values and skips everything else. Its
 * output matches the input type of WebtoonViewModelInvokeSuspendInlinedMapClosure3x1.
 */
package ru.calvovel.android.webtoon.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.webtoon.core.WebtoonState

class WebtoonViewModelInvokeSuspendInlinedFilterIsInstanceClosure3x1(private val upstream: Flow<Any>) : Flow<WebtoonState.Progress.Content> {

    override suspend fun collect(collector: FlowCollector<WebtoonState.Progress.Content>) {
        upstream.collect { value ->
            if (value is WebtoonState.Progress.Content) collector.emit(value)
        }
    }
}
