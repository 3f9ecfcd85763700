/*
 * Loads the books of one collection and maps each to a slider item. On failure it puts the view
 * model into an error state and returns null, which tells the caller to stop loading because the
 * error is already set.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.viewmodel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.ralvifen.models.NoConnectionError
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.slider.ArtSliderTileItem

class CheckoutCompletionViewModelGetSelectGiftBooksClosure2(
    private val viewModel: CheckoutCompletionViewModel,
    private val collectionId: Long,
) : suspend (CoroutineScope) -> ImmutableList<ArtSliderTileItem>? {

    override suspend fun invoke(scope: CoroutineScope): ImmutableList<ArtSliderTileItem>? =
        when (val collectionBooksResult = viewModel.getCollectionBooksUseCase.invoke(collectionId)) {
            is Either.Left -> {
                // NoConnectionError maps to the NoConnection error; every other left value becomes
                // RequestFailure.
                val uiState = when (collectionBooksResult.value) {
                    NoConnectionError -> CheckoutCompletionUiState.Error.NoConnection
                    else -> CheckoutCompletionUiState.Error.RequestFailure
                }
                // Both completion timing tracks are dropped, since this path ends in an error
                // state rather than in rendered content.
                viewModel.checkoutPerformanceTracker.removeCompletionLoadTimeTrack()
                viewModel.checkoutPerformanceTracker.removeCompletionRenderTimeTrack()
                viewModel.setState(uiState)
                // Null marks the failure for the caller, who must not overwrite the error state
                // set above.
                null
            }

            is Either.Right -> collectionBooksResult.value
                .map { book -> viewModel.artSliderItemMapper.map(book) }.toImmutableList()
        }
}
