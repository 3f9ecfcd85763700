/*
 * Looks up one banner by id through the repository and returns its nullable result as is.
 */
package ru.calvovel.android.banner.domain

import ru.calvovel.android.core.models.banner.BannerFromServerDomain

class GetLocalBannerByIdUseCase(
    private val repository: BannerRepository
) {
    suspend operator fun invoke(id: Int): BannerFromServerDomain? {
        return repository.getBannerById(id)
    }
}
