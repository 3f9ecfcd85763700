/*
 * Clears a cached webtoon chapter list, rebuilding its URL through
 * GetWebtoonChaptersUseCase.getWebtoonChaptersUrl.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

class DropWebtoonChaptersCacheUseCase(
  private val artListFoundationRepository: ArtListFoundationRepository,
) {
  suspend operator fun invoke(
    webtoonId: Long,
    limit: Int = 8,
    order: ArtsOrderDomain?,
  ) {
    // A null order falls back to ASCENDING, and limit defaults to 8.
    artListFoundationRepository.dropCache(
      GetWebtoonChaptersUseCase.getWebtoonChaptersUrl(webtoonId, limit, order ?: ArtsOrderDomain.ASCENDING),
    )
  }
}
