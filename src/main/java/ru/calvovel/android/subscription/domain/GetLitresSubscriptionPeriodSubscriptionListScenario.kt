/*
 * Routes period-list data to the matching builder. An old periodic list becomes adapter items
 * wrapped in Left, while tariff data goes to the tariff use case and its result comes back as
 * Right.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.subscription.domain.scenario.PeriodListData

@AllOpen
class GetLitresSubscriptionPeriodSubscriptionListScenario(
    private val getLitresSubscriptionListUseCase: GetLitresSubscriptionListUseCase,
    private val getLitresSubscriptionWithTariffUseCase: GetLitresSubscriptionWithTariffUseCase,
) {
    /**
     * The when has no else branch, so it compiles only while these two cases cover every
     * PeriodListData subtype.
     */
    suspend operator fun invoke(
        periodListData: PeriodListData
    ): Either<List<DelegateAdapterItem>, GetLitresSubscriptionWithTariffUseCase.Result> =
        when (periodListData) {
            is PeriodListData.OldPeriodicList -> Either.Left(
                getLitresSubscriptionListUseCase(
                    periodListData.periods,
                    periodListData.selectedItem
                )
            )
            is PeriodListData.TariffList -> Either.Right(getLitresSubscriptionWithTariffUseCase(periodListData.tariffs))
        }
}
