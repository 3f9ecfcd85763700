/*
 * Emits each content state's upsaleNextChapterId, one value per input, and passes nulls through.
 * Nulls must be filtered before reaching UpsellCollector, which takes a non-null Long.
 */
package ru.calvovel.android.webtoon.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.webtoon.core.WebtoonState

class WebtoonViewModelInvokeSuspendInlinedMapClosure3x1(
    private val upstream: Flow<WebtoonState.Progress.Content>
):Flow<Long?>{
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect{value -> collector.emit(value.upsaleNextChapterId) }
    }
}
