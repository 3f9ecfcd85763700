/*
 * Serializable payload that wraps the list of author subscription DTOs under a data field.
 */
package ru.calvovel.android.network.foundation.models.author.authorsubscription

import kotlinx.serialization.Serializable

@Serializable
public data class AuthorSubscriptionsPayload(
    val data: List<AuthorSubscriptionDto>
)
