/*
 * Builds a Flow that, on every collect, subscribes to the upstream WebtoonState flow through
 * FilterIsInstanceCollector, so its collectors receive Progress values only.
 */
package ru.calvovel.android.webtoon.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.webtoon.core.WebtoonState

class WebtoonViewModelSpecialInlinedFilterIsInstanceClosure(
    private val upstream: Flow<WebtoonState>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }
}
