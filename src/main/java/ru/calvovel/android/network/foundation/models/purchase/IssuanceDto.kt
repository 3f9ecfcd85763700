/*
 * Models a purchase's issuance result, deserialized from JSON. status must be present, while
 * issued_at and issuance_error map to nullable properties.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("Issuance")
public data class IssuanceDto(
    public val status: PurchaseIssuanceStatusDto,
    @SerialName(value = "issued_at")
    public val issuedAt: String?,
    @SerialName(value = "issuance_error")
    public val issuanceError: PaymentErrorDto?
) {
    public companion object
}
