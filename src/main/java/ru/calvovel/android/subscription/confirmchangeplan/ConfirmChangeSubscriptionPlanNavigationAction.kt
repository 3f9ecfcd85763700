/*
 * Two navigation requests the confirm-plan-change screen can emit: close itself or open
 * subscription management.
 */
package ru.calvovel.android.subscription.confirmchangeplan

sealed interface ConfirmChangeSubscriptionPlanNavigationAction {
    data object CloseScreen : ConfirmChangeSubscriptionPlanNavigationAction

    data object OpenSubscriptionManagement : ConfirmChangeSubscriptionPlanNavigationAction
}
