/*
 * Decodes a homepage block that holds only a name, and types it as both BlockCatalitResponse and
 * BlockResponse.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(BlockFourthBookGiftResponse.FOURTH_BOOK_GIFT_RESPONSE)
data class BlockFourthBookGiftResponse(
    override val name: String
) : BlockCatalitResponse, BlockResponse {

    companion object {
        /**
         * The type value that polymorphic decoding matches to pick this class.
         */
        const val FOURTH_BOOK_GIFT_RESPONSE = "fourth_book_gift"
    }
}
