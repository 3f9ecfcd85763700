/*
 * Adapter item describing the subscription state with valid-till text, the current plan, an
 * optional after-trial plan and a trial flag.
 */
package ru.calvovel.android.subscription.ui.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain

data class LitresSubscriptionStateItem(
    val subscriptionState: LitresSubscriptionState,
    val validTill: String?,
    val currentPlan: LitresSubscriptionPlanDomain,
    val afterTrialPlan: LitresSubscriptionPlanDomain? = null,
    val isTrial: Boolean): DelegateAdapterItem {

    override fun id(): Long {
        // The id is the state's hash, so two items with the same state share an id.
        return subscriptionState.hashCode().toLong()
    }

    override fun content(): Any {
        // Content is the state's name, so the plans, the valid-till text and the trial flag leave
        // it unchanged.
        return subscriptionState.name
    }

}
