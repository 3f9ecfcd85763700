/*
 * Wraps an untyped flow and forwards only the values that are WebtoonState.Terminal, silently
 * dropping every other value, so downstream sees only end states.
 */
package ru.calvovel.android.webtoon.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.webtoon.core.WebtoonState

class WebtoonViewModelInvokeSuspendInlinedFilterIsInstanceClosure2x1(private val upstream: Flow<Any>) : Flow<WebtoonState.Terminal> {
    override suspend fun collect(collector: FlowCollector<WebtoonState.Terminal>) {
        upstream.collect { state ->
            if (state is WebtoonState.Terminal) collector.emit(state)
        }
    }
}
