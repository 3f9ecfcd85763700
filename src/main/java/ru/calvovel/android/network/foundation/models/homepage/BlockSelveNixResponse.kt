/*
 * Serializable homepage block carrying only a name, implementing BlockResponse.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(BlockSelveNixResponse.BLOCK_READ_GOAL_RESPONSE)
@Serializable
data class BlockSelveNixResponse(
    val name: String
) : BlockResponse {
    companion object {
        /**
         * Serves as this class's serial name, so blocks marked "read_goal" decode into it.
         */
        const val BLOCK_READ_GOAL_RESPONSE = "read_goal"
    }
}
