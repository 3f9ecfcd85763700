package ru.calvovel.android.network.foundation.models.user.belverex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for saving an belverex cancel reason; offer_id and cancel_reason_data are
 * required, non-null fields.
 */
@Serializable
data class BelverexSaveCancelReasonRequest(
    @SerialName(value = "offer_id")
    val offerId: Long,
    @SerialName(value = "cancel_reason_data")
    val cancelReasonData: String,
)
