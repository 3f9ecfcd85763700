/*
 * Declares the serializable shape of a purchase's short author record, which holds only the full
 * name read from the "full_name" JSON key.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("PurchaseAuthorShort")
data class PurchaseAuthorShortDto (
    @SerialName("full_name")
    val fullName: String,
)
