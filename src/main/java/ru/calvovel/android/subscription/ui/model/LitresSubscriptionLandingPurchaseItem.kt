/*
 * Purchase-button list item that holds the landing state, whether the order comes from the
 * landing, and an optional plan, and builds the button title from them. The click listener is a
 * mutable property outside the constructor, so data-class equality, hashCode and copy ignore it.
 * Content and id come only from the state, so items that differ only in plan or flag report the
 * same content and id.
 */
package ru.calvovel.android.subscription.ui.model

import android.content.Context
import android.view.View
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.subscription.R

data class LitresSubscriptionLandingPurchaseItem(
    val litresSubscriptionLandingState: LitresSubscriptionLandingState,
    val fromLanding: Boolean, //Обрабатываем ли заказ из лендинга или нет.
    val subscriptionPlan: LitresSubscriptionPlanDomain? = null
    ) : DelegateAdapterItem {

    var onPurchaseClickedListener: View.OnClickListener = View.OnClickListener { }

    /**
     * Only SUBSCRIPTION_AVAILABLE with a plan can produce a promo title. Every other state,
     * including both prolong states, gets the short prolong string.
     */
    fun getItemTitle(context: Context): CharSequence {
        return when (litresSubscriptionLandingState) {
            LitresSubscriptionLandingState.SUBSCRIPTION_AVAILABLE -> {
                if (subscriptionPlan == null) {
                    context.getString(R.string.subscription_purchase)
                } else {
                    // A promo counter overrides the plan duration; for example, promoCounter 3
                    // with duration 1 gives the quantity-3 plural.
                    val duration = subscriptionPlan.promoCounter ?: subscriptionPlan.duration
                    val price = subscriptionPlan.bestPrice
                    when {
                        // A free promo offer is checked before a promo price, so a plan with both
                        // flags gets the free-offer text.
                        subscriptionPlan.isFreePromoOffer -> {
                            context.resources.getQuantityString(
                                R.plurals.litres_subscription_discount_100_landing_discount_price,
                                duration,
                                duration
                            )
                        }
                        subscriptionPlan.hasPromoPrice -> {
                            context.resources.getString(
                                R.string.subscription_purchase_by_promo_for_several_month,
                                price
                            )
                        }
                        else -> context.getString(R.string.subscription_purchase)
                    }
                }
            }
            LitresSubscriptionLandingState.ACTIVE_NOT_PROLONGED_SUBSCRIPTION,
            LitresSubscriptionLandingState.PROLONG_AVAILABLE -> {
                context.getString(R.string.subscription_prolong_short)
            }
            else -> context.getString(R.string.subscription_prolong_short)
        }
    }

    override fun content(): Any {
        return litresSubscriptionLandingState.name
    }

    /**
     * An enum's hashCode is an identity hash, so this id is stable only within one process.
     */
    override fun id(): Long {
        return litresSubscriptionLandingState.hashCode().toLong()
    }
}
