/*
 * Serializable response that pairs an A/B test payload with an integer status; both properties
 * override members declared by BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.abtests

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class VariqubeAbTestResponse(
    override val payload: VariqubeAbTestDataNetwork,
    override val status: Int,
) : BaseResponse<VariqubeAbTestDataNetwork>() {
    companion object
}
