/*
 * Routes a tap on a podcast episode. If the episode is owned, playback is played or paused through
 * the view model's scenario; otherwise the episode is taken as free.
 */
package ru.calvovel.android.bookcard.presentation

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo
import ru.calvovel.android.get.book.domain.model.TakeBookType

class EpisodePlayer(
    private val episode: PodcastBookInfo,
    private val viewModel: PodcastEpisodesViewModel,
    private val item: PodcastBookInfo,
    private val id: Long
) {
    suspend fun play() {
        if (episode.isMine) {
            with(viewModel) {
                // Playback is requested only when id differs from the media id reported as
                // currently playing, so tapping the playing item asks for a pause.
                playOrPauseAudioBookScenario.invoke(
                    item.hubId,
                    isNeedToPlay = id != currentPlayingMediaIdUseScenario.invoke(),
                    source = SourceInternal.PodcastBookCard,
                )
            }
        } else {
            with(viewModel) {
                // This branch takes the episode with the free type and starts no playback.
                takeBookScenario.invoke(episode, TakeBookType.AsFree)
            }
        }
    }
}
