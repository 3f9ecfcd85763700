/*
 * Finds the neighbouring episodes of a podcast for the player and reports whether they exist.
 * Episodes of the parent podcast are loaded into the shared pagination repository using the cache
 * policy. They are then read back from its flow, filtered to playable ones and sorted by serial
 * number from newest to oldest, so "next" means a lower index and "previous" a higher one. The
 * existence checks trust the parent book's episode count and fall back to the loaded list when the
 * current serial number exceeds it.
 */
package ru.calvovel.android.player.shared.data

import kotlinx.coroutines.flow.firstOrNull
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo
import ru.calvovel.android.foundation.booklist.domain.EpisodesListPaginationFoundationRepository
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class PodcastPlayerXRepository(
    private val podcastEpisodesRepository: EpisodesListPaginationFoundationRepository,
    private val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario
) {

    /**
     * Looks up the current episode by hubId, and in the descending list the next episode sits one
     * index lower. For example, index 3 gives index 2, while index 0 or a missing episode (−1, so
     * −2) gives null.
     */
    suspend fun getNextPodcastEpisode(currentBookId: Long, rootBookId: Long):PodcastBookInfo? {
        val episodesList = getPodcastEpisodesForListen(rootBookId)
        val currIndex = episodesList.indexOfFirst { it.hubId == currentBookId }
        val nextIndex = currIndex - 1
        if(episodesList.isNotEmpty() && nextIndex >= 0){
            return episodesList[nextIndex]
        }
        return null
    }

    /**
     * The previous episode has a lower serial number, so it sits one index higher, and a current
     * episode at the last index gives null.
     */
    suspend fun getPrevPodcastEpisode(currentBookId: Long, rootBookId: Long): PodcastBookInfo? {
        val episodesList = getPodcastEpisodesForListen(rootBookId)
        val currIndex = episodesList.indexOfFirst { it.hubId == currentBookId }

        if(episodesList.size > currIndex + 1){
            return episodesList[currIndex + 1]
        }
        return null
    }

    /**
     * The load call fills the repository's cache, only the first list emitted by its flow is used,
     * and a null flow value becomes an empty list.
     */
    suspend fun getPodcastEpisodesForListen(rootBookId: Long): List<PodcastBookInfo>{
        podcastEpisodesRepository.loadAllEpisodes(getUrl(rootBookId), CachePolicy.CACHE, SaveBookPolicy.Episode)
        return podcastEpisodesRepository.episodes.firstOrNull() // take from books cache
            ?.filter {
                isValidPodcast(it)
            }
            ?.sortedByDescending {
                it.podcastSerialNumber
            } ?: emptyList()
    }

    suspend fun hasNextEpisode(currentBook: DetailedBookDomain): Boolean {
        // The parent's podcastCnt is trusted only while it is at least the current serial number.
        // For example, a count of 10 with serial 7 compares serials and gives true, whereas serial
        // 12 against a count of 10 lets the loaded episode list decide.
        val parentBook = getDetailedCardBookInfoFoundationScenario(currentBook.podcastParentId, RequestDataStrategy.CACHE_OR_NETWORK)
        val podcastCnt = parentBook?.podcastCnt ?: 0

        if(podcastCnt >= currentBook.podcastSerialNumber){
            return hasNextEpisodeBySerialNumber(currentBook, parentBook)
        }

        return hasNextEpisodeByLoadingAllEpisodes(currentBook)
    }

    suspend fun hasPrevEpisode(currentBook: DetailedBookDomain): Boolean {
        val parentBook = getDetailedCardBookInfoFoundationScenario(currentBook.podcastParentId, RequestDataStrategy.CACHE_OR_NETWORK)
        val podcastCnt = parentBook?.podcastCnt ?: 0

        if(podcastCnt >= currentBook.podcastSerialNumber){
            return hasPrevEpisodeBySerialNumber(currentBook)
        }

        return hasPrevEpisodeByLoadingAllEpisodes(currentBook)
    }

    private fun getUrl(podcastId: Long): String{
        return "/api/podcasts/${podcastId}/episodes?limit=100"
    }

    private fun hasNextEpisodeBySerialNumber(
        currentBook: DetailedBookDomain,
        parentBook: DetailedBookDomain?
    ): Boolean  = currentBook.podcastSerialNumber < (parentBook?.podcastCnt ?: 0)

    // Получаем список подкастов не глядя в число подкастов в родительской книге.
    // Список отсортирован по убыванию номера выпуска, поэтому следующий есть, если текущий не первый в списке.
    private suspend fun hasNextEpisodeByLoadingAllEpisodes(currentBook: DetailedBookDomain): Boolean {
        val episodesList = getPodcastEpisodesForListen(currentBook.podcastParentId)
        val currIndex = episodesList.indexOfFirst{ it.hubId == currentBook.hubId }

        return currIndex > 0
    }

    // если текущий номер больше нуля, значит предыдущий есть.
    private fun hasPrevEpisodeBySerialNumber(currentBook: DetailedBookDomain) = currentBook.podcastSerialNumber > 0

    // Получаем список подкастов не глядя в число подкастов в родительской книге.
    // Если текущий не последний в списке, предыдущий есть.
    private suspend fun hasPrevEpisodeByLoadingAllEpisodes(currentBook: DetailedBookDomain): Boolean {
        val episodesList = getPodcastEpisodesForListen(currentBook.podcastParentId)
        val currIndex = episodesList.indexOfFirst{ it.hubId == currentBook.hubId }

        return currIndex < episodesList.size - 1
    }

    /**
     * An episode counts as playable when it is free, owned, or has availBySubscr equal to 1.
     */
    private fun isValidPodcast(book: PodcastBookInfo) = book.isFree || book.isMine || book.availBySubscr == 1
}
