/*
 * Immutable display values for a subscription; the name and the resource may be null.
 */
package ru.calvovel.android.store.shared.providers

data class SubscriptionUiConfig(
    val currentSubscriptionColor: Int,
    val currentSubscriptionName: String?,
    val trackResources: Int?,
    val isLitresSub: Boolean
)
