/*
 * Exposes a paginated list of podcast episodes. Loading and state are delegated to an
 * ArtListPaginationFoundationRepository, and its book flow is wrapped in PodcastBookInfoFlow,
 * which pairs each book with an annotation. The cache and book repository are internal so that
 * PodcastBookInfoCollector can reach them through this instance.
 */
package ru.calvovel.android.foundation.booklist.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo
import ru.calvovel.android.foundation.booklist.domain.EpisodesListPaginationFoundationRepository

class EpisodesListPaginationFoundationRepositoryImpl(
    private val artListPaginationFoundationRepository: ArtListPaginationFoundationRepository,
    internal val bookRepository: BookRepository
) : EpisodesListPaginationFoundationRepository {

    /**
     * Cache of annotations keyed by hub id, filled by PodcastBookInfoCollector. It is never
     * cleared here, including by loadAllEpisodes.
     */
    internal val annotationsMap: MutableMap<Long, String?> = mutableMapOf()

    private val episodesFlow = PodcastBookInfoFlow(
        artListPaginationFoundationRepository.books,
        this
    )

    override val episodes: Flow<List<PodcastBookInfo>>
        get() = episodesFlow.map { it.orEmpty() }
    override val state: Flow<State>
        get() = artListPaginationFoundationRepository.state

    override suspend fun load(url: String, cachePolicy: CachePolicy, saveBookPolicy: SaveBookPolicy) {
        artListPaginationFoundationRepository.load(url, cachePolicy, saveBookPolicy)
    }

    override suspend fun loadAllEpisodes(
        url: String,
        cachePolicy: CachePolicy,
        saveBookPolicy: SaveBookPolicy
    ) {
        // Clears the delegate and loads the first page. It then calls loadMore with the same
        // policies until hasMore returns false, so every page is requested before returning.
        artListPaginationFoundationRepository.clear()
        this.load(url, cachePolicy, saveBookPolicy)
        while (artListPaginationFoundationRepository.hasMore()) {
            artListPaginationFoundationRepository.loadMore(
                cachePolicy = cachePolicy,
                saveBookPolicy = saveBookPolicy
            )
        }
    }
}
