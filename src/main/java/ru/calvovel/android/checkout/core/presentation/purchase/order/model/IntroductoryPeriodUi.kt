/*
 * Converts an introductory period from its domain model to the UI model, keeping the count and
 * mapping the term enum one-to-one.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.model

import ru.calvovel.android.core.models.domain.DurationTermDomain
import ru.calvovel.android.core.models.domain.IntroductoryPeriodDomain
import ru.calvovel.android.subscription.ui.adapters.plans.model.DurationTermUiType as DurationTermUi

data class IntroductoryPeriodUi(
    val value: Int,
    val term: DurationTermUi,
)

fun IntroductoryPeriodDomain.toUiModel(): IntroductoryPeriodUi {
    return IntroductoryPeriodUi(
        value = value,
        term = term.toUiModel()
    )
}

fun DurationTermDomain.toUiModel(): DurationTermUi {
    // The when has no else branch, so a new DurationTermDomain constant breaks compilation until
    // it is mapped here.
    return when (this) {
        DurationTermDomain.MONTH -> DurationTermUi.MONTH
        DurationTermDomain.DAY -> DurationTermUi.DAY
    }
}
