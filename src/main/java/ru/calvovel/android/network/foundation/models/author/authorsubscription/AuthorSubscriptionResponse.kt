/*
 * Serializable response envelope carrying an integer status and an author subscriptions payload,
 * overriding the generic base response's members.
 */
package ru.calvovel.android.network.foundation.models.author.authorsubscription

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
public data class AuthorSubscriptionResponse(
    override val status: Int,
    override val payload: AuthorSubscriptionsPayload
) : BaseResponse<AuthorSubscriptionsPayload>()
