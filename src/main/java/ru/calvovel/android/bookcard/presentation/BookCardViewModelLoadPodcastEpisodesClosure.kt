/*
 * Loads podcast episodes and, when any arrive, saves them in the view model's book data and
 * redraws the card.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class BookCardViewModelLoadPodcastEpisodesClosure(
    private val model: BookCardViewModel,
    private val bookId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The request uses the current book id, but the result is stored under bookId. A null or
        // empty list changes nothing and skips the refresh.
        model.getPodcastEpisodesUseCase(model.currentBookId(), 11)?.let {
            if(it.isNotEmpty()) {
                model.updateBookData(
                    bookId,
                    podcastEpisodes = it,
                )
                model.refreshBookCard()
            }
        }
    }
}
