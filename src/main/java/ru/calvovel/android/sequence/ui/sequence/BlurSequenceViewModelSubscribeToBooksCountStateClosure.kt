package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.CoroutineScope

/**
 * Subscribes to books count from the use case and updates the books tab in UI state.
 */
internal class BlurSequenceViewModelSubscribeToBooksCountStateClosure(
    private val model: BlurSequenceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection suspends for as long as the flow stays active, so this closure does not
        // return while counts keep arriving.
        model.subscribeBooksCountStateUseCase().collect(BooksCountCollector(model))
    }
}
