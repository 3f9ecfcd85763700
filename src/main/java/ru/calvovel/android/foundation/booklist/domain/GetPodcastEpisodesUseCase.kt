/*
 * Loads a podcast's episodes from a path built from the sequence id and limit, with the Episode
 * save policy, and returns the list, or null on failure.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo
import ru.calvovel.android.core.utils.rightOrNull

class GetPodcastEpisodesUseCase(private val podcastEpisodesListFoundationRepository: PodcastEpisodesListFoundationRepository) {
    suspend operator fun invoke(sequenceId: Long, limit: Int): List<PodcastBookInfo>? {
        val podcastEpisodesUrl = "/api/podcasts/${sequenceId}/episodes?limit=${limit}"
        return podcastEpisodesListFoundationRepository.loadBooks(podcastEpisodesUrl, SaveBookPolicy.Episode).rightOrNull()
    }
}
