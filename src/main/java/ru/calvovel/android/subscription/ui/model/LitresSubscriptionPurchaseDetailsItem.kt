/*
 * Purchase-details list item that pairs the landing state with the current plan and an optional
 * after-trial plan. It also carries the bottom padding that the adapter applies.
 */
package ru.calvovel.android.subscription.ui.model

import androidx.annotation.DimenRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.subscription.R

data class LitresSubscriptionPurchaseDetailsItem(
    val litresSubscriptionLandingState: LitresSubscriptionLandingState,
    val currentPlan: LitresSubscriptionPlanDomain,
    val afterTrialPlan: LitresSubscriptionPlanDomain? = null,
    @DimenRes val bottomPaddingResource: Int = R.dimen.subscription_profile_bottom_padding
) : DelegateAdapterItem {
    /**
     * Each value falls back to the current plan separately when the after-trial value is null. For
     * example, after-trial duration 12 over a current duration of 1 yields 12.
     */
    val duration get() = afterTrialPlan?.duration ?: currentPlan.duration
    val price get() = afterTrialPlan?.price ?: currentPlan.price

    override fun content(): Any {
        return litresSubscriptionLandingState.name
    }

    override fun id(): Long {
        return litresSubscriptionLandingState.hashCode().toLong()
    }
}
