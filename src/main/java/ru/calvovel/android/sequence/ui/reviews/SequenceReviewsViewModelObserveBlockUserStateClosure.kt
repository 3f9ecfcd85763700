/*
 * Suspend block that collects the model's block-user flow into a BlockUserStateCollector bound to
 * the same model, suspending until that flow completes.
 */
package ru.calvovel.android.sequence.ui.reviews

import kotlinx.coroutines.CoroutineScope

internal class SequenceReviewsViewModelObserveBlockUserStateClosure(
    private val model: SequenceReviewsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.subscribeToBlockUserUseCase()
            .collect(BlockUserStateCollector(model))
    }
}
