package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo

internal class BookCardViewModelHandlePodcastEpisodePurchaseCompleteClosure(
    private val viewModel: BookCardViewModel,
    private val purchasedPodcastEpisode: PodcastBookInfo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // isBookIdChanged is true when the purchased episode's hubId differs from the media
            // currently playing. Passing true starts that episode instead of toggling the current
            // playback.
            playOrPauseAudioBookScenario(
                bookId = purchasedPodcastEpisode.hubId,
                isBookIdChanged = getCurrentPlayingMediaIdUseScenario() != purchasedPodcastEpisode.hubId,
                bookSource = SourceInternal.PodcastBookCard
            )
        }
    }
}
