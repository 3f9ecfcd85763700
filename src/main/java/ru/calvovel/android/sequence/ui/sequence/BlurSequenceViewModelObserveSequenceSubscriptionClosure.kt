/*
 * Collects the subscription flow for the current series and passes every emitted value to
 * SequenceSubscriptionCollector; the call suspends for as long as the flow keeps emitting.
 */
package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.CoroutineScope

/**
 * Следим за состоянием подписки на серию
 */
internal class BlurSequenceViewModelObserveSequenceSubscriptionClosure(
    private val model: BlurSequenceViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.getSequenceSubscriptionByIdAsFlowUseCase
            .invoke(model.sequenceId)
            .collect(SequenceSubscriptionCollector(model))
    }
}
