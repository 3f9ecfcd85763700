/*
 * Holds the colour, name and track resource pair used to render the current subscription.
 */
package ru.calvovel.android.store.di

data class SubscriptionUiConfig(
    val currentSubscriptionColor: Int,
    val currentSubscriptionName: String?,
    val trackResources: Pair<Int, Int>?
)
