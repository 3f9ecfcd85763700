/*
 * After a purchase, plays or pauses the episode through the view model's scenario. A null episode
 * makes the call do nothing.
 */
package ru.calvovel.android.bookcard.presentation

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo

class PurchaseNotifier(
    private val episode: PodcastBookInfo?,
    private val viewModel: PodcastEpisodesViewModel,
    private val itemId: Long
) {
    suspend fun notifyPurchase() {
        episode?.let { episodeValue ->
            with(viewModel) {
                // Playback is requested unless itemId matches the media id currently playing, in
                // which case the scenario is asked to pause.
                playOrPauseAudioBookScenario.invoke(
                    episodeValue.hubId,
                    isNeedToPlay = itemId != currentPlayingMediaIdUseScenario.invoke(),
                    source = SourceInternal.PodcastBookCard,
                )
            }
        }
    }
}
