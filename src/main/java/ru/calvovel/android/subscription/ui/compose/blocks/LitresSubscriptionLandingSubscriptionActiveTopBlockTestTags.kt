/*
 * Holds the constant tags that UI tests use to find the active-subscription card and its title.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

object LitresSubscriptionLandingSubscriptionActiveTopBlockTestTags {
    const val SUBSCRIPTION_ACTIVE_ROOT_TAG: String = "SUBSCRIPTION_ACTIVE_ROOT_TAG"
    const val SUBSCRIPTION_ACTIVE_TITLE: String = "SUBSCRIPTION_ACTIVE_TITLE"
}
