/*
 * Maps each State onto the view model's paging UI state. Either error kind sets the loading-more
 * error, and states it does not match are ignored.
 */
package ru.calvovel.android.bookcard.presentation

import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.NoConnectionError
import ru.calvovel.android.ralvifen.models.State

class PodcastEpisodesStateHandler(
    private val viewModel: PodcastEpisodesViewModel
) {
    suspend fun handle(state: State) {
        when (state) {
            is BooksRetrieveError,
            NoConnectionError -> viewModel.setLoadingMoreErrorState()
            is Loading -> {
                // A Loading that arrives while the UI is still in InitialLoad keeps that state.
                // The loading-more indicator is set only after the UI has left InitialLoad.
                if (viewModel.currentStateValue !is PodcastEpisodesUiState.InitialLoad) {
                    viewModel.setLoadingMoreState()
                }
            }
            else -> {}
        }
    }
}
