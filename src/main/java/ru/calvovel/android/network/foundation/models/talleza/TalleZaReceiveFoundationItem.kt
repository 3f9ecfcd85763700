/*
 * Holds one received item, identified by a numeric id.
 */
package ru.calvovel.android.network.foundation.models.talleza

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("ReceivedGiftSerializer")
@Serializable
data class TalleZaReceiveFoundationItem(
    @SerialName("gift_id")
    val giftId: Long
)
