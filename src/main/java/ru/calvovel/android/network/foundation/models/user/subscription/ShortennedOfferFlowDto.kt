/*
 * Serializable model for the inline-subscriptions flag and its plan id list, with JSON keys bound
 * to differently named Kotlin properties.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Only the flag accepts a JSON null; planIds has no default, so its key must be present for
 * decoding to succeed.
 */
@Serializable
@OpenApiName(value = "CanInlineSubscriptionsSerializer")
data class ShortennedOfferFlowDto(
    @SerialName("can_inline_subscriptions") val canShowShortennedOfferFlow: Boolean?,
    @SerialName("is_available_with_litres_subscription_plans") val planIds: List<Long>,
)
