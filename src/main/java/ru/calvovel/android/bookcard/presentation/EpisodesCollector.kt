/*
 * Collects each emitted episode list, stores it on the view model and rebuilds the UI items into a
 * Data state. A null emission is ignored, so the previous episodes and state stay as they were.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.bookcard.domain.creator.PodcastEpisodesCreator
import ru.calvovel.android.bookcard.presentation.model.SubscriptionData
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo

class EpisodesCollector(
    private val viewModel: PodcastEpisodesViewModel,
    private val subscriptionData: SubscriptionData,
) : FlowCollector<List<PodcastBookInfo>?> {
    override suspend fun emit(value: List<PodcastBookInfo>?) {
        updateEpisodes(value)
    }
    private suspend fun updateEpisodes(podcastEpisodes: List<PodcastBookInfo>?) {
        if (podcastEpisodes == null) return

        // The list is stored before the items are built, so the view model holds the same list
        // that gets rendered.
        viewModel.episodes = podcastEpisodes

        val items = with(viewModel) {
            // The current playing media id and the expanded ids are read at emission time, so the
            // items show that moment's playback and expansion. Extra control buttons are always
            // off here.
            episodesCreator.create(
                viewModel.podcastId,
                viewModel.podcastName,
                podcastEpisodes,
                getCurrentPlayingMediaIdUseScenario.invoke(),
                viewModel.expandedEpisodeIds,
                needExtraControlButtons = false,
                subscriptionData = subscriptionData
            )
        }
        viewModel.setState(PodcastEpisodesUiState.Data(items))
    }
}
