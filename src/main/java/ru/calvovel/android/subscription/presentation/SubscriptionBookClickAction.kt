/*
 * A click handler for a book in the subscription slider, called as a function with no arguments.
 * It records a slider click event and a book-opened event with the current plan's promo data. Then
 * it opens the book card, using one of two argument layouts chosen by the app configuration.
 */
package ru.calvovel.android.subscription.presentation

import ru.calvovel.android.analytic.manager.events.SubscriptionPageSliderArtClickEvent
import ru.calvovel.android.core.models.analytic.AnalyticArtType

class SubscriptionBookClickAction(
    private val viewModel: LitresSubscriptionViewModel,
    private val bookId: Long
) : (() -> Unit) {
    override fun invoke() {
        viewModel.apply {
            analytics.track(
                SubscriptionPageSliderArtClickEvent(
                    AnalyticArtType.AUDIO.nameParam,
                    bookId,
                    params.analyticsSourceInternal
                )
            )
            // getCurrentPlan is called twice here. When there is no plan, both the promo price and
            // the counter are sent as null.
            analytics.onSubscriptionBookOpened(
                bookId,
                getCurrentPlan()?.promoPrice,
                getCurrentPlan()?.promoCounter
            )
            if (appConfiguration.isListen()) {
                appNavigator.openBookCardFragment(
                    bookId,
                    false,
                    true,
                    false,
                    "subscription_list",
                    sourceHistory.value
                )
            } else {
                appNavigator.openBookCardFragment(
                    bookId,
                    false,
                    sourceHistory.value,
                    null,
                    "subscription_list"
                )
            }
        }
    }
}
