/*
 * Models an in-app purchase reply as an integer status and a purchase payload, overriding the
 * generic base response fields.
 */
package ru.calvovel.android.network.foundation.models.inapps

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class PurchaseInAppResponse(
    override val status: Int,
    override val payload: PurchaseInAppPayloadFoundation
) : BaseResponse<PurchaseInAppPayloadFoundation>()
