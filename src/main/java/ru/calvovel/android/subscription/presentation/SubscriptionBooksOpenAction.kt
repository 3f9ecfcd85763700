/*
 * A click handler with no arguments. It logs a title click with the current plan's promo price and
 * counter, then opens a fixed art collection list, ordered by popularity, under the given title.
 */
package ru.calvovel.android.subscription.presentation

import ru.calvovel.android.core.models.ArtListUrlData

class SubscriptionBooksOpenAction(
    private val viewModel: LitresSubscriptionViewModel,
    private val title: CharSequence
) : (() -> Unit) {
    override fun invoke() {
        viewModel.apply {
            analytics.onBooksBySubscriptionTitleClicked(
                getCurrentPlan()?.promoPrice,
                getCurrentPlan()?.promoCounter
            )
            appNavigator.openFoundationList(
                ArtListUrlData.ArtsUrl("/api/collections/176898/arts?o=popular"),
                title.toString(),
                null
            )
        }
    }
}
