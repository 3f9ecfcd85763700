/*
 * Data source for book lists: loadBooks returns either a State on failure or the books, and
 * dropCache clears what is stored for a URL.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.utils.Either

interface ArtListFoundationRepository {
  suspend fun loadBooks(
    url: String,
    saveBookPolicy: SaveBookPolicy = SaveBookPolicy.Default,
  ): Either<State, List<MiniBookDomain>>

  /**
   * Overload that takes a typed URL and needs an explicit cachePolicy, which has no default.
   */
  suspend fun loadBooks(
    url: ArtListRepositoryUrl,
    saveBookPolicy: SaveBookPolicy = SaveBookPolicy.Default,
    cachePolicy: CachePolicy,
  ): Either<State, List<MiniBookDomain>>

  suspend fun dropCache(url: String)
}
