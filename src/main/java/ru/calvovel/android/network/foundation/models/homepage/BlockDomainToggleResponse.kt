/*
 * Models a homepage block carrying only a name, chosen during polymorphic decoding by the serial
 * name held in its companion constant.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(BlockDomainToggleResponse.BLOCK_DOMAIN_TOGGLE_RESPONSE)
data class BlockDomainToggleResponse(
    @SerialName("name") val name: String
) : BlockResponse {
    companion object {
        const val BLOCK_DOMAIN_TOGGLE_RESPONSE = "subscription-portal"
    }
}
