/*
 * Price record read from snake_case JSON and passed between Android components as a Parcelable,
 * with prices kept as raw strings.
 */
package ru.calvovel.android.core.models.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, inapp_name must appear in the input, though it may be null, while
 * the other two inapp fields may be left out.
 */
@Serializable
@Parcelize
data class PurchaseItemDto(
    @SerialName("base_price") val basePrice: String,
    @SerialName("final_price") val finalPrice: String,
    @SerialName("inapp_price") val inappPrice: String? = null,
    @SerialName("inapp_base_price") val inappBasePrice: String?= null,
    @SerialName("inapp_name") val inappName: String?,
) : Parcelable
