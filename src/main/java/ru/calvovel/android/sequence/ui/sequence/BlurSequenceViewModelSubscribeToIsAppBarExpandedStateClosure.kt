package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the app bar expanded/collapsed state for the view model's scope ID and passes
 * each value to [AppBarExpandedCollector].
 */
internal class BlurSequenceViewModelSubscribeToIsAppBarExpandedStateClosure(
    private val model: BlurSequenceViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read per scopeId, so only app bar changes for this view model's scope reach
        // it.
        model.subscribeToIsAppBarExpandedStateUseCase(
            model.scopeId
        ).collect(AppBarExpandedCollector(model))
    }
}
