package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.foundation.booklist.data.EpisodesListPaginationFoundationRepositoryImpl

class LoadEpisodesUseCase(
    private val episodesListPaginationFoundationRepository: EpisodesListPaginationFoundationRepositoryImpl
) {

    /**
     * Загружает список эпизодов подкаста по его идентификатору.
     *
     * @param podcastId идентификатор подкаста
     * @param limit параметр, задающий размер одной страницы
     */
    suspend operator fun invoke(podcastId: Long, limit: Int = DEFAULT_LIMIT) {
        // limit sets the page size and defaults to 10. Episodes are always loaded with CACHE and
        // the Episode save policy, whatever the caller wants.
        val url = "/api/podcasts/${podcastId}/episodes?limit=$limit"
        episodesListPaginationFoundationRepository.load(url, CachePolicy.CACHE, SaveBookPolicy.Episode)
    }

    companion object {
        const val DEFAULT_LIMIT = 10
    }
}
