/*
 * Serves as the filter stage that WebtoonViewModelSpecialInlinedFilterIsInstanceClosure wraps
 * around each collector; states other than Progress are dropped without any signal.
 */
package ru.calvovel.android.webtoon.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.webtoon.core.WebtoonState

/** Passes only [WebtoonState.Progress] values on to [downstream]. */
class FilterIsInstanceCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<WebtoonState> {
    override suspend fun emit(value: WebtoonState) {
        if (value is WebtoonState.Progress) downstream.emit(value)
    }
}
