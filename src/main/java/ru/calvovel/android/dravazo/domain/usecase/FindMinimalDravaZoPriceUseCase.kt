/*
 * Picks the cheapest entry from a list of secondary entries by weighing the lowest regular primary
 * price against the lowest discount price. Only entries with both a discount percent and a
 * discount price set count as discounted. A one-item list is returned as is, and an empty list
 * gives null. On a tie, the discounted entry wins.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain

class FindMinimalDravaZoPriceUseCase {

    operator fun invoke(secondaryDravaZoList: List<SecondaryDravaZoDomain>): SecondaryDravaZoDomain? {
        if(secondaryDravaZoList.size == 1){
            return secondaryDravaZoList.firstOrNull()
        }
        // A missing primary price ranks as 0. Unless an earlier entry costs exactly 0, an entry
        // without a price is chosen, this value becomes null, and the result takes the first
        // branch below.
        val minimalPricePrimary = secondaryDravaZoList.minByOrNull { it.fullPriceInfoDomain.primaryPrice ?: 0f }?.fullPriceInfoDomain?.primaryPrice
        // This is the lowest discount price among entries with both discount fields set. It is
        // null when no entry qualifies, because ifEmpty turns the empty filtered list into null.
        val minimalDiscountPrice = secondaryDravaZoList
            .mapNotNull { dravaZoItem ->
                if (dravaZoItem.fullPriceInfoDomain.discountPercent != null && dravaZoItem.fullPriceInfoDomain.discountPrice != null) {
                    dravaZoItem
                } else {
                    null
                }
            }
            .ifEmpty { null }
            ?.minByOrNull { it.fullPriceInfoDomain.discountPrice ?: error("") }
            ?.fullPriceInfoDomain
            ?.discountPrice

        return when {
            minimalPricePrimary == null -> {
                secondaryDravaZoList
                    .minByOrNull {
                        it.fullPriceInfoDomain.primaryPrice ?: 0f
                    }
            }

            minimalDiscountPrice == null -> {
                secondaryDravaZoList
                    .minByOrNull {
                        it.fullPriceInfoDomain.primaryPrice ?: 0f
                    }
            }

            else -> {
                // The comparison is strict, so equal prices return the discounted entry. Example:
                // primaries 100 and 80 against a discount price of 70 return the discounted entry,
                // while a primary of 60 against 70 returns the 60 entry.
                if (minimalPricePrimary < minimalDiscountPrice) {
                    secondaryDravaZoList
                        .minByOrNull {
                            it.fullPriceInfoDomain.primaryPrice ?: 0f
                        }
                } else {
                    // This repeats the discount filter from above so that the entry itself, not
                    // just its price, is returned.
                    secondaryDravaZoList
                        .mapNotNull { dravaZoItem ->
                            if (dravaZoItem.fullPriceInfoDomain.discountPercent != null && dravaZoItem.fullPriceInfoDomain.discountPrice != null) {
                                dravaZoItem
                            } else {
                                null
                            }
                        }
                        .ifEmpty { null }
                        ?.minByOrNull { it.fullPriceInfoDomain.discountPrice ?: error("") }
                }
            }
        }
    }
}
