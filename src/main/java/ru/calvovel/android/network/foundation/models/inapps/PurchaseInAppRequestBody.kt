/*
 * Serializable request body with an integer type, a product string and a token; its extra data
 * defaults to null and may be omitted.
 */
package ru.calvovel.android.network.foundation.models.inapps

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("GrantPurchaseRequestSerializer")
data class PurchaseInAppRequestBody(
    val type: Int,
    val product: String,
    val token: String,
    val extra: PurchaseInAppRequestExtraDto? = null
)
