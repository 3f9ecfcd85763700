/*
 * Starts loading episodes for the view model's podcast id through its load use case.
 */
package ru.calvovel.android.bookcard.presentation

class FirstPageLoader(
    private val viewModel: PodcastEpisodesViewModel
) {
    suspend fun loadFirstPage() {
        with(viewModel) {
            loadEpisodesUseCase(podcastId)
        }
    }
}
