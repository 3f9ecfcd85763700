/*
 * Serializable extra block for the purchase body; its one field, orderId, is written under the key
 * order_id and defaults to null.
 */
package ru.calvovel.android.network.foundation.models.inapps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("Extra")
data class PurchaseInAppRequestExtraDto(
    @SerialName("order_id")
    val orderId: Int? = null
)
