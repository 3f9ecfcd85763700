/*
 * Carries the action for the details link as a lambda, which the adapter passes to every benefit
 * card.
 */
package ru.calvovel.android.subscription.ui.adapters.benefit

import ru.calvovel.android.subscription.domain.models.LitresSubscriptionBenefitType

/**
 * Collbacks для элементов ленты
 *
 */
data class LitresSubscriptionBenefitItemCallback(
    val onDetailsClick: (type: LitresSubscriptionBenefitType) -> Unit,
) {
    companion object {
        /**
         * callback для превью на Compose
         */
        fun stubForPreview(): LitresSubscriptionBenefitItemCallback {
            // The empty lambda means a tap in a preview does nothing.
            return LitresSubscriptionBenefitItemCallback(onDetailsClick = {})
        }
    }
}
