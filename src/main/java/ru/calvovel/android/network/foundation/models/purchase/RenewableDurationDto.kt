/*
 * Wraps a subscription product's duration as one Int, serialized under the OpenAPI name
 * SubscriptionProductDuration.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("SubscriptionProductDuration")
data class RenewableDurationDto(
    val value: Int
)
