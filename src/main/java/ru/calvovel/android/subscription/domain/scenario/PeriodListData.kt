/*
 * Chooses one subscription plan to fill the top block, either from a list of tariffs or from a
 * list of period items. Each case converts the chosen plan through TopBlockState's toTopBlockData.
 */
package ru.calvovel.android.subscription.domain.scenario

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.utils.extensions.requiredFirst
import ru.calvovel.android.subscription.domain.models.TopBlockState
import ru.calvovel.android.subscription.ui.adapters.period.subscription.PeriodSubscriptionItem

sealed class PeriodListData {
    abstract val topBlockData: TopBlockState.TopBlockStateData

    data class TariffList(val tariffs: List<LitresSubscriptionPlanDomain>) : PeriodListData() {
        override val topBlockData: TopBlockState.TopBlockStateData
            get() {
                // Priority is the first plan with a promo price, then the first with a special
                // price, then the lowest monthPrice, using price where monthPrice is null. For
                // example, 300 with monthPrice 100 beats 150 with no monthPrice. minBy throws on
                // an empty list.
                val tariff =
                    tariffs.firstOrNull {
                        it.promoPrice != null
                    } ?: tariffs.firstOrNull {
                        it.specialPrice != null
                    } ?: tariffs.minBy { subscriptionPlan ->
                        subscriptionPlan.monthPrice ?: subscriptionPlan.price
                    }
                return TopBlockState.run { tariff.toTopBlockData() }
            }
    }

    data class OldPeriodicList(
        val periods: List<PeriodSubscriptionItem>,
        val selectedItem: PeriodSubscriptionItem
    ) : PeriodListData() {
        override val topBlockData: TopBlockState.TopBlockStateData
            get() {
                // Falls back to the first period when none is flagged selected; selectedItem is
                // not read here.
                val item = periods.firstOrNull { it.isSelected } ?: periods.requiredFirst()
                return TopBlockState.run { item.subscriptionPlan.toTopBlockData() }
            }
    }
}
