/*
 * Holds test tag strings for the root, info block title and approve button; being internal, they
 * are visible only within this module.
 */
package ru.calvovel.android.subscription.congratulation.presentation

object PurchaseCongratulationLayoutTestTag {
    internal const val SUBSCRIPTION_CONGRATULATIONS_ROOT_TAG = "SUBSCRIPTION_CONGRATULATIONS_ROOT_TAG"
    internal const val SUBSCRIPTION_CONGRATULATIONS_INFO_BLOCK_TITLE = "SUBSCRIPTION_CONGRATULATIONS_INFO_BLOCK_TITLE"
    internal const val SUBSCRIPTION_CONGRATULATIONS_APPROVE_BUTTON = "SUBSCRIPTION_CONGRATULATIONS_APPROVE_BUTTON"
}
