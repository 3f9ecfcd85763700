/*
 * Refreshes the paged art list against a new address. GetStringUrlFromArtListUrlDataUseCase first
 * turns the ArtListUrlData into a string URL, and that string is then passed to the repository
 * together with the save policy.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.ArtListUrlData

class RefreshArtListWithNewUrlUseCase(
    private val artListPaginationHomepageRepository: ArtListPaginationFoundationRepository,
    private val getUrlFromArtListUrlDataUseCase: GetStringUrlFromArtListUrlDataUseCase
) {
    suspend operator fun invoke(url: ArtListUrlData, saveBookPolicy: SaveBookPolicy) {
        val stringUrl = getUrlFromArtListUrlDataUseCase(url)
        artListPaginationHomepageRepository.refreshBooksWithNewUrl(stringUrl, saveBookPolicy)
    }
}
