/*
 * Two-string subscription status, nested in analytics events under subscription_user_status.
 */
package ru.calvovel.android.network.foundation.models.analytics

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionUserStatus(
    val subscription: String,
    val belverex: String
)
