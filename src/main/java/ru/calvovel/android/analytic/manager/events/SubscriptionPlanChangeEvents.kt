/*
 * Event names sent at each step of changing a subscription plan, from the tile click through
 * confirmation or cancellation.
 */
package ru.calvovel.android.analytic.manager.events

object SubscriptionPlanChangeEvents {
    const val PLAN_CHANGE_TILE_CLICK = "lk_click_subscription_change"
    const val PLAN_CHANGE_CHOOSE_PLAN_CLICK = "lk_click_choose_tarif"
    const val PLAN_CHANGE_VIEW_CONFIRM_PLAN_CHANGE = "lk_tarif_change_created"
    const val PLAN_CHANGE_CONFIRM_CLICK = "lk_tarif_change_confirmed"
    const val CANCEL_PLAN_CHANGE = "lk_tarif_change_canceled"
}
