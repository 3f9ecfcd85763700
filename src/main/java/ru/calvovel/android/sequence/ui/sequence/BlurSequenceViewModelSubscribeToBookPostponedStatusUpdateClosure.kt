package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/**
 * Collects non-null book postponed status updates and passes each one to
 * [BookPostponedStatusCollector].
 */
internal class BlurSequenceViewModelSubscribeToBookPostponedStatusUpdateClosure(
    private val model: BlurSequenceViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; collection runs in the caller's coroutine until it is
     * cancelled or the flow completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Null emissions are dropped, so the collector only ever sees a concrete update.
        model.subscribeToBookPostponedStatusUpdateUseCase()
            .filterNotNull()
            .collect(BookPostponedStatusCollector(model))
    }
}
