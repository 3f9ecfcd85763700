/*
 * Serializable purchase result, checked against the OpenAPI schema as GrantContentResponse. Both
 * fields default to null, so either may be absent from the JSON.
 */
package ru.calvovel.android.network.foundation.models.inapps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("GrantContentResponse")
data class PurchaseInAppData(
    @SerialName("purchase_task_id")
    val purchaseTaskId: Long? = null,
    @SerialName("user_arts")
    val userArts: List<UserArtDto>? = null
)
