/*
 * Groups renewable-position values: isRenewal is an Int, and the other three fields may be null.
 */
package ru.calvovel.android.purchases.analytics

import ru.calvovel.android.core.models.domain.IntroductoryPeriodDomain

data class RenewablePositionParams(
    val isRenewal: Int,
    val bonusMonthsCount: Int?,
    val promocodeId: Long?,
    val introductoryPeriod: IntroductoryPeriodDomain?,
)
