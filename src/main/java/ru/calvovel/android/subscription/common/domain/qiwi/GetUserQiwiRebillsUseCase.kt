/*
 * Returns the saved cards, as RebillInfo, that the injected UserCardsService holds. This call does
 * not suspend.
 */
package ru.calvovel.android.subscription.common.domain.qiwi

import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.core.models.purchase.RebillInfo

open class GetUserQiwiRebillsUseCase(private val qiwiUserCardsService: UserCardsService) {

    open operator fun invoke(): List<RebillInfo> = qiwiUserCardsService.getSavedCards()
}
