/*
 * Assembles the ordered list of landing-screen rows for a chosen period and resolves which period
 * to preselect. Both methods read offer state from the injected BelverexService and keep no state
 * of their own. The item list is fixed apart from two rows that depend on that service: one on a
 * discount for the selected class id, the other on its offer flag.
 */
package ru.calvovel.android.belverex.services

import ru.calvovel.android.belverex.data.BelverexItemsService
import ru.calvovel.android.belverex.data.models.BelverexBelverexExclusives
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.data.models.BelverexItemActivateBelverexMiddle
import ru.calvovel.android.belverex.data.models.BelverexItemCatalogSale
import ru.calvovel.android.belverex.data.models.BelverexItemConditions
import ru.calvovel.android.belverex.data.models.BelverexItemConditionsHint
import ru.calvovel.android.belverex.data.models.BelverexItemHeader
import ru.calvovel.android.belverex.data.models.BelverexItemPolicyMiddle
import ru.calvovel.android.belverex.data.models.BelverexItemPrice
import ru.calvovel.android.belverex.data.models.BelverexItemPriceNextPeriod
import ru.calvovel.android.belverex.data.models.BelverexItemPrioritySupport
import ru.calvovel.android.belverex.data.models.BelverexItemRecommendation
import ru.calvovel.android.belverex.data.models.BelverexItemSkip
import ru.calvovel.android.subscription.belverex.BelverexPeriod
import ru.calvovel.android.subscription.belverex.BelverexPeriodModel
import ru.calvovel.android.subscription.belverex.BelverexService
import ru.calvovel.android.subscription.belverex.firstClassId

/**
 * Builds the subscription landing screen and picks its default period from the offers known to
 * BelverexService.
 */
class BelverexItemsServiceImpl(
    private val subscriptionService: BelverexService,
) : BelverexItemsService {

    /**
     * Rows are added in display order. Ten rows are always present. With a discount for the
     * selected class and needToShowBelverexOffer true the list has 12 rows; with neither it has
     * 10.
     */
    override suspend fun buildLandingItemList(selectedPeriod: BelverexPeriodModel): List<BelverexItem> {
        return buildList {
            add(BelverexItemHeader)
            add(BelverexItemPrice)
            add(BelverexItemActivateBelverexMiddle(selectedPeriod))
            // The next-period price row appears only when the service reports a discount for
            // exactly the selected class id. It takes the selected period's own price and month.
            if (subscriptionService.getBelverexDiscount(selectedPeriod.belverexClassId) != null) {
                add(BelverexItemPriceNextPeriod(selectedPeriod.price, selectedPeriod.month))
            }
            add(BelverexItemPolicyMiddle)
            add(BelverexItemConditions)
            add(BelverexItemConditionsHint)
            add(BelverexItemCatalogSale())
            add(BelverexItemRecommendation)
            add(BelverexItemPrioritySupport)
            add(BelverexBelverexExclusives(null))
            // The skip row is added last, so it always ends the list when present.
            if (subscriptionService.needToShowBelverexOffer) {
                add(BelverexItemSkip)
            }
        }
    }

    /**
     * Prefers the class id of the best discount. With no discount at all it falls back to the
     * first class id of Ab2022.Month1 and builds the model with a null discount.
     */
    override suspend fun getDefaultPeriod(): BelverexPeriodModel {
        val belverexDiscount = subscriptionService.getBestBelverexDiscount()
        val classId = belverexDiscount?.classId ?: BelverexPeriod.Ab2022.Month1.firstClassId()
        return BelverexPeriodModel(classId, belverexDiscount)
    }
}
