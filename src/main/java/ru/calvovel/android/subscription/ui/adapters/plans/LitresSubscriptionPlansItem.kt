/*
 * Holds everything the plans row needs as one adapter item: all tariffs, the period options for
 * the switcher, and the landing flag.
 */
package ru.calvovel.android.subscription.ui.adapters.plans

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

data class LitresSubscriptionPlansItem(
    val tariffs: ImmutableList<SubscriptionPlanUiModel>,
    val subscriptionPlanPeriodUiModels: ImmutableList<SubscriptionPlanPeriodUiModel>,
    val isNewLanding: Boolean,
) : DelegateAdapterItem {
    /**
     * The id comes from the Class object's hashCode and not from any field, so every instance
     * returns the same id during one process run.
     */
    public override fun id(): Long {
        return LitresSubscriptionPlansItem::class.java.hashCode().toLong()
    }

    public override fun content(): Any {
        return this
    }
}
