/*
 * Maps a domain promocode onto the UI variant of the same kind, copying its amount and bonus
 * months. JvmName fixes the name of the generated JVM class.
 */
@file:JvmName("AppliedPromocodeUiKt")

package ru.calvovel.android.dravazo.presentation.model

import ru.calvovel.android.core.models.domain.AppliedPromocodeDomain

/**
 * isFirstMonthFree is set by an exact float comparison with zero. For example, 0f gives true,
 * while 0.01f or any negative price gives false.
 */
fun AppliedPromocodeDomain.toUiModel(periodPrice: Float): AppliedPromocodeUi {
    return when (this) {
        is AppliedPromocodeDomain.FlatDiscount -> AppliedPromocodeUi.FlatDiscountUiModel(
            discount = discount,
            isFirstMonthFree = periodPrice == 0f,
            bonusMonths = bonusMonths
        )

        is AppliedPromocodeDomain.RelativeDiscount -> AppliedPromocodeUi.RelativeDiscountUiModel(
            percent = percent,
            isFirstMonthFree = periodPrice == 0f,
            bonusMonths = bonusMonths
        )

        is AppliedPromocodeDomain.OnlyBonusMonths -> AppliedPromocodeUi.OnlyBonusMonthsUiModel(
            bonusMonths = bonusMonths,
            isFirstMonthFree = periodPrice == 0f
        )
    }
}
