/*
 * Suspend use case that forwards a campaign id to the repository to delete that campaign's cached
 * offers.
 */
package ru.calvovel.android.offers.domain.usecase

import ru.calvovel.android.offers.domain.repository.OffersRepository

class DeleteOfferByCampaignIdFromCacheUseCase(private val offersRepository: OffersRepository) {
    suspend operator fun invoke(campaignId: Int) {
        offersRepository.deleteByCampaignIdFromCache(campaignId)
    }
}
