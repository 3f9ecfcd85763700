package ru.calvovel.android.checkout.core.presentation.purchase.order.model

/**
 * Intro period length: value counts units of term.
 */
data class IntroductoryPeriodUi(
    val value: Int,
    val term: DurationTermUi,
)
