/*
 * Dispatches one stored action when called as a no-argument function: selector 0 loads an image
 * through the target manager using the payload builder's loader, 1 handles a purchase click for a
 * subscription plan, and any other value passes the payload block to the target's click callback.
 * Target and payload are cast only inside the chosen branch, so a mismatched pair fails with
 * ClassCastException when invoked, not when constructed.
 */
package ru.calvovel.android.commons.image

import ru.calvovel.android.analytic.manager.events.GoToPaymentButtonClick
import ru.calvovel.android.analytic.manager.events.SubscriptionPageBuyClick
import ru.calvovel.android.bookcard.presentation.ui.recycler.paper.PaperBlockCallbacks
import ru.calvovel.android.bookcard.presentation.ui.recycler.paper.PaperBlockItem
import ru.calvovel.android.subscription.litres.data.mapper.getAnalyticRateValue
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

// Runs one of several callbacks, chosen by [selector], on [target] and [payload].
class BannerBindingLambda(
    val selector: Int,
    val target: Any?,
    val payload: Any?,
) : Function0<Unit> {

    override fun invoke() {
        when (selector) {

            0 -> {
                (target as GlideImageManager).loadImage(
                    (payload as ImageLoaderBuilder).imageLoader
                )
                return
            }

            1 -> {
                with(target as SubscriptionPlanUiModel) {
                    (payload as LitresSubscriptionViewModel).apply {
                        // The click is tracked before the authorization check, so it is recorded
                        // even when the login dialog opens instead; a null promoPrice is reported
                        // as 0.
                        analytics.onPurchaseSubscriptionClicked(isPromoTrial && isTrialAvailableForThisPlan,
                            promoPrice?.toInt() ?: 0, promoCounter)
                        // Only authorized users who are not auto users reach the purchase; all
                        // others get the login dialog.
                        if (authProvider.isAuthorized() && !accountProvider.isAutoUser()) {
                            val subscriptionPlanTypeAnalytic =
                                SubscriptionPlanUiType.toDomain(subscriptionType).getAnalyticRateValue()
                            val isTrial = isPromoTrial && isTrialAvailableForThisPlan
                            // Both events carry the same rate value and differ only in type,
                            // chosen by the trial flag.
                            if (isTrial) {
                                analytics.track(
                                    GoToPaymentButtonClick(
                                        subscriptionPlanTypeAnalytic,
                                    )
                                )
                            } else {
                                analytics.track(
                                    SubscriptionPageBuyClick(
                                        subscriptionPlanTypeAnalytic,
                                    )
                                )
                            }
                            // A trial keeps goodPrice at the full period price but starts at 1,
                            // e.g. periodPrice 399 gives goodPrice 399 and initialPrice 1.
                            val price = if (isTrial) 1f else periodPrice
                            purchaseProvider.purchaseSubscription(
                                catalitClassId = classId,
                                goodId = tariffId,
                                goodPrice = periodPrice,
                                initialPrice = price,
                                monthToPay = duration,
                                payType = SubscriptionPlanUiType.toDomain(subscriptionType),
                                source = sourceHistory.value,
                            )
                        } else {
                            subscriptionNavigator.openLoginDialog()
                        }
                        return

                    }
                }
            }

            else -> {
                (target as PaperBlockCallbacks).onBlockClicked.invoke(payload as PaperBlockItem)
                // Reached for every selector other than 0 and 1, including negative ones.
                return
            }

        }
    }
}
