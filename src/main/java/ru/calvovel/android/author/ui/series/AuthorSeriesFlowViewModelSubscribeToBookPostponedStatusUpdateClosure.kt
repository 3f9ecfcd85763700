package ru.calvovel.android.author.ui.series

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/**
 * Collects postponed status updates of books and applies them to the UI state.
 */
internal class AuthorSeriesFlowViewModelSubscribeToBookPostponedStatusUpdateClosure(
    private val model: AuthorSeriesFlowViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Nulls are filtered out, so the collector never sees one; collection suspends for the
        // life of the flow.
        model
            .subscribeToBookPostponedStatusUpdateUseCase()
            .filterNotNull()
            .collect(PostponedStatusCollector(model))
    }
}
