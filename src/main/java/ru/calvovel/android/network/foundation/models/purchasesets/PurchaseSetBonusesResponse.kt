/*
 * Serializable response pairing an integer status with a purchase-set bonuses payload, in the
 * shared BaseResponse shape.
 */
package ru.calvovel.android.network.foundation.models.purchasesets

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Both properties override BaseResponse members, so code holding only the base type still reads
 * them.
 */
@Serializable
public data class PurchaseSetBonusesResponse(
    public override val status: Int,
    public override val payload: PurchaseSetBonusesPayload,
) : BaseResponse<PurchaseSetBonusesPayload>()
