/*
 * Handles a play tap on a podcast episode inside a suspend block that ignores the scope it is
 * given. A free episode the user does not own is taken as free; any other episode has its media id
 * played or paused.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo
import ru.calvovel.android.get.book.domain.model.TakeBookType

internal class BookCardViewModelOnPlayEpisodeClickClosure1x1(
    private val episode: PodcastBookInfo,
    private val viewModel: BookCardViewModel,
    private val podcast: PodcastBookInfo,
    private val episodeMediaId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            if (!episode.isMine && episode.isFree) {
                takeBookScenario.invoke(episode, TakeBookType.AsFree)
            } else {
                // Owned or paid episodes go straight to playback, with the podcast book card given
                // as the source.
                playOrPauseAudioBookScenario(
                    episodeMediaId,
                    sourceInternal = SourceInternal.PodcastBookCard
                )
            }
        }
    }
}
