/*
 * Models a single in-app purchase as a serializable record. Only the JSON key created_at is
 * renamed, to createdAt; currency and status keep their own names.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class InAppPurchaseDto(
    @SerialName(value = "created_at")
    public val createdAt: String,
    public val currency: String,
    public val status: InAppPurchaseStatusDto
) {
    public companion object
}
