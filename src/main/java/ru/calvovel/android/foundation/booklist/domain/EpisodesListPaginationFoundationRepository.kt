/*
 * Paged episode-list source: load and loadAllEpisodes take a URL with cache and save policies but
 * return nothing, so state and episodes are the only outputs the interface declares.
 */
package ru.calvovel.android.foundation.booklist.domain

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo

interface EpisodesListPaginationFoundationRepository {
  val state: Flow<State>
  val episodes: Flow<List<PodcastBookInfo>>

  suspend fun load(
    url: String,
    cachePolicy: CachePolicy,
    saveBookPolicy: SaveBookPolicy,
  )

  suspend fun loadAllEpisodes(
    url: String,
    cachePolicy: CachePolicy,
    saveBookPolicy: SaveBookPolicy,
  )
}
