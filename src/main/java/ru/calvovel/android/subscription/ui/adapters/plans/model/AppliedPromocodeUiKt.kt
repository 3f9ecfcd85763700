/*
 * Maps a domain promo code onto the matching UI variant, copying its own fields and deriving the
 * free-first-month flag from the plan's period price.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.model

import ru.calvovel.android.core.models.domain.AppliedPromocodeDomain
import ru.calvovel.android.subscription.ui.adapters.plans.model.AppliedPromocodeUi.FlatDiscountUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.AppliedPromocodeUi.OnlyBonusMonthsUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.AppliedPromocodeUi.RelativeDiscountUiModel

/**
 * The flag is true only when periodPrice equals exactly 0f, so 0f gives true and 199f gives false.
 * The when has no else branch, so a new domain subtype needs a branch here before this compiles.
 */
internal fun AppliedPromocodeDomain.toUiModel(
    periodPrice: Float,
): AppliedPromocodeUi = when (this) {
    is AppliedPromocodeDomain.RelativeDiscount -> RelativeDiscountUiModel(
        percent = percent,
        isFirstMonthFree = periodPrice == 0f,
        bonusMonths = bonusMonths,
    )

    is AppliedPromocodeDomain.FlatDiscount -> FlatDiscountUiModel(
        discount = discount,
        isFirstMonthFree = periodPrice == 0f,
        bonusMonths = bonusMonths,
    )

    is AppliedPromocodeDomain.OnlyBonusMonths -> OnlyBonusMonthsUiModel(
        bonusMonths = bonusMonths,
        isFirstMonthFree = periodPrice == 0f,
    )
}
