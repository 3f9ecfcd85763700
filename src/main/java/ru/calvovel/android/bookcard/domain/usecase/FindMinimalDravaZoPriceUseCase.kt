/*
 * Picks the cheapest offer from a list by comparing the lowest plain price with the lowest
 * discounted price and returning the offer that holds the smaller one.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain

class FindMinimalDravaZoPriceUseCase {
    operator fun invoke(secondaryDravaZoList: List<SecondaryDravaZoDomain>): SecondaryDravaZoDomain? {
        return if (secondaryDravaZoList.size == 1) {
            secondaryDravaZoList.firstOrNull()
        } else {
            val dravaZoWithMinPricePlain =
                secondaryDravaZoList.minByOrNull { it.fullPriceInfoDomain.primaryPrice ?: 0f }
            val minPricePlain = dravaZoWithMinPricePlain?.fullPriceInfoDomain?.primaryPrice

            val dravaZoWithMinPriceDiscount = secondaryDravaZoList
                .filter {
                    it.fullPriceInfoDomain.discountPercent != null &&
                            it.fullPriceInfoDomain.discountPrice != null
                }.minByOrNull { it.fullPriceInfoDomain.discountPrice ?: error("") }
            val minPriceDiscount = dravaZoWithMinPriceDiscount?.fullPriceInfoDomain?.discountPrice

            // If either minimum is missing, the plain pick is returned; ties go to the discount,
            // e.g. plain 250 vs discount 250 returns the discounted offer.
            if (minPricePlain == null || minPriceDiscount == null || minPricePlain < minPriceDiscount) {
                dravaZoWithMinPricePlain
            } else {
                dravaZoWithMinPriceDiscount
            }
        }
    }
}
