package ru.calvovel.android.belverex.data

import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.subscription.belverex.BelverexPeriodModel

/**
 * Builds landing content for the belverex screen around a chosen period.
 */
interface BelverexItemsService {

    suspend fun buildLandingItemList(
        selectedPeriod: BelverexPeriodModel
    ) : List<BelverexItem>

    suspend fun getDefaultPeriod() : BelverexPeriodModel
}
