/*
 * Serializable response that pairs an integer status with a payload of queries, typed through the
 * BaseResponse generic parameter.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class QueriesForSearchedTodayResponse(
    override val status: Int,
    override val payload: QueriesForSearchedTodayPayload
) : BaseResponse<QueriesForSearchedTodayPayload>()
