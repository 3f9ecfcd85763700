/*
 * Sends a quiz page view analytics event for a given loaded quiz state. The view model supplies
 * the page name and the recommended art, and the home tab supplies the source, title and name.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

internal class BookFinderQuizViewHolderViewModelTrySendingQuizQuestionPageViewEventClosure(
    private val viewModel: BookFinderQuizViewHolderViewModel,
    private val currentState: LoadedBlock<BlockLoadedState.BookFinderQuizLoadedState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null page name ends the call without sending any event.
        val typeName =
            viewModel.getCurrentQuizPageNameForAnalytics(currentState.content.bookFinderState) ?: return
        // The art id is optional; a state with no recommended art sends a null artId.
        val questionClosestHubId = viewModel.getCurrentRecommendedArt(currentState.content.bookFinderState)?.hubId
        viewModel.bookFinderQuizSliderAnalytics.sendQuizPageViewEvent(
            sourceInternal = viewModel.homeTab.sourceInternal,
            vitrinaTitle = viewModel.homeTab.title,
            vitrinaName = viewModel.homeTab.name,
            screen = typeName,
            artId = questionClosestHubId
        )
    }
}
