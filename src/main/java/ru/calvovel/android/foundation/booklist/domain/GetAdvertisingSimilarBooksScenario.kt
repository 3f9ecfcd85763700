/*
 * Builds the advertising-similar URL from urlData, clears its cached list, then loads it with the
 * default save policy.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.rightOrNull

class GetAdvertisingSimilarBooksScenario(
    private val artListFoundationRepository: ArtListFoundationRepository,
    private val getUrlForAdvertisingSimilarBooksUseCase: GetUrlForAdvertisingSimilarBooksUseCase
) {
    suspend operator fun invoke(urlData: ArtListUrlData.AdvertisingSimilarArtsUrl): List<BookInfoDomain>? {
        val url = getUrlForAdvertisingSimilarBooksUseCase(urlData)
        artListFoundationRepository.dropCache(url)
        // A failure and an empty list both become null, so callers see either a non-empty list or
        // nothing.
        return artListFoundationRepository.loadBooks(
            url = url
        ).rightOrNull()?.takeIf { it.isNotEmpty() }
    }
}
