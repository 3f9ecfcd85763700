/*
 * Holds compile-time string constants named as test tags for the optimal plan block: one each for
 * its root, title, monthly plan and annual plan.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

object LitresSubscriptionLandingOptimalPlanBlockTestTags {
    const val SUBSCRIPTION_LANDING_PLAN_MONTHLY_TAG = "SUBSCRIPTION_LANDING_PLAN_MONTHLY"
    const val SUBSCRIPTION_LANDING_PLAN_ANNUAL_TAG = "SUBSCRIPTION_LANDING_PLAN_ANNUAL"
    const val SUBSCRIPTION_LANDING_PLAN_ROOT_TAG = "SUBSCRIPTION_LANDING_PLAN_ROOT_TAG"
    const val SUBSCRIPTION_LANDING_PLAN_TITLE_TAG = "SUBSCRIPTION_LANDING_PLAN_TITLE"
}
