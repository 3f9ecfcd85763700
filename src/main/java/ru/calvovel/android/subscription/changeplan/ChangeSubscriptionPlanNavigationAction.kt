/*
 * Lists where the plan change screen can navigate; its one action carries the tariff, plan name
 * resource, auto-renewal flag and upgrade flag.
 */
package ru.calvovel.android.subscription.changeplan

import androidx.annotation.StringRes

sealed interface ChangeSubscriptionPlanNavigationAction {
    data class OpenConfirmChangeSubscriptionPlan(
        val tariffId: Int,
        @StringRes val planNameResId: Int,
        val isAutoRenewalEnabled: Boolean,
        val isUpgrade: Boolean,
    ) : ChangeSubscriptionPlanNavigationAction
}
