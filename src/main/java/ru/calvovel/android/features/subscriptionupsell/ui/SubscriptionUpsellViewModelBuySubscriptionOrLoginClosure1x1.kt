/*
 * Runs as a suspend block on a coroutine scope: it closes the upsell screen first, then asks the
 * view model's purchase provider to buy the given plan at a price picked by whether the plan has a
 * promo price.
 */
package ru.calvovel.android.features.subscriptionupsell.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain

class SubscriptionUpsellViewModelBuySubscriptionOrLoginClosure1x1 internal constructor(
    private val viewModel: SubscriptionUpsellViewModel,
    private val plan: LitresSubscriptionPlanDomain
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.closeScreen()
        // A plan with a promo price is bought with a target price of 1
        val targetPrice = if (plan.hasPromoPrice) {
            1.0f
        } else {
            plan.price
        }
        // The picked price goes in as basePrice and the plan's own basePrice as regularPrice, and
        // the source is always the book-card history.
        viewModel.purchaseDependencyProvider.purchaseSubscription(
            classId = plan.classId,
            tariffId = plan.tariffId,
            regularPrice = plan.basePrice,
            basePrice = targetPrice,
            duration = plan.duration,
            subscriptionPlanType = plan.subscriptionPlanType,
            source = SourceInternal.BookCard.asHistory()
        )
    }
}
