/*
 * Coroutine block run after a podcast episode purchase: it passes the purchased episode's hubId to
 * the view model's play/pause scenario, tagged with the podcast book card as the source.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo

internal class BookCardViewModelHandlePodcastEpisodePurchaseCompleteClosure(
    private val viewModel: BookCardViewModel,
    private val purchasedPodcastEpisode: PodcastBookInfo
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; all work goes through the view model.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // The scenario starts the purchased episode unless it is the one already playing.
            playOrPauseAudioBookScenario(
                bookId = purchasedPodcastEpisode.hubId,
                sourceInternal = SourceInternal.PodcastBookCard
            )
        }
    }
}
