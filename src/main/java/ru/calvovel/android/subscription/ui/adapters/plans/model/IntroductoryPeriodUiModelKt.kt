/*
 * Converts domain introductory periods and duration terms into their UI counterparts, copying
 * count and price unchanged and mapping each term one to one.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.model

import ru.calvovel.android.core.models.domain.DurationTermDomain
import ru.calvovel.android.core.models.domain.IntroductoryPeriodDomain

internal fun IntroductoryPeriodDomain.toUiModel(): IntroductoryPeriodUiModel {
    return IntroductoryPeriodUiModel(
        value = value,
        term = term.toUiType(),
        price = price,
    )
}

/**
 * The when has no else branch, so adding a domain term breaks compilation until it is mapped here.
 */
internal fun DurationTermDomain.toUiType(): DurationTermUiType = when (this) {
    DurationTermDomain.DAY -> DurationTermUiType.DAY
    DurationTermDomain.MONTH -> DurationTermUiType.MONTH
}
