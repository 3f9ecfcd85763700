/*
 * Holds one brand identity entry of a subscription response, read from the JSON keys sub_id and
 * brand_identity.
 */
package ru.calvovel.android.network.foundation.models.user.subscription.identity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * A missing sub_id decodes as null, but brand_identity has no default, so decoding fails without
 * it.
 */
@Serializable
@OpenApiName("BrandIdentitySubscriptionResponseSerializer")
public data class SubscriptionBrandIdentityItem(
    @SerialName("sub_id") val subId: Long? = null,
    @SerialName(value = "brand_identity") val brandIdentity: BrandIdentityNetworkModel
)
